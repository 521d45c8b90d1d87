/*
 * Lets a user reset the password with an SMS code sent to a phone number and country code set
 * through setPhone. A send click checks the number, then asks the SDK for a code. If the server
 * reports it cannot send SMS, the request falls back to SMSSDK, whose result arrives through
 * eventHandler. A successful send on either path, and an SMSSDK failure, reach the main-looper
 * handler as message 1025 or 1026; the handler dismisses the loading dialog and then starts the
 * countdown or shows an error. verifyPlatform records which send path was used last and is passed
 * along with the reset request.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.torrelia.framwork.baseflow.BaseFragment;

import java.util.Map;

import app.user.config.UserConfigManager;
import app.util3.StringUtils;

public class ResetPwdPhoneFragment extends BaseFragment {

    private final String TAG = ResetPwdPhoneFragment.class.getSimpleName();
    private Context attachedContext;

    private EditText verifyCodeEdit;

    private EditText passwordEdit;

    private TextView sendCodeView;

    private TextView phoneNumberView;

    private Button resetButton;

    private String verifyCode;

    private String password;

    private InputMethodManager inputMethodManager;

    private String phoneNumber;

    /**
     * Stored without its "+", e.g. "+86" becomes "86", and passed in that form to the SDK and to
     * SMSSDK.
     */
    private String countryCode;

    /**
     * Value shown by countdownTask; set back to 59 on each message 1025 and lowered by one per
     * tick.
     */
    private int countdownSeconds = 59;

    /**
     * Platform sent with the reset request; it starts as MOBSDK and each send path overwrites it.
     */
    private VerifyCodePlatEnum verifyPlatform = VerifyCodePlatEnum.MOBSDK;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Paired with the unregister call in onDestroy, so SMSSDK results stop reaching this
        // fragment once it is destroyed.
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * Turns SMSSDK results into handler messages so that all UI work happens on the main looper.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // event 2: verification code request; result -1: completed
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 通知客户端验证码已经发送
                    handler.sendEmptyMessage(1025);
                } else {
                    // On failure the code treats data as a Throwable whose message holds the JSON
                    // error text, which is parsed when message 1026 is handled.
                    String responseData = ((Throwable) data).getMessage();
                    Message msg = Message.obtain();
                    msg.what = 1026;
                    msg.obj = responseData;
                    handler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onRegister() {
            super.onRegister();
        }
    };

    /**
     * Receives 1025 (code sent) and 1026 (SMSSDK error text); every message first dismisses the
     * loading dialog.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadingDialog2();
            switch (msg.what) {
                case 1025:
                    countdownSeconds = 59;
                    // Cancelling pending ticks first keeps a repeated success from running two
                    // countdown chains at once.
                    handler.removeCallbacks(countdownTask);
                    handler.postDelayed(countdownTask, 0);
                    showToastRes(R.string.send_verify_code_success);
                    break;
                case 1026:
                    try {
                        String responseData = (String) msg.obj;
                        ZJLog.i(TAG, "send_verify_code error:" + responseData);
                        // The status picks the message, and "457" and "603" both map to the
                        // wrong-number text. A null parse result shows nothing, and any exception,
                        // such as a null status, falls back to the generic failure text.
                        SmsErrorBean smsErrorBean = JsonSerializer.fromJson(responseData, SmsErrorBean.class);
                        if (smsErrorBean != null) {
                            String status = smsErrorBean.getStatus();
                            if (status.equals("457") || status.equals("603")) {
                                showToastRes(R.string.send_verify_code_incorrect_phonenumber);
                            } else if (status.equals("477")) {
                                showToastRes(R.string.send_verify_code_failed_upper_limit);
                            } else if (status.equals("462")) {
                                showToastRes(R.string.send_verify_code_failed_common);
                            } else {
                                // Statuses not listed above append the raw response text after
                                // "ErrCode:".
                                showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + responseData);
                            }
                        }

                    } catch (Exception e) {
                        showToastRes(R.string.send_verify_code_failed_common);
                    }
                    break;
            }
        }
    };

    private void initView(View view) {
        verifyCodeEdit = (EditText) view.findViewById(R.id.verify_code_edit);
        passwordEdit = (EditText) view.findViewById(R.id.password_edit);
        sendCodeView = (TextView) view.findViewById(R.id.send_verify_code);
        phoneNumberView = (TextView) view.findViewById(R.id.phone_number_tv);
        resetButton = (Button) view.findViewById(R.id.resetpwd_btn);

        // setPhone has already removed any "+", so the text shows the digits only, e.g. "86
        // 5550100".
        if (StringUtils.isNotEmpty(countryCode)
                && StringUtils.isNotEmpty(phoneNumber)) {
            phoneNumberView.setText(countryCode + " " + phoneNumber);
            if (countryCode.contains("+")) {
                countryCode = countryCode.replace("+", "");
            }
        }
        sendCodeView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    /**
     * May run before or after the view exists; when the view is there the text is set before
     * stripping, so "+86" appears with its plus while the stored code becomes "86".
     */
    public void setPhone(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        if (StringUtils.isNotEmpty(this.countryCode)
                && StringUtils.isNotEmpty(this.phoneNumber)) {
            if (null != phoneNumberView) {
                phoneNumberView.setText(this.countryCode + " " + this.phoneNumber);
            }
            if (this.countryCode.contains("+")) {
                this.countryCode = this.countryCode.replace("+", "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.resetpwd_btn:
                verifyCode = verifyCodeEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                // The password is checked before the code, so with both empty only the password
                // field gets focus.
                if (StringUtils.isEmpty(password)) {
                    passwordEdit.setFocusableInTouchMode(true);
                    passwordEdit.requestFocus();
                    inputMethodManager.showSoftInput(passwordEdit, 0);
                    return;
                }
                if (StringUtils.isEmpty(verifyCode)) {
                    verifyCodeEdit.setFocusableInTouchMode(true);
                    verifyCodeEdit.requestFocus();
                    inputMethodManager.showSoftInput(verifyCodeEdit, 0);
                    return;
                }

                // Rejects passwords shorter than 6 characters, e.g. "abc12", and any that
                // StringUtils.isValidPassword refuses.
                if ((!TextUtils.isEmpty(password) && password.length() < 6)
                        || !StringUtils.isValidPassword(password)) {
                    showToastRes(R.string.register_password_invalid_tips);
                    return;
                }
                showLoadingDialog2();
                // verifyPlatform tells the SDK which send path produced the code; before any send
                // it is MOBSDK.
                ZJViewerSdk.getInstance().getUserInstance().resetPasswordByMobile(countryCode, phoneNumber, password, verifyCode, verifyPlatform, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog2();
                        showToastRes(R.string.reset_pwd_success);
                        startActivity(new Intent(attachedContext, LoginMainActivity.class));
                        ((Activity) attachedContext).finish();
                    }

                    @Override
                    public void onError(int errCode) {
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog2();
                        // Two known codes get their own messages; any other code is appended to
                        // the generic failure text.
                        if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                            showToastRes(R.string.login_failed_invalid_account);
                        } else if (errCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                            showToastRes(R.string.send_verify_code_failed_invaild);
                        } else {
                            showToast(getString(R.string.warnning_request_failed)
                                    + " ErrCode:" + errCode);
                        }
                    }
                });
                break;
            case R.id.send_verify_code:

                // An empty number stops here with the wrong-number message, before any request.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToastRes(R.string.send_verify_code_incorrect_phonenumber);
                    return;
                }

                // Only for country code "86" must the number be exactly 11 characters long; other
                // country codes skip the length check.
                if (countryCode.equals("86")
                        && !TextUtils.isEmpty(phoneNumber)) {
                    if (phoneNumber.length() != 11) {
                        showToastRes(R.string.send_verify_code_incorrect_phonenumber);
                        return;
                    }
                }
                // The dialog is later dismissed by the handler or by the SDK error callback.
                showLoadingDialog2();
                String name = ResetPwdPhoneFragment.class.getSimpleName();
                // Counts send attempts per fragment name; sendCounts.get returns null for an absent
                // key, and unboxing it here would throw.
                Map<String, Integer> sendCounts = UserConfigManager.getInstance(attachedContext).getIgnoredActivities();
                int count = sendCounts.get(name);
                sendVerifyCodeByMobile();
                // The count rises once for each click that gets this far, before the result of the
                // send is known.
                sendCounts.put(name, count + 1);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and detaches eventHandler so neither one touches this fragment after
        // it is destroyed.
        handler.removeCallbacks(countdownTask);
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    /**
     * Same countdown as the email flow: values 59 down to 2 are shown one second apart, then the
     * run that sees 1 shows the resend text and makes the control clickable again.
     */
    Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            if (countdownSeconds <= 1) {
                sendCodeView.setText(R.string.send_verify_code_resend);
                sendCodeView.setClickable(true);
                handler.removeCallbacks(countdownTask);
                return;
            }
            sendCodeView.setClickable(false);
            sendCodeView.setText(String.format(
                    getString(R.string.send_verify_code_countdown),
                    countdownSeconds));
            countdownSeconds--;
            handler.postDelayed(countdownTask, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_pwd_phone_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * Requests the code with platform AUTO. verifyPlatform becomes ZJSDK as soon as the request is
     * issued, before any callback runs; only the cannot-send error switches it back to MOBSDK
     * through sendSmsCode.
     */
    private void sendVerifyCodeByMobile() {
        ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByMobile(countryCode, phoneNumber
                , VerifyCodeTypeEnum.RESETPSWD, VerifyCodePlatEnum.AUTO, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (!isAdded()) {
                            return;
                        }
                        // Success goes through the handler, so dialog dismissal and the countdown
                        // follow the same path as an SMSSDK success.
                        handler.sendEmptyMessage(1025);
                    }

                    @Override
                    public void onError(int errCode) {
                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog2();
                        // This error starts the SMSSDK fallback after the dialog has already been
                        // dismissed; the result comes back through eventHandler as 1025 or 1026.
                        if (errCode == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                            sendSmsCode();
                        } else {
                            if (errCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                                showToastRes(R.string.client_operation_is_too_frequent_tips);
                            }
                            else if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                showToastRes(R.string.login_failed_invalid_account);
                            } else {
                                showToast(getString(R.string.send_verify_code_failed_common) + "ErrCode:" + errCode);
                            }
                        }
                    }
                });
        verifyPlatform = VerifyCodePlatEnum.ZJSDK;
    }

    private void sendSmsCode() {
        // The outcome is delivered to eventHandler, not returned here.
        SMSSDK.getVerificationCode(countryCode,phoneNumber);
        verifyPlatform = VerifyCodePlatEnum.MOBSDK;
    }
}
