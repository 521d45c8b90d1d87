package app.login

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.login.R

import app.config2.AssetJsonLoader

class LoginManager : View.OnClickListener {

    interface VerifyCallback {
        fun onFailure(ok: Boolean)

        fun onSuccess2()
    }

    interface ClickCallback {
        fun onViewClick(view: View?)
    }

    private var verifyListener: VerifyCallback? = null

    private var clickListener: ClickCallback? = null

    /**
     * Records which platform issued the current SMS code, so that registerByMobile and
     * resetPasswordByMobile can pass it on. It starts as ZJSDK, switches to MOBSDK when
     * sendVerifyCode falls back to SMSSDK, and switches back to ZJSDK on the next successful HmSdk
     * mobile request.
     */
    private var verifyPlatform: VerifyCodePlatEnum = VerifyCodePlatEnum.ZJSDK

    /**
     * Acts as a gate that lets only one code request run at a time. sendVerifyCode clears it
     * before it starts a request. Every callback path sets it back to true, including the SMSSDK
     * event handler in init. While it is false, sendVerifyCode does nothing for either email or
     * mobile.
     */
    var canRequestCode: Boolean = true

    companion object {
        /**
         * The singleton is created lazily under a lock. Its init block registers an SMSSDK event
         * handler, so each LoginManager that gets constructed adds one more handler.
         */
        @JvmStatic
        val instance: LoginManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            newInstance()
        }

