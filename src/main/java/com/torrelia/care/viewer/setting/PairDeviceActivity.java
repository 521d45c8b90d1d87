/*
 * Builds a list of the account's cameras and returns the one the user taps. onCreate walks every
 * group's devices through the SDK, keeps those of camera type, and shows them in a ListView whose
 * rows are drawn by an inline ArrayAdapter. The incoming "deviceId" marks the row that gets the
 * tick, and a tap finishes with that camera's id.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.PairDeviceBinding;
import app.binding.PairDeviceItemBinding;

/**
 * 选择与配件配对的摄像机：列出账号下的摄像机，当前配对的一台打勾；点选后带 deviceId 返回。
 */
public class PairDeviceActivity extends BaseActivity {
    private String mPairDeviceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PairDeviceBinding binding = PairDeviceBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        setTitleContent(R.string.client_ap_setting_change_ipc_info_title);
        // May be null when the caller passes no id; then no row is ticked, since equals(null) is
        // false.
        mPairDeviceId = getIntent().getStringExtra("deviceId");
        List<DeviceBean> cameras = new ArrayList<>();
        for (GroupBean group : ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList()) {
            // Devices are collected group by group, so a device listed in two groups appears
            // twice.
            for (GroupDeviceBean groupDevice : group.getDeviceList()) {
                DeviceBean device = ZJViewerSdk.getInstance().newDeviceInstance(groupDevice.getDeviceId()).getDeviceInfo();
                if (device.getDeviceType() == DeviceTypeEnum.CAMERA) {
                    cameras.add(device);
                }
            }
        }
        // The layout resource 0 is never used, because getView is overridden and inflates its own
        // row on each call.
        binding.deviceListView.setAdapter(new ArrayAdapter<DeviceBean>(this, 0, cameras) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                PairDeviceItemBinding item = PairDeviceItemBinding.inflate(getLayoutInflater(), parent, false);
                DeviceBean device = getItem(position);
                // An empty or null name shows the default new-device name.
                item.deviceNameTv.setText(TextUtils.isEmpty(device.getDeviceName())
                        ? getString(R.string.default_new_device_name) : device.getDeviceName());
                item.selectIv.setVisibility(device.getDeviceId().equals(mPairDeviceId) ? View.VISIBLE : View.INVISIBLE);
                return item.getRoot();
            }
        });
        binding.deviceListView.setOnItemClickListener((parent, view, position, id) -> {
            // The result is RESULT_OK even when the tapped camera is the current one. Leaving with
            // back sets no result, so the caller gets RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("deviceId", cameras.get(position).getDeviceId()));
            finish();
        });
    }
}
