/*
 * Wraps a possibly null IResultCallback for IR mode switches: it writes a debug log line for each
 * success or error code, then passes that outcome on, or only logs when no callback is given.
 */
package com.torrelia.framwork.view

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback

class IrModeLoggingCallback(
    private val callback: IResultCallback?
) : IResultCallback {

    override fun onError(errorCode: Int) {
        ZJLog.d("LedTimerManager22", "switch To IR Mode errorCode = $errorCode")
        callback?.onError(errorCode)
    }

    override fun onSuccess() {
        ZJLog.d("LedTimerManager33", "switch To IR Mode onSuccess = ")
        callback?.onSuccess()
    }
}
