/*
 * A utility with one static helper. It calls BluetoothGatt's hidden refresh method by reflection
 * and returns false, instead of throwing, when the connection is null or the call fails.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

import app.model.defaults.SdkLogger;

/**
 * Bluetooth helpers that reach hidden framework methods.
 */
public class ClsUtils {
    private static final String TAG = "ClsUtils";

    /**
     * Clears the services the system cached for the device behind this connection (the hidden
     * BluetoothGatt.refresh()), so the next connection discovers them afresh.
     */
    public static boolean refreshDeviceCache(BluetoothGatt gatt) {
        // A null connection has no cache to clear, so failure is reported.
        if (gatt == null) {
            return false;
        }
        try {
            // refresh is hidden from the public SDK, so it can only be reached by reflection; if
            // the lookup fails, the exception is caught below.
            Method refresh = gatt.getClass().getMethod("refresh");
            // Unboxing the result to boolean would throw NullPointerException on a null return,
            // and the catch below turns that into false.
            return (Boolean) refresh.invoke(gatt);
        } catch (Exception e) {
            SdkLogger.instance.errorWithTag(TAG, "refreshDeviceCache: " + e);
            return false;
        }
    }
}
