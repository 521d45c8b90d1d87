/*
 * A search sets remaining to count, starts the radar spin and a one-second tick on handler, then
 * calls searchDevice. Each tick lowers remaining and shows it. At zero it stops everything through
 * cancelRequestDevice and swaps the searching group for the failure group. The search-again button
 * runs the same startSearch.
 */
package com.torrelia.hubiotmodule.search

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R

/**
 * The device search screen: a turning radar and a countdown of timingCount seconds while the
 * subclass's searchDevice runs. When the countdown ends with nothing found the failure tips and a
 * search-again button are shown; cancelRequestDevice stops the countdown (a subclass calls it once
 * it has found devices).
 */
abstract class BaseSearchDeviceActivity : BasicActivity() {
    /**
     * The default length; setTimingCount changes it for the next search.
     */
    private var count = 60
    private var remaining = 0
    private var radarView: View? = null
    private var countdownText: TextView? = null
    private var searchingGroup: View? = null
    private var failureGroup: View? = null

    /** Seconds one search lasts. */
    val timingCount: Int
        get() = count

    private val tick = object : Runnable {
        override fun run() {
            // With count 60, the first tick, one second after the start, shows 59, and the
            // sixtieth tick shows 0 and fails.
            remaining--
            countdownText?.text = remaining.toString() + getString(R.string.date_second_label)
            // <= also ends a count of 0, whose first tick gives -1.
            if (remaining <= 0) {
                cancelRequestDevice()
                searchingGroup?.visibility = View.GONE
                failureGroup?.visibility = View.VISIBLE
            } else {
                // The tick posts itself again, so one chain runs until it reaches zero or is
                // removed.
                handler.postDelayed(this, 1000)
            }
        }
    }

    /** Starts looking for devices; called for each search, the first one and every search again. */
    abstract fun searchDevice()

    fun setTimingCount(count: Int) {
        this.count = count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.activity_search_device)
        radarView = findViewById(R.id.radar_view)
        countdownText = findViewById(R.id.countdown_time)
        searchingGroup = findViewById(R.id.start_search_group)
        failureGroup = findViewById(R.id.search_failure_group)
        findViewById<View>(R.id.research_btn)?.setOnClickListener { startSearch() }
        // Posted so that a subclass's onCreate (title, timingCount) runs first.
        handler.post { startSearch() }
    }

    private fun startSearch() {
        failureGroup?.visibility = View.GONE
        searchingGroup?.visibility = View.VISIBLE
        remaining = count
        countdownText?.text = remaining.toString() + getString(R.string.date_second_label)
        // A 2 s linear turn about the view's own centre, repeated until clearAnimation.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 2000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        radarView?.startAnimation(rotate)
        // Any earlier chain is removed first, so searching again never runs two ticks at once.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
        searchDevice()
    }

    /** Stops the countdown and the radar. */
    fun cancelRequestDevice() {
        handler.removeCallbacks(tick)
        // The visible groups are left as they are; only the tick and the radar stop.
        radarView?.clearAnimation()
    }

    override fun onDestroy() {
        // Drops the tick and every other pending post on handler before the views go.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
