/*
 * Wraps the SDK's old-device viewer as one shared listener for firmware version check, download
 * and install progress. The single instance registers itself with the viewer when built. Each
 * start method stores the caller's callback in a field and then asks the viewer to act. The
 * viewer's events come back through the three listener methods, are logged, and are forwarded to
 * whichever callback is stored. Only one callback per kind is held, so a later call replaces the
 * earlier one for every device, and receivers must filter events by device id.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;

public class OldDeviceUpgradeManager implements IUpdateListener {
    public final String TAG = OldDeviceUpgradeManager.class.getSimpleName();

    public static OldDeviceUpgradeManager instance;
    public CheckVersionCallback checkVersionCallback;
    public DownloadCallback downloadCallback;
    public UpdateCallback updateCallback;

    public interface CheckVersionCallback {
        void onCheckVersionResult(String did, int mode, String version, int size, int error);

    }

    public interface DownloadCallback {
        void onDownloadStatus(String did, int percentge, int error);
    }

    public interface UpdateCallback {
        void onUpdateStatus(String did, UpdateStatus status, int value, int error);
    }

    /**
     * Created lazily on the first call; synchronized so threads racing on that first call still
     * get one instance and one listener registration.
     */
    public static synchronized OldDeviceUpgradeManager getInstance() {
        if (instance == null)
            instance = new OldDeviceUpgradeManager();
        return instance;
    }

    public IZJViewerOld oldViewer;

    public OldDeviceUpgradeManager() {
        oldViewer = ZJViewerSdk.getInstance().getOldInstance();
        // Registering here ties the listener to the instance's lifetime; nothing in this class
        // removes it.
        oldViewer.addUpdateListener(this);
    }

    public void checkVersion(String did, CheckVersionCallback callback) {
        checkVersionCallback = callback;
        oldViewer.checkVersion(did);
    }

    public void startDownload(String did, DownloadCallback callback) {
        this.downloadCallback = callback;
        oldViewer.downVersion(did);
    }

    public void startUpdate(String did, UpdateCallback callback) {
        this.updateCallback = callback;
        oldViewer.updateVersion(did);
    }

    public void cancelDownload(String did) {
        oldViewer.cancelDownVersion(did);
    }


    @Override
    public void onCheckVersion(String did, OldUpdateModeEnum mode, String version, int size, int error) {
        ZJLog.i(TAG, "onCheckVersionNotice: deviceId:" + did + ",updateMode:" + mode + ",newVersion:" + version + ",packageSize:" + size
                + ",error:" + error);
        if (checkVersionCallback != null) {
            // The enum mode is turned into its int value for the callback.
            checkVersionCallback.onCheckVersionResult(did, mode.intValue(), version, size, error);
        }
    }

    @Override
    public void onDownloadStatus(String did, int value, int error) {
        ZJLog.i(TAG, "onDownloadVersionStatus: deviceId:" + did + ",percent:" + value + ",error:" + error);
        if (downloadCallback != null) {
            downloadCallback.onDownloadStatus(did, value, error);
        }
    }

    @Override
    public void onUpdateStatus(String did, UpdateStatus status, int value, int error) {
        ZJLog.i(TAG, "onUpdateVersionStatus: deviceId:" + did + ",status:" + status + ",value:" + value + ",error:" + error);
        if (updateCallback != null) {
            updateCallback.onUpdateStatus(did, status, value, error);
        }
    }

}
