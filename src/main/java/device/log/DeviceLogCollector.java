/*
 * Collects a device's log files into an app cache folder through the SDK and reports the result to
 * a DownLoadCallBack. collectLog first checks that the device is usable and supports log sending,
 * then hands off to collectDeviceLog. collectDeviceLog builds the per-device folder, starts the
 * SDK task and keeps it so cancelCollect can stop it. The callback must be set before collecting,
 * because each outcome is reported through it. Two collectors are equal when their device ids
 * match.
 */
package device.log;

import android.app.Application;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.R;

import app.common.ToastUtil;

import app.callback.DownLoadCallBack;

import java.io.File;

import app.device3.AppCacheDir;

public class DeviceLogCollector {

    public String logDir;

    public ITask collectTask;

    public String deviceId;

    public Application application;

    public DownLoadCallBack callback;

    public DeviceLogCollector(Application application, String deviceId) {
        this.application = application;
        this.deviceId = deviceId;
    }

    public void setCallback(DownLoadCallBack callback) {
        this.callback = callback;
    }

    public void cancelCollect() {
        if (collectTask != null) {
            collectTask.cancelRequest();
        }
    }


    /**
     * Uses the id passed in, not the field. An unusable device fails without a toast; a usable
     * device without log support fails and shows a toast.
     */
    public void collectLog(String deviceId) {
        int sdkVersion = getSdkVersion(deviceId);
        String dir = AppCacheDir.getCachePath(application);
        if (!DeviceManager.getInstance().isDeviceUsable(deviceId)) {
            DeviceAbilityTools.INSTANCE.isSupportDeviceLogSend(deviceId);
            callback.requestFail(deviceId);
        } else {
            if (DeviceAbilityTools.INSTANCE.isSupportDeviceLogSend(deviceId)) {
                collectDeviceLog(dir, deviceId);
            } else {
                callback.requestFail(deviceId);
                ToastUtil.showToast(application.getString(R.string.device_not_send_log));
            }
        }
    }

    public void uploadLog() {
        // Passes the folder set by the last collectDeviceLog; logDir is null until that has run.
        onLogReady(logDir, deviceId);
    }

    public final void onLogReady(String logPath, String deviceId) {

    }

    public final void collectDeviceLog(String dir, String deviceId) {
        // For example, cache path "/c" and id "d1" give "/c/log/deviceLog/d1".
        logDir = dir + "/log/deviceLog/" + deviceId;
        File file = new File(logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The returned task is kept so cancelCollect can cancel the request; the SDK result goes
        // straight to the callback.
        collectTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).collectLogFile(file.getAbsolutePath(), new IResultCallback() {
            @Override
            public void onSuccess() {
                callback.requestSuccess(deviceId);
            }

            @Override
            public void onError(int errorCode) {
                callback.requestFail(deviceId);
            }
        });
    }

    public DeviceBean getDeviceInfo(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
    }

    public final int getSdkVersion(String deviceId) {
        return getDeviceInfo(deviceId).getSdkVersion();
    }

    @Override
    public int hashCode() {
        // Hashes only the device id, which matches equals; a null device id throws here.
        return 17 * 31 + deviceId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceLogCollector)) {
            return false;
        }
        DeviceLogCollector compare = (DeviceLogCollector) obj;
        return deviceId.equals(compare.getDeviceId());
    }

    public String getDeviceId() {
        return deviceId;
    }
}
