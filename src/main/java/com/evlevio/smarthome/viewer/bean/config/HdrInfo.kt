package com.evlevio.smarthome.viewer.bean.config

/**
 * HDR setting of one camera: HDRMode "1" on, "0" off.
 */
class HdrInfo(
    var HDRMode: String = "0"
) : CameraBussInfo()
