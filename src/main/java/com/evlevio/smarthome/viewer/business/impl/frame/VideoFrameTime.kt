/*
 * A plain mutable holder with no logic of its own. Every field is a public var, so frame pacing
 * code reads and resets these fields directly.
 */
package com.evlevio.smarthome.viewer.business.impl.frame

/**
 * The newest frame time of one camera (-1 before its first frame) and how fast its frames are to
 * be asked for (VideoFrameControler's NORMAL_MODE, QUICK_MODE or SLOW_MODE).
 */
class VideoFrameTime {
    var currTimeStamp: Long = -1L
    var requestSuccessCount: Int = 0
    var requestMode: Int = VideoFrameControler.NORMAL_MODE
}
