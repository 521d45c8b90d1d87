package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * y坐标的比较器
 */
internal object DrawTimeTextYComparator5 : Comparator<DrawTimeText> {
    /**
     * Ascending by y, so the smallest y sorts first.
     */
    override fun compare(p1: DrawTimeText, p2: DrawTimeText): Int {
        return p1.y.compareTo(p2.y)
    }
}
