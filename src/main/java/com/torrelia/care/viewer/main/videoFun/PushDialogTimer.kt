/*
 * Suspends until 30 seconds after the event's creation time, then sends FlagEvent.Reset, or sends
 * it at once if that moment has already passed.
 */
package com.torrelia.care.viewer.main.videoFun

import app.callstate.FlagEvent
import app.util3.DateUtils3
import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.coroutines.delay

/**
 * 推事件弹窗定时器（30秒）
 */
suspend fun VideoCallViewModel.pushDialogTimer(eventBean: EventBean) {
    val createTime = eventBean.createTime
    // Example: an event created 10 s ago gives differ = 20000 ms.
    val differ = DateUtils3.parseMillis(createTime) + 30 * 1000 - System.currentTimeMillis()
    if (differ <= 0) {
        sendCallEvent(FlagEvent.Reset)
    } else {
        delay(differ)
        sendCallEvent(FlagEvent.Reset)
    }
}
