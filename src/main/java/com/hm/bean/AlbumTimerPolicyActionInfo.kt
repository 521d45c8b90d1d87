package com.hm.bean

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.annotations.SerializedName

/**
 * An action of a timer policy: the IoT type that acts (AIIoTTypeEnum code as text) and its output.
 */
data class AlbumTimerPolicyActionInfo(
    @SerializedName("AIIoTType") var aiIoTType: String = AIIoTTypeEnum.UNKNOWN.intValue().toString(),
    @SerializedName("Output") var output: AlbumBusOutput = AlbumBusOutput()
)
