/*
 * Being inline, the lambda runs inside the caller, and its text goes to ZJLog.e under TAG.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.api.ZJLog

private const val TAG = "PlayBack"

/**
 * Error log of the playback data classes; the message is built only when it is logged.
 */
internal inline fun logE(message: () -> String) {
    ZJLog.e(TAG, message())
}
