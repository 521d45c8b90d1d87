/*
 * Lets a user sign in with an email address or a mobile number plus password. A text watcher on
 * the account field decides the mode on every edit and shows the area-code row only for phone
 * numbers. The area code starts from StringUtils.getCountryCode in onAttach and can be replaced
 * through the country picker. login() validates the fields, shows a loading dialog and passes
 * resultCallback to the viewer SDK, whose methods close the dialog and report the outcome. The
 * account, area code and password fields are filled by login() and read later by the callback.
 */
package com.torrelia.care.viewer.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.baseflow.BaseFragment;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.view.SimpleTextWatcher;
import com.torrelia.login.tools.CareCountryPickerActivity;

import alarm.ExtraKeys;
import app.util3.MediaShareUtils;
import app.util3.PrefsHelper;
import app.util3.StringUtils;

public class LoginAccountFragment extends BaseFragment {

    public final String TAG = LoginAccountFragment.class.getSimpleName();
    public EditText accountEdit;
    public EditText passwordEdit;
    public TextView areaCedeTv;
    public InputMethodManager inputMethodManager;
    public Context attachedContext;
    public String countryCode;
    public LinearLayout areaCedeLayout;
    /**
     * Defaults to false until the text watcher runs; login() uses it both to choose the email
     * format check and to pick loginByEmail or loginByMobile.
     */
    public boolean isEmailAccount;// true:email account; false: mobile account
    /**
     * Shared by both SDK login calls; it reads the account field that login() set before the
     * request, so editing the text box while waiting does not change what is saved.
     */
    public IResultCallback resultCallback = new IResultCallback() {

        @Override
        public void onError(int error) {
            // The reply can arrive after the fragment is detached; returning early avoids UI calls
            // on a fragment that has no host.
            if (!isAdded()) {
                return;
            }
            dismissLoadingDialog2();
            if (error == ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()) {
                showCenteredToast(R.string.warnning_wrong_password_tips);
            } else if (error == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                showCenteredToast(R.string.login_failed_invalid_account);
            } else {
                // Any other code is shown with its number appended, e.g. error 42 gives the
                // generic message followed by " ErrCode:42".
                showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + error);
            }
        }

