/*
 * Implements app.analytics.AnalyticsTracker with both tracking methods empty, so every event
 * passed in is dropped. obtain creates a single instance lazily. The constructor accepts a context
 * but does not keep it, so the contexts passed to later calls have no effect.
 */
package tracking

import android.content.Context

class AnalyticsTracker private constructor(context: Context) : app.analytics.AnalyticsTracker {

    override fun trackEvent(context: Context, eventId: String, eventName: String) {

    }
    override fun trackEventWithExtra(context: Context, eventId: String, sourceID: String, eventName: String) {}


    companion object {
        private var instance: AnalyticsTracker? = null

        @JvmStatic
        fun obtain(context: Context): AnalyticsTracker {
            if (instance == null) {
                synchronized(AnalyticsTracker::class.java) {
                    if (instance == null) {
                        instance = AnalyticsTracker(context)
                    }
                }
            }
            return instance!!
        }
    }
}
