package com.hm.base

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog

/**
 * Writes long messages to the log file in chunks of 1024 characters.
 */
object LogWriter {

    fun writeLongLog(tag: String, str: String) {
        // Null or empty text is still written once, unsplit.
        if (TextUtils.isEmpty(str)) {
            ZJLog.writeLogToFile(tag, str)

            return
        }
        val strLength = str.length
        val maxLogSize = 1024
        var start = 0
        var end = maxLogSize
        if (strLength > 0) {
            // Runs strLength / 1024 + 1 times, so 2500 characters give chunks 0-1024, 1024-2048,
            // 2048-2500; an exact multiple such as 2048 adds one empty final chunk.
            for (i in 0..strLength / maxLogSize) {
                start = i * maxLogSize
                end = (i + 1) * maxLogSize
                if (end > strLength) {
                    end = strLength
                }
                ZJLog.writeLogToFile(tag, str.substring(start, end))
            }
        } else {
            end = strLength

            val s = str.substring(start, end)
            ZJLog.writeLogToFile(tag, s)
        }
    }
}
