package com.evlevio.smarthome.viewer.bean.config

/**
 * Scan rate of one camera, written to the device as camera IoT buss.
 */
class CameraScanRateBean(
    var ScanFrequery: String = ""
) : CameraBussInfo()
