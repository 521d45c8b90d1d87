/*
 * Binds a single row layout with a title, a subtitle and a switch inside a ConstraintLayout root.
 * inflate builds item_action_switch_layout and passes the root to bind, which casts the root once,
 * then finds the four children by id and builds the holder or throws naming the first missing id.
 * The layout field and rootView end up as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * ItemActionSwitchLayoutBinding 带标题、副标题和开关按钮的一行
 */
public final class ItemActionSwitchLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set in bind from the root itself, so it refers to the same object as rootView rather than to
     * a child view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView iasSubTitleTv;

    @NonNull
    public final SwitchCompat iasSwitch;

    @NonNull
    public final AppCompatTextView iasTitleTv;

    @NonNull
    public final ConstraintLayout iasTxtCl;

    /**
     * layout and rootView are separate parameters here; only bind passes the same object for both.
     */
    public ItemActionSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull AppCompatTextView iasSubTitleTv,
            @NonNull SwitchCompat iasSwitch, @NonNull AppCompatTextView iasTitleTv,
            @NonNull ConstraintLayout iasTxtCl) {
        this.rootView = rootView;
        this.layout = layout;
        this.iasSubTitleTv = iasSubTitleTv;
        this.iasSwitch = iasSwitch;
        this.iasTitleTv = iasTitleTv;
        this.iasTxtCl = iasTxtCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes the root's layout parameters during inflation; the add is done by hand,
     * only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ItemActionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_action_switch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionSwitchLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any id is assigned, so a root that is not a ConstraintLayout
            // throws ClassCastException before any child lookup, never the missing-view exception.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Subtitle first: if both it and the switch are missing, the message names
            // ias_sub_title_tv.
            id = R.id.ias_sub_title_tv;
            AppCompatTextView iasSubTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (iasSubTitleTv == null) {
                break missingId;
            }

            id = R.id.ias_switch;
            SwitchCompat iasSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iasSwitch == null) {
                break missingId;
            }

            id = R.id.ias_title_tv;
            AppCompatTextView iasTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (iasTitleTv == null) {
                break missingId;
            }

            // The text container is looked up on its own; the title and subtitle are found from
            // the root, not through this container.
            id = R.id.ias_txt_cl;
            ConstraintLayout iasTxtCl = ViewBindings.findChildViewById(rootView, id);
            if (iasTxtCl == null) {
                break missingId;
            }

            return new ItemActionSwitchLayoutBinding((ConstraintLayout) rootView, layout, iasSubTitleTv, iasSwitch, iasTitleTv, iasTxtCl);
        }
        // Only a break reaches here, so id always holds the id whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
