package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * Output of a capture action: the interval between captures, in seconds.
 */
data class AlbumBusOutput(@SerializedName("Interval") var interval: String = "300") {

    /**
     * The interval as a number; 300 when it is not one.
     */
    val intervalTime: Int
        get() = interval.toIntOrNull() ?: 300
}
