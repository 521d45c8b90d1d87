package com.torrelia.framwork.view

import android.graphics.Path

/**
 * A region's drawable path. anchorPoint is kept out of equals, hashCode and copy.
 */
data class HmPath(
    var regionID: Int = 0,
    var path: Path = Path(),
    var points: List<HmPoint> = ArrayList()
) {
    var anchorPoint: HmPoint? = null

    override fun toString(): String {
        return "HmPath(regionID=" + regionID + ", path=" + path + ", points=" + points + ')'
    }
}
