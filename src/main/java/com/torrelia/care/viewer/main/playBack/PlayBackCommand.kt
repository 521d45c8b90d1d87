/*
 * Declares, as a closed sealed set, the playback commands: a chosen tab index, a loaded device
 * list, a selected or removed device id, or idle.
 */
package com.torrelia.care.viewer.main.playBack

import com.evlevio.smarthome.viewer.bean.Device

sealed class PlayBackCommand {
    class IndexSelected(val index: Int) : PlayBackCommand()
    class DeviceListLoaded(val mainDeviceList: List<Device>) : PlayBackCommand()
    class DeviceSelected(val deviceId: String) : PlayBackCommand()
    class DeviceRemoved(val deviceId: String) : PlayBackCommand()
    object Idle : PlayBackCommand()
}
