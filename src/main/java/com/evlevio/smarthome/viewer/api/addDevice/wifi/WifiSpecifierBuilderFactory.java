/*
 * Returns a new WifiNetworkSpecifier.Builder on each call, so callers never share builder state.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiSpecifierBuilderFactory {
    public static WifiNetworkSpecifier.Builder createSpecifierBuilder(){
        return new WifiNetworkSpecifier.Builder();
    }
}
