package com.torrelia.framwork.utiles.videocall

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * What the video-call view model tells its screen.
 */
sealed class VideoCallEvent {
    object Paused : VideoCallEvent()
    /** A request to the device is (true) or is no longer (false) waiting for its answer. */
    class Pending(val pending: Boolean) : VideoCallEvent()
    object Started : VideoCallEvent()
    object Stopped : VideoCallEvent()
    /** A call pushed by a device, to be offered to the user. */
    class Payload(val eventBean: EventBean?) : VideoCallEvent()
    /** The call flag is off; isMonitor tells whether the video goes on as plain monitoring. */
    class Unflagged(val isMonitor: Boolean) : VideoCallEvent()
    /** The talk-back stream is (true) or is not open, with its stream id. */
    class Pair2(val open: Boolean, val streamId: Int) : VideoCallEvent()
    object Cleared : VideoCallEvent()
    object Dismissed : VideoCallEvent()
    /** The audio side is now on (true) or off. */
    class Flagged(val on: Boolean) : VideoCallEvent()
    /** The video side is now on (true) or off. */
    class Single(val on: Boolean) : VideoCallEvent()
}
