/*
 * HMPlayBackRootLayout answers it by closing the dialog and loading that day again.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * Called with the day picked in the calendar, as "yyyy-MM-dd 00:00:00".
 */
interface OnCalendarDateChangedListener {
    fun onCurrDateChanged(date: String)
}
