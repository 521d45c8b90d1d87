/*
 * Runs the first step of password recovery: the user enters a phone number or email, the SDK is
 * asked for the matching user id, and on success the matching reset fragment is shown inside this
 * activity. The account can arrive prefilled from the intent extra "account", and a text watcher
 * keeps isEmailAccount and the area-code row in step with the field, as on the login screen. A
 * ProgressDialog covers the lookup. Its callbacks close it and either report an unknown account or
 * call setTabSelection, which hides both reset fragments and adds or shows one.
 */
package com.torrelia.care.viewer.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.login.tools.CareCountryPickerActivity;

import app.util3.StringUtils;

public class ResetPwdMainActivity extends FragmentActivity implements View.OnClickListener {

    private final String TAG = ResetPwdMainActivity.class.getSimpleName();
    private Button reset_next_btn;
    private EditText phone_number_edit;
    private LinearLayout area_cede_layout;
    private TextView area_cede_tv;
    /**
     * Created lazily by setTabSelection and kept afterwards, so repeated lookups reuse the same
     * instance.
     */
    private ResetPwdPhoneFragment resetPwdByPhoneFragment;
    private ResetPwdEmailFragment resetPwdByEmailFragment;
    private FragmentManager fragmentManager;
    private String countryCode;
    /**
     * Stays false when the activity opens with no account extra, so an empty field starts in phone
     * mode until the watcher runs.
     */
    private boolean isEmailAccount;
    private InputMethodManager inputMethodManager;
    private ProgressDialog dialog;

