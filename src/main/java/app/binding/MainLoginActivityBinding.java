/*
 * Binds main_login_activity's ConstraintLayout root and the FrameLayout beneath it, where content
 * goes. The inflate overloads create the layout and end in bind. bind verifies that the
 * FrameLayout exists and reuses the root as rootContainer, throwing a NullPointerException with
 * the resource name if content_view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Helper class to hold a reference to the resources for a layout file main_login_activity.xml at runtime.
 */
public final class MainLoginActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * rootContainer is the same object as rootView. It is taken from the root by a cast, not found
     * by a lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    public MainLoginActivityBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FrameLayout contentView, @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attach false lets parent
     * supply layout params while the inflated root, not parent, is returned.
     */
    @NonNull
    public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.sqcom.shangqing.R.layout.main_login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLoginActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // content_view is the only child looked up; if it is absent, id still holds it and the
        // exception names it.
        missingId:
        {
            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The child lookup only searches beneath the root and would never match the root
            // itself, so the root is cast instead. A non-ConstraintLayout root throws
            // ClassCastException here.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            return new MainLoginActivityBinding((ConstraintLayout) rootView, contentView, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
