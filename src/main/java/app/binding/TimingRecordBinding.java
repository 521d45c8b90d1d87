/*
 * Binds the timing_record_main layout to eight typed child views under a LinearLayout root. The
 * views form two parallel sets suffixed 1 and 2, each with a layout row, an arrow image, a text
 * and a switch. The inflate overloads build the tree and pass it to bind, which finds each child
 * in a fixed order and throws a NullPointerException naming the first missing id; otherwise the
 * constructor stores all references once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.sqcom.shangqing.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimingRecordBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout rather than looked up.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Each field suffixed 1 has a matching field suffixed 2; bind looks them up grouped by kind,
     * both rows first, then both arrows, both texts and both switches.
     */
    @NonNull
    public final RelativeLayout recordTimerPeriod1;

    @NonNull
    public final RelativeLayout recordTimerPeriod2;

    @NonNull
    public final ImageView tabSettingCellArrowTrigger1;

    @NonNull
    public final ImageView tabSettingCellArrowTrigger2;

    @NonNull
    public final TextView time1Tv;

    @NonNull
    public final TextView time2Tv;

    /**
     * Of type SwitchCompat, so bind fails with ClassCastException if timer_1_switch names another
     * kind of view.
     */
    @NonNull
    public final SwitchCompat timer1Switch;

    @NonNull
    public final SwitchCompat timer2Switch;

    /**
     * Assigns every argument without checking; bind is the path that guarantees none is null.
     */
    public TimingRecordBinding(@NonNull LinearLayout root, @NonNull RelativeLayout recordTimerPeriod1,
            @NonNull RelativeLayout recordTimerPeriod2, @NonNull ImageView tabSettingCellArrowTrigger1,
            @NonNull ImageView tabSettingCellArrowTrigger2, @NonNull TextView time1Tv, @NonNull TextView time2Tv,
            @NonNull SwitchCompat timer1Switch, @NonNull SwitchCompat timer2Switch) {
        this.root = root;
        this.recordTimerPeriod1 = recordTimerPeriod1;
        this.recordTimerPeriod2 = recordTimerPeriod2;
        this.tabSettingCellArrowTrigger1 = tabSettingCellArrowTrigger1;
        this.tabSettingCellArrowTrigger2 = tabSettingCellArrowTrigger2;
        this.time1Tv = time1Tv;
        this.time2Tv = time2Tv;
        this.timer1Switch = timer1Switch;
        this.timer2Switch = timer2Switch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TimingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true or addView throws; with false, parent
     * only shapes the root's LayoutParams.
     */
    @NonNull
    public static TimingRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false leaves the attach to the explicit addView, which happens
        // before bind validates any child.
        View root = inflater.inflate(R.layout.timing_record_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimingRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // If record_timer_period1 and record_timer_period2 are found but
        // tab_setting_cell_arrow_trigger1 is not, the break leaves id at that arrow, so the
        // remaining five lookups never run and the arrow is reported.
        missingId: {
            id = R.id.record_timer_period1;
            RelativeLayout recordTimerPeriod1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordTimerPeriod1 == null) {
                break missingId;
            }

            id = R.id.record_timer_period2;
            RelativeLayout recordTimerPeriod2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordTimerPeriod2 == null) {
                break missingId;
            }

            id = R.id.tab_setting_cell_arrow_trigger1;
            ImageView tabSettingCellArrowTrigger1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabSettingCellArrowTrigger1 == null) {
                break missingId;
            }

            id = R.id.tab_setting_cell_arrow_trigger2;
            ImageView tabSettingCellArrowTrigger2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabSettingCellArrowTrigger2 == null) {
                break missingId;
            }

            id = R.id.time_1_tv;
            TextView time1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time1Tv == null) {
                break missingId;
            }

            id = R.id.time_2_tv;
            TextView time2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time2Tv == null) {
                break missingId;
            }

            id = R.id.timer_1_switch;
            // The cast throws ClassCastException when the id belongs to a view that is not a
            // SwitchCompat, a failure separate from the missing-view path.
            SwitchCompat timer1Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (timer1Switch == null) {
                break missingId;
            }

            id = R.id.timer_2_switch;
            SwitchCompat timer2Switch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (timer2Switch == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout.
            return new TimingRecordBinding((LinearLayout) rootView, recordTimerPeriod1, recordTimerPeriod2,
                    tabSettingCellArrowTrigger1, tabSettingCellArrowTrigger2, time1Tv, time2Tv, timer1Switch,
                    timer2Switch);
        }
        // Reached only after a break; the resource name of the failing id is what appears after
        // the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
