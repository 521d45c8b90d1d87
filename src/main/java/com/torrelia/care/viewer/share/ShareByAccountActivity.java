/*
 * Lets the user share a device group with another account, found by email or by phone number. A
 * text watcher classifies the typed account and shows the country-code row for phones. The lookup
 * button resolves the account to a user id through ZJViewerSdk, and getUserIdSuccess stores that
 * id in mShareUserId and opens a confirmation panel. The share button invites that id into
 * groupId. On success it posts an event, returns RESULT_OK and finishes. The share button does
 * nothing until a lookup has stored an id, so the lookup must come first.
 */
package com.torrelia.care.viewer.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config2.AssetJsonLoader;
import app.track.Payload;
import app.user.config.UserConfigManager;
import app.util3.StringUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.utils.CountryCodeUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.login.tools.CareCountryPickerActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShareByAccountActivity extends BaseActivity {
    private LinearLayout area_cede_layout;
    private TextView area_cede_tv;
    /**
     * Rewritten by the text watcher on edits and read by the lookup button to pick the email or
     * mobile query. It defaults to false.
     */
    private boolean isEmailAccount;
    private EditText account_et;
    private TextView mobile_tv;
    private TextView nickname_tv;
    private InputMethodManager inputMethodManager;
    private Button get_accountInfo_btn;
    private Button share_btn;
    /**
     * The user id from the last lookup that returned a non-empty id. It is stored even when it
     * equals the signed-in user's own id, which is why share_btn checks again.
     */
    private String mShareUserId;
    private String groupId;
    private String deviceId;
    private RelativeLayout share_close_rl;
    private ConstraintLayout share_confirm_layout;
    private RelativeLayout share_confirm_bg;
    /**
     * The trimmed input captured when the lookup runs. A successful lookup later shows it in
     * mobile_tv.
     */
    private String account;
    /**
     * Replaced in initView by the map from CountryCodeUtils. The empty initial map is only what
     * exists before that call.
     */
    private HashMap<String,String> countryMap = new HashMap<>(0);
    private String countryName;
    private String countryCode;
    private TextView share_tips_tv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_account_layout);
        setTitleContent(R.string.share_by_account_tips);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // groupId is the group the invite targets in share_btn.
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same fixed tracker label is set in onResume and cleared here, so events recorded
        // while the screen is visible carry it. Pending events are flushed on every pause.
        EventTracker.clearUserId("通过二维码邀请");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("通过二维码邀请");
        EventTracker.initTracker(this);

    }

    private void initView() {
        // The device's country code is the default dial zone, shown with a "+" prefix until the
        // picker returns another one.
        countryCode = StringUtils.getCountryCode(this);
        Log.e(TAG, "countryCode:" + countryCode);
        countryMap = CountryCodeUtils.getCountryCodeMap();
        // countryName is filled only when the map holds the code. Otherwise it stays null.
        if (countryMap != null && countryMap.size() > 0 && countryMap.containsKey(countryCode)) {
            countryName = countryMap.get(countryCode);
        }

        area_cede_layout = findViewById(R.id.area_cede_layout);
        area_cede_tv = findViewById(R.id.area_cede_tv);
        area_cede_tv.setText("+" + countryCode);
        mobile_tv = findViewById(R.id.mobile_tv);
        nickname_tv = findViewById(R.id.nickname_tv);
        account_et = findViewById(R.id.account_et);
        share_tips_tv = findViewById(R.id.share_tips_tv);
        PageFunctionModel pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
        // Google Play builds read the foreign login config and other builds read the domestic one.
        // In both, email-only sign-up hides the tips text, and enabled phone sign-up shows the
        // description tips. If neither applies, the layout's defaults stay.
        if (BaseApplication.isGooglePlayVersion()) {
            if (pageFunctionModel.getLogin().getForeign().isEmailSignUp() && !pageFunctionModel.getLogin().getForeign().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setVisibility(View.GONE);
            } else if (pageFunctionModel.getLogin().getForeign().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setText(R.string.share_by_account_desc_tips);

            }
        } else {
            if (pageFunctionModel.getLogin().getDomestic().isEmailSignUp() && !pageFunctionModel.getLogin().getDomestic().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setVisibility(View.GONE);
            } else if (pageFunctionModel.getLogin().getDomestic().isPhoneSignUp()) {
                account_et.setHint(R.string.share_by_account_enter_email_account_label);
                share_tips_tv.setText(R.string.share_by_account_desc_tips);

            }
        }
        get_accountInfo_btn = findViewById(R.id.get_accountInfo_btn);
        share_btn = findViewById(R.id.share_btn);
        share_confirm_layout = findViewById(R.id.share_confirm_layout);
        share_confirm_bg = findViewById(R.id.share_confirm_bg);
        share_close_rl = findViewById(R.id.share_close_rl);
        area_cede_layout.setOnClickListener(this);
        get_accountInfo_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        share_close_rl.setOnClickListener(this);
        account_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = s.toString().trim();
                if (!TextUtils.isEmpty(account) && (StringUtils.isPhoneNumber(account)) && !account.contains("@")) {
                    PageFunctionModel pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(ShareByAccountActivity.this);
                    if ((BaseApplication.isGooglePlayVersion() && pageFunctionModel.getLogin().getForeign().isPhoneSignUp()) || (!BaseApplication.isGooglePlayVersion() && pageFunctionModel.getLogin().getDomestic().isPhoneSignUp())) {
                        isEmailAccount = false;
                        area_cede_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    isEmailAccount = true;
                    area_cede_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 is the country picker started from area_cede_layout. A blank or
        // missing zone_code keeps the code already shown.
        if (requestCode == 1000 && data != null) {
            String mZoneCode = data.getStringExtra("zone_code");
            if (!TextUtils.isEmpty(mZoneCode)) {
                area_cede_tv.setText("+" + mZoneCode.trim());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id picks the action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.area_cede_layout:
                Intent intent = new Intent(this, CareCountryPickerActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.get_accountInfo_btn:
                account = account_et.getText().toString().trim();
                // With empty input no lookup runs. Instead the field takes focus and the keyboard
                // is raised.
                if (TextUtils.isEmpty(account)) {
                    account_et.setFocusableInTouchMode(true);
                    account_et.requestFocus();
                    inputMethodManager.showSoftInput(account_et, 0);
                    return;
                }
                // The dial zone is taken back from the label by removing "+", so "+86" becomes
                // "86". Only the mobile query uses it.
                String mZoneCode = area_cede_tv.getText().toString().trim();
                if (mZoneCode.contains("+")) {
                    mZoneCode = mZoneCode.replace("+", "");
                }
                // The progress dialog is dismissed on every outcome: directly in each onError, and
                // through getUserIdSuccess on success.
                progressDialogs();
                if (isEmailAccount) {
                    //邮箱查询
                    ZJViewerSdk.getInstance().getUserInstance().getUserIdByEmail(account, new IGetUserIdCallback() {
                        @Override
                        public void onError(int errorCode) {
                            // Each lookup result is recorded with its outcome, the error code
                            // (empty on success) and the channel label.
                            EventTracker.recordDeviceShare(ShareByAccountActivity.this, "失败", errorCode + "", "邮箱");
                            dismissDialog();
                            showToast(getString(R.string.share_cant_find_userinfo_tips));
                        }

                        @Override
                        public void onSuccess(String userId) {
                            EventTracker.recordDeviceShare(ShareByAccountActivity.this, "成功", "", "邮箱");
                            getUserIdSuccess(userId);
                        }
                    });
                } else {
                    //手机号查询
                    ZJViewerSdk.getInstance().getUserInstance().getUserIdByMobile(mZoneCode, account, new IGetUserIdCallback() {
                        @Override
                        public void onError(int errorCode) {
                            EventTracker.recordDeviceShare(ShareByAccountActivity.this, "失败", errorCode + "", "手机号");
                            dismissDialog();
                            showToast(getString(R.string.share_cant_find_userinfo_tips));
                        }

                        @Override
                        public void onSuccess(String userId) {
                            EventTracker.recordDeviceShare(ShareByAccountActivity.this, "成功", "", "手机号");
                            getUserIdSuccess(userId);
                        }
                    });
                }
                break;

            case R.id.share_btn:
                // No lookup has produced an id yet, so pressing share does nothing.
                if (TextUtils.isEmpty(mShareUserId)) {
                    return;
                }
                // getUserIdSuccess keeps the user's own id in mShareUserId, so this check is what
                // stops a self-invite.
                if (mShareUserId.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                    //自己不能共享给自己
                    showToast(getString(R.string.share_cant_share_self_tips));
                    return;
                }
                progressDialogs();
                // The invite goes to the group taken from the intent, and the string "3" is passed
                // through unchanged.
                ZJViewerSdk.getInstance().newGroupInstance(groupId).inviteUserByUserId(mShareUserId, "3", new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        //邀请失败
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        //邀请成功
                        dismissDialog();
                        share_confirm_bg.setVisibility(View.GONE);
                        share_confirm_layout.setVisibility(View.GONE);
                        showToast(getString(R.string.share_device_success_tips));
                        // A Payload carrying 1019 is posted on the default EventBus for
                        // subscribers elsewhere. RESULT_OK then tells the caller the invite
                        // succeeded.
                        EventBus.getDefault().post(new Payload<>(1019));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            case R.id.share_close_rl:
                // Closing only hides the panel. mShareUserId keeps the looked-up id.
                share_confirm_bg.setVisibility(View.GONE);
                share_confirm_layout.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * The dialog is dismissed first on every call. An empty id leaves the screen unchanged with no
     * message, and the user's own id is stored but only triggers a toast. Any other id opens the
     * panel with the typed account and the display name UserConfigManager gives for that id.
     */
    private void getUserIdSuccess(String userId) {
        dismissDialog();
        if (!TextUtils.isEmpty(userId)) {
            mShareUserId = userId;
            if (userId.equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                showToast(getString(R.string.share_cant_share_self_tips));
            } else {
                share_confirm_bg.setVisibility(View.VISIBLE);
                share_confirm_layout.setVisibility(View.VISIBLE);
                mobile_tv.setText(account);
                nickname_tv.setText(UserConfigManager.getInstance(this).getShareUserDisplayName(userId));
            }
        }
    }


}
