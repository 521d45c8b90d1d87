/*
 * Searches the local network for devices and adds a chosen one to a group on the user's account.
 * onCreate registers this activity as the LAN search listener and starts a search. Each
 * onLanSearchResult call appends a device that is not listed yet to the shared
 * lanSearchDeviceList, keeping only NVRs when the intent asked for "nvr_device", and refreshes the
 * adapter built on that list. A tap on the search button clears the list, restarts the search and
 * posts runnable, which after a delay shows either the list or the no-device view. A tap on a
 * row's add button stores that device, then addDevice finds or creates an empty group and adds the
 * device to it, opening the naming screen on success.
 */
package com.torrelia.care.viewer.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrelia.care.modelBean.LanSearchDevice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;

import device.cache.DeviceConfigCache;
import callback.DialogCallback;
import app.alert.AlertEventConfig;
import app.util3.MediaShareUtils;
import app.util3.NetworkHelper;
import app.util3.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This activity will search devices in LAN and add the device found by uid.
 */
public class LanSearchAddActivity extends BaseActivity implements ILanSearchListener {
    /**
     * SDK user handle, set in onCreate before any click can reach startLanSearch.
     */
    private IZJViewerUser hmViewerUser;
    /**
     * Backing list shared by the adapter, the search callback and runnable; initView may replace
     * it with a list parsed from the intent, and it must stay mutable because searches call
     * clear() and add() on it.
     */
    private List<LanSearchDevice> lanSearchDeviceList = new ArrayList<>(0);
    private ListView device_listView;
    private LanSearchDeviceAdapter lanSearchDeviceAdapter;
    private Button search_device_btn;
    private Group add_tips_view, listview_group, searchAddDeviceGroup;
    private TextView device_count_tv, lansearchDeviceTips, noCameraFound;
    private ImageView imageView1;
    /**
     * deviceType is the intent's "device_type" extra, which turns on NVR-only filtering and is
     * saved per device after an NVR add; mDeviceId is the id of the device currently being added.
     */
    private String deviceType, mDeviceId;
    /**
     * Guard so addDevice starts at most one add per row tap: the row click sets it to false and
     * addDevice sets it to true before any asynchronous call.
     */
    private boolean isAdd;
    /**
     * Device of the last tapped row, read after a successful add to check whether it is an NVR.
     */
    private LanSearchDevice lanSearchDevice;
    /**
     * Bound to the main looper, so runnable always runs on the UI thread and may touch views.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertEventConfig.fullScreenAlert = false;
        setContentView(false, R.layout.lansearch_add_device);
        setTitleContent(R.string.device_add_title);
        MediaShareUtils.setFullScreen(this, true);
        deviceType = getIntent().getStringExtra("device_type");
        hmViewerUser = ZJViewerSdk.getInstance().getUserInstance();
        // The listener is registered before the first search starts so its results reach
        // onLanSearchResult; this first search posts no runnable, so the list view stays hidden
        // unless initView shows a list passed in the intent.
        ZJViewerSdk.getInstance().registerLanSearchListener(this);
        hmViewerUser.startLanSearch();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the SDK stops calling back into a destroyed
        // activity.
        ZJViewerSdk.getInstance().unregisterLanSearchListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so the dialog reappears each time the screen returns while
        // offline; it has only a confirm button, which just dismisses it.
        if (!NetworkHelper.isNetworkConnected()) {
            DialogManager dialogManager = DialogManager.getInstance();
            dialogManager.showUtilDialog(this, new DialogCallback() {
                @Override
                public void onConfirm() {
                    dialogManager.dismissDialogs();
                }

                @Override
                public void onCancel() {

                }
            });
            dialogManager.setTitle(getString(R.string.alert_title));
            dialogManager.setContentText(getString(R.string.client_setwifi_not_wifi_tips));
            dialogManager.setLeftButtonVisible(false);
            dialogManager.setRightButtonText(getString(R.string.camera_tips_confirm));
            dialogManager.setRightButtonTextColor(R.color.color_007AFF);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tracker user id is set on resume and cleared on pause, so events logged in between
        // carry the "局域网添加" label.
        EventTracker.clearUserId("局域网添加");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("局域网添加");
        EventTracker.initTracker(this);
    }

    private void initView() {
        add_tips_view = findViewById(R.id.add_tips_view);
        listview_group = findViewById(R.id.listview_group);
        searchAddDeviceGroup = findViewById(R.id.search_add_device_group);
        add_tips_view.setVisibility(View.VISIBLE);
        listview_group.setVisibility(View.GONE);
        device_listView = findViewById(R.id.device_listView);
        lanSearchDeviceAdapter = new LanSearchDeviceAdapter();
        device_listView.setAdapter(lanSearchDeviceAdapter);
        search_device_btn = findViewById(R.id.search_device_btn);
        search_device_btn.setOnClickListener(this);
        device_count_tv = findViewById(R.id.device_count_tv);
        lansearchDeviceTips = findViewById(R.id.lansearch_device_tips);
        noCameraFound = findViewById(R.id.no_camera_found);
        imageView1 = findViewById(R.id.imageView1);
        // A JSON list from the caller is shown at once with its count and the tips view hidden;
        // without it the tips view stays until the first timed search ends.
        String json = getIntent().getStringExtra("intent_object_list");
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<ArrayList<LanSearchDevice>>() {
            }.getType();
            Gson gson = new Gson();
            lanSearchDeviceList = gson.fromJson(json, listType);
            search_device_btn.setText(getString(R.string.lansearch_no_device_retry_btn));
            add_tips_view.setVisibility(View.GONE);
            listview_group.setVisibility(View.VISIBLE);
            searchAddDeviceGroup.setVisibility(View.GONE);
            device_count_tv.setText(
                    String.format(Locale.US, getResources().getString(R.string.lansearch_device_list_title), lanSearchDeviceList.size()));
            lanSearchDeviceAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        boolean isWifi = NetworkHelper.getNetworkType(LanSearchAddActivity.this) == 1;
        boolean isCare = NetworkHelper.getWifiSsid(LanSearchAddActivity.this).contains("Care-");
        // The button is enabled only when isWifi holds and the SSID does not contain "Care-"; for
        // example, an SSID of "Care-01" gives a gray, disabled button.
        boolean searchBtnEnable = isWifi && !isCare;
        search_device_btn.setEnabled(searchBtnEnable ? true : false);
        search_device_btn.setBackgroundResource(searchBtnEnable ? R.drawable.care_btn_selector : R.drawable.care_btn_gray_selector);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.search_device_btn) {
            // Only network type 0 is rejected here; any other type clears the list, shows a
            // progress dialog and restarts the search.
            if (NetworkHelper.getNetworkType(LanSearchAddActivity.this) == 0) {
                showFaildToast(R.string.client_setwifi_not_wifi_tips);
            } else {
                // Clearing first means runnable counts only devices reported since this tap.
                lanSearchDeviceList.clear();
                lanSearchDeviceAdapter.notifyDataSetChanged();
                progressDialogs();
                hmViewerUser.startLanSearch();
                // Results are shown after 3500 ms, whatever arrives. Devices found later are added
                // to the shown list as they arrive. Each tap posts another runnable, and earlier
                // ones are not removed.
                handler.postDelayed(runnable, 3500);
            }
        }
    }

    @Override
    public void onLanSearchResult(String license, String deviceId, String deviceIp, OSTypeEnum osType, DeviceTypeEnum deviceType) {
        ZJLog.i(TAG, "onLanSearchDevice  license:" + license + ",deviceId:" + deviceId + ",deviceIp:" + deviceIp + ",osType:" + osType.intValue());
        // Drops a result whose deviceId is already listed before building an entry, so a device
        // that answers several times appears once.
        for (LanSearchDevice device : lanSearchDeviceList) {
            if (device.getDeviceId().equals(deviceId)) {
                return;
            }
        }
        LanSearchDevice device = new LanSearchDevice();
        device.setLicense(license);
        device.setDeviceId(deviceId);
        device.setDeviceIp(deviceIp);
        device.setOsType(osType);
        device.setDeviceType(deviceType);
        // With device_type "nvr_device" only NVR results are kept; for example, a CAMERA result is
        // logged but not listed, though the adapter is still notified.
        if ("nvr_device".equals(this.deviceType)) {
            if (!lanSearchDeviceList.contains(device) && DeviceTypeEnum.NVR == deviceType) {
                lanSearchDeviceList.add(device);
            }
        } else {
            if (!lanSearchDeviceList.contains(device)) {
                lanSearchDeviceList.add(device);
            }
        }
        // Called on every result, so devices arriving after runnable has shown the list still
        // appear in it.
        lanSearchDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Renders lanSearchDeviceList and reads the outer list on every call, so clearing it or adding
     * to it only needs notifyDataSetChanged.
     */
    public class LanSearchDeviceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lanSearchDeviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return lanSearchDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeviceViewHolder2 holder;
            // Rows are inflated once and their child views cached in a DeviceViewHolder2 tag;
            // recycled rows only rebind.
            if (convertView == null) {
                holder = new DeviceViewHolder2();
                convertView = LayoutInflater.from(LanSearchAddActivity.this).inflate(R.layout.lansearch_device_item, null);
                holder.deviceTypeTextView = convertView.findViewById(R.id.device_type_tv);
                holder.deviceIpTextView = convertView.findViewById(R.id.device_ip_tv);
                holder.deviceIdTextView = convertView.findViewById(R.id.device_id_tv);
                holder.addDeviceButton = convertView.findViewById(R.id.add_device_btn);
                holder.deviceIconImageView = convertView.findViewById(R.id.device_icon_iv);
                convertView.setTag(holder);
            } else {
                holder = (DeviceViewHolder2) convertView.getTag();
            }
            if (lanSearchDeviceList != null && lanSearchDeviceList.size() > 0) {
                final LanSearchDevice device = lanSearchDeviceList.get(position);
                device.getOsType();
                DeviceTypeEnum deviceType = device.getDeviceType();
                // The device type picks the label and icon; the doorbell and gateway branches set
                // no icon, so the view keeps whatever image it already shows.
                if (deviceType == DeviceTypeEnum.CAMERA) {
                    holder.deviceTypeTextView.setText(
                            String.format(getString(R.string.device_type_label), getString(R.string.tabbar_deviceList_tips)));
                    holder.deviceIconImageView.setImageResource(R.mipmap.add_care_connection);
                } else if (deviceType == DeviceTypeEnum.DOORBELL_SINGLE || deviceType == DeviceTypeEnum.DOORBELL_SPLIT) {
                    holder.deviceTypeTextView.setText(
                            String.format(getString(R.string.device_type_label), getString(R.string.doorbell)));
                } else if (deviceType == DeviceTypeEnum.GATEWAY) {
                    holder.deviceTypeTextView.setText(
                            String.format(getString(R.string.device_type_label), getString(R.string.add_gateway_function)));
                } else if (deviceType == DeviceTypeEnum.NVR) {
                    holder.deviceTypeTextView.setText(
                            String.format(getString(R.string.device_type_label), getString(R.string.wrap_title_nvr)));
                    holder.deviceIconImageView.setImageResource(R.mipmap.nvr_device_icon);
                } else if (deviceType == DeviceTypeEnum.AI_BOX) {
                    holder.deviceTypeTextView.setText(
                            String.format(getString(R.string.device_type_label), getString(R.string.wrap_title_ai_box)));
                    holder.deviceIconImageView.setImageResource(R.mipmap.ai_box_device_icon);
                } else {
                    holder.deviceTypeTextView.setText(
                            String.format(getString(R.string.device_type_label), getString(R.string.tabbar_deviceList_tips)));
                    holder.deviceIconImageView.setImageResource(R.mipmap.add_care_connection);
                }
                holder.deviceIpTextView.setText(String.format(getString(R.string.device_ip_label), device.getDeviceIp()));
                holder.deviceIdTextView.setText(String.format(getString(R.string.setting_device_id_label), device.getDeviceId()));
                // The listener is set again on each bind so it captures this row's device; it
                // resets isAdd, so every tap may start a new add.
                holder.addDeviceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lanSearchDevice = device;
                        isAdd = false;
                        mDeviceId = device.getDeviceId();
                        progressDialogs();
                        addDevice();
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Shared failure path for both group creation and adding: records a failed add, hides the
     * progress dialog and shows the error code after the request-failed text.
     */
    private void addDeviceFailed(int errCode) {
        EventTracker.recordAddDevice(this, "局域网", "失败");
        dismissDialog();
        showToast(getString(R.string.warnning_request_failed) + "Errcode:" + errCode);
    }

    /**
     * Ends a timed search: hides the progress dialog, relabels the button for a retry, then shows
     * either the list with its count or the no-device view, depending on how many devices were
     * collected by then.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            search_device_btn.setText(getString(R.string.lansearch_no_device_retry_btn));
            if (lanSearchDeviceList.size() > 0) {
                add_tips_view.setVisibility(View.GONE);
                listview_group.setVisibility(View.VISIBLE);
                searchAddDeviceGroup.setVisibility(View.GONE);
                device_count_tv.setText(
                        String.format(Locale.US, getResources().getString(R.string.lansearch_device_list_title), lanSearchDeviceList.size()));
                lanSearchDeviceAdapter.notifyDataSetChanged();
            } else {
                listview_group.setVisibility(View.GONE);
                searchAddDeviceGroup.setVisibility(View.VISIBLE);
                setUIStatus(R.string.lansearch_no_device_tips, true, R.mipmap.lansearch_none);
            }
        }
    };

    /**
     * With visiable true the tips view is hidden and the no-camera view is shown, and false does
     * the reverse; the text and image are set either way.
     */
    private void setUIStatus(int titleString, boolean visiable, int drawabe) {
        lansearchDeviceTips.setText(titleString);
        add_tips_view.setVisibility(visiable ? View.GONE : View.VISIBLE);
        noCameraFound.setVisibility(visiable ? View.VISIBLE : View.GONE);
        imageView1.setImageResource(drawabe);
    }

    private void addDevice() {
        ZJLog.i(TAG, "addDevice isAdd:" + isAdd + ",mDeviceId:" + mDeviceId);
        // Proceeds only if no add has started since the last row tap and a device id is set.
        if (!isAdd && !TextUtils.isEmpty(mDeviceId)) {
            isAdd = true;
            // Reuses an empty group from the config cache when there is one; otherwise it creates
            // a group with an empty name and adds the device from that callback.
            String groupId = DeviceConfigCache.getInstance().findEmptyGroupId();
            if (TextUtils.isEmpty(groupId)) {
                ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {
                    @Override
                    public void onSuccess(String groupId, String groupName) {
                        addDevice(groupId);
                    }

                    @Override
                    public void onError(int errorCode) {
                        addDeviceFailed(errorCode);
                    }
                });
            } else {
                addDevice(groupId);
            }
        }
    }

