/*
 * Reports the year and month the calendar shows after a page turn.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * Called when the calendar is turned to another month.
 */
interface OnCalendarMonthChangedListener {
    fun onCurMonthChanged(year: Int, month: Int)
}
