/*
 * showSubVideoList takes a group's list rows and a position among them; hideVideoList takes no
 * arguments.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * Shows the videos of an event group beside the time line, or hides them.
 */
interface OnRightEventSubVideoListListener {
    fun showSubVideoList(eventSubList: List<HourEventModel>, itemPosition: Int)

    fun hideVideoList()
}
