/*
 * Drives the send-log screen: it builds the list rows, starts log collectors for chosen devices,
 * passes their results on, and zips and sends the collected logs. buildLogList puts an app-log
 * header row first and then one row per eligible device. startDownload makes this object each
 * collector's callback and keeps the collector in selectedTasks, which deleteDeviceLog cancels
 * from and zipLogs uploads from. An outer callback has to be set through setCallback before
 * downloads start, because both failure and success reports go on to it.
 */
package app.sendlog2;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.hm.base.R;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel;

import app.callback.DownLoadCallBack;
import app.common.ToastUtil;
import app.device2.DeviceListManager;
import app.device3.AppCacheDir;
import app.util3.LogExporter;
import device.log.DeviceLogCollector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @description：日志录制页面viewModel
 */
public class SendLogViewModel extends AndroidViewModel implements DownLoadCallBack {

    /**
     * Rows for the adapter; buildLogList appends here without clearing, so a second call adds a
     * second header and repeats the device rows.
     */
    public List<SendLogListModel> logList = new ArrayList<>();

    /**
     * 所有待下载设备任务
     */
    public List<DeviceLogCollector> selectedTasks = new ArrayList<>();
    public Application application;
    /**
     * Source of the sorted device list read by buildLogList.
     */
    public DeviceListManager deviceRepository;
    // 创建固定大小为3的线程池（同时最多执行3个任务）
    public final ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * The repository is a constructor argument, so this model has to be created by a factory that
     * supplies it.
     */
    public SendLogViewModel(@NonNull Application application, DeviceListManager deviceRepository) {
        super(application);
        this.application = application;
        this.deviceRepository = deviceRepository;
    }

    /**
     *  删除下载过的设备
     * @param deviceId 设备id
     */
    public void deleteDeviceLog(String deviceId) {
        // An empty id skips the task lookup, but the folder deletion below still runs.
        if (!TextUtils.isEmpty(deviceId)) {
            // This collector only serves as a probe: indexOf compares by equals, so the queued
            // collector is found only if equality matches collectors for the same device, and the
            // found one is then cancelled and dropped.
            DeviceLogCollector deviceLogCollector = new DeviceLogCollector(application, deviceId);
            int i = selectedTasks.indexOf(deviceLogCollector);
            if (i != -1) {
                deviceLogCollector = selectedTasks.get(i);
                deviceLogCollector.cancelCollect();
                selectedTasks.remove(deviceLogCollector);
            }
        }
        // With an empty id the path ends at the deviceLog folder itself, so that whole folder is
        // removed.
        String filePath = AppCacheDir.getDir(application) + "/log/deviceLog/" + deviceId;
        File deviceLog = new File(filePath);
        if (deviceLog.exists()) {
            deleteRecursively(deviceLog);
        }
    }