        @Override
        public void onSuccess() {
            // The tracker label records which mode was used; it is sent before the isAdded check
            // below, so it is recorded even if the fragment is gone.
            if (isEmailAccount) {
                EventTracker.recordAccountLogin(context, "邮箱", true);
            } else {
                EventTracker.recordAccountLogin(context, "手机号", true);
            }
            if (!TextUtils.isEmpty(account)) {
                // Saved in encoded form through MediaShareUtils.encryptToBase64 under
                // "useraccount", separately from the plain copy stored under LAST_ACCOUNT below.
                PrefsHelper.getInstance(context).putString("useraccount", MediaShareUtils.encryptToBase64(account));

            }

            // UI work and navigation happen only while attached; the host is cast to
            // LoginMainActivity, so any other host type throws ClassCastException here.
            if (isAdded()) {
                dismissLoadingDialog2();
                showToastRes(R.string.login_success_tips);
                PrefsHelper.getInstance(attachedContext).putString(ExtraKeys.LAST_ACCOUNT, account);
                ((LoginMainActivity) attachedContext).loginSuccess();// 登录成功
            }

        }

    };
    public String account;
    public String areaCode;
    public String password;


    private void initView(View view) {
        accountEdit = (EditText) view.findViewById(R.id.acconut_edit);
        passwordEdit = (EditText) view.findViewById(R.id.password_edit);
        areaCedeTv = (TextView) view.findViewById(R.id.area_cede_tv);
        // countryCode is set in onAttach, which runs before onCreateView, so the label can be
        // filled here.
        areaCedeTv.setText("+" + countryCode);
        areaCedeLayout = (LinearLayout) view.findViewById(R.id.area_cede_layout);
        // The fragment itself is the click listener; onClick dispatches on the view id.
        areaCedeLayout.setOnClickListener(this);
        view.findViewById(R.id.forget_password_tv).setOnClickListener(this);
        view.findViewById(R.id.login_btn).setOnClickListener(this);
        view.findViewById(R.id.login_by_verifycode_tv).setOnClickListener(this);
        accountEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account_num = s.toString().trim();
                if (!TextUtils.isEmpty(account_num) && StringUtils.isNumeric(account_num) && !account_num.contains("@")) {// 手机
                    isEmailAccount = false;
                    areaCedeLayout.setVisibility(View.VISIBLE);
                } else {// 邮箱
                    isEmailAccount = true;
                    areaCedeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code used when onClick opens the country picker.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                ZJLog.i(TAG, "loginSuccess");
                // Only the label changes; login() reads the code back from the label, so the
                // countryCode field keeps its onAttach value.
                String country_code = data.getStringExtra("zone_code").trim();
                areaCedeTv.setText("+" + country_code);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        countryCode = StringUtils.getCountryCode(context);
        ZJLog.e(TAG, "onAttach countryCode:" + countryCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.area_cede_layout) {
            Intent intent = new Intent(context, CareCountryPickerActivity.class);
            startActivityForResult(intent, 1000);
        } else if (id == R.id.forget_password_tv) {
            account = accountEdit.getText().toString().trim();
            // Passes the current trimmed account text so the reset screen can prefill it and
            // choose phone or email mode.
            Intent intent4Reset = new Intent(attachedContext, ResetPwdMainActivity.class);
            intent4Reset.putExtra("account", account);
            startActivity(intent4Reset);
        } else if (id == R.id.login_btn) {
            login();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_account_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.e(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void login() {
        account = accountEdit.getText().toString().trim();
        areaCode = areaCedeTv.getText().toString().trim();
        // The password is not trimmed, so spaces count as characters, while the account and area
        // code are trimmed.
        password = passwordEdit.getText().toString();

        // An empty field gets focus and the soft keyboard instead of an error message; the account
        // is checked before the password.
        if (TextUtils.isEmpty(account)) {
            accountEdit.setFocusableInTouchMode(true);
            accountEdit.requestFocus();
            inputMethodManager.showSoftInput(accountEdit, 0);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            passwordEdit.setFocusableInTouchMode(true);
            passwordEdit.requestFocus();
            inputMethodManager.showSoftInput(passwordEdit, 0);
            return;
        }

        // Only email mode has a format check; phone numbers are checked by length further down,
        // and only for area code 86.
        if (isEmailAccount) { // 校验邮箱

            if (!StringUtils.isEmail(account)) {
                showCenteredToast(R.string.warnning_email_address_validation);
                return;
            }
        }

        // The label is shown as "+86" and the SDK gets "86".
        if (areaCode.contains("+")) {
            areaCode = areaCode.replace("+", "");
        }

        // With area code 86 a number must be exactly 11 characters, e.g. "1380000" (7 characters)
        // is rejected before any request is sent.
        if (!TextUtils.isEmpty(account) && !account.contains("@") && "86".equals(areaCode) && account.length() != 11) {
            showToastRes(R.string.send_verify_code_incorrect_phonenumber);
            return;
        }

        // Every early return above comes before this, so none of them leaves a dialog open;
        // resultCallback closes it.
        showLoadingDialog2();

        if (isEmailAccount) {
            ZJViewerSdk.getInstance().getUserInstance().loginByEmail(account, password, resultCallback);
        } else {// 手机登录
            ZJViewerSdk.getInstance().getUserInstance().loginByMobile(areaCode, account, password, resultCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the same tracker id that onResume sets, so it is active only while this screen is
        // visible.
        EventTracker.clearUserId("\u8d26\u53f7\u767b\u5f55");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("\u8d26\u53f7\u767b\u5f55");
    }

}
