/*
 * item_action_bottom_stub_layout binding: wraps a layout whose root view is also its only bound
 * view. bind does no child lookup and no cast, so a root of any View type is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

/**
 * item_action_bottom_stub_layout 对应的布局
 */
public final class ItemActionBottomStubBinding implements ViewBinding {
    @NonNull
    public final View root;
    /**
     * Always the same object as root, because bind passes rootView for both arguments.
     */
    @NonNull
    public final View bottomStub;

    public ItemActionBottomStubBinding(@NonNull View root, @NonNull View bottomStub) {
        this.root = root;
        this.bottomStub = bottomStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemActionBottomStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBottomStubBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_action_bottom_stub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBottomStubBinding bind(@NonNull View rootView) {
        // Rejects null up front with the message "rootView"; otherwise both fields would hold
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemActionBottomStubBinding(rootView, rootView);
    }
}
