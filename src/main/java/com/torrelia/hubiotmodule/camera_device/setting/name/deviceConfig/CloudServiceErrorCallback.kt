/*
 * Sits between a failed suborder and the payment-failure dialog. A created order or a close
 * resumes the coroutine directly. An error opens the failure dialog and hands over the
 * continuation together with the error code.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.AlarmPayCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CloudServiceErrorCallback(
    private val activity: AddedDeviceConfigActivity,
    private val continuation: CancellableContinuation<SuborderRespData?>
) : AlarmPayCallback {
    override fun onOrderCreated(data: SuborderRespData?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    override fun onClose(bean: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }

    }

    /**
     * firstCloudPackage must be non-null here, because !! throws otherwise. The continuation stays
     * suspended until CloudPurchaseCallback, or a callback it creates, resumes it.
     */
    override fun onError(errorCode: Int) {
        activity.buyCloudDialogManager?.showPaymentFailureDialog(
            activity,
            activity.firstCloudPackage!!,
            CloudPurchaseCallback(activity, continuation, errorCode)
        )
    }
}
