package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * The time line scrolled or zoomed: its scroll position, the time now at the play line, and the
 * stretch marked for download (its seconds, the seconds already cached, and its place).
 */
interface OnScrollBusinessListener {
    fun onScrollYChanged(scrollY: Int)

    fun onTimeTextChanged(time: DateTimeHMS)

    fun onDownloadAreaChanged(durationSec: Int, cacheDurationSec: Int, topY: Float, bottomY: Float)
}
