/*
 * Bridges a SuborderCallback into a suspended coroutine. A successful suborder resumes it with the
 * response data. An error first clears the cloud selection on the activity, then resumes it with
 * null.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.SuborderCallback
import com.torrelia.care.pay.model.SuborderRespData
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AlipayPayResultCallback(
    private val continuation: CancellableContinuation<SuborderRespData?>,
    private val activity: AddedDeviceConfigActivity
) : SuborderCallback<SuborderRespData?> {
    override fun onSuccess(data: SuborderRespData?) {
        // isActive is false once the coroutine was resumed or cancelled, so a late or repeated
        // callback is dropped instead of resuming a second time.
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    override fun onError(code: Int) {
        activity.setOpenCloudNotSelect()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
