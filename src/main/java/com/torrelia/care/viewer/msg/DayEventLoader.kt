package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.framwork.bean.DateListItemBean
import kotlinx.coroutines.flow.first

/**
 * 加载某一天的事件
 */
suspend fun loadDayEvents(
    date: DateListItemBean,
    eventMap: MutableMap<String, List<EventBean>>,
    device: Device
): List<EventBean> {
    val preciseTime = date.preciseTime
    // An empty entry is stored first so the day counts as loaded while the fetch runs.
    eventMap[preciseTime] = mutableListOf()
    val eventList = try {
        refreshEventFlow(device, preciseTime).first()
    } catch (_: Exception) {
        mutableListOf()
    }
    eventMap[preciseTime] = eventList
    return eventList
}
