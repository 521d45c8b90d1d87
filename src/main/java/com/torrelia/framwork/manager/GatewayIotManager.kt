/*
 * Keeps, for each gateway deviceId, the list of accessories attached to it, and tells registered
 * page callbacks when that list changes. loadHubIotList rebuilds one gateway's list from the SDK's
 * hub info. It reuses earlier bean objects through cachedIotMap, then calls refreshAllDacStatus.
 * That method starts one IO coroutine which calls fetchIoTStatus for every gateway every 3
 * seconds. fetchIoTStatus merges the returned statuses into hubIotMap and calls refreshPages when
 * something changed; a bus payload of type 1034 also calls refreshPages. The ready flag is false
 * while a polling loop is running and is set back to true only by loadHubIotList's cancel branch.
 */
package com.torrelia.framwork.manager

import android.text.TextUtils
import app.track.Payload
import app.util3.PrefsHelper
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.IoTStatusType
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.hm.base.BaseApplication
import com.torrelia.framwork.bean.GatewayDeviceBean
import device.listener.HeightCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 网关配件管理器
 *
 */
class GatewayIotManager {
    /**
     * 网关设备的回调函数
     */
    private var callback: HeightCallback? = null

    /**
     * Scope of the status polling coroutine.
     */
    private var scope: CoroutineScope? = null

    /**
     * 网关配件是否更新完毕
     */
    private var ready = true

    /**
     * 各页面的监听回调
     */
    private var pageCallbacks = hashMapOf<String, HeightCallback>()

    /**
     * 网关所挂接的iot device列表
     */
    val hubIotMap = LinkedHashMap<String, ArrayList<GatewayDeviceBean>>()
    /**
     * Scratch map used only inside loadHubIotList. It holds a gateway's previous beans so they can
     * be reused, and it is cleared at the end of that method, so it is empty between calls.
     */
    val cachedIotMap = LinkedHashMap<String, ArrayList<GatewayDeviceBean>>()

    /**
     * Listens on the bus for Payload values. Only type 1034 triggers refreshPages; every other
     * type is ignored.
     */
    init {
        val payload_1034 = Bus.observe<Payload<*>>().subscribe {
            when (it.type) {
                1034 -> {
                    refreshPages()
                }
                else -> {

                }
            }
        }
        // Ties the subscription to this instance through rxbus, so Bus.unregister(this) would
        // dispose it. The singleton never does this, so the subscription lasts as long as the
        // process.
        payload_1034.registerInBus(this)
    }

    /**
     * 注册页面回调
     * @param pageName 页面名称，单实例，可使用类名
     * @param callback 回调函数
     */
    fun registerPage(pageName: String, callback: HeightCallback) {
        // Keeps one callback per page name; registering the same name again replaces the earlier
        // callback.
        pageCallbacks[pageName] = callback
    }

    /**
     * 销毁页面回调
     * @param pageName 页面名称，单实例，可使用类名
     */
    fun unregisterPage(pageName: String) {
        // Removing a name that was never registered does nothing.
        pageCallbacks.remove(pageName)
    }

    /**
     * 通知所有注册页面刷新
     */
    private fun refreshPages() {
        // Calls onComplete on every registered page in HashMap order, which is unspecified. When
        // called from fetchIoTStatus, this runs on whatever thread delivers the SDK callback.
        pageCallbacks.forEach {
            it.value.onComplete()
        }
    }