    /**
     * 递归删除文件或文件夹
     *
     * @param file 要删除的文件或文件夹
     */
    public final void deleteRecursively(File file) {
        // Children are removed first because File.delete does not remove a directory that still
        // has entries; delete results are not checked, so an item that cannot be deleted simply
        // stays.
        if (file.isDirectory()) {
            // 如果是文件夹，递归删除里面的所有内容
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
            // 删除完文件夹中的所有内容后，删除文件夹本身
            file.delete();
        } else {
            // 如果是文件，直接删除
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 删除目录下非.log结尾的文件
     *
     * @param path 目录路径
     */
    public void deleteNonLogFiles(String path) {
        // 获取目录下的所有文件和文件夹
        File dir = new File(path);

        // 确保目录存在
        if (dir.exists()) {
            // 遍历目录下的文件和文件夹
            for (File file : dir.listFiles()) {
                if (file.isDirectory()) {
                    // 如果是目录，并且是空目录，则删除该目录
                    if (file.listFiles().length == 0) {
                        // Emptiness is judged before recursing, so a directory that the recursive
                        // call below empties stays until a later call.
                        file.delete();
                    } else {
                        deleteNonLogFiles(file.getAbsolutePath());
                    }
                } else if (file.isFile()) {
                    // 如果是文件并且不以.log结尾，则删除该文件
                    if (!file.getName().endsWith(".log")) {
                        // The suffix test is case-sensitive: app.log is kept, while app.txt and
                        // app.LOG are deleted.
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 下载设备日志
     */
    public void startDownload(String devId) {
        // A device that is not usable gets no collector; the failure goes straight to the outer
        // callback and a toast shows the offline warning.
        if (!DeviceManager.getInstance().isDeviceUsable(devId)) {
            callback.requestFail(devId);
            ToastUtil.showToast(application.getString(R.string.warnning_streamer_offline));
            return;
        }

        DeviceLogCollector deviceLogCollector = new DeviceLogCollector(application, devId);
        // Results reach this object first, and it forwards them to the outer callback.
        deviceLogCollector.setCallback(this);
        deviceLogCollector.collectLog(devId);
        // Keeping the collector lets deleteDeviceLog cancel it and zipLogs upload it later.
        selectedTasks.add(deviceLogCollector);
    }

    /**
     * 获取设置设备信息
     */
    public DeviceBean getDeviceInfo3(String devId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(devId).getDeviceInfo();
    }


    public List<SendLogListModel> buildLogList() {
        List<ListDeviceBean> devList = deviceRepository.getSortedDevices(false);
        // The first row, view type 0, stands for the app's own log.
        SendLogListModel logListModel = new SendLogListModel();
        logListModel.setName(application.getString(R.string.app_log));
        logListModel.setViewType(0);
        logList.add(logListModel);
        for (ListDeviceBean dev : devList) {
            boolean isShareDevice = DeviceManager.getInstance().isShareDevice(dev.getDeviceID());
            // A device gets a row only if its status flag is true, it is not shared, and its
            // abilities allow sending logs.
            if (dev.isDeviceStatus() && !isShareDevice && DeviceAbilityTools.INSTANCE.isSupportDeviceLogSend(dev.getDeviceID())) {
                SendLogListModel model = new SendLogListModel();
                model.setDeviceId(dev.getDeviceID());
                model.setUiDeviceID(String.format(application.getString(R.string.setting_device_id_label), model.getDeviceId()));
                if (TextUtils.isEmpty(dev.getDeviceName())) {
                    // The fallback name is written back into the device bean itself, not only into
                    // the row.
                    dev.setDeviceName(application.getResources().getString(R.string.default_new_device_name));
                }
                model.setName(dev.getDeviceName());
                model.setFirmwareVersion(String.format(application.getString(R.string.setting_device_version_label), getDeviceVersion2(dev.getDeviceID())));
                // View type 1 marks a device row.
                model.setViewType(1);
                logList.add(model);
            }
        }
        return logList;
    }

    /**
     * Each call asks the SDK for a new device instance and reads the version from its info.
     */
    public String getDeviceVersion2(String id) {
        DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(id).getDeviceInfo();
        return deviceInfo.getDeviceVersion();
    }

    /**
     * 获取设备操作系统
     *
     * @param id 设备ID
     * @return 操作系统
     */
    public OSTypeEnum getOsType2(String id) {
        DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(id).getDeviceInfo();
        return deviceInfo.getOsType();
    }

    /**
     * Reads the SDK version through getDeviceInfo3.
     */
    public final int getSdkVersion3(String devId) {
        DeviceBean deviceInfo = getDeviceInfo3(devId);
        return deviceInfo.getSdkVersion();
    }

    /**
     * 压缩文件
     */
    public final void zipLogs(boolean isSenAllFile) {
        String filePath;
        // true zips the whole log folder including its deviceLog subfolder; false zips only the
        // deviceLog subfolder.
        if (isSenAllFile) {
            filePath = AppCacheDir.getDir(application) + "/log";
        } else {
            filePath = AppCacheDir.getDir(application) + "/log/deviceLog/";
        }
        LogExporter logExporter = null;
        try {
            logExporter = LogExporter.getInstance(filePath);
            if (isSenAllFile) {
                logExporter.zipLogs("<zip-password>");
            } else {
                logExporter.zipDeviceLog("<zip-password>");
            }
            // The email step runs after zipping, and the collectors upload only after it returns.
            logExporter.sendLogEmail();
            for (DeviceLogCollector deviceLogCollector : selectedTasks) {
                deviceLogCollector.uploadLog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.d("SendLogViewModel", " e = " + e.getMessage());
        }
    }

    public void zipLogsAsync(boolean isSenAllFile) {
        // Runs on the shared pool of three threads, so at most three zip jobs run at once and
        // further ones wait in the pool's queue.
        executor.execute(() -> {
            zipLogs(isSenAllFile);

        });
    }

    /**
     * Outer listener for every forwarded result; startDownload also calls it directly for devices
     * that are not usable.
     */
    public DownLoadCallBack callback;

    public void setCallback(DownLoadCallBack callback) {
        this.callback = callback;
    }

    /**
     * 下载失败
     *
     * @param deviceId 设备ID
     */
    @Override
    public synchronized void requestFail(String deviceId) {
        // synchronized, so reports from several collectors are forwarded one at a time.
        callback.requestFail(deviceId);
        Log.e("sendLog", "downloadLog Faild");
    }

    /**
     * 下载成功
     *
     * @param deviceId 设备ID
     */
    @Override
    public synchronized void requestSuccess(String deviceId) {
        // Same forwarding as the failure path, under this object's lock.
        callback.requestSuccess(deviceId);
        Log.e("sendLog", "downloadLog Success");

    }
}
