package com.torrelia.care.viewer.pay

sealed class DeviceState {
    /**
     * Carries only the device id and online flag; consumers decide what a status change means.
     */
    class DeviceStatusChanged(val deviceId: String, val isOnline: Boolean) : DeviceState()
}
