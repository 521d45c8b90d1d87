/*
 * Adds a device by QR code, or only changes its Wi-Fi, through one shared manager that holds the
 * current QR activator, its builder and an optional AddDeviceCallback. createQrCode configures a
 * builder and creates and starts the activator. startQrAddDevice then attaches the callback,
 * reusing that activator or creating one from the stored builder. QrActivatorListener forwards
 * each result to the QR callback and to the attached callback, and stopConfig stops the activator
 * and drops it along with the callback. For doorbell devices, startDoorbellCheck wakes the device
 * on the main thread and pushes default settings, retrying against a budget of 10 that it shares
 * with resultCallback.
 */
package com.torrelia.framwork.addDevice

import android.os.Handler
import android.os.Looper
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.DeviceManager
import callback.ActionCallback
import callback.AddDeviceCallback
import callback.QrAddCallback

/**
 * 二维码添加设备或者修改wifi密码
 */
class QrAddDeviceManage {
    private var qrActivator: IZJQRActivator? = null
    private var addDeviceCallback: AddDeviceCallback? = null
    var qrActivatorBuilder: QRActivatorBuilder? = null
    private var handler: Handler? = null
    /**
     * A single counter drains on two paths: resultCallback failures and the device not being
     * usable yet.
     */
    private var retryCount = 0
    private var doorbellCheckTask: Runnable? = null
    /**
     * Set on activation success and cleared by stopConfig, together with lastDeviceId.
     */
    private var deviceAdded =false
    private var lastDeviceId=""
    companion object {
        private var instance: QrAddDeviceManage? = null

        @JvmStatic
        fun getInstance(): QrAddDeviceManage {
            // Two-step check: once the instance exists, callers skip the lock; the inner check
            // keeps two racing threads from both creating one.
            if (instance == null) {
                synchronized(QrAddDeviceManage::class.java) {
                    if (instance == null) {
                        instance = QrAddDeviceManage()
                    }
                }
            }
            return instance!!
        }
    }
    /**
     * Also nulls the activator, so a following startQrAddDevice builds a new one instead of
     * reusing this one.
     */
    fun stopConfig(){
        qrActivator?.stopConfig()
        addDeviceCallback = null
        qrActivator = null
        deviceAdded =false
    }
    /**
     * Holds the manager explicitly so it can record the added device and reach whichever
     * AddDeviceCallback is attached when each event arrives, not the one attached at creation.
     */
    private class QrActivatorListener(private val qrCallback: QrAddCallback, private val manager: QrAddDeviceManage) :
        IQRActivatorListener {
        /**
         * Ignored for the QR flow.
         */
        override fun onConnectWiFi(deviceId: String, lisence: String) {}
        override fun onActiveSuccess(id: String) {
            manager.deviceAdded =true
            manager.lastDeviceId =id
            ZJLog.d("qrAddDevice", "onActiveSuccess = $id  ${manager.addDeviceCallback}")
            manager.addDeviceCallback?.addDeviceSuccess(id)
            qrCallback.addDeviceSuccess(id)
        }

        override fun onAddedByOther(deviceId: String, ownerId: String) {
            ZJLog.d("qrAddDevice", "onAddedByOther = $deviceId ownerID = $ownerId   ${manager.addDeviceCallback}")
            manager.addDeviceCallback?.onAddedByOther(deviceId, ownerId)
            qrCallback.onAddedByOther(deviceId, ownerId)
        }

        override fun onAddedBySelf(deviceID: String, ownerID: String) {
            ZJLog.d("qrAddDevice", "onAddedBySelf = $deviceID ownerID = $ownerID    ${manager.addDeviceCallback}")
            manager.addDeviceCallback?.onAddedBySelf(deviceID, ownerID)
            qrCallback.onAddedBySelf(deviceID, ownerID)
        }

        override fun onError(errorCode: Int) {
            ZJLog.d("qrAddDevice", "onError = $errorCode  ${manager.addDeviceCallback}")
            // For errors, the QR callback is told first; for the other events, the attached
            // callback goes first.
            qrCallback.onError(errorCode)
            manager.addDeviceCallback?.onError(errorCode)
        }

        override fun onQRCodeSuccess(qrCode: String) {
            ZJLog.d("qrAddDevice", "onQRCodeSuccess = $qrCode")
            // Sent only to the QR callback; the attached AddDeviceCallback has no such event.
            qrCallback.onQRCodeSuccess(qrCode)
        }
    }

