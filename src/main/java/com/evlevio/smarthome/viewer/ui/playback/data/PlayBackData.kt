/*
 * Holds one playback screen's state in a single mutable container: timeline regions keyed by an
 * integer, merged play segments, calendar days with recordings, cloud records, raw events with
 * their hourly grouping, event filters and an error code.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean

/**
 * As a data class its copy() is shallow, so a copy shares these mutable lists and map with the
 * original.
 */
data class PlayBackData(
    // 时间线绘制指定时间片段相关数据
    val timeLineData: MutableMap<Int,TimeRegion> = mutableMapOf(),
    // 视频播放时间
    var videoPlayTime:String ="",
    // 视频多个播放片段的起始时间和结束时间
    val videoMergeTimeList:MutableList<MergeTime> = mutableListOf(),
    // 指定时间片段的开始时间
    val startTime:DateTimeHMS = DateTimeHMS(0, 0, 0),
    // 指定时间片段的结束时间
    val endTime:DateTimeHMS = DateTimeHMS(0, 0, 0),
    // 日历上有视频记录的的天
    var calendarTimeList:MutableList<String> = mutableListOf(),
    // 是否拥有云空间套餐
    var hasCloudCharge:Boolean = false,
    // 筛选条件的事件选择项
    var filterEventTypeList: MutableList<PBEventFilterBean> = mutableListOf(),

    // 当前正在请求的日历日期
    var requestDay :String ="",

    // 云端视频文件列表
    var recordList:MutableList<RecordBean> = mutableListOf(),

    // 事件原始数据列表
    var eventList:MutableList<EventBean> = mutableListOf(),

    // 事件数据按照1小时为维度进行分类
    var hourEventList:MutableList<HourEventModel> = mutableListOf(),

    var errorCode:Int = 0
)
