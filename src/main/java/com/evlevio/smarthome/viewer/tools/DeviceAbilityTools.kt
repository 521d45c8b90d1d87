/*
 * Answers, per device id, which features the app may offer. Each check fetches fresh data from
 * ZJViewerSdk (device, camera, IoT, policy, group or user instance) or from NativeDevice, wrapped
 * in runCatching. An empty id, an unknown device, a thrown exception or a missing field therefore
 * all give the negative answer: false, 0 or OFFLINE. Nothing is cached here, so each call reflects
 * what the SDK holds at that moment.
 */
package com.evlevio.smarthome.viewer.tools

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.business.impl.NativeDevice
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum

/**
 * Answers what a device can do, from what the SDK holds about it: the device info, its camera
 * info, its inner IoT entries, its IoT hub, its algorithms and its cloud packages. A device the
 * SDK knows nothing about supports nothing.
 */
object DeviceAbilityTools {

    /** Human detection event id. */
    private const val EVENT_ID_HUMAN = 100001

    /** Algorithm service of devices whose motion and human events come from that service. */
    private const val SERVICE_ID_XM_MOTION = 300024

    private fun deviceInfo(deviceId: String?): DeviceBean? {
        if (TextUtils.isEmpty(deviceId)) return null
        // Any exception thrown while reaching the device becomes null, which every caller reads as
        // not supported.
        return runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo }.getOrNull()
    }

    private fun camInfo(deviceId: String?): CameraBean? {
        if (TextUtils.isEmpty(deviceId)) return null
        return runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo }.getOrNull()
    }

    private fun innerIoTInfo(deviceId: String?): InnerIoTInfo? {
        if (TextUtils.isEmpty(deviceId)) return null
        // Inner IoT entries come from the IoT instance, not the device instance.
        return runCatching { ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo }.getOrNull()
    }

    private fun algorithmInfo(deviceId: String?): AlgorithmInfoBean? {
        if (TextUtils.isEmpty(deviceId)) return null
        // The algorithm events hold both the event ids and the service list that isSupportHuman,
        // isSupportAiService and isXmlBirdDevice read.
        return runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEvents }.getOrNull()
    }

    private fun hasInnerIoT(deviceId: String?, type: AIIoTTypeEnum): Boolean {
        // True only when the device lists an entry of that type; the entry's settings are not
        // checked.
        return innerIoTInfo(deviceId)?.getInnerIotBean(type) != null
    }

    /** An NVR sub-device id is the NVR id followed by "_" and the channel. */
    private fun nvrIdOf(deviceId: String): String {
        val index = deviceId.lastIndexOf('_')
        // For "nvr_2" the last "_" is at index 3, giving "nvr"; "a_b_2" gives "a_b". An id with no
        // "_", or one starting with it, is returned whole.
        return if (index > 0) deviceId.substring(0, index) else deviceId
    }

    fun getDeviceStatus(deviceId: String?): DeviceStatusEnum {
        if (TextUtils.isEmpty(deviceId)) return DeviceStatusEnum.OFFLINE
        // A failed lookup or a null status counts as OFFLINE.
        return runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus }.getOrNull()
            ?: DeviceStatusEnum.OFFLINE
    }

    fun hasMultipleCamera(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        // Two or more cameras count; a missing count is taken as 0, so false.
        return (runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceCamCount }.getOrNull() ?: 0) > 1
    }

    /** One camera that sends its picture as the extra streams 16 to 18. */
    fun isStream16_18(deviceId: String?): Boolean {
        // True when any stream has id 16, 17 or 18; a null list or missing camera info gives
        // false.
        return camInfo(deviceId)?.streamerList?.any { it.streamId in 16..18 } == true
    }

    fun isSupportDoubleScreen(deviceId: String?): Boolean {
        return hasMultipleCamera(deviceId) || isStream16_18(deviceId)
    }

    fun isDuplex(deviceId: String?): Boolean {
        return camInfo(deviceId)?.voicePlayAbility == VoicePlayAbilityEnum.DUPLEX
    }

    fun isSupportVolumeSetting(deviceId: String?): Boolean {
        // Missing camera info returns false; any ability other than NOT_SUPPORT, duplex included,
        // allows setting the volume.
        val ability = camInfo(deviceId)?.voicePlayAbility ?: return false
        return ability != VoicePlayAbilityEnum.NOT_SUPPORT
    }

    fun isRingToneSetAbility(deviceId: String?): Boolean {
        val ability = camInfo(deviceId)?.ringToneSetAbility ?: return false
        return ability != RingtoneSetAbilityEnum.NOT_SUPPORT
    }

    /** Custom alarm voices recorded in the app are kept in the cloud for devices that take prompt tones. */
    fun isSupportCalreVelToCloud(deviceId: String?): Boolean {
        // A missing flag counts as 0; any positive flag allows it.
        return (deviceInfo(deviceId)?.promptSetFlag ?: 0) > 0
    }

    fun isSupportIRLed(deviceId: String?): Boolean = camInfo(deviceId)?.isSupportIRLed == true

    fun isSupportTFCard(deviceId: String?): Boolean = camInfo(deviceId)?.isSupportTFCard == true

    fun isSupportWDR(deviceId: String?): Boolean = camInfo(deviceId)?.isSupportWDR == true

    fun isSupportHDR(deviceId: String?): Boolean = camInfo(deviceId)?.isSupportHDR == true

    /**
     * Any positive privacy mask ability counts, whatever its exact value.
     */
    fun isSupportPrivacyMask(deviceId: String?): Boolean = (camInfo(deviceId)?.privacyMaskAbility ?: 0) > 0

    /** The OSD watermark text can be set. */
    fun isSupportCustomSwitch(deviceId: String?): Boolean = (camInfo(deviceId)?.osdSetAbility ?: 0) > 0

    fun isSupportPhysicalZoom(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        return runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).isZoomDevice }.getOrNull() == true
    }

    fun isSupportPreset(context: Context?, deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        // Unknown preset info or a null flag gives false.
        return runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo?.isSupportPreset }.getOrNull() == true
    }

    /** A cruise of the device is switched on. */
    fun isCruise(context: Context?, deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        val cruiseList = runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).presetInfo?.cruiseList }.getOrNull()
        // Only an openFlag of exactly 1 counts; an empty or missing list gives false.
        return cruiseList?.any { it.openFlag == 1 } == true
    }

    fun isSupportCloud(deviceId: String?): Boolean = innerIoTInfo(deviceId)?.isSupportCloud == true

    fun isSupportMotion(deviceId: String?): Boolean = innerIoTInfo(deviceId)?.isSupportMotion == true

    fun isSupportBuzzer(deviceId: String?): Boolean = innerIoTInfo(deviceId)?.isSupportBuzzer == true

    fun isSupportStatusLamp(deviceId: String?): Boolean = innerIoTInfo(deviceId)?.isSupportStatusLamp == true

    fun isSupportWhiteLamp(deviceId: String?): Boolean = innerIoTInfo(deviceId)?.isSupportWhiteLamp == true

    /** The one-key alarm sounds the buzzer. */
    fun isSupportOneKeyAlarm(deviceId: String?): Boolean = isSupportBuzzer(deviceId)

    fun isSupportOneKeyAlarmSetting(deviceId: String?): Boolean = isSupportBuzzer(deviceId)

    /** The away (defence) mode is one of the device's inner IoT entries. */
    fun isSupportDefences(deviceId: String?): Boolean = hasInnerIoT(deviceId, AIIoTTypeEnum.STAY)

    fun isSupportAlbum(deviceId: String?): Boolean = hasInnerIoT(deviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)

    fun isSupportWebrtc(deviceId: String?): Boolean = hasInnerIoT(deviceId, AIIoTTypeEnum.AIIOT_TYPE_WEBRTC)

    fun isSupportRSVVideo(deviceId: String?): Boolean = hasInnerIoT(deviceId, AIIoTTypeEnum.AIIOT_TYPE_RVSVIDEO)

    fun isSupportRGB(deviceId: String?): Boolean = hasInnerIoT(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_RBG_LIGHT)

    fun isSupportOneShow(deviceId: String?): Boolean = hasInnerIoT(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_ONE_SHOW)

    fun isSupportHubIot(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        // The hub info hangs off the IoT instance; without it the answer is false.
        return runCatching { ZJViewerSdk.getInstance().newIoTInstance(deviceId).ioTHubInfo?.isSupportHub }.getOrNull() == true
    }

    fun isSupportDeviceLogSend(deviceId: String?): Boolean = deviceInfo(deviceId)?.isSupportLogCollect == true

    fun isSupportFence(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        val fenceBean = runCatching { ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId) }.getOrNull()
        // rgnAbility is read as bits, and bit 0 (1) or bit 1 (2) set is enough: 3 and 2 pass,
        // while 4 fails even with the fence ability on.
        return fenceBean?.isFenceAbility == true
                && ((fenceBean.rgnAbility and 1) == 1 || (fenceBean.rgnAbility and 2) == 2)
    }

    fun isSupportHuman(deviceId: String?): Boolean {
        // Looks for event id 100001 among the algorithm events; a failed fetch gives false.
        return algorithmInfo(deviceId)?.eventIdList?.any { it.eventId == EVENT_ID_HUMAN } == true
    }

    fun isSupportAiService(deviceId: String?): Boolean {
        // Any service at all counts, the XM motion service included.
        return algorithmInfo(deviceId)?.serviceList?.isNotEmpty() == true
    }

    /** Devices whose motion and human events come from the XM motion service instead of the device. */
    fun isXmlBirdDevice(deviceId: String?): Boolean {
        return algorithmInfo(deviceId)?.serviceList?.any { it.serviceId == SERVICE_ID_XM_MOTION } == true
    }

    /** The group holding the device belongs to another account. */
    fun isDeviceByShare(deviceId: String?): Boolean {
        val groupId = deviceInfo(deviceId)?.groupId
        // Without a group id there is nothing to compare, so the device counts as not shared.
        if (TextUtils.isEmpty(groupId)) return false
        val ownerId = runCatching { ZJViewerSdk.getInstance().newGroupInstance(groupId).groupBean?.ownerId }.getOrNull()
        val userId = runCatching { ZJViewerSdk.getInstance().userInstance.userId }.getOrNull()
        // Both ids must be known and differ; if either lookup fails the device is treated as the
        // user's own.
        return !TextUtils.isEmpty(ownerId) && !TextUtils.isEmpty(userId) && ownerId != userId
    }

    /** The NVR a sub-device belongs to has a storage node (disk) to record on. */
    fun isNVRSubSupportCard(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        // The storage is looked up for the NVR, not the sub-device: "nvr_2" asks for "nvr".
        // deviceId is non-empty here, so it is not null when !! is applied.
        val storage = runCatching { NativeDevice.getInstance().getNvrStorage(nvrIdOf(deviceId!!)) }.getOrNull()
        return storage?.storageNodes?.isNotEmpty() == true
    }

    /**
     * How many days back cloud events are looked for: the longest cloud storage package in effect,
     * 0 when none is.
     */
    fun getDeviceChargeDay(deviceId: String?): Int {
        if (TextUtils.isEmpty(deviceId)) return 0
        // A failed lookup or a missing package list returns 0 at once.
        val packages: List<ChargePackageBean> =
            runCatching { ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo?.chargePackageList }.getOrNull()
                ?: return 0
        // Only in-effect event or day cloud packages count: an in-effect 7-day event package
        // beside a 30-day day-cloud package not in effect gives 7; none in effect gives 0.
        return packages.filter {
            it.status == ChargeStatusEnum.IN_EFFECT
                    && (it.packageType == ChargePackageTypeEnum.EVENT_CLOUD || it.packageType == ChargePackageTypeEnum.DAY_CLOUD)
        }.maxOfOrNull { it.duration } ?: 0
    }
}
