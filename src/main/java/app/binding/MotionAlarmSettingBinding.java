/*
 * Wraps the motion-alarm settings layout in a holder that exposes its root ScrollView and 34 child
 * views as typed, final fields. Callers get an instance from inflate, which inflates
 * R.layout.motion_alarm_setting_layout and hands the new root to bind, or they call bind directly
 * on a root they already have. bind resolves every id under that root in a fixed order. It then
 * either builds the holder through the constructor or throws, naming the first id it could not
 * find. Once built, the holder keeps only these references and has no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sqcom.shangqing.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every field is public
 * and final, so each is set once in the constructor and never reassigned.
 */
public final class MotionAlarmSettingBinding implements ViewBinding {
    /**
     * The layout's outermost view, stored as the ScrollView that bind casts the given root to, and
     * returned by getRoot.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView alarmDurationArrowIv;

    @NonNull
    public final RelativeLayout alarmDurationRl;

    @NonNull
    public final TextView alarmDurationTv;

    @NonNull
    public final ImageView alarmIntervalArrowIv;

    @NonNull
    public final RelativeLayout alarmIntervalRl;

    @NonNull
    public final TextView alarmIntervalTv;

    @NonNull
    public final ImageView alarmTimeArrowIv;

    @NonNull
    public final RelativeLayout alarmTimeSettingRl;

    @NonNull
    public final TextView alarmTimeTv;

    @NonNull
    public final TextView alarmWeekTv;

    /**
     * backImg and backImg2 are separate views. bind resolves backImg through the
     * com.torrelia.login R class and backImg2 through this package's R, so a change to either id
     * affects only one of them.
     */
    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView backImg2;

    @NonNull
    public final RelativeLayout buzzerRl;

    /**
     * The five SwitchCompat fields (buzzer, faceDetect, humanDetect, lightingAlarm, motionDetect)
     * each share a prefix with a RelativeLayout field. bind looks up that layout just before its
     * switch.
     */
    @NonNull
    public final SwitchCompat buzzerSwitch;

    @NonNull
    public final TextView cycleNum;

    @NonNull
    public final RelativeLayout faceDetectRl;

    @NonNull
    public final SwitchCompat faceDetectSwitch;

    @NonNull
    public final RelativeLayout gotoVideo;

    @NonNull
    public final RelativeLayout humanDetectRl;

    @NonNull
    public final SwitchCompat humanDetectSwitch;

    @NonNull
    public final ImageView humanTraceArrow;

    @NonNull
    public final RelativeLayout humanTraceRl;

    @NonNull
    public final TextView humanTraceTv;

    @NonNull
    public final RelativeLayout lightingAlarmRl;

    @NonNull
    public final SwitchCompat lightingAlarmSwitch;

    /**
     * lineFace is typed as plain View, so only View methods can be used through it without a cast.
     */
    @NonNull
    public final View lineFace;

    @NonNull
    public final RelativeLayout motionDetectRl;

    @NonNull
    public final SwitchCompat motionDetectSwitch;

    @NonNull
    public final RelativeLayout selectCycleNum;

    @NonNull
    public final ImageView sensitivityArrowIv;

    @NonNull
    public final RelativeLayout sensitivityRl;

    @NonNull
    public final TextView sensitivityTv;

    @NonNull
    public final TextView videoName;

    @NonNull
    public final TextView videoNameTitle;

