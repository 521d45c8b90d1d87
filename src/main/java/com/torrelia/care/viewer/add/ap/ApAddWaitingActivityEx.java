/*
 * Runs the phone side of hotspot pairing. It joins the device hotspot chosen on an earlier screen
 * and polls until the phone is on an SSID containing "-AP". It then links to the device, checks
 * that the device can see the home network, and hands it the home SSID and password. Control runs
 * connectAP, startConnectDevice, onDirectSuccess or onDeviceStateEvent, getWifiList (maybe
 * openDialogMessage), then addDeviceByAP, ending in the naming screen or the failure view. A 90 s
 * timeout, a 20 s progress countdown, a 2 s Timer log and a connectivity receiver run alongside,
 * and listenDeviceState and listenBroadcast decide when the event and receiver paths may act.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;

import callback.AddDeviceCallback;
import callback.ApDirectListener;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.view.HorizontalProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.add.ap.direct.MineZaResetActivity;
import com.torrelia.care.viewer.add.wifi.WifiConnectHelper;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

import executors.AppExecutors;

import app.track.PageTrack;

import app.util3.MediaShareUtils;
import app.util3.WifiConnectionInfo;
import app.util3.WifiHelper;

@PageTrack
public class ApAddWaitingActivityEx extends BaseActivity {
    private WifiManager wifiManager;
    private ImageView search_wifi_iv;
    private TextView wait_desc_tv;
    private String mDeviceId;
    private String mGateIp;
    /**
     * Number of connectHotpot attempts made by connectAP; retrying stops once it reaches 10.
     */
    private int count;
    /**
     * Hotspot chosen earlier, read from the "selected_ap" extra; initData calls toString on it, so
     * a missing extra throws there.
     */
    private ScanResult mScanResult;
    /**
     * Home network name; it is sent to the device with mPwd, matched exactly against the device's
     * Wi-Fi list, and matched by substring in the connectivity receiver.
     */
    private String mSsid;
    private String mPwd;
    private Group connect_failed_group; // 连接失败界面在同一个group

    /**
     * Cancelled by getWifiList, showFailView, userCancel and onDestroy; a cancelled
     * java.util.Timer accepts no new tasks.
     */
    private Timer timer = new Timer();
    /**
     * One-second hotspot poll started by connectAP; disposed once the hotspot is reached, or by
     * the failure view, cancel or destroy.
     */
    private Disposable curWifiDispos;
    private HorizontalProgressBar progressBar;
    private TextView progressPercentage;
    private RelativeLayout linear;
    private Button retry_btn;
    private TextView percentage_text_tv;
    private TextView select_other_tv;
    /**
     * Carries the connectAP retries and TimeoutRunnable, all on the main thread; onDestroy clears
     * every pending callback on it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private long endTime;
    private long startTime;
    /**
     * Read from the "groupId" extra and passed to startDirectAdd.
     */
    private String mGroupId;
    /**
     * True until getWifiList first runs; both onDirectSuccess and onDeviceStateEvent check it, so
     * the Wi-Fi list check starts only once.
     */
    private boolean listenDeviceState = true;
    private boolean isAddDeviceEvent = true;
    // 传递一个标识位，标识是否来是重置设备配网
    private boolean isConfigSettingWifi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        // Taken before any connection work, so the durations computed in addDeviceByAP cover the
        // whole flow.
        startTime = System.currentTimeMillis();
        MediaShareUtils.setFullScreen(this, true);
        initView();
        initData();
    }

    private void initView() {
        percentage_text_tv = findViewById(R.id.percentage_text_tv);
        progressBar = findViewById(R.id.progressBar);
        progressPercentage = findViewById(R.id.progress_percentage);
        linear = findViewById(R.id.linear);
        // Shows the progress block and status text; showFailView hides both again.
        linear.setVisibility(View.VISIBLE);
        percentage_text_tv.setVisibility(View.VISIBLE);

        select_other_tv = findViewById(R.id.select_other_tv);
        select_other_tv.setText(getString(R.string.select_other_way_add_label) + ">");
        select_other_tv.setOnClickListener(this::selectOtherWay); // 选择其他方式添加
        retry_btn = findViewById(R.id.retry_btn);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        connect_failed_group = findViewById(R.id.connect_failed_group);
        wait_desc_tv = findViewById(R.id.wait_desc_tv);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        // First stage image; addDeviceByAP switches it to connect04 once the credentials are being
        // sent.
        search_wifi_iv.setBackgroundResource(R.drawable.connect01);
        percentage_text_tv.setText(R.string.camera_search_in);
        // The retry button is handled by this activity's onClick, which restarts the flow on
        // another screen.
        retry_btn.setOnClickListener(this);
    }

    private void initData() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        mSsid = getIntent().getStringExtra("ssid");
        mPwd = getIntent().getStringExtra("wifi_pwd");
        mScanResult = getIntent().getParcelableExtra("selected_ap");
        // True when pairing was entered from the reset-device path; it only changes where the
        // retry button leads.
        isConfigSettingWifi = getIntent().getBooleanExtra("configSettingWifi", false);
        ZJLog.i(TAG, "mScanResult:" + mScanResult.toString());
        // If neither the success nor the error callback of addDeviceByAP removes it within 90 s,
        // TimeoutRunnable shows the failure view.
        mMainHandler.postDelayed(TimeoutRunnable, 90 * 1000);
        // The receiver registered below stays idle, because listenBroadcast starts false, until
        // addDeviceByAP turns it on; so the switch onto the hotspot does not trigger a reconnect
        // to the home network.
        connectAP();
        progressBar.startAnim(800);
        // A 20 s fake progress countdown that runs on its own, regardless of the real connection
        // state.
        timerProgress.start();
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Retries connectHotpot once a second until it succeeds or count reaches 10. Example: nine
     * failures give counts 1 to 9, each rescheduled; the tenth attempt falls through to polling
     * even if it also fails. With a null wifiManager nothing runs, and only the 90 s timeout ends
     * the screen.
     */
    private void connectAP() {
        if (null != wifiManager) {
            count++;
            boolean result = connectHotpot();
            ZJLog.i(TAG, "connectHotpot result:" + result + ",count:" + count);
            // Returning here stops this call from starting a poll; only the last call in the chain
            // subscribes.
            if (!result && count < 10) {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectAP();
                    }
                }, 1000);
                return;
            }
            // Polls every second on the main thread, with no count limit, until the phone reports
            // a connected SSID containing "-AP".
            curWifiDispos = Observable.interval(1000, TimeUnit.MILLISECONDS, AppExecutors.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    WifiConnectionInfo connectInfo = new WifiConnectionInfo().refresh(ApAddWaitingActivityEx.this);
                    ZJLog.i(TAG, "connectAP getCurWifiInfo: " + connectInfo.toString());
                    if (connectInfo.isConnected() && connectInfo.getSsid().contains("-AP")) {
                        // Disposed before going on, so startConnectDevice runs once even though
                        // the interval would keep firing.
                        curWifiDispos.dispose();
                        mGateIp = connectInfo.getGateway();
                        // 取不到网关时使用设备热点的默认网关
                        if (mGateIp.equals("0.0.0.0")) {
                            mGateIp = "192.168.66.1";
                        }
                        startConnectDevice();
                    }
                }
            });
        }
    }

    /**
     * Uses a saved configuration for the hotspot when one matches its security type; otherwise
     * adds a new network with no password, using the system's WIFI_NUM_OPEN_NETWORKS_KEPT setting
     * (default 10) as the limit passed along.
     */
    private boolean connectHotpot() {
        String networkSecure = WifiConnectHelper.SecurityType.fromScanResult(mScanResult);
        WifiConfiguration config = WifiConnectHelper.findExistingConfig(wifiManager, mScanResult, networkSecure);
        boolean result;
        if (config == null) {
            int networksRemaining = Settings.Secure.getInt(getContentResolver(), Settings.Secure.WIFI_NUM_OPEN_NETWORKS_KEPT, 10);
            result = WifiConnectHelper.connectToNewNetwork(this, wifiManager, mScanResult, null, networksRemaining);
            ZJLog.i(TAG, "connectToNewNetwork result:" + result);
        } else {
            result = WifiConnectHelper.connectToConfiguredNetwork(this, wifiManager, config, true);
            ZJLog.i(TAG, "connectToConfiguredNetwork config:" + config + ",result:" + result);
        }
        return result;
    }

    /**
     * Active only while listenBroadcast is true. Example: with mSsid "Home" and the phone still on
     * "Cam-AP", "Cam-AP" does not contain "Home", so it reconnects to Home; on "Home_5G" the
     * substring matches and nothing happens.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!listenBroadcast) {
                return;
            }
            final String action = intent.getAction();
            if (null == action) {
                return;
            }
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                WifiConnectionInfo currentWifiInfo = new WifiConnectionInfo().refresh(ApAddWaitingActivityEx.this);
                ZJLog.e(TAG,"onReceive: currentWifiInfo:"+currentWifiInfo.toString());
                String currentSsid = currentWifiInfo.getSsid();
                // The flag is cleared before connecting, so the connectivity change caused by
                // connectSpecificWifi does not start another reconnect; at most one reconnect runs
                // per addDeviceByAP call.
                if (currentWifiInfo.isConnected() && !TextUtils.isEmpty(currentSsid) && !currentSsid.contains(mSsid)) {
                    // 当系统进行自动链接时，关掉此处逻辑
                    listenBroadcast = false;
                    connectSpecificWifi(); // 连接指定wifi网络
                }
            }
        }
    };

    private boolean listenBroadcast;

    /**
     * Looks for the home SSID by exact match in the current scan results and connects to the first
     * match, through a saved configuration or a new one. If no result matches, nothing happens,
     * and the connect result is only logged.
     */
    private void connectSpecificWifi() {
        WifiHelper wifiHelper = new WifiHelper(this);
        List<ScanResult> scanResults = wifiHelper.getScanResults();
        for (ScanResult result : scanResults) {
            if (result.SSID.equals(mSsid)) {
                String networkSecure = WifiConnectHelper.SecurityType.fromScanResult(result);
                WifiConfiguration config = WifiConnectHelper.findExistingConfig(wifiManager, result, networkSecure);
                boolean success;
                if (config == null) {
                    int networksRemaining = Settings.Secure.getInt(getContentResolver(), Settings.Secure.WIFI_NUM_OPEN_NETWORKS_KEPT, 10);
                    success = WifiConnectHelper.connectToNewNetwork(this, wifiManager, result, null, networksRemaining);
                    ZJLog.i(TAG, "connectSpecificWifi result:" + success);
                } else {
                    success = WifiConnectHelper.connectToConfiguredNetwork(this, wifiManager, config, true);
                    ZJLog.i(TAG, "connectSpecificWifi config:" + config + ",result:" + success);
                }
                break;
            }
        }
    }

    /**
     * Updates the status text and image, then sends the home credentials through the pairing
     * manager. Success or error removes the timeout. Success opens the naming screen with the
     * device ID and finishes, while error shows the failure view.
     */
    private void addDeviceByAP() {
        percentage_text_tv.setText(R.string.phone_waits_camera_network);
        search_wifi_iv.setBackgroundResource(R.drawable.connect04);
        ApAddDeviceManage.Companion.getInstance().startConfigWiFi(mSsid, mPwd, new AddDeviceCallback() {
            @Override
            public void addDeviceSuccess(@NonNull String deviceId) {
                Activity activity = ApAddWaitingActivityEx.this;
                // Proceeds only while this activity is not finishing, so a late success does not
                // open the naming screen after the user has left.
                if (activity != null && (activity == null || !activity.isFinishing())) {
                    mDeviceId = deviceId;
                    isAddDeviceEvent = false;
                    mMainHandler.removeCallbacks(TimeoutRunnable);
                    endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    // Clears the group ID shared in a static field of the Wi-Fi selection screen,
                    // so a later pairing does not reuse it.
                    ApAddSelectWiFiActivity.mGroupId = ""; // 添加设备成功后，置空mGroupId
                    startActivity(new Intent(ApAddWaitingActivityEx.this, DeviceAdditionNamingActivity.class).putExtra("deviceId", mDeviceId).putExtra("intent_is_add_device", true));
                    showSuccessToast(R.string.add_success_tips);
                    finish();
                }
            }

            @Override
            public void onAddedByOther(@NonNull String deviceId, @NonNull String account) {

            }

            @Override
            public void onAddedBySelf(@NonNull String deviceId, @NonNull String account) {

            }

            @Override
            public void onError(int errorCode) {
                isAddDeviceEvent = false;
                mMainHandler.removeCallbacks(TimeoutRunnable);
                endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                showFailView();
            }
        });

        // Set after the send starts, so from now on a drift to a network other than the home SSID
        // triggers one reconnect to it.
        listenBroadcast = true;
    }


    /**
     * Stops the 2 s log timer and device-state handling first. If the SDK query succeeds, its own
     * list is not used; the pairing manager's list decides instead. An empty or null list, or an
     * exact match on mSsid, sends the credentials. Example: a list of "A" and "B" with mSsid "C"
     * opens the warning dialog, as does an SDK error.
     */
    private void getWifiList() {
        listenDeviceState = false; // 不再监听设备在线状态
        timer.cancel();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getWiFiList(new IGetWiFiListCallback() {
            @Override
            public void onSuccess(List<WiFiBean> wiFiBeans) {
                ApAddDeviceManage.Companion.getInstance().requestWiFiList(new ApAddDeviceManage.WiFiListCallback() {
                    @Override
                    public void onGetWiFiList(@NonNull List<? extends WiFiBean> wiFiBeans) {
                        // A missing or empty list is treated as inconclusive, and pairing goes
                        // ahead without a warning.
                        if (wiFiBeans == null || wiFiBeans.size() == 0) {
                            addDeviceByAP();
                            return;
                        } else {
                            for (WiFiBean wiFiBean : wiFiBeans) {
                                if (mSsid.equals(wiFiBean.getWifiSSID())) {
                                    addDeviceByAP();
                                    return;
                                }
                            }
                            openDialogMessage();
                        }
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                openDialogMessage();
            }

        });
    }

    /**
     * When the activity is already finishing, no dialog is shown and the credentials are sent
     * directly. Otherwise it builds a non-cancelable dialog on the UI thread naming mSsid: "no"
     * finishes the screen and "yes" sends the credentials anyway.
     */
    private void openDialogMessage() {
        if (isFinishing()) {
            addDeviceByAP();
            return;
        }
        runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.alert_title);
            builder.setMessage(String.format(getString(R.string.camera_not_support_24g_wifi_tips), mSsid));
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.no_label, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                    finish();
                }
            });
            builder.setPositiveButton(R.string.yes_label, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                    addDeviceByAP();
                }
            });
            builder.show();

        });
    }

    /**
     * Posted for 90 s by initData; it only logs and switches to the failure view, with no retry.
     */
    Runnable TimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.e(TAG, "add device time out!");
            showFailView();
        }
    };


    /**
     * Runs on the Timer's own background thread, not the main thread, and changes no state.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            ZJLog.i(TAG, "--connectDeviceByAP--");
            WifiConnectionInfo connectInfo = new WifiConnectionInfo().refresh(ApAddWaitingActivityEx.this);
            ZJLog.i(TAG, "connectDeviceByAP getCurWifiInfo: " + connectInfo.toString());
        }
    };

    /**
     * Links to the device behind the hotspot's gateway; once it is reached its Wi-Fi list is
     * checked. Meanwhile the current Wi-Fi is polled every 2 s, starting at once, and only logged.
     */
    private void startConnectDevice() {
        if (timer != null) {
            if (timerTask != null) {
                timer.schedule(timerTask, 0, 2 * 1000);
            }
        }
        // onDirectSuccess stores the reported device ID and starts the Wi-Fi list check only if
        // onDeviceStateEvent has not already started it.
        ApAddDeviceManage.Companion.getInstance().startDirectAdd(mGroupId, new ApDirectListener() {
            @Override
            public void onDirectSuccess(@NonNull String deviceId) {
                mDeviceId = deviceId;
                if (listenDeviceState) {
                    getWifiList();
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * Stops the hotspot poll and the log timer, then swaps the waiting views for the failure group
     * and the other-way link. It can be reached from the timeout or the pairing error.
     */
    private void showFailView() {
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }
        isAddDeviceEvent = false;
        timer.cancel();
        search_wifi_iv.setVisibility(View.GONE);
        wait_desc_tv.setVisibility(View.GONE);
        linear.setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.GONE);
        connect_failed_group.setVisibility(View.VISIBLE);
        select_other_tv.setVisibility(View.VISIBLE);
    }


    /**
     * Back goes through userCancel. Retry restarts from the pairing start screen, or from the
     * reset screen when configSettingWifi was set, and finishes this one.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.back_btn) {
            userCancel();
        } else if (id == R.id.retry_btn) {
            if (!isConfigSettingWifi) {
                startActivity(new Intent(this, ApAddMainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, MineZaResetActivity.class));
                finish();
            }
        }
    }

    /**
     * Counts 20 s in 1 s ticks and maps elapsed seconds to fixed percentages.
     */
    CountDownTimer timerProgress = new CountDownTimer(20 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns remaining ms into whole seconds. Example: 10 500 ms left
            // gives 21 − 10 = 11, which matches no step, so the bar stays put; 11 500 ms gives 10,
            // which sets 55%.
            long progress = 21 - millisUntilFinished / 1000;
            if (progress == 2) {
                progressBar.setProgress(10);
                progressPercentage.setText("10%");
            } else if (progress == 4) {
                progressBar.setProgress(25);
                progressPercentage.setText("25%");
            } else if (progress == 8) {
                progressBar.setProgress(45);
                progressPercentage.setText("45%");
            } else if (progress == 10) {
                progressBar.setProgress(55);
                progressPercentage.setText("55%");
            } else if (progress == 13) {
                progressBar.setProgress(60);
                progressPercentage.setText("60%");
            } else if (progress == 16) {
                progressBar.setProgress(75);
                progressPercentage.setText("75%");
            } else if (progress == 17) {
                progressBar.setProgress(80);
                progressPercentage.setText("80%");
            } else if (progress == 20) {
                progressBar.setProgress(90);
                progressPercentage.setText("90%");
            }
        }

        @Override
        public void onFinish() {
            // The bar stops at 90% here; only the real result moves the screen on.
            progressBar.setProgress(90);
            progressPercentage.setText("90%");
        }
    };


    /**
     * Undoes initData's setup: stops the animation, poll and timer, unregisters the receiver and
     * drops every pending handler callback, including the timeout and any connectAP retry.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressBar != null) {
            progressBar.stopAnim();
        }
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }
        unregisterReceiver(receiver);
        timer.cancel();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Delivered on the main thread. While listenDeviceState holds and mDeviceId is known, an event
     * for that same device in the CANUSE state starts the Wi-Fi list check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
        if (!listenDeviceState) return;
        String deviceId = deviceStateEvent.getDeviceId();
        int devicePresenceState = deviceStateEvent.getDeviceState();
        ZJLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);

        if (TextUtils.isEmpty(mDeviceId)) {
            ZJLog.i(TAG, "mDeviceId is empty");

            ZJLog.i(TAG, "mDeviceId is empty getDeviceIdByIP, mDeviceId" + mDeviceId);
            if (!TextUtils.isEmpty(mDeviceId)) {
                ZJLog.i(TAG, "mDeviceId is empty, devicePresenceState" + devicePresenceState);
                if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                    getWifiList();
                }
            }
        } else {
            ZJLog.i(TAG, "mDeviceId not empty, devicePresenceState" + devicePresenceState);
            if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                getWifiList();
            }
        }

    }


    /**
     * Stops the hotspot poll and timer, returns to the main screen through the base class, then
     * finishes; onDestroy then clears the remaining timeout.
     */
    private void userCancel() {
        if (curWifiDispos != null) {
            curWifiDispos.dispose();
        }
        timer.cancel();
        backToMainActivity();
        finish();
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same cleanup and navigation as the back
        // button.
        super.onBackPressed();
        userCancel();
    }


    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Tracker setup is repeated on every resume. Queued events are flushed on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the flush in onPause.
        EventTracker.initTracker(this);
    }

    /**
     * Bound by method reference in initView; it opens the alternative pairing screen without
     * finishing this one, so the waiting flow keeps running underneath.
     */
    public void selectOtherWay(View v) {
        startActivity(new Intent(this, OtherWayAddDeviceActivity.class));
    }
}
