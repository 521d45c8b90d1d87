/*
 * Keeps one shared EventTracker, which the first getOrCreate call creates from its Context; every
 * later call returns that same object and ignores its own Context.
 */
package eventtracking

import android.content.Context

class EventTracker {
    constructor(context: Context) {

    }

    fun trackEvent(context: Context, eventId: String, eventKey: String, eventName: String) {

    }

    companion object {
        @JvmStatic
        fun getOrCreate(context: Context): EventTracker {
            // The unlocked check skips the class lock once the tracker exists. The second check
            // inside the lock stops two threads that both saw null from each building a tracker.
            if ( EventTracker.Companion.getInstance() == null) {
                synchronized(EventTracker::class.java) {
                    if ( EventTracker.Companion.getInstance() == null) {
                        EventTracker.Companion.setInstance(EventTracker(context))
                    }
                }
            }

            return  EventTracker.Companion.getInstance()!!
        }

        private var instance: EventTracker? = null
        fun getInstance(): EventTracker? {
            return instance
        }

        /**
         * Passing null clears the shared tracker, so the next getOrCreate builds a new one from
         * whatever Context it is given.
         */
        fun setInstance(eventTracker: EventTracker?) {
            this.instance = eventTracker
        }
    }
}
