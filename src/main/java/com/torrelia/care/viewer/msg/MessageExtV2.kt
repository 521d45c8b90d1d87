/*
 * Holds shared state and helpers for a message list screen: constants for item types and panel
 * modes, values read once from resources or the clock, and functions that switch empty-state
 * panels, style a tappable add-device hint and size text views. Event filtering runs in two steps.
 * getEventInfoList gathers a device's supported events behind a leading "all" entry, and
 * buildTypeFilters turns that list into labelled, lockable menu entries. Suspend wrappers turn the
 * viewer SDK's record calendar, record list and cloud delete callbacks into single results for
 * coroutine callers. getDateRange and buildDateStrings expand a day span into date strings, newest
 * first.
 */
package com.torrelia.care.viewer.msg

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import app.binding.IntelligentMsgFragmentBinding as MessageBinding
import app.common.StorageUtil
import app.model.defaults.SdkLogger
import app.track.Payload
import app.util3.DateUtil2
import app.util3.PrefsHelper

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.framwork.bean.DateListItemBean

import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import executors.AppExecutors

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Item types are consecutive integers from 1 to 5, each one more than the last.
 */
const val ITEM_TYPE_1 = 1
const val ITEM_TYPE_2 = ITEM_TYPE_1 + 1
const val ITEM_TYPE_3 = ITEM_TYPE_2 + 1
const val ITEM_TYPE_4 = ITEM_TYPE_3 + 1
const val ITEM_TYPE_5 = ITEM_TYPE_4 + 1

const val STATE_0 = 0
const val STATE_1 = 1

/**
 * Panel modes read by showPanelByIndex: 0 hides all four empty-state groups, and 1 to 4 each show
 * exactly one group.
 */
const val MODE_0 = 0
const val MODE_1 = 1
const val MODE_2 = 2
const val MODE_3 = 3
const val MODE_4 = 4

// 详情页删除了事件时返回给消息列表的结果码
const val RESULT_DELETE_EVENT = 2

/**
 * Computed once when the file's top-level values are first initialised, so it keeps that day's
 * date even if the process lives past midnight.
 */
private val todayDate: String = DateUtil2.formatDate("yyyy-MM-dd", Date())

/**
 * Holds DateUtil2.getYesterday() captured once at initialisation; getNowTimestamp returns this
 * stored string rather than a fresh time.
 */
private val nowTimestamp: String = DateUtil2.getYesterday()

/**
 * One process-wide selection flag, read and written only through getSelectMode and setSelectMode,
 * so every caller shares the same value.
 */
private var selectMode: Boolean = false

/**
 * Pixel size of the dp_40 dimension, truncated to Int and resolved once from the application
 * resources.
 */
val itemSizePx: Int = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_40).toInt()


val heightLimit = 1300

val widthLimit = 1200


/**
 * Re-resolved through StorageUtil on every read; when it yields null, clearCloudTempDir does
 * nothing.
 */
val cloudTmpDir: File?
    get() = StorageUtil.getCacheFile("Care/app_cache/download/cloud/temp/")

/**
 * Deletes the cloud temp download folder through StorageUtil, only when the getter returns a file.
 */
fun clearCloudTempDir() {
    val file = cloudTmpDir
    if (file != null) {
        StorageUtil.deleteFile(file)
    }
}

/**
 * Both widths are kept as Float pixel values taken from the dp_92 and dp_60 dimensions.
 */
val wideItemWidth: Float = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_92)
val narrowItemWidth: Float = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_60)

// 44444444 表示“全部”
private val allEventType = SelectEventType(44444444, false)
/**
 * Starts with the single shared allEventType entry; getAllEventType returns this same instance.
 */
val allEventTypes = arrayListOf<SelectEventType>().apply {
    add(allEventType)
}

/**
 * Initial device-type filter list: one entry for all device types, using the same 44444444 code as
 * the event "all" entry, preselected and unlocked.
 */
