/*
 * Takes an email and password, checks them on the device, registers the account through the
 * ZJViewerSdk user instance, and on success logs straight in with the same credentials before
 * calling back into the host activity. onClick stores the email and password in fields that
 * registerSuccessToLogin reads later. The loading dialog opened before registering stays up until
 * a register error or a login callback closes it. The lifecycle hooks capture the context and
 * keyboard service on attach and bracket event tracking between resume and pause.
 */
package com.torrelia.care.viewer.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.baseflow.BaseFragment;
import com.torrelia.framwork.manager.EventTracker;

import alarm.ExtraKeys;
import app.util3.MediaShareUtils;
import app.util3.PrefsHelper;
import app.util3.StringUtils;

public class RegisterEmailFragment extends BaseFragment {
    private EditText emailEdit;
    private EditText passwordEdit;

    /**
     * Set in onAttach and used for prefs, tracking and the final cast to RegisterMainActivity, so
     * the host activity must be of that type.
     */
    private Context attachedContext;
    private final String TAG = RegisterPhoneFragment.class.getSimpleName();
    /**
     * Captured on each register click; registerSuccessToLogin reuses them so the login matches
     * exactly what was registered.
     */
    private String email;
    private String password;
    private InputMethodManager inputMethodManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
        // Fetched here because onClick needs it to raise the keyboard on an empty field, and
        // onAttach runs before any click.
        inputMethodManager = (InputMethodManager) attachedContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        ZJLog.i(TAG, "onAttach");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.register_btn) {
            // Both inputs are trimmed, so a value made only of spaces counts as empty below.
            email = emailEdit.getText().toString().trim();
            password = passwordEdit.getText().toString().trim();
            // Checks run in a fixed order and stop at the first failure: empty email, empty
            // password, email format, then password rules. An empty field gets focus and the
            // keyboard instead of a toast.
            if (TextUtils.isEmpty(email)) {
                emailEdit.setFocusableInTouchMode(true);
                emailEdit.requestFocus();
                inputMethodManager.showSoftInput(emailEdit, 0);
                return;
            }

            if (TextUtils.isEmpty(password)) {
                passwordEdit.setFocusableInTouchMode(true);
                passwordEdit.requestFocus();
                inputMethodManager.showSoftInput(passwordEdit, 0);
                return;
            }

            if (!StringUtils.isValidEmail(email)) {
                showCenteredToast(R.string.warnning_email_address_validation);
                return;
            }

            // Rejects a password shorter than six characters or one that fails
            // StringUtils.isValidPassword; for example "abc12" has length 5 and shows the
            // invalid-password tip. The non-empty test always passes here, since an empty password
            // already returned above.
            if ((!TextUtils.isEmpty(password) && password.length() < 6) || !StringUtils.isValidPassword(password)) {
                showToastRes(R.string.register_password_invalid_tips);
                return;
            }
            showLoadingDialog2();
            ZJViewerSdk.getInstance().getUserInstance().registerByEmail(email, password, new IResultCallback() {
                @Override
                public void onError(int errCode) {
                    // The result can arrive after the fragment is detached; returning early skips
                    // getString and the toasts, which need an attached fragment.
                    if (!isAdded()) {
                        return;
                    }
                    EventTracker.recordRegister(getContext(),"失败","邮箱");
                    dismissLoadingDialog2();
                    // Two known codes get their own messages; any other code is shown with its
                    // number appended.
                    if (errCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                        showToastRes(R.string.send_verify_code_failed_invaild);
                    } else if (errCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                        showToastRes(R.string.register_email_has_registed);
                    } else {
                        showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode);
                    }
                }

                @Override
                public void onSuccess() {
                    if (!isAdded()) {
                        return;
                    }
                    EventTracker.recordRegister(getContext(),"成功","邮箱");
                    // Registration alone does not sign in, so a login with the same credentials
                    // follows while the loading dialog stays open.
                    registerSuccessToLogin();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.i(TAG, "onDestroy");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.register_email_layout, container, false);
        initView(contentView);
        return contentView;
    }

    private void initView(View contentView) {
        emailEdit = (EditText) contentView.findViewById(R.id.email_edit);
        passwordEdit = (EditText) contentView.findViewById(R.id.password_edit);
        contentView.findViewById(R.id.register_btn).setOnClickListener(this);
    }

    /**
     * Logs in with the email and password saved by onClick. On success it stores the account and
     * calls the host's registerAndLoginSuccess; on failure it closes the dialog, shows the mapped
     * error and records a failed login.
     */
    private void registerSuccessToLogin() {
        ZJLog.e(TAG, "registerSuccessToLogin");
        ZJViewerSdk.getInstance().getUserInstance().loginByEmail(email, password, new IResultCallback() {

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
                EventTracker.recordAccountLogin(context, "邮箱", false);
            }

            @Override
            public void onSuccess() {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog2();
                showToastRes(R.string.login_success_tips);
                if (!TextUtils.isEmpty(email)) {
                    // A non-empty email is stored under "useraccount" as the value returned by
                    // MediaShareUtils.encryptToBase64.
                    PrefsHelper.getInstance(context).putString("useraccount", MediaShareUtils.encryptToBase64(email));
                }
                EventTracker.recordAccountLogin(context,"邮箱",true);
                // The plain email is also stored under LOGIN_ACCOUNT before the host activity is
                // cast and notified.
                PrefsHelper.getInstance(attachedContext).putString(ExtraKeys.LOGIN_ACCOUNT,email);
                ((RegisterMainActivity)attachedContext).registerAndLoginSuccess();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts on each resume and is flushed on each pause, so events recorded while
        // the fragment is visible are flushed when it leaves the foreground.
        EventTracker.initTracker(attachedContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.flushEvents(attachedContext);
    }
}
