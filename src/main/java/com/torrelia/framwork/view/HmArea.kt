/*
 * Holds a region's HmPoint vertices and regionId; selected sits outside the constructor, so
 * equality and copies ignore it.
 */
package com.torrelia.framwork.view

data class HmArea(
    var pointList: MutableList<HmPoint> = ArrayList(),
    var regionId: Int = 0
) {
    var selected: Boolean = false

    override fun toString(): String {
        return "HmArea(pointList=$pointList, regionId=$regionId)"
    }
}
