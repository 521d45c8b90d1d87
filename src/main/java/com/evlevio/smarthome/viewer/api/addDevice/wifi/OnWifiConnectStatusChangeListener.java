/*
 * onConnect is an empty hook while onStatusChange is abstract, so a subclass must handle the final
 * status. link calls onConnect just before it reports the success status.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

/**
 * Progress of joining a Wi-Fi network with WifiUtils.link: connected (with the network's
 * details), and the status: WifiUtils.STATUS_CONNECTED, STATUS_FAILED or STATUS_CONFIG_FAILED.
 */
public abstract class OnWifiConnectStatusChangeListener {

    public void onConnect(WifiInfo wifiInfo) {
    }

    public abstract void onStatusChange(boolean isSuccess, int status);
}
