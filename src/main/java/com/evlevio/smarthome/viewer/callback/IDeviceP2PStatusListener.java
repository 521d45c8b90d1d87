/*
 * Listener for a device's P2P link: whether it is connected, plus the NAT type seen locally and
 * the one on the device.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.NatTypeEnum;

public interface IDeviceP2PStatusListener extends IBaseListener {
    void onP2PStatus(String deviceId, boolean connected, NatTypeEnum localNat, NatTypeEnum deviceNat);
}