val deviceTypeFilters = arrayListOf<EventTypeMenuBean>().apply {
    add(
        EventTypeMenuBean(
            44444444,
            BaseApplication.getInstance().resources.getString(R.string.message_all_device_types_label),
            isSelect = true,
            hasLock = false
        )
    )
}

/**
 * 特殊事件id
 */
val specialEventIds = arrayListOf<Int>().apply {
    // The same four ids are checked literally in getEventInfoList, which drops them for old
    // devices, and in buildTypeFilters, which gives them lock handling; isSpecialEvent reads this
    // list.
    add(108300)
    add(102900)
    add(109600)
    add(109700)
}

/**
 * Builds the tip text followed by the bind_device text, so only the appended part reacts to taps
 * and carries the theme colour and underline; a tap calls jumpToAddDeviceClick.
 */
fun bindAddDeviceTips(textView: TextView, jumpToAddDeviceClick: () -> Unit) {
    val spannableStringBuilder = SpannableStringBuilder()
    val tips = BaseApplication.getInstance().getString(R.string.msg_add_device_tips)
    spannableStringBuilder.append(tips)
    // tips.length equals the builder length after the first append because the builder starts
    // empty, so this marks where the link text begins.
    val linkStart = tips.length
    val bindDevice = BaseApplication.getInstance().getString(R.string.bind_device)
    spannableStringBuilder.append(bindDevice)
    val linkEnd = spannableStringBuilder.length
    val underlineSpan = UnderlineSpan()
    // linkStart to linkEnd covers only the appended bind_device text, so the underline, click
    // and colour apply to the link alone.
    spannableStringBuilder.setSpan(underlineSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            jumpToAddDeviceClick()
        }

        // Overrides without calling super, so ClickableSpan's default link colour and underline
        // are not applied. The look comes only from the UnderlineSpan and ForegroundColorSpan on
        // the same range, with a transparent background.
        override fun updateDrawState(ds: TextPaint) {
            ds.bgColor = Color.TRANSPARENT
        }
    }

    spannableStringBuilder.setSpan(clickableSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // The single-argument Resources.getColor resolves the colour without a theme.
    val foregroundColorSpan = ForegroundColorSpan(
        BaseApplication.getInstance().resources.getColor(
            R.color.theme_color
        )
    )
    spannableStringBuilder.setSpan(
        foregroundColorSpan,
        linkStart,
        linkEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    textView.text = spannableStringBuilder
    // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and the
    // link would not respond.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Returns the value stored at initialisation (DateUtil2's yesterday) and never recomputes it.
 */
fun getNowTimestamp(): String {
    return nowTimestamp
}

fun getTodayDate(): String {
    return todayDate
}

fun getSelectMode(): Boolean {
    return selectMode
}

fun setSelectMode(isSelectMode: Boolean) {
    selectMode = isSelectMode
}

/**
 * Each showPanel function below makes exactly one of these four groups visible and hides the other
 * three; this one hides all of them.
 */
fun MessageBinding.hideAllPanels() {
    msgNoDeviceGroup.visibility = View.GONE
    noMessageGroup.visibility = View.GONE
    buyAIAlarmGroup.visibility = View.GONE
    noMessageNoCloudGroup.visibility = View.GONE
}

fun MessageBinding.showPanelZ() {
    noMessageNoCloudGroup.visibility = View.VISIBLE
    buyAIAlarmGroup.visibility = View.GONE
    noMessageGroup.visibility = View.GONE
    msgNoDeviceGroup.visibility = View.GONE
}

fun MessageBinding.showPanelC() {
    msgNoDeviceGroup.visibility = View.VISIBLE
    noMessageGroup.visibility = View.GONE
    buyAIAlarmGroup.visibility = View.GONE
    noMessageNoCloudGroup.visibility = View.GONE
}

fun MessageBinding.showPanelX() {
    noMessageGroup.visibility = View.VISIBLE
    msgNoDeviceGroup.visibility = View.GONE
    buyAIAlarmGroup.visibility = View.GONE
    noMessageNoCloudGroup.visibility = View.GONE
}

fun MessageBinding.showPanelH() {
    buyAIAlarmGroup.visibility = View.VISIBLE
    noMessageGroup.visibility = View.GONE
    msgNoDeviceGroup.visibility = View.GONE
    noMessageNoCloudGroup.visibility = View.GONE
}

/**
 * Maps a two-digit month string to its localised name from month_array. Under Persian dating the
 * month comes from persianDate.monthName instead of itemMonth. Example: "03" returns
 * monthArray[2]. Any other string is returned unchanged, and a null bean or month gives an empty
 * string.
 */
fun getMonthName(bean: DateListItemBean?) : String{
    val monthArray = BaseApplication.getInstance().resources.getStringArray(R.array.month_array)
    val isPersiaDate = BaseApplication.getInstance().isPersiaDate()
    val month = if (isPersiaDate) bean?.persianDate?.monthName else bean?.itemMonth

    return when (month) {
        "01" -> monthArray[0]
        "02" -> monthArray[1]
        "03" -> monthArray[2]
        "04" -> monthArray[3]
        "05" -> monthArray[4]
        "06" -> monthArray[5]
        "07" -> monthArray[6]
        "08" -> monthArray[7]
        "09" -> monthArray[8]
        "10" -> monthArray[9]
        "11" -> monthArray[10]
        "12" -> monthArray[11]
        else -> month ?: ""
    }
}

/**
 * Sets the text at once and shrinks the layout width to the smaller of the text's drawn width and
 * the view's full measured width. After the first measurement the full width is cached in the
 * view's tag, so later calls skip the post and can shrink or widen within that limit. Example:
 * text measuring 80 px in a 120 px view gets width 80, and text measuring 150 px gets 120.
 */
fun setTextFitWidth(text: String, textView: TextView, isRetry: Boolean = false) {
    // A fresh Paint carries only the view's text size, so the TextView's typeface and letter
    // spacing do not enter the measurement.
    val paint = Paint().apply {
        textSize = textView.textSize
    }
    val w = paint.measureText(text)
    val params = textView.layoutParams
    // The tag must be null or an Int stored here; any other tag type fails the casts below.
    if (textView.tag == null) {
        // The block runs later on the UI thread's queue, which gives layout a chance to measure
        // the view first.
        textView.post {
            val measuredWidth = textView.measuredWidth
            // If layout has not measured the view yet, the whole call is retried once, one second
            // later. isRetry marks that retry so it cannot repeat forever.
            if (measuredWidth == 0 && !isRetry) {
                // The retry waits on the app scheduler and then posts back to the UI thread before
                // it touches the view.
                AppExecutors.scheduler().schedule({
                    textView.post { setTextFitWidth(text, textView, true) }
                }, 1L, TimeUnit.SECONDS)
            } else {
                // On the retry, a width that is still zero is not cached, and since w is never
                // negative the layout width becomes 0.
                if (measuredWidth > 0) {
                    textView.tag = measuredWidth
                }
                if (w < measuredWidth) {
                    params.width = w.toInt()
                } else {
                    params.width = measuredWidth
                }
                textView.layoutParams = params
            }
        }
    } else {
        if (w < textView.tag as Int) {
            params.width = w.toInt()
        } else {
            params.width = textView.tag as Int
        }
        textView.layoutParams = params
    }
    textView.text = text
}

/**
 * Any index outside MODE_0 to MODE_4 leaves every panel unchanged.
 */
fun MessageBinding.showPanelByIndex(index: Int) {
    when (index) {
        MODE_0 -> {
            hideAllPanels()
        }

        MODE_1 -> {
            showPanelC()
        }

        MODE_2 -> {
            showPanelX()
        }

        MODE_3 -> {
            showPanelH()
        }

        MODE_4 -> {
            showPanelZ()
        }
    }
}

/**
 * Resets each known device's stored new-event counter, keyed as deviceId plus "Event", to 0 on the
 * IO dispatcher, then posts a Payload with code 1043 once the loop is done. Does nothing when
 * MainViewModel.devices is null or empty.
 */
fun clearNewEventCount() {
    val deviceList = MainViewModel.devices
    if (deviceList != null && deviceList.isNotEmpty()) {
        CoroutineScope(Dispatchers.IO).launch {
            deviceList.forEach { device ->
                // 设备ID
                PrefsHelper.getInstance(BaseApplication.getInstance())
                    .putInt(device.getDeviceId() + "Event", 0)
            }

            // The nested launch on Main makes EventBus deliver the post from the main thread,
            // after all counters have been written.
            CoroutineScope(Dispatchers.Main).launch {
                EventBus.getDefault().post(Payload<Any>(1043))
            }
        }
    }
}

/**
 * Returns the same instance that allEventTypes holds.
 */
fun getAllEventType(): SelectEventType {
    return allEventType
}

/**
 * True only when the event's id is one of specialEventIds.
 */
fun isSpecialEvent(eventBean: EventBean): Boolean {
    return specialEventIds.contains(eventBean.eventId)
}

/**
 * Returns an empty list when deviceId is empty. Otherwise the list always starts with the 44444444
 * "all" entry with openFlag 1. Supported events are filtered to ids in typeList, and then
 * device-specific entries are added or removed. Example: if typeList holds 100002 and 100015 and
 * the device reports both, only the one reported first is kept.
 */
fun getEventInfoList(deviceId: String, typeList: ArrayList<Int>): MutableList<EventInfBean?> {
    val eventInfoList = mutableListOf<EventInfBean?>()
    if (!TextUtils.isEmpty(deviceId)) {
        // 设备类型
        val deviceTypeEnum: DeviceTypeEnum =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
        eventInfoList.add(EventInfBean(44444444, openFlag = 1))
        // Where supported events come from: ids containing "_" read AP support from
        // DeviceDetectEntity, with AI boxes adding their AI-box events after those. All other ids
        // read the device instance's algorithm event list.
        val supportEventList: List<EventInfBean?>
        // 设备ID含"_"时按AP方式获取支持的事件
        if (deviceId.contains("_")) {
            if (deviceTypeEnum == DeviceTypeEnum.AI_BOX) {
                val deviceList = ArrayList<EventInfBean?>()
                deviceList.addAll(DeviceDetectEntity.getInstance(deviceId).getAPSupportEvent(deviceId))
                deviceList.addAll(
                    DeviceDetectEntity.getInstance(deviceId).getAIBoxSupportEvent()
                )
                supportEventList = deviceList
            } else {
                supportEventList = DeviceDetectEntity.getInstance(deviceId)
                    .getAPSupportEvent(deviceId)
            }
        } else {
            supportEventList =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEvents.eventIdList
        }
        supportEventList.forEach {
            // Entries whose id is not in typeList are skipped; a null entry throws here because of
            // the non-null assertion.
            if (!typeList.contains(it!!.eventId)) return@forEach
            // 100015 and 100002 exclude each other: whichever comes first is added and the later
            // one is skipped. The check uses EventInfBean equality against probe objects.
            if (it.eventId == 100015 || it.eventId == 100002) {
                if ((it.eventId == 100015
                        && eventInfoList.contains(
                        EventInfBean(100002)
                    ))
                    || (it.eventId == 100002
                            && eventInfoList.contains(
                        EventInfBean(100015)
                    ))
                ) return@forEach
                eventInfoList.add(it)
            } else if (it.eventId == 108300 || it.eventId == 102900 ||
                it.eventId == 109600 || it.eventId == 109700
            ) {
                // These four ids, the same as specialEventIds, are listed only when the SDK does
                // not report the device as old.
                val old: Boolean = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)
                if (!old) {
                    eventInfoList.add(it)
                }
            } else {
                SdkLogger.instance
                    .infoWithTag("DeviceEventType", "eventInfo eventID:$it")
                eventInfoList.add(it)
            }
        }
        // Picture doorbells get an extra entry with code 3400 (0xd48, the doorbell case in
        // buildTypeFilters) and the DOORBELL IoT type, added without checking typeList.
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.deviceType
            == DeviceTypeEnum.PICTURE_DOORBELL
        ) {
            eventInfoList.add(
                EventInfBean(
                    3400,
                    AIIoTTypeEnum.DOORBELL.intValue()
                )
            )
        }
        // For devices that DeviceAbilityTools reports as bird devices, entries equal to 100000 and
        // 100001 are removed after filtering; remove drops only the first equal entry.
        if (DeviceAbilityTools.isXmlBirdDevice(deviceId)) {
            if (eventInfoList.contains(EventInfBean(100000))) {
                eventInfoList.remove(EventInfBean(100000))
            }
            if (eventInfoList.contains(EventInfBean(100001))) {
                eventInfoList.remove(EventInfBean(100001))
            }
        }
    }
    return eventInfoList
}

