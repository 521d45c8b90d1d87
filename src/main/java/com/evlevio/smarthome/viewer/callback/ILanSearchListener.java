/*
 * Listener called for each result of a LAN search, with the device's license, id, IP address, OS
 * type and device type.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;

public interface ILanSearchListener extends IBaseListener {
    void onLanSearchResult(String license, String deviceId, String deviceIp, OSTypeEnum osType, DeviceTypeEnum deviceType);
}
