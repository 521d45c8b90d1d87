/*
 * Binds the cruise time setting screen's layout to 24 typed view fields under a LinearLayoutCompat
 * root, including NumberWheelLayout, TimeWheelLayout and OptionWheelLayout pickers. Views reach
 * the fields by one path: inflate, or a direct call to bind, looks up each id below the root and
 * then hands all 24 views to the constructor in a single call. If any lookup returns null, nothing
 * is built and a NullPointerException names the missing id. Every field is final and public, so
 * callers read the views directly, and the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.sqcom.shangqing.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 巡航时间设置页面
 */
public final class CruiseTimeSettingBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; it is the view passed to bind, not a looked-up
     * child.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Bound from id con_time_period rather than a name matching the field; timePointLayout
     * likewise comes from con_time_point.
     */
    @NonNull
    public final ConstraintLayout timePeriodLayout;

    @NonNull
    public final ConstraintLayout timePointLayout;

    @NonNull
    public final AppCompatImageView imgTimePeriod;

    @NonNull
    public final AppCompatImageView imgTimePoint;

    @NonNull
    public final LinearLayoutCompat linPartSelect;

    @NonNull
    public final LinearLayoutCompat linPicker;

    @NonNull
    public final LinearLayoutCompat linSlotPart;

    @NonNull
    public final LinearLayoutCompat linTimeDuration;

    @NonNull
    public final LinearLayoutCompat linTimeRepeat;

    @NonNull
    public final LinearLayoutCompat linTimeStart;

    @NonNull
    public final AppCompatImageView nextGrey1;

    @NonNull
    public final AppCompatImageView nextGrey2;

    @NonNull
    public final AppCompatImageView nextGrey3;

    @NonNull
    public final NumberWheelLayout pickerPart;

    @NonNull
    public final TimeWheelLayout pickerTime;

    /**
     * This is the OptionWheelLayout itself. pollingIntervalLayout and pollingIntervalSelect are
     * separate LinearLayoutCompat containers bound from their own ids, so the three names refer to
     * three distinct views.
     */
    @NonNull
    public final OptionWheelLayout pollingInterval;

    @NonNull
    public final LinearLayoutCompat pollingIntervalLayout;

    @NonNull
    public final LinearLayoutCompat pollingIntervalSelect;

    @NonNull
    public final AppCompatTextView tvDaily;

    @NonNull
    public final AppCompatTextView tvPartTime;

    @NonNull
    public final AppCompatTextView tvPollingInterval;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvTimePeriod;

    @NonNull
    public final AppCompatTextView tvTimePoint;

    /**
     * Parameter order must match the call at the end of bind exactly. Six neighbouring parameters,
     * linPartSelect through linTimeStart, are all LinearLayoutCompat, so a swap still compiles but
     * wires the wrong view to a field. Arguments are stored as given; only bind checks them for
     * null.
     */
    public CruiseTimeSettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout timePeriodLayout, @NonNull ConstraintLayout timePointLayout,
            @NonNull AppCompatImageView imgTimePeriod, @NonNull AppCompatImageView imgTimePoint,
            @NonNull LinearLayoutCompat linPartSelect, @NonNull LinearLayoutCompat linPicker,
            @NonNull LinearLayoutCompat linSlotPart, @NonNull LinearLayoutCompat linTimeDuration,
            @NonNull LinearLayoutCompat linTimeRepeat, @NonNull LinearLayoutCompat linTimeStart,
            @NonNull AppCompatImageView nextGrey1, @NonNull AppCompatImageView nextGrey2,
            @NonNull AppCompatImageView nextGrey3, @NonNull NumberWheelLayout pickerPart,
            @NonNull TimeWheelLayout pickerTime, @NonNull OptionWheelLayout pollingInterval,
            @NonNull LinearLayoutCompat pollingIntervalLayout,
            @NonNull LinearLayoutCompat pollingIntervalSelect, @NonNull AppCompatTextView tvDaily,
            @NonNull AppCompatTextView tvPartTime, @NonNull AppCompatTextView tvPollingInterval,
            @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTimePeriod,
            @NonNull AppCompatTextView tvTimePoint) {
        this.rootView = rootView;
        this.timePeriodLayout = timePeriodLayout;
        this.timePointLayout = timePointLayout;
        this.imgTimePeriod = imgTimePeriod;
        this.imgTimePoint = imgTimePoint;
        this.linPartSelect = linPartSelect;
        this.linPicker = linPicker;
        this.linSlotPart = linSlotPart;
        this.linTimeDuration = linTimeDuration;
        this.linTimeRepeat = linTimeRepeat;
        this.linTimeStart = linTimeStart;
        this.nextGrey1 = nextGrey1;
        this.nextGrey2 = nextGrey2;
        this.nextGrey3 = nextGrey3;
        this.pickerPart = pickerPart;
        this.pickerTime = pickerTime;
        this.pollingInterval = pollingInterval;
        this.pollingIntervalLayout = pollingIntervalLayout;
        this.pollingIntervalSelect = pollingIntervalSelect;
        this.tvDaily = tvDaily;
        this.tvPartTime = tvPartTime;
        this.tvPollingInterval = tvPollingInterval;
        this.tvStartTime = tvStartTime;
        this.tvTimePeriod = tvTimePeriod;
        this.tvTimePoint = tvTimePoint;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayoutCompat so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. With no parent, inflate has no parent to build
     * layout params from, so the root's own layout_ attributes are not applied.
     */
    @NonNull
    public static CruiseTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CruiseTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here, so the root gets layout params from parent but is not
        // yet added. The next step adds it by hand, and bind then sees the same root either way.
        View root = inflater.inflate(R.layout.activity_cruise_time_setting_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CruiseTimeSettingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each step sets id first and then looks it up; the 24 lookups run in alphabetical order
        // of id name. Example: if con_time_period, con_time_point and img_time_period are found
        // but img_time_point is not, the fourth break leaves id at R.id.img_time_point. The error
        // names that id, and lin_part_select onward are never searched.
        missingId: {
            id = R.id.con_time_period;
            // findChildViewById walks the root's direct children in order and searches each one's
            // subtree, so the root itself is never matched. If two views share an id, the one
            // under the earlier child wins.
            ConstraintLayout timePeriodLayout = ViewBindings.findChildViewById(rootView, id);
            if (timePeriodLayout == null) {
                break missingId;
            }

            id = R.id.con_time_point;
            ConstraintLayout timePointLayout = ViewBindings.findChildViewById(rootView, id);
            if (timePointLayout == null) {
                break missingId;
            }

            id = R.id.img_time_period;
            AppCompatImageView imgTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (imgTimePeriod == null) {
                break missingId;
            }

            id = R.id.img_time_point;
            AppCompatImageView imgTimePoint = ViewBindings.findChildViewById(rootView, id);
            if (imgTimePoint == null) {
                break missingId;
            }

            id = R.id.lin_part_select;
            LinearLayoutCompat linPartSelect = ViewBindings.findChildViewById(rootView, id);
            if (linPartSelect == null) {
                break missingId;
            }

            id = R.id.lin_picker;
            LinearLayoutCompat linPicker = ViewBindings.findChildViewById(rootView, id);
            if (linPicker == null) {
                break missingId;
            }

            id = R.id.lin_slot_part;
            LinearLayoutCompat linSlotPart = ViewBindings.findChildViewById(rootView, id);
            if (linSlotPart == null) {
                break missingId;
            }

            id = R.id.lin_time_duration;
            LinearLayoutCompat linTimeDuration = ViewBindings.findChildViewById(rootView, id);
            if (linTimeDuration == null) {
                break missingId;
            }

            id = R.id.lin_time_repeat;
            LinearLayoutCompat linTimeRepeat = ViewBindings.findChildViewById(rootView, id);
            if (linTimeRepeat == null) {
                break missingId;
            }

            id = R.id.lin_time_start;
            LinearLayoutCompat linTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (linTimeStart == null) {
                break missingId;
            }

            id = R.id.next_grey1;
            AppCompatImageView nextGrey1 = ViewBindings.findChildViewById(rootView, id);
            if (nextGrey1 == null) {
                break missingId;
            }

            id = R.id.next_grey2;
            AppCompatImageView nextGrey2 = ViewBindings.findChildViewById(rootView, id);
            if (nextGrey2 == null) {
                break missingId;
            }

            id = R.id.next_grey3;
            AppCompatImageView nextGrey3 = ViewBindings.findChildViewById(rootView, id);
            if (nextGrey3 == null) {
                break missingId;
            }

            id = R.id.picker_part;
            // The generic lookup is cast to the declared variable type at this assignment. If the
            // view with this id is not a NumberWheelLayout, bind throws a ClassCastException
            // instead of the missing-view error; the same holds for pickerTime and
            // pollingInterval.
            NumberWheelLayout pickerPart = ViewBindings.findChildViewById(rootView, id);
            if (pickerPart == null) {
                break missingId;
            }

            id = R.id.picker_time;
            TimeWheelLayout pickerTime = ViewBindings.findChildViewById(rootView, id);
            if (pickerTime == null) {
                break missingId;
            }

            id = R.id.polling_interval;
            OptionWheelLayout pollingInterval = ViewBindings.findChildViewById(rootView, id);
            if (pollingInterval == null) {
                break missingId;
            }

            id = R.id.polling_interval_layout;
            LinearLayoutCompat pollingIntervalLayout = ViewBindings.findChildViewById(rootView, id);
            if (pollingIntervalLayout == null) {
                break missingId;
            }

            id = R.id.polling_interval_select;
            LinearLayoutCompat pollingIntervalSelect = ViewBindings.findChildViewById(rootView, id);
            if (pollingIntervalSelect == null) {
                break missingId;
            }

            id = R.id.tv_daily;
            AppCompatTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
            if (tvDaily == null) {
                break missingId;
            }

            id = R.id.tv_part_time;
            AppCompatTextView tvPartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPartTime == null) {
                break missingId;
            }

            id = R.id.tv_polling_interval;
            AppCompatTextView tvPollingInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvPollingInterval == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_time_period;
            AppCompatTextView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePeriod == null) {
                break missingId;
            }

            id = R.id.tv_time_point;
            AppCompatTextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePoint == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The cast assumes the layout's top
            // element is a LinearLayoutCompat; any other root type throws a ClassCastException
            // here.
            return new CruiseTimeSettingBinding((LinearLayoutCompat) rootView, timePeriodLayout,
                    timePointLayout, imgTimePeriod, imgTimePoint, linPartSelect, linPicker,
                    linSlotPart, linTimeDuration, linTimeRepeat, linTimeStart, nextGrey1, nextGrey2,
                    nextGrey3, pickerPart, pickerTime, pollingInterval, pollingIntervalLayout,
                    pollingIntervalSelect, tvDaily, tvPartTime, tvPollingInterval, tvStartTime,
                    tvTimePeriod, tvTimePoint);
        }
        // id still holds the lookup that failed, so getResourceName turns it into the full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see this as a plain NullPointerException whose message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
