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

import c.n0_2;
import c.p0_2;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

import e2.a_2;
import e2.b_2;

/**
 * Holds the doorbell message screen views, including three nested bindings for included layouts.
 */
public final class DoorbellMessageBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final BatteryView batteryView;

    @n0_2
    public final View dateCenterLayout;

    @n0_2
    public final RecyclerView dateListRv;

    @n0_2
    public final DoorbellTitleLayoutBinding doorbellTitleLayout;

    @n0_2
    public final View electricityBtn;

    @n0_2
    public final ImageView electricityIconIv;

    @n0_2
    public final TextView electricityPercentage;

    @n0_2
    public final View line1;

    @n0_2
    public final MessageListContentBinding messageContentView;

    @n0_2
    public final TextView monthInTv;

    @n0_2
    public final NoneMessageListBinding notDeviceMessageLayout;

    @n0_2
    public final View topLayout;

    @n0_2
    public final ImageView videoBtn;

    @n0_2
    public final LinearLayout videoBtnLayout;

    public DoorbellMessageBinding(@n0_2 ConstraintLayout rootView,
            @n0_2 BatteryView batteryView, @n0_2 View dateCenterLayout,
            @n0_2 RecyclerView dateListRv, @n0_2 DoorbellTitleLayoutBinding doorbellTitleLayout,
            @n0_2 View electricityBtn, @n0_2 ImageView electricityIconIv,
            @n0_2 TextView electricityPercentage, @n0_2 View line1,
            @n0_2 MessageListContentBinding messageContentView, @n0_2 TextView monthInTv,
            @n0_2 NoneMessageListBinding notDeviceMessageLayout, @n0_2 View topLayout,
            @n0_2 ImageView videoBtn, @n0_2 LinearLayout videoBtnLayout) {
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
    @n0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @n0_2
    public static DoorbellMessageBinding inflate(@n0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @n0_2
    public static DoorbellMessageBinding inflate(@n0_2 LayoutInflater inflater,
            @p0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is set, the view is added below instead.
        View root = inflater.inflate(R.layout.doorbell_message_activity, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @n0_2
    public static DoorbellMessageBinding bind(@n0_2 View rootView) {
        int id;
        // A missing view leaves the block with its id still in "id".
        missingId: {
            id = R.id.batteryView;
            BatteryView batteryView = (BatteryView) b_2.a(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.date_center_layout;
            // Kept as a plain View, so any view type with this id is accepted.
            View dateCenterLayout = b_2.a(rootView, id);
            if (dateCenterLayout == null) {
                break missingId;
            }

            id = R.id.date_list_rv;
            RecyclerView dateListRv = (RecyclerView) b_2.a(rootView, id);
            if (dateListRv == null) {
                break missingId;
            }

            id = R.id.doorbell_title_layout;
            // Found as a plain View, then wrapped by its own binding, which can throw for a
            // missing view inside it.
            View doorbellTitleLayout = b_2.a(rootView, id);
            if (doorbellTitleLayout == null) {
                break missingId;
            }
            // Nested bind runs before later ids are looked up, so a missing child here is reported
            // ahead of later top-level views.
            DoorbellTitleLayoutBinding binding_doorbellTitleLayout = DoorbellTitleLayoutBinding.bind(doorbellTitleLayout);

            id = R.id.electricity_btn;
            View electricityBtn = b_2.a(rootView, id);
            if (electricityBtn == null) {
                break missingId;
            }

            id = R.id.electricity_icon_iv;
            ImageView electricityIconIv = (ImageView) b_2.a(rootView, id);
            if (electricityIconIv == null) {
                break missingId;
            }

            id = R.id.electricity_percentage;
            TextView electricityPercentage = (TextView) b_2.a(rootView, id);
            if (electricityPercentage == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = b_2.a(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.message_content_view;
            View messageContentView = b_2.a(rootView, id);
            if (messageContentView == null) {
                break missingId;
            }
            // The included message list is bound here; its own missing views throw from its bind.
            MessageListContentBinding binding_messageContentView = MessageListContentBinding.bind(messageContentView);

            id = R.id.month_in_tv;
            TextView monthInTv = (TextView) b_2.a(rootView, id);
            if (monthInTv == null) {
                break missingId;
            }

            id = R.id.not_device_message_layout;
            View notDeviceMessageLayout = b_2.a(rootView, id);
            if (notDeviceMessageLayout == null) {
                break missingId;
            }
            // The empty-state include is bound as a whole, while the other children are only
            // looked up.
            NoneMessageListBinding binding_notDeviceMessageLayout = NoneMessageListBinding.bind(notDeviceMessageLayout);

            id = R.id.top_layout;
            View topLayout = b_2.a(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.video_btn;
            ImageView videoBtn = (ImageView) b_2.a(rootView, id);
            if (videoBtn == null) {
                break missingId;
            }

            id = R.id.video_btn_layout;
            LinearLayout videoBtnLayout = (LinearLayout) b_2.a(rootView, id);
            if (videoBtnLayout == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other type fails the cast.
            return new DoorbellMessageBinding((ConstraintLayout) rootView, batteryView,
                    dateCenterLayout, dateListRv, binding_doorbellTitleLayout, electricityBtn,
                    electricityIconIv, electricityPercentage, line1, binding_messageContentView,
                    monthInTv, binding_notDeviceMessageLayout, topLayout, videoBtn,
                    videoBtnLayout);
        }
        // Reached only through a break, with id still holding the resource id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
