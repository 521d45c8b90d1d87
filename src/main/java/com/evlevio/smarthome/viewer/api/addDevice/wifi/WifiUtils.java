/*
 * link adds the settings that newConfig builds and enables the network, then listens to
 * network-state broadcasts until the phone is on that SSID or a 30 s timer on the main looper
 * gives up. The receiver, the pending timer and networkId are instance state shared by link, close
 * and disconnect, so one instance follows one join at a time, and a new link first closes the
 * previous wait. disconnect also removes the network that link added.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;

/**
 * Phone Wi-Fi: switching it on, and on Android 9 and older joining a network by name and
 * password (link), reported to an OnWifiConnectStatusChangeListener.
 */
@SuppressWarnings("deprecation")
public class WifiUtils {
    /** joined the network */
    public static final int STATUS_CONNECTED = 2;
    /** the network was not joined in time */
    public static final int STATUS_FAILED = -2;
    /** the phone would not take the network's settings */
    public static final int STATUS_CONFIG_FAILED = -11;
    /**
     * 30 * 1000 = 30000 ms before link reports STATUS_FAILED.
     */
    private static final long LINK_TIMEOUT_MS = 30 * 1000;

    /**
     * Bound to the main looper, so the timeout runs on the UI thread; close clears every message
     * posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BroadcastReceiver receiver;
    /**
     * -1 means no network has been added; addNetwork also returns -1 when it fails, so the one
     * value marks both cases.
     */
    private int networkId = -1;

    /**
     * Turns Wi-Fi on or off where the system lets an app do it (before Android 10); from Android 10
     * on only the user can, so the callback (which opens the Wi-Fi settings) is where that happens.
     * The callback runs after the attempt either way.
     */
    public static void setWifiEnabled(Context context, boolean enabled, Runnable callback) {
        // Q is API 29. From there on, setWifiEnabled no longer switches Wi-Fi for ordinary apps,
        // so it is called only below that level.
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
     * Wraps s in double quotes, so home becomes "home"; WifiConfiguration reads a quoted SSID or
     * password as text rather than as hex.
     */
    private static String quoted(String s) {
        return "\"" + s + "\"";
    }

    /** The settings of a network to add: its name and, by its cipher, its password. */
    public static WifiConfiguration newConfig(String ssid, String password, WifiAutoConnectManager.WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quoted(ssid);
        // A null or empty password forces an open network, even when the scan said WEP or WPA.
        if (type == WifiAutoConnectManager.WifiCipherType.WIFICIPHER_NOPASS || password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WEP) {
            // The WEP key goes into slot 0, and wepTxKeyIndex then selects that slot for sending.
            config.wepKeys[0] = quoted(password);
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            // Everything else, WIFICIPHER_INVALID included, is treated as a WPA-family pre-shared
            // key.
            config.preSharedKey = quoted(password);
        }
        return config;
    }

    /**
     * Adds the network to the phone and joins it; the listener hears STATUS_CONNECTED once the
     * phone is on it, STATUS_FAILED after 30 s without, or STATUS_CONFIG_FAILED at once.
     */
    public void link(final String ssid, String password, WifiAutoConnectManager.WifiCipherType type,
            final OnWifiConnectStatusChangeListener listener) {
        // Cancels any earlier wait first, so its timer and receiver cannot fire during this join.
        close();
        context = ApplicationProxy.getApplication();
        final WifiManager wifiManager = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            listener.onStatusChange(false, STATUS_CONFIG_FAILED);
            return;
        }
        // networkId is kept so that disconnect can later disable and remove this network.
        networkId = wifiManager.addNetwork(newConfig(ssid, password, type));
        // The true argument disables the phone's other networks so that it moves to this one; a
        // refusal here is reported as STATUS_CONFIG_FAILED.
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            listener.onStatusChange(false, STATUS_CONFIG_FAILED);
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                android.net.wifi.WifiInfo current = wifiManager.getConnectionInfo();
                // Broadcasts also arrive for other networks and for states that are not yet
                // connected. Only a connection to the quoted SSID counts, because getSSID returns
                // the name in quotes.
                if (info == null || !info.isConnected() || current == null || !quoted(ssid).equals(current.getSSID())) {
                    return;
                }
                // Closing first removes the timer, so STATUS_FAILED cannot follow a success.
                close();
                // onConnect gets the address, MAC and gateway before onStatusChange, so a listener
                // has the details when the success status arrives.
                listener.onConnect(new WifiInfo(ssid, NetUtil.intToIp(current.getIpAddress()), current.getMacAddress(),
                        NetUtil.intToIp(wifiManager.getDhcpInfo().gateway)));
                listener.onStatusChange(true, STATUS_CONNECTED);
            }
        };
        // The filter fires on every Wi-Fi network state change; the receiver's own check picks out
        // the one this join waits for.
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // If no matching broadcast arrives within 30000 ms, the wait ends and failure is reported;
        // the network that was added stays configured until disconnect.
        handler.postDelayed(() -> {
            close();
            listener.onStatusChange(false, STATUS_FAILED);
        }, LINK_TIMEOUT_MS);
    }

    /**
     * Leaves the network joined with link and forgets it.
     */
    public void disconnect() {
        // close runs first, so a pending timer cannot report failure after the network has been
        // removed.
        close();
        if (context != null && networkId != -1) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wifiManager.disableNetwork(networkId);
                wifiManager.removeNetwork(networkId);
            }
            // Reset so that a second disconnect finds nothing to remove.
            networkId = -1;
        }
    }

    /**
     * Stops waiting for a link; the network stays joined.
     */
    public void close() {
        // A null token removes every pending callback on this handler, which here is the link
        // timeout.
        handler.removeCallbacksAndMessages(null);
        if (receiver != null && context != null) {
            try {
                // Unregistering a receiver that is no longer registered throws
                // IllegalArgumentException; ignoring it lets close run more than once.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Cleared so that the next close skips unregistering.
        receiver = null;
    }
}
