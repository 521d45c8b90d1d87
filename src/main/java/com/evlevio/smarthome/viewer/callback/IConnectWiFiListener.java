/*
 * Listener told which device, identified together with its license string, connected to WiFi.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IConnectWiFiListener extends IBaseListener {
    void onConnectWiFi(String deviceId, String license);
}
