package events

import com.torrelia.hubiotmodule.R

/**
 * The name (string resource) shown for an AI event type id, as the event settings screen names
 * them; "Unknown" for an id without a name.
 */
object EventTypeNames {
    @JvmStatic
    fun eventName(eventId: Int): Int = when (eventId) {
        100002, 200004 -> R.string.face_recognition
        100010 -> R.string.area_intrusion_warning
        100011 -> R.string.zone_exit_prompt
        100015 -> R.string.face_detection
        100021 -> R.string.stay_reminder
        103401 -> R.string.gesture_call
        200002 -> R.string.bird_recognition
        200003 -> R.string.squirrel_detection
        200005 -> R.string.flow_statistics
        300001 -> R.string.periodic_reminder
        300008 -> R.string.device_offline_alarm_title
        else -> android.R.string.unknownName
    }
}
