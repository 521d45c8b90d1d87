/*
 * Binds the gateway_iot_message_layout tree, a ConstraintLayout root holding a RecyclerView and a
 * LinearLayout that are both required. Each inflate overload inflates the layout detached, adds it
 * to the parent if asked, and then calls bind, so a layout that lacks either child fails with a
 * NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GatewayIotMessageLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout notMessageLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public GatewayIotMessageLayoutBinding(@NonNull final ConstraintLayout root,
            @NonNull final LinearLayout notMessageLayout, @NonNull final RecyclerView recyclerView) {
        this.root = root;
        this.notMessageLayout = notMessageLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GatewayIotMessageLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GatewayIotMessageLayoutBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Here the parent, if given, only supplies layout params; attaching is done below by hand
        // and needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.gateway_iot_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GatewayIotMessageLayoutBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checked first, so if both children are missing, the error names not_message_layout
            // and not recycler_view.
            id = R.id.not_message_layout;
            final LinearLayout notMessageLayout = ViewBindings.findChildViewById(rootView, R.id.not_message_layout);
            if (notMessageLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast needs the inflated top view to be a ConstraintLayout; any other type
            // throws a ClassCastException.
            return new GatewayIotMessageLayoutBinding((ConstraintLayout) rootView, notMessageLayout,
                    recyclerView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
