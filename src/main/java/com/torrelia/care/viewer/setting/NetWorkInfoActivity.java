/*
 * Shows the current network details of one device, whose id and group id come from the launching
 * intent. onCreate reads the device info to pick between the 4G (GPRS) layout and the Wi-Fi scroll
 * layout, then shows a progress dialog and wakes the device through DeviceManager. The network
 * query is sent only from the wake callback's onReady, with this activity as the result callback.
 * onSuccess or onError then dismisses the dialog. onSuccess fills the section that matches the
 * reported connection type and may switch the visible layout again, and the select-Wi-Fi button
 * opens ApConfigGetWiFiListActivity with the ids and a dual-frequency extra.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.SetWiFiAbilityEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.ApConfigGetWiFiListActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;

import device.cache.DeviceConfigCache;
import callback.ActionCallback;
import alarm.ExtraKeys;
import app.track.PageTrack;

/**
 * Implements ICurNetWorkCallback itself, so the SDK query in onCreate reports straight into
 * onSuccess or onError of this activity.
 */
@PageTrack
public class NetWorkInfoActivity extends BaseActivity implements ICurNetWorkCallback {
    /**
     * 有线相关内容
     */
    TextView wired_ip_tv;

    TextView wired_mac_tv;

    TextView wired_way_tv;

    TextView wired_status_tv;

    /**
     * wifi 相关相关内容
     */
    TextView wifi_ssid_tv;

    TextView wifi_signal_tv;

    TextView wifi_ip_tv;

    TextView wifi_link_way_tv;

    TextView wifi_mac_tv;

    TextView wifi_status_tv;

    /**
     * GPRS 相关内容
     */
    TextView signal_strength_tv;

    TextView signal_type_tv;

    TextView ip_address_tv;

    TextView gprs_mac_tv;

    TextView gprs_link_way_tv;

    /**
     * Read from the "deviceId" extra. It is used for the SDK lookup, the wake call and the
     * AI-enabled check, and setWiFi forwards it.
     */
    private String mDeviceId;

    /**
     * Read from the "groupId" extra and only used to forward it in setWiFi.
     */
    private String mGroupId;

    /**
     * Looked up once in onCreate. It decides the initial layout, whether the wired case shows the
     * Wi-Fi button, and the dual-frequency extra.
     */
    private DeviceBean deviceInfo;

    /**
     * Shown or hidden per connection type in onSuccess; a tap calls setWiFi.
     */
    Button select_wifi_btn;

    /**
     * Has to run after setContentView, since findViewById finds nothing before a layout is set and
     * onSuccess writes to these fields directly.
     */
    private void initView() {
        wired_ip_tv = findViewById(R.id.wired_ip_tv);
        wired_mac_tv = findViewById(R.id.wired_mac_tv);
        wired_way_tv = findViewById(R.id.wired_way_tv);
        wired_status_tv = findViewById(R.id.wired_status_tv);
        wifi_ssid_tv = findViewById(R.id.wifi_ssid_tv);
        wifi_signal_tv = findViewById(R.id.wifi_signal_tv);
        wifi_ip_tv = findViewById(R.id.wifi_ip_tv);
        wifi_link_way_tv = findViewById(R.id.wifi_link_way_tv);
        wifi_mac_tv = findViewById(R.id.wifi_mac_tv);
        wifi_status_tv = findViewById(R.id.wifi_status_tv);
        signal_strength_tv = findViewById(R.id.signal_strength_tv);
        signal_type_tv = findViewById(R.id.signal_type_tv);
        ip_address_tv = findViewById(R.id.ip_address_tv);
        gprs_mac_tv = findViewById(R.id.gprs_mac_tv);
        gprs_link_way_tv = findViewById(R.id.gprs_link_way_tv);
        select_wifi_btn = findViewById(R.id.select_wifi_btn);
        select_wifi_btn.setOnClickListener(v -> setWiFi());
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.network_info_main);
        setTitleContent(R.string.network_setting_label);
        initView();
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        // deviceInfo may be null here, so the 4G check below tests for that. onSuccess (wired
        // branch) and setWiFi test for it as well.
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        /**
         * 4G 设备显示 GPRS 信息布局
         */

