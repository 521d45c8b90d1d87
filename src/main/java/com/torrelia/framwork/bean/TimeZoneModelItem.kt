/*
 * Default values let a parser build an empty instance, and @Keep keeps the class through
 * shrinking. equals and hashCode replace the generated all-field versions with ones based on area
 * alone, keeping the two consistent.
 */
package com.torrelia.framwork.bean

import androidx.annotation.Keep

/**
 * One entry of the time zone list asset: the zone id (area), the name shown for it and its offset
 * text (timezone). Entries are equal when their areas are, so a probe holding only an area finds its
 * entry in the list.
 */
@Keep
data class TimeZoneModelItem(
    var area: String = "",
    var name: String = "",
    var timezone: String = ""
) {
    override fun equals(other: Any?): Boolean = other is TimeZoneModelItem && other.area == area

    override fun hashCode(): Int = area.hashCode()
}
