package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import app.model.defaults.SdkLogger

suspend internal fun loadCloudEventList(
    eventMap: MutableMap<String, List<EventBean>>,
    dayTime: Ref.ObjectRef<String>,
    day: String,
    selectDeviceId: String
): List<EventBean> {
    // Clears the day's entry before the suspending load, so the map never keeps the previous list
    // meanwhile.
    val key = dayTime.element
    eventMap[key] = ArrayList()
    // A failed load leaves an empty list for the day
    val eventList: List<EventBean> = try {
        switchEventFlow(
            selectDeviceId,
            dayTime
        ).first()
    } catch (e: Exception) {
        arrayListOf()
    }
    eventList.let {
        // The key is read before the load, so the list is stored under the day it was
        // loaded for.
        eventMap[key] = it
        SdkLogger.instance.infoWithTag(
            "xxxxxx",
            "getCloudEventList finish day = $day getCloudEventList = ${it.size}"
        )
    }
    return eventList
}
