/*
 * Takes a snapshot of the phone's current Wi-Fi connection. invoke(Context) queries WifiManager
 * and ConnectivityManager, fills in the connection state, gateway IP, band and SSID, and returns
 * the same object so the call can be chained. The SSID is tried from three sources in turn: the
 * connection info, the Wi-Fi NetworkInfo extra info, then the configured network with the matching
 * id. Quotes are stripped from the SSID, and its getter and the gateway getter return "" instead
 * of null.
 */
package com.evlevio.smarthome.viewer.api.impl.activor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.internal.util.NetUtil;

import java.util.Iterator;
import java.util.List;

import app.model.defaults.SdkLogger;

/**
 * @Description 获取当前WiFi信息
 */

public class CurrentWiFiInfo {
    private final String TAG = CurrentWiFiInfo.class.getSimpleName();

    private String ssid; //WIFI名

    private String gateIp; //网关IP

    /**
     * Returns "" when invoke never set a gateway or it came back empty, so callers never receive
     * null.
     */
    public String getGateIp() {
        if (TextUtils.isEmpty(gateIp)) {
            return "";
        }
        return gateIp;
    }

    private boolean isConnected;

    public boolean isConnected() {
        return isConnected;
    }

    public String getSsid() {
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        return ssid;
    }

    private boolean is5GHz = false;

    public boolean isIs5GHz() {
        return is5GHz;
    }

    /**
     * A null context returns the object unchanged, leaving it not connected and not 5 GHz, with
     * empty getters. Any exception inside the try is logged and the partly filled object is still
     * returned, and fields assigned before the failure keep their values.
     */
    public CurrentWiFiInfo invoke(Context context) {
        if (null == context) return this;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (wifiManager == null || connectivityManager == null) {
                return this;
            }

            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            isConnected = wifiNetworkInfo.isConnected();
            // The DHCP gateway arrives as an int and goes through NetUtil.intToIp to produce the
            // string that getGateIp returns.
            gateIp = NetUtil.intToIp(wifiManager.getDhcpInfo().gateway);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // True only when the frequency falls in 4901–5899 MHz. For example, 5180 gives "2" and
            // so true, 2437 gives "1" and so false, and an out-of-range value such as 0 also gives
            // false.
            is5GHz = is24GOr5GHz(wifiInfo.getFrequency()).equals("2");
            ssid = wifiInfo.getSSID();
            SdkLogger.instance.infoWithTag(TAG, "wifiInfo:" + wifiInfo.toString() + ",ssid:" + ssid);
            SdkLogger.instance.infoWithTag(TAG, "dhcp - " + wifiManager.getDhcpInfo().toString());
            // An empty SSID or the literal "<unknown ssid>" falls back to the extra info of the
            // Wi-Fi NetworkInfo.
            if (TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) {
                ssid = wifiNetworkInfo.getExtraInfo();
            }

            // As a last resort, the configured network whose networkId equals the current
            // connection's id supplies the SSID, and the first match wins.
            if (TextUtils.isEmpty(ssid)) {
                List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
                if (wifiConfigurationList != null && wifiConfigurationList.size() > 0) {
                    final int currentNetworkId = wifiInfo.getNetworkId();
                    for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                        if (wifiConfiguration.networkId == currentNetworkId) {
                            ssid = wifiConfiguration.SSID;
                            break;
                        }
                    }
                }
            }

            // Every double quote is removed, so "\"Home\"" becomes Home, and a still-empty or null
            // SSID is normalised to "".
            if (!TextUtils.isEmpty(ssid)) {
                ssid = ssid.replace("\"", "");
            } else {
                ssid = "";
            }
        } catch (Exception e) {
            SdkLogger.instance.errorWithTag("currentWifiInfo", "e  = " + e.toString());
        }
        return this;
    }

    @Override
    public String toString() {
        return "isConnected:" + isConnected + ",ssid:" + ssid + ",gateIp:" + gateIp;
    }

    // "1" 表示2.4G频段，"2" 表示5G频段
    private String is24GOr5GHz(int f) {
        if (f >= 2401 && f <= 2499) {
            return "1";
        } else if (f >= 4901 && f <= 5899) {
            return "2";
        }
        return "无法判断";
    }
}