/**
 * Turns the event list into menu entries with a label, an optional icon and a lock flag, keeping
 * only open events and skipping duplicates. Entries keep the order of typeList. An id with no case
 * below still produces an entry holding only its code. The beans for 100000 and 100001 get
 * openFlag set in place, so the caller's list changes too.
 */
fun buildTypeFilters(
    typeList: MutableList<EventInfBean?>,
    isOpenAIAlarm: Boolean
): java.util.ArrayList<EventTypeMenuBean> {
    val resources = BaseApplication.getInstance().resources
    val innerList = java.util.ArrayList<EventTypeMenuBean>()
    // A reused probe: its eventTypeCode is reassigned before each contains check to test whether a
    // partner id is already in innerList.
    val testMenu = EventTypeMenuBean()
    typeList.forEach { eventInfoBean ->
        val menu = EventTypeMenuBean()
        menu.eventTypeCode = eventInfoBean!!.eventId
        when (eventInfoBean.eventId) {
            0x65, 0x66 -> menu.apply {
                name = resources.getString(R.string.setting_gate_sensor_label)
                iconRes = R.mipmap.ic_door_magnetic
            }

            0xc9 -> menu.apply {
                name = resources.getString(R.string.setting_smoke_sensor_label)
                iconRes = R.mipmap.ic_smoke_sensor
            }

            0x12d -> menu.apply {
                name = resources.getString(R.string.setting_gas_sensor_label)
                iconRes = R.mipmap.ic_gas_sensor
            }

            0x2bd -> menu.apply {
                name = resources.getString(R.string.setting_body_sensor_label)
                iconRes = R.mipmap.ic_human_ir_alarm
            }

            0xd48 -> menu.apply {
                name = resources.getString(R.string.doorbell_label)
                iconRes = R.mipmap.ic_msg_doorbell
            }

            // Sets openFlag on the caller's bean itself, not on a copy.
            100000 -> menu.apply {
                name = resources.getString(R.string.scene_change)
                eventInfoBean.openFlag = 1
            }

            100001 -> menu.apply {
                name = resources.getString(R.string.person_detected)
                eventInfoBean.openFlag = 1
            }

            100002, 100015 -> menu.apply {
                name = resources.getString(R.string.alarm_face_detect_label)
            }

            100010 -> menu.apply {
                name = resources.getString(R.string.area_intrusion_warning)
                iconRes = R.mipmap.ic_area_in
            }

            100011 -> menu.apply {
                name = resources.getString(R.string.zone_exit_prompt)
                iconRes = R.mipmap.ic_area_out
            }

            100020 -> menu.apply {
                name = resources.getString(R.string.non_motor_vehicle_detection)
            }

            100021 -> menu.apply {
                name = resources.getString(R.string.stay_reminder)
                iconRes = R.mipmap.ic_stay_reminder
            }

            100023, 100024 -> menu.apply {
                name = resources.getString(R.string.aibox_type_stranger_alarm)
            }

            100025 -> menu.apply {
                name = resources.getString(R.string.aibox_type_compare_face)
            }

            100100 -> menu.apply {
                name = resources.getString(R.string.rings_alarm)
                iconRes = R.mipmap.ic_rings_alarm
            }

            100400 -> menu.apply {
                name = resources.getString(R.string.voice_detection)
            }

            101201 -> menu.apply {
                name = resources.getString(R.string.low_battery_reminder)
                iconRes = R.mipmap.ic_low_battery_reminder
            }

            101500 -> menu.apply {
                name = resources.getString(R.string.setting_anti_theft_alarm)
                iconRes = R.mipmap.ic_anti_theft_alarm
            }

            102600 -> menu.apply {
                name = resources.getString(R.string.aibox_type_fire_alarm)
            }

            102900 -> menu.apply {
                name = resources.getString(R.string.album_pets)
                // hasLock is the inverse of isOpenAIAlarm. It is cleared again further down whenever
                // the event is open.
                hasLock = !isOpenAIAlarm
                iconRes = R.mipmap.ai_pet_ic
            }

            103401, 103700 -> menu.apply {
                // 103401 and 103700 share the voice-calls label. Whichever comes first is kept,
                // and the partner is skipped when the probe set to the first one's id is already
                // in innerList.
                if (eventInfoBean.eventId == 103401 && innerList.contains(testMenu.apply {
                        testMenu.eventTypeCode = 103700
                    })
                ) return@forEach
                if (eventInfoBean.eventId == 103700 && innerList.contains(testMenu.apply {
                        testMenu.eventTypeCode = 103401
                    })
                ) return@forEach
                name = resources.getString(R.string.voice_calls)
                menu.iconRes = R.mipmap.ic_msg_voice_calls
            }

            103701 -> menu.apply {
                name = resources.getString(R.string.video_call_pop_title)
                iconRes = R.mipmap.ic_video_answer
            }

            103900 -> menu.apply {
                name = resources.getString(R.string.aibox_type_play_phone)
            }

            106800, 106801 -> menu.apply {
                name = resources.getString(R.string.aibox_type_helmet)
            }

            106900, 106901 -> menu.apply {
                name = resources.getString(R.string.aibox_type_safe_vest)
            }

            107000 -> menu.apply {
                name = resources.getString(R.string.aibox_type_leave_job)
            }

            107001 -> menu.apply {
                name = resources.getString(R.string.aibox_type_on_guard)
            }

            107100 -> menu.apply {
                name = resources.getString(R.string.aibox_type_electromobile)
            }

            107200 -> menu.apply {
                name = resources.getString(R.string.aibox_type_smoking)
            }

            107300 -> menu.apply {
                name = resources.getString(R.string.aibox_type_smoking_phone)
            }

            107400 -> menu.apply {
                name = resources.getString(R.string.aibox_type_quick_travel)
            }

            107500 -> menu.apply {
                name = resources.getString(R.string.aibox_type_person_gathering)
            }

            107600 -> menu.apply {
                name = resources.getString(R.string.aibox_type_brawl)
            }

            107700 -> menu.apply {
                name = resources.getString(R.string.aibox_type_person_cross_line)
            }

            107800, 107900 -> menu.apply {
                name = resources.getString(R.string.aibox_type_area_invasion)
            }

            108000 -> menu.apply {
                name = resources.getString(R.string.aibox_type_area_level)
            }

            108100 -> menu.apply {
                name = resources.getString(R.string.aibox_type_trash_full)
            }

            108200 -> menu.apply {
                name = resources.getString(R.string.aibox_type_smoke_fire_alarm)
            }

            108300 -> menu.apply {
                name = resources.getString(R.string.ai_name_vehicle)
                hasLock = !isOpenAIAlarm
                iconRes = R.mipmap.ai_car_ic
            }

            108400 -> menu.apply {
                name = resources.getString(R.string.aibox_type_check_mask)
            }

            109600 -> menu.apply {
                name = resources.getString(R.string.album_kids)
                hasLock = !isOpenAIAlarm
                iconRes = R.mipmap.ai_children_ic
            }

            109700 -> menu.apply {
                name = resources.getString(R.string.album_old_man)
                hasLock = !isOpenAIAlarm
                iconRes = R.mipmap.ai_old_man_ic
            }

            109900 -> menu.apply {
                name = resources.getString(R.string.anti_bullying_detect)
            }

            200001 -> menu.apply {
                name = resources.getString(R.string.bird_detection)
                iconRes = R.mipmap.ic_bird_recognition
            }

            200002 -> menu.apply {
                name = resources.getString(R.string.bird_recognition)
                iconRes = R.mipmap.ic_bird_recognition
            }

            200003 -> menu.apply {
                name = resources.getString(R.string.squirrel_detection)
                iconRes = R.mipmap.ic_squirrel_detection
            }

            // The "all" entry is preselected and gets no icon or lock.
            44444444 -> menu.apply {
                name = resources.getString(R.string.calendar_all_video_btn)
                isSelect = true
            }
        }
        // 100002 and 100015 are added only when open and when the partner id is not already
        // listed. The iteration then ends for them, so the general add below never runs for these
        // two ids.
        testMenu.eventTypeCode = 100015
        if (menu.eventTypeCode == 100002) {
            if (eventInfoBean.isOpen() && !innerList.contains(testMenu)) {
                innerList.add(menu)
            }
            return@forEach
        }
        testMenu.eventTypeCode = 100002
        if (menu.eventTypeCode == 100015) {
            if (eventInfoBean.isOpen() && !innerList.contains(testMenu)) {
                innerList.add(menu)
            }
            return@forEach
        }
        // For the four special ids, an open event is added with its lock cleared, and a closed one
        // falls through and is dropped below. So every special entry in the result has hasLock
        // false.
        if ((menu.eventTypeCode == 108300 || menu.eventTypeCode == 102900
            || menu.eventTypeCode == 109600 || menu.eventTypeCode == 109700)
            && eventInfoBean.isOpen()
        ) {
            if (isOpenAIAlarm || eventInfoBean.isOpen()) {
                menu.hasLock = false
                innerList.add(menu)
            }
            return@forEach
        }
        // Every other entry is added at most once: only when open, and never when an equal menu is
        // already present.
        if (!innerList.contains(menu) && eventInfoBean.isOpen()) {
            innerList.add(menu)
        }
    }
    return innerList
}

