/*
 * Image view that turns a press into counted calls on action. While the view is held, each timer
 * tick raises a counter on the main thread and passes it to action. Release or cancel stops the
 * ticks and resets the count, and a release before any tick passes 0 to mark a plain tap.
 */
package com.evlevio.smarthome.viewer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.util.Consumer
import com.evlevio.smarthome.viewer.util.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LongPressImageView : AppCompatImageView {
    private var timerJob: Job? = null
    private var timerRunCount = 0
    var canTouch = true

    private fun startTimer() {
        // Cancels any earlier job and zeroes the count, so a second DOWN never leaves two tickers
        // running.
        stopTimer()

        timerJob = CoroutineScope(Dispatchers.Default).startTimer(800, repeatMills) {
            CoroutineScope(Dispatchers.Main).launch {
                timerRunCount++
                action?.accept(timerRunCount)
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerRunCount = 0
    }

    var action: Consumer<Int>? = null

    private val repeatMills = 1000L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!canTouch) return false

        when (event!!.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Read before stopTimer zeroes the count.
                val noTickFired = timerRunCount == 0
                stopTimer()
                if (noTickFired)
                    action?.accept(timerRunCount)
            }
            MotionEvent.ACTION_DOWN -> startTimer()

            else -> return super.onTouchEvent(event)
        }

        return true
    }

    fun noValid() {
        if (timerRunCount == 0) return
        // Floors at zero. For example, one tick (count 1) followed by noValid gives 0, so the next
        // UP calls action with 0 as a tap.
        timerRunCount--
    }

}
