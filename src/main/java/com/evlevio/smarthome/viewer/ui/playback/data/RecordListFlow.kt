/*
 * Emits one day's cloud record list for a device. The fetch and the emit are cancelled with a
 * timeout exception if they run past 15 seconds.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.RecordBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

/**
 * 收集回放列表
 *
 */
internal suspend fun FlowCollector<List<RecordBean>>.collectRecordList(
    helper: PlayBackDataHelper,
    deviceId: String,
    day: String,
    currPlayBackMode: Int
) {
    // The 15000 ms limit also covers the emit call.
    withTimeout(15000) {
        emitCloudRecordList(helper, deviceId, day, currPlayBackMode)
    }
}
