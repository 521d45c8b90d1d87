/*
 * Tests the timeline screen's event list for a device with one cloud alarm raised earlier today
 * through ShadowNativeMedia. A shared helper signs in, adds the device and raises the ten-second
 * event. It then opens TimerLineActivity with the extras that live video's playback passes and
 * opens the event list menu. One test taps the alarm and checks that the shown clock falls inside
 * its window and that the no-video panel is hidden. The other confirms an empty filter twice and
 * checks that the alarm is still listed.
 */
package com.torrelia.framwork.timeLine;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.torrelia.framwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The alarm picked in the timeline's event list is played from its time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimerLineActivityTest {
    /**
     * The device that owns the cloud event and is passed as the "deviceId" extra.
     */
    private static final String DEVICE = "0400000100000031";

    /**
     * Opens the timeline as live video's Play back does, on a camera with an alarm raised at the
     * given time, and shows its event list.
     */
    private static TimerLineActivity openEventListWithAnAlarm(long raised) {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // The event's start and end are given as local-time strings in this pattern; Locale.US
        // keeps the digits ASCII.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The end is set 10,000 ms after the start; for example, an alarm raised at 09:55:00 ends
        // at 09:55:10.
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, time.format(new Date(raised)))
                .setEndTime(time.format(new Date(raised + 10_000L)));

        // as live video's Play back opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerLineActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("from_live_video", false)
                .putExtra("time_line_mode", 1003).putExtra("isfisheyecamera", false);
        TimerLineActivity screen = Robolectric.buildActivity(TimerLineActivity.class, intent).setup().visible().get();
        // The screen loads its data after setup, so the menu is tapped only once it has had time
        // to do so.
        idle(3);
        screen.findViewById(R.id.timeline_menu).performClick();
        idle(1);
        return screen;
    }

    @Test
    public void alarmPickedInTheEventListPlays() {
        // The camera's card holds an alarm's ten-second clip from five minutes ago (at midnight, early in the day).
        long raised = SdkTestSupport.earlierToday(300_000L);
        TimerLineActivity screen = openEventListWithAnAlarm(raised);
        RecyclerView events = screen.findViewById(R.id.event_recyclerView);
        // The alarm is the only event, so the first row is that alarm.
        events.getChildAt(0).findViewById(R.id.item_view).performClick();
        idle(2);

        String shown = ((TextView) screen.findViewById(R.id.current_time_tv)).getText().toString();
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // HH:mm:ss strings are zero-padded and fixed-width, so comparing them as strings matches
        // time order within a day. For example, an alarm raised at 09:55:00 accepts any value from
        // 09:55:00 to 09:55:10; on failure, the message is the shown text.
        assertTrue(shown, shown.compareTo(clock.format(new Date(raised))) >= 0
                && shown.compareTo(clock.format(new Date(raised + 10_000L))) <= 0);
        // isShown is false if the view or any of its ancestors is not visible.
        assertFalse(screen.findViewById(R.id.no_video_rl).isShown());
    }

    /** The event list keeps the alarm when its filter is opened and confirmed, twice, with no type picked. */
    @Test
    public void eventListKeepsTheAlarmAfterConfirmingTheFilter() {
        TimerLineActivity screen = openEventListWithAnAlarm(SdkTestSupport.earlierToday(300_000L));
        // Each round opens the filter and confirms with no type picked; a second round checks that
        // confirming again does not drop the event.
        for (int i = 0; i < 2; i++) {
            screen.findViewById(R.id.event_filter_menu).performClick();
            idle(1);
            screen.findViewById(R.id.filter_confirm_btn).performClick();
            idle(1);
        }
        RecyclerView events = screen.findViewById(R.id.event_recyclerView);
        // Exactly one item: the alarm remains and nothing is duplicated.
        assertEquals(1, events.getAdapter().getItemCount());
    }
}
