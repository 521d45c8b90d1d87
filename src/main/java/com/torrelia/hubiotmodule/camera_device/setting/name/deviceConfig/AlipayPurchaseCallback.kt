/*
 * Resumes a suspended coroutine with the outcome of the package-selection dialog: the created
 * suborder on success, or null when the dialog closes or the order fails.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.PackageSelectCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AlipayPurchaseCallback(
    private val activity: AddedDeviceConfigActivity,
    private val continuation: CancellableContinuation<SuborderRespData?>
) :
    PackageSelectCallback {
    override fun onOrderCreated(data: SuborderRespData?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    override fun onClose(cloudPackage: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    /**
     * Close and failure both clear the cloud selection before resuming with null, so the caller
     * cannot tell them apart. The error code and the package passed here are not used.
     */
    override fun onOrderFailed(errorCode: Int, cloudPackage: PayInfoBean) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
