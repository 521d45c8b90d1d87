/*
 * Adapts the SDK's result callback to a suspended coroutine: success resumes with 2, and an error
 * resumes with an exception whose message is the numeric error code.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResultCallback(private val continuation: CancellableContinuation<Int>) : IResultCallback {
    /**
     * The error code becomes the exception message, which onRefresh logs.
     */
    override fun onError(code: Int) {
        continuation.resumeWithException(Exception("$code"))
    }

    override fun onSuccess() {
        continuation.resume(2)
    }

}
