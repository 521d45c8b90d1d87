/*
 * Runs the screen where a user names a camera or hub IoT device and, while the device is being
 * added, picks a time zone to push to it. onCreate reads the intent extras, builds the views and,
 * for an add flow that is not a doorbell, fills the zone either from the device (getDeviceZone) or
 * from the phone's default zone (getTimeSetting). Tapping next trims the input, shows a loading
 * dialog and calls setDeviceName, whose coroutine awaits saveDeviceName and then, when adding a
 * non-doorbell device, saveTimeZone. timezoneArea and timezoneRawOffset are shared state: the zone
 * lookups and the picker result write them, and saveTimeZone reads them. The outcome is returned
 * through setResult with the companion's result code, plus EventBus posts.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.track.Payload
import app.util.LocaleDataLoader
import app.util3.DateTimeSelector
import app.util3.DateUtil2
import app.util3.DateUtils3
import app.util3.EmojiInputFilter
import app.util3.InputLimiter
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.util3.StringUtils

import alarm.ExtraKeys

import ui.adapter.SceneNameAdapter

import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.framwork.addDevice.QrAddDeviceManage
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.TimeZoneBean
import com.torrelia.framwork.bean.TimeZoneModel
import com.torrelia.framwork.bean.TimeZoneModelItem
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R

import callback.ActionCallback
import callback.DeviceTimeCallback
import callback.OnClickCallback

import org.greenrobot.eventbus.EventBus

import app.doorbell.NameItem

import java.util.ArrayList
import java.util.TimeZone

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Intent extras read: deviceId, device_name, device_type, intent_is_add_device and
 * intent_not_goto_main; a device_type of gateway_iot also needs iot_type and iot_id.
 */
open class DeviceNamingActivity : BasicActivity() {
    private var mRecyclerView: RecyclerView? = null
    private var dialogUtil: DialogManager? = null
    private var mDeviceId: String? = null
    private var viewerDevice: IZJViewerDevice? = null
    private var deviceName: String? = null
    private var isAddDevice = false
    private var isNotGotoMian = false
    private var camera_input: EditText? = null
    private var next_btn: Button? = null
    private var imm: InputMethodManager? = null
    private var deviceType: String? = null
    private var timeZone: TextView? = null
    private var timezoneArea: String? = null
    /**
     * Offset sent with the zone. The phone list and picker values are divided by 1000 before being
     * stored here; the starting value stays unless a lookup or the picker replaces it.
     */
    private var timezoneRawOffset = 28800
    /**
     * Retry budget for getDeviceZone. Each failure uses one retry, and the budget is restored to 3
     * once it runs out.
     */
    private var isRequestCount = 3
    private fun getCurrentArea() {
        DateUtils3.getTimeZoneId()
    }

    /**
     * Builds the preset name chips from the sceneName string array. At most the first six strings
     * are kept: an array of 9 yields 6 items, an array of 4 yields 4.
     */
    private fun getData(): MutableList<NameItem> {
        val sceneName: Array<String>
        if (deviceType == "Visual_doorbell_device") {
            sceneName = resources.getStringArray(R.array.sceneName)
        } else {
            sceneName = resources.getStringArray(R.array.sceneName)
        }
        val nameItems = ArrayList<NameItem>()
        var i = 0
        val size = sceneName.size
        while (i < size) {
            if (i == 6) {
                break
            }
            val item = NameItem()
            item.value = sceneName[i]
            nameItems.add(item)
            i++
        }
        return nameItems
    }


