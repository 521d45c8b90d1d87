/*
 * Loads the account's devices from the viewer SDK, groups them, stores them in a cache shared by
 * all instances and pushes updates to collectors through a shared flow. A refresh can come from
 * dispatchAction, SDK device-status callbacks, EventBus payloads or a resume, and each refresh
 * cancels the previous unfinished one. The instance must be added as an observer of a lifecycle
 * owner: pause stops emissions, and destroy unregisters the listeners that init registers and
 * cancels the tracked jobs. Init also asks the SDK which account types the user's country supports
 * and saves them to preferences.
 */
package com.torrelia.care.viewer.main.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ExtraKeys
import app.track.Payload
import app.util3.PrefsHelper
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.hm.base.BaseApplication
import com.hm.hrouter.utils.TextUtils
import com.torrelia.framwork.addDevice.QrAddDeviceManage
import com.torrelia.framwork.manager.AnalyticsTracker
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.hm.base.utils.JsonSerializer

/**
 * 主页面ViewModel
 */
class MainViewModel : ViewModel(), LifecycleEventObserver {
    /**
     * The cache lives in the companion, so every MainViewModel instance and any other reader share
     * the list written by the most recent refresh.
     */
    companion object {
        /**
         * Returns the synchronized list itself, so anyone iterating it must hold its lock, as
         * onPackageChangedAnalysis does.
         */
        val devices: List<Device>
            get() = cachedDevices

        private val cachedDevices = Collections.synchronizedList(mutableListOf<Device>()) // 用 synchronizedList 解决并发问题
    }

    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val _deviceListEvents = MutableSharedFlow<DeviceListUpdate>()
    val deviceListEvents: SharedFlow<DeviceListUpdate> = _deviceListEvents.asSharedFlow()

    /**
     * Holds collector and emitter jobs so ON_DESTROY can cancel them; finished jobs stay here
     * until then.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Cleared when the first refresh completes; until then ON_RESUME does not start a refresh.
     */
    private var isFirstRefresh = true // 是否第一次刷新设备
    private var isPause: Boolean = false // 是否在后台

    private val deviceChargeChangedListener: IDeviceChargeChangedListener =
        object : IDeviceChargeChangedListener {
            // A null or empty uuid is ignored; any other value is forwarded as a DeviceSelected
            // event.
            override fun onChargeChanged(uuid: String?) {
                uuid?.let {
                    if (it.isNotEmpty()) {
                        sendEvent(DeviceListUpdate.DeviceSelected(it)) // 发送设备选中事件
                    }
                }
            }
        }

    private var refreshJob: Job? = null // 刷新设备的协程

    /**
     * Any status change forces the camera list to be reloaded instead of read from what the SDK
     * already holds.
     */
    private val deviceStatusListener = IDeviceStatusListener { _, _, _ ->
        refreshDeviceList(true, 1) // 刷新设备列表
    }

    /**
     * These registrations are undone only on ON_DESTROY, which needs the lifecycle observation
     * described above.
     */
    init {
        //注册设备状态监听
        ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener)
        // 注册EventBus
        EventBus.getDefault().register(this)

        //注册设备主副卡信息变化监听
        ZJViewerSdk.getInstance().registerDeviceChargeChangedListener(
            deviceChargeChangedListener
        )

