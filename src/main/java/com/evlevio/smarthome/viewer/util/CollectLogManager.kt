package com.evlevio.smarthome.viewer.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import java.util.function.Consumer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters

class CollectLogManager(
    private val application: Application,
    private val deviceId: String = "",
    private val zipPwd: String = ""
) {
    companion object {
        val TAG = "CollectLogManager"
    }


    val logPath = application.filesDir.absolutePath + "/Care"
    val configPath = "$logPath/config/$deviceId"
    val deviceLogPath = "$logPath/log/$deviceId"
    val appLogPath = "$logPath/log"
    val destZipPath = "$appLogPath.zip"

    private val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
    private var zipJob: Job? = null
    private var collectLogFileTask: ITask? = null
    private val deviceLowPowerAwakeHelper: DeviceLowPowerAwakeHelper =
        DeviceLowPowerAwakeHelper(deviceId)

    private fun startZipLog(onSuccess: Consumer<String>, onError: Runnable) {
        zipJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val logDirFile = File(appLogPath)
                val destFile = File(destZipPath)
                if (destFile.exists()) {
                    destFile.delete()
                }
                val parameters = ZipParameters()
                // 8 = deflate compression
                parameters.compressionMethod = 8
                // 5 = normal deflate level
                parameters.compressionLevel = 5
                if (!TextUtils.isEmpty(zipPwd)) {
                    parameters.isEncryptFiles = true
                    // 0 = standard zip encryption
                    parameters.encryptionMethod = 0
                    parameters.password = zipPwd.toCharArray()
                }
                val zipFile = ZipFile(destZipPath)
                if (logDirFile.isDirectory) {
                    zipFile.addFolder(logDirFile, parameters)
                } else {
                    zipFile.addFile(logDirFile, parameters)
                }

                val configDirFile = File(configPath)
                if (configDirFile.exists() && configDirFile.isDirectory) {
                    zipFile.addFolder(configPath, parameters)
                }
                launch(Dispatchers.Main) {
                    onSuccess.accept(destZipPath)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    onError.run()
                }
            }
        }
    }

    fun isSupportDeviceLog(): Boolean {
        return deviceInfo.sdkVersion >= 0x1010106 && deviceInfo.isSupportLogCollect
    }

    fun release() {
        deviceLowPowerAwakeHelper.release()
        zipJob?.cancel()
        collectLogFileTask?.cancelRequest()
    }

    fun startCollectLog(onSuccess: Consumer<String>, onError: Runnable) {
        if (isSupportDeviceLog()) {
            deviceLowPowerAwakeHelper.awakeDevice(true, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    onError.run()
                }

                override fun onSuccess() {
                    val dir = File(deviceLogPath)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    collectLogFileTask?.cancelRequest()
                    collectLogFileTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                        .collectLogFile(dir.absolutePath, object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                startZipLog(onSuccess, onError)
                            }

                            override fun onSuccess() {
                                startZipLog(onSuccess, onError)
                            }

                        })
                }

            })
        } else {
            startZipLog(onSuccess, onError)
        }
    }

    fun startEmail(
        context: Context, requestCode: Int, authority: String,
        feedBackEmail: String, content: String, tip: String
    ) {
        val emailReceiver = arrayOf(feedBackEmail)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        emailIntent.putExtra(Intent.EXTRA_TEXT, content)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailReceiver)
        val uri = FileProvider.getUriForFile(context, authority, File(destZipPath))
        context.grantUriPermission(
            context.packageName, uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        emailIntent.putExtra(
            Intent.EXTRA_STREAM, uri
        )
        emailIntent.type = "application/x-zip-compressed"
        val chooserIntent = Intent.createChooser(emailIntent, tip)
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context is Activity) {
            context.startActivityForResult(chooserIntent, requestCode)
        } else {
            context.startActivity(chooserIntent)
        }
    }
}
