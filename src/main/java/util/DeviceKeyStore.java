/*
 * A single instance, made lazily under the class lock. keyOf only builds a name, for example "abc"
 * gives "device_pwd_abc"; nothing here stores or reads a password.
 */
package util;

import android.content.Context;

/**
 * Names the key under which a device's password is kept on the phone.
 */
public final class DeviceKeyStore {
    private static DeviceKeyStore store;

    private DeviceKeyStore() {
    }

    public static synchronized DeviceKeyStore getStore(Context context) {
        if (store == null) {
            store = new DeviceKeyStore();
        }
        return store;
    }

    public String keyOf(String deviceId) {
        return "device_pwd_" + deviceId;
    }
}
