package com.torrelia.care.viewer.addDevice.modle

/**
 * A device found over Bluetooth, or a title row of the add list, with where its add stands
 * (addedStatus, one of BluetoothAddListAdapter's STATUS_ values, and the progress shown meanwhile).
 * It travels between the add screens as JSON.
 */
data class BluetoothDeviceModel(
    var bluetoothName: String? = null,
    var lisence: String = "",
    var macAddress: String? = null,
    var uuid: String? = null,
    var deviceId: String = "",
    var deviceType: Int = 0,
    var otherAccount: String = "",
    var addedStatus: Int = 0,
    var addedProgress: Int = 0,
    var isTitle: Boolean = false,
    var deviceNum: Int = 0,
    var isShowEdit: Boolean = false
)
