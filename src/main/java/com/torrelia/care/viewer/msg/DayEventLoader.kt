/*
 * Fetches one device's cloud events for a day through a one-shot flow capped at 15 seconds.
 * loadDayEvents builds the flow, takes its first emission and stores the list under the day key in
 * the caller's map. The logged variants fetch the same way and also log the event count.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.framwork.bean.DateListItemBean
import kotlinx.coroutines.flow.first
import com.hm.api.impl.CloudMessageRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import app.model.defaults.SdkLogger

/**
 * 加载某一天的事件
 */
suspend fun loadDayEvents(
    date: DateListItemBean,
    eventMap: MutableMap<String, MutableList<EventBean>>,
    device: Device
): MutableList<EventBean> {
    val day = date.preciseTime
    // An empty list is stored first, so the day already has an entry while the fetch is pending.
    eventMap[day] = mutableListOf()
    val list = try {
        flow<MutableList<EventBean>> {
            collectDayEventsWithTimeout(device, day, this)
        }.first()
    } catch (e: Exception) {
        // A timeout, a failed fetch or a flow that ends without emitting all yield an empty list,
        // which is stored in the map as well.
        mutableListOf()
    }
    eventMap[day] = list
    return list
}

suspend fun collectDayEventsWithTimeout(
    device: Device,
    day: String,
    collector: FlowCollector<MutableList<EventBean>>
) {
    // Waits at most 15000 ms; on expiry the timeout exception propagates to whoever collects the
    // flow.
    withTimeout(15000) {
        collectDayEvents(device, day, collector)
    }
}

private suspend fun collectDayEvents(
    device: Device,
    day: String,
    collector: FlowCollector<MutableList<EventBean>>
) {
    val repository = CloudMessageRepository.getInstance()
    val pair = repository.fetchEventList(device.deviceId, day)
    // Only the pair's second element is emitted; the first is dropped.
    collector.emit(pair.second)
}

/**
 * Same as [collectDayEvents], but logs how many events were fetched for the day.
 */
private suspend fun collectDayEventsLogged(
    device: Device,
    day: String,
    collector: FlowCollector<MutableList<EventBean>>
) {
    val repository = CloudMessageRepository.getInstance()
    val pair = repository.fetchEventList(device.deviceId, day)
    SdkLogger.infoWithTag(
        "MsgFragmentV2",
        "requestEventList deviceID:${device.deviceId} eventList:${pair.second.size},day:$day"
    )
    collector.emit(pair.second)
}

suspend fun collectDayEventsLoggedWithTimeout(
    device: Device,
    day: String,
    collector: FlowCollector<MutableList<EventBean>>
) {
    withTimeout(15000) {
        collectDayEventsLogged(device, day, collector)
    }
}
