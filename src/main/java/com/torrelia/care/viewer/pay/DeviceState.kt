package com.torrelia.care.viewer.pay

sealed class DeviceState {
    /**
     * Carries only the device id and a flag (whether the package request shows loading); consumers
     * decide what a status change means.
     */
    class DeviceStateChanged(val deviceId: String, val initialized: Boolean) : DeviceState()
}
