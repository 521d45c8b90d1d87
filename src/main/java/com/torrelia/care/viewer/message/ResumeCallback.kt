/*
 * Bridges a result callback into a suspended coroutine. On success it resumes with value; on error
 * it throws an Exception whose message is value.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeCallback(
    private val continuation: CancellableContinuation<String>,
    private val value: String
) : IResultCallback {
    override fun onError(errorCode: Int) {
        // The isActive checks keep a cancelled or already resumed continuation from being resumed.
        if (continuation.isActive) continuation.resumeWithException(Exception(value))
    }

    override fun onSuccess() {
        if (continuation.isActive) continuation.resume(value)
    }
}
