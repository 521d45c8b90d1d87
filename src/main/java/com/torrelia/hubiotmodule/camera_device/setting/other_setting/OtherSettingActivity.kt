/*
 * Settings screen for one device's other options: ownership transfer, network info, date and time,
 * a time zone row for sleep-awakeable devices, restart, and log sending. onCreate reads the launch
 * extras. initView then hides rows by device type, AP mode and sub-device flag, and
 * checkTimeZoneShow may swap the date and time row for the time zone row and load the device's
 * current zone. Rows open other screens or confirm dialogs answered by ResetDialogCallback and
 * TimeZoneTipCallback; a chosen zone comes back through activityLauncher and is pushed with
 * TimeZoneSaveCallback. Log sending zips files, may collect device logs first, and ends in
 * ZipLogThread, which sets isSendLog so onStart deletes log.zip.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.google.gson.Gson
import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.TimeZoneModel
import com.torrelia.framwork.bean.TimeZoneModelItem
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.care.viewer.setting.DeviceOwnerActivity
import app.device3.AppCacheDir
import app.util.LocaleDataLoader
import callback.ActionCallback
import callback.DeviceTimeCallback
import app.util3.LogExporter
import app.util3.StringUtils
import java.io.File

class OtherSettingActivity : BasicActivity() {

    private var groupId: String? = null
    private var addDeviceType: String? = null

    /**
     * Set from the launch intent in initData and read by TimeZoneTipCallback to decide whether to
     * ask the list for areas.
     */
    @JvmField
    var deviceId: String? = null
    private var isSubDevice = false
    private var isSupportLogCollect = true
    private var apMode = false
    private var transferEquipmentLayout: View? = null
    private var networkSettingLayout: View? = null
    private var timeAndDateLayout: View? = null
    private var lowPowerTimeZoneLayout: View? = null
    /**
     * Name of the zone picked in the time zone list; TimeZoneSaveCallback shows it in timeZoneTv
     * only after the device accepts the change.
     */
    var timeZoneName: String = ""
    var timeZoneTv: TextView? = null
    private var timeZoneModels: TimeZoneModel? = null
    /**
     * Offset sent to the device as the zone, filled from the device's fetched timezone or from the
     * list's rawOffset divided by 1000, e.g. "3600000" becomes 3600.
     */
    private var syncTimeZone = 0
    /**
     * Area sent with the zone, set from a matched list item or, for area-based devices, from the
     * list result.
     */
    private var timezoneArea = ""
    private var restartDevice: View? = null
    private var sendLogcatLayout: View? = null
    /**
     * Pending device log collection, cancelled in onDestroy if the screen closes first.
     */
    private var sendLogTask: ITask? = null
    /**
     * Public so TimeZoneTipCallback can open the time zone list; registered in onCreate and
     * unregistered in onDestroy.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Set by ZipLogThread after the logs are sent; the next onStart deletes the zip and clears it.
     */
    var isSendLog = false

    /**
     * Must run after initView's hiding, since it reads the final visibility of the date and time
     * row.
     */
    private fun checkTimeZoneShow() {
        // Loaded before getTimeZone because its callback matches the device's zone against this
        // list.
        timeZoneModels = getTimeZoneModels()
        if (null != timeAndDateLayout && View.VISIBLE == timeAndDateLayout!!.visibility) {
            if (DeviceManager.getInstance().isSleepAwakeable(deviceId) && !apMode) { //低功耗不允许ap下
                // A null list keeps the plain date and time row.
                if (null != timeZoneModels) {
                    timeAndDateLayout?.visibility = View.GONE
                    lowPowerTimeZoneLayout?.visibility = View.VISIBLE //低功耗时区设置
                    getTimeZone()
                    return
                }
            }
        }
        // Reached whenever a condition above fails, so the time zone row only shows for a
        // sleep-awakeable device outside AP mode with a loaded list.
        lowPowerTimeZoneLayout?.visibility = View.GONE
    }

    private fun getTimeZone() {
        progressDialogs()
        DeviceManager.getInstance().fetchZoneAndTime(
            this,
            deviceId,
            object : DeviceTimeCallback {
                override fun onResult(
                    result: Boolean,
                    timezone: Int,
                    date: String,
                    time: String,
                    timeZoneResult: String,
                    dstArea: String,
                    dstZone: String
                ) {
                    dismissDialog()
                    val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
                    // On an OSD-capable device a failed fetch falls back to the date and time row;
                    // on other devices a failed fetch still goes on with the returned values.
                    if (deviceInfo.isSupportOSD && !result) {
                        timeAndDateLayout?.visibility = View.VISIBLE
                        lowPowerTimeZoneLayout?.visibility = View.GONE
                        return
                    }
                    syncTimeZone = timezone
                    // Lookup key built from the device's area and zone; contains and indexOf rely
                    // on TimeZoneModelItem's equality.
                    val timeZoneModelItem = TimeZoneModelItem(dstArea, "", dstZone)
                    if (null != timeZoneModels && timeZoneModels!!.contains(timeZoneModelItem)) {
                        val index: Int = timeZoneModels!!.indexOf(timeZoneModelItem)
                        if (index != -1) {
                            val item: TimeZoneModelItem =
                                timeZoneModels!![index]
                            // The matched item's first two components give the area kept for
                            // saving and the title shown.
                            val (area, title) = item
                            timezoneArea = area
                            timeZoneTv?.text = title
                        }
                    } else {
                        // Without a matching list item the raw zone text from the device is shown
                        // and timezoneArea keeps its earlier value.
                        timeZoneTv?.text = timeZoneResult
                    }
                }

                // Only toasts; the rows stay as checkTimeZoneShow left them, with the time zone
                // row visible.
                override fun onError(errorCode: Int) {
                    KdToast.showFaildToast(R.string.warnning_request_failed)
                    dismissDialog()
                }
            }
        )
    }

    private fun getTimeZoneModels(): TimeZoneModel? {
        val json = LocaleDataLoader.peekInstance().readTimezoneList(this)
        val gson = Gson()
        // Gson returns null for null input, which checkTimeZoneShow treats as no list.
        return gson.fromJson(json, TimeZoneModel::class.java)
    }

    private fun initData() {
        // Defaults when an extra is absent: not AP mode, not a sub-device.
        groupId = intent.getStringExtra("groupId")
        deviceId = intent.getStringExtra("deviceId")
        apMode = intent.getBooleanExtra("ap_mode", false)
        addDeviceType = intent.getStringExtra("add_device_type")
        isSubDevice = intent.getBooleanExtra("intent_sub_device", false)
        isSupportLogCollect = intent.getBooleanExtra("intent_support_log_collect", true)
    }

    private fun initView() {
        transferEquipmentLayout = findViewById(R.id.transfer_equipment_layout)
        networkSettingLayout = findViewById(R.id.network_setting_layout)
        timeAndDateLayout = findViewById(R.id.time_and_date_layout)
        restartDevice = findViewById(R.id.restart_device)
        lowPowerTimeZoneLayout = findViewById(R.id.lowPowerTimeZoneLayout)
        timeZoneTv = findViewById(R.id.timeZoneTv)
        sendLogcatLayout = findViewById(R.id.send_logcat_layout)
        val sdkVersion =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
        // The log row starts hidden when the device cannot send its own logs; the sub-device
        // branch below shows it again.
        if (!DeviceAbilityTools.isSupportDeviceLogSend(deviceId)) {
            sendLogcatLayout?.visibility = View.GONE
        }
        val dType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
        // Doorbells lose the divider, restart, date and time and log rows; picture doorbells lose
        // only restart; AI boxes and NVRs lose the divider and restart, and AI boxes also date and
        // time.
        if (dType === DeviceTypeEnum.DOORBELL_SPLIT || dType === DeviceTypeEnum.DOORBELL_SINGLE) {
            findViewById<View>(R.id.line4).visibility = View.GONE
            restartDevice?.visibility = View.GONE
            timeAndDateLayout?.visibility = View.GONE
            sendLogcatLayout?.visibility = View.GONE //去掉发送日志
        } else if (DeviceTypeEnum.PICTURE_DOORBELL == dType) {
            restartDevice?.visibility = View.GONE
        } else if (DeviceTypeEnum.AI_BOX == dType || DeviceTypeEnum.NVR == dType) {
            findViewById<View>(R.id.line4).visibility = View.GONE
            restartDevice?.visibility = View.GONE
            if (DeviceTypeEnum.AI_BOX == dType) {
                timeAndDateLayout?.visibility = View.GONE
            }
        }
        // Every row routes to onClick, which dispatches on the view id.
        transferEquipmentLayout?.setOnClickListener(this)
        networkSettingLayout?.setOnClickListener(this)
        timeAndDateLayout?.setOnClickListener(this)
        lowPowerTimeZoneLayout?.setOnClickListener(this)
        restartDevice?.setOnClickListener(this)
        sendLogcatLayout?.setOnClickListener(this)
        // AP mode shows the date and time row even when the device type hid it above; sub-devices
        // always show the log row and hide transfer, network and date and time.
        if (apMode) {
            transferEquipmentLayout?.visibility = View.GONE
            networkSettingLayout?.visibility = View.GONE
            timeAndDateLayout?.visibility = View.VISIBLE
        } else if (isSubDevice) {
            sendLogcatLayout?.visibility = View.VISIBLE
            transferEquipmentLayout?.visibility = View.GONE
            networkSettingLayout?.visibility = View.GONE
            timeAndDateLayout?.visibility = View.GONE
        }
        checkTimeZoneShow()
    }

    /**
     * Public so ResetDialogCallback can call it after showing the progress dialog; both outcomes
     * close that dialog and only failure toasts.
     */
    fun rebootDevice() {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).rebootDevice(object : IResultCallback {
            override fun onError(code: Int) {
                dismissDialog()
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }

            override fun onSuccess() {
                dismissDialog()
            }
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Replaces the activity's own intent; initData has already copied the launch extras, so
        // afterwards intent holds only groupId, deviceId and what each branch adds.
        intent = Intent()
        intent.putExtra("groupId", groupId)
        intent.putExtra("deviceId", deviceId)
        when (v.id) {
            R.id.transfer_equipment_layout -> {
                EventTracker.recordSettingInfo(this, "属主转移")
                val transferIntent = Intent(this, DeviceOwnerActivity::class.java)
                // Copies the fresh intent's extras, groupId and deviceId, into the explicit one.
                transferIntent.putExtras(intent)
                startActivity(transferIntent)
            }

            R.id.network_setting_layout -> {
                // The screen is chosen by class name: devices with an old SDK version get the old
                // network info screen.
                var update: Class<*>?
                if (StringUtils.isOldSdkVersion(
                        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
                    )
                ) {
                    update =
                        Class.forName("com.torrelia.care.viewer.setting.NetWorkInfoOldActivity_")
                    intent.setClass(this, update)
                } else {
                    update = Class.forName("com.torrelia.care.viewer.setting.NetWorkInfoActivity")
                    intent.setClass(this, update)
                }
                startActivity(intent)
            }

            R.id.time_and_date_layout -> {
                val timeZoneSettingClazz = Class.forName("com.torrelia.care.viewer.setting.TimeZoneSettingActivity")
                EventTracker.recordSettingInfo(this, "日期与时间")
                // The date and time screen also receives the device add type and the AP mode flag.
                intent.putExtra("add_device_type", addDeviceType)
                intent.setClass(this, timeZoneSettingClazz)
                intent.putExtra("ap_mode", apMode)
                startActivity(intent)
            }

            R.id.send_logcat_layout -> {
                EventTracker.recordSettingInfo(this, "发送日志")
                // The catch covers only exceptions thrown while starting the wake call, not those
                // raised later inside onReady.
                try {
                    progressDialogs()
                    DeviceManager.getInstance().wakeDeviceForMode(
                        deviceId,
                        true,
                        object : ActionCallback() {
                            override fun onReady() {
                                // Runs once the device is awake: the device's config folder under
                                // the cache dir is zipped into cache/log first.
                                val filePath = AppCacheDir.getCacheDirPath(this@OtherSettingActivity)
                                var zipUtil =
                                    LogExporter.getInstance(AppCacheDir.getCacheDirPath(this@OtherSettingActivity) + "/config/" + deviceId)
                                zipUtil.zipConfig("", "$filePath/log")
                                zipUtil.release()
                                // An unusable device, or one without log sending support, skips
                                // collection and zips the cache dir directly; otherwise device
                                // logs are collected first.
                                if (!DeviceManager.getInstance().isDeviceUsable(deviceId)) {
                                    zipUtil = LogExporter.getInstance(filePath)
                                    startZipThread(zipUtil)
                                    return
                                }
                                if (DeviceAbilityTools.isSupportDeviceLogSend(deviceId)) {
                                    startCollectLogFile(filePath)
                                } else {
                                    zipUtil = LogExporter.getInstance(filePath)
                                    startZipThread(zipUtil)
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    dismissDialog()
                    KdToast.showFaildToast(R.string.no_email_client_msg)
                }
            }

            R.id.restart_device -> {
                // The device is woken before the restart confirmation is shown;
                // ResetDialogCallback reboots on confirm.
                DeviceManager.getInstance().wakeDeviceThenRun(
                    deviceId,
                    object : ActionCallback() {
                        override fun onReady() {
                            showResetCameraDialog()
                        }
                    }
                )
            }

            R.id.lowPowerTimeZoneLayout -> {
                showChangeTimeZoneTipDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.other_setting_activity)
        setTitleContent(R.string.setting_device_other)
        initData()
        initView()
        registerActivityResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A log collection may still be running when the screen closes; cancel it and drop the
        // result launcher.
        if (null != sendLogTask) {
            sendLogTask!!.cancelRequest()
        }
        activityLauncher?.unregister()
    }

    override fun onStart() {
        super.onStart()
        // True once ZipLogThread has sent the logs, so coming back to this screen deletes
        // cache/log.zip if present and resets the flag.
        if (isSendLog) {
            val cachePath = AppCacheDir.getCacheDirPath(this)
            val file = File("$cachePath/log.zip")
            if (file.exists()) {
                file.delete()
            }
            isSendLog = false
        }
    }

    /**
     * Called from the log branch of onClick and both callbacks of startCollectLogFile; the catch
     * covers only creating and starting the thread, and closes the progress dialog on failure.
     */
    fun startZipThread(zipUtil: LogExporter) {
        try {
            val zipThread = ZipLogThread(zipUtil, this)
            zipThread.start()
        } catch (e: Exception) {
            dismissDialog()
            e.printStackTrace()
            ZJLog.e("OtherSEttingActivity", e.toString())
        }
    }

    private fun startCollectLogFile(logUrl: String) {
        // Device logs go into cache/log/deviceId, created if absent, so they sit inside the cache
        // dir that is zipped next.
        val folderPath = "$logUrl/log/"
        val rootFile = File("$folderPath$deviceId")
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
        sendLogTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).collectLogFile(
            rootFile.absolutePath,
            object : IResultCallback {
                // Collection errors still lead to zipping, so whatever is already in the cache dir
                // is sent.
                override fun onError(code: Int) {
                    var zipUtil =
                        LogExporter.getInstance(logUrl)
                    startZipThread(zipUtil)
                }

                override fun onSuccess() {
                    var zipUtil =
                        LogExporter.getInstance(logUrl)
                    startZipThread(zipUtil)
                }
            }
        )
    }

    private fun setDeviceTimeZone() {
        progressDialogs()
        // The device is woken before the zone is written; TimeZoneSaveCallback closes the progress
        // dialog.
        DeviceManager.getInstance().wakeDeviceThenRun(
            deviceId, object : ActionCallback() {
                override fun onReady() {
                    // syncTimeZone and timezoneArea carry the values set by registerActivityResult
                    // or getTimeZone.
                    DeviceManager.getInstance().setZoneAndTimeForDevice(
                        deviceId,
                        true,
                        "",
                        syncTimeZone,
                        timezoneArea,
                        false,
                        TimeZoneSaveCallback(this@OtherSettingActivity)
                    )
                }
            }
        )
    }

    private fun registerActivityResult() {
        // Called from onCreate because the launcher must be registered before the activity is
        // started.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data: Intent = result.data ?: return@registerForActivityResult
                // A missing name becomes empty, which TimeZoneSaveCallback would then show.
                timeZoneName = data.getStringExtra("timezone_name") ?: ""
                if (!StringUtils.isAreaBasedDevice(deviceId)) {
                    // Non-area devices use the offset, rawOffset divided by 1000, e.g. "-18000000"
                    // gives -18000; a missing value gives 0 and non-numeric text makes toInt
                    // throw.
                    syncTimeZone = (data.getStringExtra("timezone_rawOffset") ?: "0").toInt() / 1000
                } else {
                    // Area-based devices use the area name and keep syncTimeZone as it was.
                    timezoneArea = data.getStringExtra("timezone_area") ?: ""
                }
                // Pushed at once, with no second confirmation after the list.
                setDeviceTimeZone()
            }
        }
    }

    /**
     * Shown from the time zone row; confirming goes to TimeZoneTipCallback, which opens the time
     * zone list.
     */
    private fun showChangeTimeZoneTipDialog() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(this, TimeZoneTipCallback(dialogManager, this))
        // Title, text and colours are applied on the same shared DialogManager after the dialog is
        // requested.
        dialogManager.setTitle(getString(R.string.alert_title))
        dialogManager.setContentText(getString(R.string.switch_time_zone_waring))

        dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
        dialogManager.setRightButtonText(getString(R.string.ok_btn))
        dialogManager.setLeftButtonTextColor(R.color.theme_color)
        dialogManager.setRightButtonTextColor(R.color.theme_color)
    }

    /**
     * Reached only after the device is woken in onClick; the dialog has no title and
     * ResetDialogCallback handles its buttons.
     */
    private fun showResetCameraDialog() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(this, ResetDialogCallback(dialogManager, this))
        dialogManager.setTitle("")
        dialogManager.setTitleVisible(false)
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
        dialogManager.setRightButtonText(getString(R.string.ok_btn))
        dialogManager.setLeftButtonTextColor(R.color.theme_color)
        dialogManager.setRightButtonTextColor(R.color.theme_color)
        dialogManager.setContentText(getString(R.string.restart_the_device))
    }
}
