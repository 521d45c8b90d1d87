/*
 * Receives the SDK's zone-and-time reply for a ZoneTimeTask. On success it passes the values to
 * the task's DeviceManager.notifyZoneAndTime; on failure it forwards the error code to the task's
 * DeviceTimeCallback.
 */
package com.torrelia.framwork.manager;

import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;

public class ZoneTimeCallback implements IGetTimeZoneCallback {

    public final ZoneTimeTask task;

    public ZoneTimeCallback(final ZoneTimeTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(boolean dst, String zoneTime, int zoneOffset, String id, String time) {
        task.manager.notifyZoneAndTime(task.activity, task.deviceId, zoneOffset, dst, zoneTime, id, time, task.callback);
    }

    @Override
    public void onError(final int reason) {
        task.callback.onError(reason);
    }
}
