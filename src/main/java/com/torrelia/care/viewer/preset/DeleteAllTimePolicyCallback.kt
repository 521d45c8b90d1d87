/*
 * Adapts the callback for deleting one time policy into a coroutine result.
 */
package com.torrelia.care.viewer.preset

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteAllTimePolicyCallback(
    private val continuation: CancellableContinuation<Int>,
    private val bean: TimePolicyBean
) : IResultCallback {
    override fun onError(code: Int) {
        continuation.resumeWithException(Exception("delete All time failed"))
    }

    override fun onSuccess() {
        // Resumes with the bean's policyId so the caller learns which policy succeeded; onError
        // drops the code and throws a fixed message instead.
        continuation.resume(
            bean.policyId
        )
    }
}
