/*
 * Results arrive through the IQRActivatorListener set in the builder; none of these methods
 * returns anything.
 */
package com.evlevio.smarthome.viewer.api.activator;

/**
 * Adds a device by a QR code that the camera scans: createQRCode hands the code to the listener,
 * startConfig waits for the device to bind, stopConfig gives up.
 */
public interface IZJQRActivator {

    void createQRCode();

    void startConfig();

    void stopConfig();
}
