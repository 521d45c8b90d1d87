/*
 * Calls follow the order the class comment gives: scan, stop the scan, connect by MAC address,
 * then send the Wi-Fi, with the add's result reported to the IAddDeviceCallback.
 * closeGattConnection or destory ends the session. No call returns an ITask; results arrive only
 * through the callbacks.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback;
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback;

/**
 * Adding devices over Bluetooth LE: scan for them, then connect to one by its MAC address and
 * hand it the Wi-Fi and bind code.
 */
public interface IZJViewerBluetoothNewAddDev {

    /**
     * @param searchType kind of scan asked for by the caller
     * @param timeout    scan time in seconds
     */
    void searchBluetoothDevice(int searchType, int timeout, ISearchBluetoothDeviceCallback callback);

    void stopSearchDevice();

    /**
     * The timeout here is a long, unlike the int seconds given to the search.
     */
    void setWifiParameters(String ssid, String password, long timeout, IAddDeviceCallback callback);

    void connectBleDeviceByModel(String macAddress);

    void cancelBleDeviceByModel(String macAddress);

    void closeGattConnection();

    void destory();
}
