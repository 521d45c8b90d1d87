/*
 * Handles the choices in the payment-failure dialog on the Alipay path. Closing clears the cloud
 * selection and resumes the coroutine with null. Retrying or picking another offer hands the same
 * continuation to a new callback, so the coroutine stays suspended until that later step ends.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.PaymentFailureCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AlipayPurchaseFlowCallback(
    private val activity: AddedDeviceConfigActivity,
    private val continuation: CancellableContinuation<SuborderRespData?>
) : PaymentFailureCallback {
    override fun onClose(cloudPackage: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    /**
     * Retries with the first cloud package and a fixed "alipay" pay type. deviceId and
     * firstCloudPackage must be non-null here, because !! throws otherwise.
     */
    override fun onContinuePay() {
        activity.buyCloudDialogManager?.submitPayment(
            activity.deviceId!!,
            "alipay",
            activity.firstCloudPackage!!,
            AlipayPayResultCallback(continuation, activity)
        )
    }

    /**
     * Reopens the package list from cloudPackageList. The user's choice comes back through
     * AlipayPurchaseCallback.
     */
    override fun onSeeOtherOffers() {
        activity.buyCloudDialogManager?.showExclusiveDialog(
            activity,
            activity.cloudPackageList?.commodityItem,
            AlipayPurchaseCallback(activity, continuation)
        )
    }
}
