/*
 * Adds a camera, then has the native media shadow raise a ten-second event that started a minute
 * earlier today. The test opens the download screen with that stretch as its start and end, the
 * way the card's time line does. After the download finishes the screen shows success. Tapping
 * save must then write a non-empty MP4 named after the start time into the recorded-video
 * directory.
 */
package com.torrelia.care.viewer.timeLine;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.ShadowNativeMedia;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.CachePaths;
import app.common.StorageUtil;

/** A stretch picked on the card's time line is downloaded, then saved to the album's recorded videos. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadVideoByTimeActivityTest {
    private static final String DEVICE = "0400000100000021";

    @Test
    public void stretchOfTheTimeLineIsDownloadedAndSaved() {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        // The camera recorded an alarm's ten-second clip a minute ago (at midnight, early in the day).
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The same raised time is formatted for the event, for the screen's extras and for the
        // saved file's name, so all three agree.
        long raised = SdkTestSupport.earlierToday(60_000L);
        String start = time.format(new Date(raised));
        // The event's end is set ten seconds after its start, matching the stretch the screen is
        // asked to download.
        ShadowNativeMedia.raiseCloudEvent(DEVICE, 100001, start).setEndTime(time.format(new Date(raised + 10_000L)));

        // as the card's time line (CloudVideoFragment) asks for the stretch picked on it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadVideoByTimeActivity.class)
                .putExtra("deviceId", DEVICE).putExtra("startTime", start)
                .putExtra("endTime", time.format(new Date(raised + 10_000L)))
                .putExtra("cameraId", 0).putExtra("is_cloud_video", false);
        DownLoadVideoByTimeActivity screen = Robolectric.buildActivity(DownLoadVideoByTimeActivity.class, intent)
                .setup().get();
        // The download must have finished within this idle, because the status text is checked
        // straight afterwards.
        idle(2);

        TextView status = screen.findViewById(R.id.download_status_tv);
        assertEquals(screen.getString(R.string.download_successful), status.getText().toString());
        screen.findViewById(R.id.save_video_iv).performClick();
        // The file name is the start time in yyyyMMdd_HHmmss form plus .mp4; a start at 08:05:09
        // gives a name ending in _080509.mp4.
        File saved = new File(StorageUtil.getDirPath(CachePaths.recordDownloadDir),
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(raised)) + ".mp4");
        assertTrue(saved.length() > 0);
    }
}
