/*
 * Turns a result callback into a coroutine resume: success resumes the coroutine with true, and an
 * error resumes it by throwing an IllegalArgumentException that carries the error code.
 */
package com.torrelia.care.viewer.setting.record

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SetTimerCallback(private val continuation: CancellableContinuation<Boolean>) : IResultCallback {
    override fun onError(errorCode: Int) {
        continuation.resumeWithException(IllegalArgumentException("errorCode = $errorCode"))
    }

    override fun onSuccess() {
        continuation.resume(true)
    }

}
