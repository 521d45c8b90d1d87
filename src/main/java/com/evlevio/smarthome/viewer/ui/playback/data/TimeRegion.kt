package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * The time line at one zoom level: the day's first event and last record, the seconds its
 * drawing starts at, its height, its level, how many seconds one block shows, and what is drawn.
 */
data class TimeRegion(
    val eventStartTime: DateTimeHMS,
    val recordEndTime: DateTimeHMS,
    val startTimeSecond: Int,
    val timeLineHeight: Int,
    val level: Int,
    val areaShow: Int,
    val recordList: MutableList<DrawMergeTime>,
    val keyEventList: MutableList<DrawMergeTime>,
    val timeTextList: MutableList<DrawTimeText>,
    val rightEventList: MutableList<DrawRightEventLayout>,
    val timeAreaList: MutableList<DrawTimeArea>
)
