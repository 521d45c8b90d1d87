/*
 * Reports a doorbell operation's outcome: each result shows a toast and dismisses the activity's
 * loading dialog, if any.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R

class AlarmRingCallback(private val activity: DoorbellVideoActivity) : IResultCallback {

    /**
     * errorCode is ignored; every failure shows one message.
     */
    override fun onError(errorCode: Int) {
        activity.showSuccessToast(R.string.scene_abnormal_state)
        activity.loadingDialog?.dismissDialogs()
    }

    override fun onSuccess() {
        activity.showSuccessToast(R.string.success)
        activity.loadingDialog?.dismissDialogs()
    }
}
