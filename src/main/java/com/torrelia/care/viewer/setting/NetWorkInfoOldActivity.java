/*
 * Older network info screen that queries the device's current network once and fills one shared
 * set of fields. onCreate sets the layout, binds the views in initView and calls getNetWorkInfo.
 * getNetWorkInfo shows a progress dialog, reads the device id from the intent and passes an
 * anonymous callback to the SDK. On success the callback shows either the wired row or the two
 * Wi-Fi rows, each with its divider, and writes IP and MAC into the same two text views in both
 * cases. On error it logs the code and shows a failure toast.
 */
package com.torrelia.care.viewer.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import app.track.PageTrack;

@EActivity
@PageTrack
public class NetWorkInfoOldActivity extends BaseActivity {

    @ViewById
    RelativeLayout wired_rl;

    @ViewById
    RelativeLayout wifi_ssid_rl;

    @ViewById
    RelativeLayout wifi_signal_rl;

    @ViewById
    TextView network_type_tv;

    @ViewById
    TextView wifi_ssid_tv;

    @ViewById
    TextView wifi_signal_tv;

    @ViewById
    TextView ip_address_tv;

    @ViewById
    TextView mac_address_tv;

    @ViewById
    ImageView wired_line;

    @ViewById
    ImageView wifi_ssid_line;

    @ViewById
    ImageView wifi_signal_line;

    private String mDeviceId;

    /**
     * Needs the views bound first, because the callback writes straight into them. The device id
     * is read here rather than in onCreate.
     */
    private void getNetWorkInfo() {
        progressDialogs();
        mDeviceId = getIntent().getStringExtra("deviceId");
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
            @Override
            public void onError(int errorCode) {
                // The dialog is dismissed on both outcomes, so it spans exactly the request.
                ZJLog.i(TAG, "onGetNetworkInfo Error ErrorCode = " + errorCode);
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess(NetworkBean networkBean) {
                // Calls getNetType().intValue() while logging, before any branch runs.
                ZJLog.i(TAG, "onGetNetworkInfo connType:" + networkBean.getNetType().intValue()
                        + ",ssid:" + networkBean.getWifiSSID() + ",signalIntensity:"
                        + networkBean.getSignalStrength() + ",deviceIp:" + networkBean.getIpAddress()
                        + ",deviceMacAddr:" + networkBean.getMacAddress());
                dismissDialog();
                // Wired: show the wired row and its divider, hide both Wi-Fi rows and dividers,
                // set the type label, and write IP and MAC as given with no empty-value fallback.
                // Any type other than wired or Wi-Fi changes nothing on screen.
                if (networkBean.getNetType() == NetWorkTypeEnum.WIRED) {
                    wired_rl.setVisibility(View.VISIBLE);
                    wifi_ssid_rl.setVisibility(View.GONE);
                    wifi_signal_rl.setVisibility(View.GONE);
                    wired_line.setVisibility(View.VISIBLE);
                    wifi_ssid_line.setVisibility(View.GONE);
                    wifi_signal_line.setVisibility(View.GONE);
                    network_type_tv.setText(R.string.network_wired_label);
                    ip_address_tv.setText(networkBean.getIpAddress());
                    mac_address_tv.setText(networkBean.getMacAddress());

                } else if (networkBean.getNetType() == NetWorkTypeEnum.WIFI) {
                    // Wi-Fi mirrors the wired case, but network_type_tv is not set here and keeps
                    // its earlier text. The signal gets "%" appended whatever its value, so 0
                    // shows "0%".
                    wired_rl.setVisibility(View.GONE);
                    wifi_ssid_rl.setVisibility(View.VISIBLE);
                    wifi_signal_rl.setVisibility(View.VISIBLE);
                    wired_line.setVisibility(View.GONE);
                    wifi_ssid_line.setVisibility(View.VISIBLE);
                    wifi_signal_line.setVisibility(View.VISIBLE);
                    wifi_ssid_tv.setText(networkBean.getWifiSSID());
                    wifi_signal_tv.setText(networkBean.getSignalStrength() + "%");
                    ip_address_tv.setText(networkBean.getIpAddress());
                    mac_address_tv.setText(networkBean.getMacAddress());
                }
            }
        });
    }

    /**
     * Looks up the same ids the generated subclass binds in onViewChanged, so in one activity both
     * paths point the fields at the same views.
     */
    private void initView() {
        wired_rl = findViewById(R.id.wired_rl);
        wifi_ssid_rl = findViewById(R.id.wifi_ssid_rl);
        network_type_tv = findViewById(R.id.network_type_tv);
        wifi_ssid_tv = findViewById(R.id.wifi_ssid_tv);
        wifi_signal_tv = findViewById(R.id.wifi_signal_tv);
        ip_address_tv = findViewById(R.id.ip_address_tv);
        mac_address_tv = findViewById(R.id.mac_address_tv);
        wifi_signal_rl = findViewById(R.id.wifi_signal_rl);
        wired_line = findViewById(R.id.wired_line);
        wifi_ssid_line = findViewById(R.id.wifi_ssid_line);
        wifi_signal_line = findViewById(R.id.wifi_signal_line);

    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.network_info_main_old);
        setTitleContent(R.string.network_setting_label);
        // initView runs before getNetWorkInfo, so the fields are bound before any result can
        // arrive.
        initView();
        getNetWorkInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
