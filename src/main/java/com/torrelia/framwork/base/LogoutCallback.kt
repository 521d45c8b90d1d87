/*
 * Dialog callback whose confirm clears the stored ListBean and Imglist tables, closes the dialogs
 * and calls reLoginToActivity on the activity. Cancel does nothing.
 */
package com.torrelia.framwork.base

import com.torrelia.framwork.network.model.Imglist
import com.torrelia.framwork.network.model.ListBean
import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback
import org.litepal.LitePal

class LogoutCallback(private  val dialogManager: DialogManager,private  val activity: BasicActivity) : DialogCallback {
    override fun onConfirm() {
        // Every row of both tables is deleted, not only rows for one user.
        LitePal.deleteAll(ListBean::class.java)
        LitePal.deleteAll(Imglist::class.java)
        dialogManager.dismissDialogs()
        activity.reLoginToActivity()
    }

    override fun onCancel() {
    }
}