    /**
     * Assigns each argument to the field of the same name. bind passes the views by position, and
     * many neighbouring parameters share a type, such as RelativeLayout or TextView. Adding or
     * removing a view means changing the field, this parameter list and the bind call together in
     * matching order; otherwise two views of the same type can swap places without any error.
     */
    public MotionAlarmSettingBinding(@NonNull ScrollView rootView,
            @NonNull ImageView alarmDurationArrowIv, @NonNull RelativeLayout alarmDurationRl,
            @NonNull TextView alarmDurationTv, @NonNull ImageView alarmIntervalArrowIv,
            @NonNull RelativeLayout alarmIntervalRl, @NonNull TextView alarmIntervalTv,
            @NonNull ImageView alarmTimeArrowIv, @NonNull RelativeLayout alarmTimeSettingRl,
            @NonNull TextView alarmTimeTv, @NonNull TextView alarmWeekTv,
            @NonNull ImageView backImg, @NonNull ImageView backImg2,
            @NonNull RelativeLayout buzzerRl, @NonNull SwitchCompat buzzerSwitch,
            @NonNull TextView cycleNum, @NonNull RelativeLayout faceDetectRl,
            @NonNull SwitchCompat faceDetectSwitch, @NonNull RelativeLayout gotoVideo,
            @NonNull RelativeLayout humanDetectRl, @NonNull SwitchCompat humanDetectSwitch,
            @NonNull ImageView humanTraceArrow, @NonNull RelativeLayout humanTraceRl,
            @NonNull TextView humanTraceTv, @NonNull RelativeLayout lightingAlarmRl,
            @NonNull SwitchCompat lightingAlarmSwitch, @NonNull View lineFace,
            @NonNull RelativeLayout motionDetectRl, @NonNull SwitchCompat motionDetectSwitch,
            @NonNull RelativeLayout selectCycleNum, @NonNull ImageView sensitivityArrowIv,
            @NonNull RelativeLayout sensitivityRl, @NonNull TextView sensitivityTv,
            @NonNull TextView videoName, @NonNull TextView videoNameTitle) {
        this.rootView = rootView;
        this.alarmDurationArrowIv = alarmDurationArrowIv;
        this.alarmDurationRl = alarmDurationRl;
        this.alarmDurationTv = alarmDurationTv;
        this.alarmIntervalArrowIv = alarmIntervalArrowIv;
        this.alarmIntervalRl = alarmIntervalRl;
        this.alarmIntervalTv = alarmIntervalTv;
        this.alarmTimeArrowIv = alarmTimeArrowIv;
        this.alarmTimeSettingRl = alarmTimeSettingRl;
        this.alarmTimeTv = alarmTimeTv;
        this.alarmWeekTv = alarmWeekTv;
        this.backImg = backImg;
        this.backImg2 = backImg2;
        this.buzzerRl = buzzerRl;
        this.buzzerSwitch = buzzerSwitch;
        this.cycleNum = cycleNum;
        this.faceDetectRl = faceDetectRl;
        this.faceDetectSwitch = faceDetectSwitch;
        this.gotoVideo = gotoVideo;
        this.humanDetectRl = humanDetectRl;
        this.humanDetectSwitch = humanDetectSwitch;
        this.humanTraceArrow = humanTraceArrow;
        this.humanTraceRl = humanTraceRl;
        this.humanTraceTv = humanTraceTv;
        this.lightingAlarmRl = lightingAlarmRl;
        this.lightingAlarmSwitch = lightingAlarmSwitch;
        this.lineFace = lineFace;
        this.motionDetectRl = motionDetectRl;
        this.motionDetectSwitch = motionDetectSwitch;
        this.selectCycleNum = selectCycleNum;
        this.sensitivityArrowIv = sensitivityArrowIv;
        this.sensitivityRl = sensitivityRl;
        this.sensitivityTv = sensitivityTv;
        this.videoName = videoName;
        this.videoNameTitle = videoNameTitle;
    }

