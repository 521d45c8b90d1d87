/*
 * Reads the device's date, time and zone and sends a newly picked zone to it. readDeviceTime asks
 * DeviceManager for the values behind a progress dialog and fills the three text views. The zone
 * row starts TimeZoneListActivity, and onActivityResult turns its answer into an offset in seconds
 * and sends it with setZoneAndTimeForDevice. On success it reads the device again, so the screen
 * shows what the device now reports.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hm.base.utils.KdToast;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;

import app.binding.DateTimeSettingBinding;
import callback.DeviceTimeCallback;

/**
 * The device's date and time, opened from other settings' "Date and time" row with the device's
 * "deviceId": shows the date, time and time zone the device reports; the time zone row opens the
 * time zone list, and the zone picked there is sent to the device, which is then read again.
 */
public class TimeZoneSettingActivity extends BaseActivity {
    /**
     * This request code ties the list's result back to onActivityResult.
     */
    private static final int PICK_ZONE = 1001;
    private DateTimeSettingBinding binding;
    private String deviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DateTimeSettingBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        setTitleContent(R.string.date_time_label);
        deviceId = getIntent().getStringExtra("deviceId");
        binding.linlayoutSettimezone.setOnClickListener(this);
        readDeviceTime();
    }

    private void readDeviceTime() {
        progressDialogs();
        // Only the date, the time and the zone's text are shown; the DST flag, offset, zone id and
        // extra are not used here.
        DeviceManager.getInstance().fetchZoneAndTime(this, deviceId, new DeviceTimeCallback() {
            @Override
            public void onResult(boolean dst, int offset, String date, String time, String timeZone,
                                 String zoneId, String extra) {
                dismissDialog();
                binding.setDate.setText(date);
                binding.setTime.setText(time);
                binding.setTimezone.setText(timeZone);
            }

            @Override
            public void onError(int errorCode) {
                dismissDialog();
                // On failure, the fields keep their previous text.
                KdToast.showFaildToast(R.string.warnning_request_failed);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.linlayout_settimezone) {
            startActivityForResult(new Intent(this, TimeZoneListActivity.class), PICK_ZONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or another request code sends nothing to the device.
        if (requestCode != PICK_ZONE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The list gives the zone's raw offset in milliseconds; the device takes seconds.
        String rawOffset = data.getStringExtra("timezone_rawOffset");
        // For example, "28800000" gives 28800. A missing extra gives 0, and a non-numeric string
        // throws NumberFormatException.
        int offset = rawOffset == null ? 0 : Integer.parseInt(rawOffset) / 1000;
        progressDialogs();
        DeviceManager.getInstance().setZoneAndTimeForDevice(deviceId, true, "", offset,
                data.getStringExtra("timezone_area"), false, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // Reading again shows the device's own values rather than the picked ones.
                        readDeviceTime();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The progress dialog from the send is closed, and the old values stay on
                        // screen.
                        dismissDialog();
                        KdToast.showFaildToast(R.string.warnning_request_failed);
                    }
                });
    }
}
