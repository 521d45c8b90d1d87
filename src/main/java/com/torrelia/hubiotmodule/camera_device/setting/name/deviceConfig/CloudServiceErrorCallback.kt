package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import callback.WhiteLightTimePeriodManager
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Pay dialog outcome: success resumes with data, cancel with null, error opens the failed-payment
 * dialog and keeps waiting.
 */
class CloudServiceErrorCallback(
    private val activity: AddedDeviceConfigActivity,
    private val continuation: CancellableContinuation<SuborderRespData?>
) : WhiteLightTimePeriodManager {
    override fun onPaySuccess(data: SuborderRespData?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    override fun onPayCancel(bean: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }

    }

    override fun onError(errorCode: Int) {
        // Throws if firstCloudPackage was never set, for example when the package list came back
        // empty.
        activity.buyCloudDialogManager?.showPayFailedDialog(
            activity,
            activity.firstCloudPackage!!,
            CloudPurchaseCallback(activity, continuation, errorCode)
        )
    }
}
