package com.torrelia.framwork.bean

/**
 * A lamp timer duration: its length in seconds, the number shown and its unit ("m" or "h").
 */
data class Time(
    var seconds: Long = 0L,
    var time: Int = 0,
    var unit: String = ""
)
