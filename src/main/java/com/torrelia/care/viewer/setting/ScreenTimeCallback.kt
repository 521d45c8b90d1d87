/*
 * Handles the result of saving the screen-off time. Both outcomes show a toast and dismiss the
 * activity's loading dialog. Only success returns the chosen seconds and closes the screen.
 */
package com.torrelia.care.viewer.setting

import android.content.Intent
import app.common.ToastUtil
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.care.viewer.R

class ScreenTimeCallback(var activity: AutoTurnOffScreenActivity,var data: AutoScreenData):
    IResultCallback {
    override fun onError(errorCode: Int) {
        ToastUtil.showText(activity.getString(R.string.setting_fail))
        activity.mLoadingDialog?.dismissDialogs()
    }

    override fun onSuccess() {
        ToastUtil.showText(activity.getString(R.string.setting_successfully))
        activity.mLoadingDialog?.dismissDialogs()
        val intent=Intent()
        intent.putExtra("intent_screen_second",data.seconds)
        // Result code 999 and the intent_screen_second extra carry the saved seconds back to the
        // activity that started this one.
        activity.setResult(999,intent)
        activity.finish()
    }
}
