package com.torrelia.framwork.utiles.videocall

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * What the video-call screen asks its view model to do.
 */
sealed class VideoCallAction {
    /** The device of the call, its auto-call index and the sound switch before the call. */
    class DeviceStatus(val deviceId: String, val index: Int, val enabled: Boolean) : VideoCallAction()
    object Ringing : VideoCallAction()
    object Ended : VideoCallAction()
    object Rejected : VideoCallAction()
    object AudioCall : VideoCallAction()
    object Hangup : VideoCallAction()
    object Idle : VideoCallAction()
    object Timeout : VideoCallAction()
    /** A call event pushed for the device, with its status type. */
    class EventReceived(val type: Int, val eventBean: EventBean) : VideoCallAction()
}
