/*
 * Guides the phone onto a device's own Wi-Fi hotspot, whose name arrives as the intent_apssid
 * extra, and opens ConnectionDeviceStatusActivity once the phone is on that exact network. When a
 * name is given, the screen scans for the hotspot through the shared ConnectWifiManager and then
 * asks it to join; without one, the user joins by hand in system Wi-Fi settings. Settings are
 * opened through an activity-result launcher, and returning from them triggers a re-check. A
 * 90-second progress animation acts as the time limit, and when it ends a failure dialog offers
 * manual joining or a return to the QR add screen. Lifecycle callbacks, the launcher result, the
 * connect callback and a Wi-Fi state receiver all re-read the current connection, while the flags
 * connected and isStartMedioPage keep the next page from opening twice.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.ConnectWifiManager;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.WifiUtils;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.WifiConnectCallback;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.BottomDialogView;
import com.torrelia.framwork.view.CountDownView;

import callback.DialogCallback;

import permission.PermissionUtils;

import app.util3.TextStyleUtil;
import app.util3.WifiConnectionInfo;
import app.util3.NetworkHelper;

public class ActivityMineZaConnect extends BaseActivity {
    private BottomDialogView itemDialog;
    private static final int PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION = 10000;
    private boolean isStartWifiStting = false;
    private TextView ap_ssid_tv;
    private AppCompatTextView current_link_apssid_tv;
    private CountDownView progress_bar;
    private Button system_wifi_btn;
    private TextView in_connection;
    private String apssid;
    /**
     * Set to true the first time checkingCurrentWifi sees a hotspot-like SSID, and never cleared,
     * so later checks from onStart, onResume or the launcher do nothing.
     */
    private boolean connected;
    /**
     * Records whether the scan found the hotspot; linkAPFailed uses it to choose between a
     * join-failed text and a hotspot-not-found text.
     */
    private boolean isScanAp = false;
    private boolean isShowNotification;
    private WifiUtils wifiUtil;
    /**
     * Time in epoch milliseconds of the last dialog request that ShowExceptionDialog accepted;
     * zero lets the first request through.
     */
    private long startShowDialogTime = 0;
    /**
     * One-shot guard for opening the next page; gotoConfigNetWorkPage clears it before it starts
     * that page.
     */
    private boolean isStartMedioPage = true;
    private ValueAnimator valueAnimator;
    private ActivityResultLauncher<Intent> launcher;

    public ActivityMineZaConnect() {
        // Registered in the constructor because AndroidX requires registerForActivityResult to be
        // called before the activity is started. Whatever the result code, returning from Wi-Fi
        // settings waits 500 ms and then re-checks the current network.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> getHandler().postDelayed(this::checkingCurrentWifi, 500));
    }

    @Override
    public void goBack() {
        // Calls disconnect on the shared ConnectWifiManager before leaving, just as onKeyDown does
        // for the back key.
        ConnectWifiManager.Companion.getInstances().disconnect();
        super.goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_three);
        setTitleContent(R.string.select_network_wireless_label);
        initView();
        registerNetworkReceiver();
        wifiUtil = new WifiUtils();
        // Starts the 90-second time limit as soon as the screen opens.
        updateCountdownProgress();
        linkApPromptText();//更新连接网络提示
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancel also delivers onAnimationEnd, which
        // would run linkAPFailed and try to open a dialog on a screen that is going away.
        if(valueAnimator != null){
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        ConnectWifiManager.Companion.getInstances().unregisterWifiReceiver(this);
        wifiUtil.close();
        unRegisterNetworkReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConnectWifiManager.Companion.getInstances().disconnect();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(valueAnimator != null){
            // Freezing the countdown while the screen is in the background, for example while the
            // user is in Wi-Fi settings, keeps time spent away from counting against the 90
            // seconds.
            valueAnimator.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 检查定位权限
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(valueAnimator != null){
            valueAnimator.resume();
        }
        // onStart also runs this check; the connected flag turns the second call into a no-op once
        // a hotspot has been seen.
        checkingCurrentWifi();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkingCurrentWifi();
    }

    @Override
    public void onStop() {
        super.onStop();
        isShowNotification = false;
    }

    private void initView() {
        ap_ssid_tv = findViewById(R.id.ap_ssid_tv);
        current_link_apssid_tv = findViewById(R.id.current_link_apssid_tv);
        progress_bar = findViewById(R.id.progress_bar);
        system_wifi_btn = findViewById(R.id.system_wifi_btn);
        in_connection = findViewById(R.id.in_connection);
        apssid = getIntent().getStringExtra("intent_apssid");
        ap_ssid_tv.setText(apssid);
        system_wifi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWifiSettings();
            }
        });
        // Opened from the add menu no hotspot name is given: there is nothing to scan for (the
        // system refuses a suggestion without a name), the user joins the hotspot in Wi-Fi settings.
        if (!TextUtils.isEmpty(apssid)) {
            scanWifiList();
        }

    }

    /**
     * 判断选择网络是否成功，以及是否跳转下页面
     */
    private boolean checkingCurrentWifi() {
        // Any SSID containing "-AP" counts as a hotspot here, but gotoConfigNetWorkPage still
        // demands an exact match with apssid. Because connected is set before that attempt, only
        // the first hotspot sighting tries the page switch, and later calls return false. The
        // return value tells whether the page switch ran.
        WifiConnectionInfo currentWifiInfo = new WifiConnectionInfo().refresh(this);
        ZJLog.i(TAG,"onActivityResult currentWifiInfo:"+currentWifiInfo.toString());
        if (currentWifiInfo.isConnected() && currentWifiInfo.getSsid().contains("-AP")) {
            if(connected){
                return false;
            }else {
                connected = true;
                gotoConfigNetWorkPage(currentWifiInfo);
                return true;
            }
        }
        return false;
    }

    private void isLinkWifiUIRefresh() {
        boolean wifiEnabled = NetworkHelper.isWifiEnabled(this);
        if (!wifiEnabled) {
            String title = "";
            String content = getString(R.string.connection_hotspot_detected);
            String cancel = getString(R.string.cancel_btn);
            String confirm = getString(R.string.notification_setting_button);
            linkApPromptText();
            ShowExceptionDialog(title, content, cancel, confirm, new DialogCallback() {
                @Override
                public void onConfirm() {
                    startWifiSettings();
                }

                @Override
                public void onCancel() {
                    Intent intent = getIntent();
                    intent.setClass(ActivityMineZaConnect.this, QRAddMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            linkApPromptText();//更新连接网络提示
            system_wifi_btn.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            in_connection.setVisibility(View.VISIBLE);
            WifiConnectionInfo connectionInfo = new WifiConnectionInfo().refresh(BaseApplication.getInstance());
            if (!isStartWifiStting) {
                boolean isGoNetWrokPage = gotoConfigNetWorkPage(connectionInfo);
                if (!isGoNetWrokPage) {
                    // 当前连接的ssid是否含有傻瓜ap
                    boolean isModeConfigPage = connectionInfo.containsSsid(this, apssid);
                    if (isModeConfigPage) {
                        updateCountdownProgress();
                    } else {
                        String content = getString(R.string.connection_detected_hotspot_hint);
                        ShowExceptionDialog("", content, getString(R.string.reset_device), getString(R.string.connection_manual), new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                linkFailedUIRefresh();
                            }

                            @Override
                            public void onCancel() {
                                Intent intent = getIntent();
                                intent.setClass(ActivityMineZaConnect.this, QRAddMainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }
            }
        }
    }

    private boolean gotoConfigNetWorkPage(WifiConnectionInfo connectionInfo) {
        ZJLog.d("gotoConfigNetWorkPage","lljlkjklsdjf");
        // Both conditions must hold: the page has not been opened yet, and the current SSID equals
        // apssid exactly. For example, apssid "Cam-AP" passes with current "Cam-AP" and fails with
        // "Cam-AP-2". apssid is non-null here because linkApPromptText in onCreate replaces null
        // with "".
        boolean isGoNetWrokPage = isStartMedioPage && apssid.equals(connectionInfo.getSsid());
        if (isGoNetWrokPage) {
            // 进入wifi配网界面
            isStartMedioPage = false;
            // Stopping the countdown with its listeners removed keeps its end from raising the
            // failure dialog after this screen has moved on.
            stopCountdownAnimation();
            // The incoming intent is reused, so its extras travel on together with the gateway
            // address and the hotspot name.
            Intent intent = getIntent();
            intent.setClass(this, ConnectionDeviceStatusActivity.class);
            intent.putExtra("gateip", connectionInfo.getGateway());
            intent.putExtra("intent_apssid", apssid);
            intent.putExtra("groupId", getIntent().getStringExtra("groupId"));
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    private void linkApPromptText() {
        // 更新连接网络的ssid提示
        if (apssid == null) {
            apssid = "";
        }
        String currentNetword = String.format(getString(R.string.connection_hotspot), apssid);
        // The highlight is measured from the end of the text. With a formatted text of 15
        // characters and apssid "Cam-AP" (6 characters), start is 9 and end is 15, so only the
        // name is colored, provided the format string ends with its placeholder.
        int start = currentNetword.length() - apssid.length();
        int end = currentNetword.length();
        Spannable ashtagStr = TextStyleUtil.buildPartStyledText(currentNetword, start, end, ContextCompat.getColor(this, R.color.color_30A4FF), 0, false);
        current_link_apssid_tv.setText(ashtagStr);
    }

    public void ShowExceptionDialog(String title, String content, String cancel, String confirm, DialogCallback callback) {
        long currentTime = System.currentTimeMillis();
        // Requests within 500 ms of the last accepted one are dropped. For example, if a request
        // at t=1000 is accepted, one at t=1300 is ignored and one at t=1600 (600 ms later) is
        // shown.
        if (currentTime - startShowDialogTime > 500) {
            startShowDialogTime = currentTime;
        } else {
            return;
        }
        // While a dialog is visible, a new request is dropped, so the first message stays on
        // screen.
        if (itemDialog == null || (itemDialog != null && !itemDialog.isShowing())) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.capture_bootom_dialog_layout, null, false);
            if (itemDialog != null && itemDialog.isShowing()) {
                itemDialog.dismiss();
            }
            itemDialog = new BottomDialogView(this, contentView);
            itemDialog.setCanceledOnTouchOutside(false);
            TextView title_tv = contentView.findViewById(R.id.dialog_title_tv);
            // An empty title or content hides its view instead of leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                title_tv.setVisibility(View.GONE);
            } else {
                title_tv.setText(title);
            }
            TextView content_tv = contentView.findViewById(R.id.dialog_content_tv);
            if (TextUtils.isEmpty(content)) {
                content_tv.setVisibility(View.GONE);
            } else {
                content_tv.setText(content);
            }
            Button confirm_btn = contentView.findViewById(R.id.manually_add);
            confirm_btn.setText(confirm);
            Button cancel_btn = contentView.findViewById(R.id.cancel_btn);
            cancel_btn.setText(cancel);
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // dialog passes the isShowing check above.
            confirm_btn.setOnClickListener(v -> {
                itemDialog.dismiss();
                callback.onConfirm();
            });
            cancel_btn.setOnClickListener(v -> {
                itemDialog.dismiss();
                callback.onCancel();
            });
            // Showing a dialog on an activity that is finishing or destroyed would fail, so in
            // that case the dialog is built but not shown.
            if (!isFinishing() && !isDestroyed()) {
                itemDialog.show();
            }
        }
    }

    private void linkFailedUIRefresh() {
        // Switches the screen from waiting to manual mode. The hint highlights the name, found by
        // indexOf, the settings button appears, and the progress and "in connection" views are
        // hidden.
        String content = String.format(getString(R.string.connection_phone_back_super_tips), apssid);
        int start = content.indexOf(apssid);
        int end = start + apssid.length();
        Spannable ashtagStr = TextStyleUtil.buildPartStyledText(content, start, end, ContextCompat.getColor(this, R.color.color_30A4FF), 0, false);
        current_link_apssid_tv.setText(ashtagStr);
        system_wifi_btn.setVisibility(View.VISIBLE);
        progress_bar.setVisibility(View.GONE);
        in_connection.setVisibility(View.GONE);
    }

    private void scanWifiList() {
        String ssid = apssid;
        // A failed scan offers two choices: manual joining (confirm, which calls
        // linkFailedUIRefresh) or going back to the QR add screen (cancel). A successful scan goes
        // straight on to joining.
        ConnectWifiManager.Companion.getInstances().scanWifiList(ssid, new IResultCallback() {
            @Override
            public void onError(int code) {
                ZJLog.d("scanWifiList", "onerror mApssid = " + apssid);
                isScanAp = false;
                String content = getString(R.string.text_hotspot_cannot);
                ShowExceptionDialog("", content, getString(R.string.reset_device), getString(R.string.connection_manual), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        linkFailedUIRefresh();
                    }

                    @Override
                    public void onCancel() {
                        Intent intent = getIntent();
                        // The incoming intent is retargeted so its extras reach the QR add screen;
                        // the same pattern is used by every cancel path in this class.
                        intent.setClass(ActivityMineZaConnect.this, QRAddMainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dismissDialog();
            }

            @Override
            public void onSuccess() {
                ZJLog.d("scanWifiList", "mApssid = " + apssid);
                isScanAp = true;
                dismissDialog();
                startWifiLink();
            }
        });

    }

    private void startWifiLink() {
        String password = "";
        // Names containing "Hisee" are joined with a fixed password; any other name is joined with
        // an empty password.
        if (apssid.contains("Hisee")) {
            password = "12345678";
        }
        ConnectWifiManager.Companion.getInstances().connectWifi(apssid, password, new WifiConnectCallback() {
            @Override
            public void onSuccess() {
                ZJLog.d("startWifiLink", "onSuccess");
                WifiConnectionInfo connectionInfo = new WifiConnectionInfo().refresh(BaseApplication.getInstance());
                // The page switch happens only if the joined SSID equals apssid exactly; otherwise
                // nothing happens here, and the countdown and other checks keep running.
                gotoConfigNetWorkPage(connectionInfo);
            }

            @Override
            public void onFail() {
                ZJLog.d("startWifiLink", "onFail");
                // The failure is posted through the activity handler rather than handled inside
                // the callback, and it then opens the failure dialog through linkAPFailed.
                getHandler().post(this::onLinkFailed);
            }

            public final void onLinkFailed() {
                linkAPFailed();
            }
        });
    }

    private void linkAPFailed() {
        ZJLog.d(ActivityMineZaConnect.class.getSimpleName(), "linkAPFailed");
        // This runs both after a failed join and when the countdown ends, and the text depends on
        // whether the scan had found the hotspot.
        String content = getString(isScanAp ? R.string.connection_fail_hint : R.string.text_hotspot_cannot);
        ShowExceptionDialog("", content, getString(R.string.reset_device), getString(R.string.connection_manual), new DialogCallback() {
            @Override
            public void onConfirm() {
                linkFailedUIRefresh();
            }

            @Override
            public void onCancel() {
                Intent intent = getIntent();
                intent.setClass(ActivityMineZaConnect.this, QRAddMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void startWifiSettings() {
        // Without location permission, an explanation dialog appears instead of settings. Confirm
        // requests the permission, while cancel opens CareMainActivity without finishing this
        // screen.
        boolean b = PermissionUtils.Companion.hasLocationPermission(this);
        if (!b) {
            DialogManager dialogManager = DialogManager.getInstance();
            dialogManager.showUtilDialog(this, new DialogCallback() {
                @Override
                public void onConfirm() {
                    PermissionUtils.Companion.requestLocationPermission(ActivityMineZaConnect.this);
                    dialogManager.dismissDialogs();
                }

                @Override
                public void onCancel() {
                    startActivity(new Intent(ActivityMineZaConnect.this, CareMainActivity.class));
                    dialogManager.dismissDialogs();
                }
            });
            dialogManager.setLeftButtonText(getString(R.string.cancel_btn));
            dialogManager.setLeftButtonTextColor(R.color.black);
            dialogManager.setRightButtonText(getString(R.string.ok_btn));
            dialogManager.setRightButtonTextColor(R.color.black);
            dialogManager.setTitle(getString(R.string.alert_title));
            dialogManager.setContentText(getString(R.string.open_positioning_propmt));
        } else {
            isStartWifiStting = true;
            WifiConnectionInfo connectionInfo = new WifiConnectionInfo().refresh(this);
            // If the phone is already on a "-AP" network, the next page is tried directly, and
            // settings open when that network is not the expected hotspot.
            boolean isCurrentGotoConfigNetworkPage = connectionInfo.getSsid().contains("-AP");
            // When the phone is not on a "-AP" network, settings open at once. When it is on one,
            // the next page is tried first, and settings open only if that network is not apssid.
            // In both cases the launcher re-checks the network on return.
            if(!isCurrentGotoConfigNetworkPage){
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                launcher.launch(intent);
            }else if (!gotoConfigNetWorkPage(connectionInfo)) {
                launcher.launch(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        }
    }


    private void stopCountdownAnimation() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    private void updateCountdownProgress() {
        // The animator is built once and reused; after stopCountdownAnimation sets it to null, the
        // next call builds a fresh one that starts from 0.
        if(valueAnimator == null){
            valueAnimator = ValueAnimator.ofFloat(0, 100);
            // 90 * 1000 = 90000 ms for values 0 to 100, so the progress reads 50 after 45 seconds.
            valueAnimator.setDuration(90 * 1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    progress_bar.setProgress(value);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only a natural end reaches this point, because every cancel in this class
                    // removes the listeners first; reaching 100 means the time limit ran out.
                    linkAPFailed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        valueAnimator.start();
    }

    private boolean isConnectWifi = false;

    /**
     * Listens for Wi-Fi network state broadcasts. A CONNECTING state leads to a delayed connection
     * check, and Wi-Fi being switched off leads to a dialog offering to turn it back on.
     */
    public class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                android.net.NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState().equals(android.net.NetworkInfo.State.CONNECTING)
                        && !isShowNotification) {
                    checkNetworkInfo();
                } else if (info.getState().equals(android.net.NetworkInfo.State.DISCONNECTED)) {
                    // A disconnect while Wi-Fi is still enabled is only a drop between networks
                    // and is ignored; the dialog appears only when Wi-Fi itself is off.
                    if (NetworkHelper
                            .isWifiEnabled(ActivityMineZaConnect.this)) {
                        return;
                    }
                    // Any visible dialog is dismissed first, because ShowExceptionDialog drops
                    // requests while one is showing; it still drops this one if another was
                    // accepted less than 500 ms earlier.
                    if (itemDialog != null && itemDialog.isShowing()) {
                        itemDialog.dismiss();
                    }
                    String content = getString(
                            R.string.connection_hotspot_detected);
                    ShowExceptionDialog("", content,
                            getString(R.string.cancel_btn),
                            getString(R.string.notification_setting_button), new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Turns Wi-Fi on and then opens settings through the launcher,
                                    // so returning from settings re-checks the network.
                                    WifiUtils.setWifiEnabled(
                                            ActivityMineZaConnect.this, true, () -> openWifiSettings());
                                }

                                @Override
                                public void onCancel() {
                                    Intent intent = getIntent();
                                    intent.setClass(ActivityMineZaConnect.this, QRAddMainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                private void openWifiSettings() {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                                    launcher.launch(intent);
                                }
                            });
                }
            }
        }

    }

    private void checkNetworkInfo() {
        // Waits 5 seconds after the CONNECTING broadcast before reading the connection.
        getHandler().postDelayed(() -> {
            WifiConnectionInfo connectionInfo = new WifiConnectionInfo()
                    .refresh(ActivityMineZaConnect.this);
            ZJLog.i(TAG,"checkNetworkInfo currentWifiInfo:"+connectionInfo.toString());
            boolean isGoNetWrokPage = isStartMedioPage
                    && apssid.equals(connectionInfo.getSsid());
            if (isGoNetWrokPage) {
                gotoConfigNetWorkPage(connectionInfo);
            } else {
                // When the phone is not on apssid, the countdown is restarted only if it had been
                // stopped; a countdown that is already running keeps its progress.
                if (valueAnimator == null) {
                    updateCountdownProgress();
                }
            }
        }, 5000);
    }

}
