/*
 * Plugin contract yielding device-scoped handles; four getters take a device id string, while the
 * Bluetooth and policy getters take other keys.
 */
package com.evlevio.smarthome.viewer.api.plugin;

import android.app.Activity;

import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;

public interface IZJViewerDevicePlugin {

	public IZJViewerDevice getZJViewerDevice(String devId);

	public IZJViewerIoT getZJViewerIoT(String devId);

	public IZJViewerNVRDevice getZJViewerNVRDevice(String devId);

	public IZJViewerOta getZJViewerOta(String devId);

	/**
	 * Takes an Android Activity instead of an id, so a caller must hold an Activity to obtain this
	 * handle.
	 */
	public IZJViewerBluetoothNewAddDev getViewerBluetoothNewAddDev(Activity activity);

	public IZJViewerPolicy getZJViewerPolicy(String policyId);
}
