/*
 * Binds a phone number or, when account_type is 1, an email address to the user account held by
 * ZJViewerSdk, then returns the bound value to the caller with result code 8012. A verification
 * code is first requested through ZJViewerSdk. If the server reports that it cannot send SMS, the
 * request falls back to SMSSDK, whose callback reaches the UI through the main-looper handler. A
 * successful send starts a countdown that blocks resending through isSendVerifyCod.
 * verifyCodePlatform records which channel sent the code, so the confirm step can pass it to
 * bindMobile.
 */
package com.torrelia.care.viewer.login;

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

import androidx.annotation.Nullable;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.hm.base.utils.JsonSerializer;
import com.hm.base.utils.KdToast;
import com.torrelia.care.modelBean.SmsErrorBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.utils.CountryCodeUtils;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.login.tools.CareCountryPickerActivity;

import app.user.config.UserConfigManager;
import app.util3.PrefsHelper;
import app.util3.StringUtils;
import callback.DialogCallback;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneNumberActivity extends BaseActivity {
    private EditText phone_number_edit;
    private EditText verify_code_edit;
    private TextView send_verify_code;
    private TextView area_cede_name, area_cede_tv;
    private Button confirm_btn;
    private RelativeLayout select_phone_area;
    private InputMethodManager inputMethodManager;
    /**
     * Seconds still to show on the resend button; the countdown runnable displays it and then
     * decrements it, and each successful send resets it to 59.
     */
    private int _splashTime = 59;
    private DialogManager loadingDialog;
    private String mPhoneNumber, mVerifyCode;
    private String mAreaCode;
    private String countryCode;
    /**
     * Maps a country code to its display name for area_cede_name; initView replaces it with
     * CountryCodeUtils' map.
     */
    private HashMap<String, String> countryMap = new HashMap<String, String>();
    // 绑定手机-选择国家-国家名称显示
    private String countryName;
    /*** 短信发送平台 */
    private VerifyCodePlatEnum verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;
	/**绑定的级别：当前绑定邮箱还是手机*/
	private String mBindLevel = "";
	/**是否第一次登陆*/
	private int mIsFirstLogin = 0;
	/**账号类型：邮箱或手机号*/
	private int mAccountType= AccountTypeEnum.UNKNOWN.intValue();
    /**发送验证码*/
    private boolean isSendVerifyCod = true;
    /**发验证码未成功可再次发送倒计时*/
    private int countDown=60;

    /**
     * Results from both SMS channels end up here on the main thread. Every message first dismisses
     * the loading dialog; then what 1025 starts the countdown and what 1026 turns an SMSSDK error
     * into a toast.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismissDialogs();
            switch (msg.what) {
                // 验证码发送成功
                case 1025:
                    _splashTime = 59;
                    isSendVerifyCod = false;
                    // Removing any pending tick before posting keeps a single countdown chain
                    // alive, so a second success does not make the number drop by two each second.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 0);
                    KdToast.showToast(R.string.send_verify_code_success, R.mipmap.success_icon);
                    break;
                // 验证码发送失败
                case 1026:
                    try {
                        String message = (String) msg.obj;
                        ZJLog.i(TAG, "send_verify_code error:" + message);
                        // The message is parsed as JSON into SmsErrorBean. A parse failure or a
                        // null status throws and lands in the catch, giving the generic failure
                        // toast, while a null bean shows no toast at all.
                        SmsErrorBean smsErrorInfo = JsonSerializer.fromJson(message, SmsErrorBean.class);
                        if (smsErrorInfo != null) {
                            String status = smsErrorInfo.getStatus();
                            if (status.equals("457") || status.equals("603")) {
                                KdToast.showToast(R.string.send_verify_code_incorrect_phonenumber, R.mipmap.worry);
                            } else if (status.equals("477")) {//请求短信验证次数过多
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
    };

    /**
     * Registered with SMSSDK in onCreate. Only event 2 is handled: result -1 counts as success,
     * and any other result is read as a Throwable whose message is forwarded as what 1026.
     */
    EventHandler eventHandler=new EventHandler(){
        @Override
        public void afterEvent(int event, int result, Object data) {
            if(event== 2){//发送验证码
                if(result==-1){
                    //发送成功
                    handler.sendEmptyMessage(1025);
                }else{
                    //验证码发送失败
                    String message = ((Throwable) data).getMessage();
                    Message msg = Message.obtain();
                    msg.what = 1026;
                    msg.obj = message;
                    handler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onRegister() {
            super.onRegister();
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace after a send: the first run shows 59 and leaves 58, and each later run, one
            // second apart, shows one less. The run 58 seconds in finds 1, restores the resend
            // label and makes the button clickable again.
            if (_splashTime <= 1) {
                isSendVerifyCod = true;
                send_verify_code.setText(R.string.send_verify_code_resend);
                send_verify_code.setClickable(true);
                handler.removeCallbacks(this);
            } else {
                send_verify_code.setClickable(false);
                send_verify_code.setText(String.format(getString(R.string.send_verify_code_countdown), _splashTime));
                _splashTime -= 1;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.bind_phone_layout);
        setTitleContent(R.string.bind_mobile_title);
		// account_type defaults to -1 when absent. That value takes the mobile paths below but
		// skips the 11-character check for area 86, which runs only for type 2.
		mBindLevel = getIntent().getStringExtra("bind_account_level");
		mAccountType = getIntent().getIntExtra("account_type", -1);
		ZJLog.d(TAG, "mBindLevel:" + mBindLevel + "//mAccountType:" + mAccountType);
        initView();
        // Registered here and unregistered in onDestroy, so SMSSDK callbacks stop once the screen
        // is destroyed.
        SMSSDK.registerEventHandler(eventHandler);
        loadingDialog = DialogManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the runnable does not update send_verify_code after
        // the activity is destroyed.
        handler.removeCallbacks(runnable);
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The area code is re-read from the label on every click with the '+' stripped, e.g. '+86'
        // becomes '86', which is the form both the SDK calls and the result string use.
        mAreaCode = area_cede_tv.getText().toString().trim();
        if (StringUtils.isNotEmpty(mAreaCode) && mAreaCode.contains("+")) {
            mAreaCode = mAreaCode.replace("+", "");
        }
        // Empty fields are checked in order, phone then code; the first empty one gets focus and
        // the keyboard, and nothing is sent.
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
            loadingDialog.showLoading(this);
            IZJViewerUser viewerUser = ZJViewerSdk.getInstance().getUserInstance();
            // For type 1 the phone field holds an email address, so bindEmail is used; otherwise
            // bindMobile also receives verifyCodePlatform, the channel that sent the last code.
            if(mAccountType == 1) {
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
				viewerUser.bindMobile(mAreaCode, mPhoneNumber, mVerifyCode, verifyCodePlatform, new IResultCallback() {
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
			// Only for type 2 with area code 86 is the length checked: anything other than 11
			// characters, such as a 10-digit entry, is rejected before any request is made.
			if (mAccountType == 2 && mAreaCode.equals("86") && !TextUtils.isEmpty(mPhoneNumber) && mPhoneNumber.length() != 11) {
				KdToast.showToast(R.string.send_verify_code_incorrect_phonenumber, R.mipmap.worry);
				return;
			}
            // isSendVerifyCod is false from a successful send until the countdown ends, so taps
            // during the countdown do nothing.
            if (isSendVerifyCod) {
                loadingDialog.showLoading(this);
                // Each send attempt adds one to a counter kept under this class's simple name in
                // UserConfigManager's ignored-activities map; the count is read before the send
                // and written back as count + 1 after it.
                Map<String, Integer> ignoredActivitiesCountMap = UserConfigManager.getInstance(this).getIgnoredActivities();
                int count = ignoredActivitiesCountMap.get(BindPhoneNumberActivity.class.getSimpleName());
                sendCodeByTencent();
                ignoredActivitiesCountMap.put(BindPhoneNumberActivity.class.getSimpleName(), count + 1);
            }
        } else if (id == R.id.select_phone_area) {
            Intent toCountryPickerIntent = new Intent(this, CareCountryPickerActivity.class);
            // The picker's answer is handled in onActivityResult, which checks result code 8018
            // rather than this request code 1000.
            startActivityForResult(toCountryPickerIntent, 1000);
        }
    }

    @Override
    public void goBack() {
        // Backing out reports result code 8012, the same as success, but with an empty
        // phone_number, so the caller tells the two apart by that extra.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("phone_number", "");
        returnIntent.putExtra("account_type", 0);
        setResult(8012, returnIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 8018) {
            // zone_code is stored with a leading '+', which onClick strips again before use.
            area_cede_name.setText(data.getStringExtra("zone_name").trim());
            area_cede_tv.setText("+" + data.getStringExtra("zone_code").trim());
        }
    }

    /**
     * 使用腾讯渠道发送验证码
     */
    private void sendCodeByTencent() {
        // Both branches request a BIND code through ZJViewerSdk, the mobile one with
        // VerifyCodePlatEnum.AUTO. Success creates the owner config and sends what 1025; failure
        // dismisses the dialog and goes to sendVerifyCodeError.
        IZJViewerUser userTmp = ZJViewerSdk.getInstance().getUserInstance();
		if(mAccountType == 1) {
			userTmp.getVerifyCodeByEmail(mPhoneNumber, VerifyCodeTypeEnum.BIND, new IResultCallback() {
				@Override
				public void onSuccess() {
					UserConfigManager.getInstance(BindPhoneNumberActivity.this).createOwnerConfig();
					verifyCodePlatform = VerifyCodePlatEnum.ZJSDK;
					handler.sendEmptyMessage(1025);
				}
				@Override
				public void onError(int errorCode) {
					loadingDialog.dismissDialogs();
					sendVerifyCodeError(errorCode);
				}
			});
		}else {
			userTmp.getVerifyCodeByMobile(mAreaCode, mPhoneNumber, VerifyCodeTypeEnum.BIND, VerifyCodePlatEnum.AUTO, new IResultCallback() {
				@Override
				public void onSuccess() {
					UserConfigManager.getInstance(BindPhoneNumberActivity.this).createOwnerConfig();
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
        // The platform is set to ZJSDK as soon as the request is made; sendCodeByMob sets it back
        // to MOBSDK when the fallback path is taken.
        verifyCodePlatform = VerifyCodePlatEnum.ZJSDK;
    }


    /**
     * 发送短信验证码异常
     */
    private void sendVerifyCodeError(int errorCode) {
        // SVR_CANNOT_SEND_SMS_ERR is the only error that retries, through SMSSDK, whose outcome
        // comes back via eventHandler as what 1025 or 1026; every other code just shows a toast.
        if (errorCode == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
            sendCodeByMob();
        } else if (errorCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
            KdToast.showToast(R.string.client_operation_is_too_frequent_tips, R.mipmap.worry);
        } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
            KdToast.showToast(R.string.login_failed_invalid_account, R.mipmap.worry);
        } else if (errorCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
			if(mAccountType == 1) {
				KdToast.showToast(R.string.register_email_bind_has_registed, R.mipmap.worry);
			}else {
				KdToast.showToast(R.string.register_mobile_has_registed, R.mipmap.worry);
			}
        } else {
            KdToast.showToast(R.string.send_verify_code_failed_common, R.mipmap.worry);
        }
    }


    /**
     * 使用MOB渠道发送验证码
     */
    private void sendCodeByMob() {
        // The outcome of this call is delivered later to eventHandler.afterEvent.
        SMSSDK.getVerificationCode(mAreaCode, mPhoneNumber);
        verifyCodePlatform = VerifyCodePlatEnum.MOBSDK;
    }

    private void initView() {
        // The default area code comes from StringUtils.getCountryCode and is shown as '+' plus
        // that code. The matching name is looked up in CountryCodeUtils' map and stays unset when
        // no entry matches.
        countryCode = StringUtils.getCountryCode(this);
        Log.e(TAG,"countryCode:"+countryCode);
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
        area_cede_tv.setText("+" + countryCode);
        area_cede_name.setText(countryName);
        select_phone_area = (RelativeLayout) findViewById(R.id.select_phone_area);
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        select_phone_area.setOnClickListener(this);
        send_verify_code.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
        // In email mode (type 1) the area picker is hidden and the phone field takes email input,
        // so the same field and mPhoneNumber carry the address.
        if(mAccountType == 1){
			phone_number_edit.setHint(R.string.please_input_email);
    		select_phone_area.setVisibility(View.GONE);
    		phone_number_edit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		}

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause clears the tracker label with this same string and flushes events there, so each
        // resume's set is paired with a clear.
        EventTracker.setUserId("\u7ed1\u5b9a\u624b\u673a\u53f7\u7801");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("\u7ed1\u5b9a\u624b\u673a\u53f7\u7801");
        EventTracker.flushEvents(this);
    }

    /**
     * 显示一个合并账号的弹窗
     */
    private void showMergeAccountDialog() {
        DialogManager dialog = DialogManager.getInstance();
        dialog.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                dialog.dismissDialogs();
            }
        });
        dialog.setTitle(getString(R.string.prompt));
        dialog.setContentText(getString(R.string.merge_account_tips));
        dialog.setLeftButtonText(getString(R.string.cancel_btn));
        dialog.setRightButtonText(getString(R.string.ok_btn));
        dialog.setLeftButtonTextColor(R.color.theme_color);
        dialog.setRightButtonTextColor(R.color.theme_color);
    }

    private void bindAccountSuccess() {
        KdToast.showToast(R.string.setting_hud_bind_success, R.mipmap.success_icon);
        //判断是否是第三方登录的，如果是就把userIcon存在ownerVCardCfg里面
        if (PrefsHelper.getInstance(this).getBooleanOrDefault("isLoginByThird", false)) {
            String photoData = PrefsHelper.getInstance(this).getStringOrDefault("userIcon", "");
            UserVCardBean currentRegion = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
            if (currentRegion != null) {
                currentRegion.setPhotoProfile(photoData);
                ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(currentRegion);
            }

        }

        // 数据传递 电话号码\账号类型
        Intent intent = new Intent();
		// The result holds the email as typed, or the area code and number joined by '-', e.g.
		// area 86 gives '86-' followed by the number; account_type is 0 in both cases.
		if(mAccountType == 1){
			intent.putExtra("phone_number",mPhoneNumber);
		}else {
			intent.putExtra("phone_number", mAreaCode + "-" + mPhoneNumber);
		}
		intent.putExtra("account_type", 0);
        setResult(8012, intent);
        finish();
    }

    private void bindAccountError(int error) {
		// ACCOUNT_IS_EXIST and ACCOUNT_ALREADY_BIND share the bound-by-others message; any other
		// code shows the generic failure text with ' ErrCode:' and the number appended.
		if(error == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
			KdToast.showToast(R.string.bind_mobile_bind_by_others, R.mipmap.worry);
		}else if(error ==ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()){
			KdToast.showToast(R.string.send_verify_code_failed_invaild, R.mipmap.worry);
		}else if(error == ErrorEnum.ACCOUNT_ALREADY_BIND.intValue()){
			KdToast.showToast(R.string.bind_mobile_bind_by_others, R.mipmap.worry);
		}else {
			KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + error, R.mipmap.worry);
		}
    }

	/**
	 * 发送验证码倒计时
	 */
	private void sendSMSCountDownLatch() {
		isSendVerifyCod = false;
		String buttonTxt = getString(R.string.quick_reply_send) + "(" + countDown + "s)";
		send_verify_code.setText(buttonTxt);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				countDown--;
				if (countDown > 0) {
					String buttonTxt = getString(R.string.quick_reply_send) + "(" + countDown + "s)";
					send_verify_code.setText(buttonTxt);
					handler.postDelayed(this, 1000);
				} else {
					String buttonTxt = getString(R.string.send_verify_code_resend);
					send_verify_code.setText(buttonTxt);
					isSendVerifyCod = true;
					countDown = 60;
				}
			}
		}, 1000);
	}
}
