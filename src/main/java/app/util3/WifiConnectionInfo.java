/*
 * Captures the phone's current Wi-Fi connection in mutable fields filled by refresh(). refresh
 * first resets every field, so an early return or a partial read never leaves values from an
 * earlier call. The getters only return what the last refresh stored, while containsSsid refreshes
 * before it matches. The SSID loses its surrounding quotes, and the system's unknown-name
 * placeholder becomes empty. The DHCP gateway integer is turned into dotted form.
 */
package app.util3;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The Wi-Fi network the phone is joined to, read by refresh(): its SSID (without quotes), BSSID,
 * the gateway's address and whether it is connected.
 */
public class WifiConnectionInfo {
    /**
     * The text the system reports when the network's name is not available; it is stored as an
     * empty SSID.
     */
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private String ssid = "";
    private String bssid = "";
    private String gateway = "";
    private boolean connected;
    private boolean is5GHz;

    public WifiConnectionInfo refresh(Context context) {
        ssid = "";
        bssid = "";
        gateway = "";
        connected = false;
        is5GHz = false;
        if (context == null) {
            return this;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || !wm.isWifiEnabled()) {
            return this;
        }
        WifiInfo info = wm.getConnectionInfo();
        if (info != null) {
            String s = info.getSSID();
            // The length above 1 keeps a lone quote character from being cut to substring(1, 0).
            if (s != null && s.length() > 1 && s.startsWith("\"") && s.endsWith("\"")) {
                s = s.substring(1, s.length() - 1);
            }
            if (s != null && !UNKNOWN_SSID.equals(s)) {
                ssid = s;
            }
            bssid = info.getBSSID() == null ? "" : info.getBSSID();
            // A network id of -1 means no network is joined; a joined network whose name could not
            // be read also counts as not connected.
            connected = info.getNetworkId() != -1 && !TextUtils.isEmpty(ssid);
            // The 5 GHz band runs from 4900 to 5900 MHz.
            is5GHz = info.getFrequency() > 4900 && info.getFrequency() < 5900;
        }
        DhcpInfo dhcp = wm.getDhcpInfo();
        // A gateway of 0 means none is known, so the field stays empty.
        if (dhcp != null && dhcp.gateway != 0) {
            gateway = intToIp(dhcp.gateway);
        }
        return this;
    }

    private static String intToIp(int ip) {
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xFF, (ip >> 8) & 0xFF, (ip >> 16) & 0xFF, (ip >> 24) & 0xFF);
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getGateway() {
        return gateway;
    }

    public boolean is5GHz() {
        return is5GHz;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Whether the network joined now (read again) has the given SSID in its name. */
    public boolean containsSsid(Context context, String apSsid) {
        refresh(context);
        // A null or empty apSsid never matches. The test is a substring match, so "cam" matches
        // "cam_5G".
        return !TextUtils.isEmpty(apSsid) && ssid.contains(apSsid);
    }

    @Override
    public String toString() {
        return "WifiConnectionInfo{ssid='" + ssid + "', bssid='" + bssid + "', gateway='" + gateway
                + "', connected=" + connected + "}";
    }
}
