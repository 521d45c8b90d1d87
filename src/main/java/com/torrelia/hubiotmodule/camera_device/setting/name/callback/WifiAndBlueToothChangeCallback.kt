/*
 * Each radio has its own method, so a listener may see one change without the other.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.callback

/** Told when the phone's Wi-Fi or Bluetooth is switched on (true) or off (false). */
interface WifiAndBlueToothChangeCallback {
    fun onWifiStateChanged(isOpened: Boolean)

    fun onBluetoothStateChanged(isOpened: Boolean)
}
