/*
 * Reports device list results: the loaded devices, or the id of one chosen device.
 */
package com.torrelia.care.viewer.main.model

import com.evlevio.smarthome.viewer.bean.Device

sealed class DeviceListUpdate {
    class DevicesLoaded(val deviceList: List<Device>) : DeviceListUpdate()
    class DeviceSelected(val deviceId: String) : DeviceListUpdate()
}
