/*
 * Passes a push-time update's success, or its error code, unchanged to the wrapped callback.
 */
package app.doorbell.push

import com.evlevio.smarthome.viewer.callback.IResultCallback

class PushTimeCallback(private var callback: IResultCallback) : IResultCallback {
    override fun onError(errorCode: Int) {
        callback.onError(errorCode)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }
}
