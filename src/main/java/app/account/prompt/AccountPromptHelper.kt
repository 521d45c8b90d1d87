/*
 * Builds the text of a prompt about an account bound elsewhere and shows it in a two-button
 * dialog. getPromptText picks a masked mobile number, otherwise the email, otherwise the nickname.
 * It records the chosen value through AddDeviceLearnMoreActivity.setOtherAccount and wraps it in a
 * localized template. showPrompt sets up the shared DialogManager dialog, whose buttons are
 * handled by AccountPromptListener.
 */
package app.account.prompt

import android.app.Activity
import android.text.TextUtils
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity
import com.torrelia.framwork.utiles.DialogManager
import com.sqcom.shangqing.R

class AccountPromptHelper {

    companion object {
        private var instance: AccountPromptHelper? = null

        /**
         * Creates the one shared instance on first use, and takes the lock only while none exists
         * yet.
         */
        fun get(): AccountPromptHelper {
            if (instance == null) {
                synchronized(AccountPromptHelper::class.java) {
                    if (instance == null) {
                        instance = AccountPromptHelper()
                    }
                }
            }
            return instance!!
        }
    }

    fun getPromptText(activity: Activity, bean: UserVCardBean?): String {
        var textStr: String? = ""
        bean?.apply {
            val mobile = this.mobile
            // For example, mobile "13812345678" becomes "138****5678". An empty mobile falls back
            // to email, which may itself be null or empty.
            textStr = if (TextUtils.isEmpty(mobile)) {
                this.email
            } else {
                // Mask the middle four digits of the phone number
                Regex("(\\d{3})\\d{4}(\\d{4})").replace(mobile!!, "$1****$2")
            }
            if (!TextUtils.isEmpty(textStr)) {
                AddDeviceLearnMoreActivity.setOtherAccount(textStr!!)
                textStr = String.format(activity.getString(R.string.account_prompt_num), textStr)
            }
            // Reached only when neither the mobile nor the email gave any text, so the nickname is
            // used with the third-party template instead.
            if (TextUtils.isEmpty(textStr)) {
                val accountName = this.nickName
                if (!TextUtils.isEmpty(accountName)) {
                    AddDeviceLearnMoreActivity.setOtherAccount(accountName)
                    textStr = String.format(activity.getString(R.string.account_prompt_third_party), accountName)
                }
            }
        }
        // A null bean, or one with no usable field, yields an empty string rather than null.
        return if (TextUtils.isEmpty(textStr)) {
            ""
        } else textStr!!
    }

    fun showPrompt(activity: Activity, account: String) {
        DialogManager.get().showUtilDialog(activity, AccountPromptListener(activity))
        // A non-empty account is appended straight after the formatted tip, with no separator.
        DialogManager.get().setContentText(String.format(activity.getString(com.hm.base.R.string.account_prompt_tips_pro), activity.getString(com.hm.base.R.string.app_name_pro)) + if (!TextUtils.isEmpty(account)) account else "")
        DialogManager.get().setLeftButtonText(activity.getString(com.hm.adbase.R.string.ok_btn))
        DialogManager.get().setRightButtonText(activity.getString(R.string.understanding_details))
        DialogManager.get().setRightButtonTextColor(com.hm.adbase.R.color.theme_color)
        DialogManager.get().setLeftButtonTextColor(com.hm.adbase.R.color.theme_color)
        DialogManager.get().setTitle(activity.getString(com.hm.adbase.R.string.alert_title))
    }
}
