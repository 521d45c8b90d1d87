/*
 * @Parcelize builds the Parcelable code from the constructor properties. equals and hashCode read
 * only policyId, so indexOf or a set matches tasks by policy even when their times differ, and
 * policyId must not change while a task is a hash key. The default weekFlag 127 has its seven low
 * bits set.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A timed broadcast task of a device (one of its broadcast time policies): its window in seconds of
 * the day, its weekdays, on or off, and the sound played every interval seconds (the default sound
 * when isDefault). Tasks are told apart by policyId alone.
 */
@Parcelize
class BroadcastTaskModel(
    var startTime: Int = 0,
    var endTime: Int = 0,
    var weekFlag: Int = 127,
    var openFlag: Boolean = false,
    var policyId: Int = 0,
    var interval: Int = 3,
    var isDefault: Boolean = true,
    var soundName: String? = null,
) : Parcelable {
    override fun equals(other: Any?): Boolean = other is BroadcastTaskModel && other.policyId == policyId

    override fun hashCode(): Int = policyId
}
