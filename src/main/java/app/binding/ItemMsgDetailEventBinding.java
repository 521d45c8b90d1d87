/*
 * Binds the views of one event row in a detail list under a ConstraintLayout root: a device name,
 * a rounded picture, a time, a type icon and a type name. inflate builds the item_msg_detail_event
 * layout and passes the root to bind, which finds the five children by id in order and either
 * returns a holder with all of them or throws a NullPointerException naming the first missing id.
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

import com.torrelia.framwork.view.RoundImageView;
import com.sqcom.shangqing.R;

/**
 * ItemMsgDetailEventBinding 消息详情中的事件项
 */
public final class ItemMsgDetailEventBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceNameTv;

    /**
     * RoundImageView is a custom view from com.torrelia.framwork.view; bind types the lookup
     * result as that class.
     */
    @NonNull
    public final RoundImageView eventPicIv;

    @NonNull
    public final TextView eventTimeTv;

    @NonNull
    public final ImageView eventTypeIcon;

    @NonNull
    public final TextView eventTypeName;

    /**
     * Assigns the views unchecked; only bind confirms that each one was found in the layout.
     */
    public ItemMsgDetailEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceNameTv, @NonNull RoundImageView eventPicIv,
            @NonNull TextView eventTimeTv, @NonNull ImageView eventTypeIcon,
            @NonNull TextView eventTypeName) {
        this.rootView = rootView;
        this.deviceNameTv = deviceNameTv;
        this.eventPicIv = eventPicIv;
        this.eventTimeTv = eventTimeTv;
        this.eventTypeIcon = eventTypeIcon;
        this.eventTypeName = eventTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgDetailEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws; otherwise the root
     * is returned without a parent.
     */
    @NonNull
    public static ItemMsgDetailEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg_detail_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgDetailEventBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the error path can report it; with the device name
        // and picture present but the time view absent, the message names eventTimeTv.
        missingId: {
            id = R.id.deviceNameTv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.eventPicIv;
            RoundImageView eventPicIv = ViewBindings.findChildViewById(rootView, id);
            if (eventPicIv == null) {
                break missingId;
            }

            // The time view's id is resolved from the com.hm.base R class, not this module's R, so
            // the layout must use that id.
            id = com.hm.base.R.id.eventTimeTv;
            TextView eventTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeTv == null) {
                break missingId;
            }

            id = R.id.eventTypeIcon;
            ImageView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeIcon == null) {
                break missingId;
            }

            id = R.id.eventTypeName;
            TextView eventTypeName = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException
            // once all five lookups succeed.
            return new ItemMsgDetailEventBinding((ConstraintLayout) rootView, deviceNameTv, eventPicIv, eventTimeTv, eventTypeIcon, eventTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
