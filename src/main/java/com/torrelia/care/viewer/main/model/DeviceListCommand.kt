/*
 * Defines requests sent toward the device list; a refresh is the only one.
 */
package com.torrelia.care.viewer.main.model

sealed class DeviceListCommand {
    data object RefreshDeviceList : DeviceListCommand()
}
