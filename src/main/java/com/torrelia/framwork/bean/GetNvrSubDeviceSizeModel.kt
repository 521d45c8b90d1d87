/*
 * A mutable cache entry: firstTime starts at 0 and the list is null until a fetch fills them.
 */
package com.torrelia.framwork.bean

import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean

/**
 * An NVR's sub-device list as last fetched, with the time (ms) it was fetched.
 */
class GetNvrSubDeviceSizeModel {
    var firstTime: Long = 0L
    var nvrSubDeviceList: MutableList<NvrSubDevInfoBean>? = null
}
