/*
 * Builds the JSON that the cloud-storage web page reads about each camera. getCLoudDevicesJson
 * keeps cloud-capable devices other than AI boxes, NVRs and gateways. getCloudDevice turns each id
 * into a CloudDeviceWebBean by querying the viewer SDK, DeviceManager and
 * CloudChargePackageManager. getWebPackageInfo condenses an all-day or event package list into one
 * summary state plus per-package entries, and Gson serializes the result.
 */
package com.torrelia.care.viewer.JsBridge.bean

import app.util3.DateUtil2
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.framwork.manager.DeviceManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale


/**
 * A device as the cloud web page lists it: cloud flags, id, name, kind, online state, SDK
 * version, and the state and packages of its all-day and event cloud recording.
 */
data class CloudDeviceWebBean(
    val cloudState: Int = 0,
    val deviceId: String = "",
    val deviceName: String = "",
    val type: Int = 0,
    val onlineStatus: Int = 0,
    val version: String = "",
    val cPackageState: Int = 0,
    val cPackages: List<WebPackageBean> = ArrayList(),
    val packageState: Int = 0,
    val packages: List<WebPackageBean> = ArrayList()
)

/** A cloud package as the web page shows it: state, order id, end date and package id. */
data class WebPackageBean(
    val status: Int,
    val poId: String,
    val endTime: String,
    val packageId: String
)


fun getCLoudDevicesJson(): String {
    val deviceList = ArrayList<CloudDeviceWebBean>()
    (MainViewModel.devices).forEach {
        if (it.deviceType != DeviceTypeEnum.AI_BOX.intValue() && it.deviceType != DeviceTypeEnum.NVR.intValue() &&
            it.deviceType != DeviceTypeEnum.GATEWAY.intValue() &&
            DeviceAbilityTools.isSupportCloud(it.deviceId)
        ) {
            // A device whose info the SDK cannot return still appears in the list, as a bean with
            // default fields and an empty id.
            deviceList.add(it.deviceId.getCloudDevice())
        }
    }
    return Gson().toJson(deviceList)
}


fun String.getCloudDevice(): CloudDeviceWebBean {
    // An empty id or a missing deviceInfo yields an all-default bean rather than an exception.
    if (this.isEmpty()) {
        return CloudDeviceWebBean()
    }
    val deviceBean =
        ZJViewerSdk.getInstance().newDeviceInstance(this).deviceInfo
            ?: return CloudDeviceWebBean()

    val is4g = deviceBean.isSupport4G
    val deviceType = deviceBean.deviceType
    val aiInfo =
        ZJViewerSdk.getInstance().newAIInstance(this).aiInfo
    // 云存储标志：支持人脸为 4，非 4G 且支持云存储时加上 2，都没有时为 1
    var cloudState =
        if (aiInfo.isSupportAIFace) 4 else 0
    if (!is4g && DeviceAbilityTools.isSupportCloud(this)) {
        // The flags combine by OR, so a wired camera with face recognition and cloud support gets
        // 4 or 2 = 6.
        cloudState = cloudState or 2
    }

    if (cloudState == 0) {
        cloudState = 1
    }

    //获取设备名
    var deviceName = deviceBean.deviceName
    deviceName = if ((deviceName == null)) {
        BaseApplication.getInstance().getString(R.string.default_new_device_name)
    } else {
        deviceName
    }

    // 设备类型：1 有线，2 4G，3 门铃，4 支持人脸
    val type: Int =
        if (is4g) 2 else 1
    // Doorbell types win over face support, which wins over the 4G or wired split, so a 4G
    // doorbell reports 3.
    val type2: Int =
        if (deviceType.intValue() == DeviceTypeEnum.DOORBELL_SPLIT.intValue() ||
            deviceType.intValue() == DeviceTypeEnum.DOORBELL_SINGLE.intValue() ||
            deviceType.intValue() == DeviceTypeEnum.PICTURE_DOORBELL.intValue()
        ) 3
        else if (aiInfo.isSupportAIFace) 4
        else type
    val onlineStatus =
        if (DeviceManager.getInstance().getDeviceState(this) == DeviceStatusEnum.OFFLINE.intValue()) {
            0
        } else {
            1
        }
    val version = deviceBean.sdkVersion.toString()

    var cPackageState = 0
    var packages: List<WebPackageBean> = java.util.ArrayList()
    // All-day packages are only looked up for devices that are not sleep-awakeable and report at
    // least this SDK version. Otherwise the all-day state stays 0 with an empty list. Event
    // packages are always queried.
    if (!DeviceManager.getInstance().isSleepAwakeable(this)
        && deviceBean.sdkVersion >= 0x01010107
    ) {
        val allDayPackage =
            CloudChargePackageManager.getInstance().getCurrentAllDayPackage(this).getWebPackageInfo()
        cPackageState = allDayPackage.first
        packages = allDayPackage.second
    }
    val eventPackage =
        CloudChargePackageManager.getInstance().getCurrentEventPackage(this).getWebPackageInfo()
    val packageState = eventPackage.first

    return CloudDeviceWebBean(
        cloudState, this, deviceName, type2, onlineStatus, version,
        cPackageState, packages, packageState, eventPackage.second
    )
}