    /**
     * 刷新所有的配件状态
     */
    fun refreshAllDacStatus() = runBlocking<Unit> {
        // A false ready means a polling loop is already running, so repeated calls return here and
        // only one loop is started until ready is reset.
        if (!ready) return@runBlocking
        val gatewayDeviceList = DeviceManager.getInstance().gatewayDeviceList
        // Nothing is polled before any accessory list is loaded or when there are no gateways;
        // ready then stays true.
        if (gatewayDeviceList.isNullOrEmpty() || hubIotMap.isNullOrEmpty()) return@runBlocking
        ready = false
        scope = CoroutineScope(Dispatchers.IO)
        // The job belongs to the new IO scope, not to runBlocking, so this call returns as soon as
        // the loop is launched instead of blocking the caller.
        scope?.launch {
            if (ready) return@launch
            while (true) {
                // The gateway list is captured when polling starts; gateways added later are not
                // polled until the loop is restarted.
                gatewayDeviceList.forEach {
                    try {
                        // An SDK error surfaces as an exception; it is logged and the loop moves
                        // on to the next gateway.
                        fetchIoTStatus(it.deviceId)
                    } catch (e: Exception) {
                        ZJLog.d("getAIIoTStatus", "error ${e.message}")
                    }
                }
                // Three-second pause between rounds. Both delay and the suspended fetch are points
                // where scope.cancel() from loadHubIotList ends the loop.
                delay(3000)
                // Stops once ready is true again. Because loadHubIotList cancels the scope in the
                // same step, cancellation usually ends the loop first.
                if (ready) break
            }
        }
    }

    /**
     * 查询网关配件状态，并更新 hubIotMap
     */
    suspend fun fetchIoTStatus(deviceId: String): List<IoTStatusBean>? {
        // Suspends until the SDK answers through the callback below, turning the callback API into
        // a suspend call.
        return suspendCancellableCoroutine { continuation ->
            ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                .getAIIoTStatus(object : IAIIoTStatusCallback {
                    // Resumes with a plain Exception; the error code is not passed on.
                    override fun onError(errorCode: Int) {
                        continuation.resumeWithException(Exception())
                    }

                    // A null list changes nothing and resumes with null.
                    override fun onGetIoTStatus(ioTStatusBeans: MutableList<IoTStatusBean>?) {
                        var isUpdata = false
                        if (ioTStatusBeans != null) {
                            ioTStatusBeans.forEach { ioTStatusBean ->
                                if (ioTStatusBean.ioTId != 0L) {
                                    // Temporary bean used as a lookup key. Whether an existing
                                    // entry is found depends on how GatewayDeviceBean's equals
                                    // compares these fields. Entries with ioTId 0 are skipped.
                                    val gatewayDeviceBean = GatewayDeviceBean()
                                    gatewayDeviceBean.hubIotId = ioTStatusBean.ioTId
                                    gatewayDeviceBean.hubIotType = ioTStatusBean.ioTType
                                    gatewayDeviceBean.deviceId = deviceId
                                    ZJLog.d("onGetIoTStatus", "deviceId = $deviceId    ioTId = ${ioTStatusBean.ioTId}  ioTType = ${ioTStatusBean.ioTType}   status = ${ioTStatusBean.status}")
                                    // The first status received for a gateway with no list yet
                                    // creates its list.
                                    var gatewayIoT = hubIotMap[deviceId]
                                    if (gatewayIoT == null) {
                                        gatewayIoT = arrayListOf()
                                        hubIotMap[deviceId] = gatewayIoT
                                    }

                                    // For a known accessory, the stored bean is updated in place,
                                    // so lists already handed to pages see the new values.
                                    gatewayIoT.indexOf(gatewayDeviceBean).takeIf {
                                        it != -1
                                    }?.let {
                                        val hubIotBean = gatewayIoT[it]
                                        // The accessory counts as online for any status except
                                        // UNAVAILABLE.
                                        val deviceStatus = ioTStatusBean.status != IoTStatusType.UNAVAILABLE.intValue()
                                        // For door switches, a sticky alarm flag is kept in prefs
                                        // under the type followed by the id, e.g. type 3 and id 12
                                        // give the key "312". It is set only when the status
                                        // changes into ALARM and cleared on OFF; other statuses
                                        // leave it unchanged. loadHubIotList reads this flag.
                                        if (AIIoTTypeEnum.DOOR_SWITCH.intValue() == ioTStatusBean.ioTType) {
                                            "status = ${ioTStatusBean.status}"
                                            if (ioTStatusBean.status == IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue() && ioTStatusBean.status != hubIotBean.runningStatus) {
                                                isUpdata = isUpdata || true
                                                PrefsHelper.getInstanceForName(BaseApplication.getInstance(), "GatewayIotStatus")
                                                    .putBoolean("${ioTStatusBean.ioTType}${ioTStatusBean.ioTId}", true)
                                            } else if (ioTStatusBean.status == IoTStatusType.DOOR_SWITCH_STATUS.OFF.intValue()) {
                                                PrefsHelper.getInstanceForName(BaseApplication.getInstance(), "GatewayIotStatus")
                                                    .putBoolean("${ioTStatusBean.ioTType}${ioTStatusBean.ioTId}", false)
                                            }
                                        }
                                        // isUpdata builds up across the whole response, so several
                                        // changed accessories still lead to a single refreshPages
                                        // call below.
                                        isUpdata = isUpdata || (deviceStatus != hubIotBean.deviceStatus || hubIotBean.runningStatus != ioTStatusBean.status)
                                        hubIotBean.deviceStatus = deviceStatus
                                        hubIotBean.runningStatus = ioTStatusBean.status
                                    }
                                    "contains = ${gatewayIoT.contains(gatewayDeviceBean)}"
                                    // After the update branch, a known accessory is already
                                    // contained, so only new ones reach here. Each new one is
                                    // appended and triggers its own immediate refreshPages.
                                    if (!gatewayIoT.contains(gatewayDeviceBean)) {
                                        gatewayDeviceBean.deviceId = deviceId
                                        gatewayDeviceBean.runningStatus = ioTStatusBean.status
                                        gatewayDeviceBean.deviceStatus = (ioTStatusBean.status != IoTStatusType.UNAVAILABLE.intValue())
                                        var gatewayDeviceBeans = hubIotMap[deviceId]
                                        if (gatewayDeviceBeans == null) {
                                            gatewayDeviceBeans = arrayListOf()
                                            hubIotMap[deviceId] = gatewayDeviceBeans
                                        }
                                        gatewayDeviceBeans.add(gatewayDeviceBean)
                                        refreshPages()
                                    }
                                }
                            }
                            if (isUpdata) {
                                refreshPages()
                            }
                        }

                        // Resumes with the raw SDK list whether or not anything changed.
                        continuation.resume(ioTStatusBeans)
                    }
                })
        }
    }

