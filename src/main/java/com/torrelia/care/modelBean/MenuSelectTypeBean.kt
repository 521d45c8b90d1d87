/*
 * Filter row holding a name, device id, event type code and selection flag; equals and hashCode
 * use only eventTypeCode, so rows sharing a code count as duplicates whatever else differs.
 */
package com.torrelia.care.modelBean

/**
 * A row of the message filter menu: an event type (or a device) with its name and whether it is
 * selected. Rows are equal when their event type is, which keeps one of two types that mean the
 * same event.
 */
class MenuSelectTypeBean {
    var name: String? = null
    var deviceId: String? = null
    var eventTypeCode: Int = 0
    var isSelect: Boolean = false

    override fun equals(other: Any?): Boolean = other is MenuSelectTypeBean && other.eventTypeCode == eventTypeCode

    override fun hashCode(): Int = eventTypeCode
}