/**
 * Suspends until the SDK reports the days that have local recordings, queried from "1970-01-01".
 * Errors and empty or null results resume with an empty list, so SDK failures do not throw.
 * suspendCoroutine is not cancellable, so the caller waits until a callback fires.
 */
suspend fun getLocalRecordDates(deviceId: String): MutableList<String> {
    return suspendCoroutine { continuation ->
        ZJViewerSdk.getInstance()
            .newRecordInstance(deviceId)
            .getLocalRecordCalendar(
                "1970-01-01", object : IRecordCalendarCallback {
                    override fun onSuccess(recordCalendarBeanList: MutableList<String>?) {
                        if (recordCalendarBeanList.isNullOrEmpty()) {
                            continuation.resume(mutableListOf())
                        } else {
                            continuation.resume(recordCalendarBeanList)
                        }
                    }

                    override fun onError(error: Int) {
                        continuation.resume(mutableListOf())
                    }

                }
            )
    }
}

/**
 * Loads one page of local recordings starting at cursor and returns the next cursor with the
 * records; the next cursor is the endTime of the last record. On an empty, null or failed result
 * the same cursor comes back with an empty list, so a caller can stop paging when the cursor does
 * not advance.
 */
suspend fun getLocalRecordPage(
    deviceId: String,
    cursor: String,
    page: Int
): Pair<String, MutableList<RecordBean>> {
    return suspendCoroutine { continuation ->
        ZJViewerSdk.getInstance()
            .newRecordInstance(deviceId)
            .getLocalRecordList(
                cursor,
                page,
                object : IRecordListCallback {
                    override fun onSuccess(recordBeanList: MutableList<RecordBean>?) {
                        if (recordBeanList.isNullOrEmpty()) {
                            continuation.resume(Pair(cursor, mutableListOf()))
                        } else {
                            continuation.resume(Pair(recordBeanList[recordBeanList.size - 1].endTime, recordBeanList))
                        }
                    }

                    override fun onError(error: Int) {
                        continuation.resume(Pair(cursor, mutableListOf()))
                    }

                }
            )
    }
}

