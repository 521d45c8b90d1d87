/*
 * Positive-button handler for the device-open warning dialog. It posts an EventBus Payload with
 * code 1028, then applies the openFlag held by the owning DeviceSwitchListener through the
 * activity's changeDeviceOpenFlag.
 */
package com.torrelia.care.viewer.main;

import android.content.DialogInterface;

import app.track.Payload;

import org.greenrobot.eventbus.EventBus;

public class DeviceOpenConfirmListener implements DialogInterface.OnClickListener {
    public final DeviceSwitchListener switchListener;

    public DeviceOpenConfirmListener(DeviceSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new Payload<>(1028));
        switchListener.activity.changeDeviceOpenFlag(switchListener.openFlag);
    }
}