//包过期时间及状态
// 状态：-1 全部过期，0 余 0 天，1 余 1 到 7 天，2 余超过 7 天，3 待生效
fun List<ChargePackageBean>.getWebPackageInfo(): Pair<Int, List<WebPackageBean>> {
    try {
        // Parsing and reformatting with yyyy-MM-dd keeps only the date part of expireTime in
        // endTime.
        val formatter: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        if ((this.isNotEmpty())) {
            val packages: MutableList<WebPackageBean> = ArrayList()
            var packageState = 1
            var unusedCount = 0
            var inEffectCount = 0
            var overdueCount = 0
            var days = 0


            for (packageBean in this) {
                var status = 3
                val time =
                    formatter.parse(packageBean.expireTime)
                val endTime = if ((time == null)) "" else formatter.format(time)

                // Remaining days add up across packages. An unused package adds its full duration,
                // and an in-effect one adds the days DateUtil2.getDaysBetween counts from now to
                // its expiry. Expired ones add nothing but are counted.
                if (packageBean.status === ChargeStatusEnum.UNUSED) {
                    days += packageBean.duration
                    unusedCount++
                } else if (packageBean.status === ChargeStatusEnum.IN_EFFECT) {
                    days += DateUtil2.getDaysBetween(Date(), time)
                    inEffectCount++
                } else if (packageBean.status === ChargeStatusEnum.EXPIRED) {
                    overdueCount++
                }

                // Paused packages report 4, expired ones keep the starting value 3, and every
                // other status passes its own intValue through.
                if (packageBean.status === ChargeStatusEnum.PAUSE) {
                    status = 4
                } else if (packageBean.status !== ChargeStatusEnum.EXPIRED) {
                    status = packageBean.status.intValue()
                }

                packages.add(
                    WebPackageBean(
                        status,
                        packageBean.poId.toString(),
                        endTime,
                        packageBean.packageId.toString()
                    )
                )
            }

            // The checks run in order: all expired gives -1, then none in effect but some unused
            // gives 3, then the day total decides. One in-effect package with 5 days left plus an
            // unused 30-day one makes days 35 and the state 2. With the 5 days alone, the state
            // stays 1.
            val hasPre = inEffectCount == 0 && unusedCount > 0
            if (overdueCount == this.size) {
                packageState = -1
            } else if (hasPre) {
                packageState = 3
            } else if (days == 0) {
                packageState = 0
            } else if (days > 7) {
                packageState = 2
            }

            return Pair(packageState, packages)
        }
    } catch (e: Exception) {
        // A parse failure or any other exception drops the whole list and returns state 0, the
        // same result as an empty list.
        return Pair(0, java.util.ArrayList())
    }

    return Pair(0, java.util.ArrayList())
}
