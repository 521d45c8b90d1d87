/*
 * Implements device ability lookup and business-info writes on top of the viewer SDK.
 * getDeviceAbility reads the device's inner IoT info and picks the entry of the requested type. If
 * that entry's buss JSON is empty, "{}" or not parsable as AlbumBusModelInfo, it is replaced with
 * a default album configuration built from the MOTION entries' prop strings. The two setters hand
 * the native send of a business JSON to a new BaseTask with the caller's callback and return that
 * task.
 */
package com.hm.api.impl

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.api.IHmDeviceAbility
import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.AlbumEventInfo
import app.model.defaults.SdkLogger

class HmDeviceAbilityImpl : IHmDeviceAbility {

    companion object {
        /**
         * Singleton, created on first access under a lock.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { newInstance() }
        fun getInstance() = lazyInstance.value
        private fun newInstance() = HmDeviceAbilityImpl()

        /**
         * 只负责发送相册业务信息
         */
        private fun sendAlbumBussInfo(deviceId: String, type: Int, id: Long, bussInfo: String) =
            NativeCommand.getInstance().setInIoTBuss(deviceId, type, id, bussInfo)

        /**
         * Makes the same native call as sendAlbumBussInfo but takes the caller's JSON string
         * unchanged.
         */
        private fun sendBussInfo(deviceId: String, type: Int, id: Long, bussJson: String) =
            NativeCommand.getInstance().setInIoTBuss(deviceId, type, id, bussJson)
    }

    /**
     *
     * 设置/查询相册业务返回结构：构造AlbumBusModelInfo设置默认值
     */
    private fun buildDefaultAlbumBussInfo(
        deviceId: String,
        info: InnerIoTInfo
    ): AlbumBusModelInfo {
        // Starts from the builder's defaults for this device. Events are only added here if the
        // builder leaves the list empty.
        val albumInfo = AlbumBusModelInfo().setDid(deviceId).builder()
        if (albumInfo.photoProperties.alertConf.events.size == 0) {
            // Scans every MOTION entry of the device, not just the entry being repaired. A prop
            // containing Motion adds 100000 and one containing Human adds 100001, so "MotionHuman"
            // yields both in that order. Several MOTION entries each add their own events.
            for (ioTBean in info.ioTList) {
                if (ioTBean.ioTType == AIIoTTypeEnum.MOTION) {
                    val propStr = ioTBean.prop
                    if (!TextUtils.isEmpty(propStr)) {

                        if (propStr!!.contains("Motion")) {
                            albumInfo.photoProperties.alertConf.events.add(AlbumEventInfo("100000"))
                        }

                        if (propStr!!.contains("Human")) {
                            albumInfo.photoProperties.alertConf.events.add(AlbumEventInfo("100001"))
                        }
                    }
                }
            }
        }
        return albumInfo
    }

    /**
     * 设备特有能力查询
     */
    override fun getDeviceAbility(deviceId: String, iotType: AIIoTTypeEnum): InnerIoTBean? {
        val info = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo()
        var result: InnerIoTBean? = null
        // Every entry of the requested type is processed, and the last match is returned. Null
        // means the device reported no entry of that type.
        for (ioTBean in info.ioTList) {
            if (ioTBean.ioTType == iotType) {
                SdkLogger.debugWithTag(
                    "getDeviceAbility", "aiIotType:" + ioTBean.ioTType
                )
                val bussStr = ioTBean.buss
                val propStr = ioTBean.prop
                SdkLogger.debugWithTag(
                    "getDeviceAbility", "origin-bussStr:$bussStr"
                )
                SdkLogger.debugWithTag(
                    "getDeviceAbility", "propStr:$propStr"
                )
                // 不是Json需要矫正 或 字符串是空 也要给出默认值
                if (TextUtils.isEmpty(bussStr) || "{}" == bussStr) {
                    val busInfo = buildDefaultAlbumBussInfo(
                        deviceId,
                        info
                    )
                    ioTBean.buss = JsonSerializer.serialize(busInfo)
                } else {
                    // 解析失败时也使用默认值
                    val albumBusModelInfo = JsonSerializer.deSerialize(
                        bussStr,
                        AlbumBusModelInfo::class.java
                    )
                    // A successful parse leaves the original buss string untouched, because the
                    // parsed object only serves as a validity check.
                    if (albumBusModelInfo == null) {
                        val busInfo = buildDefaultAlbumBussInfo(
                            deviceId,
                            info
                        )
                        ioTBean.buss = JsonSerializer.serialize(busInfo)
                    }
                }
                SdkLogger.debugWithTag(
                    "getDeviceAbility", "reuslt-bussStr:" + ioTBean.buss
                )
                result = ioTBean
            }
        }
        return result
    }

    /**
     * IoT设置相册业务信息
     */

    override fun setAlbumBussInfo(
        deviceId: String,
        type: Int,
        id: Long,
        bussInfo: AlbumBusModelInfo,
        resultCallback: IResultCallback
    ): ITask {
        val task = BaseTask()
        // Serialized once before the request starts, so the send uses a fixed string even if the
        // caller changes bussInfo afterwards.
        val serialize = JsonSerializer.serialize(bussInfo)
        SdkLogger.debugWithTag(
            "IHmDeviceAbility", "setAlbumBussInfo:" + serialize
        )
        task.startRequest(
            { sendAlbumBussInfo(deviceId, type, id, serialize) },
            resultCallback
        )
        return task
    }

    override fun setBussInfo(
        deviceId: String,
        type: Int,
        id: Long,
        bussJson: String,
        resultCallback: IResultCallback
    ): ITask {
        val task = BaseTask()
        // Unlike setAlbumBussInfo, the JSON is passed through as given, with no serialization or
        // logging.
        task.startRequest(
            { sendBussInfo(deviceId, type, id, bussJson) },
            resultCallback
        )
        return task
    }


}
