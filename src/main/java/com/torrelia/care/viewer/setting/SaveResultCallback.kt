/*
 * Reports the device's answer to a timer save back to TimeSlotSettingActivity. On success it
 * returns the saved bean, marked open, with result code 2020 and closes the screen. On failure it
 * flags the activity and shows a toast.
 */
package com.torrelia.care.viewer.setting

import android.content.Intent
import android.os.Bundle
import callback.ResultCallback
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogManager

/**
 * Handles the result of saving a welnoto timer for TimeSlotSettingActivity.
 */
class SaveResultCallback : ResultCallback {
    private val dialogManager: DialogManager
    private val activity: TimeSlotSettingActivity


    constructor(dialogManager: DialogManager, activity: TimeSlotSettingActivity) {
        this.dialogManager = dialogManager
        this.activity = activity
    }

    override fun onSuccess() {
        dialogManager.dismissDialogs()
        val intent = Intent()
        val bundle = Bundle()
        activity.welnoToBean?.openFlag = true
        bundle.putParcelable("WelnoTo", activity.welnoToBean)
        intent.putExtra("bundle", bundle)
        intent.putExtra("timerEdit", activity.editFlag)
        intent.putExtra("delete", false)
        activity.setResult(2020, intent)
        activity.finish()
    }

    override fun onFail() {
        // The save handler reads this flag, so a form left unchanged after a failed save is still
        // sent again.
        activity.isSetWhiteLightFaild = true
        KdToast.showToast(R.string.save_faild)
        dialogManager.dismissDialogs()
    }
}
