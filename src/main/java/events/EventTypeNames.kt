/*
 * A Kotlin when maps each EventTypeID constant to a string resource id. It returns the id rather
 * than text, so callers resolve it with getString or a similar call.
 */
package events

import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.hubiotmodule.R

/**
 * The name (string resource) shown for an AI event type id, as the event settings screen names
 * them; "Unknown" for an id without a name.
 */
object EventTypeNames {
    @JvmStatic
    fun eventName(eventId: Int): Int = when (eventId) {
        // FACE and CHARACTER_RECOGNITION share one label, so the text alone cannot tell them
        // apart.
        EventTypeID.FACE, EventTypeID.CHARACTER_RECOGNITION -> R.string.face_recognition
        EventTypeID.MOTION_EVENT_FENCE_IN -> R.string.area_intrusion_warning
        EventTypeID.MOTION_EVENT_FENCE_OUT -> R.string.zone_exit_prompt
        EventTypeID.FACE_DETECTION -> R.string.face_detection
        EventTypeID.STAY_REMINDER -> R.string.stay_reminder
        EventTypeID.SIGNLANGUAGE_OK -> R.string.gesture_call
        EventTypeID.BIRD_RECOGNITION -> R.string.bird_recognition
        EventTypeID.SQUIRREL_DETECTION -> R.string.squirrel_detection
        EventTypeID.FLOW_STATISTICS -> R.string.flow_statistics
        EventTypeID.TIMING_REMINDER_SETTING -> R.string.periodic_reminder
        EventTypeID.DEVICE_STATUS_ALARM -> R.string.device_offline_alarm_title
        else -> android.R.string.unknownName
    }
}
