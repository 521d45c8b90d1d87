/*
 * Relays results to a wrapped IResultCallback, logging failure codes under the NoticeHelp tag
 * before forwarding them; success passes straight through.
 */
package com.evlevio.smarthome.viewer.detect

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback

class SetNoticeTimeCallback(private val callback: IResultCallback) : IResultCallback {

    override fun onError(errorCode: Int) {
        ZJLog.d("NoticeHelp", " setInIoTProp = $errorCode")
        callback.onError(errorCode)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }
}
