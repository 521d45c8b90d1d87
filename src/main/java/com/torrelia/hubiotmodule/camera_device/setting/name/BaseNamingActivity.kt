/*
 * Base screen for naming a camera or hub device and, when the device is being added, also setting
 * its time zone. On creation it reads the device id, type and flags from the launching intent. For
 * added devices that are not doorbells, it then seeds a time zone from the device or the phone and
 * reports it through the overridable resultTimeZone hook. A registered result launcher opens a
 * time zone picker, whose answer updates the stored offset and calls the same hook.
 * saveDeviceNameAndTimezone runs the suspend save steps in order in a coroutine and reports one
 * success or failure on the main thread.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.TimeZoneBean
import com.torrelia.framwork.bean.TimeZoneModel
import com.torrelia.framwork.bean.TimeZoneModelItem
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.R
import alarm.ExtraKeys
import app.track.Payload
import app.util.LocaleDataLoader
import app.util3.DateTimeSelector
import app.util3.DateUtil2
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.util3.StringUtils
import callback.ActionCallback
import callback.DeviceTimeCallback
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.TimeZone

/**
 * Subclasses supply the UI. They override resultTimeZone to show the zone, and call
 * startSelectTimeZoneActivity and saveDeviceNameAndTimezone.
 */
open class BaseNamingActivity: BasicActivity() {
    var mDeviceId: String? = null
    var isAddDevice: Boolean = false
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Read from the intent in onCreate. When true, the initial zone is fetched from the device;
     * when false, it comes from the phone's setting.
     */
    private var isNotGotoMian = false
    /**
     * Compared against "Visual_doorbell_device" to skip all time zone work, and against
     * "gateway_device" to choose the picker flag.
     */
    var deviceType: String? = null
    /**
     * Offset in seconds, not milliseconds. Every writer divides a millisecond value by 1000 except
     * the device fetch, which stores its combination value as is. The offset is sent with the date
     * and time in saveTimeZone.
     */
    var timezoneRawOffset = 28800 //默认为+08:00
    /**
     * 创建参数返回的实例
     */
    private fun createActivityForResult() {
        // registerForActivityResult has to run before the activity is started, which is why
        // onCreate calls this method. The launcher stays null until then, and
        // startSelectTimeZoneActivity skips the launch while it is null.
        startActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                val data = result?.data
                val timezoneName = data?.getStringExtra("timezone_name")
                val time = data?.getStringExtra("timezone_time")
                val timezoneID = data?.getStringExtra("timezone_area")
                val timezoneTimezone = data?.getStringExtra("timezone_timezone")
                val timezoneRawOffset = data?.getStringExtra("timezone_rawOffset")
                if(timezoneRawOffset!=null){
                    // The picker returns milliseconds as text. For example, "3600000" becomes 3600
                    // seconds.
                    this.timezoneRawOffset=(timezoneRawOffset.toInt()/1000)
                }
                resultTimeZone(timezoneID ?: "", timezoneName ?: "")
            }
    }

    /**
     * Retries left for getDeviceZone. It is decremented per failure and restored to 3 once it
     * reaches zero, so a later call starts with a full budget.
     */
    private var isRequestCount:Int = 3
    /**
     * Fetches zone and time from the device, retrying up to three times on error.
     */
    private fun getDeviceZone() {
        DeviceManager.getInstance()
            .fetchZoneAndTime(this, mDeviceId, object : DeviceTimeCallback {
                override fun onResult(boolean: Boolean, combination: Int, date: String, time: String, timeZoneResult: String, dstArea: String, dstZone: String) {
                    // The combination value is stored as the offset without conversion, and
                    // dstArea and timeZoneResult are passed on as the zone id and name.
                    timezoneRawOffset = combination
                    resultTimeZone(dstArea, timeZoneResult)
                }
                override fun onError(errorCode: Int) {
                    if(isRequestCount>0){
                        isRequestCount--;
                        // Retries are spaced one second apart on the activity's handler.
                        handler.postDelayed({ this@BaseNamingActivity.getDeviceZone() }, 1000)
                    }else{
                        isRequestCount = 3
                    }
                }
            })
    }


    /**
     * Picks the phone's default time zone from the local time zone list.
     */
    private fun getTimeSetting() {
        val instance = TimeZone.getDefault()
        val area = instance.id
        val targetZone: String?
        val json = LocaleDataLoader.peekInstance().readTimezoneList(this)
        val gson = Gson()
        val models = gson.fromJson(json, TimeZoneModel::class.java)
        // With no device id, the phone's zone id is looked up in the bundled zone list. The probe
        // item only sets area, so a match depends on how the item's equality treats area. If
        // nothing matches, no callback fires and the offset is left unchanged.
        if (StringUtils.isEmpty(mDeviceId)) {
            var timeZoneModelItem = TimeZoneModelItem()
            timeZoneModelItem.area = area
            val itemIndex = models.indexOf(timeZoneModelItem)
            if (itemIndex != -1) {
                timeZoneModelItem = models[itemIndex]
                resultTimeZone(timeZoneModelItem.area, timeZoneModelItem.name)
            }
        } else {
            // 设置当前的时区
            val mTimeZoneBeans = MediaShareUtils.loadTimeZones(this)
            var timeZoneBean = TimeZoneBean()
            timeZoneBean.setId(instance.id)
            val itemIndex = mTimeZoneBeans.indexOf(timeZoneBean)
            if (itemIndex != -1) {
                timeZoneBean = mTimeZoneBeans[itemIndex]
                targetZone = timeZoneBean.name
                timezoneRawOffset = (timeZoneBean.rawoffset.toInt()/1000)
                resultTimeZone(timeZoneBean.id!!, targetZone!!)
            }
        }
    }

    /**
     * Turns the wake-then-rename callbacks into a suspend call that returns 0. Any failure is
     * raised as Exception("0"), which the caller maps to the name-save failure toast.
     */
    private suspend fun saveDeviceName(deviceName: String): Int =
        suspendCancellableCoroutine { cont ->
            val dev = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
            val deviceInfo = dev.deviceInfo
            DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, object : ActionCallback() {
                override fun onReady() {
                    // The device type is read straight from the intent here. A "gateway_iot" type
                    // renames a child IoT entry inside the hub, using the iot_type and iot_id
                    // extras, both defaulting to -1.
                    if ("gateway_iot" == intent.getStringExtra("device_type")) {
                        val iotType = intent.getIntExtra("iot_type", -1)
                        val iotId = intent.getLongExtra("iot_id", -1)
                        ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).setAIIoTNameInHub(
                            AIIoTTypeEnum.valueOfInt(iotType), iotId, deviceName,
                            object : IResultCallback {
                                override fun onError(errorCode: Int) {
                                    cont.resumeWithException(Exception("0"))
                                }

                                override fun onSuccess() {
                                    cont.resume(0)
                                }
                            })
                    } else {
                        val device =
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId) //1.获取设备实例
                        if (device != null) {
                            device.setDeviceName(
                                BaseApplication.getInstance(),
                                deviceName,
                                object : IResultCallback {
                                    override fun onSuccess() {
                                        // On a newly added old-style device, the clock is also
                                        // pushed with the phone's offset for doorbells and the
                                        // chosen offset for others. This result is not awaited
                                        // and does not affect the resumed value.
                                        cont.resume(0)
                                        if (isAddDevice && ZJViewerSdk.getInstance().getOldInstance()
                                                .isOldDevice(mDeviceId)
                                        ) {
                                            device.setZoneAndTime(true,
                                                DateUtil2.getCurrentDateTime(),
                                                if ("Visual_doorbell_device" == deviceType) TimeZone.getDefault().rawOffset / 1000 else timezoneRawOffset,
                                                0,
                                                null)
                                        }
                                    }

                                    override fun onError(errorCode: Int) {
                                        // On failure the name is still kept locally, in the device
                                        // info and in preferences under "device_name" plus the
                                        // device id, before the coroutine fails.
                                        deviceInfo.deviceName = deviceName
                                        ZJLog.d("get4GPackage",
                                            " simCard3 = " + deviceInfo.getSimCard() + "   errorCode = " + errorCode
                                        )
                                        PrefsHelper.getInstance(this@BaseNamingActivity)
                                            .putString("device_name" + mDeviceId, deviceName)
                                        cont.resumeWithException(Exception("0"))
                                    }
                                })
                        }
                    }
                }

            })
        }

    /**
     * Sends the zone and the current date and time to the device, returning 2 on success. With no
     * area and no device id, it returns 2 at once without touching the device.
     */
    private suspend fun saveTimeZone(element: String): Int =
        suspendCancellableCoroutine { cont ->
            if (TextUtils.isEmpty(element) && TextUtils.isEmpty(mDeviceId)) {
                cont.resume(2)
                return@suspendCancellableCoroutine
            }
            var timeZoneArea = element
            // An empty area falls back to the phone's current zone id.
            if (TextUtils.isEmpty(element)) {
                val zone = TimeZone.getDefault()
                timeZoneArea = zone.id
            }

            DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, object : ActionCallback() {
                override fun onReady() {
                    // Old devices get an extra wake retry and then setZoneAndTimeForDevice, with a
                    // final false argument. Other devices go straight to setZoneAndTimeWhenAwake.
                    // Both send "date time" text built from DateTimeSelector.
                    if (ZJViewerSdk.getInstance().getOldInstance()
                            .isOldDevice(this@BaseNamingActivity.mDeviceId)
                    ) {
                        DeviceManager.getInstance().retryWakeUp(
                            this@BaseNamingActivity.mDeviceId,
                            object : ActionCallback() {
                                override fun onReady() {
                                    val dateTimeSelector =
                                        DateTimeSelector(this@BaseNamingActivity)
                                    val date = dateTimeSelector.displayDate
                                    val time = dateTimeSelector.timeString
                                    val dateTime = "$date $time"
                                    DeviceManager.getInstance().setZoneAndTimeForDevice(
                                        this@BaseNamingActivity.mDeviceId,
                                        true,
                                        dateTime,
                                        timezoneRawOffset,
                                        timeZoneArea,
                                        false,
                                        object : IResultCallback {
                                            override fun onSuccess() {
                                                cont.resume(2)
                                            }

                                            override fun onError(errorCode: Int) {
                                                // The old-device path fails with the message "1", so
                                                // the caller does not show the name-save toast for
                                                // it.
                                                cont.resumeWithException(Exception("1"))
                                            }
                                        })
                                }

                            })
                    } else {

                        val dateTimeSelector = DateTimeSelector(this@BaseNamingActivity)
                        val date = dateTimeSelector.displayDate
                        val time = dateTimeSelector.timeString
                        val dateTime = "$date $time"
                        DeviceManager.getInstance()
                            .setZoneAndTimeWhenAwake(this@BaseNamingActivity.mDeviceId,
                                true,
                                dateTime,
                                timezoneRawOffset,
                                timeZoneArea,
                                object : IResultCallback {
                                    override fun onSuccess() {
                                        cont.resume(2)
                                    }

                                    override fun onError(errorCode: Int) {
                                        // The newer path carries the SDK error code as the
                                        // exception message.
                                        cont.resumeWithException(Exception("$errorCode"))
                                    }
                                })
                    }
                }

            })
        }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mDeviceId = intent.getStringExtra("deviceId")
        isNotGotoMian = intent.getBooleanExtra("intent_not_goto_main", false)
        deviceType = intent.getStringExtra("device_type")
        isAddDevice = intent.getBooleanExtra("intent_is_add_device", false)
        // Initial zone lookup happens only while adding a device that is not a doorbell. This
        // matches the condition under which saveDeviceNameAndTimezone saves the zone.
        if (isAddDevice && "Visual_doorbell_device" != deviceType) {
            if (isNotGotoMian) {
                getDeviceZone()
            } else {
                getTimeSetting()
            }
        }
        createActivityForResult()
    }

    /** 异步方法   保存设备名称   保存时区名称
     *
     * @param deviceName 设备名称
     * @param timezoneArea 时区名称
     */
    fun saveDeviceNameAndTimezone(deviceName: String, timezoneArea: String, resultCallback: IResultCallback?) {
        // Device info is captured before the coroutine starts, so the 4G check below uses this
        // same instance.
        val dev = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
        val deviceInfo = dev.deviceInfo
        val scope = GlobalScope
        scope.launch {
            var isRequestSuccess = true //是否接口请求成功
            try {
                // The steps run in sequence. If renaming throws, the time zone is not sent.
                saveDeviceName(deviceName)
                if (isAddDevice && "Visual_doorbell_device" != deviceType) {
                    saveTimeZone(timezoneArea)
                }
            } catch (e: Exception) {
                ZJLog.d("AlertSettingActivity123", "Exception  =$e")
                isRequestSuccess = false
                // Only the message "0" shows the name-save toast. Any failure still marks the
                // request unsuccessful.
                if ("0" == e.message) {
                    withContext(Dispatchers.Main) {
                        showFaildToast(R.string.device_name_save_failed)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Devices without 4G support post two event bus payloads, code 1000 with the
                // device id and code 1022. They are posted whether the saves succeeded or not.
                if (!deviceInfo.isSupport4G) {
                    EventBus.getDefault().post(Payload<String>(1000, mDeviceId))
                    EventBus.getDefault().post(Payload<Any>(1022))
                }
                if (isRequestSuccess) {
                    resultCallback?.onSuccess()
                } else {
                    // Every failure is reported with the single code -1, whatever the underlying
                    // error was.
                    resultCallback?.onError(-1)
                }
            }
        }
    }

    /**
     * 从外部启动的时区的返回格式通常是：timezoneID 和 timeZoneName
     */
    open fun resultTimeZone(timezoneID: String, timeZoneName: String) {}

    fun startSelectTimeZoneActivity() {
        // The picker is loaded by class name, so Class.forName throws if that class is not in the
        // app.
        val cls = Class.forName("com.torrelia.care.viewer.setting.TimeZoneListActivity")
        val isEmpty: Boolean = StringUtils.isEmpty(mDeviceId)
        val intent = Intent(this, cls)
        // The flag is always false for "gateway_device". Otherwise it is true only when there is
        // no device id.
        if ("gateway_device" == deviceType) {
            intent.putExtra(ExtraKeys.EXTRA_FLAG, false)
        } else {
            intent.putExtra(ExtraKeys.EXTRA_FLAG, isEmpty)
        }
        startActivity?.launch(intent)
    }

}
