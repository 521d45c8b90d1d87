/*
 * Chooses how each device's video is decoded and remembers the choice in EasySP under the key
 * deviceId + "DECODE". The stored value can move from HARD_GOOGLE to HARD_DEFAULT and then to
 * SOFT_DECODE through onFailChangeDecode. getDeviceDecodeType reads the stored value and also
 * checks for HarmonyOS and whether the named Google codec is installed.
 */
package com.evlevio.smarthome.viewer.business.impl

import android.media.MediaCodecList

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.constant.DecodeTypeEnum
import com.evlevio.smarthome.viewer.util.EasySP

import java.lang.reflect.Method
import java.util.Locale

/**
 * These names are matched case-insensitively against installed codecs by isSupportGoogleDecoder.
 */
const val H264_DECODE_NAME = "OMX.google.h264.decoder"
const val H265_DECODE_NAME = "OMX.google.hevc.decoder"

/**
 * 是否是鸿蒙
 */
fun isHarmonyOS(): Boolean {
    // Any reflection failure, such as a missing class or method, returns false.
    return try {
        val buildExClass = Class.forName("com.huawei.system.BuildEx")
        val getOsBrand: Method? = buildExClass.getMethod("getOsBrand")
        val classLoader = buildExClass.classLoader
        // only trust the class when it comes from the boot class loader
        if (getOsBrand == null || classLoader == null || classLoader.parent != null) {
            false
        } else {
            // The comparison uses the literal's equals, so a null brand yields false.
            val osBrand = getOsBrand.invoke(buildExClass)
            "harmony".equals(osBrand)
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * Scans every codec MediaCodecList reports, lowercasing both names in the default locale, and
 * stops at the first match.
 */
fun isSupportGoogleDecoder(decoderName: String): Boolean {
    val decodeNameLc = decoderName.lowercase(Locale.getDefault())
    val codecCount = MediaCodecList.getCodecCount()
    for (i in 0 until codecCount) {
        val codecInfoAt = MediaCodecList.getCodecInfoAt(i)
        val codecName = codecInfoAt.name
        val decodeLc = codecName.lowercase(Locale.getDefault())
        if (decodeLc == decodeNameLc) {
            return true
        }
    }
    return false
}

/**
 * 先查看上次是否使用的HARD_GOOGLE,如果是则改为HARD_DEFAULT，否则SOFT_DECODE
 */
fun onFailChangeDecode(deviceId: String): DecodeTypeEnum {
    val easySP = EasySP.init(ApplicationProxy.application)
    // A missing entry reads as HARD_GOOGLE, so the first failure moves to HARD_DEFAULT. Any other
    // stored value falls to SOFT_DECODE.
    val lastDecodeType = easySP.getInt(deviceId + "DECODE", DecodeTypeEnum.HARD_GOOGLE.intValue())
    val decodeType =
        if (lastDecodeType == DecodeTypeEnum.HARD_GOOGLE.intValue()) DecodeTypeEnum.HARD_DEFAULT else DecodeTypeEnum.SOFT_DECODE
    // The result is saved so that the next getDeviceDecodeType call sees it.
    putDeviceDecodeType(deviceId, decodeType)
    return decodeType
}

/**
 * Reads the stored choice without writing back.
 */
fun getDeviceDecodeType(deviceId: String, isH265: Boolean): DecodeTypeEnum {
    val easySP = EasySP.init(ApplicationProxy.application)
    val lastDecodeType = easySP.getInt(deviceId + "DECODE", DecodeTypeEnum.HARD_GOOGLE.intValue())
    var decodeType = DecodeTypeEnum.HARD_GOOGLE
    // HARD_GOOGLE survives only when the device is not HarmonyOS, the stored value is HARD_GOOGLE
    // or absent, and the matching Google decoder exists.
    if (isHarmonyOS()
        || lastDecodeType != DecodeTypeEnum.HARD_GOOGLE.intValue()
        || !isSupportGoogleDecoder(if (isH265) H265_DECODE_NAME else H264_DECODE_NAME)
    ) {
        // For example, on HarmonyOS with nothing stored, the default HARD_GOOGLE is not
        // HARD_DEFAULT, so this gives SOFT_DECODE.
        decodeType =
            if (lastDecodeType != DecodeTypeEnum.HARD_DEFAULT.intValue()) DecodeTypeEnum.SOFT_DECODE else DecodeTypeEnum.HARD_DEFAULT
    }
    return decodeType
}

/**
 * This overwrites the key that the two readers above use.
 */
fun putDeviceDecodeType(deviceId: String, decodeTypeEnum: DecodeTypeEnum) {
    EasySP.init(ApplicationProxy.application)
        .putInt(deviceId + "DECODE", decodeTypeEnum.intValue())
}
