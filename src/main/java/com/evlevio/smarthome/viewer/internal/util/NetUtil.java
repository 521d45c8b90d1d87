/*
 * getNetType sorts the active connection into the SDK's numeric codes, and intToIp formats an int
 * IPv4 address as text.
 */
package com.evlevio.smarthome.viewer.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network helpers of the SDK.
 */
public class NetUtil {

    /**
     * The active network: 1 Wi-Fi, 0 mobile, 2 none; -1 when it can't be read yet (the caller
     * retries).
     */
    public static int getNetType(Context context) {
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and one that is not yet connected both count as none (2).
        if (info == null || !info.isConnected()) {
            return 2;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 0;
        }
        // Any other transport, such as Ethernet, is also reported as 2, the same as no network.
        return 2;
    }

    /**
     * An IPv4 address held little-endian in an int (as WifiManager gives it) as dotted text.
     */
    public static String intToIp(int ip) {
        // Lowest byte first, so 0x0100A8C0 gives 192.168.0.1. Masking each shift with 0xFF drops
        // the sign bits that >> copies in when the top octet is 128 or more.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
