/*
 * Scans QR codes from the camera or from a gallery image and sends the decoded text to a login,
 * device-add, device-share, ownership-change or sensor-add flow. In onStart, initBarcodeScanner
 * registers a continuous decode callback that pauses the camera and passes each result to codeStr.
 * A gallery pick is decoded by QrImageDecodeTask and reaches codeStr through handleDecode. codeStr
 * chooses a branch from markers in the text, and the launch mode in mQrCodeType decides which
 * branches a code may use. Device adds run license lookup, then group lookup or creation, then
 * adding to the group. Failures end in dialogs whose buttons resume the paused camera.
 */
package com.torrelia.care.viewer.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegate;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.ConnectWifiManager;
import com.evlevio.smarthome.viewer.bean.Device;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hm.base.BaseApplication;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupResp;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.add.ap.direct.MineZaResetActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.torrelia.care.viewer.login.QRLoginActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.setting.AddDACActivity;
import com.torrelia.care.zxing.bean.ZxingConfig;
import com.torrelia.care.zxing.scanView.DecoratedBarcodeView;
import com.torrelia.care.zxing.view.ViewfinderView;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.BottomDialogView;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import net.ellazo.ApiClient;

import device.cache.DeviceConfigCache;

import callback.DialogCallback;
import app.callback.RecordCallback;

import alarm.AppKeys;

import androidx.activity.result.contract.ActivityResultContracts;

import barcode.scan.DecodeCallback;
import barcode.scan.QrImageDecodeTask;
import app.devicedialog.CommonDialogs;

import alarm.ExtraKeys;

import app.model.defaults.SdkLogger;

import app.callback2.PermissionCallbackAdapter;
import app.callback2.PermissionRequester;

import app.device.policy.AlarmPolicyFactory;

import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.InactivityTimer;

import app.track.PageTrack;
import app.track.Payload;

import app.util3.ActivityLifecycleHelper;
import app.util3.NetworkHelper;
import app.util3.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own OnClickListener, so the album and torch image views share onClick. The
 * album view is wired only in the add and share launch modes (see initView).
 */
