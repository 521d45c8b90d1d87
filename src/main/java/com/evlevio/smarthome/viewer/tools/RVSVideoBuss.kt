package com.evlevio.smarthome.viewer.tools

/**
 * Setting of the RVS video inner IoT (its buss JSON): how many seconds of picture make a video,
 * kept as a string.
 */
data class RVSVideoBuss(
    var screenTime: String? = null
)