        if (deviceInfo != null && deviceInfo.isSupport4G()) {
            // 4G device: only the GPRS layout is visible, and the wired section is hidden as well.
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.wired_network).setVisibility(View.GONE);
        } else {
            // Non-4G device: the wired section keeps whatever visibility the layout gives it until
            // onSuccess reports a wired connection.
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.GONE);
        }
        // Dismissed only in onSuccess or onError, so it stays up across both the wake and the
        // query.
        progressDialogs();
        // The query is issued from onReady, so it always follows the wake request rather than
        // racing it.
        DeviceManager.getInstance().wakeDeviceForMode(mDeviceId, true, new ActionCallback() {
            @Override
            public void onReady() {
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(NetWorkInfoActivity.this);
            }
        });
    }

    /**
     * Every error code gets the same generic toast. The layout chosen in onCreate stays as it is,
     * with its fields still holding their layout text.
     */
    @Override
    public void onError(int errorCode) {
        dismissDialog();
        showToast(R.string.warnning_request_failed);
    }

    @Override
    public void onSuccess(NetworkBean networkBean) {
        ZJLog.i(TAG, "getCurNetInfo:" + networkBean.toString());
        dismissDialog();
        // Shared placeholder for an empty IP, MAC or SSID.
        String unknownStr = getString(R.string.unknown_label);
        NetWorkTypeEnum connType = networkBean.getNetType();
        String ip = networkBean.getIpAddress();
        String macAddr = networkBean.getMacAddress();
        String linkWay;
        // The link-way text depends only on the cached AI flag and not on the reported network.
        // True gives the literal "p2p" and false gives the forwarding string. It is written into
        // all three sections before the type branch, so whichever section ends up visible already
        // shows it.
        boolean isAiEnabled = DeviceConfigCache.getInstance().isAiEnabled(mDeviceId);
        if (isAiEnabled) {
            linkWay = "p2p";
        } else {
            linkWay = getString(R.string.connect_way_forwarding);
        }
        if (wifi_link_way_tv != null) {
            wifi_link_way_tv.setText(linkWay);
        }
        if (gprs_link_way_tv != null) {
            gprs_link_way_tv.setText(linkWay);
        }
        if (wired_way_tv != null) {
            wired_way_tv.setText(linkWay);
        }
        // A wired result overrides the onCreate layout: only the wired section is shown, even on a
        // 4G device. Net types other than WIRED, WIFI and SIM match no branch, so only the
        // link-way text gets set.
        if (connType == NetWorkTypeEnum.WIRED) {
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.GONE);
            // The Wi-Fi button appears only if device info exists, the type is neither NVR nor
            // AI_BOX, and the setWiFiAbility bitmask has the AP or QRCODE bit set. For example, an
            // ability holding only the AP bit gives a nonzero AND, so the button shows.
            findViewById(R.id.wired_network).setVisibility(View.VISIBLE);
            /**
             * 判断是否要显示 设置wifi
             */
            if (deviceInfo != null && !(deviceInfo.getDeviceType() == DeviceTypeEnum.NVR || deviceInfo.getDeviceType() == DeviceTypeEnum.AI_BOX) && ((deviceInfo.getSetWiFiAbility() & SetWiFiAbilityEnum.AP.intValue()) > 0 || (deviceInfo.getSetWiFiAbility() & SetWiFiAbilityEnum.QRCODE.intValue()) > 0)) {
                select_wifi_btn.setVisibility(View.VISIBLE);
            } else {
                select_wifi_btn.setVisibility(View.GONE);
            }
            wired_ip_tv.setText(TextUtils.isEmpty(ip) || "0.0.0.0".equals(ip) ? unknownStr : ip);
            wired_mac_tv.setText(TextUtils.isEmpty(macAddr) ? unknownStr : macAddr);
            // A successful wired report always shows the connected label in the theme color.
            wired_status_tv.setText(R.string.network_connected_label);
            wired_status_tv.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (connType == NetWorkTypeEnum.WIFI) {
            // Wi-Fi result: the scroll layout is visible, GPRS and wired are hidden, and the
            // button is visible whatever the device's set-Wi-Fi ability.
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.GONE);
            findViewById(R.id.wired_network).setVisibility(View.GONE);
            select_wifi_btn.setVisibility(View.VISIBLE);
            String wifiSSID = networkBean.getWifiSSID();
            int signalIntensity = networkBean.getSignalStrength();
            if (TextUtils.isEmpty(wifiSSID)) {
                wifiSSID = unknownStr;
            }
            wifi_ssid_tv.setText(wifiSSID);
            // Only a positive strength is shown as a percentage. For example, 65 shows "65%",
            // while 0 or any negative value shows the unknown label.
            if (signalIntensity > 0) {
                wifi_signal_tv.setText(signalIntensity + "%");
            } else {
                wifi_signal_tv.setText(getString(R.string.unknown_label));
            }
            wifi_ip_tv.setText(TextUtils.isEmpty(ip) ? unknownStr : ip);
            wifi_mac_tv.setText(TextUtils.isEmpty(macAddr) ? unknownStr : macAddr);
            wifi_status_tv.setText(R.string.network_connected_label);
            wifi_status_tv.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (connType == NetWorkTypeEnum.SIM) {
            // SIM result: only the button visibility changes, and the layouts stay as onCreate set
            // them. IP and MAC are written without the unknown fallback.
            select_wifi_btn.setVisibility(View.GONE);
            ip_address_tv.setText(ip);
            gprs_mac_tv.setText(macAddr);
            int type = networkBean.getSignalType();
            // Signal type 2, 3 or 4 sets the matching label. Any other value leaves signal_type_tv
            // with its earlier text.
            switch (type) {
                case 2:
                    // TYPE_2G
                    signal_type_tv.setText("2G");
                    break;
                case 3:
                    // TYPE_3G
                    signal_type_tv.setText("3G");
                    break;
                case 4:
                    // TYPE_4G
                    signal_type_tv.setText("4G");
                    break;
                default:
                    break;
            }
            // Strength is printed with no positive check, so 0 gives "0%".
            signal_strength_tv.setText(String.valueOf(networkBean.getSignalStrength()).concat("%"));
        }
    }

    public void setWiFi() {
        // Without device info the extra starts at 0.
        int dualFrequency = deviceInfo == null ? 0 : deviceInfo.getDualFrequency();
        Intent intent = new Intent(this, ApConfigGetWiFiListActivity.class);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("groupId", mGroupId);
        // A device value of 1 is sent as 2, and every other value passes unchanged. For example, 1
        // gives 2, 0 gives 0, and 2 gives 2.
        intent.putExtra(ExtraKeys.DUAL_FREQUENCY, dualFrequency == 1 ? 2 : dualFrequency);
        startActivity(intent);
    }
}
