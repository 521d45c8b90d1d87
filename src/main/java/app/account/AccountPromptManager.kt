/*
 * Shows two account prompts through a shared instance: a two-button notice built on PromptDialog
 * and a single-button alert built on the shared DialogManager. Each text is read from resources at
 * call time. Each dialog is dismissed before the caller's callback runs, so a callback that opens
 * another dialog does not find the old one still up. The instance holds no state of its own, so
 * getShared and getInstance differ only in name.
 */
package app.account

import android.app.Activity
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.base.BaseApplication
import com.hm.base.R
import com.torrelia.framwork.bean.DialogContentBean
import com.torrelia.framwork.utiles.DialogManager
import app.util3.PromptDialog
import callback.DialogCallback
import callback.DialogCallback2

class AccountPromptManager {
    companion object {
        /**
         * Created lazily by getInstance and kept for the life of the process.
         */
        private var instance: AccountPromptManager? = null

        /** The same instance, as the callers that write getShared reach it. */
        @JvmStatic
        fun getShared(): AccountPromptManager = getInstance()

        @JvmStatic
        fun getInstance(): AccountPromptManager {
            // The second null check inside the lock keeps two threads that both pass this first
            // check from creating two instances.
            if (instance == null) {
                synchronized(AccountPromptManager::class.java) {
                    if (instance == null) {
                        instance = AccountPromptManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Both buttons dismiss the dialog and then pass the action on to the dialogCallback argument.
     */
    fun showAddedByOtherDialog(activity: Activity, account: String?, dialogCallback: DialogCallback2) {
        ZJLog.d("onAddedByOther", "account = $account")
        val reminderDialog = PromptDialog(activity)
        val dialogContentBean = DialogContentBean()
        // The template gets the app name as its argument; a non-empty account is appended with no
        // separator, so account "abc" lands right after the template's last character.
        var content = String.format(
            BaseApplication.getInstance().resources.getString(R.string.account_prompt_tips_pro), BaseApplication
                .getInstance().resources.getString(R.string.app_name_pro)
        )
        if (!TextUtils.isEmpty(account)) {
            content += account
        }
        ZJLog.d("onAddedByOther", "content = $content")
        dialogContentBean.title = BaseApplication.getInstance().resources.getString(R.string.prompt)
        dialogContentBean.content = content
        dialogContentBean.isContentTextVisible = true
        dialogContentBean.leftBtnText = BaseApplication.getInstance().resources.getString(R.string.camera_tips_confirm)
        dialogContentBean.leftBtnTextColor = BaseApplication.getInstance().resources.getColor(R.color.color_007AFF)
        dialogContentBean.rightBtnText =
            BaseApplication.getInstance().resources.getString(com.sqcom.shangqing.R.string.understanding_details)
        dialogContentBean.rightBtnTextColor = BaseApplication.getInstance().resources.getColor(R.color.color_007AFF)
        reminderDialog.show(activity, dialogContentBean, object : DialogCallback2 {

            // PromptDialog reports the left button (OK) as onCancel and the right one (details) as
            // onConfirm with the input's text.
            override fun onCancel() {
                reminderDialog.dismiss()
                // The caller's onConfirm therefore means the OK button, not the details button.
                dialogCallback.onConfirm()
            }

            override fun onConfirm(account: String?) {
                reminderDialog.dismiss()
                // This account is the dialog's own text and shadows the method's account argument,
                // which only feeds the message.
                dialogCallback.onInput(account)
            }
        })
    }

    fun showAlertDialog(activity: Activity, strId: Int, callBack: DialogCallback) {
        val dialogManager: DialogManager = DialogManager.getInstance()
        // The callback is registered here, and the texts are applied afterwards on the same shared
        // DialogManager.
        dialogManager.showUtilDialog(activity, object : DialogCallback {
            override fun onConfirm() {
                dialogManager.dismissDialogs()
                callBack.onConfirm()
            }

            override fun onCancel() {
                dialogManager.dismissDialogs()
                callBack.onCancel()
            }
        })
        dialogManager.setTitle(activity.getString(com.hm.adbase.R.string.alert_title))
        dialogManager.setContentText(activity.getString(strId))
        // With the dialog not cancelable and the left button hidden, the right OK button is the
        // one action left shown.
        dialogManager.setDialogsCancelable(false)
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonText(activity.getString(com.hm.adbase.R.string.ok_btn))
        dialogManager.setRightButtonTextColor(com.hm.adbase.R.color.theme_color)
    }
}
