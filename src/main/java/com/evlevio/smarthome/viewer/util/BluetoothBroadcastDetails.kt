package com.evlevio.smarthome.viewer.util

/**
 * One AD structure of a Bluetooth LE advertisement: its type and its data (text for the name
 * (9) and service data (22), hex digits for the others).
 */
class BluetoothBroadcastDetails(val type: Int, val data: String)
