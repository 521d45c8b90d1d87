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
import com.hm.base.R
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

class MainLoginFragment : Fragment() {

    /**
     * Both buttons run the same runnable and close the dialogs. Only confirming also stores the
     * "init_request_all_application" flag.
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

    internal class ThirdPartyLoginCallback(
        private val mMainLoginFragment: MainLoginFragment,
        private val nickName: String,
        private val loginUid: String,
        private val photoUrl: String,
        private val mAccountTypeEnum: AccountTypeEnum
    ) : ILoginCallback {
        /**
         * The first string is read as the user info and the third as bind info. A non-empty bind
         * string sends the user to phone binding, except on the Google Play build, which always
         * takes the direct login path.
         */
        override fun onSuccess(phone: String?, i: Int, str: String?) {
            var loginUserInfo: LoginUserInfo? = null
            if (phone != null && phone.isNotEmpty()) {
                loginUserInfo = JsonSerializer.fromJson(phone, LoginUserInfo::class.java)
            }
            if (str != null && str.isNotEmpty() && !BaseApplication.isGooglePlayVersion()) {
                val loginBindInfo: LoginBindInfo? = JsonSerializer.fromJson(
                    str,
                    LoginBindInfo::class.java
                )
                mMainLoginFragment.getLogger()
                    .d("userdata:" + loginUserInfo?.registFlag + ",isBind:" + loginUserInfo?.isBind)
                mMainLoginFragment.getLogger().d(
                    "bindData AccountType:" + loginBindInfo?.accountType + ",Suggestlevel:" + loginBindInfo?.suggestlevel
                )
                //这里进入绑定手机页面
                val intent = Intent(
                    mMainLoginFragment.requireActivity(),
                    NewBindPhoneNumberActivity::class.java
                )
                // When the bind info is missing, the binding page gets level 1 and account type 0.
                intent.putExtra(
                    "bind_account_level",
                    loginBindInfo?.suggestlevel ?: 1
                )
                intent.putExtra("account_type", loginBindInfo?.accountType?:0)
                // The binding page is told not to allow going back, so login cannot be skipped
                // from there.
                intent.putExtra("bind_account_need_back", false)
                intent.putExtra("nick_name", nickName)
                intent.putExtra("login_uid", loginUid)
                intent.putExtra("photo_url", photoUrl)
                intent.putExtra("login_account_type", mAccountTypeEnum.intValue())

                // The binding page is opened through the register fragment, not this one.
                mMainLoginFragment.getRegisterFragment().b(intent)

            } else if (mMainLoginFragment.getActivity() != null && !mMainLoginFragment.getActivity()!!.isFinishing()) {
                // The account id is stored encoded, while the nickname and icon are stored as
                // given.
                PrefsHelper.getInstance(BaseApplication.getInstance())
                    .putBoolean("isLoginByThird", true)
                    .putString("useraccount", MediaShareUtils.encryptToBase64(loginUid))
                    .putString("nickname", nickName)
                    .putString("userIcon", photoUrl)
                EventTracker.recordAccountLogin(
                    BaseApplication.getInstance(),
                    LoginManager.getInstance().getAccountTypeName(mAccountTypeEnum),
                    true
                )
                if (mMainLoginFragment.loginActivity != null)
                    mMainLoginFragment.loginActivity!!.dismissLoadingDialog()
                KdToast.showToast(R.string.login_success_tips, com.hm.adbase.R.mipmap.success_icon)

                // The main activity is looked up by class name at runtime. Renaming or moving that
                // class makes this throw instead of failing to build.
                val intent = Intent(mMainLoginFragment.requireContext(), Class.forName("com.torrelia.care.viewer.main.CareMainActivity"))
                // Any incoming intent data is passed on, so the link that opened login reaches the
                // main screen.
                if (mMainLoginFragment.intentData != null) {
                    intent.setData(mMainLoginFragment.intentData)
                }
                mMainLoginFragment.startActivity(intent)
                // The login activity is finished after the main screen starts, so back does not
                // return to login.
                mMainLoginFragment.activity?.finish()
            }
        }

        override fun onError(code: Int) {
            // Errors that arrive after the screen has gone are dropped without a toast or a
            // tracking event.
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
                LoginManager.getInstance().getAccountTypeName(mAccountTypeEnum), false
            )
        }

}
    /**
     * Zipping must finish before the mail is sent, which is why both steps run in order on this
     * one thread.
     */
    class BackgroundLoginThread(private val logExporter: LogExporter) : Thread() {
        override fun run() {
            logExporter.zipLogs("<zip-password>")
            logExporter.sendLogEmail()
        }
    }

    class UserAgreementSpan(private val type:Int, private val fragment: MainLoginFragment) : ClickableSpan() {
        var linkStart = 0
        var linkEnd = 0
        var linkFlags = 0
        var linkColor = 0

        override fun onClick(widget: View) { // 直接跳转activity
            // Type 0 opens the user agreement. Every other value opens the privacy policy, which
            // is also the only one given a title.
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
            super.updateDrawState(ds)
            // The link keeps the colours set by the parent class but has no underline.
            ds.isUnderlineText= false // 设置下划线为false
        }

    }

    class UserAgreementAnimatorListener(private val fragment: MainLoginFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Nothing is shown while a log is being sent.
            if (!fragment.isSendingLog()) {
                if (fragment.logoViewBk != null) {
                    fragment.logoViewBk?.visibility = View.VISIBLE
                }
                // For an email account whose agreement box is unchecked, the box is set unchecked
                // again and handed to the fragment's box handler.
                if (!fragment.isChecked() && fragment.isEmailAccount()) {
                    fragment.setChecked(false)
                    val checkBox = fragment.userAgreenmentBox
                    fragment.handleAgreementBox(checkBox)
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
        private val runtimeEnvironment: String?


        init {
            this.mDialogManager = mDialogManager
            this.runtimeEnvironment = runtimeEnvironment
        }

        /**
         * The environment is saved before the logout and the data wipe, so it survives the process
         * exit. The logout result is ignored and does not hold up the exit.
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
            // Removing "/files" from the files path gives the app's data folder, so everything
            // under it is deleted.
            val cacheDataPath: String =
                BaseApplication.getInstance().getFilesDir().getAbsolutePath().replace(
                    "/files", ""
                )
            FileUtil2.deleteFile(File(cacheDataPath))

            mDialogManager.dismissDialogs()

            BaseApplication.getInstance().removeAllActivity()

            // The process ends only after the dialogs are closed and all activities are removed.
            exitProcess(0)
        }

        override fun onCancel() {
            mDialogManager.dismissDialogs()
        }
    }
}
