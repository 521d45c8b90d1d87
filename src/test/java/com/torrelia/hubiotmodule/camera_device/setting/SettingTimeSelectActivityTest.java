/*
 * Drives the push time range screen without signing in, opening each instance with a whole-day
 * NoticeTimeModel from 0 to 86400 seconds. dragHours moves one picker's hour wheel with a touch
 * down and up far apart. A drag of -100000 lands on hour 23 and a drag of +100000 lands on hour
 * 00, as the shown text asserts. Saving must return a valid range in seconds of the day with code
 * 400. A range whose end comes before its start must be refused with a toast, leaving the screen
 * open and editable.
 */
package com.torrelia.hubiotmodule.camera_device.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel;
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The push time range: a whole day shows its end as 23:59, a range that ends after it starts goes
 * back to the caller, and one that ends before it starts is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingTimeSelectActivityTest {

    /**
     * Each call builds a fresh screen with the same whole-day range, so one case's edits never
     * carry into the next.
     */
    private SettingTimeSelectActivity open() {
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingTimeSelectActivity.class)
                .putExtra("push_time_param", new NoticeTimeModel(0, 86400, 127, false));
        return Robolectric.buildActivity(SettingTimeSelectActivity.class, intent).setup().get();
    }

    /** Drags the hour wheel of a time picker by the given distance, as a finger would. */
    private static void dragHours(Activity activity, int pickerId, float dy) {
        // The hour wheel is taken to be the picker's first child; the same helper works for both
        // the start and the end picker.
        View hours = ((ViewGroup) activity.findViewById(pickerId)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Both events share a down time, and the up event lands dy pixels away from y 5000. A
        // distance of 100000 is far past either end, so the wheel stops at its first or last hour.
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 5000 + dy, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void timeRangeRules() {
        SettingTimeSelectActivity whole = open();
        assertEquals("00:00", text(whole, R.id.tv_start_time));
        // The end of 86400 seconds is displayed as 23:59, not as 24:00.
        assertEquals("23:59", text(whole, R.id.end_tv_start_time));

        // Start moved to 23:00, before the end: the range goes back in seconds of the day.
        SettingTimeSelectActivity later = open();
        dragHours(later, R.id.picker_time, -100000);
        assertEquals("23:00", text(later, R.id.tv_start_time));
        later.findViewById(R.id.right_btn).performClick();
        // Code 400 is the value the screen must return for an accepted range.
        assertEquals(400, shadowOf(later).getResultCode());
        NoticeTimeModel range = shadowOf(later).getResultIntent().getParcelableExtra("push_time_param");
        // 23:00 is 23 × 3600 = 82800. The end was never touched, yet it comes back as 86399 (86400
        // − 1), the last second of 23:59.
        assertEquals(82800, range.getStartTime());
        assertEquals(86399, range.getEndTime());

        // End moved to 00:59, before the start of 23:00: refused, nothing goes back.
        SettingTimeSelectActivity reversed = open();
        dragHours(reversed, R.id.picker_time, -100000);
        dragHours(reversed, R.id.picker_time_end, 100000);
        // Only the hour moves to 00, and the minutes keep the 59 from the whole-day end, which
        // gives 00:59.
        assertEquals("00:59", text(reversed, R.id.end_tv_start_time));
        reversed.findViewById(R.id.right_btn).performClick();
        // No result is set on refusal, so the code stays at the activity default, RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(reversed).getResultCode());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(reversed.getString(R.string.client_alarm_time_end_less_than_start), toast.getText().toString());
    }

    /** A refused range keeps the screen open with its edits, so the user corrects the start and saves. */
    @Test
    public void refusedRangeIsCorrectedOnTheSameScreen() {
        SettingTimeSelectActivity screen = open();
        dragHours(screen, R.id.picker_time, -100000);
        dragHours(screen, R.id.picker_time_end, 100000);
        screen.findViewById(R.id.right_btn).performClick();
        // The refused screen must stay open; the correction below is made on this same instance.
        assertFalse(screen.isFinishing());

        dragHours(screen, R.id.picker_time, 100000);
        // Dragging the start hour to its first value sets the start to 00:00, which is now before
        // the end of 00:59.
        assertEquals("00:00", text(screen, R.id.tv_start_time));
        screen.findViewById(R.id.right_btn).performClick();
        assertTrue(screen.isFinishing());
        NoticeTimeModel range = shadowOf(screen).getResultIntent().getParcelableExtra("push_time_param");
        assertEquals(0, range.getStartTime());
        // 00:59 is 59 × 60 = 3540 seconds, the end left over from the refused attempt.
        assertEquals(3540, range.getEndTime());
    }
}
