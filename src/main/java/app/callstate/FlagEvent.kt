/*
 * Declares a closed set of flag events: data-free singletons for lifecycle steps, and classes
 * carrying a boolean, a boolean with a count, or an event payload.
 */
package app.callstate

import com.evlevio.smarthome.viewer.bean.config.EventBean

sealed class FlagEvent {
    object Started : FlagEvent()
    object Stopped : FlagEvent()
    object Paused : FlagEvent()

    object Reset : FlagEvent()
    object Dismissed : FlagEvent()
    object Cleared : FlagEvent()

    class Single(val value: Boolean) : FlagEvent()
    class Pair2(val value: Boolean, val count: Int) : FlagEvent()
    class Payload(val eventBean: EventBean) : FlagEvent()

    class Flagged(val value: Boolean) : FlagEvent()
    class Unflagged(val value: Boolean) : FlagEvent()
    class Pending(val value: Boolean) : FlagEvent()
}
