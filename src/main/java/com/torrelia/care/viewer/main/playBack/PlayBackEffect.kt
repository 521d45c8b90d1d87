/*
 * Declares the closed set of playback effects; the singletons (NoOp, Refresh, Loading, Retry,
 * Dismiss) carry no data, while the classes carry a device list, an expiry notice, pay info or one
 * device's flags.
 */
package com.torrelia.care.viewer.main.playBack

import com.evlevio.smarthome.viewer.bean.Device
import com.torrelia.framwork.network.model.PayInfoBean

sealed class PlayBackEffect {

    object NoOp : PlayBackEffect()

    class DeviceListUpdated(val deviceList: List<Device>) : PlayBackEffect()
    class DeviceExpired(val deviceId: String, val expireName: String, val expireDays: Int) : PlayBackEffect()
    object Refresh : PlayBackEffect()
    class PayInfoLoaded(val payInfoList: List<PayInfoBean>) : PlayBackEffect()
    /**
     * Bundles the cloud, local and selected flags with the Device they describe, so one effect
     * reports all three together.
     */
    class DeviceStatusChanged(
        val isCloud: Boolean,
        val device: Device,
        val isLocal: Boolean,
        val isSelected: Boolean,
    ) : PlayBackEffect()

    object Loading : PlayBackEffect()
    object Retry : PlayBackEffect()
    object Dismiss : PlayBackEffect()
}
