/*
 * Looks the network up by exact SSID in WifiManager's last scan results and maps its capabilities
 * string to one of four cipher types, which WifiUtils.newConfig uses to build the network's
 * settings. No new scan is started, so a network missing from the last scan reads as
 * WIFICIPHER_INVALID.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;

import java.util.List;

/**
 * The security of a Wi-Fi network, read from the phone's last scan, for joining it on Android 9
 * and older.
 */
public class WifiAutoConnectManager {

    public enum WifiCipherType {
        WIFICIPHER_NOPASS, WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_INVALID
    }

    /**
     * WIFICIPHER_INVALID when the network is not among the scan results.
     */
    public static WifiCipherType getCipherType(String ssid) {
        Context context = ApplicationProxy.getApplication();
        if (context == null || ssid == null) {
            return WifiCipherType.WIFICIPHER_INVALID;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results;
        try {
            // getScanResults can throw SecurityException when location access is missing; treating
            // that as no results makes the answer WIFICIPHER_INVALID.
            results = wifiManager == null ? null : wifiManager.getScanResults();
        } catch (SecurityException e) {
            results = null;
        }
        if (results == null) {
            return WifiCipherType.WIFICIPHER_INVALID;
        }
        for (ScanResult result : results) {
            // An exact, case-sensitive match; ScanResult.SSID holds the name without the quotes
            // that WifiInfo.getSSID adds.
            if (!ssid.equals(result.SSID)) {
                continue;
            }
            // A null capabilities string becomes empty, so such a network falls through to open.
            String capabilities = result.capabilities == null ? "" : result.capabilities;
            // Checked before WEP. A string such as [WPA2-PSK-CCMP][RSN-PSK-CCMP] matches here, so
            // WPA, WPA2 (RSN) and WPA3 (SAE) all take the pre-shared-key path.
            if (capabilities.contains("WPA") || capabilities.contains("RSN") || capabilities.contains("SAE")) {
                return WifiCipherType.WIFICIPHER_WPA;
            }
            if (capabilities.contains("WEP")) {
                return WifiCipherType.WIFICIPHER_WEP;
            }
            // A matched network with none of these markers counts as open; only the first matching
            // scan result is used.
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        return WifiCipherType.WIFICIPHER_INVALID;
    }
}
