/*
 * Implements the app.analytics.AnalyticsTracker interface on top of the AnalyticsTracker object in
 * this package. It is held as one lazily created instance, and building that instance calls
 * logDefaultEvent once.
 */
package com.torrelia.framwork.manager

import android.content.Context
import java.util.HashMap

class EventReporter private constructor(context: Context) : app.analytics.AnalyticsTracker {

    init {
        AnalyticsTracker.logDefaultEvent()
    }

    companion object {
        private var instance: EventReporter? = null

        @JvmStatic
        @JvmName("getInstance")
        fun obtain(context: Context): EventReporter {
            // The context from the first call builds the instance; later calls return that same
            // instance whatever context they pass.
            return instance ?: synchronized(EventReporter::class.java) {
                instance ?: EventReporter(context).also { instance = it }
            }
        }
    }

    override fun trackEvent(context: Context, eventId: String, eventName: String) {}

    override fun trackEventWithExtra(context: Context, eventId: String, sourceID: String, eventName: String) {
        val params = HashMap<String, String>()
        // sourceID becomes the only key and eventName its value, so sourceID "page" and eventName
        // "home" send {page=home} under eventId.
        params[sourceID] = eventName
        AnalyticsTracker.logEventWithParams(eventId, params)
    }
}
