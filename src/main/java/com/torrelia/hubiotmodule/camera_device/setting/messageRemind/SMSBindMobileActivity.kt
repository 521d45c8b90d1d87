package com.torrelia.hubiotmodule.camera_device.setting.messageRemind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.BindPhoneBinding
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R

/**
 * Binds a mobile number to the account for SMS notices: a code is sent to the number, and the
 * number with its code is bound. A bound number goes back with RESULT_OK under "phone_number".
 */
class SMSBindMobileActivity : BasicActivity() {
    private lateinit var binding: BindPhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindPhoneBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.to_bind)
        binding.sendVerifyCode.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    private fun phoneNumber(): String = binding.phoneNumberEdit.text.toString().trim()

    private fun areaCode(): String = binding.areaCedeTv.text.toString().replace("+", "").trim()

    override fun onClick(v: View) {
        super.onClick(v)
        val phone = phoneNumber()
        when (v.id) {
            R.id.send_verify_code -> {
                if (TextUtils.isEmpty(phone)) {
                    showFaildToast(R.string.bind_phone_propmt)
                    return
                }
                ZJViewerSdk.getInstance().userInstance.getVerifyCodeByMobile(phone, areaCode(),
                    VerifyCodeTypeEnum.BIND, VerifyCodePlatEnum.ZJSDK, object : IResultCallback {
                        override fun onSuccess() {}

                        override fun onError(errorCode: Int) {
                            showFaildToast(R.string.warnning_request_failed)
                        }
                    })
            }
            R.id.confirm_btn -> {
                val code = binding.verifyCodeEdit.text.toString().trim()
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showFaildToast(R.string.bind_phone_propmt)
                    return
                }
                progressDialogs()
                ZJViewerSdk.getInstance().userInstance.bindMobile(phone, code, areaCode(),
                    VerifyCodePlatEnum.ZJSDK, object : IResultCallback {
                        override fun onSuccess() {
                            dismissDialog()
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