    /**
     * 开始二维码添加设备
     */
    fun createQrCode(
        onLyPassword: Boolean,
        only4G: Boolean,
        scanSupport4G: Boolean,
        groupId: String,
        groupToken: String,
        ssid: String,
        password: String,
        callBack: QrAddCallback
    ): IZJQRActivator {
        // A new builder on every call replaces the stored one that startQrAddDevice falls back on.
        qrActivatorBuilder = QRActivatorBuilder()
        qrActivatorBuilder!!.context = BaseApplication.getInstance()
        qrActivatorBuilder!!.apply {
            this.groupId = groupId
            this.groupToken = groupToken
            isScanSupport4G = scanSupport4G
            //如果是四支持4g的摄像头就不需要设置
            if (only4G) {
                // With only4G, ssid, password and the only-Wi-Fi flag are never set on the
                // builder.
                set4GCamera(only4G)
            } else {
                this.ssid = ssid
                this.password = password
                setOnlySetWiFi(onLyPassword)
            }
            setListener(QrActivatorListener(callBack, this@QrAddDeviceManage))
        }
        val newQRActivatorJ = ZJViewerSdk.getInstance().activatorFactory.newQRActivator(qrActivatorBuilder!!)
        qrActivator = newQRActivatorJ
        qrActivator?.createQRCode()
        // Non-null here because it was just assigned from the factory result.
        return qrActivator!!
    }

    fun startQrAddDevice(addLisener: AddDeviceCallback): IZJQRActivator? {
        // If createQrCode never ran, a bare builder without groupId, credentials or listener is
        // stored and used.
        val builder = qrActivatorBuilder ?: QRActivatorBuilder().also {
            qrActivatorBuilder = it
        }
        addDeviceCallback = addLisener
        // An existing activator is reused unchanged, and only the callback is swapped.
        if (qrActivator == null) {
            qrActivator = ZJViewerSdk.getInstance().activatorFactory.newQRActivator(builder)
            qrActivator?.createQRCode()
        }
        return qrActivator
    }

    fun startDoorbellCheck(deviceID: String) {
        val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        val deviceType = device.deviceInfo.deviceType
        // Any other device type returns without scheduling anything.
        if (deviceType == DeviceTypeEnum.DOORBELL_SPLIT || deviceType == DeviceTypeEnum.DOORBELL_SINGLE) {
            // The handler is created only once; each call sets a task for this device and resets
            // the budget of 10.
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            doorbellCheckTask = DoorbellRunnable(deviceID)
            retryCount = 10
            // The first attempt runs 1 s later on the main thread.
            handler?.postDelayed(doorbellCheckTask!!, 1000)
        }
    }

    /**
     * Shared by both setting calls in DoorbellRunnable, so a failure of either one costs one retry
     * and re-posts the task; if both fail, two runs get queued.
     */
    var resultCallback: IResultCallback = object : IResultCallback {
        override fun onError(errorCode: Int) {
            if (retryCount > 0) {
                retryCount--
                doorbellCheckTask?.let {
                    handler?.postDelayed(it, 1000)
                }
            }
        }

        // Success does not stop anything: no task is re-posted, so the chain simply ends.
        override fun onSuccess() {}
    }

    /**
     * Inner class, so it reads and changes the manager's retryCount, handler and task.
     */
    private inner class DoorbellRunnable(private val deviceId: String) : Runnable {
        /**
         * The device and doorbell service are looked up once, when the task is built, and reused
         * on every retry.
         */
        private val device: IZJViewerDevice? = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        private val doorbellManager: DoorbellManager? = ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE) as DoorbellManager
        override fun run() {
            // The state is checked only after DeviceManager reports the device awake, so each
            // retry wakes it again first.
            DeviceManager.getInstance().wakeDeviceThenRun(deviceId, object : ActionCallback() {
                override fun onReady() {
                    val state = DeviceManager.getInstance()
                        .getDeviceState(deviceId)
                    "state = $state".apply {  }
                    if (state == DeviceStatusEnum.CANUSE.intValue()) {
                        //获取默认参数
                        doorbellManager?.setDefaultParam(deviceId, 0, 80, 10, 10, 0, resultCallback)
                        //默认睡眠时间
                        device?.setWaitSleepTime(5, resultCallback) //5秒
                    } else {
                        // This path re-posts while the state is not CANUSE, until the count
                        // reaches 0.
                        if (retryCount > 0) {
                            // With a budget of 10, the task runs at most 11 times on this path, 1
                            // s apart.
                            retryCount--
                            doorbellCheckTask?.let {
                                handler?.postDelayed(it, 1000)
                            }
                        }
                    }
                }
            })
        }
    }
}