        // 获取国家信息
        val countryInfo = StringUtils.getCountryInfo(BaseApplication.getInstance())
        var countryCode = countryInfo.first // 默认国家区号
        val mobile = ZJViewerSdk.getInstance().userInstance.ownerAccountInfo.mobile ?: ""
        // For a stored number such as "12-3456", the text before the first hyphen ("12") replaces
        // the locale-based code.
        if (mobile.isNotEmpty() && mobile.contains("-")) {
            val prefix = mobile.substring(0, mobile.indexOf("-")) // 获取手机号前缀
            countryCode = StringUtils.getCountryByPrefix(BaseApplication.getInstance(), prefix) // 根据手机号前缀获取国家区号
        }
        // 获取国家区号下支持的登录方式
        ZJViewerSdk.getInstance().userInstance
            .getSupportRegisterAccountTypeList(
                countryCode,
                AccountTypeCallback(countryCode)
            )
    }

    /**
     * 处理指令
     * @param action DeviceListCommand 指令
     */
    fun dispatchAction(action: DeviceListCommand) {
        when (action) {
            // Uses the default arguments, so the refresh is not forced.
            DeviceListCommand.RefreshDeviceList -> refreshDeviceList() // 刷新设备列表
        }
    }

    /**
     * 处理设备列表更新事件
     * @param action Function1<DeviceListUpdate, Unit> 处理设备列表更新事件的函数
     */
    fun handleEvent(action: (DeviceListUpdate) -> Unit) {
        // Each call adds another collector, so calling this twice delivers every event twice.
        val job = viewModelScope.launch {
            deviceListEvents.collect { action(it) } // 收集设备列表更新事件
        }
        jobs.add(job) // 添加协程到集合中
    }

    /**
     * 付费分析
     */
    fun onPackageChangedAnalysis() {
        if (devices.isEmpty()) return
        // Runs in its own scope on Dispatchers.Default, so clearing the view model does not cancel
        // it.
        CoroutineScope(Dispatchers.Default).launch {
            // The total and the loop both use one copy of the cache, taken under its lock at the
            // start.
            val snapshot = synchronized(devices) { devices.toList() }
            val count = snapshot.size // 设备总数
            val devStgDeviceList = mutableListOf<String>() // 符合条件的设备ID
            for (device in snapshot) {
                // Devices with a null or empty ID are skipped but still counted, so with three
                // devices and one paid, the tracker gets one ID and a count of 3.
                device.deviceId?.takeIf { !TextUtils.isEmpty(it) }?.let { deviceId ->
                    // 获取套餐信息，设备当前正在生效的套餐
                    for (bean: ChargePackageBean in ZJViewerSdk.getInstance()
                        .newDeviceInstance(deviceId).deviceChargeInfo.chargePackageList) {
                        if (bean.status == ChargeStatusEnum.IN_EFFECT) {
                            devStgDeviceList.add(deviceId) // 符合条件的设备ID
                            // Stops at the first in-effect package so a device is added at most
                            // once.
                            break
                        }
                    }
                }
            }
            // 发送符合条件的设备ID
            AnalyticsTracker.instance.logHomeDevicePaid(devStgDeviceList, count)
        }
    }

    /**
     * 刷新设备列表
     * @param isForce Boolean 是否强制刷新
     * @param cmdFlag Int 指令标识
     */
    fun refreshDeviceList(isForce: Boolean = false, cmdFlag: Int = 0) {
        // The block below has no suspension points, so cancelling a job that has already started
        // does not stop it; only a job that has not yet begun is prevented from running.
        refreshJob?.takeIf { !it.isCompleted }?.cancel() // 取消之前的刷新任务
        // Started outside viewModelScope, so the refresh can finish after the view model is
        // cleared.
        refreshJob = CoroutineScope(Dispatchers.Default).launch {
            val deviceListEntity = ZJViewerSdk.getInstance().groupManagerInstance.deviceListEntity
            val list: MutableList<Device> = CopyOnWriteArrayList()
            val devices = deviceListEntity.getCameraDeviceList(BaseApplication.getInstance(), isForce)
            val mGWdevices = deviceListEntity.getGatewayDeviceList(BaseApplication.getInstance()).toMutableList()
            val nvrDevices = deviceListEntity.getNVRDeviceList(BaseApplication.getInstance()).toMutableList()
            val aiBoxDevices = deviceListEntity.getAIBoxDeviceList(BaseApplication.getInstance()).toMutableList()
            // Camera entries are re-sorted by the type the SDK reports; the contains checks use
            // Device equality to avoid adding one already in its type list.
            for (device in devices) {
                val deviceType =
                    ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo.deviceType
                when (deviceType) {
                    DeviceTypeEnum.NVR -> {
                        if (!nvrDevices.contains(device)) {
                            nvrDevices.add(device)
                        }
                    }
                    DeviceTypeEnum.GATEWAY -> {
                        if (!mGWdevices.contains(device)) {
                            mGWdevices.add(device)
                        }
                    }
                    DeviceTypeEnum.AI_BOX -> {
                        if (!aiBoxDevices.contains(device)) {
                            aiBoxDevices.add(device)
                        }
                    }
                    else -> list.add(device)
                }
            }
            // Only the remaining devices are sorted; the grouped lists are inserted below in their
            // own order.
            StringUtils.sortDevices(list)
            if (aiBoxDevices.isNotEmpty()) {
                // Each insert at index 0 goes in front of the previous one, so with N, G, A and
                // sorted C1, C2 the result is N, G, A, C1, C2.
                list.addAll(0, aiBoxDevices)
            }
            if (mGWdevices.isNotEmpty()) {
                list.addAll(0, mGWdevices)
            }
            if (nvrDevices.isNotEmpty()) {
                list.addAll(0, nvrDevices)
            }
            // The cache is updated even while paused, so static readers see fresh data without an
            // event.
            cachedDevices.clear()
            cachedDevices.addAll(list)
            // While paused no event is sent; the refresh on the next ON_RESUME emits the list.
            if (!isPause ) sendEvent(DeviceListUpdate.DevicesLoaded(list)) // 发送设备列表加载完成事件
            // Cleared even when the event was suppressed, so any later resume refreshes.
            isFirstRefresh = false // 设置为false，表示不是第一次刷新
        }
    }

    /**
     * 发送设备列表更新事件
     * @param event DeviceListUpdate 设备列表更新事件
     */
    private fun sendEvent(event: DeviceListUpdate) {
        // Launching keeps callers non-suspending and lets background refreshes emit without
        // blocking on slow collectors.
        val job = viewModelScope.launch {
            _deviceListEvents.emit(event) // 发送设备列表更新事件
        }
        jobs.add(job) // 添加协程到集合中
    }

    /**
     * 处理消息
     * @param messageEvent Payload<*> 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleMessageEvent(messageEvent: Payload<*>) {
        when (messageEvent.type) {
            1000 -> {
                // The payload must be a String for this type, otherwise the cast throws.
                QrAddDeviceManage.getInstance().startDoorbellCheck(messageEvent.data as String) // 开始检测门铃
            }
            1013, 1022, 1066, 2021 -> {
                // Only type 1013 forces a reload; the others reuse what the SDK holds.
                refreshDeviceList(messageEvent.type == 1013) // 刷新设备列表
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isPause = false
                // Skipped until a first refresh, started elsewhere, has completed.
                if (!isFirstRefresh) refreshDeviceList() // 刷新设备列表
            }
            Lifecycle.Event.ON_PAUSE -> {
                isPause = true
            }
            Lifecycle.Event.ON_DESTROY -> {
                ZJViewerSdk.getInstance()
                    .unregisterDeviceChargeChangedListener(deviceChargeChangedListener) // 取消设备主副卡信息变化监听
                ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
                EventBus.getDefault().unregister(this) // 取消EventBus注册
                // 清理协程
                val iterator = jobs.listIterator()
                // Removing through the iterator empties the list while walking it without a
                // concurrent-modification error.
                while (iterator.hasNext()) {
                    val job = iterator.next()
                    job.cancel() // 取消协程
                    iterator.remove() // 从集合中移除
                }
            }

            else -> {}
        }
    }

    /**
     * 获取国家区号下支持的登录方式
     * @property countryCode String? 国家区号
     */
    class AccountTypeCallback(private val countryCode: String?) :
        IGetAccountTypeListCallback {
        /**
         * resultCode is not checked: any non-empty list is saved as JSON, and an empty one leaves
         * the saved value unchanged.
         */
        override fun getAccountTypeList(resultCode: Int, accountTypeList: ArrayList<AccountTypeEnum>) {
            ZJLog.i(
                "getAccountTypeList",
                "getAccountTypeList = $accountTypeList size =${accountTypeList.size} //json:${JsonSerializer.toJson(
                    accountTypeList
                )}/==/countryCode:$countryCode"
            )
            // 获取国家区号下支持的登录方式
            if (accountTypeList.isNotEmpty()) {
                // Failures in serializing or saving are discarded, so the earlier saved list stays
                // in place.
                try {
                    // 将单个List<AccountTypeEnum> 对象转换为 Json字符串
                    PrefsHelper.getInstance(BaseApplication.getInstance())
                        .putString(ExtraKeys.ACCOUNT_TYPE_LIST, JsonSerializer.toJson(accountTypeList))
                } catch (e: Exception) {
                }
            }
        }

        /**
         * 获取国家区号下支持的登录方式失败
         * @param errorCode Int 错误码
         */
        override fun onError(errorCode: Int) {
            // Errors are only logged; preferences are left as they were.
            ZJLog.i("getAccountTypeList", "onError = $errorCode")
        }
    }
}
