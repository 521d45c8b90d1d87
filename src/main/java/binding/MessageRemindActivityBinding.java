/*
 * Holds typed references to every view of the message_remind_activity layout, whose root is a
 * ScrollView. Both inflate overloads end in the static bind method, which looks up all 27 required
 * children by id and only then calls the constructor. One of those children is an included layout,
 * which bind wraps in its own IncludeSmsNotificationBinding. If any lookup fails, no instance is
 * built and a NullPointerException naming the missing resource is thrown. The class keeps no other
 * state and has no variables or rebinding cycle.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * A view binding for the message reminder activity.
 * Holds references to all the UI elements of the screen.
 */
public final class MessageRemindActivityBinding implements ViewBinding {
    /**
     * The layout's root; getRoot returns it and bind casts to it, so the layout's top element must
     * be a ScrollView.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatImageView allowEnhancedAlertArrow;

    @NonNull
    public final RelativeLayout allowEnhancedAlertLayout;

    @NonNull
    public final AppCompatTextView allowEnhancedAlertStatus;

    @NonNull
    public final AppCompatTextView allowEnhancedAlertTipsTv;

    @NonNull
    public final AppCompatTextView allowEnhancedAlertTv;

    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together
     * instead of being drawn itself.
     */
    @NonNull
    public final Group colseSystemNotice;

    /**
     * line1 to line3 and pushRemind are typed as plain View, so callers get only View methods on
     * them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View pushRemind;

    @NonNull
    public final SwitchCompat pushRemindButton;

    @NonNull
    public final AppCompatTextView pushTime;

    @NonNull
    public final AppCompatImageView pushTimeArrow;

    @NonNull
    public final RelativeLayout pushTimeIntervalLayout;

    @NonNull
    public final AppCompatTextView pushTimeIntervalResult;

    @NonNull
    public final RelativeLayout pushTimeLayout;

    @NonNull
    public final AppCompatTextView pushTimeResult;

    @NonNull
    public final AppCompatImageView remindIntervalArrow;

    @NonNull
    public final AppCompatTextView remindIntervalTv;

    /**
     * Not a view but the binding of an included layout; the views inside the include are reached
     * through its own fields.
     */
    @NonNull
    public final IncludeSmsNotificationBinding smsNotificationLayout;

    @NonNull
    public final TextView wechatInfoContentTv;

    @NonNull
    public final ImageView wechatInfoImg;

    @NonNull
    public final RelativeLayout wechatInfoLayout;

    @NonNull
    public final TextView wechatInfoTitleTv;

    @NonNull
    public final RelativeLayout wechatNoticeLayout;

    @NonNull
    public final SwitchCompat wechatNoticeSwitch;

    @NonNull
    public final AppCompatTextView wechatNoticeTv;

