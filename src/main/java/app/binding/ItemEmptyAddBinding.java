/*
 * The item_empty_add layout is a single AppCompatTextView, so the binding holds just that root,
 * looks up no children and casts whatever view inflate or the caller supplies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

public final class ItemEmptyAddBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public ItemEmptyAddBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyAddBinding bind(@NonNull View rootView) {
        // NonNull is not enforced at run time, so a null argument fails here with the message
        // rootView instead of later in the cast or in getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout's top element is changed to any class other than AppCompatTextView or a
        // subclass, this cast throws ClassCastException.
        return new ItemEmptyAddBinding((AppCompatTextView) rootView);
    }
}
