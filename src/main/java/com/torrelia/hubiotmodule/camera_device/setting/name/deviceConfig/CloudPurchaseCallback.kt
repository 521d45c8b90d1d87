/*
 * Handles the payment-failure dialog on the general cloud path and passes the pending continuation
 * to whichever step follows. Closing ends the wait with null. Retrying pays again with the first
 * package. Seeing other offers opens the package list and carries the original error code along.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.PaymentFailureCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CloudPurchaseCallback(
    private val activity: AddedDeviceConfigActivity,
    private val continuation: CancellableContinuation<SuborderRespData?>,
    private val errorCode: Int
) : PaymentFailureCallback {
    override fun onClose(cloudPackage: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    /**
     * Uses the manager's current payType, or an empty string if the manager is null. deviceId and
     * firstCloudPackage must be non-null, or !! throws.
     */
    override fun onContinuePay() {
        activity.buyCloudDialogManager?.submitPayment(
            activity.deviceId!!, activity.buyCloudDialogManager?.payType ?: "",
            activity.firstCloudPackage!!,
            CloudPayResultCallback(continuation, activity)
        )
    }

    /**
     * errorCode is passed to CloudPayErrorCallback so that a later order failure reports this code
     * rather than the new one.
     */
    override fun onSeeOtherOffers() {
        activity.buyCloudDialogManager?.showExclusiveDialog(
            activity,
            activity.cloudPackageList?.commodityItem,
            CloudPayErrorCallback(activity, continuation, errorCode)
        )
    }
}
