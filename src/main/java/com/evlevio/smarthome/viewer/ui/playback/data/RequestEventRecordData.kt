/*
 * Builds one PlayBackData for the chosen day and emits it into the calling flow. It first checks
 * that the day appears among the calendar days from the last 30 days. In mode 1 it also checks the
 * TF card and the online status. Any failed check emits a bare result with an error code and
 * stops. Otherwise it fetches records (one call in mode 0, paged calls in mode 1) and events,
 * filters the supported event types, and lets the helper merge them into the emitted wrapper. An
 * exception in that stage still emits a bare result.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import java.util.ArrayList
import java.util.Date

suspend inline fun FlowCollector<PlayBackData>.requestEventRecordData(
    deviceId: String,
    currPlayBackMode: Int,
    day: String,
    helper: PlayBackDataHelper
) {
    var requestSuccess = true
    // This is never reassigned in this function, so every emitted result reports true.
    var hasCloudCharge = true
    var calendarTimeList = emptyList<String>()
    var recordList: List<RecordBean> = mutableListOf<RecordBean>()
    var eventList = emptyList<EventBean>()
    var errorCode = 0
    // 先判断 deviceStatus 和 hasTFCard
    val isOffline = DeviceAbilityTools.getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE
    val hasTFCard =
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isHasTFCard
    val oneMonthStartDay =
        ZJUtil.date2StringGMT("yyyy-MM-dd", ZJUtil.calculateByDate(Date(), -30))

    // 获取历史记录（月历）,判断选择的day 是否有录制日期
    calendarTimeList = helper.getCalendarDays(deviceId, oneMonthStartDay, currPlayBackMode)
    // A day missing from the calendar fails the request even when the mode checks pass, and
    // errorCode then stays 0.
    if (!calendarTimeList.contains(day)) {
        requestSuccess = false
    }

    // 如果设备离线了，如果是卡回看并且没有TF卡,直接返回，提示：设备当前状态异常
    if (currPlayBackMode == 1) {
        if (!hasTFCard) {
            // 设置请求失败
            requestSuccess = false
            // 提示：未安装内置内存卡
            errorCode = 1
        }
        // This runs after the TF card test, so an offline device without a card reports 2, not 1.
        if (isOffline) {
            // 设置请求失败
            requestSuccess = false
            // 提示：设备当前状态异常
            errorCode = 2
        }
    }

    // 请求失败，返回,构建，刷新列表使用
    if (!requestSuccess) {
        val playBackData = PlayBackData()
        playBackData.videoPlayTime = "$day 00:00:00"
        playBackData.calendarTimeList = calendarTimeList.toMutableList()
        playBackData.requestDay = day
        // 服务是否开通
        playBackData.hasCloudCharge = hasCloudCharge
        // 错误码
        playBackData.errorCode = errorCode
        emit(playBackData)
        return
    }
    try {
        if (currPlayBackMode == 0) {// 1.请求录像回看数据 - 云回看
            // 请求失败时使用空列表
            recordList = try {
                // retry(3) with an always-true predicate re-collects up to three more times, so
                // getRecordList runs at most four times before the catch falls back to an empty
                // list.
                flow {
                    emit(helper.getRecordList(deviceId, day, currPlayBackMode))
                }.retry(3) {
                    true
                }.first()
            } catch (e: Exception) {
                ArrayList()
            }
        } else {
            // 1.请求录像回看数据 - 卡回看，手动分页拉取所有录像
            recordList = mutableListOf<RecordBean>()
            var startTime = "$day 00:00:00"
            // 请求记录,把所有请求回来的记录都存起来
            var cardEventRet = helper.getEventRecordList(deviceId, startTime, 0)
            var splitTimeStr = cardEventRet.first
            recordList.addAll(cardEventRet.second)

            var loopIndex = 0
            val maxPage = 80
            // 如果小于当天的00:00:00 说明已经没有数据了
            while (splitTimeStr.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] == day && cardEventRet.second.isNotEmpty()) {
                loopIndex += 1
                // loopIndex runs 1 to 80, so getEventRecordList is called at most 81 times,
                // counting the first call.
                if (loopIndex > maxPage) {
                    break;
                }
                cardEventRet = helper.getEventRecordList(deviceId, splitTimeStr, loopIndex)
                splitTimeStr = cardEventRet.first
                recordList.addAll(cardEventRet.second)
            }
            // 按开始时间倒序
            recordList.sortWith { bean, bean1 -> bean1.startTime.compareTo(bean.startTime) }
        }

        // 2.请求事件记录回看数据
        // 请求失败时使用空列表
        eventList = try {
            // eventLoopIndex grows on each collection, so the first try and up to three retries
            // pass 0, 1, 2 and 3 as the last argument.
            var eventLoopIndex = 0
            flow {
                emit(helper.getEventList(deviceId, day, currPlayBackMode, eventLoopIndex++))
            }.retry(3) {
                true
            }.first()
        } catch (e: Exception) {
            ArrayList()
        }

        // 3.过滤一下支持的告警类型
        val filterEventTypeList =
            helper.filterSupportedEventType(deviceId, hasCloudCharge)

        // 4.转换录像事件数据成视频事件列表数据
        val playBackDataWrapper =
            helper.handleRecordAndEventData(day, recordList, eventList, filterEventTypeList)

        playBackDataWrapper.calendarTimeList = calendarTimeList.toMutableList()
        playBackDataWrapper.hasCloudCharge = hasCloudCharge
        playBackDataWrapper.filterEventTypeList = filterEventTypeList.toMutableList()
        playBackDataWrapper.requestDay = day
        // 录像列表数据
        playBackDataWrapper.recordList = recordList.toMutableList()
        // 事件列表数据
        playBackDataWrapper.eventList = eventList.toMutableList()
        emit(playBackDataWrapper)


    } catch (e: Exception) {
        // errorCode is still 0 here, because reaching the try block means the mode checks set
        // nothing.
        e.printStackTrace()
        val playBackData = PlayBackData()
        playBackData.videoPlayTime = "$day 00:00:00"
        playBackData.calendarTimeList = calendarTimeList.toMutableList()
        playBackData.requestDay = day
        // 错误码
        playBackData.errorCode = errorCode
        // 服务是否开通
        playBackData.hasCloudCharge = hasCloudCharge
        emit(playBackData)
    }
}
