/*
 * Returns a new WifiNetworkSuggestion.Builder on each call, so callers never share builder state.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.net.wifi.WifiNetworkSuggestion;

public final class WifiSuggestionBuilderFactory {
    public static WifiNetworkSuggestion.Builder createSuggestionBuilder(){
        return new WifiNetworkSuggestion.Builder();
    }
}