/**
 * Fetches one day's cloud recordings sorted by startTime, newest first. Unlike the local loaders,
 * a failure throws IllegalArgumentException carrying the error code, while empty or null results
 * give an empty list. The sort reorders the list object the SDK passed in, in place.
 */
suspend fun getCloudRecords(deviceId: String, day: String) : MutableList<RecordBean>{
    return suspendCoroutine { continuation ->
        ZJViewerSdk.getInstance()
            .newRecordInstance(deviceId)
            .getCloudRecordList(
                day,
                object : IRecordListCallback {
                    override fun onError(error: Int) {
                        continuation.resumeWithException(IllegalArgumentException("请求失败，error = $error"))
                    }

                    override fun onSuccess(recordBeanList: MutableList<RecordBean>?) {
                        if (!recordBeanList.isNullOrEmpty()) {
                            // The comparator puts o2 before o1, so larger startTime values come
                            // first, ordered by startTime's own compareTo.
                            recordBeanList.sortWith(Comparator { o1, o2 ->
                                o2.startTime.compareTo(o1.startTime)
                            })
                            continuation.resume(recordBeanList)
                        } else {
                            continuation.resume(mutableListOf())
                        }
                    }
                }
            )
    }
}

/**
 * Deletes the given cloud events. It resumes with true on success and throws
 * IllegalArgumentException with the code on error, so it never returns false. A cancelled caller
 * stops waiting, but this code does not withdraw the request already handed to the SDK.
 */
