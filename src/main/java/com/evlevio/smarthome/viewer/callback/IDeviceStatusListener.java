/*
 * Listener told when a device in a group changes status, given as a DeviceStatusEnum value such as
 * OFFLINE or SLEEP.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;

public interface IDeviceStatusListener extends IBaseListener {
    void onDeviceStatusChange(String groupId, String deviceId, DeviceStatusEnum deviceStatus);
}
