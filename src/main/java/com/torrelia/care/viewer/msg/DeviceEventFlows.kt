/*
 * Builds cold flows that each fetch a device's event list for one day and emit it once, under a
 * 15-second timeout whose exception reaches the collector.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.hm.api.impl.CloudMessageRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 刷新事件 Flow
 */
fun refreshEventFlow(device: Device, day: String): Flow<List<EventBean>> = flow {
    withTimeout(15000L) {
        val pair = CloudMessageRepository.getInstance().fetchEventList(device.deviceId, day)
        emit(pair.second)
    }
}

/**
 * 切换事件 Flow
 */
fun switchEventFlow(
    selectDeviceId: String,
    dayTime: Ref.ObjectRef<String>
): Flow<List<EventBean>> = flow {
    withTimeout(15000L) {
        // dayTime.element is read when the flow is collected, so a change to the ref before
        // collection is picked up.
        val pair = CloudMessageRepository.getInstance().fetchEventList(selectDeviceId, dayTime.element)
        emit(pair.second)
    }
}
