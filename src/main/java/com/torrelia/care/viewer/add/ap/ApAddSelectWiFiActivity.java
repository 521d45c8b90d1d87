/*
 * Second step of AP-mode adding: shows the SSID of the Wi‑Fi network the phone is on, takes its
 * password and passes both to the next step. The SSID is reread in onResume and after returning
 * from the system Wi‑Fi settings, and the password field is prefilled with the password last saved
 * for that SSID. On next, the screen checks for a connection and runs checkGPSContacts, then asks
 * for confirmation if the password is empty. connectWiFi then makes sure a group id exists through
 * the SDK. It starts ApAddConnectActivity, or ApAddWaitingActivityEx when launched with
 * configSettingWifi, and finishes this screen.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.WifiRequirementActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;

import app.devicedialog.CommonDialogs;

import app.util3.MediaShareUtils;
import app.util3.NetworkHelper;
import app.util3.PrefsHelper;
import app.util3.WifiConnectionInfo;

public class ApAddSelectWiFiActivity extends BaseActivity {

    private TextView wifi_ssid_tv;

    private TextView change_wifi_tv;

    private TextView wifi_requirement_tv;

    private EditText wifi_pwd_et;

    private ImageButton pwd_imgBtn;

    private Button next_btn;

    /**
     * SSID of the current network, set only by refreshSSIDView. The next button refuses to
     * continue while it is empty.
     */
    private String mSsid;

    /**
     * Trimmed password captured when next is pressed. It is also saved as the password for mSsid.
     */
    private String mPwd;

    private String mDeviceId;

    /**
     * Static, so a group id obtained once stays available to later instances of this screen in the
     * same process. connectWiFi skips creating a new group while it is non-empty.
     */
    public static String mGroupId;

    /**
     * Set from the configSettingWifi extra. When true, initView asks the user to pick a network,
     * and connectWiFi goes to ApAddWaitingActivityEx instead of ApAddConnectActivity.
     */
    private boolean isConfigSettingWifi;

    /**
     * Whether the password is shown in clear text. It starts true to match the
     * HideReturnsTransformationMethod set in initView.
     */
    private boolean showPwd = true;

    /**
     * Works in two passes. With no group id it creates a group behind a progress dialog; on
     * success it stores the id and calls itself again, so the second pass takes the else branch.
     * On error the user sees a failure toast and stays on this screen.
     */
    private void connectWiFi() {
        if(TextUtils.isEmpty(mGroupId)){
            progressDialogs();
            ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {

                @Override
                public void onSuccess(String groupId, String groupToken) {
                    dismissDialog();
                    mGroupId = groupId;
                    connectWiFi();
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showFaildToast(R.string.warnning_request_failed);
                }
            });
        }else{
            // Saving the password under the SSID in file_common is what lets refreshSSIDView
            // prefill it the next time this network is shown.
            PrefsHelper.getInstanceForName(this, "file_common").putString(mSsid, mPwd);
            if (!isConfigSettingWifi) {
                Intent intent = new Intent(this, ApAddConnectActivity.class);
                intent.putExtra("ssid", mSsid);
                intent.putExtra("wifi_pwd", mPwd);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("groupId",mGroupId);
                startActivity(intent);
                finish();
            } else {

                Intent intent = new Intent(this, ApAddWaitingActivityEx.class);
                intent.putExtra("ssid", mSsid);
                intent.putExtra("wifi_pwd", mPwd);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("groupId",mGroupId);
                // Copies every extra of the launching intent after the explicit ones, so an
                // incoming extra with the same key replaces them. getExtras is non-null here
                // because this branch is reached only with configSettingWifi read from the extras.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
                finish();
            }
        }



    }

    private void initView() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        isConfigSettingWifi = getIntent().getBooleanExtra("configSettingWifi",
                false);
        wifi_ssid_tv = (TextView) findViewById(R.id.wifi_ssid_tv);
        change_wifi_tv = (TextView) findViewById(R.id.change_wifi_tv);
        wifi_requirement_tv = (TextView) findViewById(R.id.wifi_requirement_tv);
        wifi_pwd_et = (EditText) findViewById(R.id.wifi_pwd_et);
        pwd_imgBtn = (ImageButton) findViewById(R.id.pwd_imgBtn);
        // The password starts out visible, in line with showPwd being true.
        wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        next_btn = (Button) findViewById(R.id.next_btn);

        change_wifi_tv.setOnClickListener(this);
        wifi_requirement_tv.setOnClickListener(this);
        pwd_imgBtn.setOnClickListener(this);
        next_btn.setOnClickListener(this);

        // In the settings-configuration flow the user is first asked to choose a network, which
        // opens Wi‑Fi settings with request code 8026.
        if (isConfigSettingWifi) {
            showInvalidCodeView();
        }
    }

    private void openGPS() {
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent
                    .getBroadcast(this, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before continuing with an empty password. Only OK goes on to
     * connectWiFi; cancel leaves the user on this screen.
     */
    private void openPwdNoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.confirm_config_wifi_without_pwd_tips);
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.cancel_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog dialog1 = builder.create();
                        dialog1.dismiss();
                    }
                });
        builder.setPositiveButton(R.string.ok_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog dialog1 = builder.create();
                        dialog1.dismiss();
                        connectWiFi();
                    }
                });
        builder.show();
    }

    /**
     * Reads the current Wi‑Fi info, shows its SSID and fills the password field with whatever was
     * saved for that SSID. When there is saved text, the cursor is placed after it.
     */
    private void refreshSSIDView() {
        WifiConnectionInfo currentWifiInfo = (new WifiConnectionInfo())
                .refresh(this);
        mSsid = currentWifiInfo.getSsid();
        ZJLog.i(TAG, "currentWifiInfo:" + currentWifiInfo.toString());
        wifi_ssid_tv.setText(mSsid);
        String savedPwd = PrefsHelper.getInstanceForName(this,
                "file_common").getString(mSsid);
        wifi_pwd_et.setText(savedPwd);
        if (!TextUtils.isEmpty(savedPwd)) {
            wifi_pwd_et.setSelection(savedPwd.length());
        }
    }

    private void showInvalidCodeView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.choose_wifi_network_tips);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(
                                Settings.ACTION_WIFI_SETTINGS), 8026);
                        AlertDialog dialog1 = builder.create();
                        dialog1.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.cancel_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog dialog1 = builder.create();
                        dialog1.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8026 matches the Wi‑Fi settings launches in this class, so returning from them rereads
        // the SSID and saved password. 8028 reruns checkGPSContacts.
        switch (requestCode) {
            case 8026:
                refreshSSIDView();
                break;
            case 8028:
                checkGPSContacts();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.change_wifi_tv:
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 8026);
                break;
            case R.id.wifi_requirement_tv:
                startActivity(new Intent(ApAddSelectWiFiActivity.this, WifiRequirementActivity.class));
                break;
            case R.id.pwd_imgBtn:
                // Flips between masked and clear text. For example, pressing while showPwd is true
                // masks the password, shows the qr_hide_pwd icon and sets showPwd to false.
                if (showPwd) {
                    pwd_imgBtn.setImageResource(R.drawable.qr_hide_pwd);
                    wifi_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    pwd_imgBtn.setImageResource(R.drawable.qr_display_pwd);
                    wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                showPwd = !showPwd;
                break;
            case R.id.next_btn:
                // Needs both a known SSID and a network type other than -1; otherwise the user is
                // told to connect the phone to Wi‑Fi.
                if (TextUtils.isEmpty(mSsid)
                        || NetworkHelper.getNetworkType(this) == -1) {
                    CommonDialogs.getSharedInstance().showMessageDialog(this, R.string.alert_title,
                            getString(R.string.connect_phone_to_wifi_tips));
                    return;
                }
                // Stops when checkGPSContacts returns false, before the password is read.
                if (!checkGPSContacts()) {
                    return;
                }
                mPwd = wifi_pwd_et.getText().toString().trim();
                if (TextUtils.isEmpty(mPwd)) {
                    openPwdNoneDialog();
                }
                else {
                    connectWiFi();
                }
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.qr_add_connect_wifi);
        setTitleContent(R.string.select_wireless_network_label);
        MediaShareUtils.setFullScreen(this, true);
        // The location check runs as soon as the screen is created, before initView binds the
        // views and reads the intent extras.
        checkGPSContacts();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The SSID and saved password are reloaded on every resume, so a network change made outside
     * the app shows up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSSIDView();
    }
}