    /**
     * Only assigns fields; every lookup and null check happens in bind before this runs.
     */
    public MessageRemindActivityBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatImageView allowEnhancedAlertArrow,
            @NonNull RelativeLayout allowEnhancedAlertLayout,
            @NonNull AppCompatTextView allowEnhancedAlertStatus,
            @NonNull AppCompatTextView allowEnhancedAlertTipsTv,
            @NonNull AppCompatTextView allowEnhancedAlertTv,
            @NonNull Group colseSystemNotice, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View pushRemind,
            @NonNull SwitchCompat pushRemindButton, @NonNull AppCompatTextView pushTime,
            @NonNull AppCompatImageView pushTimeArrow,
            @NonNull RelativeLayout pushTimeIntervalLayout,
            @NonNull AppCompatTextView pushTimeIntervalResult,
            @NonNull RelativeLayout pushTimeLayout,
            @NonNull AppCompatTextView pushTimeResult,
            @NonNull AppCompatImageView remindIntervalArrow,
            @NonNull AppCompatTextView remindIntervalTv,
            @NonNull IncludeSmsNotificationBinding smsNotificationLayout,
            @NonNull TextView wechatInfoContentTv, @NonNull ImageView wechatInfoImg,
            @NonNull RelativeLayout wechatInfoLayout,
            @NonNull TextView wechatInfoTitleTv, @NonNull RelativeLayout wechatNoticeLayout,
            @NonNull SwitchCompat wechatNoticeSwitch,
            @NonNull AppCompatTextView wechatNoticeTv) {
        this.rootView = rootView;
        this.allowEnhancedAlertArrow = allowEnhancedAlertArrow;
        this.allowEnhancedAlertLayout = allowEnhancedAlertLayout;
        this.allowEnhancedAlertStatus = allowEnhancedAlertStatus;
        this.allowEnhancedAlertTipsTv = allowEnhancedAlertTipsTv;
        this.allowEnhancedAlertTv = allowEnhancedAlertTv;
        this.colseSystemNotice = colseSystemNotice;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.pushRemind = pushRemind;
        this.pushRemindButton = pushRemindButton;
        this.pushTime = pushTime;
        this.pushTimeArrow = pushTimeArrow;
        this.pushTimeIntervalLayout = pushTimeIntervalLayout;
        this.pushTimeIntervalResult = pushTimeIntervalResult;
        this.pushTimeLayout = pushTimeLayout;
        this.pushTimeResult = pushTimeResult;
        this.remindIntervalArrow = remindIntervalArrow;
        this.remindIntervalTv = remindIntervalTv;
        this.smsNotificationLayout = smsNotificationLayout;
        this.wechatInfoContentTv = wechatInfoContentTv;
        this.wechatInfoImg = wechatInfoImg;
        this.wechatInfoLayout = wechatInfoLayout;
        this.wechatInfoTitleTv = wechatInfoTitleTv;
        this.wechatNoticeLayout = wechatNoticeLayout;
        this.wechatNoticeSwitch = wechatNoticeSwitch;
        this.wechatNoticeTv = wechatNoticeTv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns ScrollView instead of View, which the covariant return type of
        // ViewBinding.getRoot allows.
        return rootView;
    }

    @NonNull
    public static MessageRemindActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageRemindActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so parent supplies only layout
        // params and the inflater returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.message_remind_activity, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here, so parent must be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static MessageRemindActivityBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one ends in the exception below.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found; only a pass in which all lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.allow_enhanced_alert_arrow;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the id; the type comes from the assigned variable, so a view of another class fails
            // with ClassCastException rather than null.
            AppCompatImageView allowEnhancedAlertArrow = ViewBindings.findChildViewById(rootView, id);
            if (allowEnhancedAlertArrow == null) {
                break missingId;
            }

            id = R.id.allow_enhanced_alert_layout;
            RelativeLayout allowEnhancedAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowEnhancedAlertLayout == null) {
                break missingId;
            }

            id = R.id.allow_enhanced_alert_status;
            AppCompatTextView allowEnhancedAlertStatus = ViewBindings.findChildViewById(rootView, id);
            if (allowEnhancedAlertStatus == null) {
                break missingId;
            }

            id = R.id.allow_enhanced_alert_tips_tv;
            AppCompatTextView allowEnhancedAlertTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (allowEnhancedAlertTipsTv == null) {
                break missingId;
            }

            id = R.id.allow_enhanced_alert_tv;
            AppCompatTextView allowEnhancedAlertTv = ViewBindings.findChildViewById(rootView, id);
            if (allowEnhancedAlertTv == null) {
                break missingId;
            }

            id = R.id.colose_system_notice;
            Group colseSystemNotice = ViewBindings.findChildViewById(rootView, id);
            if (colseSystemNotice == null) {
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

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.push_remind;
            View pushRemind = ViewBindings.findChildViewById(rootView, id);
            if (pushRemind == null) {
                break missingId;
            }

            id = R.id.push_remind_button;
            SwitchCompat pushRemindButton = ViewBindings.findChildViewById(rootView, id);
            if (pushRemindButton == null) {
                break missingId;
            }

            id = R.id.push_time;
            AppCompatTextView pushTime = ViewBindings.findChildViewById(rootView, id);
            if (pushTime == null) {
                break missingId;
            }

            id = R.id.push_time_arrow;
            AppCompatImageView pushTimeArrow = ViewBindings.findChildViewById(rootView, id);
            if (pushTimeArrow == null) {
                break missingId;
            }

            id = R.id.push_time_interval_layout;
            RelativeLayout pushTimeIntervalLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushTimeIntervalLayout == null) {
                break missingId;
            }

            id = R.id.push_time_interval_result;
            AppCompatTextView pushTimeIntervalResult = ViewBindings.findChildViewById(rootView, id);
            if (pushTimeIntervalResult == null) {
                break missingId;
            }

            id = R.id.push_time_layout;
            RelativeLayout pushTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushTimeLayout == null) {
                break missingId;
            }

            id = R.id.push_time_result;
            AppCompatTextView pushTimeResult = ViewBindings.findChildViewById(rootView, id);
            if (pushTimeResult == null) {
                break missingId;
            }

            id = R.id.remind_interval_arrow;
            AppCompatImageView remindIntervalArrow = ViewBindings.findChildViewById(rootView, id);
            if (remindIntervalArrow == null) {
                break missingId;
            }

            id = R.id.remind_interval_tv;
            AppCompatTextView remindIntervalTv = ViewBindings.findChildViewById(rootView, id);
            if (remindIntervalTv == null) {
                break missingId;
            }

            id = R.id.sms_notification_layout;
            // Looked up as a plain View so the null check runs before the included layout is
            // wrapped.
            View smsNotificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (smsNotificationLayout == null) {
                break missingId;
            }
            // The include's root is wrapped in its own binding, and that binding, not the raw
            // view, is what the constructor stores.
            IncludeSmsNotificationBinding _binding = IncludeSmsNotificationBinding.bind(smsNotificationLayout);
            id = R.id.wechat_info_content_tv;
            TextView wechatInfoContentTv = ViewBindings.findChildViewById(rootView, id);
            if (wechatInfoContentTv == null) {
                break missingId;
            }

            id = R.id.wechat_info_img;
            ImageView wechatInfoImg = ViewBindings.findChildViewById(rootView, id);
            if (wechatInfoImg == null) {
                break missingId;
            }

            id = R.id.wechat_info_laout;
            // The field name and the resource id name differ here, so searching by one will not
            // find the other.
            RelativeLayout wechatInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (wechatInfoLayout == null) {
                break missingId;
            }

            id = R.id.wechat_info_title_tv;
            TextView wechatInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (wechatInfoTitleTv == null) {
                break missingId;
            }

            id = R.id.wechat_notice_layout;
            RelativeLayout wechatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (wechatNoticeLayout == null) {
                break missingId;
            }

            id = R.id.wechat_notice_switch;
            SwitchCompat wechatNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (wechatNoticeSwitch == null) {
                break missingId;
            }

            id = R.id.wechat_notice_tv;
            AppCompatTextView wechatNoticeTv = ViewBindings.findChildViewById(rootView, id);
            if (wechatNoticeTv == null) {
                break missingId;
            }

            // Reached only when all 27 lookups returned a view; the cast throws ClassCastException
            // if the root is not a ScrollView.
            return new MessageRemindActivityBinding((ScrollView) rootView, allowEnhancedAlertArrow,
                    allowEnhancedAlertLayout, allowEnhancedAlertStatus, allowEnhancedAlertTipsTv,
                    allowEnhancedAlertTv, colseSystemNotice, line1, line2, line3, pushRemind,
                    pushRemindButton, pushTime, pushTimeArrow, pushTimeIntervalLayout,
                    pushTimeIntervalResult, pushTimeLayout, pushTimeResult, remindIntervalArrow,
                    remindIntervalTv, _binding, wechatInfoContentTv, wechatInfoImg,
                    wechatInfoLayout, wechatInfoTitleTv, wechatNoticeLayout, wechatNoticeSwitch,
                    wechatNoticeTv);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and inflate never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
