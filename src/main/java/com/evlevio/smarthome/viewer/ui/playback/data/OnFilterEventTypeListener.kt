/*
 * HMPlayBackRootLayout filters the current mode's data again on filterEventType and ignores
 * onLockItemClick.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * The event types picked in the filter; a locked type (not in the cloud package) was tapped.
 */
interface OnFilterEventTypeListener {
    fun filterEventType(filterEventList: MutableList<PBEventFilterBean>)

    fun onLockItemClick(eventId: Int)
}
