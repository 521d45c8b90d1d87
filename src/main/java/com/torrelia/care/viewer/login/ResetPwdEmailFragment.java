/*
 * Lets a user reset the account password with a code sent to an email address that is set from
 * outside through setEmail. A click on the send control asks the SDK to email a reset code. On
 * success it starts a main-looper countdown that keeps the control unclickable until a resend is
 * allowed. A click on the reset button checks the entered fields, then asks the SDK to reset the
 * password; on success it opens the login screen and finishes the host activity. SDK callbacks do
 * nothing once the fragment is no longer added, and onDestroy stops the countdown.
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

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.baseflow.BaseFragment;

import app.util3.StringUtils;

public class ResetPwdEmailFragment extends BaseFragment {

    /**
     * Kept from onAttach; used as the Intent context and cast to Activity after a successful
     * reset.
     */
    private Context attachedContext;

    private EditText verifyCodeEdit;

    private EditText passwordEdit;

    private TextView sendCodeView;

    private TextView emailTv;

    private Button resetButton;

    private String verifyCode;

    private String password;

    private InputMethodManager inputMethodManager;

    private String email;

    /**
     * Value shown by countdownTask; set back to 59 on each successful send and lowered by one per
     * tick.
     */
    private int countdownSeconds = 59;

    /**
     * Called from onCreateView; binds the views, shows any email stored before the view existed,
     * and routes both clicks to onClick.
     */
    private void initView(View view) {
        verifyCodeEdit = (EditText) view.findViewById(R.id.verify_code_edit);
        passwordEdit = (EditText) view.findViewById(R.id.password_edit);
        sendCodeView = (TextView) view.findViewById(R.id.send_verify_code);
        emailTv = (TextView) view.findViewById(R.id.email_tv);
        resetButton = (Button) view.findViewById(R.id.resetpwd_btn);

        emailTv.setText(email);

        sendCodeView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    /**
     * May run before or after the view exists; emailTv is null until initView, which then shows
     * the stored value.
     */
    public void setEmail(String email) {
        this.email = email;
        if (null != emailTv) {
            emailTv.setText(email);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.resetpwd_btn:
                // The password is checked before the code, so with both empty only the password
                // field gets focus and the keyboard.
                verifyCode = verifyCodeEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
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

                // Rejects passwords shorter than 6 characters, e.g. "abc12" (5), and any that
                // StringUtils.isValidPassword refuses; an empty password never reaches this check.
                if ((!TextUtils.isEmpty(password) && password.length() < 6)
                        || !StringUtils.isValidPassword(password)) {
                    showToastRes(R.string.register_password_invalid_tips);
                    return;
                }
                // The dialog stays up until one of the callbacks below dismisses it.
                showLoadingDialog2();
                ZJViewerSdk.getInstance().getUserInstance().resetPasswordByEmail(email, password, verifyCode, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The callback can arrive after the fragment is detached; returning here
                        // also skips dismissing the dialog and the navigation.
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingDialog2();
                        showToastRes(R.string.reset_pwd_success);
                        // On success the user returns to the login screen and the current activity
                        // is closed; attachedContext must be an Activity for the cast.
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
                        // the generic failure text, e.g. errCode 5 adds " ErrCode:5".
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

                // With no email stored the click does nothing and shows no message.
                if (!TextUtils.isEmpty(email)) {
                    showLoadingDialog2();
                    ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByEmail(email, VerifyCodeTypeEnum.RESETPSWD, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            if (!isAdded()) {
                                return;
                            }
                            dismissLoadingDialog2();
                            countdownSeconds = 59;
                            // Cancelling any pending tick first keeps a repeated success from
                            // running two countdown chains that would each lower the value every
                            // second.
                            handler.removeCallbacks(countdownTask);
                            handler.postDelayed(countdownTask, 0);
                            showToast(String.format(
                                    getString(R.string.send_email_verify_code_success),
                                    email));
                        }

                        @Override
                        public void onError(int errCode) {
                            if (!isAdded()) {
                                return;
                            }
                            dismissLoadingDialog2();
                            // Too-frequent and unknown-account errors get their own messages; any
                            // other code is appended to the send-failure text.
                            if (errCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                                showToastRes(R.string.client_operation_is_too_frequent_tips);
                            } else if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                showToastRes(R.string.login_failed_invalid_account);
                            } else {
                                showToast(getString(R.string.send_email_verify_code_failed_tips) + "ErrCode:" + errCode);
                            }
                        }
                    });
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so countdownTask does not touch views after the fragment is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }

    /**
     * Main-looper handler used here only to schedule countdownTask; its handleMessage adds nothing
     * to the default.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Trace from 59: each run shows the current value, lowers it and reposts itself after 1000 ms,
     * so 59 down to 2 are shown. The run that sees 1 shows the resend text, makes the control
     * clickable again and stops, about 58 seconds after the first tick.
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.reset_pwd_email_layout, container, false);
        initView(view);
        return view;
    }
}
