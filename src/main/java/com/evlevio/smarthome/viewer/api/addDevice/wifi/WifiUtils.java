package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

/**
 * Phone Wi-Fi switch used before adding a device.
 */
public class WifiUtils {

    /**
     * Turns Wi-Fi on or off where the system lets an app do it (before Android 10); from Android 10
     * on only the user can, so the callback (which opens the Wi-Fi settings) is where that happens.
     * The callback runs after the attempt either way.
     */
    public static void setWifiEnabled(Context context, boolean enabled, Runnable callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wifiManager.setWifiEnabled(enabled);
            }
        }
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Done with the helper; setWifiEnabled keeps nothing open between calls, so nothing is left to
     * release.
     */
    public void close() {
    }
}
