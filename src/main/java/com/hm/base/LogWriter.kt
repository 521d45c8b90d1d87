package com.hm.base

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog

/**
 * Writes long messages to the log file in chunks of 1024 characters.
 */
object LogWriter {

    fun writeLongLog(tag: String, text: String) {
        // Null or empty text is still written once, unsplit.
        if (TextUtils.isEmpty(text)) {
            ZJLog.writeLogToFile(tag, text)

            return
        }
        val textLength = text.length
        val maxLogSize = 1024
        var start = 0
        var end = maxLogSize
        if (textLength > 0) {
            // Runs textLength / 1024 + 1 times, so 2500 characters give chunks 0-1024, 1024-2048,
            // 2048-2500; an exact multiple such as 2048 adds one empty final chunk.
            for (i in 0..textLength / maxLogSize) {
                start = i * maxLogSize
                end = (i + 1) * maxLogSize
                if (end > textLength) {
                    end = textLength
                }
                ZJLog.writeLogToFile(tag, text.substring(start, end))
            }
        } else {
            end = textLength

            ZJLog.writeLogToFile(tag, text.substring(start, end))
        }
    }
}
