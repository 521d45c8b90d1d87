/*
 * Forwards an interval update's result to the caller's callback; on error it first lowers the
 * settings' pending count by one, on success it changes nothing.
 */
package app.doorbell.push

import com.evlevio.smarthome.viewer.callback.IResultCallback

class PushIntervalCallback(private var callback: IResultCallback, private var settings: DoorbellPushSettings
) : IResultCallback {
    override fun onError(errorCode: Int) {
        var count = DoorbellPushSettings.getPendingCountOf(settings) - 1
        DoorbellPushSettings.setPendingCountOf(settings, count)
        callback.onError(errorCode)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }
}
