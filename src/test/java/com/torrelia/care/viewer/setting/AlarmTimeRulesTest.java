/*
 * Opens the time picker with spans given in seconds and checks what it shows and how its confirm
 * button acts. A span inside one day must end after it starts. A span across midnight must be
 * shorter than 24 hours. A valid span goes back unchanged, in seconds, with a fixed result code. A
 * refused span keeps the picker open and shows a toast instead.
 */
package com.torrelia.care.viewer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The alarm and recording time picker: how it reads a span in seconds and which spans it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AlarmTimeRulesTest {

    /**
     * Builds the picker as a caller would, passing the start and end seconds and the cross-day
     * flag; the theme is set on the application first so the screen can inflate.
     */
    private AlarmTimePickerActivity open(int start, int end, boolean crossDay) {
        RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmTimePickerActivity.class)
                .putExtra("startTime", start).putExtra("endTime", end).putExtra("weekFlag", 127)
                .putExtra("isCrossDay", crossDay).putExtra("CrossDayMode", true);
        return Robolectric.buildActivity(AlarmTimePickerActivity.class, intent).setup().get();
    }

    /** The app's toasts carry their text in their own view. */
    private static String latestToast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        return text.getText().toString();
    }

    @Test
    public void spansWithinADayAndAcrossMidnight() {
        // Seconds are shown as hours and minutes; the last second of the day is 23:59.
        AlarmTimePickerActivity picker = open(5430, 86400, false);
        assertEquals("01:30", ((TextView) picker.findViewById(R.id.begin_time_text)).getText().toString());
        assertEquals("23:59", ((TextView) picker.findViewById(R.id.end_time_text)).getText().toString());

        // Within a day the end must come after the start.
        picker = open(8 * 3600, 7 * 3600, false);
        picker.findViewById(R.id.right_btn).performClick();
        assertFalse(picker.isFinishing());
        assertEquals(picker.getString(R.string.client_alarm_time_end_less_than_start), latestToast());

        // Across midnight the span must stay under 24 hours.
        picker = open(8 * 3600, 8 * 3600, true);
        picker.findViewById(R.id.right_btn).performClick();
        assertFalse(picker.isFinishing());
        assertEquals(picker.getString(R.string.client_alarm_time_less_than_24_hours), latestToast());

        // A valid span goes back in seconds with the picker's result code.
        picker = open(22 * 3600, 6 * 3600 + 30 * 60, true);
        picker.findViewById(R.id.right_btn).performClick();
        assertTrue(picker.isFinishing());
        // 1001 is the picker's result code, and the intent carries back exactly the seconds it was
        // given.
        assertEquals(1001, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(22 * 3600, result.getIntExtra("startTime", -1));
        assertEquals(6 * 3600 + 30 * 60, result.getIntExtra("endTime", -1));
        assertTrue(result.getBooleanExtra("isCrossDay", false));
    }
}
