package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * 结束时间的比较器，逆序
 */
internal object MergeTimeComparator : Comparator<MergeTime> {
    /**
     * Descending: compares o2 before o1, so the latest endTime comes first.
     */
    override fun compare(o1: MergeTime, o2: MergeTime): Int {
        return o2.endTime.handleToSecond().compareTo(o1.endTime.handleToSecond())
    }
}
