/*
 * Logger that writes lines through NativeClient.writeLogToFile, formatted as level/tag: text.
 * enabled gates file writes for info, verbose and error, while logToLogcat governs only the extra
 * logcat copy of errors, and debug calls are dropped. Any exception while writing is caught and
 * logged to logcat under the default tag, with a null message logged as empty text.
 */
package app.model.defaults

import android.text.TextUtils
import android.util.Log
import com.evlevio.smarthome.viewer.business.impl.NativeClient

/**
 * 日志工具类
 */
object SdkLogger {
    private const val defaultTag = "hm"

    /** The logger itself, as the callers that write SdkLogger.instance reach it. */
    @JvmField
    val instance: SdkLogger = this

    /**
     * 日志开关 默认开
     */
    var enabled = true
    var logToLogcat = true

    fun info(msg: String) {
        infoWithTag(defaultTag, msg)
    }

    fun infoWithTag(tag: String, msg: String) {
        try {
            if (!enabled) {
                return
            }
            writeToFile("I", tag, msg)
        } catch (ex: Exception) {
            Log.e(defaultTag, ex.message ?: "")
        }
    }

    fun debug(msg: String) {
        debugWithTag(defaultTag, msg)
    }

    // Debug messages are discarded
    fun debugWithTag(tag: String, msg: String) {
    }

    fun verbose(msg: String) {
        verboseWithTag(defaultTag, msg)
    }

    fun verboseWithTag(tag: String, msg: String) {
        try {
            if (!enabled) {
                return
            }
            writeToFile("V", tag, msg)
        } catch (ex: Exception) {
            Log.e(defaultTag, ex.message ?: "")
        }
    }

    fun error(msg: String) {
        errorWithTag(defaultTag, msg)
    }

    fun errorWithTag(tag: String, msg: String) {
        try {
            if (enabled) writeToFile("E", tag, msg)
            // Runs even when enabled is false, so errors can still reach logcat with file logging
            // off.
            if (logToLogcat) Log.e(tag, msg)
        } catch (ex: Exception) {
            Log.e(defaultTag, ex.message ?: "")
        }
    }

    // Writes the message in chunks of 1024 characters
    private fun writeToFile(level: String, tag: String, msg: String) {
        if (!TextUtils.isEmpty(msg) && msg.length > 0) {
            val length = msg.length
            // Example: 2500 characters give loopCount 3 and chunks 0 to 1024, 1024 to 2048 and
            // 2048 to 2500; exactly 2048 characters also give 3, the last chunk being empty.
            val loopCount = length / 1024 + 1
            for (i in 0 until loopCount) {
                val end = if ((i + 1) * 1024 > length) length else (i + 1) * 1024
                val substring = msg.substring(i * 1024, end)
                NativeClient.writeLogToFile("$level/$tag: $substring")
            }
        } else {
            // An empty message still writes one line holding just the level and tag prefix.
            NativeClient.writeLogToFile("$level/$tag: $msg")
        }
    }

    fun logParams(tag: String, msg: String) {
        // Wraps the text in params:{...} and logs it at info level, so it obeys enabled.
        infoWithTag(tag, "params:{$msg}")
    }

    fun logResponse(tag: String, msg: String) {
        val resp = msg
        infoWithTag(tag, "response:{$resp}")
    }
}
