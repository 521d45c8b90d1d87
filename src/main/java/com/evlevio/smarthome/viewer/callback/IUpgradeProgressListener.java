/*
 * Listener reporting a device upgrade's status and its progress as an int percent.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;

public interface IUpgradeProgressListener extends IBaseListener {
    void onUpgrateProgress(String deviceId, UpdateStatusEnum status, int percent);
}
