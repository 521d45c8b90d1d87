/*
 * Holds the single_frame_act layout: a FrameLayout root with one required FrameLayout child.
 * inflate adds the root to the parent only when asked and then calls bind, which throws
 * NullPointerException naming frameLayout if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sqcom.shangqing.R;

public final class SingleFrameActBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    public SingleFrameActBinding(@NonNull FrameLayout rootView,
                                 @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleFrameActBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleFrameActBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so attachment is decided below. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.single_frame_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleFrameActBinding bind(@NonNull View rootView) {
        // There is only one required child, so no id tracking is needed, and the lookup id is
        // reused directly in the error path.
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
        if (frameLayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.frameLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root to be a FrameLayout.
        return new SingleFrameActBinding((FrameLayout) rootView, frameLayout);
    }
}
