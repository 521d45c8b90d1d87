/*
 * Checks how MergeRecordHelper turns one day's recording pieces into timeline entries. The merged
 * list reaches the callback through the main looper, so the test sleeps and idles the looper until
 * the callback has run. It also checks the helper's date-shifting function on a single time.
 */
package com.evlevio.smarthome.viewer.ui.playback.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evlevio.smarthome.viewer.bean.config.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A day's recordings on the playback timeline: pieces merged. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTimeTest {

    private static RecordBean record(String start, String end) {
        RecordBean r = new RecordBean();
        r.setStartTime(start);
        r.setEndTime(end);
        return r;
    }

    @Test
    public void mergesTheDaysRecordings() throws Exception {
        // Worked through: 09:50–10:05 and 10:00–10:30 overlap and become one 09:50–10:30 entry of
        // 2400 s; the piece starting on the 30th is dropped; 23:30 running into the 2nd is cut at
        // 23:59:59 for 1799 s; entries come latest first.
        List<RecordBean> records = new ArrayList<>(Arrays.asList(
                record("2024-05-01 10:00:00", "2024-05-01 10:30:00"),
                record("2024-05-01 08:00:00", "2024-05-01 08:10:00"),
                record("2024-04-30 23:00:00", "2024-05-01 00:30:00"),
                record("2024-05-01 23:30:00", "2024-05-02 00:30:00"),
                record("2024-05-01 09:50:00", "2024-05-01 10:05:00")));
        List<String> merged = new ArrayList<>();
        MergeRecordHelper.INSTANCE.getMergeRecordObserver("2024-05-01", records, list -> {
            for (RecordBean r : list) {
                merged.add(r.getStartTime() + "-" + r.getEndTime().substring(11) + " " + r.getDuration());
            }
        });
        // Polls at most 100 times, 20 ms apart, idling the main looper each round until the merged
        // result has been delivered.
        for (int i = 0; i < 100 && merged.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("2024-05-01 23:30:00-23:59:59 1799", "2024-05-01 09:50:00-10:30:00 2400",
                "2024-05-01 08:00:00-08:10:00 600"), merged);
        // Despite its name, changeDateStrForward30 shifts the time here by five minutes earlier:
        // 10:00:00 becomes 09:55:00.
        assertEquals("2024-05-01 09:55:00", MergeRecordHelper.INSTANCE.changeDateStrForward30("2024-05-01 10:00:00"));
    }
}
