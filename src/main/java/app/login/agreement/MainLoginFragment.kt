/*
 * Drives the account login screen. The user types a phone number or email, may pick a dialling
 * zone, and must tick the agreement box. The login button then asks the SDK which account types
 * the country supports, looks the account up, and swaps in a login or register child fragment.
 * Third-party buttons go through AppStateManager, a web page or a router screen, and their results
 * meet in loginCallback, which maps the platform name to an AccountTypeEnum and passes the SDK
 * answer to ThirdPartyLoginCallback. registerAccountTypeList, isEmailAccount and isChecked are
 * shared by input handling, validation and the popups. Hidden ten-tap gestures on the logo and
 * title export logs or switch environments.
 */
package app.login.agreement

import android.animation.Animator
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.ILoginCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.login.NewBindPhoneNumberActivity
import com.torrelia.care.viewer.prologin.bean.LoginBindInfo
import com.torrelia.care.viewer.prologin.bean.LoginUserInfo
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.login.UserAgreenmentActivity
import app.common.DevConfig
import callback.DialogCallback
import java.io.File
import app.login.LoginManager
import kotlin.system.exitProcess
import app.util3.FileUtil2
import app.util3.LogExporter
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.url.UrlHelper
import com.hm.base.utils.JsonSerializer
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.common.ToastUtil
import app.register.AccountRegisterFragment
import app.model.defaults.SdkLogger
import app.register.DialogActionCallback
import app.util.DeviceUtils
import app.config2.AssetJsonLoader
import app.device3.AppCacheDir
import app.util3.EmojiInputFilter
import app.util3.StringUtils
import app.util3.TextStyleUtil
import alarm.ExtraKeys
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.JsonObject
import com.hm.HmSdk
import com.hm.hrouter.launcher.ARouter
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.manager.KeyboardObserver
import com.torrelia.framwork.view.SimpleTextWatcher
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.tools.CareCountryPickerActivity
import com.sqcom.shangqing.R
import java.util.Locale
import app.login2.AppStateManager

class MainLoginFragment : LoginBaseFragment(), LoginManager.ClickCallback {

    private val TAG = "MainLoginFragment"

    /**
     * Pending account-type query. It is non-null while a request is in flight, so loadAccountTypes
     * ignores repeat taps, and cancelRegisterTask clears it again.
     */
    var registerTypeTask: ITask? = null
    /**
     * Set only from the country picker result (code 8018). requestVerifyCode falls back to
     * countryName when no zone was picked.
     */
    private var zoneName: String? = null
    private var zoneCode: String? = null
    var areaCodeView: TextView? = null
    lateinit var accountView: EditText
    private var countryName: String? =
        null//地区名字
    /**
     * Country code sent with the account-type query. It starts from the device locale in
     * initAreaCode and is replaced when the user picks a zone.
     */
    var countryCode: String = ""
    lateinit var loginBut: Button
    /**
     * Mirrors the agreement checkbox. The login button and every third-party button refuse to
     * start while it is false.
     */
    private var isChecked = false
    private var otherLoginHandler: AppStateManager? = null
    var loginFragment: DialogActionCallback? = null
    private var registerFragment: AccountRegisterFragment? = null
    /**
     * Recomputed on every keystroke in initAccountInput. It picks email or phone lookup and
     * decides which register check applies.
     */
    private var isEmailAccount: Boolean = false
    /**
     * Inflated once and then reused, so input text and listeners survive when the fragment's view
     * is requested again.
     */
    private var mView: View? = null
    private lateinit var userAgreenmentBox: CheckBox
    private lateinit var userAgreenment: TextView
    private lateinit var testEnvTag: TextView
    /**
     * The logo and title tap guards share lastClickTime and clickNum, so taps on either one count
     * toward the same ten. clickIntervalTime is the longest allowed gap between taps, in
     * milliseconds.
     */
    private var lastClickTime: Long = 0
    private var clickNum = 0
    private var clickIntervalTime = 5000
    private val clickNumTen = 10
    /**
     * True from sendLog until its 2-second timer fires. It blocks a second export and stops the
     * keyboard-hide listener from restoring the logo or prompting.
     */
    private var isSendingLog = false
    var inputMethodManager: InputMethodManager? = null
    private var mPopupWindow: PopupWindow? = null
    var loginActivity: MainLoginActivity? = null
    private lateinit var lineLayout: View
    private var scrollView: View? = null
    private var logoLayout: View? = null

    private lateinit var mainLoginLayout: View
    var isClickLogin = false
    private var isPhoneSignUp = true
    private var isEmailSignUp = true
    private var keyBoardheight = 0
    private var bottomHeight = 0
    /**
     * Computed when the keyboard shows and reused as the start value of the hide animation, so
     * both animations move by the same distance.
     */
    private var translationOffset = 0f//整个布局偏移的距离
    lateinit var pageFunctionModel: PageFunctionModel

    // 支持注册的账号类型列表
    private val registerAccountTypeList = mutableListOf<AccountTypeEnum>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainLoginActivity host is kept. Under any other host, loginActivity stays null
        // and every loading-dialog call is skipped.
        if (context is MainLoginActivity) {
            loginActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and setup run only the first time; later calls return the cached view
        // untouched.
        if (null == mView) {
            mView = inflater.inflate(R.layout.main_login_fragment, container, false)
            bindScrollAndLogo()
            // Touching blank space closes the agreement popup. Returning false lets the touch
            // carry on to the view.
            mView!!.setOnTouchListener { _, _ ->
                mPopupWindow?.dismiss()
                false
            }
            inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(requireContext())
            isPhoneSignUp = pageFunctionModel.login.foreign.isPhoneSignUp
            isEmailSignUp = pageFunctionModel.login.foreign.isEmailSignUp

            if (isPhoneSignUp) {
                registerAccountTypeList.add(AccountTypeEnum.PHONE)
            }
            if (isEmailSignUp) {
                registerAccountTypeList.add(AccountTypeEnum.EMAIL)
            }
            // initViews must run first: initAreaCode uses the lateinit checkbox and account field
            // that initViews assigns, and initAccountInput uses the login button.
            initViews()
            initAreaCode()
        }
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying this fragment also finishes the host activity if it is not already finishing,
        // and cancels any pending account-type query.
        if (null != activity && !requireActivity().isFinishing) {
            requireActivity().finish()
        }
        cancelRegisterTask()
    }

