package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.framwork.view.WheelView;
import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the alarm_time_setting_layout layout: four WheelView pickers for the start
 * and end hour and minute, plus the date, begin and end rows with their texts and arrows.
 */
public final class AlarmTimeSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView arrow1;

    @NonNull
    public final ImageView arrow2;

    @NonNull
    public final RelativeLayout beginTimeLayout;

    @NonNull
    public final TextView beginTimeText;

    @NonNull
    public final TextView crossDayText;

    @NonNull
    public final ImageView dateArrow1;

    @NonNull
    public final TextView dateLabel1;

    @NonNull
    public final RelativeLayout dateLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final WheelView endHour;

    @NonNull
    public final LinearLayout endLayout;

    @NonNull
    public final WheelView endMin;

    @NonNull
    public final RelativeLayout endTimeLayout;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final WheelView startHour;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final WheelView startMin;

    public AlarmTimeSettingBinding(@NonNull LinearLayout root, @NonNull ImageView arrow1,
            @NonNull ImageView arrow2, @NonNull RelativeLayout beginTimeLayout,
            @NonNull TextView beginTimeText, @NonNull TextView crossDayText,
            @NonNull ImageView dateArrow1, @NonNull TextView dateLabel1,
            @NonNull RelativeLayout dateLayout, @NonNull TextView dateText,
            @NonNull WheelView endHour, @NonNull LinearLayout endLayout, @NonNull WheelView endMin,
            @NonNull RelativeLayout endTimeLayout, @NonNull TextView endTimeText,
            @NonNull WheelView startHour, @NonNull LinearLayout startLayout,
            @NonNull WheelView startMin) {
        this.root = root;
        this.arrow1 = arrow1;
        this.arrow2 = arrow2;
        this.beginTimeLayout = beginTimeLayout;
        this.beginTimeText = beginTimeText;
        this.crossDayText = crossDayText;
        this.dateArrow1 = dateArrow1;
        this.dateLabel1 = dateLabel1;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.endHour = endHour;
        this.endLayout = endLayout;
        this.endMin = endMin;
        this.endTimeLayout = endTimeLayout;
        this.endTimeText = endTimeText;
        this.startHour = startHour;
        this.startLayout = startLayout;
        this.startMin = startMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlarmTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand still lets the parent supply layout params
        // during inflation, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.alarm_time_setting_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with an exception rather than returning null when any required view is absent, so a
     * non-null result always has all seventeen child views set.
     */
    @NonNull
    public static AlarmTimeSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.arrow1;
            ImageView arrow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow1 == null) {
                break missingId;
            }

            id = R.id.arrow2;
            ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow2 == null) {
                break missingId;
            }

            id = R.id.begin_time_layout;
            RelativeLayout beginTimeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (beginTimeLayout == null) {
                break missingId;
            }

            id = R.id.begin_time_text;
            TextView beginTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beginTimeText == null) {
                break missingId;
            }

            id = R.id.cross_day_text;
            TextView crossDayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (crossDayText == null) {
                break missingId;
            }

            id = R.id.date_arrow_1;
            ImageView dateArrow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dateArrow1 == null) {
                break missingId;
            }

            id = R.id.date_label_1;
            TextView dateLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateLabel1 == null) {
                break missingId;
            }

            id = R.id.date_layout;
            RelativeLayout dateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.end_hour;
            // WheelView casts fail with ClassCastException if another widget class sits under the
            // end_hour, end_min, start_hour or start_min ids.
            WheelView endHour = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (endHour == null) {
                break missingId;
            }

            id = R.id.end_layout;
            LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (endLayout == null) {
                break missingId;
            }

            id = R.id.end_min;
            WheelView endMin = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (endMin == null) {
                break missingId;
            }

            id = R.id.end_time_layout;
            RelativeLayout endTimeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (endTimeLayout == null) {
                break missingId;
            }

            id = R.id.end_time_text;
            TextView endTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.start_hour;
            WheelView startHour = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (startHour == null) {
                break missingId;
            }

            // This id comes from the uCrop library's resources.
            id = com.yalantis.ucrop.R.id.start_layout;
            // The layout's start_layout view must resolve to this same id value, or the lookup
            // comes back null and bind throws.
            LinearLayout startLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.start_min;
            WheelView startMin = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (startMin == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new AlarmTimeSettingBinding((LinearLayout) rootView, arrow1, arrow2,
                    beginTimeLayout, beginTimeText, crossDayText, dateArrow1, dateLabel1,
                    dateLayout, dateText, endHour, endLayout, endMin, endTimeLayout, endTimeText,
                    startHour, startLayout, startMin);
        }
        // Reached only through a break, so id holds the first lookup that came back null. If
        // start_layout is the one missing, getResourceName reports the name under the uCrop
        // package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
