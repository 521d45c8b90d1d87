/*
 * Binds the doorbell message screen layout: a root ConstraintLayout, eleven directly typed child
 * views and three included sub-layouts, each of which is wrapped in its own binding class. Both
 * inflate overloads feed bind, which walks fourteen ids in a fixed order, stopping at the first
 * one that cannot be found. Included layouts are bound as soon as their root view is found, so the
 * finished object exposes them as nested bindings rather than raw views. An absent view produces a
 * NullPointerException carrying that view's resource name, and no binding object is returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MessageListContentBinding;
import app.ui.binding.NoneMessageListBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoorbellMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BatteryView batteryView;

    /**
     * Declared as plain View, so whatever view class the layout places under this id is accepted;
     * bind performs no cast for it, and the same holds for electricityBtn, line1 and topLayout.
     */
    @NonNull
    public final View dateCenterLayout;

    @NonNull
    public final RecyclerView dateListRv;

    /**
     * Holds the binding built from the included title layout, giving access to that layout's own
     * views through a second level of fields.
     */
    @NonNull
    public final DoorbellTitleLayoutBinding doorbellTitleLayout;

    @NonNull
    public final View electricityBtn;

    @NonNull
    public final ImageView electricityIconIv;

    @NonNull
    public final TextView electricityPercentage;

    @NonNull
    public final View line1;

    /**
     * Nested binding for the message list content include, created in bind from the view found
     * under message_content_view.
     */
    @NonNull
    public final MessageListContentBinding messageContentView;

    @NonNull
    public final TextView monthInTv;

    /**
     * Nested binding for the empty-list include, created the same way from the view under
     * not_device_message_layout.
     */
    @NonNull
    public final NoneMessageListBinding notDeviceMessageLayout;

    @NonNull
    public final View topLayout;

    @NonNull
    public final ImageView videoBtn;

    @NonNull
    public final LinearLayout videoBtnLayout;

    /**
     * Receives the three include bindings already constructed; nothing here checks their
     * arguments, so building one by hand skips the presence checks bind performs.
     */
    public DoorbellMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull BatteryView batteryView, @NonNull View dateCenterLayout,
            @NonNull RecyclerView dateListRv, @NonNull DoorbellTitleLayoutBinding doorbellTitleLayout,
            @NonNull View electricityBtn, @NonNull ImageView electricityIconIv,
            @NonNull TextView electricityPercentage, @NonNull View line1,
            @NonNull MessageListContentBinding messageContentView, @NonNull TextView monthInTv,
            @NonNull NoneMessageListBinding notDeviceMessageLayout, @NonNull View topLayout,
            @NonNull ImageView videoBtn, @NonNull LinearLayout videoBtnLayout) {
        this.rootView = rootView;
        this.batteryView = batteryView;
        this.dateCenterLayout = dateCenterLayout;
        this.dateListRv = dateListRv;
        this.doorbellTitleLayout = doorbellTitleLayout;
        this.electricityBtn = electricityBtn;
        this.electricityIconIv = electricityIconIv;
        this.electricityPercentage = electricityPercentage;
        this.line1 = line1;
        this.messageContentView = messageContentView;
        this.monthInTv = monthInTv;
        this.notDeviceMessageLayout = notDeviceMessageLayout;
        this.topLayout = topLayout;
        this.videoBtn = videoBtn;
        this.videoBtnLayout = videoBtnLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoorbellMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static DoorbellMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root, which
        // bind then casts to ConstraintLayout; the view is added to the parent in a separate step.
        View root = inflater.inflate(R.layout.doorbell_message_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of ids here decides which missing view is reported: batteryView is checked first
     * and video_btn_layout last, so when both are absent only batteryView is named.
     */
    @NonNull
    public static DoorbellMessageBinding bind(@NonNull View rootView) {
        int id;
        // A missing view leaves the block with its id still in "id".
        missingId: {
            id = R.id.batteryView;
            BatteryView batteryView = (BatteryView) ViewBindings.findChildViewById(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.date_center_layout;
            // No cast follows this lookup because the field type is View; only a null result can
            // stop the sequence at this step.
            View dateCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateCenterLayout == null) {
                break missingId;
            }

            id = R.id.date_list_rv;
            RecyclerView dateListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dateListRv == null) {
                break missingId;
            }

            id = R.id.doorbell_title_layout;
            View doorbellTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (doorbellTitleLayout == null) {
                break missingId;
            }
            // The title include is bound right away, before any later id is checked, so
            // DoorbellTitleLayoutBinding.bind runs even if a view further down this list turns out
            // to be missing.
            DoorbellTitleLayoutBinding binding_doorbellTitleLayout = DoorbellTitleLayoutBinding.bind(doorbellTitleLayout);

            id = R.id.electricity_btn;
            View electricityBtn = ViewBindings.findChildViewById(rootView, id);
            if (electricityBtn == null) {
                break missingId;
            }

            id = R.id.electricity_icon_iv;
            ImageView electricityIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (electricityIconIv == null) {
                break missingId;
            }

            id = R.id.electricity_percentage;
            TextView electricityPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (electricityPercentage == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.message_content_view;
            View messageContentView = ViewBindings.findChildViewById(rootView, id);
            if (messageContentView == null) {
                break missingId;
            }
            // The message list content include is bound here, between the line1 and month_in_tv
            // checks, following the same immediate pattern as the title include.
            MessageListContentBinding binding_messageContentView = MessageListContentBinding.bind(messageContentView);

            id = R.id.month_in_tv;
            TextView monthInTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthInTv == null) {
                break missingId;
            }

            id = R.id.not_device_message_layout;
            View notDeviceMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (notDeviceMessageLayout == null) {
                break missingId;
            }
            // Binding of the empty-message include happens before top_layout, video_btn and
            // video_btn_layout are looked up.
            NoneMessageListBinding binding_notDeviceMessageLayout = NoneMessageListBinding.bind(notDeviceMessageLayout);

            id = R.id.top_layout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.video_btn;
            ImageView videoBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoBtn == null) {
                break missingId;
            }

            id = R.id.video_btn_layout;
            LinearLayout videoBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoBtnLayout == null) {
                break missingId;
            }

            // Passes the three include bindings in place of their raw root views; the root cast
            // needs the layout's top element to be a ConstraintLayout.
            return new DoorbellMessageBinding((ConstraintLayout) rootView, batteryView,
                    dateCenterLayout, dateListRv, binding_doorbellTitleLayout, electricityBtn,
                    electricityIconIv, electricityPercentage, line1, binding_messageContentView,
                    monthInTv, binding_notDeviceMessageLayout, topLayout, videoBtn,
                    videoBtnLayout);
        }
        // If month_in_tv alone is missing, nine earlier lookups and two include bindings have
        // already run, id holds R.id.month_in_tv, and the message ends with a name of the form
        // package:id/month_in_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