    override fun onResume() {
        super.onResume()
        // If the account field still owns the keyboard when the screen returns, the lifted layout
        // is reset.
        if (inputMethodManager?.isActive(accountView) == true) {
            clearKeyboardOffset(keyBoardheight)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ZJLog.i(TAG, "onActivityResult:requestCode=$requestCode,//resultCode:$resultCode")
        // -1 is Activity.RESULT_OK. For request 100016 the returned uid is only logged.
        if (requestCode == 100016 && resultCode == -1) {
            val uid = data?.getStringExtra("uid")
            ZJLog.i(TAG, "loginSuccess:uid=$uid")
        }
    }

    /**
     * 初始化国家区号代码
     */
    private fun initAreaCode() {
        otherLoginHandler = AppStateManager.getInstance()
        // Besides tracking the state, any change of the checkbox closes the agreement popup.
        userAgreenmentBox.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
            mPopupWindow?.dismiss()
        }
        EmojiInputFilter.applyFilterWithLimit(accountView, 50)
        areaCodeView = mView!!.findViewById(R.id.area_code)
        // The pair holds the country code and the dialling code for the device. Dialling code 86
        // is shown as "+86>", the format that requestVerifyCode and the login button parse back.
        val pair = StringUtils.getLocalCountryCodes(requireContext())
        countryCode = pair.first
        val phoneCode = pair.second
        areaCodeView?.text = "+$phoneCode>"
        initAccountInput()
        Log.e("BaseActivity.TAG", "mZoneCode = $zoneCode "+"phoneCode:$phoneCode")
        // countryName is set only when the dialling code is a key of the map; otherwise it stays
        // null, and so can the areaName sent later.
        var countryJson = StringUtils.getPhoneCodeCountryMap()
        if (null != countryJson && countryJson!!.size > 0) {
            if (countryJson!!.containsKey(phoneCode)) {
                countryName = countryJson!![phoneCode]
            }
        }
        // The picker answers through activityLauncher with result code 8018.
        areaCodeView?.setOnClickListener {
            activityLauncher.launch(Intent(requireContext(), CareCountryPickerActivity::class.java))
        }
    }


    private fun initViews() {
        loginBut = mView!!.findViewById(R.id.login_but)
        mainLoginLayout = mView!!.findViewById(com.torrelia.login.R.id.main_login_layout)
        // Ten quick taps on the logo export logs, unless an export is already running.
        mView!!.findViewById<View>(R.id.login_icon).apply {
            setOnClickListener {
                runWithClickGuard {
                    if (!isSendingLog) {
                        sendLog()
                    }
                }
            }
        }
        // Ten quick taps on the title offer to switch between test and release environments.
        mView!!.findViewById<View>(R.id.login_title_text).setOnClickListener {
            runWithClickGuard {
                checkEnvJson()
            }
        }
        accountView = mView!!.findViewById(R.id.login_account_et)
        TextStyleUtil.setEditHintSize(
            accountView,
            BaseApplication.getInstance().getString(com.torrelia.login.R.string.please_input_account),
            17
        )
        userAgreenmentBox = mView!!.findViewById(R.id.checkbox_user_agreenment)
        ZJUtil.setTouchDelegate(userAgreenmentBox, 10)
        userAgreenment = mView!!.findViewById(R.id.user_agreenment)
        lineLayout = mView!!.findViewById(R.id.line_layout)
        testEnvTag = mView!!.findViewById(R.id.test_env_tag)
        val testEnvTip = mView!!.findViewById<TextView>(R.id.test_env_tip)
        // The test-environment tip is visible only while the app and SDK dev config is enabled.
        val appSdkState = DevConfig.getInstance(BaseApplication.getInstance()).isAppAndSdkDevEnabled()
        if (appSdkState) {
            testEnvTip.visibility = View.VISIBLE
        } else {
            testEnvTip.visibility = View.GONE
        }
        initAgreementText(userAgreenment)
        // LoginManager builds the third-party buttons and reports their taps back to onViewClick
        // through this fragment.
        LoginManager.instance.setupLoginButtons(requireActivity(), mView!!.findViewById<FrameLayout>(R.id.login_layout), lineLayout)
        LoginManager.instance.setClickListener(this)
        //兼容不同项目舒适化
        if (resources.getBoolean(com.hm.base.R.bool.login_use_bgColor)) {
            loginBut.setBackgroundResource(com.yalantis.ucrop.R.drawable.but_selector)
            userAgreenmentBox.setButtonDrawable(com.yalantis.ucrop.R.drawable.checkbox_selector)
        } else {
            loginBut.setBackgroundResource(com.yalantis.ucrop.R.drawable.but_selector)
            userAgreenmentBox.setButtonDrawable(com.yalantis.ucrop.R.drawable.checkbox_selector)
        }
    }

    /**
     * Counts taps that each follow the previous one within clickIntervalTime and runs the action
     * on the tenth. The first tap only records the time, since lastClickTime is still 0. A gap
     * over 5000 ms sets clickNum to 1 and clears the time without counting that tap, so the next
     * tap continues from 2. Ten taps 300 ms apart run the action on the tenth and reset the count
     * to 0.
     */
    fun runWithClickGuard(runnable: Runnable) {
        val now = SystemClock.uptimeMillis()
        if (now - lastClickTime > clickIntervalTime && lastClickTime != 0L) {
            clickNum = 1
            lastClickTime = 0L
            return
        }
        lastClickTime = now
        clickNum++
        if (clickNum == clickNumTen) {
            clickNum = 0
            lastClickTime = 0L
            runnable.run()
        }
    }