suspend fun deleteCloudEvents(
    deviceId: String, type: Int,
    startTime: String,
    innerEventRecords: List<EventBean>
) : Boolean{
    return suspendCancellableCoroutine { cancellableContinuation ->
        ZJViewerSdk.getInstance().newMessageInstance(deviceId)
            .deleteCloudEvent(deviceId, type, startTime, innerEventRecords, object : IResultCallback {
                override fun onSuccess() {
                    cancellableContinuation.resume(true)
                }

                override fun onError(errorCode: Int) {
                    cancellableContinuation.resumeWithException(IllegalArgumentException("ErrorCode = $errorCode"))
                }
            })
    }
}







/**
 * Parses both days as yyyy-MM-dd and lists every day from startDay back to endDay, both included;
 * a malformed string throws DateTimeParseException.
 */
fun getDateRange(startDay: String, endDay: String): MutableList<String> {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val date1 = LocalDate.parse(startDay, formatter)
    val date2 = LocalDate.parse(endDay, formatter)

    return buildDateStrings(date1, date2, formatter)
}

/**
 * Walks backwards one day at a time from date1 while the current day is not before date2. Example:
 * a date1 three days after date2 yields four strings, date1 first. Equal dates yield one string,
 * and a date1 earlier than date2 yields an empty list.
 */
fun buildDateStrings(
    date1: LocalDate,
    date2: LocalDate,
    formatter: DateTimeFormatter
): MutableList<String> {
    val list = mutableListOf<String>()
    var date = date1
    while (!date.isBefore(date2)) {
        list.add(date.format(formatter))
        date = date.minusDays(1)
    }
    return list
}