    private void dismissDialog() {
        // A dialog is dismissed only while it is showing and the activity is not finishing;
        // nulling it lets progressDialogs build a fresh one next time.
        if (dialog != null && dialog.isShowing() && !isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks are needed because each fragment exists only after its first selection.
        if (resetPwdByPhoneFragment != null) {
            transaction.hide(resetPwdByPhoneFragment);
        }
        if (resetPwdByEmailFragment != null) {
            transaction.hide(resetPwdByEmailFragment);
        }
    }

    private void initView() {
        countryCode = StringUtils.getCountryCode(this);
        Log.e(TAG, "countryCode:" + countryCode);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        findViewById(R.id.back_layout).setOnClickListener(this);
        findViewById(R.id.option_layout).setVisibility(View.INVISIBLE);
        TextView title_tv = (TextView) findViewById(R.id.title);
        title_tv.setText(R.string.member_forget_password_controller_title);
        phone_number_edit = (EditText) findViewById(R.id.phone_number_edit);
        reset_next_btn = (Button) findViewById(R.id.reset_next_btn);

        area_cede_layout = (LinearLayout) findViewById(R.id.area_cede_layout);
        area_cede_tv = (TextView) findViewById(R.id.area_cede_tv);
        // Shown with a leading "+", which onClick strips before calling the SDK.
        area_cede_tv.setText("+" + countryCode);

        reset_next_btn.setOnClickListener(this);
        area_cede_layout.setOnClickListener(this);

        String account = getIntent().getStringExtra("account");
        phone_number_edit.setText(getIntent().getStringExtra("account"));
        if (!TextUtils.isEmpty(account)) {
            if (StringUtils.isNumeric(account) && !account.contains("@")) {
                isEmailAccount = false;
                area_cede_layout.setVisibility(View.VISIBLE);
            } else {
                isEmailAccount = true;
                area_cede_layout.setVisibility(View.GONE);
            }
        }
        phone_number_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                String account = text.toString().trim();
                // Registered after the prefill setText, so the prefilled value is classified by
                // the block above and this watcher handles later edits; empty text switches to
                // email mode and hides the row.
                if (!TextUtils.isEmpty(account) && StringUtils.isNumeric(account) && !account.contains("@")) {// 手机
                    isEmailAccount = false;
                    area_cede_layout.setVisibility(View.VISIBLE);
                } else {// 邮箱
                    isEmailAccount = true;
                    area_cede_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void progressDialogs() {
        // Reuses the dialog already held; a new one is built only after dismissDialog has nulled
        // the field.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        // Skips showing the dialog on a finishing activity.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 matches the request code onClick uses for the country picker; the picked zone_code
        // replaces the shown area code.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                String country_code = data.getStringExtra("zone_code").trim();
                area_cede_tv.setText("+" + country_code);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_layout) {
            finish();
        } else if (id == R.id.reset_next_btn) {
            final String account = phone_number_edit.getText().toString().trim();
            // An empty account gets focus and the keyboard, and no lookup is sent.
            if (TextUtils.isEmpty(account)) {
                phone_number_edit.setFocusableInTouchMode(true);
                phone_number_edit.requestFocus();
                inputMethodManager.showSoftInput(phone_number_edit, 0);
                return;
            }

            String area_cede = area_cede_tv.getText().toString().trim();
            if (area_cede.contains("+")) {
                area_cede = area_cede.replace("+", "");
            }

            // area_cede is reassigned above, so it is not effectively final; the anonymous
            // callback needs this final copy.
            final String areaCedeValue = area_cede;
            progressDialogs();

            if (isEmailAccount) {
                ZJViewerSdk.getInstance().getUserInstance().getUserIdByEmail(account, new IGetUserIdCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        dismissDialog();
                        // The email page is index 1 and gets no area code; the returned userId is
                        // not used.
                        setTabSelection(1, account, "");
                    }

                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        Toast.makeText(ResetPwdMainActivity.this, R.string.login_failed_invalid_account, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {// 手机登录
                // Passes the stripped area code with the account, e.g. "+86" on screen becomes
                // "86".
                ZJViewerSdk.getInstance().getUserInstance().getUserIdByMobile(area_cede, account, new IGetUserIdCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        dismissDialog();
                        setTabSelection(0, account, areaCedeValue);
                    }

                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        // Every error code gives the same invalid-account message.
                        Toast.makeText(ResetPwdMainActivity.this, R.string.login_failed_invalid_account, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if (id == R.id.area_cede_layout) {
            Intent intent = new Intent(ResetPwdMainActivity.this, CareCountryPickerActivity.class);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pwd_main_layout);
        initView();
        // fragmentManager is set after initView; setTabSelection is reached only from SDK
        // callbacks that a later click starts.
        fragmentManager = getSupportFragmentManager();
    }

    // 根据index显示对应的Fragment
    public void setTabSelection(int index, String account, String areaCode) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both first means only the chosen fragment stays visible after the commit.
        hideFragments(transaction); // 隐藏所有Fragment
        // 每个Tab页对应的Fragment
        switch (index) {
            case 0:

                if (resetPwdByPhoneFragment == null) {
                    resetPwdByPhoneFragment = new ResetPwdPhoneFragment();
                    transaction.add(R.id.main_layout, resetPwdByPhoneFragment);
                } else {
                    // 如果PhoneFragment不为空，则直接将它显示出来
                    transaction.show(resetPwdByPhoneFragment);
                }
                // Called right after add or show, before the transaction is committed; the phone
                // page receives the stripped area code.
                resetPwdByPhoneFragment.setPhone(account, areaCode);
                break;
            case 1:
                if (resetPwdByEmailFragment == null) {
                    resetPwdByEmailFragment = new ResetPwdEmailFragment();
                    transaction.add(R.id.main_layout, resetPwdByEmailFragment);
                } else {
                    transaction.show(resetPwdByEmailFragment);
                }
                resetPwdByEmailFragment.setEmail(account);
                break;
            // Any other index only hides both fragments.
            default:
                break;
        }
        // Allows the commit even after the activity state has been saved, since SDK callbacks may
        // arrive then; such a change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the tracker id set in onResume and flushes pending events.
        EventTracker.clearUserId("\u627e\u56de\u5bc6\u7801");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the tracker id and initialises the tracker each time the screen comes to the front.
        EventTracker.setUserId("\u627e\u56de\u5bc6\u7801");
        EventTracker.initTracker(this);
    }
}
