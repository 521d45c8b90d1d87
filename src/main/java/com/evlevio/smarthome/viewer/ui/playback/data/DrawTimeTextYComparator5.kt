/*
 * Orders DrawTimeText items by ascending y, smallest y first.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * y坐标的比较器
 */
internal object DrawTimeTextYComparator5 : Comparator<DrawTimeText> {
    override fun compare(o1: DrawTimeText, o2: DrawTimeText): Int {
        return o1.y.compareTo(o2.y)
    }
}
