/*
 * Reports a device command's outcome on the given DoorbellVideoActivity with a success or
 * abnormal-state toast, then dismisses its loadingDialog if one is set.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R

class DoorbellCommandCallback(val activity: DoorbellVideoActivity) : IResultCallback {

    override fun onSuccess() {
        activity.showSuccessToast(R.string.success)
        activity.loadingDialog?.dismissDialogs()
    }

    override fun onError(errorCode: Int) {
        activity.showSuccessToast(R.string.scene_abnormal_state)
        activity.loadingDialog?.dismissDialogs()
    }

}
