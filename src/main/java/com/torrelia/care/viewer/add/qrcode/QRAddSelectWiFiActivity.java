/*
 * Lets the user pick a Wi-Fi network and password, then hands them to the next device-setup
 * screen. Each onResume checks that location is on and calls refreshSSIDView, which fills mSsid
 * and mBssid from a saved "save_wifi_config" entry or the live connection and prefills a password
 * stored under that SSID. When no SSID results, alartSelectWifi checks location permissions before
 * opening the PhoneWifiListSelector, whose item callback rewrites the same fields. The Next button
 * checks the SSID and password and calls connectWiFi, which picks the target screen from the
 * "intent_reset_wifi" and "add_device_type" extras.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.WifiUtils;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.ApConfigWaitingActivity;
import com.torrelia.care.viewer.add.ap.direct.ActivityMineZaConnect;
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.tools.PhoneWifiListSelector;

import alarm.ExtraKeys;
import permission.PermissionCallback;
import androidx.core.content.ContextCompat;
import callback.DialogCallback;
import permission.PermissionUtils;
import app.track.PageTrack;
import app.util3.NetworkHelper;
import app.util3.PrefsHelper;
import app.util3.TextStyleUtil;
import app.util3.WifiConnectionInfo;
import model.WifiNetwork;

@PageTrack
public class QRAddSelectWiFiActivity extends BaseActivity {

    /**
     * Forwarded only on the default QR-code route in connectWiFi.
     */
    private boolean QRSetWifi;
    private String deviceId;
    /**
     * The value 2 hides the 5 GHz notice and the selection icon in initView. When no deviceId is
     * given, it also makes the network selector dual-band.
     */
    private int configNetworkType;
    private EditText wifi_pwd_et;
    private ImageButton pwd_imgBtn;
    private TextView wifi_requirement_tv;
    private Button next_btn;
    private TextView wifi_ssid_tv;
    private TextView change_wifi_tv;
    private String deviceType = "";

    /**
     * mSsid and mBssid are shared by refreshSSIDView, the selector callback and connectWiFi. Next
     * does nothing while mSsid is empty.
     */
    private String mSsid;
    private String mBssid;
    private String mApssid;
    /**
     * Read from the same "add_device_type" extra as addDeviceType below. This copy drives the
     * routing in connectWiFi, while addDeviceType is used only by the Next button's Wi-Fi check.
     */
    private String mAddDeviceType;
    private String addDeviceType = "";
    /**
     * Never reassigned in this class, so startApToConnectDeviceStatus always sends true.
     */
    private boolean ap_direct_connection = true;
    /**
     * True means the password is currently visible, matching the plain-text transformation set in
     * initView.
     */
    private boolean showPwd = true;
    private boolean isScanSupport4G = false;
    private PhoneWifiListSelector phoneWifiListSelector;
    /**
     * Set from the live connection or from the chosen network. Together with a "5G" SSID it
     * triggers the single-band warning on the ap_direct_get_wifi_mode route.
     */
    private boolean is5GHz;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because requestWindowFeature must run before any content is
        // added to the window; calling it after setContentView throws.
        deviceType = getIntent().getStringExtra("device_type");
        if (!TextUtils.isEmpty(deviceType)) {
            if (deviceType.equals("smart_doorbell")) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.new_qr_add_connect_wifi);
        mApssid = getIntent().getStringExtra("intent_apssid");
        isScanSupport4G = getIntent().getBooleanExtra("scan_support_4G", false);
        addDeviceType = getIntent().getStringExtra("add_device_type");
        TextView title_content = (TextView) findViewById(R.id.title_content);
        findViewById(R.id.back_btn).setOnClickListener(view -> finish());
        title_content.setText(R.string.select_network_wireless_label);
        initView();
        mAddDeviceType = getIntent().getStringExtra("add_device_type");
        // Uses INVISIBLE, unlike the GONE in initView, so the two views keep their layout space.
        if ("ap_direct_get_wifi_mode".equals(mAddDeviceType)) {
            findViewById(R.id.not_connect_5g_network).setVisibility(View.INVISIBLE);
            findViewById(R.id.wifi_select_img).setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        QRSetWifi = getIntent().getBooleanExtra("qr_setwifi", false);
        deviceId = getIntent().getStringExtra("deviceId");
        configNetworkType = getIntent().getIntExtra(ExtraKeys.CONFIG_NETWORK_TYPE, 0);
        wifi_ssid_tv = (TextView) findViewById(R.id.wifi_ssid_tv);
        TextStyleUtil.setTextHintSize(wifi_ssid_tv, getString(R.string.please_select_wifi_name), 18);
        change_wifi_tv = (TextView) findViewById(R.id.change_wifi_tv);
        wifi_requirement_tv = (TextView) findViewById(R.id.wifi_requirement_tv);
        wifi_pwd_et = (EditText) findViewById(R.id.wifi_pwd_et);
        pwd_imgBtn = (ImageButton) findViewById(R.id.pwd_imgBtn);
        wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        next_btn = (Button) findViewById(R.id.next_btn);

        // Routes these four views to onClick; back_btn already has its own listener from onCreate.
        change_wifi_tv.setOnClickListener(this);
        wifi_requirement_tv.setOnClickListener(this);
        pwd_imgBtn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        if (configNetworkType == 2) {
            View not_connect_5g_network = findViewById(R.id.not_connect_5g_network);
            View wifi_select_img = findViewById(R.id.wifi_select_img);
            not_connect_5g_network.setVisibility(View.GONE);
            wifi_select_img.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.wifi_requirement_tv:
                // getIntent returns this activity's own intent, so retargeting it with setClass
                // forwards every incoming extra to WifiRequirementActivity.
                Intent _intent = getIntent();
                _intent.setClass(QRAddSelectWiFiActivity.this, WifiRequirementActivity.class);
                startActivity(_intent);
                break;
            case R.id.pwd_imgBtn:
                // Each tap swaps between masked and plain text and changes the icon. showPwd is
                // flipped only after the views change, so the branch reads the old state.
                if (showPwd) {
                    pwd_imgBtn.setImageResource(R.drawable.qr_hide_pwd);
                    wifi_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    pwd_imgBtn.setImageResource(R.drawable.qr_display_pwd);
                    wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                showPwd = !showPwd;
                break;
            case R.id.change_wifi_tv:
                boolean isWifiEnabled = NetworkHelper.isWifiEnabled(this);
                if (!isWifiEnabled) {
                    // With Wi-Fi off, the callback opens the system Wi-Fi settings with request
                    // code 8026, and onActivityResult reloads the SSID when the user comes back.
                    WifiUtils.setWifiEnabled(this, true, () -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 8026));
                } else {
                    alartSelectWifi();
                }
                break;
            //下一步
            case R.id.next_btn:
                // No SSID yet, so Next silently does nothing.
                if (TextUtils.isEmpty(mSsid)) {
                    return;
                }
                // Only the ap_net_config_mode route needs Wi-Fi switched on before moving on;
                // other routes go straight to the password check.
                if ("ap_net_config_mode".equals(addDeviceType) && !NetworkHelper.isWifiEnabled(this)) {
                    WifiUtils.setWifiEnabled(this, true, () -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 8026));
                } else {
                    String wifi_pwd = wifi_pwd_et.getText().toString().trim();
                    // A password that is empty after trimming is accepted only once the user
                    // confirms it in openPwdNoneDialog.
                    if (TextUtils.isEmpty(wifi_pwd)) {
                        openPwdNoneDialog();
                    } else {
                        connectWiFi(wifi_pwd);
                    }
                }
                break;
            default:
        }
    }

    /**
     * With location enabled, this reloads the network. Otherwise it shows a dialog whose confirm
     * opens the location settings, and the next onResume after returning tries again.
     */
    private void startWifiSettings() {
        if (PermissionUtils.Companion.isGpsEnabled(this)) {
            refreshSSIDView();
        } else {
            DialogManager dialogManager = DialogManager.getInstance();
            dialogManager.showUtilDialog(this, new DialogCallback() {
                @Override
                public void onCancel() {
                    dialogManager.dismissDialogs();
                }

                @Override
                public void onConfirm() {
                    PermissionUtils.Companion.openLocationSettings(QRAddSelectWiFiActivity.this);
                    dialogManager.dismissDialogs();
                }
            });
            dialogManager.setLeftButtonText(getString(R.string.cancel_btn));
            dialogManager.setLeftButtonTextColor(R.color.black);
            dialogManager.setRightButtonText(getString(R.string.ok_btn));
            dialogManager.setRightButtonTextColor(R.color.black);
            dialogManager.setTitle(getString(R.string.alert_title));
            dialogManager.setContentText(getString(R.string.open_positioning_propmt));
        }
    }

    private void refreshSSIDView() {
        // A saved "save_wifi_config" value takes priority over the live connection; its format is
        // ssid=password=bssid, as built in connectWiFi and startMineZaConnect.
        String wifi_config = PrefsHelper.getInstanceForName(this, "file_common").getString("save_wifi_config");
        // A value like "Home==aa:bb" splits into ["Home", "", "aa:bb"], giving mSsid "Home" and
        // mBssid "aa:bb". "Home=pw" has only two fields, so mBssid keeps its previous value. split
        // always returns at least one element, so index 0 is present.
        if (!TextUtils.isEmpty(wifi_config)) {
            String[] wifiInfo = wifi_config.split("=");
            mSsid = wifiInfo[0];
            if (wifiInfo.length > 2) {
                mBssid = wifiInfo[2];
            }
        } else {
            WifiConnectionInfo wifiConnectionInfo = new WifiConnectionInfo().refresh(this);
            // is5GHz is refreshed only on this branch; a saved config leaves its previous value in
            // place.
            is5GHz = wifiConnectionInfo.is5GHz();
            // An SSID containing "-AP", or a 5 GHz connection, is not adopted. mSsid then falls
            // back to whatever the SSID view already shows, which may be empty and leads to the
            // selector below, and mBssid is left untouched.
            if ((!TextUtils.isEmpty(wifiConnectionInfo.getSsid()) && wifiConnectionInfo.getSsid().contains("-AP")) || wifiConnectionInfo.is5GHz()) {
                mSsid = wifi_ssid_tv.getText().toString();
            } else {
                mSsid = wifiConnectionInfo.getSsid();
                mBssid = wifiConnectionInfo.getBssid();
            }
            ZJLog.i(TAG, "currentWifiInfo:" + wifiConnectionInfo.toString());
        }
        // The disabled branch also greys the button, but enabling it here keeps the current
        // background; the selector callback is what restores the normal one.
        if (TextUtils.isEmpty(mSsid)) {
            next_btn.setEnabled(false);
            next_btn.setBackgroundResource(R.drawable.care_btn_gray_selector);
            alartSelectWifi();
        } else {
            next_btn.setEnabled(true);
        }
        wifi_ssid_tv.setText(mSsid);
        // Passwords are stored in the "file_common" preferences keyed by SSID, so changing
        // networks also changes the prefilled password; the cursor is then moved to the end.
        String pwd = PrefsHelper.getInstanceForName(this, "file_common").getString(mSsid);
        wifi_pwd_et.setText(pwd);
        if (!TextUtils.isEmpty(pwd)) {
            wifi_pwd_et.setSelection(pwd.length());
        }
    }

    private void alartSelectWifi() {
        // Opens the selector only when isRequestPermission passes; otherwise it explains why and
        // asks for the permissions first.
        if (!isRequestPermission()) {
            addDevice2Faild();
        } else {
            showSelectWifiDialog();
        }
    }

    private void addDevice2Faild() {
        DialogManager dialogManager = DialogManager.getInstance();
        // Only the confirm button is visible. Confirming requests the three location and Wi-Fi
        // permissions and opens the selector once they are granted.
        dialogManager.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                dialogManager.dismissDialogs();
                requestPermission(getLocalWifiPermission(), String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showSelectWifiDialog();
                    }
                });
            }
        }).setTitle(getString(R.string.alert_title)).setContentText(String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro))).setRightButtonText(getString(R.string.ok_btn))
                .setRightButtonTextColor(R.color.theme_color).setLeftButtonVisible(false).setTitleTextColor(R.color.color_030303).setTitleColor(R.color.color_333333);
    }

    private String[] getLocalWifiPermission() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8026 is the request code used when opening the system Wi-Fi settings, so returning from
        // there reloads the SSID.
        switch (requestCode) {
            case 8026:
                refreshSSIDView();
                break;
            case 8028:
                checkGPSContacts();
                break;
        }
    }

    private boolean isRequestPermission() {
        // All three must be granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void connectWiFi(String wifi_pwd) {
        // The reset-Wi-Fi extra is checked before the mode, so it wins over any "add_device_type".
        // The remaining branches each compare a different constant, so their order does not
        // matter.
        String groupId = getIntent().getStringExtra("groupId");
        if (getIntent().getBooleanExtra("intent_reset_wifi", false)) {
            // Builds a fresh intent, so only these four extras reach ApConfigWaitingActivity, and
            // this screen is finished.
            Intent intent = new Intent(this, ApConfigWaitingActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("ssid", mSsid);
            intent.putExtra("wifi_pwd", wifi_pwd);
            startActivity(intent);
            finish();
        } else if ("ap_direct_connection_mode".equals(mAddDeviceType)) {
            // Reuses the incoming intent so all its extras travel on. This route does not finish,
            // so Back returns here.
            Intent intent = getIntent();
            intent.setClass(this, ActivityMineZaConnect.class);
            intent.putExtra("ssid", mSsid);
            intent.putExtra("wifi_pwd", wifi_pwd);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("add_device_type", mAddDeviceType);
            intent.putExtra("scan_support_4G", isScanSupport4G);
            startActivity(intent);
        } else if ("bluetooth_auto_add_mode".equals(mAddDeviceType)) {
            // Also forwards the incoming extras, but finishes this screen.
            Intent intent = getIntent();
            intent.setClass(this, BluetoothAddListActivity.class);
            intent.putExtra("ssid", mSsid);
            intent.putExtra("wifi_pwd", wifi_pwd);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("add_device_type", mAddDeviceType);
            startActivity(intent);
            finish();
        } else if ("ap_net_config_mode".equals(mAddDeviceType)) {
            ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
            // startMineZaConnect rereads the password field itself, so the "" passed from the
            // empty-password dialog is not what it sends on.
            startMineZaConnect();
        } else if ("ap_direct_get_wifi_mode".equals(mAddDeviceType)) {
            // A single-band device on a network that looks 5 GHz, such as SSID "Office-5G" or a 5
            // GHz scan result, gets a warning first; confirming it still proceeds.
            if (!checkDeviceIsDual() && (is5GHz || mSsid.contains("5G"))) {
                showApToConnectDeviceStatusDialog(groupId, wifi_pwd);
                return;
            }
            startApToConnectDeviceStatus(groupId, wifi_pwd);
        } else {
            // Default route. save_wifi_config is built by plain concatenation, so a null mBssid
            // becomes the text "null", as in "Home=pw=null".
            Intent intent = new Intent(this, QRAddShowCodeActivity.class);
            intent.putExtra("ssid", mSsid);
            intent.putExtra("wifi_pwd", wifi_pwd);
            intent.putExtra("save_wifi_config", mSsid + "=" + wifi_pwd + "=" + mBssid);
            intent.putExtra("qr_setwifi", QRSetWifi);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("add_device_type", mAddDeviceType);
            intent.putExtra("scan_support_4G", isScanSupport4G);
            startActivity(intent);
        }
    }

    private boolean checkDeviceIsDual() {
        // Only a DualFrequency value of 1 counts as dual-band; any other value, including 0, is
        // treated as single-band.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDualFrequency() == 1;
    }

    private void openPwdNoneDialog() {
        DialogManager dialogManager = DialogManager.getInstance();
        // Cancel only closes the dialog, leaving the user to type a password; confirm proceeds
        // with an empty one.
        dialogManager.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onCancel() {
                dialogManager.dismissDialogs();
            }

            @Override
            public void onConfirm() {
                dialogManager.dismissDialogs();
                connectWiFi("");
            }
        });
        dialogManager.setTitle(getString(R.string.alert_title));
        dialogManager.setContentText(getString(R.string.confirm_config_wifi_without_pwd_tips));
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn));
        dialogManager.setRightButtonText(getString(R.string.ok_btn));
        dialogManager.setLeftButtonTextColor(R.color.theme_color);
        dialogManager.setRightButtonTextColor(R.color.theme_color);
    }

    /**
     * wifi选择界面
     */
    private void showSelectWifiDialog() {
        // The selector is created once and reused. Its dual-band flag comes from configNetworkType
        // 2 unless a deviceId is present, in which case the device's own DualFrequency value
        // decides.
        if (phoneWifiListSelector == null) {
            boolean dualFrequency = configNetworkType == 2;
            if (!TextUtils.isEmpty(deviceId)) {
                dualFrequency = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDualFrequency() == 1;
            }
            phoneWifiListSelector = new PhoneWifiListSelector(dualFrequency);
        }
        phoneWifiListSelector.setItemClickListener(new OnItemClickLisener<WifiNetwork>() {
            @Override
            public void onItemClick(WifiNetwork net, int position) {
                // A pick overwrites the same SSID, BSSID and band state that refreshSSIDView
                // fills. It also prefills any password stored for that SSID and re-enables Next
                // with its normal background.
                mSsid = net.getSsid();
                mBssid = net.getBssid();
                is5GHz = net.is5GHz();
                wifi_ssid_tv.setText(net.getSsid());
                String wifi_pwd = PrefsHelper.getInstanceForName(QRAddSelectWiFiActivity.this, "file_common").getString(net.getSsid());
                wifi_pwd_et.setText(wifi_pwd);
                phoneWifiListSelector.dismissPopup();
                next_btn.setBackgroundResource(R.drawable.care_btn_selector);
                next_btn.setEnabled(true);
            }

            public void onFinishWindow() {

            }
        });
        phoneWifiListSelector.show(this, mSsid, mBssid);
    }

    /**
     * 直接连接方式
     */
    private void startMineZaConnect() {
        // Rereads and trims the password field and builds a fresh intent. Unlike the
        // ap_direct_connection_mode route, the incoming extras are not forwarded; mApssid from
        // onCreate is added here.
        String wifi_pwd = wifi_pwd_et.getText().toString().trim();
        String groupId = getIntent().getStringExtra("groupId");
        Intent intent = new Intent(this, ActivityMineZaConnect.class);
        intent.putExtra("ssid", mSsid);
        intent.putExtra("wifi_pwd", wifi_pwd);
        intent.putExtra("save_wifi_config", mSsid + "=" + wifi_pwd + "=" + mBssid);
        intent.putExtra("intent_apssid", mApssid);
        intent.putExtra("groupId", groupId);
        intent.putExtra("add_device_type", mAddDeviceType);
        startActivity(intent);
        finish();
    }

    private void showApToConnectDeviceStatusDialog(String groupId, String wifiPwd) {
        DialogManager dialogManager = DialogManager.getInstance();
        // Confirm still proceeds to the status screen; cancel keeps the user here to pick another
        // network.
        dialogManager.showUtilDialog(this, new DialogCallback() {

            @Override
            public void onCancel() {
                dialogManager.dismissDialogs();
            }

            @Override
            public void onConfirm() {
                startApToConnectDeviceStatus(groupId, wifiPwd);
                dialogManager.dismissDialogs();
            }
        });
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn));
        dialogManager.setLeftButtonTextColor(R.color.black);
        dialogManager.setRightButtonText(getString(R.string.ok_btn));
        dialogManager.setRightButtonTextColor(R.color.theme_color);
        dialogManager.setTitle(getString(R.string.alert_title));
        dialogManager.setContentText(getString(R.string.device_no_support_dual));
    }

    /**
     * 页面跳转
     */
    private void startApToConnectDeviceStatus(String groupId, String wifiPwd) {
        // Does not finish, so the user can come back to change the network.
        Intent intent = new Intent(this, ConnectionDeviceStatusActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("ssid", mSsid);
        intent.putExtra("wifi_pwd", wifiPwd);
        intent.putExtra("ap_direct_connection", ap_direct_connection);
        intent.putExtra("device_type", deviceType);
        intent.putExtra("add_device_type", mAddDeviceType);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selector exists only if showSelectWifiDialog ran, so the scan receiver is
        // unregistered only in that case.
        if (phoneWifiListSelector != null) {
            phoneWifiListSelector.unregisterScanReceiver();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen. Because refreshSSIDView reads the saved config or
        // the live connection, a network picked earlier in the selector is replaced at that point.
        startWifiSettings();
    }
}
