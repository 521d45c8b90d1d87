/*
 * A write either succeeds or times out; no other kind of failure is reported.
 */
package com.evlevio.smarthome.viewer.api.addDevice.bluetooth;

/**
 * Result of writing one message to a device over Bluetooth.
 */
public interface OnBleWriteListener {

    void onSuccess();

    void onTimeout();
}
