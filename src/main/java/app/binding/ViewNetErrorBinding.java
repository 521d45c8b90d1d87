/*
 * Binds the network error layout, a RelativeLayout root with a single reload label, to a typed
 * holder. inflate creates the view and bind checks that the label is there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 功能描述：ViewBidding  extend ViewBinding
 */
public final class ViewNetErrorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView reloadText;

    public ViewNetErrorBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView reloadText) {
        this.rootLayout = rootLayout;
        this.reloadText = reloadText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the returned View is the layout root. Passing attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_net_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNetErrorBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block. The lookup is checked directly
        // and the exception is thrown on the spot.
        int id = com.sqcom.shangqing.R.id.tv_reload_htmlWebView;
        TextView reloadText = ViewBindings.findChildViewById(rootView, id);
        if (reloadText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ViewNetErrorBinding((RelativeLayout) rootView, reloadText);
    }
}
