/*
 * Callback for a WiFi connection that carries no data and no error code on either outcome.
 */
package com.evlevio.smarthome.viewer.callback;

public interface WifiConnectCallback {
    void onSuccess();
    void onFail();
}
