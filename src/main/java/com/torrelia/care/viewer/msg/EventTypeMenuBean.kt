/*
 * Holds one event-type menu entry whose equality and hash rest on eventTypeCode alone, so entries
 * differing only in name, icon or selection are equal.
 */
package com.torrelia.care.viewer.msg

data class EventTypeMenuBean(
    var eventTypeCode: Int = 0,
    var name: String = "",
    var iconRes: Int = 0,
    var isSelect: Boolean = false,
    var hasLock: Boolean = false
) {

    /**
     * Field-by-field copy; changing the copy's isSelect leaves this entry unchanged.
     */
    fun duplicate(): EventTypeMenuBean {
        return EventTypeMenuBean(
            this.eventTypeCode,
            this.name,
            this.iconRes,
            this.isSelect,
            this.hasLock
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTypeMenuBean) return false
        return this.eventTypeCode == other.eventTypeCode
    }

    override fun hashCode(): Int {
        return eventTypeCode
    }
}
