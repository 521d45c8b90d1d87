/*
 * Pairs an area id with an android Path shape and its HmPoint list; anchorPoint, declared in the
 * body, is left out of equality and copies.
 */
package com.torrelia.framwork.view

import android.graphics.Path

data class HmPath(
    var areaId: Int = 0,
    var pathShape: Path = Path(),
    var pointList: List<HmPoint> = ArrayList()
) {
    var anchorPoint: HmPoint? = null

    override fun toString(): String {
        return "HmPath(areaId=" + areaId + ", pathShape=" + pathShape + ", pointList=" + pointList + ')'
    }
}
