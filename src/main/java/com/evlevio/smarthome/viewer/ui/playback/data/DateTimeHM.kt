/*
 * A time of day to the minute, whose handleToSecond counts seconds since midnight, e.g. 01:30
 * gives 5400.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * A time of day to the minute.
 */
data class DateTimeHM(val hour: Int, val minute: Int) {
    /** "HH:mm" */
    val timeText: String
        get() = String.format("%02d:%02d", hour, minute)

    fun handleToSecond(): Int = hour * 3600 + minute * 60
}