    /**
     * Narrows ViewBinding's return type to ScrollView, so callers get the root's concrete type
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater builds no LayoutParams for the layout's root element and
     * attaches it nowhere, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static MotionAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static MotionAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to
        // parent while still returning the inflated root. Inflating with true would return parent
        // instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.motion_alarm_setting_layout, parent, false);
        // Attaching here keeps the returned view as the inflated root. addView appends it as the
        // last child of parent, using the LayoutParams already set on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing id throws only
        // after the addView above has already taken place.
        return bind(root);
    }

    /**
     * rootView must be the root of a layout that holds all of these ids. bind searches its
     * descendants and, once every lookup succeeds, casts it to ScrollView, so a root of any other
     * type fails with a ClassCastException.
     */
    @NonNull
    public static MotionAlarmSettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id set, which is then reported.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, so an id placed on the root element would not be
            // found here.
            id = R.id.alarm_duration_arrow_iv;
            ImageView alarmDurationArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmDurationArrowIv == null) {
                break missingId;
            }

            // Lookup order only decides which id is reported when several are absent. If both
            // alarm_duration_tv and buzzer_switch are missing, the message names
            // alarm_duration_tv, because it is checked first.
            id = R.id.alarm_duration_rl;
            RelativeLayout alarmDurationRl = ViewBindings.findChildViewById(rootView, id);
            if (alarmDurationRl == null) {
                break missingId;
            }

            id = R.id.alarm_duration_tv;
            TextView alarmDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmDurationTv == null) {
                break missingId;
            }

            id = R.id.alarm_interval_arrow_iv;
            ImageView alarmIntervalArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmIntervalArrowIv == null) {
                break missingId;
            }

            id = R.id.alarm_interval_rl;
            RelativeLayout alarmIntervalRl = ViewBindings.findChildViewById(rootView, id);
            if (alarmIntervalRl == null) {
                break missingId;
            }

            id = R.id.alarm_interval_tv;
            TextView alarmIntervalTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmIntervalTv == null) {
                break missingId;
            }

            id = R.id.alarm_time_arrow_iv;
            ImageView alarmTimeArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeArrowIv == null) {
                break missingId;
            }

            id = R.id.alarm_time_setting_rl;
            RelativeLayout alarmTimeSettingRl = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeSettingRl == null) {
                break missingId;
            }

            id = R.id.alarm_time_tv;
            TextView alarmTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeTv == null) {
                break missingId;
            }

            id = R.id.alarm_week_tv;
            TextView alarmWeekTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmWeekTv == null) {
                break missingId;
            }

            // This id comes from the com.torrelia.login R class rather than this package's R.
            // Renaming or removing back_img in that module breaks this lookup.
            id = com.torrelia.login.R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.back_img_2;
            ImageView backImg2 = ViewBindings.findChildViewById(rootView, id);
            if (backImg2 == null) {
                break missingId;
            }

            id = R.id.buzzer_rl;
            RelativeLayout buzzerRl = ViewBindings.findChildViewById(rootView, id);
            if (buzzerRl == null) {
                break missingId;
            }

            id = R.id.buzzer_switch;
            SwitchCompat buzzerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (buzzerSwitch == null) {
                break missingId;
            }

            id = R.id.cycle_num;
            TextView cycleNum = ViewBindings.findChildViewById(rootView, id);
            if (cycleNum == null) {
                break missingId;
            }

            id = R.id.face_detect_rl;
            RelativeLayout faceDetectRl = ViewBindings.findChildViewById(rootView, id);
            if (faceDetectRl == null) {
                break missingId;
            }

            id = R.id.face_detect_switch;
            SwitchCompat faceDetectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (faceDetectSwitch == null) {
                break missingId;
            }

            id = R.id.goto_video;
            RelativeLayout gotoVideo = ViewBindings.findChildViewById(rootView, id);
            if (gotoVideo == null) {
                break missingId;
            }

            id = R.id.human_detect_rl;
            RelativeLayout humanDetectRl = ViewBindings.findChildViewById(rootView, id);
            if (humanDetectRl == null) {
                break missingId;
            }

            id = R.id.human_detect_switch;
            SwitchCompat humanDetectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (humanDetectSwitch == null) {
                break missingId;
            }

            id = R.id.human_trace_arrow;
            ImageView humanTraceArrow = ViewBindings.findChildViewById(rootView, id);
            if (humanTraceArrow == null) {
                break missingId;
            }

            id = R.id.human_trace_rl;
            RelativeLayout humanTraceRl = ViewBindings.findChildViewById(rootView, id);
            if (humanTraceRl == null) {
                break missingId;
            }

            id = R.id.human_trace_tv;
            TextView humanTraceTv = ViewBindings.findChildViewById(rootView, id);
            if (humanTraceTv == null) {
                break missingId;
            }

            id = R.id.lightingAlarm_rl;
            RelativeLayout lightingAlarmRl = ViewBindings.findChildViewById(rootView, id);
            if (lightingAlarmRl == null) {
                break missingId;
            }

            id = R.id.lightingAlarm_switch;
            SwitchCompat lightingAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lightingAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.line_face;
            // This lookup assigns to View, so any widget carrying line_face passes. The other
            // lookups assign to a concrete type such as ImageView or TextView, and throw a
            // ClassCastException if the found view is of another type.
            View lineFace = ViewBindings.findChildViewById(rootView, id);
            if (lineFace == null) {
                break missingId;
            }

            id = R.id.motion_detect_rl;
            RelativeLayout motionDetectRl = ViewBindings.findChildViewById(rootView, id);
            if (motionDetectRl == null) {
                break missingId;
            }

            id = R.id.motion_detect_switch;
            SwitchCompat motionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (motionDetectSwitch == null) {
                break missingId;
            }

            id = R.id.select_cycle_num;
            RelativeLayout selectCycleNum = ViewBindings.findChildViewById(rootView, id);
            if (selectCycleNum == null) {
                break missingId;
            }

            id = R.id.sensitivity_arrow_iv;
            ImageView sensitivityArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityArrowIv == null) {
                break missingId;
            }

            id = R.id.sensitivity_rl;
            RelativeLayout sensitivityRl = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityRl == null) {
                break missingId;
            }

            id = R.id.sensitivity_tv;
            TextView sensitivityTv = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityTv == null) {
                break missingId;
            }

            id = R.id.video_name;
            TextView videoName = ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            id = R.id.video_name_title;
            TextView videoNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoNameTitle == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The arguments follow the constructor's
            // parameter order exactly, and the cast throws a ClassCastException if the root is not
            // a ScrollView.
            return new MotionAlarmSettingBinding((ScrollView) rootView, alarmDurationArrowIv,
                    alarmDurationRl, alarmDurationTv, alarmIntervalArrowIv, alarmIntervalRl,
                    alarmIntervalTv, alarmTimeArrowIv, alarmTimeSettingRl, alarmTimeTv,
                    alarmWeekTv, backImg, backImg2, buzzerRl, buzzerSwitch, cycleNum, faceDetectRl,
                    faceDetectSwitch, gotoVideo, humanDetectRl, humanDetectSwitch, humanTraceArrow,
                    humanTraceRl, humanTraceTv, lightingAlarmRl, lightingAlarmSwitch, lineFace,
                    motionDetectRl, motionDetectSwitch, selectCycleNum, sensitivityArrowIv,
                    sensitivityRl, sensitivityTv, videoName, videoNameTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view; for a missing buzzer_switch the text ends in id/buzzer_switch.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, while binding, rather than as a null field later, so bind
        // never builds a holder with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
