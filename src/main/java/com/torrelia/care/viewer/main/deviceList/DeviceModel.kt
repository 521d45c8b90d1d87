package com.torrelia.care.viewer.main.deviceList

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Data class equality compares only the device, and the item type is computed once, when the model
 * is built, through a new SDK device instance.
 */
data class DeviceModel(
    val device: Device
) : MultiItemEntity {

    // Gateways, NVRs and AI boxes keep their own view type; every other device is shown as a camera.
    override val itemType: Int = when (
        val deviceType = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo.deviceType
    ) {
        // These types report their own enum value as the item type; any other type maps to the
        // camera value.
        DeviceTypeEnum.GATEWAY, DeviceTypeEnum.NVR, DeviceTypeEnum.AI_BOX -> deviceType.intValue()
        else -> DeviceTypeEnum.CAMERA.intValue()
    }
}
