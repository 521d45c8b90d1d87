/*
 * Reads the adapter state afresh on every call and keeps nothing.
 */
package device

import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Whether the phone's Bluetooth is switched on (false on a phone without Bluetooth).
 */
object BluetoothStateHelper {
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return manager?.adapter?.isEnabled == true
    }
}
