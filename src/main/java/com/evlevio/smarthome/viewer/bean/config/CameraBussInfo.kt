/*
 * Open base for camera business data, holding a camera id string that defaults to "0".
 */
package com.evlevio.smarthome.viewer.bean.config

open class CameraBussInfo (
    var CamId: String = "0"
)
