/*
 * Listener with separate NAT type reports for this side and for a given device.
 */
package com.evlevio.smarthome.viewer.callback;

public interface INatTypeListener extends IBaseListener {
    void onLocalNatTypeListener(int natType);
    void onDeviceNatTypeListener(String deviceId, int natType);
}