    /**
     * Asks first only on Huawei or Honor devices running HarmonyOS above API 29 whose stored flag
     * is still false. Everywhere else the action runs at once. Either dialog button also runs it,
     * through InitCompleteCallback.
     */
    private fun checkAllPackagePermission(onRequestPermission: Runnable) {
        val deviceInstance = DeviceUtils.getInstance()
        val hasRequestPermission = PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(
            "init_request_all_application", false
        )
        if (deviceInstance.isHuaweiOrHonor && deviceInstance.isHarmonyOs && Build.VERSION.SDK_INT > 29 && !hasRequestPermission) {
            val dialogManager = DialogManager.getInstance()
            dialogManager.showUtilDialog(requireActivity(), InitCompleteCallback(onRequestPermission, dialogManager))
            dialogManager.setTitleText(com.hm.adbase.R.string.alert_title)
            dialogManager.setContentText(com.hm.base.R.string.text_read_installed_applications)
            dialogManager.setLeftButtonText(BaseApplication.getInstance().getString(com.hm.adbase.R.string.cancel_btn))
            dialogManager.setLeftButtonTextColor(com.hm.base.R.color.color_999999)
            dialogManager.setRightButtonText(BaseApplication.getInstance().getString(com.hm.base.R.string.btn_allow))
            dialogManager.setRightButtonTextColor(com.hm.base.R.color.color_30A4FF)
        } else {
            onRequestPermission.run()
        }
    }

    private fun checkEnvDialog(appSdkState: Boolean, content: String) {
        // content is the JSON from checkEnvJson; it is stored only if the user confirms in
        // LogoutAndExitCallback. The question depends on whether dev config is on now. Nothing is
        // shown once the fragment has no activity.
        val activity = activity
        if (activity != null) {
            val dialogManager = DialogManager.getInstance()
            dialogManager.showUtilDialog(activity, LogoutAndExitCallback(dialogManager, content))
            dialogManager.setTitle("\u63d0\u793a")
            dialogManager.setContentText(if (appSdkState) "是否切换到正式环境?" else "是否切换到测试环境?")
            dialogManager.setLeftButtonText("\u53d6\u6d88")
            dialogManager.setRightButtonText("\u786e\u5b9a")
            dialogManager.setRightButtonTextColor(com.hm.adbase.R.color.theme_color)
        }
    }

    /**
     * 加载当前国家支持注册的账号类型
     */
    fun loadAccountTypes(account: String) {
        // Returns early while a query is pending. cancelRegisterTask clears the task after each
        // answer, so the next tap can query again.
        if (null != registerTypeTask) {
            return
        }
        // The loading dialog opened here is closed by the callbacks in requestVerifyCode.
        loginActivity?.createLoadingDialog()
        registerTypeTask = ZJViewerSdk.getInstance().userInstance.getSupportRegisterAccountTypeList(
            countryCode,
            object : IGetAccountTypeListCallback {
                override fun getAccountTypeList(errorCode: Int, typeList: ArrayList<AccountTypeEnum>) {
                    ZJLog.i(
                        "getAccountTypeList",
                        "getAccountTypeList = $typeList size =" + typeList.size+" //json:"+ JsonSerializer.toJson(typeList)+"//countryCode:"+countryCode
                    )
                    // An empty server list leaves both the cached prefs and
                    // registerAccountTypeList unchanged.
                    if (typeList.isNotEmpty()) {
                        try {
                            // The raw server list is cached before local filtering. Any failure
                            // while storing it is ignored.
                            PrefsHelper.getInstance(context).putString(ExtraKeys.ACCOUNT_TYPE_LIST, JsonSerializer.toJson(typeList))
                        } catch (e: Exception) {

                        }

                        // Drops the types the page config disables. A server list [PHONE, EMAIL]
                        // with email sign-up off becomes [PHONE]. If filtering leaves nothing, the
                        // previous list is kept.
                        val iterator = typeList.iterator()
                        while (iterator.hasNext()) {
                            val accountType = iterator.next()
                            if ((accountType == AccountTypeEnum.PHONE && !isPhoneSignUp) ||
                                (accountType == AccountTypeEnum.EMAIL && !isEmailSignUp)
                            ) {
                                iterator.remove()
                            }
                        }
                        if (typeList.isNotEmpty()) {
                            registerAccountTypeList.clear()
                            registerAccountTypeList.addAll(typeList)
                        }
                    }
                    // Whether the query succeeds or fails, the lookup goes on with whatever list
                    // is current, and the task is cleared afterwards.
                    requestVerifyCode(account)
                    cancelRegisterTask()
                }

                override fun onError(errorCode: Int) {
                    ZJLog.i("getAccountTypeList", "onError = $errorCode")
                    requestVerifyCode(account)
                    cancelRegisterTask()
                }
            }
        )
    }

