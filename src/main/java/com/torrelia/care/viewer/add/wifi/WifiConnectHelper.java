/*
 * Connects the phone to a scanned network. SecurityType classifies the scan result.
 * findExistingConfig then looks for a saved entry with the same quoted SSID and security, and the
 * caller joins it with connectToConfiguredNetwork or falls back to connectToNewNetwork. Everything
 * is static over the deprecated WifiManager configuration calls, hence the suppression.
 */
package com.torrelia.care.viewer.add.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.evlevio.smarthome.viewer.api.addDevice.wifi.WifiAutoConnectManager.WifiCipherType;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.WifiUtils;

import java.util.List;

/**
 * Joins the phone to a scanned Wi-Fi network (the camera's hotspot during an AP add): reuses the
 * saved configuration of the network when there is one, or adds a new one.
 */
@SuppressWarnings("deprecation")
public final class WifiConnectHelper {

    private WifiConnectHelper() {
    }

    /**
     * The security of a network, from the capabilities of its scan result.
     */
    public static final class SecurityType {
        public static final String OPEN = "OPEN";
        public static final String WEP = "WEP";
        public static final String PSK = "PSK";
        public static final String EAP = "EAP";

        private SecurityType() {
        }

        public static String fromScanResult(ScanResult result) {
            // Null capabilities count as empty, which gives OPEN. The order of checks decides
            // mixed strings: "[WEP]" gives WEP first, "[WPA2-PSK-CCMP][WPA2-EAP-CCMP]" gives PSK,
            // and "[ESS]" alone gives OPEN.
            String caps = result.capabilities == null ? "" : result.capabilities;
            if (caps.contains("WEP")) {
                return WEP;
            } else if (caps.contains("PSK")) {
                return PSK;
            } else if (caps.contains("EAP")) {
                return EAP;
            }
            return OPEN;
        }

        /**
         * Reads a saved entry in the same order, PSK, then EAP or 802.1X, then WEP. The result is
         * comparable with fromScanResult's, and an entry with none of these and no first WEP key
         * is OPEN.
         */
        static String fromConfig(WifiConfiguration config) {
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                return PSK;
            } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                    || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                return EAP;
            }
            return config.wepKeys[0] != null ? WEP : OPEN;
        }
    }

    private static String quoted(String text) {
        // Saved configurations keep SSIDs in double quotes, so MyCam must become "MyCam" with
        // quotes before the compare.
        return "\"" + text + "\"";
    }

    /** The saved configuration of the scanned network with the given security, or null. */
    public static WifiConfiguration findExistingConfig(WifiManager wifiManager, ScanResult result, String security) {
        List<WifiConfiguration> configs;
        try {
            configs = wifiManager.getConfiguredNetworks();
        } catch (SecurityException e) {
            return null;
        }
        if (configs == null) {
            return null;
        }
        String ssid = quoted(result.SSID);
        for (WifiConfiguration config : configs) {
            // Both the SSID and the security must match, so a saved PSK entry with the same name
            // is not reused for an open network.
            if (ssid.equals(config.SSID) && security.equals(SecurityType.fromConfig(config))) {
                return config;
            }
        }
        return null;
    }

    /**
     * Adds the scanned network (with the password, when it has security) and switches to it.
     * numOpenNetworksKept is the system's limit of saved open networks, which the system itself
     * keeps.
     */
    public static boolean connectToNewNetwork(Context context, WifiManager wifiManager, ScanResult result,
                                              String password, int numOpenNetworksKept) {
        String security = SecurityType.fromScanResult(result);
        // Only PSK and WEP get their own cipher type; EAP and OPEN both fall to WIFICIPHER_NOPASS.
        WifiCipherType type = SecurityType.PSK.equals(security) ? WifiCipherType.WIFICIPHER_WPA
                : SecurityType.WEP.equals(security) ? WifiCipherType.WIFICIPHER_WEP : WifiCipherType.WIFICIPHER_NOPASS;
        int networkId = wifiManager.addNetwork(WifiUtils.newConfig(result.SSID, password, type));
        // addNetwork gives -1 on failure, and the && then skips enableNetwork. Passing true to
        // enableNetwork asks the system to disable the other networks so this one is chosen.
        return networkId != -1 && wifiManager.enableNetwork(networkId, true);
    }

    /** Switches to a saved network; reassociate asks to join it again even if already joined. */
    public static boolean connectToConfiguredNetwork(Context context, WifiManager wifiManager,
                                                     WifiConfiguration config, boolean reassociate) {
        if (!wifiManager.enableNetwork(config.networkId, true)) {
            return false;
        }
        // enableNetwork has to succeed first. After that, reassociate forces a fresh join, while
        // reconnect joins only when not already connected.
        return reassociate ? wifiManager.reassociate() : wifiManager.reconnect();
    }
}
