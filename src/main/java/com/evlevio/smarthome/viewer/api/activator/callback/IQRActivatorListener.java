/*
 * Adds one step ahead of the general add events: the QR code text.
 */
package com.evlevio.smarthome.viewer.api.activator.callback;

/**
 * Adding a device by QR code: the code to show the camera comes first.
 */
public interface IQRActivatorListener extends IActivatorListener {

    void onQRCodeSuccess(String qrCode);
}