    /**
     * Shared entry for third-party results. It saves the nickname, turns the platform name into an
     * AccountTypeEnum and signs in through HmSdk. Names not listed, including an empty string,
     * give UNKNOWN.
     */
    var loginCallback: AppStateManager.LoginCallback = object : AppStateManager.LoginCallback {
        override fun onLoginSuccess(
            platform: String, thirdUid: String,
            thirdToken: String, nickName: String, photo_url: String
        ) {
            PrefsHelper.getInstance(context).putString(ExtraKeys.NICK_NAME, nickName)
            var accountType = AccountTypeEnum.UNKNOWN
            when (platform) {
                "QQ" -> {
                    accountType = AccountTypeEnum.QQ
                }
                "Wechat" -> {
                    accountType = AccountTypeEnum.WEIXIN
                }
                "SinaWeibo" -> {
                    accountType = AccountTypeEnum.WEIBO
                }
                "Facebook" -> {
                    accountType = AccountTypeEnum.FB
                }
                "Twitter" -> {
                    accountType = AccountTypeEnum.TWITER
                }
                "Google" -> {
                    accountType = AccountTypeEnum.GOOGLE
                }
                "Quick" -> {
                    accountType = AccountTypeEnum.PHONE_ID
                }
            }
            ZJLog.writeLogToFile(TAG, "accountType:$accountType,thirdUid:$thirdUid")
            HmSdk.getInstance().userInstance.loginByThirdParty(
                accountType,
                thirdUid,
                thirdToken,
                ThirdPartyLoginCallback(this@MainLoginFragment, nickName, thirdUid, photo_url, accountType)
            )
        }

        // A cancelled third-party login closes both the loading dialog and the dialog managed by
        // the base class.
        override fun onCancel() {
            if (null != loginActivity) {
                loginActivity?.dismissLoadingDialog()
            }
            dismissDialog()
        }
    }

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. Code 9100 carries a web social login, 8018 a picked zone, and any other code only
     * closes the loading dialog.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        ZJLog.writeLogToFile(TAG, "resultCode:${result.resultCode}")
        if (result.resultCode == 9100) {
            val intent = result.data
            if (intent != null) {
                val thirdType = intent.getStringExtra("account_type")
                val uid = intent.getStringExtra("login_uid")
                val token = intent.getStringExtra("login_token")
                val nickname = intent.getStringExtra("nick_name")
                val photoUrl = intent.getStringExtra("photo_url")
                var thirdName = ""
                // Only "facebook" and "twitter" are mapped. Any other type passes an empty name,
                // which loginCallback turns into UNKNOWN.
                if (thirdType == "facebook") {
                    thirdName = "Facebook"
                } else if (thirdType == "twitter") {
                    thirdName = "Twitter"
                }
                loginCallback.onLoginSuccess(thirdName, uid, token, nickname, photoUrl)
            } else {
                loginActivity?.dismissLoadingDialog()
            }
        } else if (result.resultCode == 8018) {
            // A picked zone code such as "44" becomes the label "+44>", and countryCode is looked
            // up from it, so the next account-type query uses that country.
            zoneCode = result.data?.getStringExtra("zone_code")
            areaCodeView?.text = "+${zoneCode?.trim()}>"
            zoneName = result.data?.getStringExtra("zone_name")
            countryCode = StringUtils.getCountryCodeByZone(context, zoneCode)
        } else if (result.resultCode == 8012) {
            loginActivity?.dismissLoadingDialog()
        } else {
            loginActivity?.dismissLoadingDialog()
        }
    }

    fun loginWithThirdParty(intent: Any?) {
        // A null sign-in result counts as failure and only closes the loading dialog.
        if (intent != null) {
            otherLoginHandler?.loginWithGoogleAccount(intent, loginCallback)
        } else {
            loginActivity?.dismissLoadingDialog()
        }
    }

    fun fbLoginResult(thirdUid: String, thirdToken: String, nickName: String, photoUrl: String) {
        // An empty Facebook uid counts as failure and only closes the loading dialog.
        if (!TextUtils.isEmpty(thirdUid)) {
            loginCallback.onLoginSuccess("Facebook", thirdUid, thirdToken, nickName, photoUrl)
        } else {
            loginActivity?.dismissLoadingDialog()
        }
    }

    /**
     * The keyboard counts as open when the visible frame ends above two thirds of the decor
     * height. Decor 2400 px with visible bottom 1500 gives 1500 < 1600, so the result is true.
     * Without an activity both values are 0 and the result is false.
     */
    private fun isKeyboardShowing(): Boolean {
        val activityHeight = activity?.window?.decorView?.height ?: 0
        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom
        return (activityHeight * 2 / 3 > visibleHeight)
    }
    /**
     * 查询账号是否存在，进入登录或注册页面
     */
    fun requestVerifyCode(account: String) {
        // Turns the label "+86>" back into "86". Text without "+" is passed on as it is.
        var newAreaCode = areaCodeView?.text?.toString()?.trim()
        if (newAreaCode != null && newAreaCode.contains("+")) {
            newAreaCode = newAreaCode.replace("+", "").replace(">", "")
        }
        // Without a picked zone, the locale's country name is sent as areaName.
        if (null == zoneName) {
            zoneName = countryName
        }
        // This one account always uses dialling code 86, whatever zone is shown.
        if ("18612345678" == account) {
            newAreaCode = "86"
        }
        // An existing account opens the login child fragment, ACCOUNT_NOT_EXIST opens
        // registration, and any other error shows a network toast.
        LoginManager.instance.getUserId(
            isEmailAccount,
            account,
            newAreaCode,
            object : IGetUserIdCallback {
                override fun onError(errorCode: Int) {
                    // Ignored once the host activity is gone or finishing. Because apply is
                    // inline, the returns below leave onError itself.
                    activity?.apply {
                        if (!isFinishing) {
                            if (null != loginActivity) {
                                loginActivity?.dismissLoadingDialog()
                            }
                            // 账号不存在时进入注册
                            if (errorCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                                // Registration is refused with a toast when the typed kind, phone
                                // or email, is missing from registerAccountTypeList.
                                if (!isPhoneRegisterSupported() && !isEmailAccount) {
                                    KdToast.showToast(com.hm.base.R.string.please_use_email_register, com.hm.adbase.R.mipmap.worry)
                                    return
                                }
                                if (!isEmailRegisterSupported() && isEmailAccount) {
                                    KdToast.showToast(com.hm.base.R.string.please_use_phone_register, com.hm.adbase.R.mipmap.worry)
                                    return
                                }
                                // Both child fragments get the same bundle keys (isEmailAccount,
                                // account, areaCode, areaName) plus any intentData this screen
                                // holds. The fragment is kept in a field so onLoginOrRegisterClick
                                // can reach it.
                                registerFragment = AccountRegisterFragment()
                                registerFragment?.userVisibleHint = true
                                val accountBundle = Bundle()
                                accountBundle.putBoolean("isEmailAccount", isEmailAccount)
                                accountBundle.putString("account", account)
                                accountBundle.putString("areaCode", newAreaCode)
                                accountBundle.putString("areaName", zoneName)
                                if (null != intentData) {
                                    registerFragment?.setIntentData(intentData)
                                }
                                registerFragment?.setArguments(accountBundle)
                                replaceFragmentNamed(
                                    com.yalantis.ucrop.R.id.content_view,
                                    registerFragment!!, "AccountRegisterFragment"
                                )
                            } else {
                                ToastUtil.showToast(
                                    com.hm.base.R.string.network_anomalies
                                )
                            }
                        }
                    }
                }

                override fun onSuccess(userId: String?) {
                    if (null != loginActivity) {
                        loginActivity?.dismissLoadingDialog()
                    }
                    // Reaching here means the account exists, so the login step opens under the
                    // tag "LoginFragment".
                    loginFragment = DialogActionCallback()
                    loginFragment?.userVisibleHint = true
                    val accountBundle = Bundle()
                    accountBundle.putBoolean("isEmailAccount", isEmailAccount)
                    accountBundle.putString("account", account)
                    accountBundle.putString("areaCode", newAreaCode)
                    accountBundle.putString("areaName", zoneName)
                    if (null != intentData) {
                        loginFragment?.setIntentData(intentData)
                    }
                    loginFragment!!.arguments = accountBundle
                    replaceFragmentNamed(
                        com.yalantis.ucrop.R.id.content_view,
                        loginFragment!!,
                        "LoginFragment"
                    )
                }
            }
        )
    }

    fun onLoginOrRegisterClick() {
        // While this screen is visible, the click starts the launcher. Otherwise it is forwarded
        // to whichever child fragments have been created.
        if (isCurrentVisible) {
            startLauncher()
        } else {
            if (null != loginFragment) {
                loginFragment!!.onParentClick()
            }
            if (null != registerFragment) {
                registerFragment!!.dismissPopup()
            }
        }
    }

    /**
     * Zips the config folder on the calling thread, then zips and sends the logs on
     * BackgroundLoginThread. The loading dialog and isSendingLog are cleared after a fixed 2
     * seconds, not when the thread ends. An exception while preparing clears both at once and is
     * logged.
     */
    fun sendLog() {
        isSendingLog = true
        if (null != loginActivity) {
            loginActivity!!.createLoadingDialog()
        }
        try {
            val path: String = AppCacheDir.getRootPath(BaseApplication.getInstance()) + "/log"
            val mConfigExport = LogExporter.getInstance("$path/config/")
            mConfigExport.zipConfig("", "$path/log")
            mConfigExport.release()
            val mLogExporter = LogExporter.getInstance(path)
            val mCallbackThread = BackgroundLoginThread(mLogExporter)
            mCallbackThread.start()
            handler.postDelayed({
                isSendingLog = false
                if (null != loginActivity) {
                    loginActivity!!.dismissLoadingDialog()
                }
            }, 2000)
        } catch (e: Exception) {
            isSendingLog = false
            if (null != loginActivity) {
                loginActivity!!.dismissLoadingDialog()
            }
            e.printStackTrace()
            ZJLog.e(TAG, e.toString())
        }
    }

    fun initAgreementText(userAgreenment: TextView) {
        // LinkMovementMethod is what lets the ClickableSpans in the text receive taps. The
        // highlight color tints a link while it is pressed.
        userAgreenment.setMovementMethod(LinkMovementMethod.getInstance())
        val infoText = getString(com.hm.base.R.string.login_protocol)
        userAgreenment.setText(addClickablePart(infoText), TextView.BufferType.SPANNABLE)
        userAgreenment.setMovementMethod(LinkMovementMethod.getInstance())
        userAgreenment.setHighlightColor(
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                com.hm.base.R.color.cloud_overlay
            )
        )
    }

    private fun initAccountInput() {
        // Runs once at setup against the page-config list. Google Play builds and email-only
        // configs hide the dialling code, and phone-only configs show it.
        if (BaseApplication.isGooglePlayVersion() || (isEmailRegisterSupported() && !isPhoneRegisterSupported())
        ) {
            areaCodeView?.visibility = View.GONE
            accountView.hint = getString(com.torrelia.login.R.string.please_input_account)
        } else if ((isPhoneRegisterSupported() && !isEmailRegisterSupported())) {
            areaCodeView?.visibility = View.VISIBLE
            accountView.hint = getString(com.torrelia.login.R.string.please_input_account)
        }
        EmojiInputFilter.applyFilterWithLimit(accountView, 100)
        accountView.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                EmojiInputFilter.applyFilterWithLimit(accountView, 100)
                val content: String = s.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(content) && (StringUtils.isNumeric(content) && !content.contains("@")) || !isEmailSignUp) {
                    if (isPhoneSignUp) {
                        isEmailAccount = false
                        areaCodeView?.visibility = View.VISIBLE
                    } else {
                        isEmailAccount = true
                        areaCodeView?.visibility = View.GONE
                    }
                } else {
                    isEmailAccount = true
                    areaCodeView?.visibility = View.GONE
                }
            }
        })
        loginBut.setOnClickListener {
            inputMethodManager?.hideSoftInputFromWindow(accountView.windowToken, 0)
            val account: String = accountView.getText().toString().trim { it <= ' ' }
            // The format is rejected when the text is neither all digits nor contains '@', when
            // only email sign-up is on and the text is digits, or when only phone sign-up is on
            // and the text is not digits.
            if (!StringUtils.isNumeric(account) && !account.contains("@") ||
                isEmailSignUp && !isPhoneSignUp && StringUtils.isNumeric(account) ||
                !isEmailSignUp && isPhoneSignUp && !StringUtils.isNumeric(account)
            ) {
                KdToast.showToast(com.hm.base.R.string.incorrect_format)
                return@setOnClickListener
            }
            // An empty field gets focus and the keyboard instead of a lookup.
            if (TextUtils.isEmpty(account)) {
                accountView.setFocusableInTouchMode(true)
                accountView.requestFocus()
                inputMethodManager?.showSoftInput(accountView, 0)
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(account) && !isEmailAccount) {
                val areaCode = areaCodeView?.text.toString().trim { it <= ' ' }
                // A +86 phone number must be exactly 11 characters. Other zones are not
                // length-checked here.
                if ("+86>" == areaCode && 11 != account.length) {
                    KdToast.showToast(com.hm.base.R.string.send_verify_code_incorrect_phonenumber)
                    return@setOnClickListener
                }
            }
            isClickLogin = true
            val isKeyboardShowing = isKeyboardShowing()
            // An unticked box with the keyboard open shows no prompt here;
            // UserAgreementAnimatorListener prompts email accounts once the keyboard hides. Only a
            // ticked box starts loadAccountTypes.
            if (!isChecked && !isKeyboardShowing) {
                showAgreementPrompt(userAgreenmentBox)
            }
            if (isChecked) {
                loadAccountTypes(account)
            }
        }
    }

    fun showAgreementPrompt(userAgreenmentBox: CheckBox) {
        // 如果已经显示了弹出窗口，先关闭它
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow?.dismiss()
        }

        // 创建 PopupWindow 布局
        val inflater = LayoutInflater.from(requireContext())
        val popupView = inflater.inflate(com.yalantis.ucrop.R.layout.user_agreenment_prompt_layout, null)
        mPopupWindow = PopupWindow(
            popupView,
            resources.getDimension(com.hm.base.R.dimen.dp_200).toInt(),
            resources.getDimension(com.hm.base.R.dimen.dp_57).toInt()
        )
        mPopupWindow?.setOutsideTouchable(true) // 允许点击PopupWindow外部关闭
        mPopupWindow?.setBackgroundDrawable(null)
        val x: Int = userAgreenmentBox.getWidth()
        val y: Int = userAgreenmentBox.getHeight()
        // popupView has not been measured yet, so popupHeight is 0 here. The popup is therefore
        // offset one checkbox width left and five checkbox heights up: a 40 px checkbox gives x
        // -40 and y -200.
        val popupHeight: Int = popupView.getHeight()
        // 显示在复选框上方
        mPopupWindow!!.showAsDropDown(userAgreenmentBox, -1 * x / 1, -5 * (popupHeight + y), 0)
    }

    fun addClickablePart(text: String): SpannableStringBuilder {
        val spanableInfo = SpannableStringBuilder()
        // Finds two link ranges, appends the text and marks each range clickable, theme-colored
        // and bold.
        try {
            val new_str: String
            var start = -1
            var end = -1
            var twoStart = -1
            var twoEnd = -1
            val language = Locale.getDefault().language
            // In the Chinese branch, the first range runs from the first 《 to just past the first
            // 》, and the second from the last 《 to just past the last 》. With a single pair, both
            // ranges are the same.
            if (language.contains("zh") || text.contains("用户协议")) {
                start = text.indexOf("《")
                end = text.indexOf("》") + 1
                twoStart = text.lastIndexOf("《")
                twoEnd = text.lastIndexOf("》") + 1
                new_str = text
            } else {
                // "|" + 1 is the string "|1". Removing each two-character marker shifts later text
                // left by 2. In "Read |1Terms|2 and |3Privacy|4", "|1" is at 5 and "|2" at
                // 12-2=10, giving "Terms". "|3" is at 19-4=15 and "|4" at 28-6=22, giving
                // "Privacy" in "Read Terms and Privacy".
                start = text.indexOf("|" + 1)
                end = text.indexOf("|" + 2) - 2
                twoStart = text.lastIndexOf("|" + 3) - 4
                twoEnd = text.lastIndexOf("|" + 4) - 6
                new_str = text.replace("|1", "").replace("|2", "").replace("|3", "").replace("|4", "")
            }
            spanableInfo.append(new_str)
            var i = 0
            // Index 0 makes the user agreement span, and index 1 the privacy policy span.
            while (i < 2) {
                spanableInfo.setSpan(UserAgreementSpan(i, this), if (i == 0) start else twoStart, if (i == 0) end else twoEnd, 0
                )
                spanableInfo.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            BaseApplication.getInstance(),
                            com.hm.adbase.R.color.theme_color
                        )
                    ),
                    if (i == 0) start else twoStart, if (i == 0) end else twoEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 使所点击部分文字变粗
                spanableInfo.setSpan(
                    StyleSpan(Typeface.BOLD),
                    if (i == 0) start else twoStart, if (i == 0) end else twoEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i++
            }
        } catch (e: Exception) {
            // Bad indices, such as -1 when markers are missing, make setSpan throw. The text is
            // already appended, so it comes back with fewer spans or none.
            ZJLog.d("MainLoginFragment", "addClickablePart error ")
        }

        return spanableInfo
    }

    fun isEmailRegisterSupported(): Boolean {
        return registerAccountTypeList.contains(AccountTypeEnum.EMAIL)
    }

    fun isPhoneIdRegisterSupported(): Boolean {
        return registerAccountTypeList.contains(AccountTypeEnum.PHONE_ID)
    }

    fun isPhoneRegisterSupported(): Boolean {
        return registerAccountTypeList.contains(AccountTypeEnum.PHONE)
    }

    fun cancelRegisterTask() {
        // Cancels any pending query and always clears the field, which lets loadAccountTypes run
        // again.
        if (null != registerTypeTask) {
            registerTypeTask!!.cancelRequest()
        }
        registerTypeTask = null
    }

    override fun onViewClick(view: View?) {
        // Third-party login needs the agreement ticked; otherwise the prompt shows and nothing
        // starts. Focus moves to the layout and the keyboard hides before the loading dialog
        // opens.
        if (!isChecked) {
            showAgreementPrompt(userAgreenmentBox)
            return
        }
        mainLoginLayout.requestFocus()
        mainLoginLayout.requestFocusFromTouch()
        inputMethodManager?.hideSoftInputFromWindow(accountView.windowToken, 0)
        loginActivity?.createLoadingDialog()
        when (view?.id) {

            R.id.google_login -> {
                // 8033 is the request code passed to the Google sign-in start.
                otherLoginHandler?.startGoogleSignIn(activity, 8033)
            }

            R.id.twitter_login -> {
                // Twitter login runs in CloudBuyActivity on the Twitter login URL. Its result
                // returns through activityLauncher.
                val intent = Intent(context, CloudBuyActivity::class.java)
                intent.putExtra("title", "授权登录")
                intent.putExtra("web_url", UrlHelper.twitterLoginUrl())
                intent.putExtra("account_type", AccountTypeEnum.TWITER.intValue())
                activityLauncher.launch(intent)
            }

            R.id.fb_login -> {
                // Facebook login opens the "/login/fb" route with request code 9101.
                ARouter.getInstance().build("/login/fb").navigation(requireActivity(), 9101)
            }

            R.id.qq_login -> {
                // QQ, WeChat and Weibo pass the exact platform names that loginCallback maps.
                otherLoginHandler?.loginByQQ(requireContext(), "QQ", loginCallback)
            }

            R.id.wechat_login -> {
                otherLoginHandler?.loginByWechat(requireContext(), "Wechat", loginCallback)
            }

            R.id.sina_login -> {
                otherLoginHandler?.loginBySinaWeibo(requireContext(), "SinaWeibo", loginCallback)
            }

            R.id.quick_login_ll -> {
                otherLoginHandler?.loginByQuick(activity, loginCallback)
            }
        }
    }

    private fun bindScrollAndLogo() {
        scrollView = mView?.findViewById(cn.smssdk.R.id.scrollView)
        logoLayout = mView?.findViewById(R.id.login_icon)

    }

    override fun onStart() {
        super.onStart()
        // Screen height is read once per start and captured by the keyboard listener below.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val screenHeight = dm.heightPixels
        val scrollViewParams = scrollView?.layoutParams
        var scrollLayoutParams = scrollViewParams as ViewGroup.MarginLayoutParams
        KeyboardObserver.attachListener(
            requireActivity(),
            object : KeyboardObserver.OnKeyboardChangeListener {
                override fun onKeyboardShown(keyboardHeight: Int) {
                    // The scroll area is lifted until its bottom sits 100 dp above the screen
                    // bottom. With screen 2400, scroll height 1800 and dp_100 = 300 px, the offset
                    // is 300 and the view moves to -300.
                    translationOffset = screenHeight - scrollView!!.height - BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_100)
                    val animator = ObjectAnimator.ofFloat(scrollView!!, "translationY", 0f, -translationOffset)
                    animator.setDuration(250)
                    animator.setRepeatCount(0)
                    animator.start()
                    if (null != logoLayout) {
                        logoLayout!!.visibility = View.GONE
                    }
                    // The scroll area is sized to the space above the keyboard: screen 2400 with a
                    // 900 px keyboard gives 1500.
                    scrollLayoutParams.height = screenHeight - keyboardHeight
                    scrollView?.layoutParams = scrollLayoutParams

                }

                override fun onKeyboardHidden(keyboardHeight: Int) {
                    val animator = ObjectAnimator.ofFloat(scrollView!!, "translationY", -translationOffset, 0f)
                    animator.setDuration(250)
                    animator.setRepeatCount(0)
                    animator.start()
                    animator.addListener(UserAgreementAnimatorListener(this@MainLoginFragment))
                    // Height 0 is the reset value that clearKeyboardOffset checks before
                    // animating.
                    scrollLayoutParams.height = 0
                    scrollView?.layoutParams = scrollLayoutParams
                }
            })
    }


    fun checkEnvJson() {
        // The target environment is the opposite of the current state. With dev config on,
        // appDevConfig and sdkDevConfig become false, and channelConfig flips on its own flag.
        val appSdkState = DevConfig.getInstance(BaseApplication.getInstance()).isAppAndSdkDevEnabled()
        val channelConfigState = DevConfig.getInstance(BaseApplication.getInstance()).isChannelConfigEnabled()
        var json = JsonObject()
        json.addProperty("appDevConfig", !appSdkState)
        json.addProperty("sdkDevConfig", !appSdkState)
        json.addProperty("channelConfig", !channelConfigState)
        val content = json.toString()
        checkEnvDialog(appSdkState, content)
    }

    /*键盘隐藏*/
    fun clearKeyboardOffset(keyBoardheight: Int) {
        // Does nothing until the scroll view exists. It animates back from the parameter's offset
        // only when the scroll height is not 0 and the field keyBoardheight is above 0. Afterwards
        // the height resets to 0, and the logo returns if the keyboard is closed.
        if (null == scrollView) {
            return
        }
        val scrollViewParams = scrollView!!.layoutParams
        var scrollLayoutParams = scrollViewParams as ViewGroup.MarginLayoutParams
        ZJLog.d("BoardStatus3", "keyBoardheight =" + this.keyBoardheight + "  bottomHeight " + bottomHeight)
        if (scrollLayoutParams.height != 0 && this.keyBoardheight > 0) {
            val animator = ObjectAnimator.ofFloat(scrollView!!, "translationY", -keyBoardheight.toFloat(), 0f)
            animator.setDuration(250)
            animator.setRepeatCount(0)
            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isKeyboardShowing()) {
                        if (null != logoLayout) {
                            logoLayout!!.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
            // 重置状态
            scrollLayoutParams.height = 0
            scrollView?.layoutParams = scrollLayoutParams
        }
    }



    /**
     * Both buttons run the pending action and close the dialog. Only confirm stores the flag that
     * stops checkAllPackagePermission from asking again.
     */
    internal class InitCompleteCallback(
        private val runnable: Runnable,
        private val mDialogManager: DialogManager
    ) : DialogCallback {
        override fun onConfirm() {
            PrefsHelper.getInstance(BaseApplication.getInstance())
                .putBoolean("init_request_all_application", true)
            runnable.run()
            mDialogManager.dismissDialogs()
        }

        override fun onCancel() {
            runnable.run()
            mDialogManager.dismissDialogs()
        }
    }

    /**
     * Carries the third-party profile so it can be forwarded to the bind-phone screen or saved
     * after sign-in.
     */
    internal class ThirdPartyLoginCallback(
        private val mMainLoginFragment: MainLoginFragment,
        private val nickName: String,
        private val loginUid: String,
        private val photoUrl: String,
        private val mAccountTypeEnum: AccountTypeEnum
    ) : ILoginCallback {
        override fun onSuccess(userInfo: String?, firstLoginFlag: Int, bindJson: String?) {
            var loginUserInfo: LoginUserInfo? = null
            if (userInfo != null && userInfo.isNotEmpty()) {
                loginUserInfo = JsonSerializer.fromJson(userInfo, LoginUserInfo::class.java)
            }
            // A non-empty bindJson outside Google Play builds sends the user to bind a phone
            // first. The bind screen gets suggestlevel (default 1), accountType (default 0) and
            // the profile, while this screen stays open.
            if (bindJson != null && bindJson.isNotEmpty() && !BaseApplication.isGooglePlayVersion()) {
                val loginBindInfo: LoginBindInfo? = JsonSerializer.fromJson(
                    bindJson,
                    LoginBindInfo::class.java
                )
                SdkLogger
                    .debug("userdata:" + loginUserInfo?.registFlag + ",isBind:" + loginUserInfo?.isBind)
                SdkLogger.debug(
                    "bindData AccountType:" + loginBindInfo?.accountType + ",Suggestlevel:" + loginBindInfo?.suggestlevel
                )
                //这里进入绑定手机页面
                val intent = Intent(
                    mMainLoginFragment.requireActivity(),
                    NewBindPhoneNumberActivity::class.java
                )
                intent.putExtra(
                    "bind_account_level",
                    loginBindInfo?.suggestlevel ?: 1
                )
                intent.putExtra("account_type", loginBindInfo?.accountType?:0)
                intent.putExtra("bind_account_need_back", false)
                intent.putExtra("nick_name", nickName)
                intent.putExtra("login_uid", loginUid)
                intent.putExtra("photo_url", photoUrl)
                intent.putExtra("login_account_type", mAccountTypeEnum.intValue())

                // The binding page is opened through this fragment.
                mMainLoginFragment.startActivity(intent)

            } else if (mMainLoginFragment.getActivity() != null && !mMainLoginFragment.getActivity()!!.isFinishing()) {
                // Otherwise, if the host is still alive, the third-party sign-in is saved: the uid
                // through encryptToBase64, the nickname and the photo URL. The chained calls rely
                // on PrefsHelper returning itself.
                PrefsHelper.getInstance(BaseApplication.getInstance())
                    .putBoolean("isLoginByThird", true)
                    .putString("useraccount", MediaShareUtils.encryptToBase64(loginUid))
                    .putString("nickname", nickName)
                    .putString("userIcon", photoUrl)
                EventTracker.recordAccountLogin(
                    BaseApplication.getInstance(),
                    LoginManager.instance.getAccountTypeName(mAccountTypeEnum),
                    true
                )
                if (mMainLoginFragment.loginActivity != null)
                    mMainLoginFragment.loginActivity!!.dismissLoadingDialog()
                KdToast.showToast(R.string.login_success_tips, com.hm.adbase.R.mipmap.success_icon)

                // The main activity is looked up by name at runtime, and Class.forName throws
                // ClassNotFoundException if it is absent. Any intentData is forwarded as the
                // intent's data before this screen finishes.
                val intent = Intent(mMainLoginFragment.requireContext(), Class.forName("com.torrelia.care.viewer.main.CareMainActivity"))
                if (mMainLoginFragment.intentData != null) {
                    intent.setData(mMainLoginFragment.intentData)
                }
                mMainLoginFragment.startActivity(intent)
                mMainLoginFragment.activity?.finish()
            }
        }

        override fun onError(code: Int) {
            // Does nothing once the host is gone. Otherwise it closes the loading dialog, shows
            // the failure with the SDK code appended, and records a failed login for the account
            // type.
            if (mMainLoginFragment.getActivity() == null || mMainLoginFragment.getActivity()!!.isFinishing()) {
                return
            }
            if (mMainLoginFragment.loginActivity != null)
                mMainLoginFragment.loginActivity!!.dismissLoadingDialog()
            KdToast.showToast(
                (mMainLoginFragment.getString(R.string.warnning_request_failed)).toString() + " ErrCode:" + code
            )
            EventTracker.recordAccountLogin(
                BaseApplication.getInstance(),
                LoginManager.instance.getAccountTypeName(mAccountTypeEnum), false
            )
        }

}
    class BackgroundLoginThread(private val logExporter: LogExporter) : Thread() {
        /**
         * Runs the zip and the send off the main thread; nothing reports completion back to the
         * fragment.
         */
        override fun run() {
            logExporter.zipLogs("<zip-password>")
            logExporter.sendLogEmail()
        }
    }

    /**
     * type 0 opens the user agreement page, and any other value opens the privacy policy with its
     * title.
     */
    class UserAgreementSpan(private val type:Int, private val fragment: MainLoginFragment) : ClickableSpan() {
        var linkStart = 0
        var linkEnd = 0
        var linkFlags = 0
        var linkColor = 0

        override fun onClick(widget: View) { // 直接跳转activity
            if(type == 0){ //用户协议
                val intent = Intent(fragment.requireContext(), UserAgreenmentActivity::class.java)
                intent.putExtra("web_url", UrlHelper.userAgreementUrl())
                fragment.startActivity(intent)

            }else{ //隐私政策
                val intent = Intent(fragment.requireContext(), UserAgreenmentActivity::class.java)
                intent.putExtra("web_url", UrlHelper.privacyPolicyUrl())
                intent.putExtra("title", fragment.getString(R.string.privacy_label))
                fragment.startActivity(intent)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the default link paint but drops the underline. The color comes from the
            // ForegroundColorSpan set on the same range.
            super.updateDrawState(ds)
            ds.isUnderlineText= false // 设置下划线为false
        }

    }

    class UserAgreementAnimatorListener(private val fragment: MainLoginFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Fires when the keyboard-hide animation ends. Unless logs are being sent, the logo
         * returns, and an unticked email account gets the agreement prompt.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!fragment.isSendingLog) {
                if (fragment.logoLayout != null) {
                    fragment.logoLayout?.visibility = View.VISIBLE
                }
                if (!fragment.isChecked && fragment.isEmailAccount) {
                    fragment.isChecked = false
                    fragment.showAgreementPrompt(fragment.userAgreenmentBox)
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    class LogoutAndExitCallback(mDialogManager: DialogManager, runtimeEnvironment: String) :
        DialogCallback {
        private val mDialogManager: DialogManager
        private val runtimeEnvironment: String


        init {
            this.mDialogManager = mDialogManager
            this.runtimeEnvironment = runtimeEnvironment
        }

        /**
         * Confirm saves the new environment JSON and starts an SDK logout whose result is ignored.
         * It then clears pending device IDs, deletes the app data directory, closes every activity
         * and ends the process.
         */
        override fun onConfirm() {
            DevConfig.getInstance(BaseApplication.getInstance())
                .saveProperty("RuntimeEnvironment", runtimeEnvironment)
            ZJViewerSdk.getInstance().userInstance
                .logout(object : IResultCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(errorCode: Int) {
                    }
                })

            DeviceManager.getInstance().clearPendingDeviceIds()
            // Every "/files" is removed from the files directory path, so "/data/data/app/files"
            // becomes "/data/data/app" and the whole app data folder is deleted.
            val cacheDataPath: String =
                BaseApplication.getInstance().getFilesDir().getAbsolutePath().replace(
                    "/files", ""
                )
            FileUtil2.deleteFile(File(cacheDataPath))

            mDialogManager.dismissDialogs()

            BaseApplication.getInstance().removeAllActivity()

            exitProcess(0)
        }

        override fun onCancel() {
            mDialogManager.dismissDialogs()
        }
    }
}
