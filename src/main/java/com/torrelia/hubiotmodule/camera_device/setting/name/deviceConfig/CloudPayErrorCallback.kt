/*
 * Receives the result of the offers dialog that opens after a failed payment. It resumes the
 * shared coroutine with the new suborder, or with null. It keeps the error code of that earlier
 * failure so the later report can use it.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.PackageSelectCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CloudPayErrorCallback(
    private val activity: AddedDeviceConfigActivity,
    private val continuation: CancellableContinuation<SuborderRespData?>,
    private val errorCode: Int
) :
    PackageSelectCallback {
    override fun onOrderCreated(data: SuborderRespData?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    /**
     * Closing without a choice clears the cloud selection but reports no error, unlike
     * onOrderFailed.
     */
    override fun onClose(cloudPackage: PayInfoBean?) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    // Reports the error code of the earlier failed payment, not the one passed here
    override fun onOrderFailed(payErrorCode: Int, cloudPackage: PayInfoBean) {
        // The steps run in this order: report the error, clear the selection, then resume with
        // null. The caller continues only after the activity has been told about the error.
        activity.cloudServicePayError(errorCode)
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
