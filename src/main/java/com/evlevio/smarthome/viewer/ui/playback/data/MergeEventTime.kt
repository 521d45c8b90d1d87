package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * The stretch of the day one event covers, with the event.
 */
data class MergeEventTime(val startTime: DateTimeHMS, val endTime: DateTimeHMS, val allSecond: Int, val eventBean: EventBean)
