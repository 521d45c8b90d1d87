package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * A block of the time line as it is drawn: its times and height, and for a block shortened to
 * the next one (irregularSecond) the time its text starts at, the predicted end, the text offset
 * and the range of seconds it spans.
 */
data class DrawTimeArea(
    val endTime: DateTimeHMS,
    val startTime: DateTimeHMS,
    val allSecond: Int,
    val height: Int,
    val irregularSecond: Boolean,
    val predictEndTime: DateTimeHMS,
    val startTimeText: DateTimeHMS,
    val textOffset: Float,
    val rangeTime: Int,
    val maxOffset: Int
)
