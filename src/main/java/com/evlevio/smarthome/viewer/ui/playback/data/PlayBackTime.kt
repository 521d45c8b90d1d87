package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * The seconds of a day as a time of day, for callers that pass the seconds in.
 */
fun handleSecondToHMS(second: Int): DateTimeHMS = second.handleSecondToHMS()

/**
 * "HH:mm:ss" as a time of day, for callers that pass the text in.
 */
fun handleStringToHMS(time: String): DateTimeHMS = time.handleStringToHMS()

/**
 * Order of two times of day (-1, 0 or 1), for callers that pass both in.
 */
fun compareToHMS(time: DateTimeHMS, other: DateTimeHMS): Int = time.compareToHMS(other)
