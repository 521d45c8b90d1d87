/*
 * Registers an account by phone number. The user picks a country code, requests an SMS
 * verification code, then submits phone, password and code, after which the fragment logs in with
 * the same credentials and notifies the host RegisterMainActivity. A code request goes first to
 * the ZJViewerSdk server, which falls back to MobSDK's SMSSDK when the server cannot send. Both
 * send paths end by posting to a main-looper handler, which starts a resend countdown or reports
 * the error. The platform field remembers which path delivered the code and is passed along when
 * registering, while onClick keeps the inputs in fields that the later callbacks read.
 */
package com.torrelia.care.viewer.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.CountryCodeUtils;
import com.torrelia.framwork.baseflow.BaseFragment;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.login.tools.CareCountryPickerActivity;

import java.util.HashMap;
import java.util.Map;

import alarm.ExtraKeys;
import app.user.config.UserConfigManager;
import app.util3.MediaShareUtils;
import app.util3.PrefsHelper;
import app.util3.StringUtils;

public class RegisterPhoneFragment extends BaseFragment {
    private RelativeLayout selectPhoneArea;
    private EditText phoneNumberEdit;
    private EditText verifyCodeEdit;
    private EditText passwordEdit;
    private TextView sendVerifyCodeView;
    private TextView areaCodeTv;
    private TextView areaCodeName;
    private Button registerBtn;

    /**
     * Seconds value shown by countdownRunnable; reset to 59 on each successful send and lowered by
     * one per tick.
     */
    private int countdown = 59;

