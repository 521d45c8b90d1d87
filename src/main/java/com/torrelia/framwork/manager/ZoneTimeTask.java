/*
 * Deferred step of DeviceManager.fetchZoneAndTime. Once wakeDeviceThenRun reports the device
 * ready, onReady asks the SDK for the zone and time and hands the reply to a ZoneTimeCallback,
 * which reads this task's fields.
 */
package com.torrelia.framwork.manager;

import android.app.Activity;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;

import callback.ActionCallback;
import callback.DeviceTimeCallback;

public class ZoneTimeTask extends ActionCallback {

    public final DeviceManager manager;

    public final String deviceId;

    public final Activity activity;

    public final DeviceTimeCallback callback;

    public ZoneTimeTask(final DeviceManager manager, final String deviceId, final Activity activity, final DeviceTimeCallback callback) {
        this.manager = manager;
        this.deviceId = deviceId;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReady() {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getZoneAndTime(new ZoneTimeCallback(this));
    }
}
