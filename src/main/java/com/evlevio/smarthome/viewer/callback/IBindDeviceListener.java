/*
 * Listener for a bind attempt's result, carrying the bind code, owner, device and an int error
 * code together.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IBindDeviceListener extends IBaseListener {
    void onBindDeviceResult(String bindCode, String ownerId, String deviceId, int errorCode);
}
