/*
 * Adds a device over a direct AP link through the SDK's MineZa activator, using one shared, lazily
 * created instance. startDirectAdd builds the activator with its listener and starts the direct
 * link. The listener's onGetWiFiList feeds requestWiFiList, and startConfigWiFi then sends the
 * chosen credentials. Until startConfigWiFi registers an AddDeviceCallback, errors go to the
 * ApDirectListener, and afterwards they go to that callback. After the direct link succeeds, a
 * background coroutine polls the device while the companion keepAlive flag stays set; activation
 * success or stopDirect clears the flag.
 */
package com.torrelia.framwork.addDevice

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator
import com.evlevio.smarthome.viewer.api.activator.builder.MineZaActivatorBuilder
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.base.BaseApplication
import callback.AddDeviceCallback
import callback.ApDirectListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * ap 添加设备管理类
 */
class ApAddDeviceManage {
    private lateinit var wifiList: List<WiFiBean>
    /**
     * Set by startDirectAdd; every later call on this object acts on the most recent activator and
     * does nothing while it is null.
     */
    private var directActivator: IZJAPDirectActivator? = null
    /**
     * Null until startConfigWiFi runs, which decides whether the listener's errors go here or to
     * the ApDirectListener.
     */
    private var addDeviceCallback: AddDeviceCallback? = null
    /**
     * Polling starts only for devices whose awakeAbility differs from SUPPROT_AWAKE; for the
     * others, this method only sets the flag.
     */
    fun circulationKeepAlive(deviceID: String) {
        val deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        val b = deviceBean.deviceInfo.awakeAbility !=  AwakeAbilityEnum.SUPPROT_AWAKE
        // Set before launching so the loop's first check passes, even after an earlier stopDirect
        // left it false.
        keepAlive =true
        if (b) {
            // query the device every 5 seconds until keepAlive is cleared
            CoroutineScope(Dispatchers.IO).launch {
                if (!keepAlive) {
                    return@launch
                }
                // The first query happens 5 s after the direct link, then again every 5 s;
                // clearing the flag ends the loop at its next check, so at most one more query may
                // follow.
                delay(5000)
                while (true) {
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                        .getZoneAndTime(null)
                    if(!keepAlive){
                        break
                    }
                    delay(5000)
                }
            }
        }
    }
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and by every polling coroutine
         * started from any of them.
         */
        private var keepAlive = true

        private const val TAG = "ApAddDeviceManage"

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApAddDeviceManage()
        }
    }

    /**
     * Lets callers stop the polling loop without stopping the activator; passing true does not
     * start a loop.
     */
    fun setKeepAlive(keepAlive: Boolean) {
        Companion.keepAlive = keepAlive
    }

    fun stopDirect() {
        keepAlive =false
        directActivator?.stop()
    }
    interface WiFiListCallback {
        fun onGetWiFiList(list: List<WiFiBean>)
    }

    private lateinit var getWiFiListCallback: WiFiListCallback

    /**
     * The list is not returned here; it reaches the stored callback when the listener's
     * onGetWiFiList fires.
     */
    fun requestWiFiList(callback: WiFiListCallback) {
        getWiFiListCallback = callback
        directActivator?.wiFiList
    }

    /**
     *  开始Ap直连，添加设备
     */
    fun startDirectAdd(groupId: String?, mineZaCallback: ApDirectListener) {
        // Cleared so a callback left from an earlier attempt does not catch this attempt's errors
        // or results.
        addDeviceCallback = null
        val builder = MineZaActivatorBuilder()
        builder.context = BaseApplication.getInstance()
        "lkdsfjlk  groupId = $groupId".apply {  }
        builder.groupId = groupId
        // 120 * 1000 = 120000 ms, a two-minute limit.
        builder.timeOut = (120 * 1000).toLong()
        builder.setListener(object : IAPDirectActivatorListener {
            override fun onActiveSuccess(deviceId: String) {
                ZJLog.i(TAG, "onActiveSuccess deviceId:$deviceId")
                // Ends the keep-alive polling that onDirectSuccess started.
                keepAlive =false
                addDeviceCallback?.addDeviceSuccess(deviceId)
            }

            override fun onAddedByOther(deviceId: String, ownerId: String) {
                ZJLog.e(TAG, "onAddedByOther deviceId:$deviceId, ownerId:$ownerId")
                addDeviceCallback?.onAddedByOther(deviceId, ownerId)
            }

            override fun onAddedBySelf(deviceId: String, ownerId: String) {
                ZJLog.e(TAG, "onAddedBySelf deviceId:$deviceId, ownerId:$ownerId")
                addDeviceCallback?.onAddedBySelf(deviceId, ownerId)
            }

            override fun onConnectWiFi(deviceId: String, license: String) {
                ZJLog.e(TAG, "onConnectWiFi deviceId:$deviceId")
            }

            override fun onDirectSuccess(deviceId: String) {
                ZJLog.i(TAG, "onDirectSuccess deviceId:$deviceId")
                // Polling starts before the caller is told, so it is already running when the
                // caller moves on to Wi-Fi setup.
                circulationKeepAlive(deviceId)
                mineZaCallback.onDirectSuccess(deviceId)
            }

            override fun onError(errorCode: Int) {
                ZJLog.e(TAG, "onError errorCode:$errorCode")
                if (addDeviceCallback != null) {
                    addDeviceCallback!!.onError(errorCode)
                } else {
                    mineZaCallback.onError(errorCode)
                }
            }

            override fun onGetWiFiList(wiFiList: List<WiFiBean>) {
                ZJLog.i(TAG, "onGetWiFiList = ${wiFiList.size}")
                getWiFiListCallback.onGetWiFiList(wiFiList)
                // Also kept on the singleton, which need not be the object whose listener received
                // it.
                instance.wifiList = wiFiList
            }
        })
        directActivator = ZJViewerSdk.getInstance().activatorFactory.newMineZaActivator(builder)
        directActivator?.startDirect()
    }

    fun startConfigWiFi(ssid: String?, password: String?, callback: AddDeviceCallback) {
        // A null or empty SSID is rejected with CHARACTER, and the callback is not stored.
        if (TextUtils.isEmpty(ssid)) {
            callback.onError(ErrorEnum.CHARACTER.intValue())
            return
        }
        // From here on, the listener's success, ownership and error events go to this callback.
        addDeviceCallback = callback
        directActivator?.startConfig(ssid, password)
    }
}