    /**
     * Adds mDeviceId to the given group; both group paths in addDevice() end here, and errors go
     * to addDeviceFailed.
     */
    private void addDevice(String groupId) {
        ZJViewerSdk.getInstance().newGroupInstance(groupId).addDevice(mDeviceId, new IResultCallback() {
            @Override
            public void onSuccess() {
                Activity activity = LanSearchAddActivity.this;
                // Skips all work when the screen is already finishing, because the request may
                // complete after the user has left.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Saves deviceType under "device_type_" plus the id only when the tapped device is
                // an NVR and the intent supplied a type.
                if (!TextUtils.isEmpty(deviceType) && lanSearchDevice != null && lanSearchDevice.getDeviceType() == DeviceTypeEnum.NVR) {
                    PrefsHelper.getInstance(LanSearchAddActivity.this).putString("device_type_" + mDeviceId, deviceType);
                }
                DeviceManager.getInstance().releaseDeviceCache(mDeviceId);
                EventTracker.recordAddDevice(LanSearchAddActivity.this, "局域网", "成功");
                dismissDialog();
                ZJLog.i(TAG, "add device success");
                // Opens the naming screen with the device id and the add flag, then closes this
                // screen so Back does not return to the search.
                Intent intent = new Intent(LanSearchAddActivity.this, DeviceAdditionNamingActivity.class).putExtra(
                    "deviceId", mDeviceId);
                intent.putExtra("intent_is_add_device", true);
                startActivity(intent);
                showSuccessToast(R.string.add_success_tips);
                finish();
            }

            @Override
            public void onError(int errCode) {
                addDeviceFailed(errCode);
            }
        });
    }


    /**
     * Caches one row's child views so getView avoids repeated findViewById calls.
     */
    public class DeviceViewHolder2 {
        public TextView deviceTypeTextView;
        public TextView deviceIpTextView;
        public TextView deviceIdTextView;
        public ImageView deviceIconImageView;
        public Button addDeviceButton;
    }
}
