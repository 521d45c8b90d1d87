/*
 * Negative-button handler for the device-open warning dialog built by DeviceSwitchListener; it
 * turns the device switch back off. That setChecked call is not a user press, so
 * DeviceSwitchListener ignores the change and no flag is sent.
 */
package com.torrelia.care.viewer.main;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class DeviceOpenCancelListener implements DialogInterface.OnClickListener {
    public final DeviceSwitchListener switchListener;
    public final AlertDialog.Builder dialogBuilder;

    public DeviceOpenCancelListener(DeviceSwitchListener switchListener, AlertDialog.Builder dialogBuilder) {
        this.switchListener = switchListener;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogBuilder.create().dismiss();
        switchListener.activity.device_switch.setChecked(false);
    }
}
