/*
 * Gathers the camera devices and, outside AP mode, asks for each device's cloud event calendar in
 * turn, so one device throwing does not stop the rest.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device

internal suspend fun MessageFragment.loadDevicesForEvents() {
    if (context == null) {
        return
    }

    //加载所有的摄像机设备
    val array = if (isApMode()) {
        getDeviceList()?.toTypedArray() ?: emptyArray<Device>()
    } else {
        ZJViewerSdk.getInstance().groupManagerInstance.deviceListEntity.getCameraDeviceList(
            context!!
        ).toTypedArray()
    }
    val deviceList = ArrayList<Device>()
    deviceList.addAll(array)
    // AP mode stops here, after the list is built, without requesting any calendar.
    if (isApMode()) {
        return
    }
    for (device in deviceList) {
        try {
            getCloudEventCalenderOf(device.deviceId)
        } catch (e: Exception) {
            // a failing device must not stop the remaining ones
        }
    }
}
