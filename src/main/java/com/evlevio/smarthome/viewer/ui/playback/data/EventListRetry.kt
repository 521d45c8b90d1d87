/*
 * Returns true for every throwable, whatever its type or message.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 事件列表请求重试判断
 *
 */
internal suspend fun eventListRetryPredicate(e: Throwable): Boolean {
    return true
}