        private fun newInstance(): LoginManager = LoginManager()
    }

    /**
     * Pending requests still reset canRequestCode after this call, but their results no longer
     * reach any listener.
     */
    fun clearListeners() {
        clickListener = null
        verifyListener = null
    }

    /**
     * The result does not come back here. It arrives through the EventHandler registered in init,
     * which notifies verifyListener and resets canRequestCode.
     */
    fun requestSmsCode(phone: String?, countryCode: String?) {
        SMSSDK.getVerificationCode(countryCode, phone)
    }

    fun sendVerifyCode(
        isEmail: Boolean,
        address: String?,
        countryCode: String?,
        codeType: VerifyCodeTypeEnum
    ) {
        // Suppose isEmail is true but a request is already in flight. The else-if below also
        // fails, because canRequestCode is false, so the call is silently ignored.
        if (isEmail && canRequestCode) {
            canRequestCode = false
            HmSdk.getInstance().userInstance.getVerifyCodeByEmail(address, codeType, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d("getVerifyCodeByEmail", "errorCode = $errorCode")
                    // Email failures always report onFailure(false). Only the SMSSDK handler
                    // reports true, so the flag tells the listener which path failed.
                    verifyListener?.onFailure(false)
                    if (errorCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                        KdToast.showToast(R.string.client_operation_is_too_frequent_tips)
                    } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                        KdToast.showToast(R.string.login_failed_invalid_account)
                    } else {
                        KdToast.showToast(BaseApplication.getInstance().getString(R.string.send_email_verify_code_failed_tips) + "ErrCode:" + errorCode)
                    }
                    canRequestCode = true
                }

                override fun onSuccess() {
                    verifyListener?.onSuccess2()
                    canRequestCode = true
                }
            })
        } else if (canRequestCode) {
            canRequestCode = false
            // The request asks for VerifyCodePlatEnum.AUTO. verifyPlatform is not updated until a
            // callback says which path actually delivered the code.
            HmSdk.getInstance().userInstance.getVerifyCodeByMobile(
                countryCode, address, codeType,
                VerifyCodePlatEnum.AUTO, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        ZJLog.d("getVerifyCodeByMobile", "errorCode = $errorCode")

                        // SVR_CANNOT_SEND_SMS_ERR does not count as a failure because delivery is
                        // retried through SMSSDK below. Every other error code notifies the
                        // listener first and then picks a toast.
                        if (errorCode != ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                            verifyListener?.onFailure(false)
                        }
                        if (errorCode == ErrorEnum.SMS_SEND_FREQUENCY_LIMIT_ERR.intValue()) {
                            KdToast.showToast(R.string.verification_code_many_times)
                        } else if (errorCode == ErrorEnum.SVR_CANNOT_SEND_SMS_ERR.intValue()) {
                            // Fall back to the SMS SDK; its event handler resets the request flag
                            verifyPlatform = VerifyCodePlatEnum.MOBSDK
                            requestSmsCode(address, countryCode)
                            // Returning here skips the reset at the end of onError. canRequestCode
                            // therefore stays false until the SMSSDK event handler fires.
                            return
                        } else if (errorCode == ErrorEnum.SMS_CODE_FREQUENT.intValue()) {
                            KdToast.showToast(R.string.client_operation_is_too_frequent_tips)
                        } else if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                            KdToast.showToast(R.string.login_failed_invalid_account)
                        } else if (errorCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                            KdToast.showToast(R.string.register_mobile_has_registed)
                        } else {
                            KdToast.showToast(
                                BaseApplication.getInstance()
                                    .getString(R.string.send_verify_code_failed_common) + "ErrCode:" + errorCode
                            )
                        }
                        canRequestCode = true
                    }

                    override fun onSuccess() {
                        verifyPlatform = VerifyCodePlatEnum.ZJSDK
                        verifyListener?.onSuccess2()
                        canRequestCode = true
                    }
                })
        }
    }

    /**
     * Email accounts take the email lookup. All other accounts pass account and areaCode to the
     * mobile lookup, and the callback gets the result directly from HmSdk.
     */
    fun getUserId(
        isEmail: Boolean,
        areaCode: String?,
        account: String?,
        callback: IGetUserIdCallback
    ) {
        if (isEmail) {
            HmSdk.getInstance().userInstance.getUserIdByEmail(areaCode, callback)
        } else {
            HmSdk.getInstance().userInstance.getUserIdByMobile(account, areaCode, callback)
        }
    }

    fun register(
        isEmail: Boolean,
        areaCode: String?,
        email: String?,
        password: String?,
        verifyCode: String,
        callback: IResultCallback
    ) {
        // Reading the asset-based page config decides which email registration call is used. A
        // null model, or a null login or region section, falls through to the plain
        // registerByEmail call.
        val pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(BaseApplication.getInstance())
        if (isEmail) {
            // Google Play builds read the foreign section of the config and other builds read the
            // domestic section. In both cases isEmailVerifySignIn selects registration with the
            // verify code under the EMAILSDK platform.
            if (BaseApplication.isGooglePlayVersion()) {
                if (pageFunctionModel != null && pageFunctionModel.login != null && pageFunctionModel.login.foreign != null && pageFunctionModel.login.foreign.isEmailVerifySignIn) {
                    HmSdk.getInstance().userInstance.registerByEmail(
                        email, password,
                        verifyCode, VerifyCodePlatEnum.EMAILSDK.intValue(), callback
                    )
                    return
                }
            } else {
                if (pageFunctionModel != null && pageFunctionModel.login != null && pageFunctionModel.login.domestic != null && pageFunctionModel.login.domestic.isEmailVerifySignIn) {
                    HmSdk.getInstance().userInstance.registerByEmail(
                        email, password,
                        verifyCode, VerifyCodePlatEnum.EMAILSDK.intValue(), callback
                    )
                    return
                }
            }
            // When verification is not enabled for the build's region, the account is registered
            // with only the email and password, and verifyCode is ignored.
            HmSdk.getInstance().userInstance.registerByEmail(email, password, callback)
        } else {
            // On the mobile path the code is checked against verifyPlatform. For example, after an
            // SMSSDK fallback the call sends MOBSDK, so register or reset only after the code
            // request has finished.
            HmSdk.getInstance().userInstance.registerByMobile(
                areaCode, email, password,
                verifyCode, verifyPlatform, callback
            )
        }
    }

    fun resetPassword(
        isEmail: Boolean,
        areaCode: String?,
        email: String?,
        password: String,
        verifyCode: String,
        callback: IResultCallback
    ) {
        if (isEmail) {
            HmSdk.getInstance().userInstance.resetPasswordByEmail(
                email,
                password,
                verifyCode,
                callback
            )
        } else {
            // As with mobile registration, this depends on verifyPlatform matching the service
            // that sent the code the user typed.
            HmSdk.getInstance().userInstance.resetPasswordByMobile(
                areaCode, email, password,
                verifyCode, verifyPlatform, callback
            )
        }
    }

    fun login(
        isEmail: Boolean,
        account: String?,
        password: String,
        areaCode: String?,
        callback: IResultCallback
    ) {
        if (isEmail) {
            HmSdk.getInstance().userInstance.loginByEmail(account, password, callback)
        } else {
            HmSdk.getInstance().userInstance.loginByMobile(areaCode, account, password, callback)
        }
    }

    /**
     * Each listed social account type maps to a fixed label. Any other value, such as one not in
     * these branches, yields an empty string.
     */
    fun getAccountTypeName(accountType: AccountTypeEnum): String {
        return when (accountType) {
            AccountTypeEnum.WEIBO -> "微博"

            AccountTypeEnum.WEIXIN -> "微信"

            AccountTypeEnum.QQ -> "QQ"

            AccountTypeEnum.GOOGLE -> "Google"

            AccountTypeEnum.TWITER -> "Twiter"

            else -> ""
        }
    }

    fun setVerifyListener(listener: VerifyCallback) {
        verifyListener = listener
    }

    fun setClickListener(listener: ClickCallback) {
        clickListener = listener
    }

    /**
     * The visible third-party login row depends on the build flavour. Google Play builds use the
     * config's foreign flags, and other builds use the domestic flags through
     * bindOtherLoginButtons. In both cases viewLine is the separator that is hidden when no option
     * applies.
     */
    fun setupLoginButtons(activity: Activity?, parentView: FrameLayout, viewLine: View) {
        val pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(activity)
        if (BaseApplication.isGooglePlayVersion()) {
            // A missing model or login.foreign section is treated like having no foreign login
            // option enabled.
            if (pageFunctionModel?.login?.foreign == null || (!pageFunctionModel.login.foreign.isGoogle && !pageFunctionModel.login.foreign.isTwitter && !pageFunctionModel.login.foreign.isQuick && !pageFunctionModel.login.foreign.isFacebook)) {
                // The divider is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout. In this case parentView's existing children are left untouched.
                viewLine.visibility = View.INVISIBLE
            } else {
                val viewRoot = LayoutInflater.from(
                    activity
                ).inflate(R.layout.other_login_layout, null)
                val google = viewRoot.findViewById<View>(R.id.google_login)
                val twitter = viewRoot.findViewById<View>(R.id.twitter_login)
                val quick_login = viewRoot.findViewById<View>(R.id.quick_login_ll)
                val fb_login = viewRoot.findViewById<View>(R.id.fb_login)
                // Only the options enabled in the config are switched to VISIBLE here. Any button
                // that is not enabled keeps whatever visibility the inflated layout gives it.
                if (pageFunctionModel.login.foreign.isQuick) {
                    quick_login.visibility = View.VISIBLE
                }
                if (pageFunctionModel.login.foreign.isFacebook) {
                    fb_login.visibility = View.VISIBLE
                }
                if (pageFunctionModel.login.foreign.isGoogle) {
                    google.visibility = View.VISIBLE
                }
                if (pageFunctionModel.login.foreign.isTwitter) {
                    twitter.visibility = View.VISIBLE
                }
                // All four foreign buttons route their clicks through onClick to clickListener,
                // whether or not they are shown.
                quick_login.setOnClickListener(this)
                fb_login.setOnClickListener(this)
                google.setOnClickListener(this)
                twitter.setOnClickListener(this)
                val weibo = viewRoot.findViewById<View>(R.id.sina_login)
                val qq = viewRoot.findViewById<View>(R.id.qq_login)
                val wechat = viewRoot.findViewById<View>(R.id.wechat_login)
                // The domestic buttons in this shared layout are always hidden on Google Play
                // builds.
                weibo.visibility = View.GONE
                qq.visibility = View.GONE
                wechat.visibility = View.GONE
                // Clearing the container first means repeated calls replace the row instead of
                // stacking copies of it.
                parentView.removeAllViews()
                parentView.addView(viewRoot)
            }
        } else {
            // On non-Play builds a null activity skips the whole setup, so the divider and the
            // container keep their current state.
            if (activity == null) {
                return
            }
            bindOtherLoginButtons(pageFunctionModel!!, activity, viewLine, parentView)
        }
    }

    fun bindOtherLoginButtons(
        pageFunctionModel: PageFunctionModel,
        activity: Activity,
        other_Layout: View,
        other_login: FrameLayout
    ) {
        // All three domestic flags off means the divider is hidden and the container is not
        // replaced.
        if (!pageFunctionModel.login.domestic.isQQ && !pageFunctionModel.login.domestic.isWechat && !pageFunctionModel.login.domestic.isSina) {
            other_Layout.visibility = View.INVISIBLE
        } else {
            var weibo: View
            val qq: View
            val wechat: View
            var viewRoot: View?
            if (pageFunctionModel.login.domestic.isSina && pageFunctionModel.login.domestic.isQQ && pageFunctionModel.login.domestic.isWechat) {
                viewRoot = LayoutInflater.from(activity).inflate(
                    R.layout.cn_other_login_layout,
                    null
                )
                weibo = viewRoot.findViewById(R.id.sina_login)
                qq = viewRoot.findViewById(R.id.qq_login)
                wechat = viewRoot.findViewById(R.id.wechat_login)
                weibo.setOnClickListener(this)
                qq.setOnClickListener(this)
                wechat.setOnClickListener(this)
            } else {
                viewRoot = LayoutInflater.from(activity).inflate(R.layout.other_login_layout, null)
                weibo = viewRoot.findViewById(R.id.sina_login)
                weibo.setOnClickListener(this)
                qq = viewRoot.findViewById(R.id.qq_login)
                qq.setOnClickListener(this)
                wechat = viewRoot.findViewById(R.id.wechat_login)
                wechat.setOnClickListener(this)
                // Disabled buttons are set to GONE so the remaining ones close up. For example, QQ
                // alone leaves a single visible button.
                weibo.setVisibility(if (pageFunctionModel.login.domestic.isSina) View.VISIBLE else View.GONE)
                qq.setVisibility(if (pageFunctionModel.login.domestic.isQQ) View.VISIBLE else View.GONE)
                wechat.setVisibility(if (pageFunctionModel.login.domestic.isWechat) View.VISIBLE else View.GONE)
            }
            if (!pageFunctionModel.login.domestic.isSina && !pageFunctionModel.login.domestic.isQQ && !pageFunctionModel.login.domestic.isWechat) {
                other_Layout.visibility = View.INVISIBLE
            } else {
                other_Layout.visibility = View.VISIBLE
            }
            // The current contents are replaced with the chosen row. This also makes repeated
            // calls idempotent.
            other_login.removeAllViews()
            other_login.addView(viewRoot)
        }
    }

    /**
     * Every button wired above shares this one handler. The listener tells the buttons apart by
     * the View it receives, for example its id.
     */
    override fun onClick(v: View?) {
        clickListener?.onViewClick(v)
    }

    init {
        SMSSDK.registerEventHandler(object : EventHandler() {
            override fun afterEvent(event: Int, result: Int, data: Any?) {
                "event = $event   result = $result    data = $data"
                // A result of -1 notifies success only when the event is 2, and any other event
                // with that result just reopens the request gate. Any other result casts data to
                // Throwable, prints it, and reports onFailure(true).
                if (result == -1) {
                    if (event == 2) {
                        verifyListener?.onSuccess2()
                    }
                    canRequestCode = true
                } else {
                    canRequestCode = true
                    ((data) as Throwable).printStackTrace()
                    verifyListener?.onFailure(true)
                }
            }
        })
    }
}
