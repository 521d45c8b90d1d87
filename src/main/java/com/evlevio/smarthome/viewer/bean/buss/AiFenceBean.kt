package com.evlevio.smarthome.viewer.bean.buss

/**
 * One area (fence) given by its corner points; each coordinate is a share of the picture width or
 * height, kept as a string such as "0.25".
 */
data class AiFenceBean(
    var regionPoints: MutableList<RegionPoint>? = null
) {
    /**
     * Both coordinates must be parsed before use and may be null. For example, x "0.25" on a
     * picture 1280 wide is 320.
     */
    data class RegionPoint(
        var x: String? = null,
        var y: String? = null
    )
}
