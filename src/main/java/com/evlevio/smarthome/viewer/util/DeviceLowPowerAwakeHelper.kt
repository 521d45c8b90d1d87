/*
 * Wakes a device that is asleep and supports remote wake, then can poll until the device reports
 * it is usable. awakeDevice starts the SDK wake request. On success it either answers at once or
 * hands off to checkDeviceCanUse, which polls the device status on a coroutine timer. The task and
 * poll job are kept in fields so release can cancel both. The startTimer extensions at the end run
 * an action repeatedly inside an async coroutine until it is cancelled.
 */
package com.evlevio.smarthome.viewer.util

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DeviceLowPowerAwakeHelper(val deviceId : String) {

    private var awakeDeviceTask: ITask? = null

    private var waitCanUseJob: Job? = null
    /**
     * Poll budget: 500 ticks of 20 ms is about 10 s of waiting before giving up.
     */
    private var lowPowerCount = 500

    fun awakeDevice(
        waitCanUse : Boolean = true,
        callback: IResultCallback
    ) {

        val deviceState = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus
        ZJLog.d("lowPowerConsumption", "deviceState = $deviceState")
        // Bitmask test: the ability's int value ANDed with REMOTE_AWAKE must equal REMOTE_AWAKE.
        // An empty deviceId counts as NOT_SUPPORT.
        val remoteAwakeSupport =
            ((if (!TextUtils.isEmpty(deviceId)) {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.awakeAbility
            } else {
                AwakeAbilityEnum.NOT_SUPPORT
            }).intValue() and AwakeAbilityEnum.REMOTE_AWAKE.intValue()) == AwakeAbilityEnum.REMOTE_AWAKE.intValue()

        if (remoteAwakeSupport && deviceState == DeviceStatusEnum.SLEEP) {
            awakeDeviceTask =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).awakeDevice(object :
                    IResultCallback {
                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }

                    override fun onSuccess() {
                        if (waitCanUse) {
                            checkDeviceCanUse(callback)
                        } else {
                            callback.onSuccess()
                        }
                    }
                })
        }else{
            callback.onSuccess()
        }
    }

    private fun checkDeviceCanUse(callback: IResultCallback) {
        lowPowerCount = 500
        // Cancels any earlier poll so two timers never share lowPowerCount.
        waitCanUseJob?.cancel()
        // The action runs on Dispatchers.Default, so callback methods are called off the main
        // thread.
        waitCanUseJob = CoroutineScope(Dispatchers.Default).startTimer(20) {
            if (lowPowerCount > 0) {
                lowPowerCount--
                if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus == DeviceStatusEnum.CANUSE) {
                    callback.onSuccess()
                    // Cancelling the job ends the timer loop, which checks isActive before each
                    // tick.
                    waitCanUseJob?.cancel()
                }
            } else {
                // When the budget runs out, success is still reported even if the device never
                // reached CANUSE.
                callback.onSuccess()
                waitCanUseJob?.cancel()
            }
        }
    }


    fun release(){
        awakeDeviceTask?.cancelRequest()
        waitCanUseJob?.cancel()
    }


}

/*** 启动定时器 */
fun CoroutineScope.startTimer(repeatMillis: Long, action: () -> Unit) = startTimer(0, repeatMillis, action)

/*** 指定开始时间的定时器 */
fun CoroutineScope.startTimer(delayMillis: Long, repeatMillis: Long, action: () -> Unit) = async {
    delay(delayMillis)

    // Stops here if the job was cancelled during the start delay.
    if (!this.isActive) return@async

    while (this.isActive && repeatMillis > 0) {
        action()
        if (repeatMillis > 0) delay(repeatMillis)
    }
    // With repeatMillis of zero or less, the loop is skipped and the action runs exactly once.
    if(repeatMillis <= 0) action.invoke()
}
