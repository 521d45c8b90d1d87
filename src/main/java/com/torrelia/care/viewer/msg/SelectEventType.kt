/*
 * Event-type selection whose equality and hash use only eventTypeCode, so values that differ just
 * in hasLock are equal and share one set entry.
 */
package com.torrelia.care.viewer.msg

data class SelectEventType(var eventTypeCode: Int = 0, var hasLock: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectEventType) return false

        return eventTypeCode == other.eventTypeCode
    }

    override fun hashCode(): Int {
        return eventTypeCode
    }
}
