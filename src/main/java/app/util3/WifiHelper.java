/*
 * Wraps the system WifiManager, looked up once from the application context, and returns what the
 * most recent scan found without starting a new scan.
 */
package app.util3;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Wi-Fi networks the phone's last scan found.
 */
public class WifiHelper {
    private final WifiManager wifiManager;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The last scan's networks; empty when Wi-Fi is off or the scan cannot be read. */
    public List<ScanResult> getScanResults() {
        // A device without the Wi-Fi service still gets an empty list rather than an exception.
        if (wifiManager == null) {
            return new ArrayList<>();
        }
        try {
            List<ScanResult> results = wifiManager.getScanResults();
            return results != null ? results : new ArrayList<>();
        } catch (SecurityException e) {
            return new ArrayList<>();
        }
    }
}
