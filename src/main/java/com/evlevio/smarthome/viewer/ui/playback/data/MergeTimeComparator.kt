package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 结束时间的比较器，逆序
 */
internal object MergeTimeComparator : Comparator<MergeTime> {
    /**
     * Descending: compares p2 before p1, so the latest endTime comes first.
     */
    override fun compare(p1: MergeTime, p2: MergeTime): Int {
        return p2.endTime.handleToSecond().compareTo(p1.endTime.handleToSecond())
    }
}