    /**
     * Reacts only to status changes of mDeviceId. On CANUSE it cancels the timeout runnable,
     * unregisters itself so the name is set once, and then runs setDeviceName.
     */
    var deviceStatusListener: IDeviceStatusListener = object : IDeviceStatusListener {
        override fun onDeviceStatusChange(groupId: String, deviceId: String, deviceStatus: DeviceStatusEnum) {
            ZJLog.d("DeviceNamingActivity", "saveDeviceName deviceId =" + deviceId + "   state = " + deviceStatus.intValue())
            if (deviceId == mDeviceId) {
                if (deviceStatus == DeviceStatusEnum.CANUSE) {
                    handler.removeCallbacks(timeout)
                    ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this)
                    setDeviceName()
                }
            }
        }
    }
    /**
     * Unregisters the status listener and finishes with whatever name is available. The name comes
     * from the device info, or from the field when that is empty; it is cached in prefs under
     * "device_name" plus the id and returned with the DEVICE_NAME code. When adding, it first goes
     * back to the main screen unless intent_not_goto_main was set.
     */
    var timeout = Runnable {
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
        var deviceName: String? = ""
        if (viewerDevice != null) {
            deviceName = viewerDevice?.deviceInfo?.getDeviceName() ?: ""
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = this@DeviceNamingActivity.deviceName
        }
        val prefsHelper = PrefsHelper.getInstance(this)
        prefsHelper.putString("device_name" + mDeviceId, deviceName)

        val intent = Intent()
        intent.putExtra("device_name", deviceName)
        intent.putExtra("deviceId", mDeviceId)
        setResult(DEVICE_NAME, intent)
        if (isAddDevice && !isNotGotoMian) {
            backToMainActivity()
        }
        finish()
    }

    /**
     * Asks the device for its zone; a success overwrites area, offset and label. On error it
     * retries after one second while budget remains. Starting from 3, that is at most four calls
     * in a row, after which the budget resets to 3 for any later call.
     */
    private fun getDeviceZone() {
        DeviceManager.getInstance().fetchZoneAndTime(this, mDeviceId, object : DeviceTimeCallback {
            override fun onResult(
                dst: Boolean,
                offset: Int,
                date: String,
                time: String,
                timeZoneResult: String,
                dstArea: String,
                dstZone: String
            ) {
                timezoneArea = dstArea
                timezoneRawOffset = offset
                timeZone?.text = timeZoneResult
            }

            override fun onError(errorCode: Int) {
                if (isRequestCount > 0) {
                    isRequestCount--
                    handler.postDelayed({ getDeviceZone() }, 1000)
                } else {
                    isRequestCount = 3
                }
            }
        })
    }

    /**
     * Matches the phone's default zone id against a zone list so the screen starts with a sensible
     * zone. Daylight-capable devices search the JSON list from LocaleDataLoader using a probe item
     * that has only area set, and update area and label but not the offset. Other devices search
     * MediaShareUtils.loadTimeZones by id, and also take the raw offset. If there is no match, the
     * fields keep their previous values.
     */
    private fun getTimeSetting() {
        val timeZone = TimeZone.getDefault()
        val jsonArrayJson = LocaleDataLoader.peekInstance().readTimezoneList(this)
        val timeZoneModels = Gson().fromJson(jsonArrayJson, TimeZoneModel::class.java)
        ZJLog.d(
            "DeviceNamingActivity",
            "timeZone:id=" + timeZone.id + " displayName=" + timeZone.displayName + " isDayLIg:" + StringUtils.isSupportDaylight(
                mDeviceId
            )
        )
        if (StringUtils.isSupportDaylight(mDeviceId)) {
            val id = timeZone.id
            val item = TimeZoneModelItem()
            item.area = id
            ZJLog.d("DeviceNamingActivity", "jsonArray:$jsonArrayJson")
            val indexOf = timeZoneModels.indexOf(item)
            ZJLog.d("DeviceNamingActivity", "indexOf:$indexOf")
            if (indexOf != -1) {
                val timeZoneBean = timeZoneModels[indexOf]
                timezoneArea = timeZoneBean.area
                this.timeZone?.text = timeZoneBean.name
            }
        } else {
            val loadTimeZones = MediaShareUtils.loadTimeZones(this)
            val timeZoneBean = TimeZoneBean()
            timeZoneBean.setId(timeZone.id)
            val indexOf: Int = loadTimeZones.indexOf(timeZoneBean)
            ZJLog.d("DeviceNamingActivity", "indexOf:" + indexOf + " displayName:" + timeZoneBean.getId())
            if (indexOf != -1) {
                val timeZoneBean1: TimeZoneBean = loadTimeZones.get(indexOf)
                // Milliseconds to the stored unit: a rawoffset of 3600000 becomes 3600.
                timezoneRawOffset = timeZoneBean1.getRawoffset().toInt() / 1000
                timezoneArea = timeZoneBean1.getId()
                this.timeZone?.text = timeZoneBean1.getName()
            }
        }
        ZJLog.d(
            "DeviceNamingActivity",
            "timeZone:id=" + timeZone.id + " displayName=" + timeZone.displayName + " isDayLIg:" + StringUtils.isSupportDaylight(
                mDeviceId
            )
        )
    }

    private fun initEvent() {
        // Trims leading and trailing characters at or below the space code, then rejects an empty
        // result. Example: "  Den\t" gives start 2 and end 4, so "Den". An empty input gives end
        // -1; the loop never runs and subSequence(0, 0) is empty.
        next_btn!!.setOnClickListener(View.OnClickListener { view ->
            val inputText: String = camera_input!!.text.toString()
            // trim leading and trailing whitespace and control characters
            var start = 0
            var end = inputText.length - 1
            // False while skipping from the left. It turns true at the first visible character,
            // after which the loop scans from the right end.
            var isSpace = false
            while (start <= end) {
                val value = if (isSpace) inputText[end].toInt() else inputText[start].toInt()
                if (!isSpace) {
                    if (value <= ' '.code) {
                        start++
                    } else {
                        isSpace = true
                    }
                } else {
                    if (value > ' '.code) {
                        break
                    }
                    end--
                }
            }
            deviceName = inputText.subSequence(start, end + 1).toString()
            // All-blank or empty input: no request is made; focus returns to the field and the
            // keyboard is shown.
            if (TextUtils.isEmpty(deviceName)) {
                camera_input!!.setFocusableInTouchMode(true)
                camera_input!!.requestFocus()
                imm!!.showSoftInput(camera_input, 0)
                return@OnClickListener
            }
            // The loading dialog shown here is dismissed in setDeviceName's main-thread block,
            // whether the save succeeds or fails.
            dialogUtil?.showLoading(this)
            saveDeviceName()
        })
    }

    /**
     * Three-column grid of preset names. Tapping one replaces the input text and moves the cursor
     * to its end.
     */
    private fun initRecyclerView() {
        mRecyclerView!!.layoutManager = GridLayoutManager(this@DeviceNamingActivity, 3)
        val data: MutableList<NameItem> = getData()
        val adapter = SceneNameAdapter(data)
        adapter.setClickListener(object : OnClickCallback<NameItem> {
            override fun onClick(nameItem: NameItem) {
                camera_input?.setText(nameItem.value)
                if (!TextUtils.isEmpty(nameItem.value)) camera_input!!.setSelection(
                    nameItem.value!!
                        .length
                )
            }
        })
        EmojiInputFilter.applyBasicFilter(camera_input)
        // Strips typed or pasted line breaks. The watcher detaches itself before setText, because
        // setText would otherwise call onTextChanged again from inside this callback, and it
        // re-attaches afterwards.
        camera_input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                EmojiInputFilter.applyBasicFilter(camera_input)
                camera_input?.removeTextChangedListener(this)
                val s = charSequence.toString()
                // line breaks are not allowed in the name
                if (s.contains("\n")) {
                    val replace = s.replace("\n", "")
                    camera_input?.setText(replace)
                    camera_input?.setSelection(replace.length)
                }
                camera_input?.addTextChangedListener(this)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        mRecyclerView?.adapter = adapter
    }

    private fun initView() {
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        camera_input = findViewById(R.id.camera_input)
        timeZone = findViewById(R.id.time_zone)
        // Input is capped at 30 characters; the name sent to the device is the trimmed text.
        InputLimiter.INSTANCE.setMaxLength(camera_input, 30)
        next_btn = findViewById(R.id.next_btn)
        mRecyclerView = findViewById(R.id.recycler_view)
        initRecyclerView()
        getCurrentArea()

        timeZone?.setOnClickListener {
            // The picker class is looked up by name at click time, so a missing class throws when
            // the zone row is tapped.
            val pickerClass = Class.forName("com.torrelia.care.viewer.setting.TimeZoneListActivity")

            val jugdeDayLightShow = StringUtils.isSupportDaylight(mDeviceId)
            val intent = Intent(this@DeviceNamingActivity, pickerClass)
            // Gateway devices never offer the daylight option; other types follow
            // isSupportDaylight.
            if ("gateway_device" == deviceType) {
                intent.putExtra(ExtraKeys.IS_DAYLIGHT_SHOW, false)
            } else {
                intent.putExtra(ExtraKeys.IS_DAYLIGHT_SHOW, jugdeDayLightShow)
            }
            // 6000 is the request code that onActivityResult matches.
            startActivityForResult(intent, 6000)
        }
    }

    /**
     * Applies the picker result. The offset string arrives in milliseconds and is stored divided
     * by 1000, for example "-18000000" becomes -18000; a non-numeric string makes toInt throw. The
     * offset is applied even when the name is empty, but area and label change only when a name is
     * present. Null data, as after a cancelled picker, leaves everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6000) {
            val timezoneName = data?.getStringExtra("timezone_name")
            data?.getStringExtra("timezone_time")
            val area = data?.getStringExtra("timezone_area")
            data?.getStringExtra("timezone_timezone")
            val rawOffset = data?.getStringExtra("timezone_rawOffset")
            if (rawOffset != null) {
                timezoneRawOffset = rawOffset.toInt() / 1000
            }
            if (!TextUtils.isEmpty(timezoneName)) {
                timezoneArea = area
                timeZone?.text = timezoneName
            }
        }
    }

    /**
     * Entry point from the next button. It logs the device state and then starts the save
     * coroutine.
     */
    private fun saveDeviceName() {
        ZJLog.d("DeviceNamingActivity", "saveDeviceName state = " + DeviceManager.getInstance().getDeviceState(mDeviceId))
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo.getDeviceType()
        setDeviceName()
    }

    /**
     * Suspends until the device acknowledges the zone and time. It resumes with 2 on success; on
     * failure it throws "1" for old devices, or the error code as text for others. When both
     * timezoneArea and mDeviceId are empty it returns 2 without contacting the device. When only
     * the area is empty, the phone's default zone id is sent.
     */
    private suspend fun saveTimeZone(): Int = suspendCancellableCoroutine<Int> { continuation ->
        if (TextUtils.isEmpty(timezoneArea) && TextUtils.isEmpty(mDeviceId)) {
            continuation.resume(2)
            return@suspendCancellableCoroutine
        }

        if (TextUtils.isEmpty(timezoneArea)) {
            timezoneArea = TimeZone.getDefault().id
        }
        DeviceManager.getInstance().wakeDeviceThenRun(this@DeviceNamingActivity.mDeviceId, object : ActionCallback() {
            override fun onReady() {
                // Old devices get an extra wake step and then setZoneAndTimeForDevice; other
                // devices use setZoneAndTimeWhenAwake directly. Both send the phone's current date
                // and time joined by a space.
                if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(mDeviceId)) {
                    DeviceManager.getInstance().retryWakeUp(mDeviceId, object : ActionCallback() {
                        override fun onReady() {
                            val dateTimeSelector = DateTimeSelector(this@DeviceNamingActivity)
                            val cur_time = dateTimeSelector.getDateText() + " " + dateTimeSelector.getTimeText()
                            DeviceManager.getInstance().setZoneAndTimeForDevice(
                                mDeviceId,
                                true,
                                cur_time,
                                timezoneRawOffset,
                                timezoneArea,
                                false,
                                object : IResultCallback {
                                    override fun onError(errorCode: Int) {
                                        continuation.resumeWithException(Exception("1"))
                                    }

                                    override fun onSuccess() {
                                        continuation.resume(2)
                                    }
                                })
                        }
                    })
                } else {
                    val dateTimeSelector = DateTimeSelector(this@DeviceNamingActivity)
                    val cur_time = dateTimeSelector.getDateText() + " " + dateTimeSelector.getTimeText()
                    DeviceManager.getInstance().setZoneAndTimeWhenAwake(
                        mDeviceId,
                        true,
                        cur_time,
                        timezoneRawOffset,
                        timezoneArea,
                        object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                continuation.resumeWithException(Exception(errorCode.toString()))
                            }

                            override fun onSuccess() {
                                continuation.resume(2)
                            }
                        })
                }
            }
        })
    }

    /**
     * Runs the save steps in order on GlobalScope: the name first, then the zone only for an add
     * flow that is not a doorbell. A failed name therefore skips the zone step. Any exception
     * marks the save as failed. Only the message "0" also shows the name-specific toast, and that
     * message comes from the naming step or from a zone error whose code is 0.
     */
    private fun setDeviceName() {
        val deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo
        GlobalScope.launch {
            var isRequestSuccess = true
            try {
                saveDeviceName(deviceBean!!)
                if (isAddDevice && deviceType != "Visual_doorbell_device") {
                    saveTimeZone()
                }
            } catch (e: Exception) {
                ZJLog.d("AlertSettingActivity123", "Exception  =" + e)
                isRequestSuccess = false
                if ("0" == e.message) {
                    withContext(Dispatchers.Main){
                        showFaildToast(R.string.device_name_save_failed)
                    }
                }
            }
         // UI work is switched back to the main thread. Devices without 4G support trigger Payload
         // events 1000 (with the id) and 1022. On success the activity returns the name with the
         // companion resultCode and finishes; on failure it stays open so the user can retry.
         withContext(Dispatchers.Main){
             dialogUtil?.dismissDialogs()
             if (!deviceBean.isSupport4G) {
                 EventBus.getDefault().post(Payload(1000, mDeviceId))
                 EventBus.getDefault().post(Payload<Any>(1022))
             }
             if(isRequestSuccess){
                 showSuccessToast(R.string.warnning_save_successfully)
                 if (isAddDevice && !isNotGotoMian) {
                     backToMainActivity()
                 }
                 val intent = Intent()
                 intent.putExtra("device_name", deviceName)
                 intent.putExtra("deviceId", mDeviceId)
                 setResult(resultCode, intent)
                 finish()
             }else{
                 showFaildToast(R.string.save_faild)
             }
         }
        }
    }

    /**
     * Suspends until the wake callback and the naming request complete. Hub IoT items are renamed
     * through the hub using the iot_type and iot_id extras, which default to -1 when absent. Any
     * other device is renamed through viewerDevice, which onCreate creates. Either failure path
     * throws "0"; success resumes with 0.
     */
    private suspend fun saveDeviceName(deviceBean: DeviceBean): Int = suspendCancellableCoroutine<Int> { continuation ->
        DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, object : ActionCallback() {
            override fun onReady() {
                if (intent.getStringExtra("device_type") == "gateway_iot") {
                    val iotType = intent.getIntExtra("iot_type", -1)
                    val iotId = intent.getLongExtra("iot_id", -1)
                    ZJViewerSdk.getInstance().newIoTInstance(mDeviceId)
                        .setAIIoTNameInHub(
                            AIIoTTypeEnum.valueOfInt(iotType), iotId, deviceName,
                            object : IResultCallback {
                                override fun onError(errorCode: Int) {
                                    continuation.resumeWithException(Exception("0"))
                                }

                                override fun onSuccess() {
                                    continuation.resume(0)
                                }
                            })
                } else {
                    viewerDevice!!.setDeviceName(
                        BaseApplication.getInstance(), deviceName, object : IResultCallback {
                            override fun onError(errorCode: Int) {
                                // On failure the name is still written into the bean and the prefs
                                // cache before the exception is thrown.
                                deviceBean.deviceName = deviceName
                                ZJLog.d(
                                    "get4GPackage",
                                    " simCard3 = " + deviceBean.simCard + "   errorCode = " + errorCode
                                )
                                val prefsHelper = PrefsHelper.getInstance(this@DeviceNamingActivity)
                                prefsHelper.putString("device_name$mDeviceId", deviceName)
                                continuation.resumeWithException(Exception("0"))
                            }


                            // Resumes before the old-device clock push, so that push is never
                            // awaited and its result never affects the outcome. Old doorbells get
                            // the phone's raw offset here and other old devices the offset chosen
                            // on screen; the chosen zone is applied by saveTimeZone.
                            override fun onSuccess() {
                                continuation.resume(0)
                                if (isAddDevice) {
                                    if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(mDeviceId)
                                    ) {
                                        viewerDevice!!.setZoneAndTime(true, DateUtil2.getCurrentDateTime(), if (deviceType == "Visual_doorbell_device") TimeZone.getDefault().rawOffset / 1000 else timezoneRawOffset, 0, null)
                                    }
                                }
                            }
                        })
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The extras must be read before initView, because getData checks deviceType while the grid is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogUtil = DialogManager.getInstance()
        setContentView(true, R.layout.new_give_camera_name)
        val titleContent = findViewById<TextView>(R.id.title_content)
        findViewById<View>(R.id.back_btn).setOnClickListener(View.OnClickListener { finish() })
        titleContent.setText(R.string.sensor_name_label)
        mDeviceId = intent.getStringExtra("deviceId")
        deviceName = intent.getStringExtra("device_name")
        deviceType = intent.getStringExtra("device_type")
        isAddDevice = intent.getBooleanExtra("intent_is_add_device", false)
        isNotGotoMian = intent.getBooleanExtra("intent_not_goto_main", false)
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
        initView()
        initEvent()
        // Doorbells get no preset name grid.
        if ("Visual_doorbell_device" == deviceType) {
            mRecyclerView?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(deviceName)) {
            camera_input?.setText(deviceName)
        }
        val timeZoneGroup = findViewById<Group>(R.id.time_zone_group)
        ZJLog.d("DeviceNamingActivity", "isAddDevice = $isAddDevice")
        // The zone row is shown only when adding a device that is not a doorbell. When
        // intent_not_goto_main is set, the zone is read from the device; otherwise it is taken
        // from the phone's default zone.
        if (isAddDevice && deviceType != "Visual_doorbell_device") {
            if (isNotGotoMian) {
                getDeviceZone()
            } else {
                getTimeSetting()
            }
            timeZoneGroup.visibility = View.VISIBLE
        } else {
            timeZoneGroup.visibility = View.GONE
        }
    }

    /**
     * Detaches the status listener and the pending timeout so neither runs after the screen is
     * gone, and stops any QR configuration in progress.
     */
    override fun onDestroy() {
        super.onDestroy()
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
        handler.removeCallbacks(timeout)
        QrAddDeviceManage.getInstance().stopConfig()
    }


    /**
     * DEVICE_NAME lives in the companion, so it is shared by every instance. Setting resultCode
     * changes the code that both setDeviceName and the timeout return; defaultResultCode reads the
     * same value, which starts at 1012.
     */
    companion object {
        private var DEVICE_NAME = 1012

        val defaultResultCode: Int
            get() = resultCode

        var resultCode: Int
            get() = DEVICE_NAME
            set(resultCode) {
                DEVICE_NAME = resultCode
            }
    }
}
