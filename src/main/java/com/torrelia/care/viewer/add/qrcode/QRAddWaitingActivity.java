/*
 * Runs the waiting screen while a device is added by QR code. onCreate gets an activator from
 * QrAddDeviceManage, passing this activity, which implements AddDeviceCallback, and starts
 * configuration. It also posts a 60-second timeout and a one-second countdown on the main handler.
 * The result comes back through the callbacks: success opens the naming screen, while an error or
 * the timeout switches to the failure view. A device already bound to another account shows a
 * dialog naming that account with its mobile number masked. Every exit path removes both
 * runnables, and onDestroy stops both the activator and the manager's configuration.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.addDevice.QrAddDeviceManage;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;

import app.account.AccountPromptManager;
import callback.AddDeviceCallback;
import callback.DialogCallback;
import callback.DialogCallback2;

import androidx.annotation.NonNull;

public class QRAddWaitingActivity extends BaseActivity implements AddDeviceCallback {
    /**
     * Bound to the main looper, so both posted runnables run on the UI thread and may touch views
     * directly.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AnimationDrawable mAnimationDrawable;
    private ImageView search_wifi_iv;
    private TextView mCountdown;
    /**
     * Seconds left on screen; it starts equal to the 60 * 1000 ms timeout, so the count reaches
     * zero as the timeout fires.
     */
    private int time = 60;
    private TextView mTitle;
    private View mConnecting_device;
    private TextView mConnect_fail_tips;
    private Button retry_btn;
    private IZJQRActivator qrActivator;
    private long startTime;
    private long endTime;
    private CountdownRunnable mCountdownRunnable;
    private String mDeviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activator is obtained before super.onCreate, so qrActivator is set before any other
        // lifecycle method can use it.
        qrActivator = QrAddDeviceManage.getInstance().startQrAddDevice(this);
        super.onCreate(savedInstanceState);
        qrActivator.startConfig();
        // The layout must be set before initView, because initView looks up its views.
        setContentView(false, R.layout.qrcode_network_configuration);
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        this.startTime = System.currentTimeMillis();
        this.initView();
        DeviceManager.getInstance();
        // This fallback only fires if no success or failure callback has removed it first.
        this.mMainHandler.postDelayed(this.TimeoutRunnable, 60 * 1000);
        // Read once here, and used later by showFailView for the tip text and by retry to carry
        // the type forward.
        mDeviceType = getIntent().getStringExtra("device_type");
    }

    Runnable TimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.e(TAG, "add device time out!");
            addQrDeviceFailed();
        }
    };

    private void initView() {
        mTitle = findViewById(R.id.device_connect_status);
        mConnect_fail_tips = findViewById(R.id.connect_fail_tips);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        View select_other_tv = findViewById(R.id.select_other_tv);
        select_other_tv.setOnClickListener(this::selectOtherWay);
        // The image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        mAnimationDrawable = (AnimationDrawable) this.search_wifi_iv.getBackground();
        if (!mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }

        retry_btn = findViewById(R.id.retry_btn);
        this.retry_btn.setOnClickListener(this);
        this.mCountdown = findViewById(R.id.countdown);
        this.mConnecting_device = findViewById(R.id.connecting_device);
        // The first tick comes one second after start; each tick then reposts itself until the
        // count hits zero.
        this.mCountdownRunnable = new CountdownRunnable(this);
        this.mMainHandler.postDelayed(this.mCountdownRunnable, 1000);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The back button, the right title action and the system back key all lead to userCancel.
        if (id == R.id.back_btn) {
            userCancel();
        } else if (id == R.id.option_layout) {
            finish();
        } else if (id == R.id.retry_btn) {
            Intent intent = new Intent(this, QRAddMainActivity.class);
            intent.putExtra("qr_setwifi", false);
            intent.putExtra("device_type",mDeviceType);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnimation();
        qrActivator.stopConfig();
        this.mMainHandler.removeCallbacks(this.TimeoutRunnable);
        this.mMainHandler.removeCallbacks(this.mCountdownRunnable);
        QrAddDeviceManage.getInstance().stopConfig();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    @Override
    public void addDeviceSuccess(@NonNull String deviceId) {
        // The cached entry for the new id is released before the naming screen opens.
        DeviceManager.getInstance().releaseDeviceCache(deviceId);
        EventTracker.recordAddDevice(this, "\u4e8c\u7ef4\u7801", "\u6210\u529f");
        addQrDeviceSuccess(deviceId);
    }

    @Override
    public void onError(int errorCode) {
        showFailView();
        EventTracker.recordAddDevice(this, "\u4e8c\u7ef4\u7801", "\u5931\u8d25");
        addQrDeviceFailed();
    }

    @Override
    public void onAddedBySelf(@NonNull String deviceId, @NonNull String account) {
        AccountPromptManager.getShared().showAlertDialog(this, R.string.add_device_failed_already_added_tips, new DialogCallback() {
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
    public void onAddedByOther(@NonNull String deviceId, @NonNull String account) {
        // Configuration stops before the owner's card is fetched. If the fetch fails, the locally
        // shared card for that account is used instead, and both paths end in getOtherAccount.
        this.qrActivator.stopConfig();
        ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(account, new IRefreshVcardCallback() {
            @Override
            public void onGetUserVcardInfo(UserVCardBean user) {
                getOtherAccount(user);
            }

            @Override
            public void onError(int errorCode) {
                UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(account);
                getOtherAccount(userVCardBean);
            }
        });
    }

    /**
     * Picks the owner's display text: a masked mobile number, else the email, wrapped in
     * account_prompt_num. If both are empty it uses the nickname with account_prompt_third_party.
     * A null user leaves an empty string for the dialog.
     */
    private void getOtherAccount(UserVCardBean user) {
        String accountName = "";
        if (user != null) {
            accountName = user.getMobile();
            if (!TextUtils.isEmpty(accountName)) {
                // Keeps the first three and last four of eleven consecutive digits, for example
                // "12345678901" becomes "123****8901"; a number with fewer than eleven consecutive
                // digits is left unchanged.
                accountName = accountName.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else {
                accountName = user.getEmail();
            }
            if (!TextUtils.isEmpty(accountName)) {
                // The raw name is stored before it is wrapped in the prompt format.
                AddDeviceLearnMoreActivity.setOtherAccount(accountName);
                accountName = String.format(getString(R.string.account_prompt_num), accountName);
            }
            if (TextUtils.isEmpty(accountName)) {
                accountName = user.getNickName();
                if (!TextUtils.isEmpty(accountName)) {
                    AddDeviceLearnMoreActivity.setOtherAccount(accountName);
                    accountName = String.format(getString(R.string.account_prompt_third_party), accountName);
                }
            }
        }
        AccountPromptManager.getShared().showAddedByOtherDialog(this, accountName, new DialogCallback2() {
            @Override
            public void onConfirm() {
                backToMainActivity();
            }

            @Override
            public void onInput(String otherAccount) {
                Intent mIntent = new Intent(QRAddWaitingActivity.this, AddDeviceLearnMoreActivity.class);
                startActivity(mIntent);
            }
        });
        // After the dialog appears, the search animation halts, the failure view replaces the
        // waiting view, and the countdown is zeroed.
        mAnimationDrawable.stop();
        search_wifi_iv.clearAnimation();
        addQrDeviceFailed();
        time = 0;
        mMainHandler.removeCallbacks(mCountdownRunnable);
    }

    private void addQrDeviceSuccess(String deviceId) {
        // Guards against a late success callback opening the naming screen after the activity is
        // already finishing.
        if (this.isFinishing()) {
            return;
        }
        // Both pending runnables are removed first, so neither the timeout nor a countdown tick
        // can show the failure view after success.
        this.mMainHandler.removeCallbacks(this.TimeoutRunnable);
        this.mMainHandler.removeCallbacks(this.mCountdownRunnable);
        this.endTime = System.currentTimeMillis();
        stopAnimation();
        // The naming screen receives the new id and a flag marking it as part of an add flow.
        Intent intent = new Intent(this, DeviceAdditionNamingActivity.class).putExtra("deviceId", deviceId);
        intent.putExtra("intent_is_add_device",true);
        startActivity(intent);
        showToast(R.string.add_success_tips);
        finish();
    }

    /**
     * Shared failure path for the timeout, for errors and for devices added by another account.
     */
    private void addQrDeviceFailed() {
        this.mMainHandler.removeCallbacks(this.TimeoutRunnable);
        this.mMainHandler.removeCallbacks(this.mCountdownRunnable);
        this.endTime = System.currentTimeMillis();
        showFailView();
    }

    private void showFailView() {
        // Only the "wifi_device" type swaps in its own tip; other types keep the text from the
        // layout.
        if (getIntent() != null) {
            if("wifi_device".equals(mDeviceType))
                this.mConnect_fail_tips.setText(R.string.connect_wifi_device_fail_tips);
        }
        this.mConnect_fail_tips.setVisibility(View.VISIBLE);
        this.mTitle.setText(getResources().getString(R.string.camera_connected_failed));
        mMainHandler.removeCallbacks(this.mCountdownRunnable);
        this.mCountdown.setVisibility(View.GONE);
        // The background is replaced with a static image, but mAnimationDrawable still refers to
        // the old drawable, so stopAnimation can stop it.
        search_wifi_iv.setBackgroundResource(R.drawable.connection_failed);
        this.retry_btn.setVisibility(View.VISIBLE);
        this.mConnecting_device.setVisibility(View.GONE);
        stopAnimation();
    }

    private void stopAnimation() {
        // The null check covers calls made before initView has assigned the drawable.
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }

    private void userCancel() {
        backToMainActivity();
        finish();
    }

    @Override
    public void rightClick(@NonNull View v) {
        userCancel();
    }

    //选择其他方式添加
    public void selectOtherWay(View view) {
        startActivity(new Intent(this, OtherWayAddDeviceActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.initTracker(this);
    }

    /**
     * Static nested class that reaches the activity's fields through an explicit reference.
     */
    public static class CountdownRunnable implements Runnable {
        public QRAddWaitingActivity activity;

        public CountdownRunnable(QRAddWaitingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // One tick: 60 becomes 59 and shows "59s". At 0 the failure view is shown and nothing
            // is reposted.
            this.activity.time = (-1 + this.activity.time);
            this.activity.mCountdown.setText(String.valueOf(this.activity.time).concat("s"));
            if (this.activity.time == 0) {
                this.activity.showFailView();
            } else {
                this.activity.mMainHandler.postDelayed(this.activity.mCountdownRunnable, 1000);
            }
        }
    }

}
