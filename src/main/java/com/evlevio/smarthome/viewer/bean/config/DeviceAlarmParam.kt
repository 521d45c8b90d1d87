/*
 * Parcelable alarm settings that store every field as a string, while the accessors convert Volume
 * to an integer and LampFlag to a boolean.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeviceAlarmParam(
    var Duration: String = "",
    var FileName: String = "",
    var LampFlag: String = "",
    private var Volume: String = ""
) : Parcelable {
    fun getVolume(): Int {
        try {
            return Integer.parseInt(Volume)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Text that fails to parse, such as "abc", prints the stack trace and reads as volume 0.
        return 0
    }

    fun setVolume(volume: Int) {
        Volume = volume.toString()
    }

    fun isLampFlag(): Boolean {
        // Only the exact string "1" reads as true; "0" or any other text reads false.
        return LampFlag == "1"
    }

    fun setLampFlag(lampFlag: Boolean) {
        LampFlag = if (lampFlag) "1" else "0"
    }

}