    /**
     * Builds a new bean describing the gateway itself, or returns null if no gateway matches. It
     * throws NullPointerException if DeviceManager's list is null. runningStatus is 1 when the
     * gateway is not offline and 0 otherwise, the same test used for deviceStatus. The returned
     * bean is not stored here.
     */
    fun findGatewayDevice(deviceId: String?): GatewayDeviceBean? {
        val gatewayDeviceList = DeviceManager.getInstance().gatewayDeviceList
        gatewayDeviceList!!.forEach {
            if (it.deviceId == deviceId) {
                return GatewayDeviceBean().also { gateway ->
                    gateway.deviceName = it.deviceName
                    gateway.groupID = it.groupId
                    gateway.deviceStatus = DeviceManager.getInstance().getDeviceState(it.deviceId) != DeviceStatusEnum.OFFLINE.intValue()
                    gateway.deviceType = com.evlevio.smarthome.viewer.constant.DeviceTypeEnum.GATEWAY.intValue()
                    gateway.runningStatus =
                        (if (DeviceManager.getInstance().getDeviceState(it.deviceId) != DeviceStatusEnum.OFFLINE.intValue()) 1 else 0)
                    gateway.deviceId = it.deviceId
                }
            }
        }
        return null
    }

    /**
     * Reads DeviceManager each time it is accessed; nothing is cached.
     */
    val gatewayDeviceList: List<Device>
        get() {
            return DeviceManager.getInstance().gatewayDeviceList
        }

