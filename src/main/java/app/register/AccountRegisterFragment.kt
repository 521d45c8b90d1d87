/*
 * Shows the sign-up screen for an account that was already entered, either an email or a phone
 * number with an area code, and collects a password and, where needed, a verification code. The
 * flow runs in a fixed order: arguments are read, views are bound, then listeners are attached. A
 * tap on the send control asks LoginManager for a code, and the VerifyCallback methods on this
 * class start or reset a countdown on that control. Registration success chains into a login with
 * the same credentials, then opens the main activity. A single PopupWindow warns about the
 * unchecked agreement, and several actions dismiss it.
 */
package app.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import alarm.ExtraKeys

import app.config2.AssetJsonLoader
import app.device3.DensityUtils
import app.login.LoginManager
import app.url.UrlHelper
import app.util3.EmojiInputFilter
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.util3.StringUtils

import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.R
import com.torrelia.login.UserAgreenmentActivity

import java.util.Locale

/**
 * Acts as the click listener for its own views and as LoginManager's verify listener, which it
 * registers in onCreate, so code-send results come back through onFailure and onSuccess2.
 */
class AccountRegisterFragment : LoginBaseFragment(), View.OnClickListener, LoginManager.VerifyCallback {
    private var verifyCodeEt: EditText? = null
    private var passwordEt: AppCompatEditText? = null
    private var sendAreaCodeView: TextView? = null
    private var registerButton: Button? = null
    private var titleText: TextView? = null
    private var accountText: TextView? = null
    private var countryText: TextView? = null
    /**
     * Selects the email or phone branch in view setup, validation, toasts and event labels; it is
     * false unless the arguments say otherwise.
     */
    private var emailAccount = false
    private var account: String? = null
    private var areaCode: String? = null
    private var areaName: String? = null
    private var inputMethodManager: InputMethodManager? = null
    private var progressDialog: DialogManager? = null
    private var rootView: View? = null
    private var agreementCheckBox: CheckBox? = null
    private var agreementText: TextView? = null
    /**
     * Holds at most the latest agreement warning; a root touch, a checkbox change, the back arrow,
     * dismissPopup and a successful login all dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    private var otherLoginManager: LoginManager? = null
    /**
     * Assigned in initViews, which onCreateView runs before setListeners, so the listener setup
     * never sees it uninitialised.
     */
    private lateinit var deletePasswordView: View
    private var pageFunctionModel: PageFunctionModel? = null