    private Context attachedContext;
    private final String TAG = RegisterPhoneFragment.class.getSimpleName();
    private String areaCode;
    private String phone;
    private String password;
    private String verifyCode;
    private InputMethodManager inputMethodManager;
    /**
     * Replaced in onAttach by CountryCodeUtils.getCountryCodeMap() and read only there, to find
     * the name for the device's country code.
     */
    private HashMap<String, String> countryCodeMap = new HashMap<>();
    private String countryCode;
    private String countryName;
    /**
     * Starts as MOBSDK, becomes ZJSDK when the server sends a code and MOBSDK again when SMSSDK is
     * asked; registerByMobile receives whatever value is current.
     */
    private VerifyCodePlatEnum platform = VerifyCodePlatEnum.MOBSDK;
    // 1025: code sent, start the countdown; 1026: MobSDK error text in msg.obj
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message closes the loading dialog opened by the send-code click, whichever
            // provider answered.
            dismissLoadingDialog2();
            switch (msg.what) {
                case 1025:
                    countdown = 59;
                    // Removing any pending tick before posting keeps a single countdown running
                    // when a code is sent again.
                    handler.removeCallbacks(countdownRunnable);
                    handler.postDelayed(countdownRunnable, 0);
                    showToastRes(R.string.send_verify_code_success);
                    break;
                case 1026:
                    try {
                        String errorString = (String) msg.obj;
                        ZJLog.i(TAG, "send_verify_code error:" + errorString);
                        // msg.obj holds the Throwable message from SMSSDK, parsed as JSON. A null
                        // bean shows nothing, while an exception from parsing, the cast or reading
                        // the status falls to the catch and shows the generic failure text.
                        SmsErrorBean bean = JsonSerializer.fromJson(errorString, SmsErrorBean.class);
                        if (bean != null) {
                            String status = bean.getStatus();
                            // The listed statuses map to specific messages; any other status shows
                            // the generic message followed by the raw error text.
                            if (status.equals("457") || status.equals("603")) {
                                showToastRes(R.string.send_verify_code_incorrect_phonenumber);
                            } else if (status.equals("477")) {
                                showToastRes(R.string.send_verify_code_failed_upper_limit);
                            } else if (status.equals("462")) {
                                showToastRes(R.string.send_verify_code_failed_common);
                            } else {
                                showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + errorString);
                            }
                        }
                    } catch (Exception e) {
                        showToastRes(R.string.send_verify_code_failed_common);
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 matches the country picker started from onClick; the zone code is
        // shown with a leading "+" that onClick strips again.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            areaCodeName.setText(data.getStringExtra("zone_name").trim());
            areaCodeTv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
        inputMethodManager = (InputMethodManager) attachedContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registered here and unregistered in onDestroy, so SMSSDK results reach afterEvent for as
        // long as the fragment is alive.
        SMSSDK.registerEventHandler(smsEventHandler);
        // onAttach runs before onCreateView, so countryCode and countryName are set by the time
        // initView writes them into the area views. If the code is not in the map, countryName
        // stays null.
        countryCode = StringUtils.getCountryCode(context);
        ZJLog.i(TAG, "onAttach countryCode:" + countryCode);
        countryCodeMap = CountryCodeUtils.getCountryCodeMap();
        if (countryCodeMap != null && countryCodeMap.size() > 0) {
            if (countryCodeMap.containsKey(countryCode)) {
                countryName = countryCodeMap.get(countryCode);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Read on every click, not only on register, so the send-code branch also sees the current
        // area code; for example "+86" becomes "86".
        areaCode = areaCodeTv.getText().toString().trim();
        if (StringUtils.isNotEmpty(areaCode) && areaCode.contains("+")) {
            areaCode = areaCode.replace("+", "");
        }
        if (id == R.id.register_btn) {
            phone = phoneNumberEdit.getText().toString().trim();
            password = passwordEdit.getText().toString().trim();
            verifyCode = verifyCodeEdit.getText().toString().trim();

            // An empty phone, password or code focuses its field and raises the keyboard instead
            // of showing a toast; they are checked in that order.
            if (TextUtils.isEmpty(phone)) {
                phoneNumberEdit.setFocusableInTouchMode(true);
                phoneNumberEdit.requestFocus();
                inputMethodManager.showSoftInput(phoneNumberEdit, 0);
                return;
            }

            if (TextUtils.isEmpty(password)) {
                passwordEdit.setFocusableInTouchMode(true);
                passwordEdit.requestFocus();
                inputMethodManager.showSoftInput(passwordEdit, 0);
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                verifyCodeEdit.setFocusableInTouchMode(true);
                verifyCodeEdit.requestFocus();
                inputMethodManager.showSoftInput(verifyCodeEdit, 0);
                return;
            }

            // Same password rule as the email form: a password under six characters or one that
            // fails isValidPassword is rejected; for example "abc12" is refused.
            if ((!TextUtils.isEmpty(password) && password.length() < 6) || !StringUtils.isValidPassword(password)) {
                showToastRes(R.string.register_password_invalid_tips);
                return;
            }
            showLoadingDialog2();
            // Sends the stripped area-code digits, along with platform to show which sender
            // produced the code.
            ZJViewerSdk.getInstance().getUserInstance().registerByMobile(areaCode, phone, password, verifyCode, platform, new IResultCallback() {
                @Override
                public void onError(int errCode) {
                    // The result can arrive after the fragment is detached; returning early skips
                    // getString and the toasts, which need an attached fragment.
                    if (!isAdded()) {
                        return;
                    }
                    EventTracker.recordRegister(getContext(),"失败","手机号");
                    dismissLoadingDialog2();
                    if (errCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                        showToastRes(R.string.send_verify_code_failed_invaild);
                    } else if (errCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                        showToastRes(R.string.register_mobile_has_registed);
                    } else {
                        showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (!isAdded()) {
                        return;
                    }
                    EventTracker.recordRegister(getContext(),"成功","手机号");
                    // A login with the same area code, phone and password follows, and the loading
                    // dialog stays open until its callback.
                    loginAfterPhoneRegister();
                }
            });
        } else if (id == R.id.select_phone_area) {
            // The choice comes back through onActivityResult with request code 1000.
            startActivityForResult(new Intent(context, CareCountryPickerActivity.class), 1000);
        } else if (id == R.id.send_verify_code) {
            phone = phoneNumberEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                phoneNumberEdit.setFocusableInTouchMode(true);
                phoneNumberEdit.requestFocus();
                inputMethodManager.showSoftInput(phoneNumberEdit, 0);
                return;
            }

            // Only area code 86 gets a length check: the phone must be exactly 11 characters, so
            // "1380013800" (10 characters) is refused before any request.
            if ("86".equals(areaCode) && !TextUtils.isEmpty(phone) && phone.length() != 11) {
                showToastRes(R.string.send_verify_code_incorrect_phonenumber);
                return;
            }

            showLoadingDialog2();
            UserConfigManager confMgr = UserConfigManager.getInstance(attachedContext);
            // Reads the stored count for this class's simple name and logs it; after the request,
            // the count plus one is written back under the same key.
            Map<String, Integer> verifyCodeCounts = confMgr.getIgnoredActivities();
            int verifyCodeCount = verifyCodeCounts.get(RegisterPhoneFragment.class.getSimpleName());
            ZJLog.e(TAG, "get verify code count:" + verifyCodeCount);
            // The server path is tried first on every send; sendCodeByMob is reached only from its
            // error callback.
            sendCodeByTencent();
            verifyCodeCounts.put(RegisterPhoneFragment.class.getSimpleName(), verifyCodeCount + 1);
        }
    }

    private EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Called by SMSSDK; the UI work is handed to the main-looper handler through messages
            // 1025 and 1026 instead of being done here.
            ZJLog.e(TAG, "afterEvent: event:" + event + ",result:" + result + ",data:" + data.toString());
            // Only code-request events are handled; a failed result carries a Throwable whose
            // message is passed on as the error text.
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    handler.sendEmptyMessage(1025);
                } else {
                    String postError = ((Throwable) data).getMessage();
                    Message errMsg = Message.obtain();
                    errMsg.what = 1026;
                    errMsg.obj = postError;
                    handler.sendMessage(errMsg);
                }
            }
        }

        @Override
        public void onRegister() {
            super.onRegister();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.e(TAG, "onDestroy");
        // Unregistering and clearing the handler stops SMS results and countdown ticks from
        // reaching the views after the fragment is destroyed.
        SMSSDK.unregisterEventHandler(smsEventHandler);
        handler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.register_phone_layout, container, false);
        initView(contentView);
        return contentView;
    }

    private void initView(View contentView) {
        selectPhoneArea = (RelativeLayout) contentView.findViewById(R.id.select_phone_area);
        phoneNumberEdit = (EditText) contentView.findViewById(R.id.phone_number_edit);
        verifyCodeEdit = (EditText) contentView.findViewById(R.id.verify_code_edit);
        passwordEdit = (EditText) contentView.findViewById(R.id.password_edit);
        sendVerifyCodeView = (TextView) contentView.findViewById(R.id.send_verify_code);
        areaCodeName = contentView.findViewById(R.id.area_cede_name);
        areaCodeTv = contentView.findViewById(R.id.area_cede_tv);
        areaCodeTv.setText("+" + countryCode);
        areaCodeName.setText(countryName);
        registerBtn = (Button) contentView.findViewById(R.id.register_btn);

        selectPhoneArea.setOnClickListener(this);
        sendVerifyCodeView.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        phoneNumberEdit.setFocusableInTouchMode(true);
        phoneNumberEdit.requestFocus();
        // The keyboard request waits 500 ms so the newly inflated field has time to attach and
        // take focus.
        phoneNumberEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(phoneNumberEdit, 0);
            }
        }, 500);
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run with 59 shows 59 and leaves 58. The run that shows 2 leaves 1,
            // and the next run, about 58 seconds after the start, restores the resend text and
            // makes the view clickable again.
            if (countdown <= 1) {
                sendVerifyCodeView.setText(R.string.send_verify_code_resend);
                sendVerifyCodeView.setClickable(true);
                handler.removeCallbacks(this);
            } else {
                // The view stays unclickable while counting, so no new code can be requested
                // during the countdown.
                sendVerifyCodeView.setClickable(false);
                sendVerifyCodeView.setText(String.format(getResources().getString(R.string.send_verify_code_countdown), countdown));
                countdown--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Works like the email login. On success it stores the phone, as the Base64 value under
     * "useraccount" and in plain form under LOGIN_ACCOUNT, and calls registerAndLoginSuccess on
     * the host, which must be a RegisterMainActivity. On failure it shows the mapped error and
     * records a failed login.
     */
    private void loginAfterPhoneRegister() {
        ZJLog.e(TAG, "registerSuccessToLogin");
        ZJViewerSdk.getInstance().getUserInstance().loginByMobile(areaCode, phone, password, new IResultCallback() {

            @Override
            public void onError(int errCode) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog2();
                if (errCode == ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()) {
                    showCenteredToast(R.string.warnning_wrong_password_tips);
                } else if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                    showCenteredToast(R.string.login_failed_invalid_account);
                } else {
                    showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode);
                }
                EventTracker.recordAccountLogin(context, "手机号", false);
            }

            @Override
            public void onSuccess() {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog2();
                showToastRes(R.string.login_success_tips);
                if (!TextUtils.isEmpty(phone)) {
                    PrefsHelper.getInstance(context).putString("useraccount", MediaShareUtils.encryptToBase64(phone));
                }
                EventTracker.recordAccountLogin(context,"手机号",true);
                PrefsHelper.getInstance(attachedContext).putString(ExtraKeys.LOGIN_ACCOUNT,phone);
                ((RegisterMainActivity)attachedContext).registerAndLoginSuccess();
            }
        });
    }

    private void sendCodeByMob() {
        ZJLog.e(TAG, "sendCodeByMob");
        // Returns at once; the outcome arrives later in smsEventHandler.afterEvent.
        SMSSDK.getVerificationCode(areaCode, phone);
        // Set so that the later registerByMobile call names MobSDK as the source of the code.
        platform = VerifyCodePlatEnum.MOBSDK;
    }

    private void sendCodeByTencent() {
        ZJLog.e(TAG, "sendCodeByTencent");
        // Asks the server for a registration code, with the platform choice left as AUTO.
        ZJViewerSdk.getInstance().getUserInstance().
                getVerifyCodeByMobile(areaCode, phone, VerifyCodeTypeEnum.REGIST, VerifyCodePlatEnum.AUTO, new IResultCallback() {
                    @Override
                    public void onError(int errCode) {
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog2();
                        // When the server cannot send an SMS, the request is retried through
                        // SMSSDK with the same area code and phone.
                        if (errCode == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                            sendCodeByMob();
                        } else if (errCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                            showToastRes(R.string.client_operation_is_too_frequent_tips);
                        } else if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                            showToastRes(R.string.login_failed_invalid_account);
                        } else if (errCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                            showToastRes(R.string.register_mobile_has_registed);
                        } else {
                            showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + errCode);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (!isAdded()) {
                            return;
                        }
                        // Success reuses handler message 1025, so both send paths start the same
                        // countdown and toast.
                        handler.sendEmptyMessage(1025);
                        platform = VerifyCodePlatEnum.ZJSDK;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts on each resume and is flushed on each pause in onPause, matching the
        // email form.
        EventTracker.initTracker(attachedContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.flushEvents(attachedContext);
    }
}
