/*
 * Extends AddDeviceCallback with one more step, the QR code text to display, which comes before
 * the add's outcome.
 */
package callback;

/**
 * Hears a QR-code add: the code to show is ready (onQRCodeSuccess), then the outcome of the add as
 * an AddDeviceCallback does.
 */
public interface QrAddCallback extends AddDeviceCallback {
    void onQRCodeSuccess(String qrCode);
}
