/*
 * Gson maps the two settings fields to their capitalised JSON keys. builder() fills the defaults
 * in place and returns the same instance, so it can be chained after construction or parsing.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * Photo settings of the AI album: timed capture (timer policies) and capture on alert events.
 */
data class PhotoPropertie(
    @SerializedName("TimerPolicys") var timerPolicys: MutableList<TimerPolicy> = arrayListOf(),
    @SerializedName("AlertConf") var alertConf: AlertConf = AlertConf()
) {
    /**
     * The device the defaults are built for; not part of the settings sent to it.
     */
    @Transient
    var deviceId: String = ""

    /**
     * The timer policies, with a default one added when there is none.
     */
    val timerPolicyList: MutableList<TimerPolicy>
        get() {
            // Reading this property changes timerPolicys: on an empty list it adds one default
            // TimerPolicy, so the list is never empty after the first read.
            if (timerPolicys.isEmpty()) {
                timerPolicys.add(TimerPolicy())
            }
            return timerPolicys
        }

    /**
     * Fills in the defaults: one timer policy and the alert events the device's algorithms offer.
     */
    fun builder(): PhotoPropertie {
        // Read only for its side effect of adding the default policy.
        timerPolicyList
        alertConf.getEventList(deviceId)
        return this
    }
}
