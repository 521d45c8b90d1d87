/*
 * Adds a repeating timer to a coroutine scope that runs an action inside an async job, which the
 * caller cancels to stop it.
 */
package com.torrelia.care.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 启动定时器
 *
 * @param  repeatMillis  重复间隔
 * @param  action  行为（协程）
 * */
fun CoroutineScope.startTimer(
    repeatMillis: Long,
    action: () -> Unit
): Deferred<Unit> {
    return this.async {
        // A zero or negative interval runs the action once; otherwise it runs at once and then
        // every repeatMillis until cancelled, e.g. 500 gives runs at about 0, 500 and 1000 ms.
        if (repeatMillis <= 0L) {
            action.invoke()
        } else {
            while (isActive) {
                action.invoke()
                delay(repeatMillis)
            }
        }
    }
}
