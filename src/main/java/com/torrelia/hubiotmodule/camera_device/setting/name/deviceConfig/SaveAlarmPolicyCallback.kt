/*
 * Turns the result of saving an alarm policy into a coroutine outcome. Success resumes with 1, and
 * any error resumes with an exception carrying a fixed message.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlin.Result
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class SaveAlarmPolicyCallback(
    private val continuation: CancellableContinuation<Int>
) : IResultCallback {
    override fun onError(errorCode: Int) {
        if (continuation.isActive) {
            // The error code is not put into the exception, so callers cannot tell failures apart.
            continuation.resumeWithException(Exception("保存报警策略失败"))
        }
    }

    override fun onSuccess() {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(1))
        }
    }

}
