/*
 * Every method forwards straight to the BleManager singleton, so all instances share one scan and
 * one GATT connection. The constructor initialises that manager with the Activity before any other
 * call can reach it. destory stops scanning and then disconnects, the same as stopSearchDevice
 * followed by closeGattConnection.
 */
package com.evlevio.smarthome.viewer.api.addDevice.bluetooth;

import android.app.Activity;

import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.BleManager;
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback;
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback;

/**
 * Bluetooth adding tied to one Activity; the work is done by the shared BleManager.
 */
public class ZJViewerBluetoothNewAddDevImpl implements IZJViewerBluetoothNewAddDev {

    private final Activity activity;

    public ZJViewerBluetoothNewAddDevImpl(Activity activity) {
        this.activity = activity;
        // Runs on every construction, so each new instance initialises the shared manager again
        // with its own Activity.
        BleManager.getInstance().initBle(activity);
    }

    @Override
    public void searchBluetoothDevice(int searchType, int timeout, ISearchBluetoothDeviceCallback callback) {
        // The timeout is passed on unchanged, in the seconds the interface documents.
        BleManager.getInstance().startDiscoveryDevice(callback, timeout);
    }

    @Override
    public void stopSearchDevice() {
        BleManager.getInstance().stopDiscoveryDevice();
    }

    @Override
    public void setWifiParameters(String ssid, String password, long timeout, IAddDeviceCallback callback) {
        BleManager.getInstance().configWifiInfo(ssid, password, timeout, callback);
    }

    @Override
    public void connectBleDeviceByModel(String macAddress) {
        BleManager.getInstance().connectBleDeviceByModel(macAddress);
    }

    @Override
    public void cancelBleDeviceByModel(String macAddress) {
        BleManager.getInstance().cancelBleDeviceByModel(macAddress);
    }

    @Override
    public void closeGattConnection() {
        // Closing the GATT link is the manager's disConnectDevice; no scan is stopped here.
        BleManager.getInstance().disConnectDevice();
    }

    @Override
    public void destory() {
        BleManager.getInstance().stopDiscoveryDevice();
        // Runs after the scan is stopped, so no newly found device arrives during the disconnect.
        BleManager.getInstance().disConnectDevice();
    }
}
