/*
 * The three UUID getters pick between two fixed sets with the same flag. A caller passes one
 * isCare value to all three to get a matching service, read characteristic and write
 * characteristic. getBleWriteData builds the bytes sent to that write characteristic.
 */
package com.evlevio.smarthome.viewer.util

import org.json.JSONObject

/**
 * The GATT service and characteristics through which a device being added over Bluetooth gets its
 * Wi-Fi and bind code, and the message written to it: one JSON object (ssid, pwd, bindCode) in
 * UTF-8. Devices named "Care..." use their own service.
 */
object BleUtils {
    private const val SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb"
    private const val READ_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb"
    private const val WRITE_UUID = "0000ffe2-0000-1000-8000-00805f9b34fb"
    private const val CARE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    private const val CARE_READ_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
    private const val CARE_WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"

    fun getServiceUuid(isCare: Boolean): String = if (isCare) CARE_SERVICE_UUID else SERVICE_UUID

    fun getReadUuid(isCare: Boolean): String = if (isCare) CARE_READ_UUID else READ_UUID

    fun getWriteUuid(isCare: Boolean): String = if (isCare) CARE_WRITE_UUID else WRITE_UUID

    /**
     * Null arguments become empty strings, so all three keys are always present. ssid "home", pwd
     * null and bindCode "12" give {"ssid":"home","pwd":"","bindCode":"12"} as UTF-8 bytes.
     * JSONObject escapes quotes and other special characters in the values.
     */
    fun getBleWriteData(ssid: String?, pwd: String?, bindCode: String?, isCare: Boolean): ByteArray {
        val json = JSONObject()
        json.put("ssid", ssid ?: "")
        json.put("pwd", pwd ?: "")
        json.put("bindCode", bindCode ?: "")
        return json.toString().toByteArray(Charsets.UTF_8)
    }
}
