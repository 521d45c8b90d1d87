/*
 * Declares a closed set of device events: data-free singletons for call states, plus classes
 * carrying a device channel's online status or a received event with its type.
 */
package app.callstate

import com.evlevio.smarthome.viewer.bean.config.EventBean

sealed class DeviceEvent {
    object Idle : DeviceEvent()
    object Ringing : DeviceEvent()
    object Hangup : DeviceEvent()
    object Timeout : DeviceEvent()
    object Rejected : DeviceEvent()
    object Ended : DeviceEvent()
    object Unknown : DeviceEvent()


    class DeviceStatus(val deviceId: String, val channelNum: Int, val isOnline: Boolean) : DeviceEvent()

    class EventReceived(val type: Int, val eventBean: EventBean) : DeviceEvent()
}
