/*
 * Reacts when the user turns on the device switch on GroupLiveVideoActivity1. It either applies
 * openFlag at once or first asks for confirmation in a dialog whose buttons are
 * DeviceOpenConfirmListener and DeviceOpenCancelListener.
 */
package com.torrelia.care.viewer.main;

import android.app.AlertDialog;
import android.widget.CompoundButton;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.IoTSwitchManager;

public class DeviceSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final GroupLiveVideoActivity1 activity;
    public final int openFlag;

    public DeviceSwitchListener(GroupLiveVideoActivity1 activity, int openFlag) {
        this.activity = activity;
        this.openFlag = openFlag;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();
        // Only changes made by a press count, so programmatic setChecked calls, such as the reset
        // done by the cancel listener, are ignored here.
        if (!buttonView.isPressed()) {
            return;
        }
        if (viewId == R.id.device_switch && isChecked) {
            // The non-cancelable warning appears only for a device that is online and lacks the
            // checked feature; an offline device, or one that supports the feature, gets the flag
            // applied directly. Turning the switch off is not handled here.
            if (IoTSwitchManager.getInstance().isOnline(activity.mDeviceId) && !IoTSwitchManager.getInstance().isFeatureSupported(activity.mDeviceId)) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle(R.string.alert_title);
                dialogBuilder.setMessage(R.string.cancel_scene_when_operator_tips);
                dialogBuilder.setPositiveButton(R.string.ok_btn, new DeviceOpenConfirmListener(this));
                dialogBuilder.setNeutralButton(R.string.cancel_btn, new DeviceOpenCancelListener(this, dialogBuilder));
                dialogBuilder.setCancelable(false);
                dialogBuilder.show();
            } else {
                activity.changeDeviceOpenFlag(openFlag);
            }
        }
    }
}
