/*
 * Drives the step where the user sets the camera's hotspot password and then moves the phone onto
 * that hotspot. Tapping finish checks the password length, shows a progress dialog, registers the
 * network receiver and sends the password through the viewer SDK for mDeviceId. When checkWifiName
 * sees the phone has left the original SSID, it shows a dialog that opens system Wi-Fi settings.
 * On return, onResume calls gotoMedioPage, which moves on only once the current SSID contains
 * "-AP". If the app is in the background, checkWifiNameAndJump posts a notification instead, and
 * tapping it opens the connect screen with this screen's extras.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.utiles.DialogManager;

import callback.DialogCallback;

import executors.AppExecutors;

import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import alarm.ExtraKeys;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import app.common.ToastUtil;

import app.util3.WifiConnectionInfo;

/**
 * Implements TextWatcher so typing in the password field enables or disables the finish button;
 * clicks on the button and the eye icon go through the inherited onClick.
 */
public class MineZaPasswordActivity extends BaseActivity implements TextWatcher {
    private EditText edit_ap_password;
    private Button btn_finish;
    private ImageView hide_password;
    /**
     * True means the next tap on the eye icon masks the password; the value flips after every tap.
     */
    private boolean showPwd = true;
    private String mDeviceId;
    /**
     * Counts the checkWifiName retries already posted; it is reset to 0 after the fourth.
     */
    private int checkWifiNmaeCount = 0;
    /**
     * Set when the user confirms the success dialog and leaves for system Wi-Fi settings, so that
     * onResume then tries to move on.
     */
    private boolean settingPwdSuccess = false;
    private String groupId;
    private boolean addDeviceStatus;
    private String deviceType;
    protected AlertDialog mBuilder;
    private Disposable timerDisposable;
    private String mAddDeviceType;
    /**
     * Forced to true when not in add-device status, otherwise read from the launching intent; it
     * is forwarded to the next screens.
     */
    private boolean ifSettingPwd;
    /**
     * A value of 2 makes gotoMedioPage go to ConnectionDeviceStatusActivity whatever the other
     * flags are.
     */
    private int configNetworkType;
    private NotificationManager mManager;
    /**
     * Stops showNotification from posting twice while the phone stays on the hotspot; it is
     * cleared when the SSID no longer contains "-AP".
     */
    private boolean isShowNotification;
    private int notificationId;
    private String mSSid;
    /**
     * Guards gotoMedioPage so the next screen starts at most once, even if both onResume and the
     * timer fire.
     */
    private boolean isStartActivityEx = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_password_setting_layout);
        setTitleContent(R.string.set_hotspot_password_title);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending timer and clearing handler messages keeps a delayed
        // checkWifiNameAndJump or checkWifiName from running against a destroyed activity.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        getHandler().removeCallbacksAndMessages(null);
        unRegisterNetworkReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only true after the user went to Wi-Fi settings from the success dialog; gotoMedioPage
        // then checks whether the phone joined the "-AP" hotspot.
        if (settingPwdSuccess) {
            gotoMedioPage();
        }
    }

    private void initView() {
        btn_finish = (Button) findViewById(R.id.btn_finish);
        edit_ap_password = (EditText) findViewById(R.id.edit_ap_password);
        hide_password = (ImageView) findViewById(R.id.hide_password);
        btn_finish.setOnClickListener(this);
        hide_password.setOnClickListener(this);
        edit_ap_password.addTextChangedListener(this);
        deviceType = getIntent().getStringExtra("device_type");
        mSSid = getIntent().getStringExtra("intent_apssid");
        addDeviceStatus = getIntent().getBooleanExtra("intent_add_device_status", false);
        mAddDeviceType = getIntent().getStringExtra("add_device_type");
        groupId = getIntent().getStringExtra("groupId");
        // Without add-device status the screen always counts as setting a password.
        if (!addDeviceStatus) {
            ifSettingPwd = true;
        } else {
            ifSettingPwd = getIntent().getBooleanExtra("if_Setting_Pwd", false);
        }
        configNetworkType = getIntent().getIntExtra(ExtraKeys.CONFIG_NETWORK_TYPE, 0);
        mDeviceId = getIntent().getStringExtra("deviceId");
    }

    private void registerNetworkReceive() {
        // One check three seconds from now: the timer runs on the io scheduler, the result arrives
        // on the main thread, and the empty error handler swallows failures.
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(aLong -> checkWifiNameAndJump(), throwable -> {
                });
    }

    private void checkWifiNameAndJump() {
        // In the foreground the screen can switch right away; from the background it posts a
        // notification the user can tap instead.
        if (BaseApplication.isForeground) {
            ZJLog.i(TAG, "checkWifiNameAndJump gotoMedioPage");
            gotoMedioPage();
        } else {
            showNotification();
        }
    }

    @Override
    public void backImgClick() {
        // Goes back to the connect screen with the two status flags; this screen is not finished
        // here.
        Intent intent = new Intent(this, ActivityMineZaConnect.class);
        intent.putExtra("intent_add_device_status", addDeviceStatus);
        intent.putExtra("if_Setting_Pwd", ifSettingPwd);
        startActivity(intent);
    }

    private void settingWifiPassSuccessDialog() {
        DialogManager messageDialog = DialogManager.getInstance();
        messageDialog.dismissDialogs();
        // Confirm opens system Wi-Fi settings and marks success so onResume picks the flow up
        // again; cancel returns to the main activity and closes this screen.
        messageDialog.showUtilDialog(this, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        intent.putExtra("intent_add_device_status", addDeviceStatus);
                        intent.putExtra("if_Setting_Pwd", ifSettingPwd);
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                        settingPwdSuccess = true;
                    }

                    @Override
                    public void onCancel() {
                        backToMainActivity();
                        finish();
                    }
                });
        messageDialog.setTitle(getString(R.string.setting_psd_success_tips));
        messageDialog.setContentText(getString(R.string.setting_psd_success));
        messageDialog.setLeftButtonText(getString(R.string.not_connect_now));
        messageDialog.setRightButtonTextColor(R.color.theme_color);
        messageDialog.setLeftButtonTextColor(R.color.theme_color);
        messageDialog.setRightButtonText(getString(R.string.goto_connect));
    }

    @Override
    public void checkWifiName() {
        WifiConnectionInfo wifiConnectionInfo = new WifiConnectionInfo().refresh(BaseApplication.getInstance());
        new StringBuilder().append("checkWifiName ssid = ").append(wifiConnectionInfo.getSsid())
                .append(" mSSid = ").append(mSSid);

        // An empty SSID, or any SSID other than mSSid, counts as having left the original network:
        // the success dialog replaces the progress dialog and the receiver is unregistered.
        if (TextUtils.isEmpty(wifiConnectionInfo.getSsid()) || !wifiConnectionInfo.getSsid().equals(mSSid)) {
            dismissDialog();
            settingWifiPassSuccessDialog();
            new StringBuilder().append("checkWifiName ssid = ").append(wifiConnectionInfo.getSsid());
            unRegisterNetworkReceiver();
            return;
        }
        // Still on the original Wi-Fi: check again a few more times, one second apart
        if (checkWifiNmaeCount < 4) {
            checkWifiNmaeCount++;
            getHandler().postDelayed(this::checkWifiName, 1000);
        } else {
            checkWifiNmaeCount = 0;
        }
    }

    /**
     * Returns true only when it started the next screen and finished this one; it returns false if
     * a screen was already started or the current SSID is empty or lacks "-AP".
     */
    private boolean gotoMedioPage() {
        WifiConnectionInfo currenrWifiInfo = new WifiConnectionInfo().refresh(BaseApplication.getInstance());
        ZJLog.i(TAG, "gotoMedioPage currentWifiInfo:" + currenrWifiInfo.toString() + "  isStartActivityEx = " + isStartActivityEx);
        if (isStartActivityEx) {
            return false;
        }
        String ssid = currenrWifiInfo.getSsid();
        if (!TextUtils.isEmpty(ssid) && ssid.contains("-AP")) {
            if (mManager != null) {
                mManager.cancel(1000);
            }
            isStartActivityEx = true;
            // Reuses this activity's own intent with a new target class, so every incoming extra
            // carries over to the status screen.
            if (configNetworkType == 2) {
                Intent intent = getIntent();
                intent.setClass(this, ConnectionDeviceStatusActivity.class);
                intent.putExtra("device_type", getIntent().getStringExtra("device_type"));
                intent.putExtra("add_device_type", mAddDeviceType);
                startActivity(intent);
            } else if (!addDeviceStatus) {
                Intent intent = new Intent(this, MineZaGetWiFiListActivity.class);
                intent.putExtra("add_device_type", mAddDeviceType);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
            } else {
                // putExtras(getIntent()) runs after the explicit puts, so a same-named extra from
                // the launching intent overwrites them; an incoming if_Setting_Pwd, for example,
                // replaces the value put just before.
                Intent intent = new Intent(this, com.torrelia.hubiotmodule.apModle.ActivityMineZaConnect.class);
                intent.putExtra("ssid", currenrWifiInfo.getSsid());
                intent.putExtra("gateip", currenrWifiInfo.getGateway());
                intent.putExtra("groupId", groupId);
                intent.putExtra("add_device_type", mAddDeviceType);
                intent.putExtra("device_type", deviceType);
                intent.putExtra("intent_add_device_status", addDeviceStatus);
                intent.putExtra("if_Setting_Pwd", ifSettingPwd);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
            // Finishing takes this screen off the back stack, so pressing back on the next step
            // does not return here.
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.hide_password) {
            hide_password.setBackgroundResource(0);
            if (showPwd) {
                hide_password.setImageResource(R.drawable.qr_hide_pwd);
                edit_ap_password.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
            } else {
                hide_password.setImageResource(R.drawable.qr_display_pwd);
                edit_ap_password.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
            }
            showPwd = !showPwd;
        } else if (id == R.id.btn_finish) {
            int len = edit_ap_password.getText().length();
            // && binds tighter than ||, so this reads (len > 0 && len < 8) || len > 16: lengths
            // 1–7 and 17 or more are rejected, and 8–16 pass. Length 0 also passes this test, but
            // onTextChanged keeps the button disabled while the field is empty.
            if (len > 0 && len < 8 || len > 16) {
                ToastUtil.show(getString(R.string.incorrect_password_format));
                return;
            }
            // The progress dialog stays up until checkWifiName or onError dismisses it.
            progressDialogs();
            registerNetworkReceiver();
            ZJViewerSdk.getInstance()
                    .newDeviceInstance(mDeviceId)
                    .setApPassWd(
                            new String(edit_ap_password.getText().toString()
                                    .getBytes(StandardCharsets.UTF_8)), new IResultCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int errorCode) {
                                    // A failure shows a toast and clears the progress dialog; the
                                    // network receiver stays registered.
                                    new StringBuilder().append("errorCode = ").append(errorCode);
                                    ToastUtil.show(getString(R.string.setting_password_fail));
                                    dismissDialog();
                                }
                            });
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text enables the finish button, and clearing the field disables it again.
        if (s.length() > 0) {
            btn_finish.setEnabled(true);
            btn_finish.setBackgroundResource(R.drawable.btn_select);
        } else {
            btn_finish.setEnabled(false);
            btn_finish.setBackgroundResource(R.drawable.btn_nomal);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private void showNotification() {
        if (isShowNotification) {
            return;
        }
        WifiConnectionInfo currenrWifiInfo = new WifiConnectionInfo().refresh(this);
        ZJLog.i(TAG, "showNotification currentWifiInfo : " + currenrWifiInfo.toString());
        String ssid = currenrWifiInfo.getSsid();
        // Posts only while the phone is already on an "-AP" network; otherwise it clears the flag
        // so a later call can post.
        if (!TextUtils.isEmpty(ssid) && ssid.contains("-AP")) {
            ToastUtil.show(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips));
            ZJLog.i(TAG, "checkNetworkInfo wifiName ok");
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mManager == null)
                return;
            isShowNotification = true;
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "push");
            mBuilder.setContentTitle(getString(R.string.alert_title))
                    .setContentText(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips))
                    .setSmallIcon(com.torrelia.care.viewer.R.mipmap.care_logo)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setTicker(getString(R.string.client_ap_setting_connec_wifi_success_dialog_tips))
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setWhen(System.currentTimeMillis());

            Intent intent;
            intent = new Intent(this, com.torrelia.hubiotmodule.apModle.ActivityMineZaConnect.class);
            intent.putExtra("ssid", ssid);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("add_device_type", mAddDeviceType);
            intent.putExtra("intent_add_device_status", addDeviceStatus);
            intent.putExtra("if_Setting_Pwd", ifSettingPwd);
            intent.putExtras(getIntent());
            new StringBuilder().append("tongzhi intent-devicestatus:")
                    .append(getIntent().getBooleanExtra("intent_add_device_status", false))
                    .append(" normal-devicestatus:").append(addDeviceStatus);
            // Seconds since the epoch serve as both the PendingIntent request code and the
            // notification id, so each post gets its own id and its own pending intent.
            notificationId = (int) (System.currentTimeMillis() / 1000);
            // From Android 12 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is used there; older versions get a one-shot intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mBuilder.setContentIntent(PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE));
            } else {
                mBuilder.setContentIntent(PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT));
            }
            mBuilder.setAutoCancel(true);
            // From Android 8 a notification must name a channel; this is the same "push" id the
            // builder was created with.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setChannelId("push");
            }
            mManager.notify(notificationId, mBuilder.build());
        } else {
            isShowNotification = false;
        }
    }
}
