/*
 * Keeps a process-wide cache of the current user's devices, built from the SDK's group list and
 * split into gateway, NVR, AI box and remaining (camera) lists. Public getters call query, which
 * rebuilds the cache through getDeviceList only when forced or when more than 2000 ms have passed
 * since the last rebuild started. Each rebuild resolves a device's type by combining a type value
 * stored through EasySP with the SDK's reported type. Its name comes from the SDK, or from a
 * locally stored name that saveDeviceName then tries to push to the SDK. updateDeviceModel
 * refreshes a single entry in the remaining-devices list without a full rebuild.
 */
package com.evlevio.smarthome.viewer.function

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum
import com.evlevio.smarthome.viewer.util.DateUtil
import com.evlevio.smarthome.viewer.util.EasySP
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

/**
 * 描述：设备列表，保存已拥有的所有设备信息
 * 除了列表获取，还有状态获取
 */
@Keep
class DeviceListEntity private constructor() {

    companion object {

        /**
         * Created lazily by getInstance under a lock on the class, so all callers share one set of
         * cached lists.
         */
        private var instance: DeviceListEntity? = null

        @JvmStatic
        fun getInstance(): DeviceListEntity {
            if (instance == null) {
                synchronized(DeviceListEntity::class) {
                    if (instance == null) {
                        instance = DeviceListEntity()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 默认拥有可用设备列表，此状态为列表本地缓存
     */
    private val gatewayDeviceList = Collections.synchronizedList(ArrayList<Device>())
    /**
     * Like the gateway list, this is cleared at the start of every rebuild and refilled entry by
     * entry.
     */
    private val nvrDeviceList = Collections.synchronizedList(ArrayList<Device>())
    private val aiBoxDeviceList = Collections.synchronizedList(ArrayList<Device>())
    /**
     * Holds every device whose resolved type is not gateway, NVR or AI box. It is replaced in one
     * clear-and-addAll step only after a rebuild has finished, while the other three lists are
     * emptied at the start.
     */
    private val deviceList = Collections.synchronizedList(ArrayList<Device>())

    @JvmField
    var serverStatus = ServerStatusEnum.UNKNOWN


    /**
     * Synchronized on the instance, so two rebuilds never interleave. The per-list locks only
     * guard single operations, so another thread reading a typed list during a rebuild can see it
     * partly filled.
     */
    @Synchronized
    private fun getDeviceList(context: Context) {
        val starttime = System.currentTimeMillis()
        // This timestamp is what query compares against. It is written before the rebuild starts,
        // so it marks when the last rebuild began, not when it ended.
        EasySP.init(context).putLong("get_device_list_starttime", starttime)
        val tmpDeviceList = ArrayList<Device>()

        aiBoxDeviceList.clear()
        nvrDeviceList.clear()
        gatewayDeviceList.clear()

        val deviceGroupList = ZJViewerSdk.getInstance().groupManagerInstance.groupList
        if (deviceGroupList.size > 0) {
            for (i in 0 until deviceGroupList.size) {
                val groupBean = deviceGroupList[i]
                val ownerId = groupBean.ownerId
                val groupDeviceList = groupBean.deviceList
                if (groupDeviceList.size > 0) {
                    for (device in groupDeviceList) {
                        // A null device maps to an empty id and is skipped, which is why device!!
                        // below cannot fail.
                        val deviceId = device?.deviceId ?: ""
                        if (!TextUtils.isEmpty(deviceId)) {

                            /*读取本地保存的deviceType，请注意这里取出Save到硬盘的值*/
                            val typeValue = EasySP.init(context).getInt("sdk_device_type_$deviceId", 0)
                            // Type precedence: a stored GATEWAY value always wins. Otherwise NVR
                            // is chosen if either source says NVR, then AI_BOX if either says
                            // AI_BOX. Failing all of these, the SDK type is kept. For example, a
                            // stored NVR value with an SDK type of AI_BOX resolves to NVR.
                            val deviceSDKType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
                            var localSaveType = deviceSDKType
                            if (DeviceTypeEnum.GATEWAY.intValue() == typeValue) {
                                localSaveType = DeviceTypeEnum.GATEWAY
                            } else if (DeviceTypeEnum.NVR.intValue() == typeValue ||
                                DeviceTypeEnum.NVR == deviceSDKType
                            ) {
                                localSaveType = DeviceTypeEnum.NVR
                            } else if (DeviceTypeEnum.AI_BOX == deviceSDKType ||
                                DeviceTypeEnum.AI_BOX.intValue() == typeValue
                            ) {
                                localSaveType = DeviceTypeEnum.AI_BOX
                            }
                            val deviceModel = Device()
                            deviceModel.lastOfflineTime = device!!.lastOfflineTime
                            deviceModel.deviceId = deviceId
                            deviceModel.groupId = groupBean.groupId
                            deviceModel.joinTime = device.joinTime
                            deviceModel.ownerId = ownerId
                            val deviceStatus = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus
                            deviceModel.deviceStatus = deviceStatus
                            // When the SDK has no name, the locally stored name is used for
                            // display and saveDeviceName tries to push it to the SDK.
                            var deviceName = ZJViewerSdk.getInstance()
                                .newDeviceInstance(deviceId).deviceInfo.deviceName
                            if (TextUtils.isEmpty(deviceName)) {
                                deviceName = EasySP.init(context.applicationContext)
                                    .getString("sdk_device_name$deviceId", deviceName ?: "")
                                saveDeviceName(context, deviceId, deviceStatus)
                            }
                            deviceModel.deviceName = deviceName
                            deviceModel.deviceType = localSaveType.intValue()
                            // A device counts as owned when the logged-in SDK user is the owner of
                            // the group it came from.
                            if (ZJViewerSdk.getInstance().userInstance.userId == ownerId) {
                                deviceModel.isOwner = true
                            } else {
                                deviceModel.isOwner = false
                            }
                            if (DeviceTypeEnum.GATEWAY == localSaveType) {
                                // Duplicate suppression relies on Device equality. A device listed
                                // in two groups is added once only if the two models compare
                                // equal.
                                if (!gatewayDeviceList.contains(deviceModel)) {
                                    gatewayDeviceList.add(deviceModel)
                                }
                            } else if (DeviceTypeEnum.NVR == localSaveType) {
                                if (!nvrDeviceList.contains(deviceModel)) {
                                    nvrDeviceList.add(deviceModel)
                                }
                            } else if (DeviceTypeEnum.AI_BOX == localSaveType) {
                                if (!aiBoxDeviceList.contains(deviceModel)) {
                                    aiBoxDeviceList.add(deviceModel)
                                }
                            } else {
                                if (!tmpDeviceList.contains(deviceModel)) {
                                    tmpDeviceList.add(deviceModel)
                                }
                            }
                        }
                    }
                }
            }
        }
        deviceList.clear()
        deviceList.addAll(tmpDeviceList)
    }

    private fun query(context: Context) {
        query(context, false)
    }

    private fun query(context: Context, isForce: Boolean) {
        when (isForce) {
            true -> getDeviceList(context)
            /*2秒后刷新，其余用缓存*/
            else -> {
                val lastTime = EasySP.init(context).getLong("get_device_list_starttime", -1)
                val nowTime = System.currentTimeMillis()
                // For example, with the last start at 10,000 ms, a call at 11,500 uses the cache
                // (diff 1500), while a call at 12,500 rebuilds (diff 2500). The value -1 means no
                // rebuild has been recorded yet.
                if (nowTime - lastTime > 2000 || lastTime == -1L) {
                    getDeviceList(context)
                }
            }
        }
    }

    /**
     * Pushes the locally stored name only when the device status is CANUSE and the name is
     * non-empty. On success it blanks the stored name so it is not pushed again. Errors are
     * ignored, so a later rebuild will retry.
     */
    private fun saveDeviceName(context: Context, deviceId: String, state: DeviceStatusEnum) {
        val androidName = EasySP.init(context).getString("sdk_device_name$deviceId")
        if (state.intValue() == DeviceStatusEnum.CANUSE.intValue()) {
            if (!TextUtils.isEmpty(androidName)) {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    .setDeviceName(context, androidName, object : IResultCallback {
                        override fun onSuccess() {
                            EasySP.init(context).putString("sdk_device_name$deviceId", "")
                        }

                        override fun onError(errorCode: Int) {}
                    })
            }
        }
    }

    fun getAIBoxDeviceList(context: Context): List<Device> {
        query(context)
        val newDeviceList = aiBoxDeviceList
        // sortBy is stable and puts false before true, so devices that are not OFFLINE come first
        // and keep their relative order. The shared cached list itself is reordered.
        if (newDeviceList.size > 1) {
            newDeviceList.sortBy {
                ZJViewerSdk.getInstance().newDeviceInstance(it.deviceId).currDeviceStatus == DeviceStatusEnum.OFFLINE
            }
        }

        return aiBoxDeviceList
    }

    /**
     * Returns a new list in the order cameras, gateways, NVRs, AI boxes. Callers can change it
     * without touching the cache.
     */
    fun getAllDeviceList(context: Context, isForce: Boolean): List<Device> {
        query(context, isForce)
        val deviceList = ArrayList<Device>()
        deviceList.addAll(this.deviceList)
        deviceList.addAll(this.gatewayDeviceList)
        deviceList.addAll(this.nvrDeviceList)
        deviceList.addAll(this.aiBoxDeviceList)
        return deviceList
    }

    fun getCameraDeviceList(context: Context): List<Device> {
        return getCameraDeviceList(context, false)
    }

    fun getGatewayDeviceList(context: Context): List<Device> {
        query(context)
        // Returns the live cached list, not a copy. Its contents are cleared and refilled by the
        // next rebuild.
        return gatewayDeviceList
    }

    fun getNVRDeviceList(context: Context): List<Device> {
        query(context)
        val newDeviceList = nvrDeviceList
        if (newDeviceList.size > 1) {
            newDeviceList.sortBy {
                ZJViewerSdk.getInstance().newDeviceInstance(it.deviceId).currDeviceStatus == DeviceStatusEnum.OFFLINE
            }
        }
        return nvrDeviceList
    }

    /**
     * 重新读取设备类型、状态和名称后放回列表
     */
    fun updateDeviceModel(context: Context, device: Device): Device {
        // The equal entry is removed and the refreshed object is appended at the end. This happens
        // whatever the resolved type is, so the device always ends up in the remaining-devices
        // list.
        if (deviceList.contains(device)) {
            deviceList.remove(device)
        }
        val deviceId = device.deviceId
        if (!TextUtils.isEmpty(deviceId)) {
            val typeValue = EasySP.init(context).getInt("sdk_device_type_$deviceId", 0)
            val deviceSDKType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
            // Only GATEWAY and NVR override the SDK type here, with the same precedence as in
            // getDeviceList. Any other case keeps the SDK type.
            var localSaveType = deviceSDKType
            if (DeviceTypeEnum.GATEWAY.intValue() == typeValue) {
                localSaveType = DeviceTypeEnum.GATEWAY
            } else if (DeviceTypeEnum.NVR.intValue() == typeValue ||
                DeviceTypeEnum.NVR == deviceSDKType
            ) {
                localSaveType = DeviceTypeEnum.NVR
            }
            device.deviceId = deviceId
            val deviceStatus = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus
            device.deviceStatus = deviceStatus
            var deviceName = ZJViewerSdk.getInstance()
                .newDeviceInstance(deviceId).deviceInfo.deviceName
            // The empty-id case skips all refreshing, but the device is still re-added below.
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = EasySP.init(context.applicationContext)
                    .getString("sdk_device_name$deviceId", deviceName ?: "")
                saveDeviceName(context, deviceId, deviceStatus)
            }
            device.deviceName = deviceName
            device.deviceType = localSaveType.intValue()

        }
        deviceList.add(device)
        return device
    }


    fun getCameraDeviceList(context: Context, isForce: Boolean): List<Device> {
        query(context, isForce)
        val devices = deviceList.toTypedArray()
        if (devices.size > 1) {
            devices.sortBy {
                if (it != null) {
                    DateUtil.GTMToLocal(it.joinTime)
                }
                ""
            }
        }
        // Returns a CopyOnWriteArrayList snapshot of the remaining-devices cache, so callers can
        // iterate it while later rebuilds replace the cached list.
        val list = CopyOnWriteArrayList<Device>()
        list.addAll(deviceList)
        return list
    }

}
