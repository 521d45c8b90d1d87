/*
 * Writes a small file into the local picture folder, then opens the local album and taps its
 * local-pictures row. The list screen is built from the intent that row started. The list fills
 * asynchronously, so the test waits for the adapter to hold exactly one row before it checks that
 * the empty-state view is gone.
 */
package com.torrelia.care.viewer.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.common.StorageUtil;

/** The album's Local pictures lists a snapshot where live video saved it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LocalAlbumActivityTest {

    @Test
    public void localPicturesListsASnapshot() throws IOException {
        // Robolectric reports the external storage state through ShadowEnvironment; it is set to
        // mounted before the picture folder is resolved and the album opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SdkTestSupport.startSignedIn(new ArrayList<>());
        // where live video's snapshot goes (LiveVideoHelper.capturePhoto)
        File picture = new File(StorageUtil.getStorageDir("Care/app_cache/local/picture"), "20261214101500.jpg");
        // The file holds three bytes rather than a real image, so the check relies only on the
        // file being listed, not on it decoding.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }

        // Built with no intent extras; the album needs no device to list local files.
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class).setup().get();
        album.findViewById(R.id.relayout_time_loacal_pic).performClick();
        Intent intent = shadowOf(album).getNextStartedActivity();
        VideoListActivity pictures = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        ListView rows = pictures.findViewById(R.id.locallist_listview);
        // waitFor polls until the adapter exists and counts one row; exactly one means only the
        // file written above is listed.
        SdkTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals(View.GONE, pictures.findViewById(R.id.no_video_rl).getVisibility());
    }
}
