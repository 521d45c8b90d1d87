/*
 * HMPlayBackRootLayout passes this listener on to its bottom view, which reports either the ticked
 * events or a time range; isCloudVideo chooses the source.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * Download of the chosen events, or of a stretch of time ("yyyy-MM-dd HH:mm:ss"), from the cloud
 * or the card.
 */
interface OnDownloadListener {
    fun onDownloadByEventList(eventList: List<EventBean>, isCloudVideo: Boolean)

    fun onDownloadByRangeTime(startTime: String, endTime: String, isCloudVideo: Boolean)
}
