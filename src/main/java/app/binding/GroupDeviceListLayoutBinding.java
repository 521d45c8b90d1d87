/*
 * Binds a grid item that holds four nested item bindings plus a name label, lines and a selection
 * icon under a ConstraintLayout root. inflate builds the group_device_list_layout tree and bind
 * walks it in a fixed order: for each of the four image slots it finds the container view and
 * wraps it with GroupListItemLayoutBinding.bind, then it finds the six plain views. Two of the ids
 * come from the com.torrelia.login R class, so the layout must use those exact ids. Any missing
 * id, here or inside a nested bind, stops binding with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.RoundRectLayout;
import com.sqcom.shangqing.R;

/**
 * GroupDeviceListLayoutBinding 分组设备列表项，包含四张分组图片和分组名称
 */
public final class GroupDeviceListLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds a nested binding, not a view; the view found under added_group_image1 is reached
     * through that binding's own members.
     */
    @NonNull
    public final GroupListItemLayoutBinding groupImage1;

    @NonNull
    public final GroupListItemLayoutBinding groupImage2;

    @NonNull
    public final GroupListItemLayoutBinding groupImage3;

    @NonNull
    public final GroupListItemLayoutBinding groupImage4;

    @NonNull
    public final View bottomLayout;

    @NonNull
    public final TextView groupName;

    /**
     * RoundRectLayout is a custom view from com.torrelia.framwork.view; this field is filled from
     * an id in the com.torrelia.login R class.
     */
    @NonNull
    public final RoundRectLayout imageLayout;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final ImageView moveSelect;

    /**
     * Eleven arguments assigned as given; the four image bindings must already be built from views
     * inside rootView when this is called directly.
     */
    public GroupDeviceListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull GroupListItemLayoutBinding groupImage1,
            @NonNull GroupListItemLayoutBinding groupImage2,
            @NonNull GroupListItemLayoutBinding groupImage3,
            @NonNull GroupListItemLayoutBinding groupImage4, @NonNull View bottomLayout,
            @NonNull TextView groupName, @NonNull RoundRectLayout imageLayout, @NonNull View line1,
            @NonNull View line2, @NonNull ImageView moveSelect) {
        this.rootView = rootView;
        this.groupImage1 = groupImage1;
        this.groupImage2 = groupImage2;
        this.groupImage3 = groupImage3;
        this.groupImage4 = groupImage4;
        this.bottomLayout = bottomLayout;
        this.groupName = groupName;
        this.imageLayout = imageLayout;
        this.line1 = line1;
        this.line2 = line2;
        this.moveSelect = moveSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters during inflation only; the addView step runs only when
     * attachToParent is true and then requires a non-null parent.
     */
    @NonNull
    public static GroupDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_device_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupDeviceListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in field order, and each step sets id before its lookup; if
        // added_group_image3 is missing, the first two slots are already bound and the message
        // names added_group_image3.
        missingId: {
            id = R.id.added_group_image1;
            View groupImage1 = ViewBindings.findChildViewById(rootView, id);
            if (groupImage1 == null) {
                break missingId;
            }
            // The nested bind runs as soon as its container is found, before later ids are
            // checked, so a failure inside it surfaces first, and any exception it throws passes
            // up unchanged since nothing here catches it.
            GroupListItemLayoutBinding binding_groupImage1 = GroupListItemLayoutBinding.bind(groupImage1);

            id = R.id.added_group_image2;
            View groupImage2 = ViewBindings.findChildViewById(rootView, id);
            if (groupImage2 == null) {
                break missingId;
            }
            GroupListItemLayoutBinding binding_groupImage2 = GroupListItemLayoutBinding.bind(groupImage2);

            id = R.id.added_group_image3;
            View groupImage3 = ViewBindings.findChildViewById(rootView, id);
            if (groupImage3 == null) {
                break missingId;
            }
            GroupListItemLayoutBinding binding_groupImage3 = GroupListItemLayoutBinding.bind(groupImage3);

            id = R.id.added_group_image4;
            View groupImage4 = ViewBindings.findChildViewById(rootView, id);
            if (groupImage4 == null) {
                break missingId;
            }
            GroupListItemLayoutBinding binding_groupImage4 = GroupListItemLayoutBinding.bind(groupImage4);

            id = R.id.bottom_layout;
            View bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.group_name;
            TextView groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            // This id is resolved from com.torrelia.login.R rather than this module's R; the same
            // holds for line2 below.
            id = com.torrelia.login.R.id.image_layout;
            RoundRectLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = com.torrelia.login.R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.move_select;
            ImageView moveSelect = ViewBindings.findChildViewById(rootView, id);
            if (moveSelect == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; another root type throws
            // ClassCastException after all lookups pass.
            return new GroupDeviceListLayoutBinding((ConstraintLayout) rootView, binding_groupImage1, binding_groupImage2, binding_groupImage3, binding_groupImage4, bottomLayout, groupName, imageLayout, line1, line2, moveSelect);
        }
        // getResourceName turns the last id tried into its resource name, so the exception names
        // the missing view; ids that failed inside a nested bind never reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
