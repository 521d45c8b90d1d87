/*
 * Wraps the inflated item_add_other_account layout, whose root must be a ConstraintLayout; inflate
 * builds the tree and passes it to bind, so both entry points end in the same constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sqcom.shangqing.R;

public final class AddOtherAccountItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public AddOtherAccountItemBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddOtherAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddOtherAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root and uses parent only for
        // layout params; attaching happens separately and only when asked.
        View root = inflater.inflate(R.layout.item_add_other_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddOtherAccountItemBinding bind(@NonNull View rootView) {
        // A null view fails here with the parameter name, before the cast below is reached.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new AddOtherAccountItemBinding((ConstraintLayout) rootView);
    }
}
