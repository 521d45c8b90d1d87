/*
 * Inflates or wraps the low_battery_setting_item_layout layout and holds its root plus six
 * children as final fields. inflate delegates to bind, which finds each child by ID in order,
 * stops at the first one missing and throws a NullPointerException naming it. Otherwise the
 * constructor stores the views and getRoot returns the ConstraintLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * <p>
 * Use the static {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods
 * to inflate the layout and obtain an instance of the binding.
 */
public final class LowBatterySettingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group, which applies visibility changes to the views it references rather
     * than drawing anything itself.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View contentLayout;

    @NonNull
    public final TextView itemText;

    /**
     * Bound to the line1 ID, so a missing-view message for it names line1.
     */
    @NonNull
    public final View divider;

    /**
     * Found under select_img, so errors about this field name that ID.
     */
    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final TextView titleView;

    public LowBatterySettingItemBinding(@NonNull ConstraintLayout root,
            @NonNull Group contentGroup, @NonNull View contentLayout, @NonNull TextView itemText,
            @NonNull View divider, @NonNull ImageView selectImage, @NonNull TextView titleView) {
        this.root = root;
        this.contentGroup = contentGroup;
        this.contentLayout = contentLayout;
        this.itemText = itemText;
        this.divider = divider;
        this.selectImage = selectImage;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LowBatterySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root-tag layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LowBatterySettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item's own root, and a non-null parent only lends layout
        // params; attachToParent true requires a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.low_battery_setting_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LowBatterySettingItemBinding bind(@NonNull View rootView) {
        int id;
        // The block exits at the first missing child with id still set to that child's ID; for
        // example, if only title_view is absent, all five earlier lookups succeed and the message
        // names title_view.
        missingId: {
            id = R.id.content_group;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.content_layout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.line1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.select_img;
            ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all six children exist; the root cast requires a ConstraintLayout
            // root.
            return new LowBatterySettingItemBinding((ConstraintLayout) rootView, contentGroup,
                    contentLayout, itemText, divider, selectImage, titleView);
        }
        // Runs only after a break; getResourceName yields the full resource name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
