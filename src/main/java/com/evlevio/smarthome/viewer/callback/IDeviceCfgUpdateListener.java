/*
 * Listener told that one configuration item of a device changed, given as a DeviceCfgItemEnum:
 * CAMERA or CHARGE.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;

public interface IDeviceCfgUpdateListener extends IBaseListener {
    void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum cfgItem);
}
