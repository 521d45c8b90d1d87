/*
 * Declares preset management for pan/tilt cameras: adding, renaming, updating and deleting
 * presets, fetching their pictures, moving the camera to a preset, setting the watched position
 * and querying device support. Most results come back through callbacks. The support checks,
 * getPresetList and the connect mode return at once.
 */
package com.evlevio.smarthome.viewer.api.preset;

import android.content.Context;
import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

import java.util.List;

/**
 * Preset positions of a pan/tilt camera: the points kept on the device, with their pictures kept
 * locally and in the cloud. Handed out by ZJViewerSdk.getPresetInstance and the "preset_service".
 */
public interface PresetManager {

    void deletePreset(String deviceId, int presetId, boolean isWatched, IResultCallback callback);

    /**
     * Takes a new name and picture id for an existing preset id in one call.
     */
    void updataPreset(String deviceId, int presetId, String presetNewName, String picID, IResultCallback callback);

    void setPresetName(String deviceId, int presetId, String presetName, IResultCallback callback);

    void downloadPresetImage(String deviceId, String fileID, IImageLocalCallback callback);

    /**
     * The longer add form also takes pointZ, whether the preset is watched, and watchedPollTime;
     * the short form leaves those out.
     */
    void addOnePreset(String deviceId, int presetId, String presetName, Bitmap bitmap, double pointZ,
            boolean isWatched, int watchedPollTime, IAddPresetCallback callback);

    void addOnePreset(String deviceId, int presetId, String presetName, Bitmap bitmap, IAddPresetCallback callback);

    void setConnectMode(NetWorkTypeEnum netWorkTypeEnum);

    /**
     * How the phone reaches the device (AP mode skips the cloud); null until set.
     */
    NetWorkTypeEnum getConnectMode();

    boolean isSupportPreset(String deviceId);

    boolean isSupportIntelligentCruise(String deviceId);

    boolean isSupportWatchPresetPos(String deviceId);

    /**
     * Watched-position calls take a Context besides the device and preset ids.
     */
    void setWatchedPtz(Context context, String deviceId, int presetId, int watchPollTime, IResultCallback resultCallback);

    void deleteWatchedPtz(Context context, String deviceId, int presetId, IResultCallback resultCallback);

    void ctrlPtzToPresetPoint(String deviceId, int presetId, IResultCallback callback);

    List<PresetBean> getPresetList(String deviceId);

    /**
     * Result of adding a preset: the preset as the device stored it.
     */
    interface IAddPresetCallback extends IBaseCallback {
        void onSuccess(PresetBean presetBean);
    }
}
