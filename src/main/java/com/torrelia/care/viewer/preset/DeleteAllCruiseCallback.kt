/*
 * Bridges an IResultCallback to a coroutine waiting for an Int. Success resumes it with the value
 * given at construction, and any error resumes it with an exception that drops the error code.
 */
package com.torrelia.care.viewer.preset

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteAllCruiseCallback(
    private val continuation: CancellableContinuation<Int>,
    private val successValue: Int
) : IResultCallback {

    override fun onError(code: Int) {
        continuation.resumeWithException(Exception("delete All cruise failed"))
    }

    override fun onSuccess() {
        continuation.resume(successValue)
    }

}