@PageTrack
public class CaptureOneActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = CaptureOneActivity.class.getSimpleName();
    /**
     * The camera scanner view. It is paused after every decoded result and resumed by onResume,
     * onStart, dialog buttons and cancel actions, so it stays stopped while one result is handled.
     */
    private DecoratedBarcodeView barcodeView;
    private boolean hasSurface = true;
    /**
     * Built in onCreate with finish as its callback. activity() is called for each handled code,
     * and the timer is cancelled in onPause and onDestroy.
     */
    private InactivityTimer inactivityTimer;
    /**
     * Set up in onCreate from config's beep and vibrate switches, then played for every code
     * codeStr handles.
     */
    private BeepManager beepManager;
    /**
     * Flipped on each tap of the flashlight view after setTorchOn or setTorchOff is called.
     */
    private boolean isOpenTorchMode;
    /**
     * Read from the "zxingConfig" extra in onCreate, and replaced by a default ZxingConfig when
     * the extra is missing. It is never null once onCreate has run, which BeepManager setup relies
     * on.
     */
    public ZxingConfig config;
    private ViewfinderView viewfinderView;
    private ImageView image_qrcode_tv;
    private ImageView image_flashlight_tv;

    /**
     * Launch modes read from the "qrcode_type" extra. A launch without that extra reads 0, which
     * matches none of them, so only flag=50, flag=20, f=40/41 and f=42 codes are acted on; flag=1,
     * 2, 10, 30 and the DAC format show the invalid-code view.
     */
    public static final int QRCODE_TYPE_ADD_DEVICE = 1;
    public static final int QRCODE_TYPE_ADD_DAC = 2;
    public static final int QRCODE_TYPE_SHARE_DEVICE = 3;
    /**
     * Id of the hub device taken from the launching intent. addDAC always targets this id, not an
     * id read from the scanned code.
     */
    private String deviceId;
    private int mQrCodeType;
    /**
     * Created in onCreate. onPause removes all of its pending callbacks and messages.
     */
    private Handler postHandler;
    /**
     * Holds the DialogManager last used by addedAnotherAccount, so that dialog's cancel action and
     * onDestroy can dismiss it.
     */
    private DialogManager mDialog;
    // 二维码 d= 字段的设备类型取值
    private final int GENERAL_EQUIPMENT = 1;
    /**
     * These d= codes are used as switch labels in codeStr. The labels compile only because each
     * field is final with a literal value, which makes it a constant expression.
     */
    private final int DOORBELL_SPLIT = 2;
    private final int DOORBELL_SINGLE = 3;
    private final int NVR = 4;
    private final int NAS = 5;
    private final int LOW_POWER_DEVICE = 6;
    private final int IOT_GATEWAY = 7;
    private final int BLUETOOTH_DEVICE = 8;
    private final int AIBOX = 3103;

    // 二维码 u= 字段的添加方式取值
    private final int AP_ADD_TYPE = 1;
    private final int SOUND_WAVES_ADDTYPE = 2;
    private final int SMARTLINK_ADD_TYPE = 4;
    private final int QRCODE_ADD_TYPE = 8;
    private final int LISENCE_ADD_TYPE = 32;
    private final int BLUETOOTH_ADD_TYPE = 64;
    /**
     * The u= value of the newer device-add format is compared for equality with these fields, not
     * tested bit by bit like the older w= value. For example, u=8 selects QR add, while u=9
     * matches none of them and shows the invalid-code view.
     */
    private int apNetworkAddDevice = 1;
    private int qrCodeAddDevice = 8;
    private int areaNetworkAddDevice = 16;
    private int licenseAddDevice = 32;
    private int smartLinkAddDevice = 4;
    private int soundWavesAddDevice = 2;
    public static final int DEVICE_4G = 1;
    public static final int DUAL_FREQUENCY = 2;
    /**
     * Gallery launcher. It is registered in onCreate through onSelectImageActivity because
     * AndroidX rejects registerForActivityResult once an activity has reached STARTED.
     */
    private ActivityResultLauncher<Intent> captureOneActivity;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Clears any result bitmap drawn on the viewfinder overlay.
     */
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Entry point for gallery results, called from the album callback after its one-second delay.
     * It marks activity on the timer and beeps, then passes the decoded text to codeStr.
     */
    public void handleDecode(Result rawResult) {
        ZJLog.i("Code_rawResult", "rawResult = " + rawResult.getText());
        inactivityTimer.activity();
        beepManager.playBeepSound();
        codeStr(rawResult.getText());
    }

    /**
     * Called on every onStart, so the callback is registered again each time the screen returns.
     * Each result pauses the view before codeStr runs, so continuous decoding cannot deliver the
     * same code again while it is being handled.
     */
    private void initBarcodeScanner() {
        BarcodeCallback callback = new BarcodeCallback() {

            @Override
            public void barcodeResult(BarcodeResult result) {
                barcodeView.pause();
                codeStr(result.getText());
            }
        };
        barcodeView.decodeContinuous(callback);
        // Resume is needed here because the view may still be paused from an earlier result or
        // from onPause.
        barcodeView.resume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Last step of the device-add chain. On success it releases the cached entry for the device,
     * posts a Payload of type 1022, opens the naming screen, sets result code 9000 and finishes. A
     * gateway also gets a "device_type_<id>" preference and a gateway flag on the naming intent.
     * On error it picks the message that addFail shows.
     */
    private void _addDevice(String deviceId, String groupId, int deviceType) {
        ZJViewerSdk.getInstance().newGroupInstance(groupId).addDevice(deviceId, new IResultCallback() {

                    @Override
                    public void onSuccess() {

                        // The SDK can call back after the user has left. Returning here avoids
                        // starting screens and toasts from a finishing activity.
                        if (CaptureOneActivity.this.isFinishing()) {
                            return;
                        }
                        DeviceManager.getInstance().releaseDeviceCache(deviceId);
                        dismissDialog();
                        ZJLog.i(TAG, "add device success");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Payload<>(1022));
                        if (DeviceTypeEnum.GATEWAY.intValue() == deviceType) {
                            // The preference key is built from the device id, so id "A1" is stored
                            // under "device_type_A1" with the gateway account value.
                            PrefsHelper.getInstance(CaptureOneActivity.this).putString("device_type_" + deviceId, AppKeys.ACCOUNT_GATEWAY);
                            Intent intent = new Intent(CaptureOneActivity.this, DeviceAdditionNamingActivity.class);
                            intent.putExtra("deviceId", deviceId);
                            intent.putExtra("intent_is_add_device", true);
                            intent.putExtra("device_type", "gateway_device");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CaptureOneActivity.this,
                                    DeviceAdditionNamingActivity.class);
                            intent.putExtra("deviceId", deviceId);
                            intent.putExtra("intent_is_add_device", true);
                            startActivity(intent);
                        }
                        showToast(R.string.add_success_tips);
                        setResult(9000);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode) {
                        ZJLog.d("captureAddDevice", "errorCode = " + errorCode);
                        // An already-in-group error is resolved with the local camera list. If the
                        // current user owns an entry with this id, the message says the device is
                        // already added. Otherwise it belongs to someone else: a gateway asks for
                        // removal first, and other types get the other-account prompt.
                        if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                            List<Device> deviceList = ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity()
                                    .getCameraDeviceList(CaptureOneActivity.this);
                            // A null or empty local list skips the ownership check and goes
                            // straight to the other-owner messages below.
                            if (deviceList != null && deviceList.size() > 0) {
                                for (Device device : deviceList) {
                                    if (device.isOwner() && device.getDeviceId().equals(deviceId)) {
                                        if (deviceType == DeviceTypeEnum.GATEWAY.intValue()) {
                                            addFail(getString(R.string.add_already_listed));
                                        } else {
                                            addFail(getString(R.string.add_device_failed_already_added_tips));
                                        }
                                        return;
                                    }
                                }
                            }
                            if (deviceType == DeviceTypeEnum.GATEWAY.intValue()) {
                                addFail(getString(R.string.add_remove_original_proceed));
                            } else {
                                addFail(String.format(getString(R.string.account_prompt_tips_pro), getString(R.string.app_name_pro)));
                            }
                        } else {
                            addFail(getString(R.string.add_failed_tips));
                        }
                    }
                });
    }

    /**
     * Needs a non-empty device id; an empty or null one fails with the add tip before any request.
     * It reuses an empty group id reported by DeviceConfigCache. Only when there is none does it
     * create a group with an empty name and pass the new group id on. A failed group creation ends
     * the chain with the generic failure dialog.
     */
    private void _obtainGroupIdToAddDevice(String deviceId, int deviceType) {
        if (TextUtils.isEmpty(deviceId)) {
            ZJLog.d("captureAddDevice2", "deviceId = " + deviceId);
            addFail(getString(R.string.add_device_tips));
            return;
        }
        String groupId = DeviceConfigCache.getInstance().findEmptyGroupId();
        if (TextUtils.isEmpty(groupId)) {
            ZJViewerSdk.getInstance().getGroupManagerInstance()
                    .createGroup("", null, new ICreateGroupCallback() {

                        @Override
                        public void onSuccess(String groupId, String groupName) {

                            _addDevice(deviceId, groupId, deviceType);
                        }

                        @Override
                        public void onError(int errorCode) {
                            ZJLog.d("captureAddDevice1", "errorCode = " + errorCode);
                            addFail(getString(R.string.add_failed_tips));
                        }
                    });
            // create group (category) then add device
        } else {
            // add device
            _addDevice(deviceId, groupId, deviceType);
        }
    }

    /**
     * License path of the device add. It stops early when offline, because checkNetConnected has
     * already shown its own dialog. The code is trimmed before lookup, so " AB12 " is sent as
     * "AB12". Each of the four lookup outcomes ends in one of: the already-listed dialog, the
     * other-account dialog, the group step, or the add tip. deviceType is passed through unchanged
     * for _addDevice's gateway checks.
     */
    private void addDevice(String licenseCode, int deviceType) {
        if (!checkNetConnected()) {
            return;
        }
        licenseCode = licenseCode.trim();
        ZJViewerSdk.getInstance().getUserInstance()
                .getDeviceIdByLicense(licenseCode, new IGetDidByLicenseCallback() {

                    @Override
                    public void isBinding() {
                        addFail(getString(R.string.add_already_listed));
                    }

                    @Override
                    public void isBindOtherOwner(String user) {
                        addedAnotherAccount(user);
                    }

                    @Override
                    public void onSuccess(String deviceId) {
                        _obtainGroupIdToAddDevice(deviceId, deviceType);
                    }

                    @Override
                    public void onError(int errorCode) {
                        ZJLog.d("captureAddDevice3", "errorCode = " + errorCode);
                        addFail(getString(R.string.add_device_tips));
                    }
                });
    }

    /**
     * Used for f=42 codes, which carry the device id directly. License lookup is skipped, but the
     * network check still runs first.
     */
    private void addDeviceByDeviceId(String deviceId, int deviceType) {
        if (!checkNetConnected()) {
            return;
        }
        _obtainGroupIdToAddDevice(deviceId, deviceType);
    }

    /**
     * Closes progress, then shows a two-button dialog. Its text joins the other-account prompt and
     * a line formatted with user. Confirm passes user to AddDeviceLearnMoreActivity both through
     * its static setter and as an intent extra. Cancel resumes the scanner and dismisses the
     * dialog.
     */
    private void addedAnotherAccount(String user) {
        dismissDialog();
        mDialog = DialogManager.getInstance();
        mDialog.showUtilDialog(this, new DialogCallback() {

            @Override
            public void onConfirm() {
                AddDeviceLearnMoreActivity.setOtherAccount(user);
                Intent intent = new Intent(CaptureOneActivity.this, AddDeviceLearnMoreActivity.class);
                intent.putExtra("intent_user_account", user);
                intent.putExtra("device_type", "gateway_device");
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                if (barcodeView != null) {
                    barcodeView.resume();
                }
                mDialog.dismissDialogs();
            }
        });
        String prompt = String.format(getString(R.string.account_prompt_tips_pro),
                getString(R.string.app_name_pro));
        String prompt_num = String.format(getString(R.string.account_prompt_num), user);
        mDialog.setContentText(prompt + "\n" + prompt_num);
        mDialog.setLeftButtonText(getString(R.string.ok_btn));
        mDialog.setRightButtonText(getString(R.string.understanding_details));
        mDialog.setRightButtonTextColor(R.color.theme_color);
        mDialog.setLeftButtonTextColor(R.color.theme_color);
        mDialog.setTitle(getString(R.string.alert_title));
    }

    /**
     * Common error exit of the add flows. It always closes progress first, but shows nothing when
     * the activity is finishing. Confirming the dialog resumes the paused camera; without that,
     * scanning would stay stopped after the error.
     */
    private void addFail(String errorMsg) {
        dismissDialog();
        if (isFinishing()) {
            return;
        }
        CommonDialogs.getSharedInstance().showConfirmDialogAsync(this, R.string.alert_title, errorMsg, () -> {
            if (barcodeView != null) {
                barcodeView.resume();
            }
        });
    }

    /**
     * Returns the connection state. When offline it also shows a dialog with only the right button
     * visible; confirming opens the system Wi-Fi settings and finishes this screen. Callers must
     * return on false, because this dialog is their only feedback.
     */
    private boolean checkNetConnected() {
        boolean isnetconnect = NetworkHelper.isNetworkConnectedState(this);
        if (!isnetconnect) {
            DialogManager rightDialog = DialogManager.getInstance();
            rightDialog.showUtilDialog(this, new DialogCallback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    CaptureOneActivity.this.startActivity(intent);
                    CaptureOneActivity.this.finish();
                }

                @Override
                public void onCancel() {

                }
            });
            rightDialog.setTitle(getString(R.string.alert_title));
            rightDialog.setContentText(getString(R.string.root_controller_network_error_label));
            rightDialog.setLeftButtonVisible(false);
            rightDialog.setRightButtonText(getString(R.string.ok_btn));
            rightDialog.setRightButtonTextColor(R.color.theme_color);
        }
        return isnetconnect;
    }

    /**
     * Opens the progress dialog before anything else, and each branch closes it directly or
     * through addFail, showInvalidCodeView or a network callback. Order matters: "flag=" is tested
     * first, then "f=40"/"f=41", then "f=42", then the DAC format, so text holding several markers
     * takes the first match. Any exception from parsing, such as a bad number or a missing part,
     * is caught at the end and shown as an invalid code.
     */
    private void codeStr(String resultString) {
        progressDialogs();
        inactivityTimer.activity();
        beepManager.playBeepSound();
        ZJLog.i(TAG, "QR code = " + resultString);
        try {
            if (resultString.contains("flag=")) {
                String[] result1 = resultString.split("flag=");
                StringBuilder sb = new StringBuilder();
                sb.append("handleDecode: flag:").append(result1[1]);
                switch (result1[1]) {
                    // Login code. The value after "auth=" up to the next "&" becomes the login
                    // extra, so "...auth=XY7&flag=50" passes "XY7". This is accepted in any launch
                    // mode, and the scanner then finishes.
                    case "50":
                        dismissDialog();
                        String authCode = resultString
                                .substring(resultString.indexOf("auth=") + 5)
                                .split("&")[0];
                        Intent intent = new Intent(CaptureOneActivity.this, QRLoginActivity.class);
                        intent.putExtra("qr_login_url", authCode);
                        startActivity(intent);
                        finish();
                        break;
                    case "1":
                        // Accepted only in the add and share modes. It opens the reset screen, and
                        // this scanner stays underneath.
                        if ((mQrCodeType == QRCODE_TYPE_ADD_DEVICE) || (mQrCodeType == QRCODE_TYPE_SHARE_DEVICE)) {
                            Intent intent1 = new Intent(CaptureOneActivity.this, MineZaResetActivity.class);
                            this.startActivity(intent1);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    case "10":
                        // Both fields are hexadecimal. "dacid=1A&dactype=0F" gives IoTId 26 and
                        // IoTType 15, and addDAC then targets the hub id from the launch intent,
                        // not one from the code.
                        if (mQrCodeType == QRCODE_TYPE_ADD_DAC) {
                            long IoTId = Long.parseLong(resultString
                                    .substring(resultString.indexOf("dacid=") + 6)
                                    .split("&")[0], 16);
                            int IoTType = Integer.parseInt(resultString
                                    .substring(resultString.indexOf("dactype=") + 8)
                                    .split("&")[0], 16);
                            new StringBuilder().append("handleDecode IoTId:").append(IoTId)
                                    .append(",IoTType:").append(IoTType);
                            this.addDAC(deviceId, IoTType, IoTId);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    case "2":
                        // Accepted only in the add and share modes. It opens QR-add setup for a
                        // Wi-Fi device with Wi-Fi setup off and closes progress first.
                        if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
                            Intent intent1 = new Intent(CaptureOneActivity.this, QRAddMainActivity.class);
                            intent1.putExtra("qr_setwifi", false);
                            intent1.putExtra("device_type", "wifi_device");
                            intent1.putExtra("add_device_type", "qr_add_device_type");
                            intent1.putExtra("scan_frequency", true);
                            dismissDialog();
                            this.startActivity(intent1);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    case "20":
                        String realQrCodeString;
                        if (resultString.contains("?flag=20")) {
                            realQrCodeString = resultString.replace("?flag=20", "");
                        } else if (resultString.contains("&flag=20")) {
                            realQrCodeString = resultString.replace("&flag=20", "");
                        } else {
                            realQrCodeString = resultString;
                        }
                        // A network type of -1 is treated as offline. The request is skipped, a
                        // toast is shown, and progress is closed.
                        if (-1 == NetworkHelper.getNetworkType(this)) {
                            showToast(this.getString(R.string.warnning_request_failed));
                            dismissDialog();
                            return;
                        }
                        Uri uri = Uri.parse(realQrCodeString);
                        // An http or https link is rewritten to https on the host chosen by
                        // BaseApplication.isGooglePlayVersion. buildUpon keeps the query and
                        // fragment, and the path is set again unchanged. Links with other schemes
                        // are sent as they are.
                        if (uri != null && ("http".equalsIgnoreCase(uri.getScheme())
                                || "https".equalsIgnoreCase(uri.getScheme()))) {
                            Uri.Builder builder = uri.buildUpon();
                            builder.scheme("https");
                            if (BaseApplication.isGooglePlayVersion()) {
                                builder.authority("global.api.example");
                            } else {
                                builder.authority("api.example");
                            }
                            builder.path(uri.getPath());
                            uri = builder.build();
                        }
                        if (uri == null) {
                            showToast(this.getString(R.string.warnning_request_failed));
                            dismissDialog();
                            return;
                        }
                        // Sends the link with the current user id. Retrofit's enqueue delivers
                        // callbacks on the Android main thread by default, so these callbacks call
                        // activity and dialog methods directly.
                        ApiClient.getInstance().getService().shareToGroup(uri.toString(),
                                new ShareToGroupReq(ZJViewerSdk.getInstance().getUserInstance().getUserId())).enqueue(new Callback<ShareToGroupResp>() {
                            @Override
                            public void onResponse(Call<ShareToGroupResp> call, Response<ShareToGroupResp> response) {
                                ZJLog.d("shareToGroup", "isSuccessful = " + response.isSuccessful() + "   code = " + ((response.body() != null) ? response.body().getCode() : "body null"));
                                // An unsuccessful HTTP response closes progress and shows the
                                // generic error dialog.
                                if (!response.isSuccessful()) {
                                    CaptureOneActivity.this.dismissDialog();
                                    CaptureOneActivity.this.showErrorDialog();
                                } else {
                                    ShareToGroupResp entity = response.body();
                                    // A successful response with no body closes progress and
                                    // finishes silently, with no result code set.
                                    if (entity == null) {
                                        CaptureOneActivity.this.dismissDialog();
                                        CaptureOneActivity.this.finish();
                                        return;
                                    }
                                    // On code 1000 the progress dialog stays up for 3000 ms, then
                                    // a toast, result 9000, finish and a Payload of type 1066
                                    // follow. This is a new Handler, not postHandler, so onPause
                                    // does not cancel it and the delayed steps still run after the
                                    // user leaves. Any other code closes progress and shows the
                                    // error dialog.
                                    if (entity.getCode() == 1000) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                CaptureOneActivity.this.showToast(R.string.share_device_success_tips);
                                                CaptureOneActivity.this.setResult(9000);
                                                CaptureOneActivity.this.finish();
                                                org.greenrobot.eventbus.EventBus.getDefault().post(new Payload<>(1066));
                                            }
                                        }, 3000);
                                    } else {
                                        CaptureOneActivity.this.dismissDialog();
                                        CaptureOneActivity.this.showErrorDialog();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ShareToGroupResp> call, Throwable t) {
                                ZJLog.d("shareToGroup", "t = " + t.getMessage());
                                CaptureOneActivity.this.dismissDialog();
                            }
                        });
                        break;
                    case "30":
                        // Ownership-change code, accepted in the add and share modes. Progress
                        // closes before the offline check, so offline the toast is the only
                        // feedback. Otherwise the whole decoded text is passed on as the link
                        // extra.
                        if ((mQrCodeType == QRCODE_TYPE_ADD_DEVICE) || (mQrCodeType == QRCODE_TYPE_SHARE_DEVICE)) {
                            dismissDialog();
                            if (-1 == NetworkHelper.getNetworkType(this)) {
                                showToast(this.getString(R.string.warnning_request_failed));
                                return;
                            }
                            Intent intent2 = new Intent(this, HumanOwnerChangeActivity.class);
                            intent2.putExtra("qr_human_owner_change_url", resultString);
                            this.startActivity(intent2);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    default:
                        // Any other flag value, including one with text after the number, shows
                        // the invalid-code view.
                        showInvalidCodeView();
                        break;
                }
            } else if (resultString.contains("f=40") || resultString.contains("f=41")) {
                // -1 marks a field missing from the code. supportFourG stays 0 unless b= is
                // present, and "scan_support_4G" is true only for b=1.
                int mDeviceType = -1;// 设备类型
                int dualNetFlag = -1; // 二维码支持的添加方式和添加顺序
                String serialNumber = "";// 序列号
                int qrCodeTypeData = -1;
                int supportFourG = 0;
                String apReName = "";
                String[] parameters = resultString.split("&");
                for (String parameter : parameters) {
                    String itemStr = parameter.substring(parameter.indexOf("=") + 1);
                    if (parameter.contains("d=")) {
                        mDeviceType = Integer.parseInt(itemStr);
                    }
                    if (parameter.contains("u=")) {
                        qrCodeTypeData = Integer.parseInt(itemStr);
                    }
                    if (parameter.contains("w=")) {
                        dualNetFlag = Integer.parseInt(itemStr);
                    }
                    if (parameter.contains("s=")) {
                        serialNumber = itemStr;
                    }
                    if (parameter.contains("p=")) {
                        apReName = itemStr;
                    }
                    if (parameter.contains("b=")) {
                        supportFourG = Integer.parseInt(itemStr); // 是否支持4G
                    }
                }
                Intent intent1 = new Intent(this, QRAddMainActivity.class);
                intent1.putExtra(ExtraKeys.SUPPORT_4G, supportFourG);
                intent1.putExtra("scan_frequency", true);
                // 新U码逻辑
                if (qrCodeTypeData != -1 && mDeviceType != IOT_GATEWAY) {
                    if (qrCodeTypeData == apNetworkAddDevice) {
                        // Device types without a case here leave "device_type" unset. The listed
                        // NVR, AIBOX, NAS and gateway types show the invalid view and return
                        // without starting the intent.
                        intent1.putExtra("add_device_type", "ap_net_config_mode");
                        // Device types with no case here leave "device_type" unset. The listed
                        // NVR/AIBOX/NAS/gateway types show the invalid view and return without
                        // starting the intent.
                        switch (mDeviceType) {
                            case GENERAL_EQUIPMENT:
                            case LOW_POWER_DEVICE:
                                intent1.putExtra("device_type", "camera_device");
                                break;
                            case DOORBELL_SPLIT:
                            case DOORBELL_SINGLE:
                                intent1.putExtra("device_type", "smart_doorbell");
                                // Doorbells switch from AP network setup to AP direct connection
                                // and set the connect-mode flag. The later putExtra calls
                                // overwrite the earlier "add_device_type".
                                intent1.putExtra("add_device_type", "ap_direct_connection_mode");
                                intent1.putExtra("device_type", "smart_doorbell");
                                intent1.putExtra("ap_connect_mode", true);
                                break;
                            case NVR:
                            case AIBOX:
                            case NAS:
                            case IOT_GATEWAY:
                                showInvalidCodeView();
                                return;
                        }
                        // Builds the hotspot name from p= and s=. With no p= and s=AB12 it is
                        // "Care-APAB12"; with p=Cam it is "Cam-APAB12".
                        if (TextUtils.isEmpty(apReName)) {
                            intent1.putExtra("intent_apssid", "Care-AP" + serialNumber);
                        } else {
                            intent1.putExtra("intent_apssid", apReName + "-AP" + serialNumber);
                        }
                        this.startActivity(intent1);
                    } else if (qrCodeTypeData == qrCodeAddDevice) {
                        // QR add sends an empty device id. Doorbells here become
                        // "picture_doorbell", not the AP-direct "smart_doorbell" used by the AP
                        // path.
                        intent1.putExtra("add_device_type", "qr_add_device_type");
                        intent1.putExtra("deviceId", "");
                        intent1.putExtra("scan_support_4G", supportFourG == 1);
                        switch (mDeviceType) {
                            case GENERAL_EQUIPMENT:
                            case LOW_POWER_DEVICE:
                                intent1.putExtra("device_type", "camera_device");
                                break;
                            case DOORBELL_SPLIT:
                            case DOORBELL_SINGLE:
                                intent1.putExtra("device_type", "picture_doorbell");
                                break;
                            case NVR:
                            case AIBOX:
                            case NAS:
                            case IOT_GATEWAY:
                                showInvalidCodeView();
                                return;
                        }
                        this.startActivity(intent1);
                    } else if (qrCodeTypeData == areaNetworkAddDevice) {
                        // u=16 and u=32 both go through the license lookup, using the s= value as
                        // the license code.
                        addDevice(serialNumber, mDeviceType);
                    } else if (qrCodeTypeData == licenseAddDevice) {
                        addDevice(serialNumber, mDeviceType);
                    } else {
                        showInvalidCodeView();
                    }
                    // Runs after every u= outcome except the early returns, which already closed
                    // progress through showInvalidCodeView. For the license paths it closes
                    // progress while the lookup is still in flight.
                    dismissDialog();
                } else {
                    // 旧二维码逻辑
                    if ((dualNetFlag != -1) && ((dualNetFlag & 1) == 1)) {
                        intent1.putExtra("add_device_type", "ap_net_config_mode");
                        // Only types 1 and 3 set "device_type" here; every other type leaves it
                        // unset.
                        if (GENERAL_EQUIPMENT == mDeviceType) {
                            intent1.putExtra("device_type", "camera_device");
                        } else if (DOORBELL_SINGLE == mDeviceType) {
                            intent1.putExtra("device_type", "picture_doorbell");
                        }
                        if (TextUtils.isEmpty(apReName)) {
                            intent1.putExtra("intent_apssid", "Care-AP" + serialNumber);
                        } else {
                            intent1.putExtra("intent_apssid", apReName + "-AP" + serialNumber);
                        }
                        this.startActivity(intent1);
                        dismissDialog();

                    } else if ((dualNetFlag != -1) && ((dualNetFlag & 64) == 64)) {
                        // 蓝牙二维码逻辑
                        Intent addIntent = new Intent(this, QRAddMainActivity.class);
                        // Bluetooth add builds a fresh intent, so the 4G and "scan_frequency"
                        // extras put on intent1 are not carried over.
                        addIntent.putExtra("add_device_type", "bluetooth_hand_add_mode");
                        addIntent.putExtra("device_type", "bluetooth_device");
                        this.startActivity(addIntent);
                        dismissDialog();
                    } else if ((dualNetFlag != -1) && ((dualNetFlag & 32) == 32)) {
                        addDevice(serialNumber, mDeviceType);
                    } else {
                        addDevice(serialNumber, mDeviceType);
                    }
                }
            } else if (resultString.contains("f=42")) {
                // Direct-id format. It needs both s= (the device id) and a numeric d=; missing
                // either shows the invalid view. "f=42&d=7&s=XYZ" adds device XYZ with type 7,
                // which _addDevice compares with DeviceTypeEnum.GATEWAY.
                int deviceType = -1;
                String deviceId = "";
                String[] parameters = resultString.split("&");
                for (String parameter : parameters) {
                    String itemStr = parameter.substring(parameter.indexOf("=") + 1);
                    if (parameter.contains("d=")) {
                        deviceType = Integer.parseInt(itemStr);
                    }
                    if (parameter.contains("s=")) {
                        deviceId = itemStr;
                    }
                }
                if (TextUtils.isEmpty(deviceId) || deviceType == -1) {
                    showInvalidCodeView();
                } else {
                    addDeviceByDeviceId(deviceId, deviceType);
                }
            } else {
                // Sensor format, accepted only in the DAC mode and only when both "type=" and
                // "id=" appear. type is read as hex up to ";". id is read as hex starting one
                // character after "id=" and ending at a double quote. So type=1A;id="00FF" gives
                // IoTType 26 and IoTId 255.
                if ((mQrCodeType == QRCODE_TYPE_ADD_DAC) &&
                        resultString.contains("type=") &&
                        resultString.contains("id=")) {
                    int IoTType = Integer.parseInt(resultString
                            .substring(resultString.indexOf("type=") + 5)
                            .split(";")[0], 16);
                    long IoTId = Long.parseLong(resultString
                            .substring(resultString.indexOf("id=") + 4)
                            .split("\"")[0], 16);
                    String msg = "";
                    StringBuilder sb = new StringBuilder();
                    sb.append("handleDecode ");
                    msg = "IoTType:" + IoTType + ",IoTId:" + IoTId;
                    sb.append(msg);
                    this.addDAC(deviceId, IoTType, IoTId);
                } else {
                    showInvalidCodeView();
                }
            }
        } catch (Exception e) {
            // Catches all parse and index errors from the branches above. Only the exception text
            // is logged, and the user sees the invalid-code view.
            ZJLog.i(TAG, "scan QR code exceotion: " + e.toString());
            showInvalidCodeView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postHandler = new Handler();
        if (getIntent() != null && getIntent().getExtras() != null) {
            config = (ZxingConfig) getIntent().getExtras().get("zxingConfig");
        }
        if (config == null) {
            config = new ZxingConfig();
        }
        setContentView(true, R.layout.activity_capture_one);
        setAlarmMarginTop(true);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        image_qrcode_tv = (ImageView) findViewById(R.id.image_qrcode_tv);
        image_flashlight_tv = (ImageView) findViewById(R.id.image_flashlight_tv);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcodeView);
        findViewById(R.id.close_page).setOnClickListener(v -> finish());
        // The no-QR-code button switches to manual device-type selection and finishes this
        // scanner, so back does not return here.
        findViewById(R.id.no_qrcode_btn).setOnClickListener(v -> {
            startActivity(new Intent(this, AddSelectDeviceTypeActivity1.class));
            finish();
        });
        deviceId = getIntent().getStringExtra("deviceId");
        // Defaults to 0 when the extra is absent, which disables every mode-gated branch of
        // codeStr.
        mQrCodeType = getIntent().getIntExtra("qrcode_type", 0);
        initView();
        inactivityTimer = new InactivityTimer(this, this::finish);
        beepManager = new BeepManager(this);
        beepManager.setBeepEnabled(config.isPlayBeep());
        beepManager.setVibrateEnabled(config.isShake());
        onSelectImageActivity();
    }

    @Override
    public void onDestroy() {
        // Stops the timer, dismisses any dialog held in mDialog, and pauses the camera view as the
        // screen is torn down.
        super.onDestroy();
        inactivityTimer.cancel();
        if (null != mDialog) {
            mDialog.dismissDialogs();
        }
        barcodeView.pause();
    }

    @Override
    public void onPause() {
        // Clears pending postHandler work, stops the timer and pauses the camera before
        // super.onPause, so no decode is delivered while the screen is not in front.
        if (postHandler != null)
            postHandler.removeCallbacksAndMessages(null);
        inactivityTimer.cancel();
        barcodeView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera when the screen returns. A result that arrived before onPause left
        // the view paused, and this resumes it.
        barcodeView.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before scanning, the lifecycle helper is notified and ConnectWifiManager is told to
        // disconnect. The decode callback is then registered again through initBarcodeScanner.
        ActivityLifecycleHelper.with(this).onStart();
        ConnectWifiManager.Companion.getInstances().disconnect();
        initBarcodeScanner();
    }

    @Override
    public void onClick(View v) {
        // The album view first requests the image read permission for this Android version, with a
        // title built from the app name. Only when the request completes is the image picker
        // launched, and its result comes back to the launcher registered in onCreate.
        int id = v.getId();
        if (id == R.id.image_qrcode_tv) {
            String[] permissions = getReadPermissions();
            PermissionRequester.INSTANCE.requestPermissionArray(this,
                    String.format(getString(R.string.wrap_title_allow_alarm), getString(R.string.app_name_pro)),
                    getString(R.string.text_album_permissions), permissions, new PermissionCallbackAdapter() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            captureOneActivity.launch(intent);
                        }
                    });
        } else if (id == R.id.image_flashlight_tv) {
            if (isOpenTorchMode) {
                barcodeView.setTorchOn();
            } else {
                barcodeView.setTorchOff();
            }
            isOpenTorchMode = !isOpenTorchMode;
        } else if (id == R.id.option_layout) {
            finish();
        }
    }

    /**
     * 从相册选取图片后解析其中的二维码
     */
    private void onSelectImageActivity() {
        // Only RESULT_OK with a non-null data Uri is decoded; a cancelled or empty pick does
        // nothing. A decoded code is posted to the main looper and handled after 1000 ms through
        // handleDecode. A decode failure shows the invalid-code view.
        captureOneActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            new QrImageDecodeTask(uri, new DecodeCallback() {
                                @Override
                                public void onDecoded(Result result) {
                                    SdkLogger.instance.debugWithTag("", "result:" + result);
                                    new Handler(getMainLooper()).postDelayed(
                                            () -> {
                                                handleResult(result);
                                            },
                                            1000);
                                }

                                public void handleResult(Result rawResult) {
                                    handleDecode(rawResult);
                                }

                                @Override
                                public void onDecodeFailed() {
                                    showInvalidCodeView();
                                }
                            }).run();
                        }
                    }
                }
            }
        });
    }

    /**
     * Before contacting the hub, the cached sensor list is checked for the same id and type. A
     * match shows the already-exists dialog and sends no request. Otherwise progress is shown and
     * the SDK is asked to add the sensor to hub deviceId.
     */
    public void addDAC(String deviceId, int IoTType, long IoTId) {
        List<HubIoTBean> hubIotList = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        if (hubIotList != null && hubIotList.size() > 0) {
            for (HubIoTBean bean : hubIotList) {
                if (bean.getIoTId() == IoTId && bean.getIoTType().intValue() == IoTType) {
                    dismissDialog();
                    openAddDACFailDialog(R.string.add_sensor_already_exist_error);
                    return;
                }
            }
        }
        progressDialogs();
        ZJViewerSdk.getInstance().newIoTInstance(deviceId).addAIIoTToHub(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                dismissDialog();
                // A hub-side duplicate shows the same message as the local duplicate check; any
                // other error gets the generic failure text.
                if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
                    openAddDACFailDialog(R.string.add_sensor_already_exist_error);
                } else {
                    openAddDACFailDialog(R.string.add_failed_tips);
                }
            }

            @Override
            public void onSuccess() {
                // Every sensor type except JACK gets an alarm policy built by AlarmPolicyFactory
                // and sent to the hub. The result is ignored and not awaited, so the flow
                // continues at once.
                if (IoTType != AIIoTTypeEnum.JACK.intValue()) {
                    AlarmPolicyBean alarmPolicyBean = new AlarmPolicyFactory(deviceId).buildAlarmPolicy(IoTType, IoTId);
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
                        @Override
                        public void onError(int errorCode) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
                dismissDialog();
                // Updates the local copy of the hub's sensor list, starting a new list if it is
                // null. The new entry is open and enabled, with empty prop and power level 100. It
                // is written back to DeviceConfigCache so the next local duplicate check sees it;
                // a hub with 2 sensors now lists 3.
                IoTHubInfo ioTHubInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo();
                List<HubIoTBean> hubIoTBeans = ioTHubInfo.getIoTList();
                if (hubIoTBeans == null) {
                    hubIoTBeans = new ArrayList<>();
                }
                HubIoTBean iotBean = new HubIoTBean();
                iotBean.setOpenFlag(true);
                iotBean.setEnableFlag(true);
                iotBean.setIoTId(IoTId);
                iotBean.setIoTType(IoTType);
                iotBean.setProp("");
                iotBean.setPowerLevel(100);
                hubIoTBeans.add(iotBean);
                ioTHubInfo.setIoTList(hubIoTBeans);

                DeviceConfigCache.getInstance().getDeviceConfig(deviceId).setIoTHubInfo(ioTHubInfo);
                // Opens sensor setup with the id and type. This screen is not finished here; it
                // finishes on a Payload of type 1008 or 1063.
                Intent intent = new Intent(CaptureOneActivity.this, AddDACActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("iot_id", IoTId);
                intent.putExtra("iot_type", IoTType);
                startActivity(intent);
            }
        });
    }

    /**
     * The errorCode parameter is a string resource id, not an SDK error code. Confirming the
     * dialog resumes the paused camera.
     */
    private void openAddDACFailDialog(int errorCode) {
        CommonDialogs.getSharedInstance().showConfirmDialogAsync(this, R.string.alert_title, getString(errorCode), new RecordCallback() {
            @Override
            public void onConfirm() {
                if (barcodeView != null) {
                    barcodeView.resume();
                }
            }
        });
    }

    /**
     * Always returns a one-element array with the permission for the running Android version.
     */
    private String[] getReadPermissions() {
        List<String> permissions = new ArrayList<>();
        // Only the image read permission for this Android version is requested before the gallery opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissions.toArray(new String[0]);
    }

    private void initView() {
        // The album button appears and is wired only in the add and share modes. The flashlight is
        // wired in every mode.
        if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
            image_qrcode_tv.setVisibility(View.VISIBLE);
            image_qrcode_tv.setOnClickListener(this);
        }
        image_flashlight_tv.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        if (payload.getType() == 1063) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onsetDACEvent(Payload payload) {
        if (payload.getType() == 1008) {
            finish();
        }
    }

    // 解析二维码图片
    private String decodeQRCode(Bitmap bitmap) {
        // Decodes a Bitmap on the calling thread. It copies every pixel into an int array (a 1000
        // by 1000 image needs 1,000,000 ints, about 4 MB) and wraps them in RGBLuminanceSource and
        // HybridBinarizer. MultiFormatReader then tries all formats. Any failure returns a fixed
        // message string instead of null, so callers must compare against that text.
        Reader reader = new MultiFormatReader();
        try {
            // 将Bitmap转换为BinaryBitmap
            int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray)));
            // 解码二维码
            com.google.zxing.Result result = reader.decode(binaryBitmap);
            // 返回解码结果
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return "Failed to decode QR code";
        }
    }

    /**
     * Looks up the file path in the media DATA column of the first row. The cursor is closed in
     * finally, even when a lookup throws. When the query returns no cursor, the Uri's own path is
     * returned.
     */
    private String getRealPathFromUri(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    private void showInvalidCodeView() {
        // Closes progress and returns if the activity is finishing. Otherwise it shows a bottom
        // sheet: manual add resumes the camera, opens device-type selection and finishes this
        // screen, while cancel resumes the camera and keeps scanning.
        dismissDialog();
        if (isFinishing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.capture_bootom_dialog_layout, null,
                false);
        BottomDialogView dialogView = new BottomDialogView(this, layout);
        Button manualAdd = (Button) layout.findViewById(R.id.manually_add);
        Button cancelButton = (Button) layout.findViewById(R.id.cancel_btn);
        manualAdd.setOnClickListener(v -> {
            if (barcodeView != null) {
                barcodeView.resume();
            }
            dialogView.dismiss();
            Intent intent = new Intent(CaptureOneActivity.this, AddSelectDeviceTypeActivity1.class);
            CaptureOneActivity.this.startActivity(intent);
            CaptureOneActivity.this.finish();

        });
        cancelButton.setOnClickListener(v -> {
            if (barcodeView != null) {
                barcodeView.resume();
            }
            dialogView.dismiss();
        });
        dialogView.show();
    }

    private void showErrorDialog() {
        // Builds an AlertDialog with a custom layout. Its OK button dismisses the dialog and
        // resumes the camera, which stayed paused since the code that led here was decoded.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog errorDialog = builder.create();
        View view = this.getLayoutInflater().inflate(
                R.layout.error_dialog_layout, null);
        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != errorDialog) {
                    errorDialog.dismiss();
                }
                if (barcodeView != null) {
                    barcodeView.resume();
                }
            }
        });
        errorDialog.setView(view);
        errorDialog.show();
    }
}
