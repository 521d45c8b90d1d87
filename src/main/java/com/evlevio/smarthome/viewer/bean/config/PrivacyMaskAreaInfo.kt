package com.evlevio.smarthome.viewer.bean.config

import com.evlevio.smarthome.viewer.bean.buss.AiFenceBean

/**
 * Privacy mask areas of one camera, written to the device as camera IoT buss.
 */
class PrivacyMaskAreaInfo(
    var privacyList: List<AiFenceBean> = arrayListOf()
) : CameraBussInfo()
