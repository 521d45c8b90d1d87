/*
 * Every event carries the status code reported for the connection, and a failure also carries a
 * message.
 */
package com.evlevio.smarthome.viewer.api.addDevice.bluetooth;

/**
 * GATT connection to a device being added over Bluetooth.
 */
public interface OnBleConnectListener {

    void onConnectSuccess(int status);

    void onConnectFailure(String msg, int status);

    void onDisConnectSuccess(int status);
}
