/*
 * Caches the three TextViews of the item_data layout, data, sortKey and zone, under a
 * RelativeLayout root. bind resolves them in that order inside a labelled block. Each lookup first
 * stores its id, so breaking out on a null leaves id pointing at the failed child for the error
 * message. inflate always ends in bind.
 */
package ie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout item_data.xml.
 */
public final class ItemDataBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView dataText;

    @NonNull
    public final TextView sortKeyText;

    @NonNull
    public final TextView zoneText;

    public ItemDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView dataText,
            @NonNull TextView sortKeyText, @NonNull TextView zoneText) {
        this.rootView = rootView;
        this.dataText = dataText;
        this.sortKeyText = sortKeyText;
        this.zoneText = zoneText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the returned view is the item's own root; with true,
        // inflate would return parent and bind would cast and search the wrong tree.
        View root = inflater.inflate(R.layout.item_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = com.torrelia.login.R.id.data;
            // The lookup starts at the children of rootView; the root RelativeLayout itself is
            // never matched.
            TextView dataText = ViewBindings.findChildViewById(rootView, id);
            if (dataText == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.sortKey;
            TextView sortKeyText = ViewBindings.findChildViewById(rootView, id);
            if (sortKeyText == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.zone;
            TextView zoneText = ViewBindings.findChildViewById(rootView, id);
            if (zoneText == null) {
                break missingId;
            }

            // Reached only when all three lookups have succeeded; the cast requires the bound view
            // to be a RelativeLayout.
            return new ItemDataBinding((RelativeLayout) rootView, dataText, sortKeyText, zoneText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
