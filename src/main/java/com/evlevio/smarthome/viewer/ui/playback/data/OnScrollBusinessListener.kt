/*
 * Reports that the time line view sends to its host. The two onScaleChanged overloads differ only
 * in their arguments: three of them carry a scroll target that keeps the same time in view, and
 * one carries just the new level.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * The time line scrolled or zoomed: its scroll position, the time now at the play line, the
 * stretch marked for download (its seconds, the seconds already cached, and its place), and the
 * zoom level reached (with where the list should scroll to keep the same time in view).
 */
interface OnScrollBusinessListener {
    fun onScrollYChanged(scrollY: Int)

    fun onTimeTextChanged(time: DateTimeHMS)

    fun onDownloadAreaChanged(durationSec: Int, cacheDurationSec: Int, topY: Float, bottomY: Float)

    fun onScaleChanged(scrollY: Int, firstPosition: Int, offset: Int)

    fun onScaleChanged(scaleLevel: Int)
}
