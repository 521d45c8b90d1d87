/*
 * Runs the password step of login. onCreate copies the arguments into fields, and onCreateView
 * wires the password box so the login button and clear icon follow whether it holds text. login
 * passes account, password and area code to LoginManager with loginCallback. That callback closes
 * the progress dialog, then either stores the account, records the success and opens
 * CareMainActivity, or shows a toast for the error code and records the failure.
 */
package app.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import alarm.ExtraKeys
import app.login.LoginManager
import app.util3.EmojiInputFilter
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.login.LoginBaseFragment
import com.torrelia.login.R
import ie.LoginFragmentBinding

/**
 * Password login page for an account that already exists. MainLoginFragment adds it after the
 * account check succeeds and passes isEmailAccount, account, areaCode and areaName as arguments.
 * On success the main screen is opened with the incoming intent data, as after registration.
 */
class DialogActionCallback : LoginBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that runs without a view, such as a
     * late hideKeyboard or login, finds null and stops.
     */
    private var binding: LoginFragmentBinding? = null

    private var isEmailAccount: Boolean = false
    private var account: String? = null
    private var areaCode: String? = null
    private var inputMethodManager: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null context leaves this null, and hideKeyboard then does nothing.
        inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        arguments?.let { args ->
            isEmailAccount = args.getBoolean("isEmailAccount")
            // Without arguments the fields stay false and null, so the account text is blank and
            // login sends a null account.
            account = args.getString("account")
            areaCode = args.getString("areaCode")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewBinding = LoginFragmentBinding.inflate(inflater, container, false)
        binding = viewBinding
        // A phone account is shown with its area code, for example "+86 13800000000".
        viewBinding.accountText.text =
            if (isEmailAccount || TextUtils.isEmpty(areaCode)) account else "+$areaCode $account"
        viewBinding.loginTitleLayout.backLayout.setOnClickListener { onParentClick() }
        EmojiInputFilter.applyBasicFilter(viewBinding.passwordEt)
        // The box starts empty, so the button starts disabled and the clear icon hidden;
        // afterTextChanged keeps both in step from then on.
        viewBinding.registerButton.isEnabled = false
        viewBinding.deletePasswordView.visibility = View.GONE
        viewBinding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val empty = TextUtils.isEmpty(s)
                viewBinding.registerButton.isEnabled = !empty
                viewBinding.deletePasswordView.visibility = if (empty) View.GONE else View.VISIBLE
            }
        })
        // Clearing the text fires afterTextChanged, which disables the button and hides this icon
        // again.
        viewBinding.deletePasswordView.setOnClickListener { viewBinding.passwordEt.setText("") }
        viewBinding.registerButton.setOnClickListener { login() }
        viewBinding.forgetPasswordText.setOnClickListener { openResetPassword() }
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view go while the fragment itself may stay on the back
        // stack.
        binding = null
    }

    /** A tap on the parent page closes the keyboard and goes back to it. */
    fun onParentClick() {
        // The keyboard is closed first, while the password box still has a window token to close
        // it from.
        hideKeyboard()
        popBackStack()
    }

    private fun hideKeyboard() {
        val passwordEt = binding?.passwordEt ?: return
        inputMethodManager?.hideSoftInputFromWindow(passwordEt.windowToken, 0)
    }

    private fun openResetPassword() {
        val fragment = ResetPasswordFragment()
        val args = Bundle()
        args.putBoolean("isEmailAccount", isEmailAccount)
        args.putString("account", account)
        args.putString("areaCode", areaCode)
        fragment.arguments = args
        // The reset page gets the same three keys this page reads and is shown in the container
        // with id content_view.
        replaceFragment(com.yalantis.ucrop.R.id.content_view, fragment)
    }

    private fun login() {
        // A missing view or an empty box stops here, before any progress dialog or request.
        val password = binding?.passwordEt?.text?.toString() ?: return
        if (TextUtils.isEmpty(password)) return
        hideKeyboard()
        showProgressDialog()
        LoginManager.instance.login(isEmailAccount, account, password, areaCode, loginCallback)
    }

    /**
     * Built once with the fragment and reused for every attempt. Both branches check isAdded first
     * because the reply can come after the page is gone.
     */
    private val loginCallback = object : IResultCallback {
        override fun onSuccess() {
            if (!isAdded) {
                return
            }
            dismissDialog()
            // Stored the same way as after registration: Base64 under "useraccount" and plain
            // text under LOGIN_ACCOUNT.
            if (!TextUtils.isEmpty(account)) {
                PrefsHelper.getInstance(BaseApplication.getInstance())
                    .putString("useraccount", MediaShareUtils.encryptToBase64(account!!))
            }
            // Written even when account is null or empty, unlike the Base64 copy above.
            PrefsHelper.getInstance(context).putString(ExtraKeys.LOGIN_ACCOUNT, account)
            // The middle argument names the account kind in Chinese: 邮箱 for email and 手机号 for
            // phone. true marks success, and onError sends false.
            EventTracker.recordAccountLogin(
                BaseApplication.getInstance(),
                if (isEmailAccount) "邮箱" else "手机号",
                true
            )
            // The account is saved and the login recorded even when the host is finishing; only
            // the navigation is skipped.
            if (activity == null || activity!!.isFinishing) {
                return
            }
            // Class.forName throws ClassNotFoundException if that name is not in the app.
            val intent = Intent(context, Class.forName("com.torrelia.care.viewer.main.CareMainActivity"))
            intent.setData(intentData)
            startActivity(intent)
            activity?.finish()
        }

        override fun onError(errCode: Int) {
            if (!isAdded) {
                return
            }
            dismissDialog()
            // Two codes get their own text; any other code shows the generic failure text followed
            // by the code, e.g. ErrCode:500.
            when (errCode) {
                ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue() ->
                    KdToast.showToast(R.string.warnning_wrong_password_tips)
                ErrorEnum.ACCOUNT_NOT_EXIST.intValue() ->
                    KdToast.showToast(R.string.login_failed_invalid_account)
                else ->
                    KdToast.showToast(getString(R.string.warnning_request_failed) + " ErrCode:" + errCode)
            }
            EventTracker.recordAccountLogin(
                BaseApplication.getInstance(),
                if (isEmailAccount) "邮箱" else "手机号",
                false
            )
        }
    }
}
