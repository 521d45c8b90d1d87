/*
 * Shows the camera paired with a device and lets the user pick a different one. The icon and the
 * current device id come from the intent. Tapping the pair row opens PairDeviceActivity, whose
 * returned id replaces the current one and refreshes the name through the SDK. The next button
 * closes the screen only while a name is shown.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import device.cache.DeviceConfigCache;

public class AssociatedCameraActivity extends BaseActivity implements View.OnClickListener {
    private Button mNextBtn;
    private ImageView mImgView;
    private int mIcon;
    private TextView mDevice_name_tv;
    private String mPairDeviceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(false, R.layout.associated_camera_layout);
        setTitleContent(R.string.client_ap_setting_change_ipc_info_title);
        // initData must run first because initView displays the icon and name read from the
        // intent.
        initData();
        initView();
    }

    private void initData() {
        // The icon defaults to 0 when no resource id is passed.
        mIcon = getIntent().getIntExtra("ICON", 0);
        mPairDeviceId = getIntent().getStringExtra("DEVICE_ID");
    }

    private void initView() {
        mImgView = findViewById(R.id.dac_type_iv);
        mDevice_name_tv = findViewById(R.id.device_name_tv);
        mImgView.setImageResource(mIcon);
        mNextBtn = findViewById(R.id.reset_next_btn);
        findViewById(R.id.pair_device_rl).setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        setDeviceName();
    }


    /**
     * Looks up the device name through the SDK and falls back to a default label when it is blank;
     * with no id the name view is emptied, which later blocks the next button.
     */
    private void setDeviceName() {
        if (!TextUtils.isEmpty(mPairDeviceId)) {
            String deviceName = ZJViewerSdk.getInstance().newDeviceInstance(mPairDeviceId).getDeviceInfo().getDeviceName();
            mDevice_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
        } else {
            DeviceConfigCache.getInstance().removeDevice(mPairDeviceId);
            mDevice_name_tv.setText("");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8029 matches the request sent from the pair row; other results are ignored.
        if (requestCode == 8029 && resultCode == RESULT_OK) {
            mPairDeviceId = data.getStringExtra("deviceId");
            setDeviceName();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pair_device_rl:
                Intent intent = new Intent(this, PairDeviceActivity.class);
                intent.putExtra("deviceId", mPairDeviceId);
                startActivityForResult(intent, 8029);
                break;
            case R.id.reset_next_btn:
                // Whitespace-only text counts as empty, so the screen stays open and shows a hint.
                if (TextUtils.isEmpty(mDevice_name_tv.getText().toString().trim())) {
                    showToast(R.string.periphera_add_sensor_name_tips);
                    return;
                }
                finish();
                break;
            default:
                break;
        }
    }
}
