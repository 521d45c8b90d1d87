/*
 * Turns the camera devices that support cloud service into JSON beans for a cloud-service view.
 * addDeviceInfo collects one device's SDK info, AI info, online state, stored password, sharing
 * owner and charge packages into a CloudServiceDeviceBean and appends it to the caller's list. The
 * three listing methods walk a device list and skip devices without cloud support. With an empty
 * ID they collect every device; otherwise they stop at the first matching ID. The single instance
 * is reached through the lazily created companion property.
 */
package com.torrelia.framwork.manager

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.CloudServiceDeviceBean
import app.util3.DateUtil2
import util.DeviceKeyStore
import util.LocalSoundEvent

class CloudServiceManager private constructor() {

    /**
     * Distinct bits OR-ed into dt in addDeviceInfo; defaultFlag is used only when no other bit was
     * set, e.g. an AI-face, non-4G, cloud-capable device gets 4 or 2 = 6.
     */
    var defaultFlag = 1
    var cloudFlag = 2
    var aiFlag = 4

    /**
     * Appends exactly one bean per call and looks everything up by deviceId through the SDK and
     * manager singletons, so the device must already be known to them.
     */
    fun addDeviceInfo(t_device: Device, deviceList: ArrayList<CloudServiceDeviceBean>) {

        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(t_device.deviceId).deviceInfo
        val deviceType = deviceInfo.deviceType
        val deviceAiInfo = ZJViewerSdk.getInstance().newAIInstance(t_device.deviceId).aiInfo
        val SupportAiface = deviceAiInfo.isSupportAIFace
        val stateInt = DeviceManager.getInstance().getDeviceState(t_device.deviceId)
        val SupportNet = deviceInfo.isSupport4G

        val SupportCloud = DeviceAbilityTools.isSupportCloud(t_device.deviceId)
        // "2" for 4G replaces the default "1"; the three doorbell types then force "3", and any
        // other AI-face device becomes "4", so a 4G AI-face camera ends as "4", not "2".
        var devicetype = "1"//WIFI设备
        if (SupportNet) {
            //4G设备
            devicetype = "2"
        }

        if (deviceType.intValue() == DeviceTypeEnum.DOORBELL_SPLIT.intValue() ||
            deviceType.intValue() == DeviceTypeEnum.DOORBELL_SINGLE.intValue() ||
            deviceType.intValue() == DeviceTypeEnum.PICTURE_DOORBELL.intValue()
        ) {
            devicetype = "3"
        } else {
            if (SupportAiface) {
                devicetype = "4"
            }
        }
        ZJLog.d("getCurrentDevice", "deviceid = " + t_device.deviceId + "   devocetype = " + devicetype)

        val nickname = deviceInfo.deviceName
        // A device with no name is shown under the localized default device name.
        val nickNameTemp = if (TextUtils.isEmpty(nickname)) {
            BaseApplication.getInstance().getString(R.string.default_new_device_name)
        } else {
            nickname
        }

        var pwd = ""
        // The also block stores the looked-up value in pwd, and a null or empty result is reset to
        // "" so the bean always gets a non-null string.
        if (LocalSoundEvent.getInstance().getString(DeviceKeyStore.getStore(BaseApplication.getInstance()).keyOf(t_device.deviceId)).also { pwd = it }
            .isNullOrEmpty()
        ) {
            pwd = ""
        }
        var outinfos: ArrayList<CloudServiceDeviceBean.Info> = ArrayList<CloudServiceDeviceBean.Info>()
        outinfos.clear()

        var owner = ""
        // owner stays empty for the user's own devices and is resolved through getShareUserName
        // only for shared ones.
        var shareflag = DeviceManager.getInstance().isShareDevice(t_device.deviceId)
        if (shareflag) {
            val ownerId = t_device.ownerId
            owner = getShareUserName(ownerId)
        }
        var state = "0"
        // Only the OFFLINE status gives "0"; every other status counts as online ("1").
        if (stateInt == DeviceStatusEnum.OFFLINE.intValue()) {
            state = "0"

        } else {
            state = "1"
        }
        var dt = 0
        if (SupportAiface) {
            dt = dt or aiFlag
        }
        // The cloud bit is added only for non-4G devices, while the AI bit is independent of it.
        if (!SupportNet && SupportCloud) {
            dt = dt or cloudFlag
        }
        if (dt == 0) {
            dt = defaultFlag
        }
        // iscamwu becomes 1 only for devices that are not sleep-awakeable and whose sdkVersion is
        // at least 16843015; otherwise it stays 0.
        var iscamwu = 0
        if (DeviceManager.getInstance().isSleepAwakeable(t_device.deviceId)) {
            //休眠设备 不操作
        } else {
            if (deviceInfo.sdkVersion < 16843015) {
                //老固件
            } else {
                //新固件
                iscamwu = 1
            }
        }
        val device = CloudServiceDeviceBean(
            t_device.deviceId,
            nickNameTemp,
            pwd,
            owner,
            state,
            devicetype,
            dt,
            deviceType.intValue().toString(),
            deviceInfo.sdkVersion.toString(),
            iscamwu,
            outinfos
        )
        // Each charge package becomes one Info whose dates keep only the "yyyy-MM-dd" part of the
        // "yyyy-MM-dd HH:mm:ss" source times.
        val chargePackageBeans =
            CloudChargePackageManager.getInstance().getChargePackages(t_device.deviceId, false)
        for (chargePackageBean in chargePackageBeans) {
            var overtime = DateUtil2.convertDateFormat(
                chargePackageBean.expireTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
            var effectivetime = DateUtil2.convertDateFormat(
                chargePackageBean.activeTime,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
            // The fourth field is "1" when the package status value is 2, else "0"; the package ID
            // and overtime are set after construction.
            var info = CloudServiceDeviceBean.Info(
                "",
                "",
                "${chargePackageBean.poId}",
                "${if (chargePackageBean.status.intValue() == 2) 1 else 0}",
                effectivetime
            )
            info.packageID = "${chargePackageBean.packageId}"
            info.overtime = overtime
            info.effectiveTime = effectivetime
            outinfos.add(info)
        }
        // The bean is added only after the loop has filled outinfos with every charge package.
        deviceList.add(device)
    }


    /**
     * 获取设备列表
     */
    fun getCloudDevicesJson(did: String?): String {
        // An empty or null did returns a JSON array of all cloud devices. Otherwise it returns one
        // JSON object for the match, or "" when no cloud-capable device has that ID.
        val devices = ArrayList<CloudServiceDeviceBean>()
        val pdevice = ZJViewerSdk.getInstance().groupManagerInstance.deviceListEntity
        val deviceList= pdevice.getCameraDeviceList(BaseApplication.getInstance())
        val next = deviceList.iterator()
        while (next.hasNext()) {
            val t_device = next.next()
            if (!DeviceAbilityTools.isSupportCloud(t_device.deviceId)) {
                continue
            }
            if (TextUtils.isEmpty(did)) {
                //拼接所有的设备
                addDeviceInfo(t_device, devices)
            } else {
                if (t_device.deviceId == did) {
                    addDeviceInfo(t_device, devices)
                    break
                }
            }
        }

        val gson = Gson()
        if (TextUtils.isEmpty(did)) {
            return gson.toJson(devices)
        } else {
            return if (devices.isEmpty()) {
                ""
            } else {
                return gson.toJson(devices[0])
            }
        }

    }

    /**
     * With an empty did it builds beans for all cloud devices only to return the first one's did,
     * or "" when there are none. A non-empty did is returned unchanged, whether or not it was
     * found.
     */
    fun getFirstDeviceId(did: String?): String {
        val devices = ArrayList<CloudServiceDeviceBean>()
        val pdevice = ZJViewerSdk.getInstance().groupManagerInstance.deviceListEntity
        val deviceList= pdevice.getCameraDeviceList(BaseApplication.getInstance())
        val next = deviceList.iterator()
        while (next.hasNext()) {
            val t_device = next.next()
            if (!DeviceAbilityTools.isSupportCloud(t_device.deviceId)) {
                continue
            }
            if (TextUtils.isEmpty(did)) {
                //拼接所有的设备
                addDeviceInfo(t_device, devices)
            } else {
                if (t_device.deviceId == did) {
                    addDeviceInfo(t_device, devices)
                    break
                }
            }
        }

        if (TextUtils.isEmpty(did)) {
            return if (devices.isEmpty()) {
                ""
            } else {
                return devices[0].did
            }
        } else {
            return did.toString()
        }

    }

    /**
     * 获取设备列表
     */
    fun getFilteredDevicesJson(devicId: String?, deviceList: List<Device>): String {
        // Same result shape as getCloudDevicesJson, but it works on the caller's list and also
        // leaves out AI box, NVR and gateway devices before the cloud check.
        val devices = ArrayList<CloudServiceDeviceBean>()
        val next = deviceList.iterator()
        while (next.hasNext()) {
            val t_device = next.next()
            if (t_device.deviceType == DeviceTypeEnum.AI_BOX.intValue() ||
                t_device.deviceType == DeviceTypeEnum.NVR.intValue() ||
                t_device.deviceType == DeviceTypeEnum.GATEWAY.intValue()
            ) {
                //模板设备不显示
                continue
            }
            if (!DeviceAbilityTools.isSupportCloud(t_device.deviceId)) {
                continue
            }
            if (TextUtils.isEmpty(devicId)) {
                //拼接所有的设备
                addDeviceInfo(t_device, devices)
            } else {
                if (t_device.deviceId == devicId) {
                    addDeviceInfo(t_device, devices)
                    break
                }
            }
        }

        val gson = Gson()
        return if (TextUtils.isEmpty(devicId)) {
            gson.toJson(devices)
        } else {
            if (devices.isEmpty()) {
                ""
            } else {
                gson.toJson(devices[0])
            }
        }

    }

    /**
     * The name falls back from nickname to mobile to email to a localized default label. When a
     * nickname or mobile starts with "86-", every "86-" in it is removed, e.g. "86-xxxx" becomes
     * "xxxx". Emails are not changed.
     */
    fun getShareUserName(userId: String): String {
        val cloudshareuserbean = HmSdk.getInstance().userInstance.getShareUserVCardInfo(userId)
        var username = cloudshareuserbean.nickName

        if (TextUtils.isEmpty(username)) {
            username = cloudshareuserbean.mobile
        }

        if (TextUtils.isEmpty(username)) {
            username = cloudshareuserbean.email
        } else {
            if (username.startsWith("86-")) {
                val prefix = "86-"
                username = username.replace(prefix, "")
            }
        }

        if (TextUtils.isEmpty(username)) {
            username = BaseApplication.getInstance().getString(R.string.share_default_people_label)
        }

        return username
    }


    companion object {
        @JvmStatic
        val instance: CloudServiceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CloudServiceManager()
        }
    }

}
