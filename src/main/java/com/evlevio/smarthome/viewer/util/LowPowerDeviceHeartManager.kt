/*
 * Keeps one low-power device alive with a coroutine timer on the main dispatcher that keeps
 * requesting the device's network info through the SDK. The id, timer job and pending request are
 * shared state here: start records the id and launches the timer, pause stops the timer but keeps
 * the id, resume wakes the device and relaunches, and stop also clears the id.
 */
package com.evlevio.smarthome.viewer.util

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

object LowPowerDeviceHeartManager {
    /**
     * A null listener never blocks heartbeats, because the canHeartExt checks stop only on an
     * explicit false.
     */
    private var listener: OnDeviceHeartListener? = null

    private var heartJob: Job? = null

    private var netWorkTask: ITask? = null

    /**
     * Empty means no device; each timer run checks it and calls stopDeviceHeart when it is empty.
     */
    private var currLowPowerDeviceId: String = ""

    /**
     * Every launch path calls this first, so at most one timer and one request are ever held.
     */
    private fun stopJob() {
        heartJob?.cancel()
        heartJob = null
        netWorkTask?.cancelRequest()
        netWorkTask = null
    }

    /**
     * 暂停发送心跳
     */
    fun pauseDeviceHeart() {
        stopJob()
    }

    /**
     * 恢复发送心跳
     */
    fun resumeDeviceHeart() {
        if (listener?.canHeartExt() == false || currLowPowerDeviceId.isEmpty()) {
            stopJob()
            return
        }

        // The device is woken before the timer restarts, and the results go to
        // ResumeNetworkCallback instead of StartNetworkCallback.
        ZJViewerSdk.getInstance().newDeviceInstance(currLowPowerDeviceId).awakeDevice(AwakeDeviceCallback())
        stopJob()
        heartJob = CoroutineScope(Dispatchers.Main).startTimer(3000) {
            if (currLowPowerDeviceId.isEmpty()) {
                stopDeviceHeart()
            } else {
                netWorkTask = ZJViewerSdk.getInstance().newDeviceInstance(currLowPowerDeviceId).getCurNetworkInfo(ResumeNetworkCallback())
            }
        }
    }


    /**
     * 开始发送心跳
     */
    fun startDeviceHeart(deviceId: String?) {
        synchronized(this) {
            if (currLowPowerDeviceId != deviceId) {
                // The id is stored before the listener check, so a refused start still leaves it
                // for a later resume; null becomes empty.
                currLowPowerDeviceId = deviceId ?: ""
            }

            if (listener?.canHeartExt() == false) {
                stopJob()
                return
            }

            // In the background, or with an empty id, only the id is recorded and any running job
            // is left alone.
            if (ZJViewerSdkImpl.isForeground && !deviceId.isNullOrEmpty()) {
                stopJob()
                heartJob = CoroutineScope(Dispatchers.Main).startTimer(3000) {
                    if (currLowPowerDeviceId.isEmpty()) {
                        stopDeviceHeart()
                    } else {
                        netWorkTask = ZJViewerSdk.getInstance().newDeviceInstance(currLowPowerDeviceId).getCurNetworkInfo(StartNetworkCallback())
                    }
                }
            }
        }
    }

    /**
     * 停止发送心跳
     */
    fun stopDeviceHeart() {
        stopJob()
        currLowPowerDeviceId = ""
    }

    fun registerOnDeviceHeartStatus(listener: OnDeviceHeartListener) {
        this.listener = listener
    }
}
