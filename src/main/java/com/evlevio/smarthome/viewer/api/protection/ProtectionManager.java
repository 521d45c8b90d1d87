/*
 * Declares how the protection modes of a device are read and changed. The mode settings and the
 * current mode are read at once. Saving settings and switching modes run as tasks that report to a
 * callback.
 */
package com.evlevio.smarthome.viewer.api.protection;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.OperateCallBack;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;

/**
 * Protection modes of a device (home, away, removal): what each mode arms, and which mode is on.
 * Handed out as the "protection_service".
 */
public interface ProtectionManager {

    /**
     * Null when the device has no protection settings yet.
     */
    ProtectionModeParam getProtectionModeParam(String deviceId);

    /**
     * Saves the whole settings object; the returned task tracks the request and the callback gets
     * its outcome.
     */
    ITask setProtectionModeParam(String deviceId, ProtectionModeParam param, IResultCallback callback);

    /**
     * The same, reporting through an OperateCallBack (success gets no result).
     */
    ITask setProtectionModeParam(String deviceId, ProtectionModeParam param, OperateCallBack callback);

    /**
     * The mode switched on last; HOME when the device never had one switched on.
     */
    ProtectionModeEnum getCurProtectionMode(String deviceId);

    /**
     * The outcome comes through the callback; the returned task tracks the request.
     */
    ITask switchProtectionMode(String deviceId, ProtectionModeEnum mode, IResultCallback callback);
}
