/*
 * Menu of other ways to add a device: one entry records a tap event and opens the QR add flow in
 * AP direct-connection mode, one opens the LAN search screen, and one opens the QR add flow for a
 * Wi-Fi device with qr_setwifi false.
 */
package com.torrelia.care.viewer.add;

import android.content.Intent;
import android.os.Bundle;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.EventTracker;

/**
 * 添加其他方式连接设备入口
 */
public class OtherWayAddDeviceActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.select_other_way_add_device);
        setTitleContent(R.string.add_device_label);
        initView();
    }

    private void initView() {
        findViewById(R.id.view15).setOnClickListener(view -> {
            EventTracker.recordHpTopButton(OtherWayAddDeviceActivity.this, "AP热点添加");
            Intent intent = new Intent(OtherWayAddDeviceActivity.this, QRAddMainActivity.class);
            intent.putExtra("device_type", "ap_direct_connection_mode");
            startActivity(intent);
        });
        findViewById(R.id.view16).setOnClickListener(view -> {
            // No device_type extra is passed, so LanSearchAddActivity lists every device type it
            // finds.
            startActivity(new Intent(OtherWayAddDeviceActivity.this, LanSearchAddActivity.class));
        });

        findViewById(R.id.view12).setOnClickListener(view -> {
            Intent intent = new Intent(OtherWayAddDeviceActivity.this, QRAddMainActivity.class);
            intent.putExtra("qr_setwifi", false);
            intent.putExtra("device_type", "wifi_device");
            startActivity(intent);
        });
    }
}
