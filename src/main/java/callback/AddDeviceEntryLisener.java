/*
 * Implemented by the popup's host, which gets one call for each row tapped.
 */
package callback;

/**
 * The rows of the add-device popup: add a device, scan a device's QR code, connect through the
 * device's own hotspot (AP direct).
 */
public interface AddDeviceEntryLisener {
    void onAddDeviceClick();

    void onAddDeviceTextClick();

    void onMineZaConnectClick();
}
