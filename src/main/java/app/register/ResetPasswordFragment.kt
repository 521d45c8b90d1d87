/*
 * Runs a password-reset screen that shows the account, lets the user request a verification code
 * and then submits a new password. The shared LoginManager sends the code and reports back through
 * onSuccess2 and onFailure. Both move to the UI thread, where success starts a once-per-second
 * countdown runnable and failure re-enables the resend button. Submitting checks both fields and
 * the password rules, shows a loading dialog, then calls resetPassword with resetPasswordResult.
 * countdownSeconds is shared by the runnable and the failure path, so both reset it to 59.
 */
package app.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util3.EmojiInputFilter
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.R
import app.login.LoginManager

class ResetPasswordFragment : LoginBaseFragment(), View.OnClickListener,
    LoginManager.VerifyCallback {
    private var rootView: View? = null
    private lateinit var titleText: TextView
    private lateinit var accountText: TextView
    private lateinit var verifyCodeEdit: EditText
    private lateinit var passwordEdit: EditText
    private lateinit var registerButton: Button
    private lateinit var sendAreaCodeView: TextView
    private lateinit var deletePasswordView: View

    /**
     * Chooses the account kind for the whole screen: it picks how the account label is formatted
     * and is passed to both the code request and the reset call.
     */
    private var isEmailAccount: Boolean = false
    private var account: String? = null
    private var areaCode: String? = null
    private var loadingDialog: DialogManager? = null
    private var inputMethodManager: InputMethodManager? = null

    private var otherLoginManager: LoginManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment registers itself as the verify listener here and again in onCreateView, so
        // it becomes the listener again each time its view is rebuilt.
        otherLoginManager = LoginManager.instance
        otherLoginManager?.setVerifyListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With a null parent, layout parameters on the XML root are not applied, and the view is
        // returned unattached for the fragment to host.
        rootView = inflater.inflate(R.layout.reset_password_fragment, null, false)

        // Must run before initView, which reads isEmailAccount, account and areaCode to build the
        // account label.
        readArguments()
        initView()
        bindListeners()
        LoginManager.instance.setVerifyListener(this)

        // Stays null if the fragment has no context, in which case every keyboard show or hide
        // call below does nothing.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideSoftInput()
    }

    /**
     * Touches the lateinit fields passwordEdit and verifyCodeEdit, so it may only run after
     * initView has assigned them.
     */
    private fun hideSoftInput() {
        inputMethodManager?.hideSoftInputFromWindow(passwordEdit.windowToken, 0)
        inputMethodManager?.hideSoftInputFromWindow(verifyCodeEdit.windowToken, 0)
    }

    /**
     * Keys that are absent or have no arguments leave the defaults, false for the email flag and
     * null for the strings.
     */
    private fun readArguments() {
        arguments?.let { args ->
            isEmailAccount = args.getBoolean("isEmailAccount")
            account = args.getString("account")
            areaCode = args.getString("areaCode")
        }
    }

    private fun bindListeners() {
        sendAreaCodeView.setOnClickListener(this)
        registerButton.setOnClickListener(this)
        deletePasswordView.setOnClickListener { clearPassword(it) }
        // The filter is applied once here and again on every text change below.
        EmojiInputFilter.applyBasicFilter(passwordEdit)
        passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                EmojiInputFilter.applyBasicFilter(passwordEdit)
                // Shows the clear-password icon only while the field holds text; emptying the
                // field, including through clearPassword, hides it again.
                if (TextUtils.isEmpty(s.toString()) || !(s.toString().isNotEmpty())) {
                    deletePasswordView.visibility = View.GONE
                } else {
                    deletePasswordView.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun clearPassword(v: View?) {
        passwordEdit.setText("")
    }

    private fun initView() {
        rootView!!.run {
            val loginTitleLayout =
                findViewById<ConstraintLayout>(R.id.login_title_layout)
            loginTitleLayout.findViewById<View>(R.id.back_iv)
                .setOnClickListener { onBackClick(it) }
            titleText = loginTitleLayout.findViewById(R.id.title_text)
            accountText = findViewById(R.id.account_text)
            if (!isEmailAccount) {
                // Phone accounts get the area code prefixed, so area code 86 and account 5551234
                // display as "+86 5551234"; email accounts show the account unchanged.
                accountText.text = "+$areaCode $account"
            } else {
                accountText.text = account.toString()
            }
            verifyCodeEdit = findViewById(R.id.verify_code)
            sendAreaCodeView = findViewById(R.id.send_area_code_tv)

            titleText.setText(R.string.reset_pwd)

            passwordEdit = findViewById(R.id.password_et)
            registerButton = findViewById(R.id.register_but)
            deletePasswordView = findViewById(R.id.delect_password)
            if (resources.getBoolean(R.bool.login_use_bgColor)) {
                titleText.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance(),
                        R.color.login_label_color
                    )
                )
                registerButton.setBackgroundResource(R.drawable.but_selector)
            } else {
                titleText.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.getInstance(),
                        R.color.login_label_color
                    )
                )
                registerButton.setBackgroundResource(R.drawable.but_selector)
            }
        }
    }

    private fun onBackClick(view: View?) {
        popBackStack()
    }

    fun onBackPressed() {
        popBackStack()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.send_area_code_tv -> {
                // Disabled until either onFailure re-enables it or the countdown reaches its end.
                sendAreaCodeView.isClickable = false
                otherLoginManager?.sendVerifyCode(
                    isEmailAccount, account, areaCode, VerifyCodeTypeEnum.RESETPSWD
                )
            }

            R.id.register_but -> {
                // Both values are trimmed, so input made only of spaces counts as empty.
                val verifyCode = verifyCodeEdit.text.toString().trim()
                val password = passwordEdit.text.toString().trim()

                // The password is checked before the code, so when both are empty the password
                // field gets focus and the keyboard first.
                if (TextUtils.isEmpty(password)) {
                    passwordEdit.isFocusableInTouchMode = true
                    passwordEdit.requestFocus()
                    inputMethodManager?.showSoftInput(
                        passwordEdit, 0
                    )
                    return
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    verifyCodeEdit.isFocusableInTouchMode = true
                    verifyCodeEdit.requestFocus()
                    inputMethodManager?.showSoftInput(verifyCodeEdit, 0)
                    return
                }

                hideSoftInput()
                // Rejects anything shorter than 6 characters, for example "abc12", before the
                // StringUtils rule is even consulted, and shows a toast without sending a request.
                if (password.length < 6 || !StringUtils.isPasswordValid(password)) {
                    KdToast.showToast(R.string.register_password_invalid_tips)
                    return
                }
                loadingDialog = DialogManager.getInstance()
                loadingDialog?.showLoading(requireActivity())
                LoginManager.instance.resetPassword(
                    isEmailAccount,
                    areaCode,
                    account,
                    password,
                    verifyCode,
                    resetPasswordResult
                )
            }
        }
    }

    /**
     * Receives the outcome of resetPassword; success dismisses the loading dialog, shows a toast
     * and leaves the screen.
     */
    var resetPasswordResult: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            loadingDialog?.dismissDialogs()
            KdToast.showToast(R.string.reset_pwd_success, R.mipmap.success_icon)
            popBackStack()
        }

        override fun onError(errCode: Int) {
            // getString needs an attached fragment, so a result that arrives after the fragment is
            // removed is dropped before any UI work.
            if (!isAdded) {
                return
            }
            loadingDialog?.dismissDialogs()
            if (errCode == ErrorEnum.ACCOUNT_NOT_EXIST.intValue()) {
                KdToast.showToast(R.string.login_failed_invalid_account)
            } else if (errCode == ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue()) {
                KdToast.showToast(R.string.send_verify_code_failed_invaild)
            } else {
                // Codes without a dedicated message are shown as the generic failure text with the
                // numeric code appended.
                KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode)
            }
        }
    }

    private var countdownSeconds = 59

    // Ticks the resend countdown once per second until it can be sent again
    internal var runnable: Runnable = object : Runnable {
        // Trace from 59: the first run shows 59, lowers the count to 58 and reposts itself one
        // second later. The run that shows 2 leaves the count at 1, and the next run restores the
        // resend text, so resending is allowed about 58 seconds after it started.
        override fun run() {
            // Returning without reposting ends the chain once the fragment is detached.
            if (!isAdded) {
                return
            }
            if (countdownSeconds <= 1) {
                sendAreaCodeView.setText(R.string.send_verify_code_resend)
                sendAreaCodeView.isClickable = true
                countdownSeconds = 59
                // Clears any other queued run of this runnable so that only one countdown chain
                // stays alive.
                handler.removeCallbacks(this)
            } else {
                sendAreaCodeView.isClickable = false
                val string = resources.getString(R.string.send_verify_code_countdown)
                sendAreaCodeView.text = String.format(string, countdownSeconds)
                countdownSeconds--
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * On failure the button goes back to its resend state right away; the toast is optional and
     * controlled by the caller.
     */
    private fun showSendCodeFailure(isShowToast: Boolean) {
        if (isShowToast) {
            KdToast.showToast(R.string.send_email_verify_code_failed_tips)
        }
        sendAreaCodeView.setText(R.string.send_verify_code_resend)
        handler.removeCallbacks(runnable)
        // Together with removeCallbacks, this resets the countdown for the next send.
        countdownSeconds = 59
        sendAreaCodeView.isClickable = true
    }

    private fun showSendCodeSuccess() {
        // The first tick runs at once, replacing the button text with the countdown.
        handler.post(runnable)
        KdToast.showToast(R.string.send_verify_code_success, R.mipmap.success_icon)
    }

    /**
     * Verify results can arrive off the main thread, so view updates are marshalled to the UI
     * thread; if the activity is gone, the update is skipped.
     */
    override fun onFailure(isShowToast: Boolean) {
        activity?.runOnUiThread {
            showSendCodeFailure(isShowToast)
        }
    }

    override fun onSuccess2() {
        activity?.runOnUiThread {
            showSendCodeSuccess()
        }
    }
}
