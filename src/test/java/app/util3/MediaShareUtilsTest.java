/*
 * Starts an APK download with MediaShareUtils.downloadApk under Robolectric. It then checks that
 * the DownloadManager request it queued writes to the file named apkFileName in the app cache's
 * download folder.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.device3.AppCacheDir;

/** The app update is downloaded where installApk opens it. */
@RunWith(RobolectricTestRunner.class)
public class MediaShareUtilsTest {

    @Test
    public void apkIsDownloadedWhereItIsInstalledFrom() {
        Context app = RuntimeEnvironment.getApplication();
        // downloadApk returns the DownloadManager id that the shadow later uses to find the queued
        // request.
        long id = MediaShareUtils.downloadApk(app, "https://example.com/app.apk");
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Rebuilds the expected file from AppCacheDir.getRootDir and the same relative path that
        // installApk reads from.
        File apk = new File(AppCacheDir.getRootDir(app, "Care"), "Care/app_cache/downLoad/apk/" + MediaShareUtils.apkFileName);
        // The DownloadManager shadow finds the request by id, then the request's own shadow
        // exposes its destination Uri.
        assertEquals(apk.getAbsolutePath(), shadowOf(shadowOf(dm).getRequest(id)).getDestination().getPath());
    }
}
