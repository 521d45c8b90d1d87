/*
 * All connection questions go through capabilities, which reads the active network from
 * ConnectivityManager. getNetworkType ranks that network's transports, and the connected checks
 * only compare its answer with TYPE_NONE. Wi-Fi state and name come from WifiManager and
 * WifiConnectionInfo. pingHost makes its own blocking reachability test and belongs off the main
 * thread.
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import com.hm.base.BaseApplication;

import java.net.InetAddress;

/**
 * The phone's network state: whether it is connected, over what (-1 none, 0 mobile, 1 Wi-Fi,
 * 2 other), Wi-Fi on or off, the Wi-Fi name, and whether a host answers.
 */
public class NetworkHelper {
    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_OTHER = 2;

    private NetworkHelper() {
    }

    private static NetworkCapabilities capabilities(Context context) {
        // A null context falls back to the application, which the no-argument checks rely on.
        Context ctx = context != null ? context : BaseApplication.getInstance();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        // No active network, or no capabilities for it, reads as TYPE_NONE.
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static int getNetworkType(Context context) {
        NetworkCapabilities nc = capabilities(context);
        if (nc == null) {
            return TYPE_NONE;
        }
        // Wi-Fi is tested before cellular, so a network with both is TYPE_WIFI; one with only
        // Ethernet is TYPE_OTHER.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return TYPE_WIFI;
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return TYPE_MOBILE;
        }
        return TYPE_OTHER;
    }

    public static boolean isNetworkConnectedState(Context context) {
        // Connected means an active network exists; whether the internet answers is not tested.
        return getNetworkType(context) != TYPE_NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnectedState(context);
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnectedState(null);
    }

    public static boolean isWifiNetwork() {
        return getNetworkType(null) == TYPE_WIFI;
    }

    /** 0 without a network, else 1. */
    public static int getNetworkStatus(Context context) {
        return isNetworkConnectedState(context) ? 1 : 0;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public static String getWifiSsid(Context context) {
        return new WifiConnectionInfo().refresh(context).getSsid();
    }

    /** True when the host answers one of count tries, each waiting timeoutSeconds. */
    public static boolean pingHost(String host, int count, int timeoutSeconds) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        try {
            // getByName may resolve the name over the network, so this call can block as well.
            InetAddress address = InetAddress.getByName(host);
            for (int i = 0; i < count; i++) {
                // isReachable takes milliseconds, so timeoutSeconds 3 waits up to 3000 ms a try
                // and count 4 can block for about 12 s. A count of 0 or less tries nothing and
                // returns false.
                if (address.isReachable(timeoutSeconds * 1000)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // An unknown host, or any I/O or permission failure, reads as unreachable.
            return false;
        }
        return false;
    }
}
