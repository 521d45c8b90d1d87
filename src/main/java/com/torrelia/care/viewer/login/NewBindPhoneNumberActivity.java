/*
 * Binds a phone number, or an e-mail address when the incoming account type is 1, to the signed-in
 * account in two steps: send a verification code, then confirm it. onCreate reads intent extras
 * that pick the branch and the exit path, builds the views, and registers an SMS SDK event handler
 * that onDestroy unregisters. Codes are requested from the viewer SDK first and fall back to the
 * SMS SDK when the server says it cannot send. Both send paths report to the main-looper handler,
 * which starts a countdown runnable that blocks resending. Confirming binds the account and may
 * offer an account merge; on success it either returns a result to the caller or logs out and
 * restarts at the login screen.
 */
package com.torrelia.care.viewer.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IBindAccountCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.hm.base.BaseApplication;
import com.hm.base.utils.JsonSerializer;
import com.hm.base.utils.KdToast;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.CountryCodeUtils;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.network.model.Imglist;
import com.torrelia.framwork.network.model.ListBean;
import com.torrelia.framwork.utiles.DialogManager;

import app.common.ToastUtil;
import app.track.Payload;
import app.user.config.UserConfigManager;
import app.util3.PrefsHelper;
import app.util3.StringUtils;
import device.cache.DeviceConfigCache;
import callback.DialogCallback;
import org.greenrobot.eventbus.EventBus;
import app.login2.AppStateManager;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class NewBindPhoneNumberActivity extends BaseActivity {

    private final String B_TAG = "BindPhoneNumberActivity";

    private RelativeLayout select_phone_area; //选择手机区号

    private TextView send_verify_code;
    private EditText phone_number_edit, verify_code_edit;
    private Button confirm_btn;

    private InputMethodManager inputMethodManager;

    /**
     * Values captured from the views on each click; mAreaCode is the dialing code with its plus
     * sign removed, read from area_cede_tv in onClick.
     */
    private String mPhoneNumber;
    private String mVerifyCode;
    private String mAreaCode;

    /**
     * Assigned in onCreate after initView, and used by every click and SDK callback to show or
     * dismiss the loading dialog.
     */
    private DialogManager loadingDialog;

    /**
     * Seconds left in the resend countdown driven by runnable; reset to 59 each time a send
     * succeeds.
     */
    private int _splashTime = 59;
    private String countryCode;
    /**
     * Maps a dialing code to a country name; loaded in initView and used only for the starting
     * label.
     */
    private HashMap<String, String> countryMap = new HashMap<>();
    private TextView area_cede_name;
    private TextView area_cede_tv;
    private String countryName ;

    /**
     * Platform passed to bindAccountEx with the code, so the code is checked by the service that
     * sent it. sendCodeByTencent sets ZJSDK and sendCodeByMob sets MOBSDK, so the last sender
     * wins.
     */
    private VerifyCodePlatEnum verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;
    /**
     * A value of "1" makes goBack log the user out before it sets the result.
     */
    private String mBindLevel = "";

    /**
     * Passed unchanged to bindAccountEx; nothing in this class changes it from 0.
     */
    private int mIsFirstLogin = 0;
    /**
     * 1 selects the e-mail flow, 2 enables the 11-digit check for area code 86, and any other
     * value uses the phone flow. A missing extra gives -1.
     */
    private int mAccountType = AccountTypeEnum.UNKNOWN.intValue();
    /**
     * Converted with AccountTypeEnum.valueOfInt and sent to bindAccountEx as the type of the
     * account being bound to.
     */
    private int mLoginAccountType = AccountTypeEnum.UNKNOWN.intValue();
    /**
     * True returns result 8012 and finishes; false logs out and opens the login screen after a
     * successful bind.
     */
    private boolean isNeedBack = true;

    /**
     * Profile values from the intent; bindAccountSuccess writes the nickname and photo into the
     * owner vCard when the user logged in by a third party.
     */
    private String mNickName = "";
    private String mPhotoUrl = "";
    private String mThirdUid = "";

    /**
     * Gate for sending a code: cleared while a countdown runs and set back when it ends; the send
     * branch of onClick returns early while it is false.
     */
    private boolean isSendVerifyCod = true;
    /**
     * Counter for sendSMSCountDownLatch, which runs its own one-second loop and restores this to
     * 60 when it reaches zero.
     */
    private int countDown = 60;


    /**
     * Must run after the intent extras are read, because it checks mAccountType, and after
     * setContentView, because it looks up views. If the map lacks "86", countryName stays null.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        countryCode = "86";
        Log.e(B_TAG, "countryCode:" + countryCode);
        countryMap = CountryCodeUtils.getCountryCodeMap();
        if (countryMap != null && countryMap.size() > 0) {
            if (countryMap.containsKey(countryCode)) {
                countryName = countryMap.get(countryCode);
            }
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        phone_number_edit = (EditText) findViewById(R.id.phone_number_edit);
        verify_code_edit = (EditText) findViewById(R.id.verify_code_edit);
        send_verify_code = (TextView) findViewById(R.id.send_verify_code);
        area_cede_name = (TextView) findViewById(R.id.area_cede_name);
        area_cede_tv = (TextView) findViewById(R.id.area_cede_tv);
        // This text is where onClick reads the area code, so the "+" added here is stripped there;
        // onActivityResult rewrites it when a zone is picked.
        area_cede_tv.setText("+" + countryCode);
        area_cede_name.setText(countryName);
        select_phone_area = (RelativeLayout)findViewById(R.id.select_phone_area);
        confirm_btn = (Button)findViewById(R.id.confirm_btn);
        // The activity itself handles both clicks; onClick tells them apart by view id.
        send_verify_code.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);

        // account type 1: bind an e-mail address instead of a phone number
        if(mAccountType == 1){
            phone_number_edit.setHint(R.string.please_input_email);
            // In e-mail mode the area selector is hidden, so the area code keeps its default and
            // is not used by the e-mail calls.
            select_phone_area.setVisibility(View.GONE);
            phone_number_edit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

    }


    /**
     * Re-reads the area code on every click, so a zone chosen in onActivityResult takes effect at
     * once. For example, "+852" becomes "852".
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        mAreaCode = area_cede_tv.getText().toString().trim();
        if(StringUtils.isNotEmpty(mAreaCode) && mAreaCode.contains("+") ){
            mAreaCode = mAreaCode.replace("+", "");
        }
        // Confirm needs both fields; an empty one gets focus and the soft keyboard, with no toast.
        if (id == R.id.confirm_btn) {
            mPhoneNumber = phone_number_edit.getText().toString().trim();
            mVerifyCode = verify_code_edit.getText().toString().trim();
            if (TextUtils.isEmpty(mPhoneNumber)) {
                phone_number_edit.setFocusableInTouchMode(true);
                phone_number_edit.requestFocus();
                inputMethodManager.showSoftInput(phone_number_edit, 0);
                return;
            }

            if (TextUtils.isEmpty(mVerifyCode)) {
                verify_code_edit.setFocusableInTouchMode(true);
                verify_code_edit.requestFocus();
                inputMethodManager.showSoftInput(verify_code_edit, 0);
                return;
            }

            // The callbacks below dismiss this dialog before showing an error toast or the merge
            // dialog.
            loadingDialog.showLoading(this);
            IZJViewerUser viewerUser = ZJViewerSdk.getInstance().getUserInstance();
            if(mAccountType == 1){
                viewerUser.bindEmail(mPhoneNumber, mVerifyCode, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        loadingDialog.dismissDialogs();
                        bindAccountSuccess();
                    }

                    @Override
                    public void onError(int errorCode) {
                        loadingDialog.dismissDialogs();
                        bindAccountError(errorCode);
                    }
                });
            }else {
                // Phone accounts are sent as "<area>-<number>", for example "852-12345678";
                // bindAccountSuccess returns the same form to the caller.
                String account = mAreaCode + "-" + mPhoneNumber;
                ZJLog.d(B_TAG, "mAccountType:" + mAccountType + "account:" + account + "//mLoginAccountType:" + mLoginAccountType);

                // mergeFlag picks the outcome: 1 opens the merge dialog with mergeToken, 2 is
                // reported as ACCOUNT_IS_EXIST, and any other value counts as bound.
                viewerUser.bindAccountEx(AccountTypeEnum.valueOfInt(mLoginAccountType), account, mVerifyCode, verifyCodePlatform, mIsFirstLogin, new IBindAccountCallback() {
                    @Override
                    public void onSuccess(int mergeFlag, @NonNull String mergeToken) {
                        ZJLog.d(B_TAG, "mergeFlag:" + mergeFlag);

                        if (mergeFlag == 1) {  // 需要合并帐号
                            loadingDialog.dismissDialogs();
                            showMergeAccountDialog(mergeToken);
                        } else if (mergeFlag == 2) {  // 弹窗提示帐号已绑定
                            loadingDialog.dismissDialogs();
                            bindAccountError(ErrorEnum.ACCOUNT_IS_EXIST.intValue());
                        } else {
                            bindAccountSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        loadingDialog.dismissDialogs();
                        bindAccountError(errorCode);
                    }
                });
            }


        } else if (id == R.id.send_verify_code) {
            mPhoneNumber = phone_number_edit.getText().toString().trim();
            if (TextUtils.isEmpty(mPhoneNumber)) {
                phone_number_edit.setFocusableInTouchMode(true);
                phone_number_edit.requestFocus();
                inputMethodManager.showSoftInput(phone_number_edit, 0);
                KdToast.showToast(R.string.send_verify_code_incorrect_phonenumber, R.mipmap.worry);
                return;
            }

            // mainland China numbers must have 11 digits
            if(mAccountType == 2 && mAreaCode.equals("86") && !TextUtils.isEmpty(mPhoneNumber)
                    && mPhoneNumber.length() != 11){
                KdToast.showToast(R.string.send_verify_code_incorrect_phonenumber, R.mipmap.worry);
                return;
            }

            // Stops a second request while the countdown is running.
            if (!isSendVerifyCod) {
                return;
            }
            loadingDialog.showLoading(this);
            // Per-screen send counter, stored under this class's simple name; it is incremented
            // right after the request starts, not after it succeeds.
            Map<String, Integer> smscodeMap = UserConfigManager.getInstance(this).getIgnoredActivities();
            int i = smscodeMap.get(NewBindPhoneNumberActivity.class.getSimpleName());
            sendCodeByTencent();
            smscodeMap.put(NewBindPhoneNumberActivity.class.getSimpleName(), ++i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.bind_phone_layout);
        setTitleContent(R.string.bind_mobile_title);
        // Missing extras leave the string fields null, the account types at -1, and isNeedBack
        // true.
        mBindLevel = getIntent().getStringExtra("bind_account_level");
        mAccountType = getIntent().getIntExtra("account_type", -1);
        mLoginAccountType = getIntent().getIntExtra("login_account_type", -1);
        isNeedBack = getIntent().getBooleanExtra("bind_account_need_back", true);
        mNickName = getIntent().getStringExtra("nick_name");
        mThirdUid = getIntent().getStringExtra("login_uid");
        mPhotoUrl = getIntent().getStringExtra("photo_url");
        ZJLog.d(B_TAG, "mBindLevel:" + mBindLevel + "//mAccountType:" + mAccountType);

        initView();
        // Needed for the SMS SDK fallback, whose results arrive only through this handler;
        // onDestroy unregisters it.
        SMSSDK.registerEventHandler(eventHandler);
        loadingDialog = DialogManager.getInstance();

    }


    /**
     * Forwards SMS SDK results to handler, so the UI work runs on the main looper. Event 2 with
     * result -1 becomes message 1025, the same message a viewer SDK success sends; any other
     * result becomes 1026 and carries the Throwable's message.
     */
    EventHandler eventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            if (event == 2) {
                if (result == -1) {
                    handler.sendEmptyMessage(1025);
                } else {
                    // The error message is later parsed as JSON into SmsErrorBean in handler case
                    // 1026.
                    Throwable throwable = (Throwable) data;
                    String errorMessage = throwable.getMessage();
                    Message message = Message.obtain();
                    message.what = 1026;
                    message.obj = errorMessage;
                    handler.sendMessage(message);
                }
            }
        }

        public void onRegister() {
            super.onRegister();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any queued countdown tick so runnable does not touch views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        SMSSDK.unregisterEventHandler(eventHandler);
    }


    /**
     * Countdown on countDown: it disables sending and shows "(60s)", then ticks once a second.
     * When countDown reaches 0 it shows the resend text, re-enables sending and restores 60.
     */
    private void sendSMSCountDownLatch() {
        isSendVerifyCod = false;
        String text = getString(R.string.quick_reply_send) + "(" + countDown + "s)";
        send_verify_code.setText(text);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown--;
                String text = "";
                if (countDown > 0) {
                    text = getString(R.string.quick_reply_send) + "(" + countDown + "s)";
                    send_verify_code.setText(text);
                    handler.postDelayed(this, 1000);
                } else {
                    text = getString(R.string.send_verify_code_resend);
                    send_verify_code.setText(text);
                    isSendVerifyCod = true;
                    countDown = 60;
                }

            }
        }, 1000);
    }


    /**
     * 使用MobSDK发送验证码
     */
    private void sendCodeByMob() {
        SMSSDK.getVerificationCode(mAreaCode, mPhoneNumber);
        verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;
    }

    /**
     * 使用ZJ sdk发送验证码
     */
    private void sendCodeByTencent() {
        IZJViewerUser userInstance = ZJViewerSdk.getInstance().getUserInstance();

        if(mAccountType == 1){
            userInstance.getVerifyCodeByEmail(mPhoneNumber, VerifyCodeTypeEnum.BIND_ACCOUNT, new IResultCallback() {
                @Override
                public void onSuccess() {
                    UserConfigManager.getInstance(NewBindPhoneNumberActivity.this).createOwnerConfig();
                    verifyCodePlatform = VerifyCodePlatEnum.ZJSDK;
                    handler.sendEmptyMessage(1025);
                }

                @Override
                public void onError(int errorCode) {
                    loadingDialog.dismissDialogs();
                    sendVerifyCodeError(errorCode);
                }
            });

        }else{
            userInstance.getVerifyCodeByMobile(mAreaCode, mPhoneNumber, VerifyCodeTypeEnum.BIND_ACCOUNT, VerifyCodePlatEnum.AUTO, new IResultCallback() {
                @Override
                public void onSuccess() {
                    UserConfigManager.getInstance(NewBindPhoneNumberActivity.this).createOwnerConfig();
                    verifyCodePlatform = VerifyCodePlatEnum.ZJSDK;
                    handler.sendEmptyMessage(1025);
                }

                @Override
                public void onError(int errorCode) {
                    loadingDialog.dismissDialogs();
                    sendVerifyCodeError(errorCode);
                }
            });
        }
        // Runs as soon as the request is issued, before either callback fires; a later fallback in
        // sendVerifyCodeError replaces it with MOBSDK.
        verifyCodePlatform = VerifyCodePlatEnum.ZJSDK;
    }




    /**
     * Bound to the main looper and dismisses the loading dialog for every message, whichever
     * sender posted it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismissDialogs();
            switch (msg.what) {
                case 1025:
                    // Removing the queued runnable before reposting it keeps two countdowns from
                    // ticking at once after repeated successes.
                    _splashTime = 59;
                    isSendVerifyCod = false;
                    handler.removeCallbacks(runnable);// 停止Timer
                    handler.postDelayed(runnable, 0);
                    KdToast.showToast(R.string.send_verify_code_success, R.mipmap.success_icon);
                    break;
                case 1026:
                    try {
                        // A parse failure, a non-string obj or a null status throws inside the try
                        // and ends at the generic toast; a null bean shows no toast.
                        String errorMessage = (String) msg.obj;
                        ZJLog.i(B_TAG, "send_verify_code error:" + errorMessage);
                        SmsErrorBean errorBean = JsonSerializer.fromJson(errorMessage, SmsErrorBean.class);
                        if (null != errorBean) {
                            String status = errorBean.getStatus();
                            // Listed statuses choose a specific toast, and every other status gets
                            // the generic failure message.
                            if (status.equals("457") || status.equals("603")) {
                                KdToast.showToast(R.string.send_verify_code_incorrect_phonenumber, R.mipmap.worry);
                            } else if (status.equals("477")) {
                                KdToast.showToast(R.string.send_verify_code_failed_upper_limit, R.mipmap.worry);
                            } else if (status.equals("462")) {
                                KdToast.showToast(R.string.send_verify_code_failed_common, R.mipmap.worry);
                            } else {
                                KdToast.showToast(R.string.send_verify_code_failed_common, R.mipmap.worry);
                            }
                        }
                    } catch (Exception e) {
                        KdToast.showToast(R.string.send_verify_code_failed_common, R.mipmap.worry);
                    }
                    break;
            }
        }

        ;
    };


    /**
     * Each tick shows _splashTime and then decrements it. Starting at 59, the label runs 59, 58 …
     * 2; on the next tick the value is 1, so the button turns back into resend, about 58 seconds
     * after the send.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (_splashTime <= 1) {
                isSendVerifyCod = true;
                send_verify_code.setText(R.string.send_verify_code_resend);
                send_verify_code.setClickable(true);
                handler.removeCallbacks(this);
                // 停止Timer
            } else {
                send_verify_code.setClickable(false);
                send_verify_code.setText(String.format(getString(R.string.send_verify_code_countdown), _splashTime));
                _splashTime--;
                handler.postDelayed(this, 1000);
            }

        }
    };

    /**
     * Both branches start with a toast whose text depends on isNeedBack. The caller-return branch
     * optionally updates the vCard, puts the bound account in the result and finishes; the other
     * branch logs out and goes to the login screen.
     */
    private void bindAccountSuccess() {
        if (isNeedBack) {
            KdToast.showToast(R.string.setting_hud_bind_success, R.mipmap.success_icon);
        } else {
            KdToast.showToast(R.string.bind_success_login, R.mipmap.success_icon);
        }

        Intent intent = new Intent();
        ZJLog.d(B_TAG, "mBindLevel:" + mBindLevel);
        if (isNeedBack) {
            boolean isLoginByThird = PrefsHelper.getInstance(this).getBooleanOrDefault("isLoginByThird", false);
            if (isLoginByThird) {
                // The stored "userIcon" takes priority, and mPhotoUrl from the intent is used only
                // when nothing is stored.
                String photoProfileDefault = PrefsHelper.getInstance(this).getStringOrDefault("userIcon", mPhotoUrl);
                UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
                if (userVCardBean != null) {
                    userVCardBean.setPhotoProfile(photoProfileDefault);
                    userVCardBean.setNickName(mNickName);
                    ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(userVCardBean);
                }
            }
            // The returned phone_number matches the account that was bound: the bare e-mail, or
            // area and number joined by "-".
            if(mAccountType == 1){
                intent.putExtra("phone_number", mPhoneNumber);
            }else{
                intent.putExtra("phone_number", mAreaCode + "-" + mPhoneNumber);
            }


            intent.putExtra("account_type", 0);
            setResult(8012, intent);
            finish();
        } else {
            // On logout success, local tables, device caches, app state, user config, push
            // registration and the device list are cleared before the login screen opens. On error
            // only a toast is shown and the user stays here.
            progressDialogs();
            ZJViewerSdk.getInstance().getUserInstance().logout(new IResultCallback() {
                @Override
                public void onSuccess() {
                    dismissDialog();
                    // 退出成功
                    LitePal.deleteAll(ListBean.class);
                    LitePal.deleteAll(Imglist.class);
                    DeviceManager.getInstance().clearPendingDeviceIds();
                    DeviceConfigCache.getInstance().clearDeviceConfigs();
                    DeviceConfigCache.getInstance().clearDeviceCounts();
                    AppStateManager.getInstance().signOut();
                    UserConfigManager.getInstance(NewBindPhoneNumberActivity.this).clearCache();
                    PushHandler.getInstance().unregisterPush(NewBindPhoneNumberActivity.this);
                    MainViewModel.Companion.getDevices().clear();
                    // Reuses the intent built above with no extras added in this branch, now
                    // pointed at MainLoginActivity.
                    intent.setClass(NewBindPhoneNumberActivity.this, MainLoginActivity.class);
                    ZJLog.d("Login", "logoutSuccess");
                    startActivity(intent);

                    BaseApplication.getInstance().removeAllActivity();
                    // Clears the stored icon so the next third-party login does not pick up this
                    // user's photo in bindAccountSuccess.
                    PrefsHelper.getInstance(NewBindPhoneNumberActivity.this).putString("userIcon", "");
                    EventBus.getDefault().post(new Payload<>(1005));
                    finish();

                }

                @Override
                public void onError(int errCode) {
                    dismissDialog();
                    ToastUtil.show("logout errorCode = " + errCode);
                }
            });
        }
    }

    /**
     * Only SVR_CANNOT_SEND_SMS_ERR retries, through the SMS SDK, and its outcome returns through
     * eventHandler. Every other code ends in a toast, and ACCOUNT_IS_EXIST picks e-mail or mobile
     * wording from mAccountType.
     */
    private void sendVerifyCodeError(int errorCode) {
        if (errorCode == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
            sendCodeByMob();
        } else if (errorCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
            KdToast.showToast(R.string.client_operation_is_too_frequent_tips, R.mipmap.worry);
        } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
            KdToast.showToast(R.string.login_failed_invalid_account, R.mipmap.worry);
        } else if (errorCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
            if(mAccountType == 1){
                KdToast.showToast(R.string.register_email_bind_has_registed, R.mipmap.worry);
            }else{
                KdToast.showToast(R.string.register_mobile_has_registed, R.mipmap.worry);
            }
        } else {
            KdToast.showToast(R.string.send_verify_code_failed_common, R.mipmap.worry);
        }
    }

    /**
     * ACCOUNT_IS_EXIST and ACCOUNT_ALREADY_BIND share one message. Unknown codes are appended, so
     * errorCode 5 shows the request-failed text followed by " ErrCode:5".
     */
    private void bindAccountError(int errorCode) {
        if (errorCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
            KdToast.showToast(R.string.bind_mobile_bind_by_others, R.mipmap.worry);
        } else if (errorCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
            KdToast.showToast(R.string.send_verify_code_failed_invaild, R.mipmap.worry);
        } else if (errorCode == ErrorEnum.ACCOUNT_ALREADY_BIND.intValue()) {
            KdToast.showToast(R.string.bind_mobile_bind_by_others, R.mipmap.worry);
        } else {
            KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errorCode, R.mipmap.worry);
        }
    }


    /**
     * Sends the token from bindAccountEx back to the SDK; success and failure are handled exactly
     * as for a direct bind.
     */
    private void mergeAccount(String mergeToken) {
        loadingDialog.showLoading(this);
        ZJViewerSdk.getInstance().getUserInstance().userAgreeMergeAccout(mergeToken, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZJLog.d(B_TAG, "onSuccess");
                loadingDialog.dismissDialogs();
                bindAccountSuccess();
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.d(B_TAG, "onError==errorCode:" + errorCode);
                loadingDialog.dismissDialogs();
                bindAccountError(errorCode);
            }
        });

    }

    /**
     * Cancel only closes the dialog and leaves the account unbound; confirm passes the token to
     * mergeAccount, which shows its own loading.
     */
    private void showMergeAccountDialog(final String mergeToken) {
        final DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onCancel() {
                dialogManager.dismissDialogs();
            }

            @Override
            public void onConfirm() {
                mergeAccount(mergeToken);
            }
        });
        // Title, text and button labels are set on the manager after showUtilDialog has been
        // called.
        dialogManager.setTitleText(R.string.prompt);
        dialogManager.setContentText(getString(R.string.merge_account_tips));
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn));
        dialogManager.setRightButtonText(getString(R.string.continue_bind));
        dialogManager.setLeftButtonTextColor(R.color.theme_color);
        dialogManager.setRightButtonTextColor(R.color.theme_color);

    }


    /**
     * Result code 8018 carries zone_name and zone_code; with any other code the views are left
     * alone. The new area text feeds mAreaCode on the next click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 8018) {
            area_cede_name.setText(data.getStringExtra("zone_name").trim());
            area_cede_tv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }


    /**
     * With bind level "1" it starts a logout that clears local data on success. In every case the
     * result is set to 8012 with an empty phone_number right away, before the logout callback
     * runs.
     */
    @Override
    public void goBack() {
        if ("1".equals(mBindLevel)) {
            progressDialogs();
            ZJViewerSdk.getInstance().getUserInstance().logout(new IResultCallback() {
                @Override
                public void onSuccess() {
                    // 退出成功
                    LitePal.deleteAll(ListBean.class);
                    LitePal.deleteAll(Imglist.class);
                    DeviceManager.getInstance().clearPendingDeviceIds();
                    DeviceConfigCache.getInstance().clearDeviceConfigs();
                    DeviceConfigCache.getInstance().clearDeviceCounts();

                    AppStateManager.getInstance().signOut();
                    UserConfigManager.getInstance(NewBindPhoneNumberActivity.this).clearCache();
                    PushHandler.getInstance().unregisterPush(NewBindPhoneNumberActivity.this);
                    MainViewModel.Companion.getDevices().clear();
                    dismissDialog();
                }

                @Override
                public void onError(int errCode) {
                    ToastUtil.show("logout errorCode = " + errCode);
                    dismissDialog();
                }
            });

        }
        Intent intent = new Intent();
        intent.putExtra("phone_number", "");
        intent.putExtra("account_type", 0);
        setResult(8012, intent);



    }

    @Override
    public void onPause() {
        super.onPause();
        // The tracker gets this screen's label while resumed, and it is cleared and flushed on
        // pause.
        EventTracker.clearUserId("绑定手机号码");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the zone picker, so the label cleared in
        // onPause is set again.
        EventTracker.setUserId("绑定手机号码");
        EventTracker.initTracker(this);
    }


}
