/*
 * Prompts the user to add an external sensor to a device. Tapping the add button first goes
 * through requestPermission for the camera with addDAC as the callback. addDAC checks whether the
 * device's IoT hub reports a connection: if so it opens the QR capture screen with the device id
 * and closes this screen, otherwise it shows a tip to check the antenna. The back layout simply
 * closes the screen.
 */
package com.torrelia.care.viewer.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.track.PageTrack;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CaptureOneActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;

@PageTrack
public class DeviceNotConnectAntennaActivity extends BaseActivity {

    private LinearLayout back_linlayout;
    private String deviceId;
    private Button add_sensor_btn;


    private void addDAC() {
        // The hub connection state is read fresh on each attempt, so a retry after fixing the
        // antenna can succeed.
        IZJViewerIoT iIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        boolean isConnect = iIoT.getIoTHubInfo().isHubConnect();
        if (isConnect) {
            Intent intent = new Intent(
                    this, CaptureOneActivity.class);
            intent.putExtra("deviceId",
                    deviceId);
            intent.putExtra("qrcode_type",
                    2);
            // This screen finishes right after starting the capture screen, so it does not stay to
            // handle the 8016 result.
            startActivityForResult(intent, 8016);
            finish();
        } else {
            showToast(R.string.check_antenna_tips);
        }
    }

    private void applyCameraPermission() {
        // addDAC is passed to requestPermission as the callback instead of being called directly.
        requestPermission(Manifest.permission.CAMERA, getString(R.string.permission_camera), () -> addDAC());
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_external_sensor_layout);
        deviceId = getIntent().getStringExtra("deviceId");
        add_sensor_btn = (Button) findViewById(R.id.add_sensor_btn);
        // The view with id back_layout is cast to LinearLayout and acts as the screen's back
        // control.
        back_linlayout = (LinearLayout) findViewById(R.id.back_layout);
        add_sensor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCameraPermission();
            }

        });
        back_linlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates to the base class; no request code is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
