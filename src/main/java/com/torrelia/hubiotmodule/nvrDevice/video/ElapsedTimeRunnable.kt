/*
 * Each run adds 1000 ms to the shared counter and shows it, formatted, in the hint text. It then
 * schedules itself again one second later.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import app.util3.DateUtil2
import kotlin.jvm.internal.Ref

class ElapsedTimeRunnable(
    private var elapsed: Ref.LongRef,
    private var view: LiveVideoView
) : Runnable {
    override fun run() {
        elapsed.element += 1 * 1000
        val duration: String = DateUtil2.formatDuration(elapsed.element)
        view.dataBinding?.hintText?.text = duration
        // It keeps rescheduling itself until it is removed from view.handler.
        view.handler.postDelayed(this, (1 * 1000).toLong())
    }
}
