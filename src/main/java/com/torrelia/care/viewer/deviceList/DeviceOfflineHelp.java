/*
 * A help screen built from one binding: a fixed title, back closes it, and the power tip is shown
 * to everyone. The third tip depends only on the device_type extra.
 */
package com.torrelia.care.viewer.deviceList;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.DeviceOfflineHelpBinding;

import com.torrelia.care.viewer.R;

/**
 * Why a device is offline and what to check; a doorbell ("Visual_doorbell_device" in the
 * device_type extra) gets the sleeping-battery advice, other devices the network advice.
 */
public class DeviceOfflineHelp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceOfflineHelpBinding binding = DeviceOfflineHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.deviceOfflineHelpTitleLayout.titleContent.setText(R.string.device_offline_help);
        binding.deviceOfflineHelpTitleLayout.backBtn.setOnClickListener(v -> finish());
        binding.deviceOfflineTips2.setText(R.string.device_offline_help_power);
        // TextUtils.equals handles null, so a missing extra counts as a non-doorbell and shows the
        // network advice.
        boolean doorbell = TextUtils.equals("Visual_doorbell_device", getIntent().getStringExtra("device_type"));
        binding.deviceOfflineTips3.setText(doorbell ? R.string.device_offline_help_battery : R.string.device_offline_help_network);
    }
}
