package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * One block of the time line: the stretch of the day it shows, the seconds it stands for, its
 * height on screen, and the index of the merged range it belongs to.
 */
data class TimeArea(
    val startTime: DateTimeHMS,
    val endTime: DateTimeHMS,
    val allSecond: Int,
    var height: Int,
    val findIndex: Int
)