    /** The accessories last loaded for a gateway; empty before its list is loaded. */
    fun getSubDevices(deviceId: String): List<GatewayDeviceBean> = hubIotMap[deviceId] ?: emptyList()

    /**
     * 根据网关deviceid，获取配件列表
     */
    fun loadHubIotList(deviceId: String): List<GatewayDeviceBean> {
        // First moves the current beans into cachedIotMap, then empties the live list in place.
        // Callers holding that list from getSubDevices see it emptied and then refilled.
        if (cachedIotMap[deviceId] == null) {
            cachedIotMap[deviceId] = arrayListOf()
        }
        cachedIotMap[deviceId]?.clear()
        if (hubIotMap[deviceId] != null) {
            cachedIotMap[deviceId]?.addAll(hubIotMap[deviceId]!!)
        }
        hubIotMap[deviceId]?.clear()
        // Synchronous SDK read of the hub's accessory list.
        val iots = ZJViewerSdk.getInstance().newIoTInstance(deviceId).ioTHubInfo.ioTList
        ZJLog.d("GatewayIotManager11", "get iot List ioTList:" + iots.size)
        if (iots.isNotEmpty()) {
            // Sorting by joinTime descending and then reversing gives oldest first. For example,
            // join times 5, 9, 2 sort to 9, 5, 2 and reverse to 2, 5, 9.
            iots.sortByDescending { it.joinTime }
            if (iots.isNotEmpty()) {
                // 倒序
                iots.reverse()

                iots.forEach { iot ->
                    if (iot.ioTId != 0L) {
                        var gatewayDevice = GatewayDeviceBean()
                        gatewayDevice.hubIotType = iot.ioTType.intValue()
                        gatewayDevice.hubIotId = iot.ioTId
                        gatewayDevice.deviceId = deviceId
                        var gatewayIoT = cachedIotMap[deviceId]
                        if (gatewayIoT == null) {
                            gatewayIoT = arrayListOf()
                            cachedIotMap[deviceId] = gatewayIoT
                        }
                        // Reuses the cached object when an equal one exists. Name, power, online
                        // state and status are overwritten below, and any other fields keep their
                        // earlier values.
                        if (gatewayIoT.contains(gatewayDevice)) {
                            cachedIotMap[deviceId]?.let { cached ->
                                gatewayDevice = cached[cached.indexOf(gatewayDevice)]
                            }
                        }
                        // Falls back to the numeric id as text when the SDK gives no name.
                        gatewayDevice.deviceName = if (TextUtils.isEmpty(iot.ioTName)) iot.ioTId.toString() else iot.ioTName
                        gatewayDevice.powerLevel = iot.powerLevel
                        gatewayDevice.deviceId = deviceId
                        // This is the gateway's online state, not the accessory's. Polling later
                        // replaces it with the accessory's own status.
                        val deviceStatus = DeviceManager.getInstance().getDeviceState(deviceId) != DeviceStatusEnum.OFFLINE.intValue()
                        // 复用的缓存对象也需同步网关当前在线状态
                        gatewayDevice.deviceStatus = deviceStatus

                        // The flag is only written by fetchIoTStatus for door switches; the other
                        // types read the same kind of key.
                        val isIoTFlag = PrefsHelper.getInstanceForName(BaseApplication.getInstance(), "GatewayIotStatus")
                            .getBooleanOrDefault("${iot.ioTType.intValue()}${iot.ioTId}", false)
                        // TEMP_HUMI and unlisted types keep whatever runningStatus the bean
                        // already had, whether from a reused bean or a new one's default.
                        when (val iotType = gatewayDevice.hubIotType) {
                            AIIoTTypeEnum.TEMP_HUMI.intValue() -> {
                            }
                            AIIoTTypeEnum.DOOR_SWITCH.intValue() -> {
                                if (isIoTFlag) {
                                    // alarm状态，自定义存储自己是否响应过ui
                                    gatewayDevice.runningStatus = IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue()
                                } else if (gatewayDevice.deviceStatus) {
                                    // off状态
                                    gatewayDevice.runningStatus = IoTStatusType.DOOR_SWITCH_STATUS.OFF.intValue()
                                } else {
                                    // unavailable状态
                                    gatewayDevice.runningStatus = IoTStatusType.DOOR_SWITCH_STATUS.UNAVAILABLE.intValue()
                                }
                            }
                            AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue() -> {
                                gatewayDevice.runningStatus = when {
                                    isIoTFlag -> IoTStatusType.SMOKE_TRANSDUCER_STATUS.ALARM.intValue()
                                    // 0 stands for the normal, non-alarm state in these sensor
                                    // branches.
                                    gatewayDevice.deviceStatus -> 0
                                    else -> IoTStatusType.UNAVAILABLE.intValue()
                                }
                            }
                            AIIoTTypeEnum.WATER.intValue() -> {
                                gatewayDevice.runningStatus = when {
                                    isIoTFlag -> IoTStatusType.WATER_STATUS.ALARM.intValue()
                                    gatewayDevice.deviceStatus -> 0
                                    else -> IoTStatusType.UNAVAILABLE.intValue()
                                }
                            }
                            AIIoTTypeEnum.ERG.intValue() -> {
                                gatewayDevice.runningStatus = when {
                                    isIoTFlag -> IoTStatusType.ERG_STATUS.ALARM.intValue()
                                    gatewayDevice.deviceStatus -> 0
                                    else -> IoTStatusType.UNAVAILABLE.intValue()
                                }
                            }
                            AIIoTTypeEnum.PIR.intValue() -> {
                                gatewayDevice.runningStatus = when {
                                    isIoTFlag -> IoTStatusType.PIR_STATUS.ALARM.intValue()
                                    gatewayDevice.deviceStatus -> 0
                                    else -> IoTStatusType.UNAVAILABLE.intValue()
                                }
                            }
                            AIIoTTypeEnum.GAS_SENSOR.intValue() -> {
                                gatewayDevice.runningStatus = when {
                                    isIoTFlag -> IoTStatusType.GAS_SENSOR_STATUS.ALARM.intValue()
                                    gatewayDevice.deviceStatus -> 0
                                    else -> IoTStatusType.UNAVAILABLE.intValue()
                                }
                            }
                            else -> {
                            }
                        }
                        var gatewayDevices = hubIotMap[deviceId]
                        if (gatewayDevices == null) {
                            gatewayDevices = arrayListOf()
                            hubIotMap[deviceId] = gatewayDevices
                        }
                        // Appended in oldest-first join order, which is the order pages receive.
                        gatewayDevices.add(gatewayDevice)
                    }
                }
            }
        }

        // The cache is only needed during the rebuild.
        cachedIotMap.clear()
        // The check counts gateway keys, and cleared lists keep their key. So once any gateway has
        // been loaded, polling is (re)started here even if this gateway now has no accessories.
        // The stop branch runs only if no gateway was ever added.
        if (hubIotMap.isNotEmpty()) {
            refreshAllDacStatus()
        } else {
            scope?.cancel()
            scope = null
            ready = true
        }

        // `or` evaluates both sides. A blank id or an empty list returns a new empty ArrayList;
        // otherwise the live map list is returned, which later polls and reloads keep changing.
        return if (TextUtils.isEmpty(deviceId) or hubIotMap[deviceId].isNullOrEmpty()) {
            ArrayList()
        } else hubIotMap[deviceId]!!
    }

    /**
     * Lazily created, synchronized singleton; getInstance returns the same object for Java
     * callers. The constructor is still public, so a direct GatewayIotManager() call gets separate
     * maps and its own bus subscription.
     */
    companion object {
        @JvmStatic
        val sharedInstance: GatewayIotManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GatewayIotManager() }

        @JvmStatic
        fun getInstance(): GatewayIotManager = sharedInstance
    }
}
