/*
 * The listener receives one of four outcomes. The two already-added cases pass the device id
 * together with the account that holds it.
 */
package callback;

/**
 * Follows adding a device: added, already added by this account or by another one, or failed.
 */
public interface AddDeviceCallback {
    void addDeviceSuccess(String deviceId);

    void onAddedByOther(String deviceId, String account);

    void onAddedBySelf(String deviceId, String account);

    void onError(int errorCode);
}
