/*
 * Playback helpers: turn the clock after the first space into seconds, and spot Arabic text.
 */
package com.evlevio.smarthome.viewer.util

fun handleTimeToStamp(time: String?): Int {
    try {
        if (time.isNullOrEmpty() || !time.contains(" ")) return -1
        val clock = time.split(" ")[1]
        if (!clock.contains(":")) return -1
        val split = clock.split(":")
        if (split.size != 3) return -1
        // E.g. "day 01:02:03" gives 3600+120+3 = 3723; non-numeric fields throw and return -1.
        return split[0].toInt() * 3600 + split[1].toInt() * 60 + split[2].toInt()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return -1
}

fun isArabicString(input: String): Boolean {
    val cs = input.toCharArray()
    return cs.any { it.code in 0x0600..0x06FF }
}
