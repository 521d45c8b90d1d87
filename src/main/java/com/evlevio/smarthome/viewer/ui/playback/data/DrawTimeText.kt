package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * A time label of the time line and where it is drawn; a label that may not be dropped when two
 * come too close has canDelete false.
 */
data class DrawTimeText(var timeText: String, var x: Float, var y: Float, var canDelete: Boolean)
