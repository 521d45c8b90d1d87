/*
 * Singleton implementation of ProtectionManager over the native core. Reads fetch a
 * ProtectionParamInternal from NativeDevice: the settings are parsed from its scene-mode JSON with
 * Gson, and the current mode is mapped from its int. Writes serialize the settings to JSON, or
 * take the mode's int, and send it with NativeCommand inside a new BaseTask. The OperateCallBack
 * form adapts to the IResultCallback form.
 */
package com.evlevio.smarthome.viewer.api.protection;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.OperateCallBack;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal;
import com.google.gson.Gson;

/**
 * The mode settings travel to and from the native core as JSON of ProtectionModeParam.
 */
public class ProtectionManagerImpl implements ProtectionManager {
    private static final String TAG = "ProtectionManager";
    /**
     * One Gson shared by reads and writes, so both use the same mapping of ProtectionModeParam.
     */
    private final Gson gson = new Gson();

    /**
     * Holder class: the instance is created on the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class SingleFactory {
        private static final ProtectionManagerImpl instance = new ProtectionManagerImpl();
    }

    public static synchronized ProtectionManagerImpl getInstance() {
        return SingleFactory.instance;
    }

    private ProtectionManagerImpl() {
    }

    @Override
    public ProtectionModeParam getProtectionModeParam(String deviceId) {
        ProtectionParamInternal internal = NativeDevice.getInstance().getProtectionParam(deviceId);
        // A missing record and an empty JSON string both mean no settings and give null.
        if (internal == null || TextUtils.isEmpty(internal.getSceneModeParam())) {
            return null;
        }
        try {
            return gson.fromJson(internal.getSceneModeParam(), ProtectionModeParam.class);
        } catch (Exception e) {
            ZJLog.e(TAG, "getProtectionModeParam parse error: " + e);
            return null;
        }
    }

    @Override
    public ITask setProtectionModeParam(final String deviceId, ProtectionModeParam param, IResultCallback callback) {
        // Serialized before the task starts, so later changes to param do not alter what is sent.
        final String json = gson.toJson(param);
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance().setSceneModeParam(deviceId, json), callback);
        return task;
    }

    @Override
    public ITask setProtectionModeParam(String deviceId, ProtectionModeParam param, final OperateCallBack callback) {
        return setProtectionModeParam(deviceId, param, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.success(null);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (callback != null) {
                    callback.fail(errorCode);
                }
            }
        });
    }

    @Override
    public ProtectionModeEnum getCurProtectionMode(String deviceId) {
        ProtectionParamInternal internal = NativeDevice.getInstance().getProtectionParam(deviceId);
        // With no record, HOME is reported; otherwise the stored int is mapped by valueOfInt.
        return internal == null ? ProtectionModeEnum.HOME : ProtectionModeEnum.valueOfInt(internal.getCurMode());
    }

    @Override
    public ITask switchProtectionMode(final String deviceId, final ProtectionModeEnum mode, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // Only the mode's int value goes to the native command.
        task.startRequest(() -> NativeCommand.getInstance().setCurProtectionMode(deviceId, mode.intValue()), callback);
        return task;
    }
}
