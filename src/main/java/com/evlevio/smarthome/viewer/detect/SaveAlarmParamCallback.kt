/*
 * Relays results to a wrapped IResultCallback, logging the error code before forwarding a failure;
 * success passes straight through unchanged.
 */
package com.evlevio.smarthome.viewer.detect

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback

class SaveAlarmParamCallback(private val callback: IResultCallback) : IResultCallback {

    override fun onError(errorCode: Int) {
        ZJLog.d("set Alarm Policy onError", "errorCode = $errorCode")
        callback.onError(errorCode)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }
}
