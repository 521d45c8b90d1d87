/*
 * Fetches one day's cloud record list for a device from the helper and emits it to this collector
 * as a single value.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集云录像列表
 *
 */
internal suspend fun FlowCollector<List<RecordBean>>.emitCloudRecordList(
    helper: PlayBackDataHelper,
    deviceId: String,
    day: String,
    currPlayBackMode: Int
) {
    // The emit happens only after this suspending fetch returns.
    val recordBeans = helper.getCloudRecordList(deviceId, day, currPlayBackMode)
    emit(recordBeans)
}
