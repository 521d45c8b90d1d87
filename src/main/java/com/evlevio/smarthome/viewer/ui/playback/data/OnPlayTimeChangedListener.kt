/*
 * HMPlayBackRootLayout answers it by restarting the stream at currDay plus this time.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

/**
 * The time of day playback should go to.
 */
interface OnPlayTimeChangedListener {
    fun onTimeChanged(time: DateTimeHMS)
}
