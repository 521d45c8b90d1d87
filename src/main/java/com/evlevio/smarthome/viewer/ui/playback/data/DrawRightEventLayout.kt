/*
 * The constructor fixes the group's time, events and top offset. height, viewTopMargin and
 * distanceTop start at 0 and are set later by whatever lays the group out.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * A group of events shown together right of the time line: the end time it is placed at, the
 * events, their ids and list rows, and its place and size.
 */
data class DrawRightEventLayout(
    val endTime: DateTimeHMS,
    val eventList: MutableList<EventBean>,
    var eventIdList: MutableList<Int>,
    var hourEventList: MutableList<HourEventModel>,
    val topMargin: Float
) {
    var height: Int = 0
    var viewTopMargin: Int = 0
    var distanceTop: Int = 0
}
