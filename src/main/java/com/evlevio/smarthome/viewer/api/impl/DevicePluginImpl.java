/*
 * Builds device-level API objects. Each getter returns a new implementation bound to the given
 * device string, or to an Activity for Bluetooth device adding. Nothing is cached, so two calls
 * with the same device give two separate objects. Any state those objects hold is not shared
 * between them here.
 */
package com.evlevio.smarthome.viewer.api.impl;

import android.app.Activity;

import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.ZJViewerBluetoothNewAddDevImpl;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerDevicePlugin;

public class DevicePluginImpl implements IZJViewerDevicePlugin {

    @Override
    public IZJViewerDevice getZJViewerDevice(String device) {
        return new ZJViewerDeviceImpl(device);
    }

    @Override
    public IZJViewerNVRDevice getZJViewerNVRDevice(String device) {
        return new ZJViewerNVRDeviceImpl(device);
    }

    @Override
    public IZJViewerIoT getZJViewerIoT(String device) {
        return new ZJViewerIoTImpl(device);
    }

    @Override
    public IZJViewerOta getZJViewerOta(String device) {
        return new ZJViewerOtaImpl(device);
    }

    @Override
    public IZJViewerPolicy getZJViewerPolicy(String device) {
        return new ZJViewerPolicyImpl(device);
    }

    @Override
    public IZJViewerBluetoothNewAddDev getViewerBluetoothNewAddDev(Activity activity) {
        return new ZJViewerBluetoothNewAddDevImpl(activity);
    }


}
