package app.alert

import kotlin.LazyThreadSafetyMode

open class AlertEventConfig {
    var eventList: ArrayList<Int>? = ArrayList()
    val noHandleStrongRemindEventList = ArrayList<Int>()
    val shareUserEventList = ArrayList<Int>()

    /**
     * Only this constructor fills the lists. Callers that read the shared instance see these
     * values.
     */
    init {
        // Event types handled as alerts
        eventList!!.add(100000)
        eventList!!.add(100010)
        eventList!!.add(100011)
        eventList!!.add(100001)
        eventList!!.add(101)
        eventList!!.add(201)
        eventList!!.add(301)
        eventList!!.add(100001)
        eventList!!.add(3400)
        eventList!!.add(100100)

        eventList!!.add(100002)
        eventList!!.add(101500)
        eventList!!.add(101600)
        eventList!!.add(100021)

        eventList!!.add(101201)
        eventList!!.add(801)
        eventList!!.add(901)
        eventList!!.add(100020)

        eventList!!.add(103401)
        eventList!!.add(100015)
        eventList!!.add(103700)

        eventList!!.add(200002)
        eventList!!.add(200003)
        eventList!!.add(3401)
        eventList!!.add(101206)
        eventList!!.add(103701)

        eventList!!.add(109900)
        eventList!!.add(109300)
        eventList!!.add(109301)
        eventList!!.add(109302)
        eventList!!.add(102900)
        eventList!!.add(108300)
        eventList!!.add(100400)
        eventList!!.add(109700)
        eventList!!.add(109600)

        // 109300 to 109302 appear in the alert list and in both sublists, so these events are
        // alerts, user-shared and excluded from strong reminders.
        shareUserEventList.add(109300)
        shareUserEventList.add(109301)
        shareUserEventList.add(109302)

        noHandleStrongRemindEventList.add(109300)
        noHandleStrongRemindEventList.add(109301)
        noHandleStrongRemindEventList.add(109302)
    }

    companion object {
        /**
         * Built once on first access, under a lock, so concurrent first reads get the same object.
         */
        val instance: AlertEventConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AlertEventConfig() }

        /**
         * These flags are mutable statics shared across the process and are not tied to the
         * instance. JvmField exposes them as plain fields to Java callers.
         */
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
