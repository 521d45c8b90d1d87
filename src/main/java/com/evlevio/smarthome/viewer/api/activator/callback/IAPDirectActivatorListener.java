/*
 * Adds the two direct-link events to the general add events: onDirectSuccess once the link to the
 * device is up, then onGetWiFiList in answer to getWiFiList.
 */
package com.evlevio.smarthome.viewer.api.activator.callback;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;

import java.util.List;

/**
 * Adding a device through a direct connection to its own access point: the link is up, and the
 * Wi-Fi networks the device sees.
 */
public interface IAPDirectActivatorListener extends IActivatorListener {

    void onDirectSuccess(String deviceId);

    void onGetWiFiList(List<WiFiBean> wiFiList);
}
