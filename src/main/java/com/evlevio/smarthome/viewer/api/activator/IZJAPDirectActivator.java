/*
 * Calls go in the order given: startDirect first, then getWiFiList, then startConfig with a
 * network from that list. stop ends the session at any step. Results come through the builder's
 * listener.
 */
package com.evlevio.smarthome.viewer.api.activator;

/**
 * Adds a device over a direct link to its access point: startDirect opens the link,
 * getWiFiList asks the device for the networks it sees, startConfig sends it the chosen one.
 */
public interface IZJAPDirectActivator {

    void startDirect();

    /**
     * The list arrives through the listener's onGetWiFiList; the request id is returned.
     */
    int getWiFiList();

    void startConfig(String ssid, String password);

    void stop();
}
