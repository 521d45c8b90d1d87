/*
 * parseFromBytes walks the raw record once and keeps every AD structure in order in the list. It
 * overwrites company each time a manufacturer structure appears. A record that runs past its end
 * gives null rather than a partial result. bytesToHex renders the data of all types except name
 * and service data.
 */
package com.evlevio.smarthome.viewer.util

/**
 * A Bluetooth LE advertisement split into its AD structures ([length][type][data]); company is
 * the maker code at the start of the manufacturer data (type 0xFF), read as text.
 */
class ScanRecordUtil private constructor(
    val bluetoothBroadcastDetailss: List<BluetoothBroadcastDetails>,
    val company: String
) {
    companion object {
        private const val TYPE_NAME = 0x09
        private const val TYPE_SERVICE_DATA = 0x16
        private const val TYPE_MANUFACTURER = 0xFF

        @JvmStatic
        fun parseFromBytes(scanRecord: ByteArray?): ScanRecordUtil? {
            if (scanRecord == null) {
                return null
            }
            val list = mutableListOf<BluetoothBroadcastDetails>()
            var company = ""
            var i = 0
            try {
                while (i < scanRecord.size) {
                    val length = scanRecord[i].toInt() and 0xFF
                    if (length == 0) {
                        break
                    }
                    val type = scanRecord[i + 1].toInt() and 0xFF
                    val data = scanRecord.copyOfRange(i + 2, i + 1 + length)
                    when (type) {
                        TYPE_NAME, TYPE_SERVICE_DATA -> list.add(BluetoothBroadcastDetails(type, String(data, Charsets.UTF_8).trim()))
                        else -> list.add(BluetoothBroadcastDetails(type, bytesToHex(data)))
                    }
                    // The first two data bytes become company; the same data is also kept as hex
                    // in the list. A later manufacturer structure replaces an earlier one, and one
                    // with fewer than two data bytes leaves company unchanged.
                    if (type == TYPE_MANUFACTURER && data.size >= 2) {
                        company = String(data, 0, 2, Charsets.US_ASCII)
                    }
                    i += length + 1
                }
            } catch (e: IndexOutOfBoundsException) {
                return null
            }
            return ScanRecordUtil(list, company)
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            if (bytes == null) {
                return ""
            }
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking with 0xFF stops sign extension, so byte -85 prints as "AB" rather than
                // "FFFFFFAB".
                sb.append(String.format("%02X", b.toInt() and 0xFF))
            }
            return sb.toString()
        }

        /**
         * The license a device writes back, as text.
         */
        @JvmStatic
        fun bytesToLisense(bytes: ByteArray?): String {
            return if (bytes == null) "" else String(bytes, Charsets.UTF_8).trim()
        }
    }
}
