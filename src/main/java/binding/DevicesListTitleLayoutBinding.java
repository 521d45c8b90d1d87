/*
 * Wraps the devices_list_title_layout layout: a ConstraintLayout root with one required
 * AppCompatImageView child, relayoutOpt. inflate creates the tree and delegates to bind, which
 * either returns a fully populated instance or throws with the missing id's name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DevicesListTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView relayoutOpt;

    public DevicesListTitleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView relayoutOpt) {
        this.rootView = rootView;
        this.relayoutOpt = relayoutOpt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicesListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicesListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds to the parent separately. This way the binding's
        // root is the inflated view, not the parent.
        View root = inflater.inflate(R.layout.devices_list_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevicesListTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one required child, the block either builds the binding or falls through
            // to the throw, with id equal to relayout_opt.
            id = R.id.relayout_opt;
            AppCompatImageView relayoutOpt = ViewBindings.findChildViewById(rootView, id);
            if (relayoutOpt == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new DevicesListTitleLayoutBinding((ConstraintLayout) rootView, relayoutOpt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
