/*
 * Holds fixed lists of integer event type IDs and a few process-wide alert switches. Construction
 * fills eventList with the alert event types, then fills shareUserEventList and
 * noHandleStrongRemindEventList with the same three device offline, online and sleep types, which
 * are also in eventList. One shared object is built lazily on first read of instance. The switches
 * live in the companion, so they are static and separate from any instance.
 */
package app.alert

import com.evlevio.smarthome.viewer.constant.EventTypeID
import kotlin.LazyThreadSafetyMode

open class AlertEventConfig {
    /**
     * Nullable and reassignable, so a caller may replace or clear it. The initializer runs before
     * init, which is why the non-null assertions below hold during construction.
     */
    var eventList: ArrayList<Int>? = ArrayList()
    /**
     * The reference is fixed, but the list is mutable and callers can still add or remove entries.
     */
    val noHandleStrongRemindEventList = ArrayList<Int>()
    val shareUserEventList = ArrayList<Int>()

    init {
        // Event types handled as alerts
        eventList!!.add(EventTypeID.MOTION)
        eventList!!.add(EventTypeID.MOTION_EVENT_FENCE_IN)
        eventList!!.add(EventTypeID.MOTION_EVENT_FENCE_OUT)
        eventList!!.add(EventTypeID.HUMAN_DETECT)
        eventList!!.add(EventTypeID.DOOR_MAGNETIC_OPEN_433)
        eventList!!.add(EventTypeID.SMOKE_ALARM_433)
        eventList!!.add(EventTypeID.GAS_ALARM_433)
        eventList!!.add(EventTypeID.HUMAN_DETECT)
        eventList!!.add(EventTypeID.DOORBELL)
        eventList!!.add(EventTypeID.INNER_DOORBELL)

        eventList!!.add(EventTypeID.FACE)
        eventList!!.add(EventTypeID.FORCE_REMOVE)
        eventList!!.add(EventTypeID.STAY)
        eventList!!.add(EventTypeID.STAY_REMINDER)

        eventList!!.add(EventTypeID.LOW_POWER_ALARM)
        eventList!!.add(EventTypeID.WATER_ALARM_433)
        eventList!!.add(EventTypeID.ERG_ALARM_433)
        eventList!!.add(EventTypeID.ELECTRIC_VEHICLE)

        eventList!!.add(EventTypeID.SIGNLANGUAGE_OK)
        eventList!!.add(EventTypeID.FACE_DETECTION)
        eventList!!.add(EventTypeID.TOUCHCALL)

        eventList!!.add(EventTypeID.BIRD_RECOGNITION)
        eventList!!.add(EventTypeID.SQUIRREL_DETECTION)
        eventList!!.add(EventTypeID.DOORBELL_IOT)
        eventList!!.add(EventTypeID.INSUFFICIENT_DISK)
        eventList!!.add(EventTypeID.VIDEO_CALL_ANSWER)

        eventList!!.add(EventTypeID.ANTI_BULLYING)
        eventList!!.add(EventTypeID.DEVICE_OFFLINE_ALARM)
        eventList!!.add(EventTypeID.DEVICE_ONLINE_ALARM)
        eventList!!.add(EventTypeID.DEVICE_SLEEP_ALARM)
        eventList!!.add(EventTypeID.PET_IDENTIFICATION)
        eventList!!.add(EventTypeID.TYPE_CEHCK_CAR)
        eventList!!.add(EventTypeID.VOICE_ALARM_DETECT)
        eventList!!.add(EventTypeID.TYPE_OLD_MAN_CHECK)
        eventList!!.add(EventTypeID.TYPE_CHILD_CHECK)

        // Each entry here was also added to eventList above, so right after construction this list
        // is a subset of it.
        shareUserEventList.add(EventTypeID.DEVICE_OFFLINE_ALARM)
        shareUserEventList.add(EventTypeID.DEVICE_ONLINE_ALARM)
        shareUserEventList.add(EventTypeID.DEVICE_SLEEP_ALARM)

        noHandleStrongRemindEventList.add(EventTypeID.DEVICE_OFFLINE_ALARM)
        noHandleStrongRemindEventList.add(EventTypeID.DEVICE_ONLINE_ALARM)
        noHandleStrongRemindEventList.add(EventTypeID.DEVICE_SLEEP_ALARM)
    }

    companion object {
        /**
         * SYNCHRONIZED means that when threads race on the first read, the constructor runs only
         * once and every caller gets the same object.
         */
        val instance: AlertEventConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AlertEventConfig() }

        @JvmField
        var weakNotice: Boolean = false
        @JvmField
        var fullScreenAlert: Boolean = true
        @JvmField
        var isVoiceSwitch: Boolean = false
        @JvmField
        var isVibrationSwitch: Boolean = false
    }
    

}
