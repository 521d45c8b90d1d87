/*
 * One manager serves a screen. setDownLoadCallBack must come before downloadLog, because each
 * collector gets the callback held when it starts. Collectors kept in tasks let removeLog cancel a
 * fetch that is still running. sendLog zips and mails on a new thread.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog

import app.callback.DownLoadCallBack
import app.device3.AppCacheDir
import app.util3.LogExporter
import com.hm.base.BaseApplication
import device.log.DeviceLogCollector
import java.io.File

/**
 * Runs the send-log screen's work: fetches a device's log into the cache (log/deviceLog/<id>),
 * removes a fetched log when its row is unticked, and zips and mails the chosen logs (the app's own
 * log folder, or only the fetched device logs).
 */
class SendLogManager {
    private val application = BaseApplication.getInstance()
    /**
     * One collector per downloadLog call; only removeLog takes one out.
     */
    private val tasks: MutableList<DeviceLogCollector> = ArrayList()
    private var callback: DownLoadCallBack? = null

    fun setDownLoadCallBack(callback: DownLoadCallBack) {
        this.callback = callback
    }

    fun downloadLog(deviceId: String) {
        val collector = DeviceLogCollector(application, deviceId)
        collector.setCallback(callback)
        collector.collectLog(deviceId)
        tasks.add(collector)
    }

    fun removeLog(deviceId: String) {
        // A fresh collector serves only as the key; the match goes through DeviceLogCollector's
        // equals.
        val index = tasks.indexOf(DeviceLogCollector(application, deviceId))
        if (index != -1) {
            tasks.removeAt(index).cancelCollect()
        }
        // The folder is deleted even when no collector matched.
        File(deviceLogDir() + deviceId).deleteRecursively()
    }

    fun sendLog(isAppLog: Boolean) {
        val logRoot = AppCacheDir.getCachePath(application)
        // The zip and mail run off the calling thread, and release follows the share on that same
        // thread.
        Thread {
            val exporter: LogExporter
            if (isAppLog) {
                exporter = LogExporter.getInstance(logRoot)
                exporter.zipLogs("")
            } else {
                exporter = LogExporter.getInstance(deviceLogDir())
                exporter.zipDeviceLog("")
            }
            exporter.shareLogByEmail()
            exporter.release()
        }.start()
    }

    /**
     * Ends in a slash so a device id appends as its folder: the cache path plus
     * "/log/deviceLog/cam1".
     */
    private fun deviceLogDir(): String = AppCacheDir.getCachePath(application) + "/log/deviceLog/"
}
