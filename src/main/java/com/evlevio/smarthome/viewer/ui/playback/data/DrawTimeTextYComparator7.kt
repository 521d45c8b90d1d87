package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * y坐标的比较器
 */
internal object DrawTimeTextYComparator7 : Comparator<DrawTimeText> {
    /**
     * Ascending by y, identical in ordering to DrawTimeTextYComparator5.
     */
    override fun compare(p1: DrawTimeText, p2: DrawTimeText): Int {
        return p1.y.compareTo(p2.y)
    }
}
