/*
 * Resumes the waiting coroutine with the suborder from a retried payment, or with null after an
 * error.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.SuborderCallback
import com.torrelia.care.pay.model.SuborderRespData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CloudPayResultCallback(
    private val continuation: CancellableContinuation<SuborderRespData?>,
    private val activity: AddedDeviceConfigActivity
) : SuborderCallback<SuborderRespData?> {
    override fun onSuccess(data: SuborderRespData?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    /**
     * Unlike the Alipay variant, an error here is also reported to the activity before the cloud
     * selection is cleared. Resuming comes last, so the caller sees the updated state.
     */
    override fun onError(code: Int) {
        activity.cloudServicePayError(code)
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

}