    /**
     * Makes a clickable link in the agreement text. Index 0 opens the user agreement page and any
     * other index opens the privacy page with a title, both in UserAgreenmentActivity through the
     * "web_url" extra.
     */
    private class AgreementSpan(
        private val index: Int,
        private val fragment: AccountRegisterFragment
    ) :
        ClickableSpan() {
        var start: Int = 0
        var end: Int = 0
        var extraStart: Int = 0
        var extraEnd: Int = 0

        override fun onClick(widget: View) {
            if (index == 0) {
                val serviceAgreemengIntent = Intent(fragment.context, UserAgreenmentActivity::class.java)
                serviceAgreemengIntent.putExtra("web_url", UrlHelper.userAgreementUrl())
                fragment.startActivity(serviceAgreemengIntent)
            } else {
                val privacyIntent = Intent(fragment.context, UserAgreenmentActivity::class.java)
                privacyIntent.putExtra("web_url", UrlHelper.privacyPolicyUrl())
                privacyIntent.putExtra("title", fragment.getString(R.string.privacy_label))
                fragment.startActivity(privacyIntent)
            }
        }

        /**
         * Keeps the span's default link drawing but removes the underline, so only the colour and
         * bold spans mark the link.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setUnderlineText(false)
        }
    }

    /**
     * Builds the agreement text with two link ranges, found in one of two ways. With a non-Chinese
     * locale and text without "用户协议", the links are marked by the pairs "|1"…"|2" and "|3"…"|4".
     * These markers are stripped, so each index is moved back by two characters for every marker
     * before it. Otherwise the links are the first and last 《…》 pairs, brackets included.
     */
    private fun createAgreementText(agreement: String): SpannableStringBuilder {
        val spb = SpannableStringBuilder()
        val currentLanguage = Locale.getDefault().getLanguage()
        var oneStartInt: Int
        var elevenEndInt: Int
        var twoStartInt: Int
        var twelveEndInt: Int
        var result = agreement
        if (!currentLanguage.contains("zh") && !agreement.contains("用户协议")) {
            oneStartInt = agreement.indexOf("|1")
            // Stripping "|1" moves "|2" back by two. For "a |1Terms|2 b", "|2" sits at 9, so the
            // end is 7, which is just past "Terms" in "a Terms b".
            elevenEndInt = agreement.indexOf("|2") - 2
            twoStartInt = agreement.lastIndexOf("|3") - 4
            twelveEndInt = agreement.lastIndexOf("|4") - 6
            result = agreement.replace("|1", "").replace("|2", "")
                .replace("|3", "").replace("|4", "")
        } else {
            oneStartInt = agreement.indexOf("《")
            // The +1 makes the exclusive end include the closing bracket. In "同意《甲》和《乙》", 《 is at
            // 2 and 》 at 4, so the first range is 2..5, which covers "《甲》".
            elevenEndInt = agreement.indexOf("》") + 1
            twoStartInt = agreement.lastIndexOf("《")
            twelveEndInt = agreement.lastIndexOf("》") + 1
        }
        spb.append(result)
        // Two passes, i = 0 for the first link and i = 1 for the second; each pass gets its own
        // span objects, because a span instance can only be attached once.
        for (i in 0..<2) {
            val agreementSpan = AgreementSpan(i, this)
            val foregroundSpan = ForegroundColorSpan(
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.theme_color)
            )
            val a: Int = if (i == 0) oneStartInt else twoStartInt
            val e: Int = if (i == 0) elevenEndInt else twelveEndInt
            spb.setSpan(agreementSpan, a, e, 0)
            // If a bracket is missing, its index is -1, and the colour and bold styling are
            // skipped for that link.
            if (a == -1 || e == -1) {
                continue
            }
            spb.setSpan(foregroundSpan, a, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spb.setSpan(
                StyleSpan(Typeface.BOLD),
                a,
                e,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spb
    }

    /**
     * Seconds to show on the next countdown tick; 59 is both the starting value and the value it
     * is reset to.
     */
    private var countdownSeconds: Int = 59
    /**
     * Ticks once per second while a code request is active. Each run shows the current value and
     * then decrements it, so the text goes from 59 down to 2. When the value reaches 1, the
     * control shows the resend text, becomes clickable again and the counter resets to 59.
     */
    internal var countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Guards against a tick that runs after the fragment is detached, when resources and
            // views are no longer usable.
            if (!isAdded()) {
                return
            }
            if (countdownSeconds <= 1) {
                sendAreaCodeView!!.setText(R.string.send_verify_code_resend)
                sendAreaCodeView!!.setClickable(true)
                countdownSeconds = 59
                handler.removeCallbacks(this)
            } else {
                sendAreaCodeView!!.setClickable(false)
                val countdown = resources.getString(R.string.send_verify_code_countdown)
                val text = String.format(countdown, countdownSeconds--)
                sendAreaCodeView!!.text = text
                handler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * The first step of the chain: registration success starts a login with the same account and
     * area code, and reads the password again from the field; loginResultCallback finishes the
     * flow.
     */
    var registerResultCallback: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            val password = passwordEt!!.getText().toString().trim()
            LoginManager.instance
                .login(emailAccount, account, password, areaCode, loginResultCallback)
        }

        // Records a failed registration event, hides the loading dialog and picks a toast by error
        // code. An already-registered account gets an email or phone message, and an unknown code
        // is shown with its number.
        override fun onError(errCode: Int) {
            if (!isAdded) {
                return
            }
            EventTracker.recordRegister(context, "失败", "手机号")
            progressDialog?.dismissDialogs()
            if (errCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                KdToast.showToast(R.string.send_verify_code_failed_invaild)
            } else if (errCode == ErrorEnum.ACCOUNT_IS_EXIST.intValue()) {
                if (emailAccount) {
                    KdToast.showToast(R.string.register_email_has_registed)
                } else {
                    KdToast.showToast(R.string.register_mobile_has_registed)
                }
            } else {
                KdToast.showToast(
                    (getString(R.string.warnning_request_failed)
                            + " ErrCode:"
                            + errCode)
                )
            }
        }
    }
    /**
     * Closes the register → login chain. It clears the popup and loading dialog, then saves the
     * account twice: Base64-encrypted under "useraccount" and as given under
     * ExtraKeys.LOGIN_ACCOUNT. It then opens the main activity, loaded by class name, and finishes
     * the current one.
     */
    var loginResultCallback: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            if (!isAdded) {
                return
            }
            popupWindow?.dismiss()
            progressDialog?.dismissDialogs()
            KdToast.showToast(R.string.register_success, R.mipmap.success_icon)
            if (!TextUtils.isEmpty(account)) {
                val prefsHelper = PrefsHelper.getInstance(BaseApplication.getInstance())
                prefsHelper.putString(
                    "useraccount",
                    MediaShareUtils.encryptToBase64(account!!)
                )
            }
            EventTracker.recordAccountLogin(
                BaseApplication.getInstance(),
                if (emailAccount) "邮箱" else "手机号",
                true
            )
            PrefsHelper.getInstance(getContext()).putString(ExtraKeys.LOGIN_ACCOUNT, account)
            // The preferences and the event above are still written when the activity is gone;
            // only the navigation is skipped.
            if (activity == null || activity!!.isFinishing) {
                return
            }

            val clazz = Class.forName("com.torrelia.care.viewer.main.CareMainActivity")
            val intent = Intent(context, clazz)
            // Passes intentData, taken from the base fragment, to the main activity.
            intent.setData(intentData)
            startActivity(intent)
            activity?.finish()
        }

        // Maps a wrong password and an unknown account to their own toasts; any other code is
        // shown with its number, and a failed login event is recorded in every case.
        override fun onError(errCode: Int) {
            if (!isAdded) {
                return
            }
            progressDialog?.dismissDialogs()
            if (errCode == ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue()) {
                KdToast.showToast(R.string.warnning_wrong_password_tips)
            } else if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                KdToast.showToast(R.string.login_failed_invalid_account)
            } else {
                KdToast.showToast(
                    (getString(R.string.warnning_request_failed)
                            + " ErrCode:"
                            + errCode)
                )
            }
            EventTracker.recordAccountLogin(
                BaseApplication.getInstance(),
                if (emailAccount) "邮箱" else "手机号",
                false
            )
        }
    }

    /**
     * Registers this fragment as the verify listener on the shared LoginManager, so code-send
     * results arrive through onFailure and onSuccess2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        otherLoginManager = LoginManager.instance
        otherLoginManager?.setVerifyListener(this)
        progressDialog = DialogManager.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, and any touch on the root dismisses the
        // agreement popup while returning false, so the touch still goes on to the views.
        rootView = inflater.inflate(R.layout.register_fragment_layout, null, false)
        rootView!!.setOnTouchListener { v, event ->
            popupWindow?.dismiss()
            false
        }
        // Order matters: initViews reads emailAccount, account, areaCode and areaName, and
        // setListeners uses the views that initViews binds.
        readArguments()
        initViews()
        setListeners()
        return rootView
    }

    /**
     * Reads "isEmailAccount", "account", "areaCode" and "areaName". Without arguments the fields
     * keep their defaults: false for the flag and null for the strings.
     */
    private fun readArguments() {
        if (getArguments() != null) {
            emailAccount = requireArguments().getBoolean("isEmailAccount")
            account = requireArguments().getString("account")
            areaCode = requireArguments().getString("areaCode")
            areaName = requireArguments().getString("areaName")
        }
    }

    private fun setListeners() {
        sendAreaCodeView!!.setOnClickListener(this)
        registerButton!!.setOnClickListener(this)
        deletePasswordView.setOnClickListener(this)
        // Any change to the checkbox closes the warning popup that asked the user to check it.
        agreementCheckBox!!.setOnCheckedChangeListener { buttonView, isChecked ->
            popupWindow?.dismiss()
        }
        EmojiInputFilter.applyBasicFilter(passwordEt!!)
        // On every edit, the emoji filter is applied again and the clear control is shown only
        // while the password field has text.
        passwordEt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                EmojiInputFilter.applyBasicFilter(passwordEt!!)
                if (!TextUtils.isEmpty(s.toString()) && s.toString().isNotEmpty()) {
                    deletePasswordView.visibility = View.VISIBLE
                } else {
                    deletePasswordView.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Binds the views and adapts them to the account type. For email, the page configuration
     * decides whether the code field, the send control and their divider stay visible; the foreign
     * settings are used on the Google Play build and the domestic settings otherwise.
     */
    private fun initViews() {
        val titleLayout = rootView!!.findViewById<ConstraintLayout>(R.id.login_title_layout)
        titleLayout.findViewById<View>(R.id.back_iv).setOnClickListener {
            hideKeyboard()
            popupWindow?.dismiss()
            popBackStack()
        }
        titleText = titleLayout.findViewById<TextView>(R.id.title_text)
        accountText = rootView!!.findViewById<TextView>(R.id.account_text)
        countryText = rootView!!.findViewById<TextView>(R.id.country_text)
        if (emailAccount) {
            countryText!!.visibility = View.GONE
        } else {
            countryText!!.text = areaName
            countryText!!.visibility = View.VISIBLE
        }
        agreementCheckBox =
            rootView!!.findViewById<CheckBox>(R.id.checkbox_user_agreenment)
        agreementText = rootView!!.findViewById<TextView>(R.id.user_agreenment)
        setAgreementText(agreementText)
        verifyCodeEt = rootView!!.findViewById<EditText>(R.id.verify_code)
        sendAreaCodeView = rootView!!.findViewById<TextView>(R.id.send_area_code_tv)
        val line = rootView!!.findViewById<View>(R.id.line)
        pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(requireContext())
        if (emailAccount) {
            val emailVerifySignIn: Boolean = if (BaseApplication.isGooglePlayVersion()) {
                pageFunctionModel!!.login.foreign.isEmailVerifySignIn
            } else {
                pageFunctionModel!!.login.domestic.isEmailVerifySignIn
            }
            if (!emailVerifySignIn) {
                line.visibility = View.GONE
                verifyCodeEt!!.visibility = View.GONE
                sendAreaCodeView!!.visibility = View.GONE
            }
            titleText!!.setText(R.string.login_register_btn)
        } else {
            titleText!!.setText(R.string.login_register_btn)
        }
        passwordEt = rootView!!.findViewById<AppCompatEditText>(R.id.password_et)
        registerButton = rootView!!.findViewById<Button>(R.id.register_but)
        if (!emailAccount) {
            // A phone account is shown with its area code. For example, areaCode "86" and account
            // "12345" give "+86 12345".
            accountText!!.text = "+$areaCode $account"
        } else {
            accountText!!.text = account.toString()
        }
        deletePasswordView = rootView!!.findViewById<View>(R.id.delect_password)
        // Both branches apply the same colour and drawables, so the flag has no visible effect
        // here.
        if (resources.getBoolean(R.bool.login_use_bgColor)) {
            titleText!!.setTextColor(
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.login_label_color)
            )
            agreementCheckBox!!.setButtonDrawable(R.drawable.checkbox_selector)
            registerButton!!.setBackgroundResource(R.drawable.but_selector)
        } else {
            titleText!!.setTextColor(
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.login_label_color)
            )
            agreementCheckBox!!.setButtonDrawable(R.drawable.checkbox_selector)
            registerButton!!.setBackgroundResource(R.drawable.but_selector)
        }
    }

    /**
     * LinkMovementMethod is what sends taps to the ClickableSpans; without it the links would not
     * respond. The highlight colour tints a link while it is pressed.
     */
    private fun setAgreementText(textView: TextView?) {
        textView!!.setMovementMethod(LinkMovementMethod.getInstance())
        val agreement = resources.getString(R.string.login_protocol)
        val spannableString = createAgreementText(agreement)
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.highlightColor = ContextCompat.getColor(BaseApplication.getInstance(), R.color.cloud_overlay)
    }

    /**
     * Shows a small hint next to the checkbox each time registration is tried while it is
     * unchecked; each call creates a new PopupWindow and replaces the field.
     */
    private fun showAgreementPopup(agreementCheckBox: CheckBox?) {
        val popupView =
            LayoutInflater.from(getContext()).inflate(R.layout.user_agreenment_prompt_layout, null)
        popupWindow = PopupWindow(
            popupView, resources.getDimension(R.dimen.dp_200).toInt(),
            resources.getDimension(R.dimen.dp_47).toInt()
        )
        popupWindow!!.setOutsideTouchable(true)
        popupView.isFocusableInTouchMode = true
        popupWindow!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.weak_hint
            )
        )
        // 计算PopupWindow的偏移量
        val width = agreementCheckBox!!.getWidth()
        val height = agreementCheckBox.getHeight()
        // The inflated view has not been laid out yet, so its height is 0 here, and the vertical
        // offset comes only from the checkbox height.
        val popupHeight = popupView.getHeight()
        // For a checkbox 40 px tall and 60 px wide, offsetY is -120, which lifts the popup above
        // the anchor, and x is -30 minus three dp in pixels.
        val offsetY = -(popupHeight + height) * 3
        val i = -(width / 2) - DensityUtils.dpToPx(requireContext(), 3f)
        popupWindow!!.showAsDropDown(agreementCheckBox, i, offsetY, Gravity.NO_GRAVITY)
    }

    /**
     * Runs when sending a code fails. The work is posted to the UI thread; email failures also get
     * a toast, and the send control is returned to its resend state.
     */
    override fun onFailure(isEmail: Boolean) {
        val activity: Activity? = activity
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                if (isEmail) {
                    KdToast.showToast(R.string.send_email_verify_code_failed_tips)
                }
                sendAreaCodeView!!.setText(R.string.send_verify_code_resend)
                // Together with removeCallbacks, this resets the countdown for the next send.
                countdownSeconds = 59
                handler.removeCallbacks(countdownRunnable)
                sendAreaCodeView!!.setClickable(true)
            })
        }
    }

    /**
     * Runs when a code was sent. It starts the countdown on the UI thread, and the first tick
     * disables the send control again.
     */
    override fun onSuccess2() {
        val activity: Activity? = activity
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                handler.post(countdownRunnable)
                KdToast.showToast(R.string.send_verify_code_success, R.mipmap.success_icon)
            })
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // The send control is disabled before the request; it becomes clickable again when
        // onFailure runs or when the countdown ends.
        if (id == R.id.send_area_code_tv) {
            sendAreaCodeView!!.setClickable(false)
            if (otherLoginManager != null) {
                otherLoginManager!!.sendVerifyCode(
                    emailAccount,
                    account!!,
                    areaCode!!,
                    VerifyCodeTypeEnum.REGIST
                )
            }
        } else if (id == R.id.register_but) {
            hideKeyboard()
            // An unchecked agreement shows the popup and stops here; registration starts only once
            // it is checked.
            val checked = agreementCheckBox!!.isChecked
            if (!checked) {
                showAgreementPopup(agreementCheckBox)
                return
            }
            attemptRegister()
        } else if (id == R.id.delect_password) {
            passwordEt!!.setText("")
        }
    }

    /**
     * Closes any warning popup before leaving, so it does not outlive the fragment's view.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        popBackStack()
    }

    /**
     * Asks to hide the soft keyboard for both input fields, so it closes whichever of them had
     * focus.
     */
    fun hideKeyboard() {
        if (inputMethodManager != null) inputMethodManager!!.hideSoftInputFromWindow(
            passwordEt!!.getWindowToken(), 0
        )
        if (inputMethodManager != null) inputMethodManager!!.hideSoftInputFromWindow(
            verifyCodeEt!!.getWindowToken(), 0
        )
    }

    /**
     * Checks the inputs in order and stops at the first problem. An empty password takes focus
     * first. Next, the code is required for a phone account, or for an email account whose
     * configuration needs it; when no configuration is loaded, email accounts need no code. Last,
     * the password must have at least six characters and pass StringUtils.isValidPassword before
     * the loading dialog and the request start.
     */
    fun attemptRegister() {
        val password = passwordEt!!.getText().toString().trim()
        val verifyCode = verifyCodeEt!!.getText().toString().trim()
        val emailVerifySignIn: Boolean = if (pageFunctionModel == null) {
            false
        } else if (BaseApplication.isGooglePlayVersion()) {
            pageFunctionModel!!.login.foreign.isEmailVerifySignIn
        } else {
            pageFunctionModel!!.login.domestic.isEmailVerifySignIn
        }

        // 优先检查输入为空状态
        if (TextUtils.isEmpty(password)) {
            passwordEt!!.setFocusableInTouchMode(true)
            passwordEt!!.requestFocus()
            if (inputMethodManager != null) inputMethodManager!!.showSoftInput(
                passwordEt,
                0
            )
            return
        } else if ((emailAccount && emailVerifySignIn && TextUtils.isEmpty(verifyCode)) || !emailAccount && TextUtils.isEmpty(
                verifyCode
            )
        ) {
            verifyCodeEt!!.setFocusableInTouchMode(true)
            verifyCodeEt!!.requestFocus()
            if (inputMethodManager != null) inputMethodManager!!.showSoftInput(
                verifyCodeEt,
                0
            )
            return
        } else if (password.length >= 6 && StringUtils.isValidPassword(password)) {
            // The loading dialog is shown only on a live activity, but the request is sent either
            // way.
            if (activity != null && !requireActivity().isFinishing) {
                progressDialog?.showLoading(requireActivity())
            }
            requestRegister(password, verifyCode)
        } else {
            KdToast.showToast(R.string.register_password_invalid_tips)
        }
    }

    /**
     * Sends the registration with the current fields. The result reaches registerResultCallback,
     * which also performs the login that follows.
     */
    fun requestRegister(password: String, verifyCode: String) {
        LoginManager.instance.register(
            emailAccount, areaCode, account, password, verifyCode,
            registerResultCallback
        )
    }


    /**
     * Removing the runnable stops further ticks once the view is gone, and hideKeyboard closes the
     * keyboard for both fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(countdownRunnable)
        hideKeyboard()
    }
}
