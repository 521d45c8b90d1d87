/*
 * Two steps drive the screen. Send asks the SMS SDK for a code for the calling code and typed
 * number, and the SDK's event handler reports the outcome as a toast. Confirm passes the calling
 * code, number and typed code to the viewer SDK's bindMobile while a progress dialog shows. The
 * calling code lives only in areaCedeTv, which onCreate sets once and areaCode reads back. The
 * handler stays registered from onCreate to onDestroy so that send results can show.
 */
package com.torrelia.hubiotmodule.camera_device.setting.messageRemind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.BindPhoneBinding
import app.util3.StringUtils
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R

/**
 * Binds a mobile number to the account for SMS notices: the SMS SDK texts a code to the number (in
 * the phone's calling code), and the number with its code is bound. A bound number goes back with
 * RESULT_OK under "phone_number".
 */
class SMSBindMobileActivity : BasicActivity() {
    private lateinit var binding: BindPhoneBinding

    private val smsHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            // Only code-request events are handled; any other SDK event is dropped.
            if (event != SMSSDK.EVENT_GET_VERIFICATION_CODE) return
            // Any result other than RESULT_COMPLETE is reported as a wrong number.
            if (result == SMSSDK.RESULT_COMPLETE) showSuccessToast(R.string.send_verify_code_success)
            else showFaildToast(R.string.send_verify_code_incorrect_phonenumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindPhoneBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        setTitleContent(R.string.to_bind)
        // Shown with a leading plus; areaCode strips it again, so "+44" is sent as "44".
        binding.areaCedeTv.text = "+" + StringUtils.getCountryInfo(this).second
        SMSSDK.registerEventHandler(smsHandler)
        binding.sendVerifyCode.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SMSSDK.unregisterEventHandler(smsHandler)
    }

    private fun phoneNumber(): String = binding.phoneNumberEdit.text.toString().trim()

    /**
     * replace drops every plus sign, and trim removes the spaces left around the digits.
     */
    private fun areaCode(): String = binding.areaCedeTv.text.toString().replace("+", "").trim()

    override fun onClick(v: View) {
        super.onClick(v)
        val phone = phoneNumber()
        when (v.id) {
            R.id.send_verify_code -> {
                // Send checks only the number; the code field may still be empty.
                if (TextUtils.isEmpty(phone)) {
                    showFaildToast(R.string.bind_phone_propmt)
                    return
                }
                SMSSDK.getVerificationCode(areaCode(), phone)
            }
            R.id.confirm_btn -> {
                val code = binding.verifyCodeEdit.text.toString().trim()
                // If either field is empty, Confirm stops here with the same prompt as Send,
                // before any dialog opens.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showFaildToast(R.string.bind_phone_propmt)
                    return
                }
                // Both callbacks dismiss the dialog, so every outcome closes it.
                progressDialogs()
                // The SDK's implementation takes the calling code first, as BindPhoneNumberActivity passes it.
                ZJViewerSdk.getInstance().userInstance.bindMobile(areaCode(), phone, code,
                    VerifyCodePlatEnum.MOBSDK, object : IResultCallback {
                        override fun onSuccess() {
                            dismissDialog()
                            // The caller gets the trimmed number without its calling code.
                            setResult(RESULT_OK, Intent().putExtra("phone_number", phone))
                            finish()
                        }

                        override fun onError(errorCode: Int) {
                            dismissDialog()
                            showFaildToast(R.string.warnning_request_failed)
                        }
                    })
            }
        }
    }
}
