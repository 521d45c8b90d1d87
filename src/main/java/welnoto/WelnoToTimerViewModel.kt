/*
 * Reads a device's lamp timer policies through ZJViewerSdk and turns them into WelnotoTimeDataBase
 * rows, and decides whether the device clock falls inside a timer window. getTimerList pairs
 * policy IDs 1 with 2 and 3 with 4, each pair giving one row with its start, day text and length
 * in hours. syncDeviceTime asks old-firmware devices for their clock, and SyncTimeCallback writes
 * the answer into DeviceConfigCache. isInTimeRange reads that cache and uses the phone clock when
 * no entry exists, so it is more accurate once a sync has finished. Weekday bits run from Monday
 * at bit 0 to Sunday at bit 6 in both formatWeekFlag and isWeekDayMatch.
 */
package welnoto

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import device.cache.DeviceConfigCache
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.hm.base.BaseApplication
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.WelnoToDeviceDateTime
import com.torrelia.framwork.dataBase.WelnotoTimeDataBase
import device.listener.HeightCallback
import app.util3.DateUtil2
import app.util3.DateUtils3
import app.util3.PrefsHelper
import app.util3.WeekDayUtil

/**
 * The constructor argument is copied into the lateinit field in init, so deviceID is always set
 * before any method runs.
 */
open class WelnoToTimerViewModel(deviceID: String) : ViewModel() {

    lateinit var deviceID: String

    init {
        this.deviceID = deviceID
    }

