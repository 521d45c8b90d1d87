package com.torrelia.framwork.bean

/**
 * A device's current clock as last synced: its time as "HH:mm" (differenceTime), its day of the
 * week and the device it belongs to.
 */
data class WelnoToDeviceDateTime(
    val differenceTime: String,
    val weekDay: Int,
    val deviceId: String
)
