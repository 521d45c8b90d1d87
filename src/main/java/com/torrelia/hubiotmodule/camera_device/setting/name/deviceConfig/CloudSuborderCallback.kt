/*
 * Handles the first result of a cloud suborder. Success resumes the coroutine with the data, and
 * errors branch by code.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.SuborderCallback
import com.torrelia.care.pay.model.SuborderRespData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CloudSuborderCallback(
    private val continuation: CancellableContinuation<SuborderRespData?>,
    private val activity: AddedDeviceConfigActivity
) : SuborderCallback<SuborderRespData?> {
    override fun onSuccess(data: SuborderRespData?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    override fun onError(code: Int) {
        // Code 2205 tells the activity through haveAlreadyPurchased and ends the wait with null.
        // It shows no failure dialog and does no selection reset.
        if (code == 2205) {
            activity.haveAlreadyPurchased()
            if (continuation.isActive) {
                continuation.resume(null)
            }
            return
        }
        // Any other code opens the alarm payment-failure dialog, and firstCloudPackage may be null
        // here. The continuation passes to CloudServiceErrorCallback, which resumes it later.
        activity.buyCloudDialogManager?.showAlarmPaymentFailureDialog(
            activity,
            activity.firstCloudPackage,
            CloudServiceErrorCallback(activity, continuation)
        )
    }
}