    companion object {
        const val BASE_YEAR = 2020

        const val KEY_UUID = "uuid"
        const val KEY_WEEK_FLAG = "week_flag"
        const val KEY_TIMER = "timer"
        const val KEY_TIMER_EDIT = "timerEdit"
        const val KEY_SELECT_HOUR = "selectHour"
        const val KEY_DELETE = "delete"
        const val KEY_MULTI_LIGHT = "WelnoTo"

        /**
         * Builds localized day text from the week bitmask. For example, 0x05 gives the Monday and
         * Wednesday strings joined by a comma, 0b1111111 returns the everyday text, and 0 returns
         * an empty string.
         */
        @JvmStatic
        fun formatWeekFlag(weekFlag: Int): String {
            val daliy: String = BaseApplication.getInstance()
                .getString(R.string.motion_setting_dayly_schedule_everyday_text)
            val mon: String = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_mon)
            val tue: String = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_tue)
            val wen: String = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_wed)
            val thu: String = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_thu)
            val fri: String = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_fri)
            val sat: String = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sat)
            val sun: String = BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sun)
            val sb = StringBuffer()
            if (weekFlag == 0b1111111) {
                return daliy
            }
            if ((weekFlag and 0x01) > 0) {
                sb.append(mon).append(",")
            }
            if ((weekFlag and 0x02) > 0) {
                sb.append(tue).append(",")
            }
            if ((weekFlag and 0x04) > 0) {
                sb.append(wen).append(",")
            }
            if ((weekFlag and 0x08) > 0) {
                sb.append(thu).append(",")
            }
            if ((weekFlag and 0x10) > 0) {
                sb.append(fri).append(",")
            }
            if ((weekFlag and 0x20) > 0) {
                sb.append(sat).append(",")
            }
            if ((weekFlag and 0x40) > 0) {
                sb.append(sun).append(",")
            }
            // Each matched day appends a trailing comma, so the last character is dropped once at
            // least one day matched.
            if (sb.isNotEmpty()) {
                sb.delete(sb.length - 1, sb.length)
            }
            "weekFlag = $sb".printInfo()
            return sb.toString()
        }
    }

    /**
     * 获取定时器列表
     */
    fun getTimerList(): ArrayList<WelnotoTimeDataBase> {
        // The lamp 1 and 2 policies form the first timer row, and the lamp 3 and 4 policies form
        // the second.
        var mLampTimer1: TimePolicyBean? = null
        var mLampTimer2: TimePolicyBean? = null
        var timeLamp1: TimePolicyBean? = null
        var timeLamp2: TimePolicyBean? = null
        var startHour: Int
        var startMin: Int
        val list = ArrayList<WelnotoTimeDataBase>()
        val timeInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).timePolicyInfo
        for (timerBean in timeInfo) {
            when (timerBean.policyId) {
                DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() -> timeLamp1 = timerBean
                DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue() -> timeLamp2 = timerBean
                DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue() -> mLampTimer1 = timerBean
                DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue() -> mLampTimer2 = timerBean
            }
        }

        timeLamp1?.let {
            // startTime and endTime are seconds into the day, so this gives whole hours, rounded
            // down.
            var durationTime = (it.endTime - it.startTime) / 60 / 60
            timeLamp2?.let { timer2 ->
                durationTime += ((timer2.endTime - timer2.startTime - 1) / 60 / 60 + 1)
            }
            val weekText = formatWeekFlag(it.weekFlag)
            // A startTime of 30600 gives hour 8 and minute 30, which are zero-padded to "08:30"
            // below.
            startHour = it.startTime / 60 / 60
            startMin = it.startTime / 60 % 60
            val timerData = WelnotoTimeDataBase()
            timerData.deviceID = deviceID
            timerData.weekText = weekText
            timerData.duration = durationTime.toString()
            timerData.hourAndMinute =
                (if (startHour < 10) "0$startHour" else startHour.toString()) + ":" + if (startMin < 10) "0$startMin" else startMin.toString()
            timerData.weekCode = it.weekFlag
            timerData.isOpenFlag = it.isOpenFlag
            timerData.outputList = it.outputList as ArrayList
            timerData.policyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()
            list.add(timerData)
        } ?: run {
            if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)) {
                PrefsHelper.getInstance(BaseApplication.getInstance())
                    .getString("oldWhiteLight$deviceID")?.let { oldWhiteLight ->
                        "oldWhiteLight = $oldWhiteLight".printInfo()
                        if (!TextUtils.isEmpty(oldWhiteLight))
                            JsonSerializer.fromJson(
                                oldWhiteLight,
                                WelnotoTimeDataBase::class.java
                            )?.let {
                                if (!TextUtils.isEmpty(it.hourAndMinute)) {
                                    list.add(it)
                                }
                            }
                    }
            }
        }

        // The second timer has no stored fallback and is tagged with the lamp 3 policy ID.
        mLampTimer1?.let {
            var durationTime = (it.endTime - it.startTime) / 60 / 60
            mLampTimer2?.let { timer2 ->
                durationTime += ((timer2.endTime - timer2.startTime - 1) / 60 / 60 + 1)
            }
            val weekText = formatWeekFlag(it.weekFlag)
            startMin = it.startTime / 60 % 60
            startHour = it.startTime / 60 / 60
            val timerData = WelnotoTimeDataBase()
            timerData.deviceID = deviceID
            timerData.weekText = weekText
            timerData.duration = durationTime.toString()
            timerData.hourAndMinute =
                (if (startHour < 10) "0$startHour" else startHour.toString()) + ":" + if (startMin < 10) "0$startMin" else startMin.toString()
            timerData.weekCode = it.weekFlag
            timerData.isOpenFlag = it.isOpenFlag
            timerData.outputList = it.outputList as ArrayList
            timerData.policyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue()
            list.add(timerData)
        }
        return list
    }

    /**
     * 获取设备当前时间
     */
    open fun syncDeviceTime(deviceID: String?, callback: HeightCallback?) {
        // Null or empty IDs return without a request. Newer firmware also gets no request, so the
        // cache keeps whatever it held.
        if (TextUtils.isEmpty(deviceID)) {
            return
        }
        val oldVersion = isOldFirmware(deviceID!!)
        if (oldVersion) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID).getZoneAndTime(
                SyncTimeCallback(deviceID, callback)
            )
        }
    }

    /**
     * ORs all day bits together, and an empty list gives 0. For example, [1, 4, 64] becomes 69,
     * which is Monday, Wednesday and Sunday.
     */
    fun combineWeekFlags(weekFlags: ArrayList<Int>): Int {
        var weekFlag = 0
        if (weekFlags.size > 0) {
            weekFlag = weekFlags[0]

            for (i in 1..weekFlags.lastIndex) {
                weekFlag = weekFlag or weekFlags[i]
            }
            "weekFlag = $weekFlag".printInfo()
        }
        return weekFlag
    }

    /**
     * 判断是否是旧固件版本
     */
    open fun isOldFirmware(deviceID: String): Boolean {
        // Any SDK version below the constant counts as old firmware.
        val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.sdkVersion
        return sdkVersion < 33686019 // 33686019 == 0x02020203
    }

    /**
     * 判断设备当前时间是否在定时范围内
     */
    open fun isInTimeRange(value: WelnotoTimeDataBase): Boolean {
        // This prefers the device clock cached by SyncTimeCallback and otherwise builds one from
        // the phone's current weekday and hour:minute.
        val deviceDateTime: WelnoToDeviceDateTime = DeviceConfigCache.getInstance()
            .getWelnoToTime(value.deviceID) ?: run {
            val weekDay: Int = WeekDayUtil.getWeekDay(DateUtil2.getCurrentDateTime())
            val differenceTime = DateUtil2.formatHourMinute(System.currentTimeMillis())
            WelnoToDeviceDateTime(differenceTime!!, weekDay, value.deviceID!!)
        }

        formatWeekFlag(value.weekCode)
        // The timer must be enabled, have a start time, and include the clock's weekday; otherwise
        // the result is false.
        if (!TextUtils.isEmpty(value.hourAndMinute) && value.isOpenFlag
            && isWeekDayMatch(deviceDateTime.weekDay, value.weekCode)
        ) {
            val list = value.hourAndMinute!!.split(":")
            // The end keeps the start minutes and adds the duration to the hour. For example,
            // "22:30" with a duration of 3 gives a maxHour of 25.
            val maxHour = (list[0].toInt()) + value.duration!!.toInt()
            val maxTime =
                "${(list[0].toInt()) + value.duration!!.toInt()}:${list[1]}"
            val deviceDateTimeSeconds: Long = DateUtils3.timeToSeconds(deviceDateTime.differenceTime)
            val timerStartSeconds: Long = DateUtils3.timeToSeconds(value.hourAndMinute!!)

            // 定时结束时间在当天
            if (maxHour <= 23) {
                val timerEndSeconds: Long = DateUtils3.timeToSeconds(maxTime)
                if (timerStartSeconds <= deviceDateTimeSeconds && deviceDateTimeSeconds <= timerEndSeconds) {
                    return true
                }
            }

            // 定时跨过24点，结束时间在次日
            if (maxHour > 23) {
                val timerEndSeconds: Long = DateUtils3.timeToSeconds("${maxHour % 24}:${list[1]}")
                if (0L <= deviceDateTimeSeconds && deviceDateTimeSeconds <= timerEndSeconds) {
                    return true
                }
                // The upper bound of 86401 seconds is just above one full day, so any same-day
                // time at or after the start matches.
                if (timerStartSeconds <= deviceDateTimeSeconds && deviceDateTimeSeconds < 86401L) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Expects weekOfDate to be 1 to 6 for Monday to Saturday and 0 for Sunday. An all-days mask
     * matches any value, even one outside that range.
     */
    fun isWeekDayMatch(weekOfDate: Int, weekFlag: Int): Boolean {
        // 判断星期几是否在周选择通道选中，1代表开启，0不开启
        // 即星期一周期表示为 1 << 0 ，星期二周期表示为1 << 1 ，星期三周期表示为 << 2... 星期天用1 << 6 表示
        if (weekFlag == 0b1111111) {
            return true
        }
        if ((0b1 and weekFlag) > 0 && weekOfDate == 1) {
            return true
        }
        if ((0b10 and weekFlag) > 0 && weekOfDate == 2) {
            return true
        }
        if ((0b100 and weekFlag) > 0 && weekOfDate == 3) {
            return true
        }
        if ((0b1000 and weekFlag) > 0 && weekOfDate == 4) {
            return true
        }
        if ((0b10000 and weekFlag) > 0 && weekOfDate == 5) {
            return true
        }
        if ((0b100000 and weekFlag) > 0 && weekOfDate == 6) {
            return true
        }
        // Sunday is the only day whose number does not equal its bit index plus one: day 0 checks
        // bit 6.
        if ((0b1000000 and weekFlag) > 0 && weekOfDate == 0) {
            return true
        }

        return false
    }
}
