/*
 * A time of day to the second; handleToSecond counts seconds since midnight, e.g. 01:02:03 gives
 * 3723.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * A time of day to the second.
 */
data class DateTimeHMS(val hour: Int, val minute: Int, val second: Int) {
    /** "HH:mm:ss" */
    val timeText: String
        get() = String.format(java.util.Locale.US, "%02d:%02d:%02d", hour, minute, second)

    fun handleToSecond(): Int = hour * 3600 + minute * 60 + second
}
