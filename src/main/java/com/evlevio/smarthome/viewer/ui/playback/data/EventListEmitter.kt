/*
 * Suspends on getCloudEventList for one day and emits the resulting list once into the given
 * collector.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun PlayBackDataHelper.emitCloudEventList(
    deviceId: String,
    day: String,
    currPlayBackMode: Int,
    emit: FlowCollector<List<EventBean>>
) {
    emit.emit(getCloudEventList(deviceId, day, currPlayBackMode))
}
