/*
 * Returns true for every throwable, whatever its type or message.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 回放列表请求重试判断
 *
 */
internal suspend fun recordListRetryPredicate(e: Throwable): Boolean {
    return true
}
