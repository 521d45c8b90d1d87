/*
 * Builds a Wi-Fi setup QR code from the SSID and password passed in the intent, shows it on screen
 * and reacts to what the add-device flow reports back. Setup runs from onCreate through initView
 * to generateQRCode, which shows a progress dialog and checks the network on a background
 * executor. If the network is up, it asks QrAddDeviceManage for the code and posts a retry five
 * seconds later on the activity handler. The callback passed to createQrCode drives the rest: it
 * draws the code and starts configuration, shows a tap-to-retry failure panel, handles a device
 * already bound to this or another account, or saves the Wi-Fi credentials and moves on to naming
 * the new device. isRequestQrCodeStatus is shared between the success callback and the delayed
 * retry so that a code that has already arrived is not requested again.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.addDevice.QrAddDeviceManage;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;

import app.common.ToastUtil;
import app.account.AccountPromptManager;
import app.util.ExecutorHolder;
import device.cache.DeviceConfigCache;

import callback.DialogCallback;
import callback.DialogCallback2;
import callback.QrAddCallback;

import androidx.annotation.NonNull;

import app.util3.MediaShareUtils;
import app.util3.NetworkHelper;
import app.util3.PrefsHelper;
import app.util3.StringUtils;
import app.util3.TextStyleUtil;

public class QRAddShowCodeActivity extends BaseActivity {

    private TextView prompt_tone_tv, qrcode_prompt, qr_code_failed_tv;
    private ImageView qr_artboard_iv;
    /**
     * Default to empty strings, and initView swaps a missing extra for "" as well, so both are
     * non-null when passed to createQrCode and when written to preferences as key and value.
     */
    private String mSsid = "", mPwd = "";
    /**
     * QRSetWifi picks which screen the next button opens; magnified records whether the QR code is
     * shown in its enlarged layout, and the qrcode_iv click toggles it.
     */
    private boolean QRSetWifi, magnified;
    private boolean isScanSupport4G = false;
    /**
     * Assigned only in requestQrCode and replaced on every request, so it is null until the first
     * request has been made.
     */
    private IZJQRActivator mIzjqrActivator;
    /**
     * Cached from qrcode_bg and changed in place when the zoom is toggled, then applied again with
     * setLayoutParams.
     */
    private ConstraintLayout.LayoutParams layoutParams;
    private ImageView qrcode_iv;
    private Button next_btn;
    private String deviceId, mDeviceType;
    /**
     * Set to true only in onQRCodeSuccess; retryQrRequest reads it to skip a second request.
     */
    private boolean isRequestQrCodeStatus = false;
    private View qrcode_bg, qr_code_failed_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The device type is read before super.onCreate because requestWindowFeature must run
        // before any content is set; only "smart_doorbell" drops the title bar.
        mDeviceType = getIntent().getStringExtra("device_type");
        if (!TextUtils.isEmpty(mDeviceType)) {
            if (mDeviceType.equals("smart_doorbell")) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        }
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window shows the code.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(true, R.layout.new_qr_add_show_code);
        TextView title = findViewById(R.id.title_content);
        findViewById(R.id.back_btn).setOnClickListener(view -> finish());
        title.setText(R.string.device_add_by_qrcode_tips);
        initView();
        // Every type other than "Visual_doorbell_device", null included, gets the care-equipment
        // artwork and the camera prompt; the doorbell keeps the prompt text from the layout.
        if (!"Visual_doorbell_device".equals(mDeviceType)) {
            qr_artboard_iv.setImageResource(R.mipmap.qr_code_care_equipment);
            qrcode_prompt.setText(R.string.network_connection_camera_tips);
        } else {
            qr_artboard_iv.setImageResource(R.mipmap.qr_code_doorbell_equipment);
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Must run after setContentView because it looks up views; it ends by starting QR generation,
     * so the progress dialog appears as the screen opens.
     */
    private void initView() {
        mSsid = getIntent().getStringExtra("ssid");
        if (mSsid == null) {
            mSsid = "";
        }
        mPwd = getIntent().getStringExtra("wifi_pwd");
        if (mPwd == null) {
            mPwd = "";
        }
        QRSetWifi = getIntent().getBooleanExtra("qr_setwifi", false);
        isScanSupport4G = getIntent().getBooleanExtra("scan_support_4G", false);
        deviceId = getIntent().getStringExtra("deviceId");
        qr_artboard_iv = findViewById(R.id.qr_artboard_iv);
        qrcode_prompt = findViewById(R.id.qrcode_prompt);
        qr_code_failed_layout = findViewById(R.id.qr_code_failed_layout);
        // Clicks on the failure panel go to onClick, which hides the panel and requests a new
        // code.
        qr_code_failed_layout.setOnClickListener(this);
        qr_code_failed_tv = findViewById(R.id.qr_code_failed_tv);
        TextStyleUtil.setAutoSizeText(qr_code_failed_tv, qr_code_failed_tv.getTextSize());
        qrcode_bg = findViewById(R.id.qrcode_bg);
        // The cast assumes qrcode_bg sits inside a ConstraintLayout; any other parent would throw
        // ClassCastException here.
        layoutParams = (ConstraintLayout.LayoutParams) qrcode_bg.getLayoutParams();
        qrcode_iv = findViewById(R.id.qrcode_iv);
        next_btn = findViewById(R.id.next_btn);
        prompt_tone_tv = findViewById(R.id.prompt_tone_tv);
        next_btn.setOnClickListener(this);
        prompt_tone_tv.setOnClickListener(this);
        //二维码
        generateQRCode();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        // Read on every click but used only on the non-QRSetWifi next-button path, where it is
        // forwarded.
        String addDeviceType = getIntent().getStringExtra("add_device_type");
        switch (view.getId()) {
            case R.id.back_btn:
                mIzjqrActivator.stopConfig();
                break;
            case R.id.qr_code_failed_layout:
                // When offline, the code only shows a toast as a warning and still hides the panel
                // and retries.
                if (!NetworkHelper.isNetworkConnected()) {
                    ToastUtil.show(getResources().getString(R.string.warnning_request_failed));
                }
                qr_code_failed_layout.setVisibility(View.GONE);
                generateQRCode();
                break;
            // qrcode_iv gets this listener only after a bitmap has been drawn, so zooming works
            // once a code is on screen. Zooming in hides the artwork, the tone link and the next
            // button and sets the side margins to 0 dp so the background fills the width; zooming
            // out restores them with 55 dp margins.
            case R.id.qrcode_iv:
                if (!magnified) {
                    qr_artboard_iv.setVisibility(View.GONE);
                    prompt_tone_tv.setVisibility(View.GONE);
                    layoutParams.leftMargin = MediaShareUtils.dpToPxWithContext(this, 0);
                    layoutParams.rightMargin = MediaShareUtils.dpToPxWithContext(this, 0);
                    qrcode_bg.setLayoutParams(layoutParams);
                    next_btn.setVisibility(View.GONE);
                } else {
                    qr_artboard_iv.setVisibility(View.VISIBLE);
                    prompt_tone_tv.setVisibility(View.VISIBLE);
                    next_btn.setVisibility(View.VISIBLE);
                    layoutParams.leftMargin = MediaShareUtils.dpToPxWithContext(this, 55);
                    layoutParams.rightMargin = MediaShareUtils.dpToPxWithContext(this, 55);
                    qrcode_bg.setLayoutParams(layoutParams);
                }
                magnified = !magnified;
                break;
            case R.id.next_btn:
                // When the device is already CANUSE or ONLINE there is nothing to wait for, so the
                // user goes back to the main screen; any other state opens the waiting screen for
                // deviceId.
                if (QRSetWifi) {
                    int deviceState = DeviceManager.getInstance().getDeviceState(deviceId);
                    if (deviceState == DeviceStatusEnum.CANUSE.intValue() || deviceState == DeviceStatusEnum.ONLINE.intValue()) {
                        backToMainActivity();
                        finish();
                    } else {
                        intent = new Intent(this, QRConfigWaitingActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        startActivity(intent);
                    }
                } else {
                    // Reuses the launching intent, so every original extra (ssid, wifi_pwd and the
                    // rest) is carried along; setClass only changes the target. This changes the
                    // object that getIntent returns.
                    intent = getIntent();
                    intent.setClass(this, ConnectionDeviceStatusActivity.class);
                    intent.putExtra("device_type", mDeviceType);
                    intent.putExtra("add_device_type", addDeviceType);
                    startActivity(intent);
                }
                break;
            case R.id.prompt_tone_tv:
                intent = new Intent(this, CantListenToneActivity.class);
                intent.putExtra("device_type", mDeviceType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the brightness of this window to 1.0, the maximum; it is called only after a QR bitmap
     * has been drawn.
     */
    private void setLight() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = 1.0F;
        getWindow().setAttributes(params);
    }

    /**
     * The network check runs on the executor so the main thread is not blocked.
     */
    private void startQrAddDevice(boolean isSupport4G) {
        ExecutorHolder.Companion.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isNetwork = NetworkHelper.isNetworkConnectedState(QRAddShowCodeActivity.this);
                ZJLog.d("startQrAddDevice222", "isNetwork = isNetwork networkConnected = " + isNetwork);
                if (isNetwork) {
                    requestQrCode(isSupport4G);
                    // The posted retry is cancelled if onQRCodeSuccess arrives within 5000 ms,
                    // because that callback clears every callback and message on the handler.
                    getHandler().postDelayed(() -> retryQrRequest(isSupport4G), 5000);
                } else {
                    checkNetworkPrompt();
                }
            }

            // Requests the QR code again if none arrived yet and the link address is reachable
            public final void retryQrRequest(boolean isSupport4G) {
                // There are three outcomes: no code yet and the link address answers, so the code
                // is requested again; no answer, so the network dialog is shown whether or not a
                // code has arrived; a code has arrived and the address answers, so nothing
                // happens.
                boolean networkConnected = NetworkHelper.pingHost(ZJViewerSdk.getInstance().getLinkIpAddr(), 2, 2);
                if (!isRequestQrCodeStatus && networkConnected) {
                    requestQrCode(isSupport4G);
                } else if (!networkConnected) {
                    checkNetworkPrompt();
                }
            }
        });
    }

    /**
     * Can be called from the executor or the handler, so the work is posted to the UI thread. It
     * closes the progress dialog and shows a one-button alert whose confirm closes the dialogs and
     * finishes the activity; cancel does nothing.
     */
    private void checkNetworkPrompt() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                DialogManager dialogManager = DialogManager.getInstance();
                dialogManager.showUtilDialog(QRAddShowCodeActivity.this, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        dialogManager.dismissDialogs();
                        QRAddShowCodeActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Title, text and the single right button are set on the shared DialogManager
                // instance after showUtilDialog.
                dialogManager.setTitle(QRAddShowCodeActivity.this.getString(R.string.alert_title));
                dialogManager.setContentText(QRAddShowCodeActivity.this.getString(R.string.root_controller_network_error_label));
                dialogManager.setLeftButtonVisible(false);
                dialogManager.setRightButtonText(QRAddShowCodeActivity.this.getString(R.string.ok_btn));
                dialogManager.setRightButtonTextColor(R.color.theme_color);
            }
        });
    }

    /**
     * The progress dialog shown here is closed by onError, onQRCodeSuccess or the network prompt.
     * The 4G flag is true only for the exact type "4g_device".
     */
    private void generateQRCode() {
        progressDialogs();
        startQrAddDevice("4g_device".equals(mDeviceType));
    }

    /**
     * Touches views, so it must run on the UI thread, as it does from onQRCodeSuccess.
     */
    private void setQrCodeBitmap(String qrContent) {
        ZJLog.i(TAG, "qrContent: " + qrContent);
        qr_code_failed_layout.setVisibility(View.GONE);
        Bitmap map = StringUtils.createQrBitmap(qrContent);
        // If createQrBitmap returns null, the old image stays, and neither the zoom listener nor
        // full brightness is set.
        if (map != null) {
            qrcode_iv.setImageBitmap(map);
            qrcode_iv.setOnClickListener(this);
            setLight();
        }
    }

    /**
     * The callbacks may arrive off the main thread, which is why each handler that touches views
     * wraps that work in runOnUiThread.
     */
    private void requestQrCode(boolean supports4G) {
        mIzjqrActivator = QrAddDeviceManage.Companion.getInstance().createQrCode(QRSetWifi,
                supports4G,
                isScanSupport4G,
                "",
                "",
                mSsid,
                mPwd,
                new QrAddCallback() {
                    @Override
                    public void onError(int errorCode) {
                        // Shows the failure panel, hides the QR code and the tone link, and
                        // disables the next button with a gray background until a later success
                        // turns them back on.
                        QRAddShowCodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                qr_code_failed_layout.setVisibility(View.VISIBLE);
                                qrcode_iv.setVisibility(View.GONE);
                                prompt_tone_tv.setVisibility(View.GONE);
                                next_btn.setEnabled(false);
                                next_btn.setBackgroundResource(R.drawable.care_btn_gray_selector);
                            }
                        });
                    }

                    @Override
                    public void onAddedByOther(@NonNull String deviceId, @NonNull String account) {
                        // A fresh card is fetched for the other account; if that fails, the
                        // locally cached shared card is used instead, which may be null. Both
                        // paths end in getOtherAccount.
                        ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(account, new IRefreshVcardCallback() {
                            @Override
                            public void onError(int errorCode) {
                                UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(account);
                                getOtherAccount(userVCardBean);
                            }

                            @Override
                            public void onGetUserVcardInfo(UserVCardBean userVCardBean) {
                                getOtherAccount(userVCardBean);
                            }
                        });
                    }

                    @Override
                    public void onAddedBySelf(@NonNull String deviceId, @NonNull String account) {
                        // The device is already bound to the current account, so confirming
                        // returns to the main screen.
                        AccountPromptManager.getShared().showAlertDialog(QRAddShowCodeActivity.this, R.string.add_device_failed_already_added_tips, new DialogCallback() {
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
                    public void onQRCodeSuccess(@NonNull String qrCode) {
                        // Clears the pending five-second retry before setting the flag, so the
                        // delayed request does not fire.
                        getHandler().removeCallbacksAndMessages(null);
                        isRequestQrCodeStatus = true;
                        QRAddShowCodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                qrcode_iv.setVisibility(View.VISIBLE);
                                qr_code_failed_layout.setVisibility(View.GONE);
                                prompt_tone_tv.setVisibility(View.VISIBLE);
                                next_btn.setEnabled(true);
                                next_btn.setBackgroundResource(R.drawable.care_btn_selector);
                                setQrCodeBitmap(qrCode);
                                // Configuration starts only after the code is on screen.
                                mIzjqrActivator.startConfig();
                            }
                        });
                    }

                    @Override
                    public void addDeviceSuccess(@NonNull String newDeviceId) {
                        QRAddShowCodeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only continues while the activity is not finishing, so nothing
                                // is saved and no screen is opened for a closed activity.
                                if (QRAddShowCodeActivity.this != null &&
                                        (QRAddShowCodeActivity.this != null && !QRAddShowCodeActivity.this.isFinishing())) {
                                    // The password is stored under the SSID as the key in the
                                    // "file_common" preferences, for example key "Home" with that
                                    // network's password as the value.
                                    PrefsHelper.getInstanceForName(QRAddShowCodeActivity.this, "file_common").
                                            putString(mSsid, mPwd);
                                    String stringExtra = getIntent().getStringExtra("save_wifi_config");
                                    if (!TextUtils.isEmpty(stringExtra)) {// wifi设置成功后，把该wifi信息保存到本地
                                        PrefsHelper.getInstanceForName(QRAddShowCodeActivity.this, "file_common").
                                                putString("save_wifi_config", stringExtra);
                                    }
                                    showToast(R.string.add_success_tips);
                                    DeviceConfigCache.getInstance().createDeviceConfig(newDeviceId);
                                    // Opens the naming screen for the new device, marked as part
                                    // of adding a device, and closes this screen.
                                    Intent intent = new Intent(QRAddShowCodeActivity.this, DeviceAdditionNamingActivity.class)
                                            .putExtra("deviceId", newDeviceId);
                                    intent.putExtra("intent_is_add_device", true);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Chooses which label the dialog shows for the other owner. A mobile number comes first and is
     * masked, for example "13812345678" becomes "138****5678". A number without three, four and
     * four digits in a row is left as it is. If there is no mobile number, the email is used
     * instead.
     */
    private void getOtherAccount(UserVCardBean userVcard) {
        // A null card from the cache fallback is treated as a card with no fields.
        ZJLog.i("getOtherAccount", "userVCardBean = " + userVcard);
        String tempAccount = userVcard == null ? null : userVcard.getMobile();
        if (TextUtils.isEmpty(tempAccount)) {
            // 绑定手机号为null，则取绑定的邮箱
            tempAccount = userVcard == null ? null : userVcard.getEmail();
        } else {
            // 显示手机号，隐藏中间4位
            tempAccount = tempAccount.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        // The raw mobile number or email is stored for AddDeviceLearnMoreActivity before it is
        // wrapped in the account prompt format.
        if (!TextUtils.isEmpty(tempAccount)) {
            AddDeviceLearnMoreActivity.setOtherAccount(tempAccount);
            tempAccount = String.format(getString(R.string.account_prompt_num), tempAccount);
        }
        // The nickname is used only when both the mobile number and the email are empty, and it
        // gets the third-party prompt. If all three are empty, the dialog receives a null or empty
        // label.
        if (TextUtils.isEmpty(tempAccount) && userVcard != null && !TextUtils.isEmpty(userVcard.getNickName())) {
            tempAccount = userVcard.getNickName();
            AddDeviceLearnMoreActivity.setOtherAccount(tempAccount);
            tempAccount = String.format(getString(R.string.account_prompt_third_party), tempAccount);
        }
        String finalTempAccount = tempAccount;
        // Confirm returns to the main screen, and onInput opens the learn-more screen, which shows
        // the account stored above.
        AccountPromptManager.getShared().showAddedByOtherDialog(QRAddShowCodeActivity.this, finalTempAccount, new DialogCallback2() {
            @Override
            public void onConfirm() {
                backToMainActivity();
            }

            @Override
            public void onInput(String type) {
                Intent intent = new Intent(QRAddShowCodeActivity.this, AddDeviceLearnMoreActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base class runs first; the activator is then stopped only if a request has created
        // one.
        super.onBackPressed();
        if (mIzjqrActivator != null) {
            mIzjqrActivator.stopConfig();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops configuration through the manager whether or not a code was ever requested.
        QrAddDeviceManage.getInstance().stopConfig();
    }
}
