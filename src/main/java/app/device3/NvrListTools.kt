/*
 * Fetches the sub-devices of an NVR through ZJViewerSdk and keeps each result per device id, along
 * with the time it was fetched. fetchNvrSubDevices reuses the stored list for 6000 ms unless
 * forced, and renames each fetched sub-device id to the NVR id plus its channel.
 * getCachedNvrSubDevices reads the stored list without checking its age or fetching.
 */
package app.device3

import android.os.Handler
import android.os.Looper
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.hm.hrouter.utils.TextUtils
import com.torrelia.framwork.bean.GetNvrSubDeviceSizeModel

/**
 * NVR 子设备列表工具类
 * 负责 NVR 子设备列表的获取、缓存
 */
object NvrListTools {
    // 调试开关
    private const val DEBUG = false

    /**
     * Keyed by NVR device id; each entry holds the list and its fetch time in firstTime.
     */
    private val nvrCache = mutableMapOf<String, GetNvrSubDeviceSizeModel>()

    /** 主线程 Handler */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 从缓存获取 NVR 子设备列表 */
    fun getCachedNvrSubDevices(deviceId: String?): MutableList<NvrSubDevInfoBean> {
        if (TextUtils.isEmpty(deviceId)) {
            return ArrayList()
        }
        val model = nvrCache[deviceId]
        val lastRequestTime = model?.firstTime ?: 0L
        // A device never fetched yields a new empty list rather than null.
        val list = model?.nvrSubDeviceList ?: ArrayList()
        return list
    }

    /** 获取 NVR 子设备列表（与 fetchNvrSubDevices 相同） */
    fun getNvrSubDevices(deviceId: String?): MutableList<NvrSubDevInfoBean> {
        return fetchNvrSubDevices(deviceId, false)
    }

    /**
     * 获取 NVR 子设备列表
     * @param deviceId NVR 设备 ID
     * @param forceRefresh true 强制刷新，忽略 6 秒缓存；false 6 秒内返回缓存
     */
    fun fetchNvrSubDevices(deviceId: String?, forceRefresh: Boolean = false): MutableList<NvrSubDevInfoBean> {
        if (TextUtils.isEmpty(deviceId)) {
            return ArrayList()
        }
        val model = nvrCache[deviceId]
        val lastRequestTime = model?.firstTime ?: 0L
        var subDevList: MutableList<NvrSubDevInfoBean>? = model?.nvrSubDeviceList
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastRequestTime
        val cacheExists = nvrCache.containsKey(deviceId)
        // 6 秒内有缓存且非强制刷新则直接返回缓存；否则重新获取
        val shouldFetch = forceRefresh || !cacheExists || interval >= 6000
        if (shouldFetch) {
            subDevList = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
                .subDeviceInfos
            // 给每个子设备填充原始 ID 和前缀
            for (info in subDevList) {
                info.originSubDevId = info.subDevID
                // Device "N1" with channel 3 gives "N1_3"; the SDK's own id is kept in
                // originSubDevId.
                info.subDevID = "${deviceId}_${info.channelID}"
            }
            val entity = GetNvrSubDeviceSizeModel()
            entity.firstTime = currentTime
            entity.nvrSubDeviceList = subDevList
            nvrCache[deviceId!!] = entity
        }
        return subDevList!!
    }

}
