/*
 * Waits a delay that grows with each call, then lets the helper emit a day's cloud events into
 * this collector within 15 seconds.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref

/**
 * 收集事件列表
 *
 */
internal suspend fun FlowCollector<List<EventBean>>.collectEventList(
    num: Ref.IntRef,
    helper: PlayBackDataHelper,
    deviceId: String,
    day: String,
    currPlayBackMode: Int
) {
    // With the counter at 0 this waits 0 ms, then 1000 ms on the next call, and so on.
    delay(num.element * 1000L)
    "4.getCloudEventList start num = ${num.element}"
    // Raised after the delay, so the next call through the same counter waits one second longer.
    num.element += 1
    // Exceeding 15000 ms throws a timeout cancellation.
    withTimeout(15000) {
        helper.emitCloudEventList(deviceId, day, currPlayBackMode, this@collectEventList)
    }
}
