/*
 * Binds one item of the gateway_hubiot_list_item_layout layout: two AppCompatTextView texts for
 * name and type, a CheckBox, an ImageView for unviewed messages and a status TextView, all under a
 * ConstraintLayout root. inflate creates the item and hands it to bind, which finds the five
 * children in order and builds the holder only when none is missing. With a parent and
 * attachToParent false, the item gets layout params from that parent while the caller decides when
 * to add it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

public final class HubIotItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView hubIotName;

    /**
     * The view at hub_iot_type_img is a CheckBox, so it carries checked state and a checked-change
     * listener in addition to its drawable.
     */
    @NonNull
    public final CheckBox hubIotTypeImg;

    @NonNull
    public final AppCompatTextView iotTypeName;

    /**
     * Kept non-null like the other fields, so showing or hiding it is done through visibility, not
     * by leaving it out of the layout.
     */
    @NonNull
    public final ImageView notViewingMessagesImg;

    @NonNull
    public final TextView statusLabel;

    public HubIotItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView hubIotName, @NonNull CheckBox hubIotTypeImg,
            @NonNull AppCompatTextView iotTypeName, @NonNull ImageView notViewingMessagesImg,
            @NonNull TextView statusLabel) {
        this.rootView = rootView;
        this.hubIotName = hubIotName;
        this.hubIotTypeImg = hubIotTypeImg;
        this.iotTypeName = iotTypeName;
        this.notViewingMessagesImg = notViewingMessagesImg;
        this.statusLabel = statusLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HubIotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HubIotItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the item's layout_width and
        // layout_height resolve against it.
        View root = inflater.inflate(R.layout.gateway_hubiot_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HubIotItemBinding bind(@NonNull View rootView) {
        // Every child below is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.hub_iot_name;
            // The view at this id must be an AppCompatTextView or a subclass; a plain TextView
            // fails the cast on assignment.
            AppCompatTextView hubIotName = ViewBindings.findChildViewById(rootView, id);
            if (hubIotName == null) {
                break missingId;
            }

            id = R.id.hub_iot_type_img;
            CheckBox hubIotTypeImg = ViewBindings.findChildViewById(rootView, id);
            if (hubIotTypeImg == null) {
                break missingId;
            }

            id = R.id.iot_type_name;
            AppCompatTextView iotTypeName = ViewBindings.findChildViewById(rootView, id);
            if (iotTypeName == null) {
                break missingId;
            }

            id = R.id.not_viewing_messages_img;
            ImageView notViewingMessagesImg = ViewBindings.findChildViewById(rootView, id);
            if (notViewingMessagesImg == null) {
                break missingId;
            }

            id = R.id.status_label;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the root must be a
            // ConstraintLayout or the cast throws.
            return new HubIotItemBinding((ConstraintLayout) rootView, hubIotName, hubIotTypeImg,
                    iotTypeName, notViewingMessagesImg, statusLabel);
        }
        // On a failed lookup id still holds that child's id, so the message names the first
        // missing view in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
