package app.doorbell.push

import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * Forwards the result unchanged and changes no settings.
 */
class PushTimeCallback(private var callback: IResultCallback) : IResultCallback {
    override fun onError(i: Int) {
        callback.onError(i)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }
}
