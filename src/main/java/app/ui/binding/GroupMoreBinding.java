/*
 * Holds the group_more_layout tree: a ConstraintLayout root with three TextView children and two
 * children typed as plain View. The inflate overloads inflate detached, optionally add the root to
 * a parent, and pass it to bind, which looks up each child by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class GroupMoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView deleteGroup;

    /**
     * Typed as plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView resetName;

    public GroupMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
            @NonNull TextView deleteGroup, @NonNull View line1, @NonNull View line2,
            @NonNull TextView resetName) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deleteGroup = deleteGroup;
        this.line1 = line1;
        this.line2 = line2;
        this.resetName = resetName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the layout is always inflated detached, attachToParent true with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.group_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancel_btn, delete_group, line1, line2, reset_name, and id is
        // updated before each one, so after a break it holds the first absent id. For example, if
        // only line2 is missing, the message names line2.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.delete_group;
            TextView deleteGroup = ViewBindings.findChildViewById(rootView, id);
            if (deleteGroup == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.reset_name;
            TextView resetName = ViewBindings.findChildViewById(rootView, id);
            if (resetName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new GroupMoreBinding((ConstraintLayout) rootView, cancelBtn, deleteGroup, line1,
                    line2, resetName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
