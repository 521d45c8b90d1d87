package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * A stretch of the day (records or events merged together) and its length in seconds.
 */
data class MergeTime(var startTime: DateTimeHMS, var endTime: DateTimeHMS, var allSecond: Int)
