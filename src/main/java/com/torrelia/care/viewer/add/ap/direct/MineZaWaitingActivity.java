/*
 * Runs the waiting screen while a device is added over its access point: it reads the target Wi-Fi
 * name and password from the intent, passes them to ApAddDeviceManage.startConfigWiFi and reacts
 * to the callback. Success opens the naming screen. "Added by self" and "added by other" show
 * account dialogs. An error, an empty SSID or a 90-second timeout switches to the failure view. A
 * 20-second CountDownTimer moves the progress bar on a fixed schedule that does not depend on the
 * real progress. A connectivity receiver, gated by listenBroadcast, can rejoin the phone's earlier
 * Wi-Fi. onDestroy unregisters that receiver and stops the direct configuration.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.torrelia.care.view.HorizontalProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.add.wifi.WifiConnectHelper;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;

import app.account.AccountPromptManager;
import app.util3.MediaShareUtils;
import app.util3.WifiConnectionInfo;
import app.util3.WifiHelper;

import callback.AddDeviceCallback;
import callback.DialogCallback;
import callback.DialogCallback2;

import androidx.annotation.NonNull;

public class MineZaWaitingActivity extends BaseActivity {
    /**
     * All five are read from intent extras in initData; mBefSSID is the network the phone used
     * before, and it is the one the receiver tries to rejoin.
     */
    private String mDeviceId, mBefSSID, mSSID, mPwd, mGroupId;
    /**
     * startTime is taken in onCreate; endTime is set whenever the flow ends in success or failure.
     */
    private long startTime, endTime;
    private TextView progressPercentage, wait_desc_tv;
    private ImageView search_wifi_iv;
    private Button retry_btn;
    private Group connect_failed_group;
    private RelativeLayout linear;
    private HorizontalProgressBar progressBar;
    private TextView percentage_text_tv;
    private TextView select_other_tv;
    /**
     * The receiver ignores every broadcast while this is false, and clears it again once it starts
     * a reconnect, so one enablement yields at most one reconnect attempt.
     */
    private boolean listenBroadcast;

    /**
     * Bound to the main looper so TimeoutRunnable touches views on the UI thread; the same
     * instance must be used to post and to remove it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        // The elapsed-time baseline is taken before the layout is built, so endTime - startTime
        // also covers view setup.
        startTime = System.currentTimeMillis();
        // 代表监听ConnectivityManager.CONNECTIVITY_ACTION(全局的网络连接状态改变事件,包括wifi)
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(receiver, intentFilter);

        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        MediaShareUtils.setFullScreen(this, true);
        initView();
        initData();
    }


    private void initView() {
        percentage_text_tv = (TextView) findViewById(R.id.percentage_text_tv);
        progressBar = (HorizontalProgressBar) findViewById(R.id.progressBar);
        progressPercentage = (TextView) findViewById(R.id.progress_percentage);
        linear = (RelativeLayout) findViewById(R.id.linear);
        linear.setVisibility(View.VISIBLE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        select_other_tv = findViewById(R.id.select_other_tv);
        select_other_tv.setText(getString(R.string.select_other_way_add_label) + ">");
        retry_btn = (Button) findViewById(R.id.retry_btn);
        // The layout may not contain option_layout, so it is hidden only when findViewById finds
        // it.
        if (findViewById(R.id.option_layout) != null) {
            findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        }
        connect_failed_group = (Group) findViewById(R.id.connect_failed_group);
        wait_desc_tv = (TextView) findViewById(R.id.wait_desc_tv);
        search_wifi_iv = (ImageView) findViewById(R.id.search_wifi_iv);
        search_wifi_iv.setBackgroundResource(R.drawable.connect01);
        percentage_text_tv.setText(R.string.camera_search_in);
        // Clicks go to this activity's onClick, which sends the retry button to the reset screen.
        retry_btn.setOnClickListener(this);
    }

    private void initData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        mSSID = getIntent().getStringExtra("ssid");
        mPwd = getIntent().getStringExtra("wifi_pwd");
        mBefSSID = getIntent().getStringExtra("before_ssid");
        // The 90-second timeout is posted before configuration starts, so it still fires if no
        // callback ever arrives; the success and failure paths cancel it with removeCallbacks.
        mMainHandler.postDelayed(TimeoutRunnable, 90 * 1000);
        progressBar.startAnim(800);
        timerProgress.start();
        addDeviceByAP();
    }


    /**
     * Runs for 20 seconds, ticking once a second; it only drives the visuals and has no effect on
     * the outcome.
     */
    CountDownTimer timerProgress = new CountDownTimer(20 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Converts remaining time to elapsed seconds, e.g. millisUntilFinished 17400 →
            // 17400/1000 = 17 → total 4 → 25%. Integer division makes any value in 17000–17999
            // give the same step.
            long total = 21 - millisUntilFinished / 1000;
            // Only the listed seconds move the bar; ticks in between leave it unchanged, so it
            // advances in uneven jumps up to 90%.
            if (total == 2) {
                progressBar.setProgress(10);
                progressPercentage.setText("10%");
            } else if (total == 4) {
                progressBar.setProgress(25);
                progressPercentage.setText("25%");
            } else if (total == 8) {
                progressBar.setProgress(45);
                progressPercentage.setText("45%");
            } else if (total == 10) {
                progressBar.setProgress(55);
                progressPercentage.setText("55%");
            } else if (total == 13) {
                progressBar.setProgress(60);
                progressPercentage.setText("60%");
            } else if (total == 16) {
                progressBar.setProgress(75);
                progressPercentage.setText("75%");
            } else if (total == 17) {
                progressBar.setProgress(80);
                progressPercentage.setText("80%");
            } else if (total == 20) {
                progressBar.setProgress(90);
                progressPercentage.setText("90%");
            }
        }

        @Override
        public void onFinish() {
            // Pins the bar at 90% when the timer ends, in case the last tick was missed; this
            // timer never shows 100%.
            progressBar.setProgress(90);
            progressPercentage.setText("90%");
        }
    };

    /**
     * Updates the status text and image, then either fails at once or hands the SSID and password
     * to the AP manager, whose callback decides the outcome.
     */
    private void addDeviceByAP() {
        ZJLog.e(TAG, "addDeviceByAP");
        percentage_text_tv.setText(R.string.phone_waits_camera_network);
        search_wifi_iv.setBackgroundResource(R.drawable.connect04);
        // With no target SSID nothing is sent to the device; the failure view is shown straight
        // away.
        if (TextUtils.isEmpty(mSSID)) {
            addDeviceByApFail();
        } else {
            ApAddDeviceManage.Companion.getInstance().startConfigWiFi(mSSID, mPwd, new AddDeviceCallback() {
                @Override
                public void addDeviceSuccess(@NonNull String deviceId) {
                    // Continues only while the activity is not finishing, so a late callback does
                    // not start screens from a closing activity.
                    if (MineZaWaitingActivity.this != null && (MineZaWaitingActivity.this == null || MineZaWaitingActivity.this.isFinishing() == false)) {
                        DeviceManager.getInstance().releaseDeviceCache(deviceId);
                        EventTracker.recordAddDevice(MineZaWaitingActivity.this, "AP", "成功");
                        mMainHandler.removeCallbacks(TimeoutRunnable);
                        endTime = System.currentTimeMillis();
                        long totalSecond = (endTime - startTime) / 1000;
                        // Clears the shared last-device marker before moving to naming, so later
                        // screens do not use a stale id.
                        DeviceManager.lastDeviceId = "";
                        Intent intent = new Intent(MineZaWaitingActivity.this, DeviceAdditionNamingActivity.class)
                                .putExtra("deviceId", deviceId);
                        // Tells the naming screen it was opened from the add-device flow.
                        intent.putExtra("intent_is_add_device", true);
                        startActivity(intent);
                        showToast(R.string.add_success_tips);
                        finish();
                    }
                }

                @Override
                public void onAddedByOther(@NonNull String deviceDisplayId, @NonNull String accountByOther) {
                    ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(accountByOther, new IRefreshVcardCallback() {
                        @Override
                        public void onError(int errorCode) {
                            UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(accountByOther);
                            getOtherAccount(userVCardBean);
                        }

                        @Override
                        public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                            getOtherAccount(userVCardBean);
                        }
                    });
                }

                @Override
                public void onAddedBySelf(@NonNull String deviceDisplayId, @NonNull String deviceName) {
                    // Confirming returns to the main screen; cancelling only closes the dialog and
                    // leaves this screen as it is.
                    AccountPromptManager.getShared().showAlertDialog(MineZaWaitingActivity.this, R.string.add_device_failed_already_added_tips, new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            backToMainActivity();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                @Override
                public void onError(int errorcode) {
                    addDeviceByApFail();
                }
            });
        }
    }

    /**
     * Shared failure path: records the failure, cancels the pending timeout and shows the failure
     * view.
     */
    private void addDeviceByApFail() {
        EventTracker.recordAddDevice(this, "AP", "失败");
        mMainHandler.removeCallbacks(TimeoutRunnable);
        endTime = System.currentTimeMillis();
        showFailView();
    }

    /**
     * Builds the "added by other" label. Mobile comes first, then email, then nickname. If the
     * bean is null or all three are empty, the dialog gets an empty string.
     */
    private void getOtherAccount(UserVCardBean userVCardBean) {
        String accountByOther = "";
        if (userVCardBean != null) {
            accountByOther = userVCardBean.getMobile();
            if (TextUtils.isEmpty(accountByOther)) {
                //邮箱账号
                accountByOther = userVCardBean.getEmail();
            } else {
                //手机账号[3-4-4]
                accountByOther = accountByOther.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            // Applies to both the masked mobile and the email; the raw value is stored for the
            // learn-more screen before it is wrapped in the prompt string.
            if (!TextUtils.isEmpty(accountByOther)) {
                AddDeviceLearnMoreActivity.setOtherAccount(accountByOther);
                accountByOther = String.format(getString(R.string.account_prompt_num), accountByOther);
            }
            // This check is only true when both mobile and email were empty, because a non-empty
            // value was already formatted above.
            if (TextUtils.isEmpty(accountByOther)) {
                //第三方昵称
                accountByOther = userVCardBean.getNickName();
                if (!TextUtils.isEmpty(accountByOther)) {
                    AddDeviceLearnMoreActivity.setOtherAccount(accountByOther);
                    accountByOther = String.format(getString(R.string.account_prompt_third_party), accountByOther);
                }
            }
        }
        AccountPromptManager.getShared().showAddedByOtherDialog(this, accountByOther, new DialogCallback2() {

            @Override
            public void onConfirm() {
                backToMainActivity();
            }

            @Override
            public void onInput(String url) {
                // The URL passed to onInput is not used; the learn-more screen reads the account
                // stored through setOtherAccount instead.
                Intent vipWebViewIntent = new Intent(MineZaWaitingActivity.this, AddDeviceLearnMoreActivity.class);
                startActivity(vipWebViewIntent);
            }
        });
        // After the dialog is shown, the flow is treated as a failure: the event is recorded, the
        // timeout is cancelled and the failure view is shown under the dialog.
        EventTracker.recordAddDevice(this, "AP", "失败");
        mMainHandler.removeCallbacks(TimeoutRunnable);
        endTime = System.currentTimeMillis();
        showFailView();
    }


    /**
     * Public with a View parameter, in the shape Android uses for an XML onClick handler.
     */
    public void selectOtherWay(View view) {
        startActivity(new Intent(this, OtherWayAddDeviceActivity.class));
    }

    /**
     * Hides the searching image, description and progress area, and shows the failure group that
     * holds the retry button.
     */
    private void showFailView() {
        search_wifi_iv.setVisibility(View.GONE);
        wait_desc_tv.setVisibility(View.GONE);
        linear.setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.GONE);
        connect_failed_group.setVisibility(View.VISIBLE);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (!listenBroadcast) {
                return;
            }

            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Re-reads the current Wi-Fi state on every connectivity change instead of
                // trusting the broadcast extras.
                WifiConnectionInfo currentWifiInfo = new WifiConnectionInfo().refresh(
                        MineZaWaitingActivity.this);
                ZJLog.e(TAG, "onReceive: currentWifiInfo:" + currentWifiInfo.toString());

                String currentSSID = currentWifiInfo.getSsid();
                // Acts only when the phone is connected, the current SSID is known and an earlier
                // SSID was passed in; otherwise the broadcast is ignored.
                if (currentWifiInfo.isConnected() && !TextUtils.isEmpty(currentSSID)
                        && !TextUtils.isEmpty(mBefSSID)) {
                    // The check uses contains, so a current SSID that includes the old name (for
                    // example one wrapped in quotes) counts as still being on the original
                    // network.
                    if (!currentSSID.contains(mBefSSID)) {
                        listenBroadcast = false;
                        // 当前不在原WiFi上，重新连接原WiFi
                        ZJLog.i(TAG, "connectSpecificWifi ssid:" + mBefSSID);
                        connectSpecificWifi(mBefSSID);
                    }
                }

            }

        }
    };

    /**
     * 连接指定的无线网络
     *
     * @param ssid 原WiFi的SSID
     */
    private void connectSpecificWifi(String ssid) {
        // Unlike the receiver's check, a network counts here only if its scanned SSID equals ssid
        // exactly.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return;
        }
        for (ScanResult result : new WifiHelper(this).getScanResults()) {
            if (!result.SSID.equals(ssid)) {
                continue;
            }
            // Reuses a saved configuration for the first matching network when one exists;
            // otherwise a new one is created with no password (null). The kept-open-networks limit
            // comes from the system setting, with 10 as the default.
            String securityType = WifiConnectHelper.SecurityType.fromScanResult(result);
            WifiConfiguration config = WifiConnectHelper.findExistingConfig(wifiManager, result, securityType);
            if (config == null) {
                boolean result1 = WifiConnectHelper.connectToNewNetwork(this, wifiManager, result, null,
                        Settings.Secure.getInt(this.getContentResolver(), "wifi_num_open_networks_kept", 10));
                ZJLog.i(TAG, "connectSpecificWifi result:" + result1);
            } else {
                boolean updateResult = WifiConnectHelper.connectToConfiguredNetwork(this, wifiManager, config, true);
                ZJLog.i(TAG, "connectSpecificWifi config:" + config + ",result:" + updateResult);
            }
            // Stops after the first scan result with that SSID; if no result matches, the method
            // does nothing.
            break;
        }
    }

    /**
     * Runs 90 seconds after initData unless it is cancelled first. It only switches to the failure
     * view and, unlike the callback failure paths, does not record an event or set endTime.
     */
    Runnable TimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.e(TAG, "add device time out!");
            showFailView();
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            userCancel();
        } else if (id == R.id.retry_btn) {
            // Retry restarts from the reset screen and closes this one, so onDestroy stops the
            // running configuration.
            startActivity(new Intent(this, MineZaResetActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.flushEvents(this);
    }

    @Override
    public void onDestroy() {
        // Stops the bar animation started in initData. The receiver registered in onCreate is
        // unregistered, and the AP manager is told to stop the direct configuration in case it is
        // still running.
        super.onDestroy();
        if (progressBar != null) {
            progressBar.stopAnim();
        }
        unregisterReceiver(receiver);
        ApAddDeviceManage.Companion.getInstance().stopDirect();
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, then userCancel returns to the main screen; both lead
        // to finishing this activity.
        super.onBackPressed();
        userCancel();
    }

    /**
     * Both the back button and the title-bar back button end up here: the user goes to the main
     * screen and this activity finishes.
     */
    private void userCancel() {
        backToMainActivity();
        finish();
    }

}
