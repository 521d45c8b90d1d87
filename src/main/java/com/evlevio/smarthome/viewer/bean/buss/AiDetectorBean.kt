package com.evlevio.smarthome.viewer.bean.buss

/**
 * Detection areas of an AI detector, as its inner IoT buss JSON holds them.
 */
data class AiDetectorBean(
    var detectAreaList: MutableList<AiFenceBean>? = null
)
