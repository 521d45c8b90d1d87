/*
 * Reads one device's inner IoT configuration once, at construction, and looks for its RVS video
 * entry. That entry's prop JSON sets the encoding and resolution, and its buss JSON sets the
 * screen time. The defaults in the field initializers stay in place when the entry or its data is
 * missing. setRVSVideoScreenTime stores a new screen time locally, sends it to the device as new
 * buss JSON through an IoT instance, and passes the result to the caller's callback.
 * rvsVideoInnerIot controls everything: without it nothing is parsed and the setter does nothing.
 */
package com.evlevio.smarthome.viewer.tools

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.business.impl.NativeDevice
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.CameraResolutionAbility
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.google.gson.Gson

class RvsVideoManager(val deviceId: String) {
    private var rvsVideoProp: RVSVideoProp? = null
    private var rvsVideoInnerIot: InnerIoTBean? = null

    private var rvsVideoBuss: RVSVideoBuss? = null

    //视频能力
    var decAbilityEnum: VideoEncTypeEnum = VideoEncTypeEnum.H264

    private var resolvAbility: Int = CameraResolutionAbility.RESOLUTION_ABILITY_240P.type

    /**
     * The first value is the height and the second the width, matching the P number; for example
     * 720P gives 720 to 1280.
     */
    var resolutionRatio: Pair<Int, Int> = (240 to 320)

    var isSupportRvsVideo: Boolean = false
    var screenTime: Int = 30

    init {

        val innerIoTInfo: InnerIoTInfo? =
            NativeDevice.getInstance().getInnerIoTInfo(deviceId)

        // If several entries have the RVS video type, the last one wins, because each match
        // overwrites the previous one.
        innerIoTInfo?.ioTList?.forEach {
            if (it.ioTType == AIIoTTypeEnum.AIIOT_TYPE_RVSVIDEO) {
                rvsVideoInnerIot = it
                isSupportRvsVideo = true
            }
        }

        rvsVideoInnerIot?.let {
            // Both strings must be non-empty; if either one is null or empty, none of the parsed
            // values change, even when prop is present.
            if (it.prop.isNullOrEmpty() || it.buss.isNullOrEmpty()) {
                return@let
            } else {
                val gson = Gson()

                //能力属性处理
                rvsVideoProp = gson.fromJson(it.prop, RVSVideoProp::class.java)
                // If the prop decodes to null or has no decAbility, code 2 is passed to
                // valueOfInt.
                decAbilityEnum = VideoEncTypeEnum.valueOfInt(rvsVideoProp?.decAbility ?: 2)
                resolvAbility =
                    if (rvsVideoProp != null) (rvsVideoProp ?: return@let).resolvAbility else CameraResolutionAbility.RESOLUTION_ABILITY_240P.type

                // A resolvAbility that matches none of the six types leaves resolutionRatio at its
                // default of 240 to 320.
                if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_240P.type) {
                    resolutionRatio = (240 to 320)
                } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_360P.type) {
                    resolutionRatio = (360 to 640)
                } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_480P.type) {
                    resolutionRatio = (480 to 640)
                } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_720P.type) {
                    resolutionRatio = (720 to 1280)
                } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_960P.type) {
                    resolutionRatio = (960 to 1280)
                } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_1080P.type) {
                    resolutionRatio = (1080 to 1920)
                }

                //属性配置处理
                rvsVideoBuss = gson.fromJson(it.buss, RVSVideoBuss::class.java)
                // screenTime arrives as text; non-numeric text such as "abc" throws during toInt,
                // and the catch sets it to 30.
                try {
                    if (rvsVideoBuss?.screenTime.isNullOrEmpty()) {
                        screenTime = 30
                    } else {
                        screenTime = (rvsVideoBuss?.screenTime ?: 30).toString().toInt()
                    }
                } catch (e: Exception) {
                    screenTime = 30
                }
            }
        }
    }


    fun setRVSVideoScreenTime(screenTime: Int, resultCallback: IResultCallback) {
        // With no RVS video entry the method returns without calling either callback.
        if (rvsVideoInnerIot != null) {
            // The local screen time and buss are updated before the remote call, so they keep the
            // new value even if onError reports a failure.
            this.screenTime = screenTime
            rvsVideoBuss = RVSVideoBuss(this.screenTime.toString())
            ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                .setInIoTBuss(
                    AIIoTTypeEnum.AIIOT_TYPE_RVSVIDEO,
                    rvsVideoInnerIot!!.ioTId,
                    Gson().toJson(rvsVideoBuss),
                    object : IResultCallback {
                        override fun onSuccess() {
                            resultCallback.onSuccess()
                        }

                        override fun onError(errorCode: Int) {
                            resultCallback.onError(errorCode)
                        }
                    })
        }
    }
}
