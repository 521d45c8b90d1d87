/*
 * Turns the callback for deleting all presets into a coroutine result, resuming with a fixed
 * string on success or with an exception on error.
 */
package com.torrelia.care.viewer.preset

import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteAllPresetCallback(
    private val continuation: CancellableContinuation<String>
) : IResultCallback {

    override fun onError(code: Int) {
        // Once the continuation has been cancelled or already resumed, isActive is false, so late
        // or repeated callbacks are ignored.
        if (continuation.isActive) {
            continuation.resumeWithException(Exception("delete All Preset failed"))
        }

    }

    override fun onSuccess() {
        if (continuation.isActive) {
            continuation.resume("deleteAllPreset")
        }
    }
}
