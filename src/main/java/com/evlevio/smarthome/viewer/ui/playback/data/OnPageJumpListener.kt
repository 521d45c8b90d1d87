/*
 * One callback with no arguments; the host carries out the navigation.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * Opens the AI review page from the playback screen.
 */
interface OnPageJumpListener {
    fun jumpToAIMore()
}
