/*
 * Reports a LAN search result for a QR-configured older device, with its request number and an
 * error.
 */
package com.evlevio.smarthome.viewer.old.callback;

/**
 * An older device found on the LAN after it was set up by QR code.
 */
public interface IQRDeviceListener {

    void onSearchQRDevice(int reqMagicNum, String deviceId, String groupId, int error);
}
