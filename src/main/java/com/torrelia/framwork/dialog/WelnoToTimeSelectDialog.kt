/*
 * Lets the user pick a start time, a duration and weekdays for a device's lamp timer, and turns
 * that choice into one or two device timer policies. The constructor inflates the layout and opens
 * a device instance. It then fills the hour, minute and duration lists, binds the views to them,
 * and presets the wheels from the device's stored policies. The chosen start hour and minute, the
 * `time` duration and the weekday checkboxes form the selection state: wheel listeners write it,
 * and the OK handler, `savePolicyTime` and `getCurrentString` read it. A selection that runs past
 * midnight is split in two: policy 1 runs from the start to the end of the day, and policy 2
 * covers the rest on the next weekdays. Each save path first deletes policy 2 and continues in a
 * callback object. The companion object reads or toggles the policies without building a dialog.
 */
package com.torrelia.framwork.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import callback.MultiLightTimeSettingCallback
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.WelnotoTimeInternal
import com.torrelia.framwork.bean.Time
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.MyWheelView
import com.torrelia.framwork.view.WheelView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import app.util3.DateUtil2
import app.util3.DateUtils3
import app.util3.WeekFlagUtils

/**
 * With `isSave` false, OK does not touch the device; it passes the formatted selection text to
 * `callback`. The class listens to its own weekday checkboxes so that at least one day always
 * stays checked.
 */
open class WelnoToTimeSelectDialog @JvmOverloads constructor(
    context: Activity, deviceId: String,
    private var isSave: Boolean = true
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Null until `createDialog` runs. The same manager then shows the dialog, shows it again,
     * shows the loading view and dismisses.
     */
    var dialogUtil: DialogManager? = null
    private var monday: CheckBox?=null
    private var tuesday:CheckBox?=null
    private var wednesday:CheckBox?=null
    private var thursday:CheckBox?=null
    private var friday:CheckBox?=null
    private var saturday:CheckBox?=null
    private var sunday:CheckBox?=null
    private var hour:WheelView?=null
    /**
     * Despite its name, this wheel holds `minList`, the minutes 00–59.
     */
    private var month:WheelView?=null
    private var duration_unit_tv: AppCompatTextView?=null
    /**
     * Duration wheel backed by `durationList`; selecting an item replaces `time`.
     */
    private var hour_select_view: MyWheelView?=null
    /**
     * Selected duration. `unit` "h" means `time.time` counts hours and any other unit means
     * minutes; `seconds` is the length used when saving.
     */
    var time: Time? = null
    /**
     * Device policy with id TIME_WHITE_LAMP_CTRL_1, or a new bean created by `savePolicyTime`.
     */
    var timePolicy1: TimePolicyBean? = null
    /**
     * Device policy with id TIME_WHITE_LAMP_CTRL_2, used for the part of a selection that falls
     * after midnight.
     */
    var timePolicy2: TimePolicyBean? = null
    private var start_time:AppCompatTextView?=null
    private var duration_time:AppCompatTextView?=null
    private val hourList = ArrayList<String>()
    private val minList= ArrayList<String>()
    /**
     * Built from the JSON asset and possibly extended one hour at a time in `initViewData`.
     */
    private val durationList=ArrayList<Time>()
    var deviceId: String? = deviceId
    /**
     * Start hour 0–23 and start minute 0–59, set by the wheel listeners or by `initData`.
     */
    var selectHUor = 0
    var selectMin = 0
    var callback: MultiLightTimeSettingCallback? = null

    var context: Activity? = context

    private var dialogView: View? = null
    private var newDeviceInstance: IZJViewerDevice? = null
    /**
     * When true and no usable policy 1 exists, `initData` presets the current time, 10 minutes and
     * today.
     */
    private var isTimer = false

    init {
        // Inflated with no parent; `createDialog` later hands this view to the dialog manager.
        dialogView = LayoutInflater.from(context).inflate(R.layout.multi_light_time_select, null, false)
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        /**
         * isTimer 为 true 的机型在未设置定时时以当前时间初始化选择
         */
        val camInfo: CameraBean? = newDeviceInstance?.getCamInfo()
        val deviceBean: DeviceBean? = newDeviceInstance?.getDeviceInfo()
        val companyId: String? = deviceBean?.getCompanyId()
        // `&&` binds tighter than `||`: true for full-colour mode 1, or for mode 0 when the
        // device's company id equals the fixed string.
        isTimer = camInfo != null && camInfo.getFullColorMode() == 1 || camInfo != null && camInfo.getFullColorMode() == 0 && "0000213ed0cdb8bc" == companyId
        // Order matters: the lists must be filled before `initView` gives them to the wheels, and
        // `initEvent` presets selections that need the bound views.
        initViewData()
        initView(dialogView)
        initEvent()
    }

    /**
     * Reads the asset line by line and joins the lines without separators, then parses the text
     * with Gson. Returns null when the context is null, the name is empty or reading throws an
     * IOException.
     */
    private fun getJson(context: Context?, fileName: String?): WelnotoTimeInternal? {
        val stringBuilder = StringBuilder()
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null
        }
        try {
            //将json数据变成字符串
            val bf = BufferedReader(
                InputStreamReader(
                    context.assets.open(
                        fileName!!
                    )
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        val gson = Gson()
        return gson.fromJson(stringBuilder.toString(), WelnotoTimeInternal::class.java)
    }

    /**
     * Builds a new one-item list on every call: the inner lamp with IoT id 0 and a fixed control
     * parameter. It is used for both policies and for the equality checks.
     */
    private fun getOutPutList(): ArrayList<OutputBean> {
        val bean = OutputBean()
        bean.setIoTType(AIIoTTypeEnum.INNER_LAMP.intValue())
        bean.setIoTId(0)
        bean.setParam("{\"CtrlType\":\"1\"}")
        val list = ArrayList<OutputBean>()
        list.add(bean)
        return list
    }

    /**
     * One bit per checked day, from Monday = 1 up to Sunday = 64. For example, Monday and
     * Wednesday give 1 | 4 = 5, and all seven days give 127 (0x7f).
     */
    fun getSelectWeek(): Int {
        var weekFlag = 0
        if (monday?.isChecked == true) {
            weekFlag = weekFlag or 1
        }
        if (tuesday?.isChecked == true) {
            weekFlag = weekFlag or 2
        }
        if (wednesday?.isChecked == true) {
            weekFlag = weekFlag or 4
        }
        if (thursday?.isChecked == true) {
            weekFlag = weekFlag or 8
        }
        if (friday?.isChecked == true) {
            weekFlag = weekFlag or 16
        }
        if (saturday?.isChecked == true) {
            weekFlag = weekFlag or 32
        }
        if (sunday?.isChecked == true) {
            weekFlag = weekFlag or 64
        }
        return weekFlag
    }

    /**
     * "h" selects the hours label and anything else the minutes label; throws if `context` is
     * null.
     */
    private fun getUnitText(unit: String?): String {
        return if ("h" == unit) {
            context!!.getString(R.string.time_hours)
        } else {
            context!!.getString(R.string.cruise_interval_minutes)
        }
    }

    fun initEvent() {
        // The preset runs before the listeners are attached, so `initWeek` toggling boxes does not
        // reach `onCheckedChanged`.
        initData(deviceId)

        monday?.setOnCheckedChangeListener(this)
        tuesday?.setOnCheckedChangeListener(this)
        wednesday?.setOnCheckedChangeListener(this)
        thursday?.setOnCheckedChangeListener(this)
        friday?.setOnCheckedChangeListener(this)
        saturday?.setOnCheckedChangeListener(this)
        sunday?.setOnCheckedChangeListener(this)
    }

    private fun initView(view: View?) {
        monday = view?.findViewById(R.id.monday)
        tuesday = view?.findViewById(R.id.tuesday)
        wednesday = view?.findViewById(R.id.wednesday)
        thursday = view?.findViewById(R.id.thursday)
        friday = view?.findViewById(R.id.friday)
        saturday = view?.findViewById(R.id.saturday)
        sunday = view?.findViewById(R.id.sunday)
        hour = view?.findViewById(R.id.hour)
        month = view?.findViewById(R.id.month)
        duration_unit_tv = view?.findViewById(R.id.duration_unit_tv)
        hour_select_view = view?.findViewById(R.id.hour_select_view)
        // Same selected and normal colours on all three wheels.
        hour?.setSelectColor(ContextCompat.getColor(context!!, R.color.color_333333))
        hour?.setNomalColor(ContextCompat.getColor(context!!, R.color.color_AAAAAA))
        month?.setSelectColor(ContextCompat.getColor(context!!, R.color.color_333333))
        month?.setNomalColor(ContextCompat.getColor(context!!, R.color.color_AAAAAA))
        hour_select_view?.setSelectColor(ContextCompat.getColor(context!!, R.color.color_333333))
        hour_select_view?.setNomalColor(ContextCompat.getColor(context!!, R.color.color_AAAAAA))
        // The lists were already filled by `initViewData`, so the wheels get their full item sets
        // here.
        hour?.setItems(hourList)
        month?.setItems(minList)
        hour_select_view?.setItems(durationList)
        start_time= view?.findViewById(R.id.start_time)
        duration_time= view?.findViewById(R.id.duration_time)
        val cancel = view?.findViewById<Button>(R.id.cancel_btn)
        val ok = view?.findViewById<Button>(R.id.ok_btn)
        // Cancel notifies the callback before dismissing.
        cancel?.setOnClickListener {
            callback?.onCancel()
            dialogUtil?.dismissDialogs()
        }
        ok?.setOnClickListener {
            // Ignored if the activity is gone or finishing.
            if (context != null) {
                if (!context!!.isFinishing) {
                    // Saves with the open flag set and shows loading meanwhile. Only the error
                    // path dismisses here.
                    if (isSave) {
                        dialogUtil?.showLoading(context!!)
                        savePolicyTime(true, object : IResultCallback {
                            override fun onSuccess() {
                            }

                            override fun onError(code: Int) {
                                dialogUtil!!.dismissDialogs()
                            }
                        })
                    } else {
                        // Builds "HH:mm-HH:mm,<days>" with the end time wrapped past midnight. For
                        // example, 22:30 plus 3 h gives "22:30-01:30"; throws if `time` is null.
                        val hour =
                            if (selectHUor < 10) "0$selectHUor" else selectHUor.toString()
                        val minute =
                            if (selectMin < 10) "0$selectMin" else selectMin.toString()
                        val hourAll: Int // 结束时间
                        val minuteAll: Int
                        val timeText: String // 结束时间
                        val time = time
                        // A duration in hours keeps the minute and moves the hour modulo 24.
                        if ("h" == time!!.unit) {
                            timeText = minute
                            hourAll = (selectHUor + time.time) % 24
                        } else {
                            // Minutes carry into the hour: 23:30 plus 45 m gives 75 minutes, so
                            // the end is "00:15".
                            minuteAll = (minute.toInt() + time.time) % 60
                            timeText =
                                if (minuteAll < 10) "0$minuteAll" else minuteAll.toString()
                            hourAll =
                                (selectHUor + (minute.toInt() + time.time) / 60) % 24
                        }
                        val hourAllStr =
                            if (hourAll < 10) "0$hourAll" else hourAll.toString()
                        callback?.onConfirm(
                            hour + ":" + minute + "-" + hourAllStr + ":" + timeText + "," + getWeekText(
                                getSelectWeek()
                            )
                        )
                        dialogUtil?.dismissDialogs()
                    }
                }
            }
        }
    }
    private fun initViewData() {
        // Loads the current policies first, so `timePolicy1` and `timePolicy2` reflect the device
        // before the views are built.
        initTimePolicy()
        val json = getJson(context, "welnoto_time_intrenal.json")
        if (json != null) {
            durationList?.addAll(json!!.times)
        }
        val mPeerAppSetting = newDeviceInstance?.getPeerAppSetting()
        // Light level mode 1 extends the list up to the device's maximum light time. That limit is
        // read in seconds and converted to whole hours.
        if (mPeerAppSetting != null && mPeerAppSetting.getLightLevelMode() == 1) {
            if (json != null) {
                // Compares the last JSON entry's `time` value with the limit. For example, a last
                // value of 12 and a limit of 86400 s (24) appends 13 h through 24 h.
                val current: Int = durationList.get(json.times.size - 1).time
                val limit: Int = mPeerAppSetting.getLightMaxTime() / 60 / 60
                if (limit > current) {
                    var i = current + 1
                    while (i <= limit) {
                        val time = Time(i * 3600L, i, "h")
                        durationList?.add(time)
                        i++
                    }
                }
            }
        }
        /**
         * 初始化小时和分钟数据
         */
        for (i in 0..59) {
            var timetext = i.toString()
            if (timetext.length == 1) {
                timetext = "0$timetext"
            }
            minList.add(timetext)//分钟
            if (i >= 0 && i < 24){
                hourList.add(timetext)//小时

            }
        }
    }

    /**
     * Reverses `getSelectWeek`: each bit from 0x01 (Monday) to 0x40 (Sunday) checks one box.
     */
    private fun initWeek(weekFlag: Int) {
        monday?.isChecked = weekFlag and 0x01 > 0
        tuesday?.isChecked = weekFlag and 0x02 > 0
        wednesday?.isChecked = weekFlag and 0x04 > 0
        thursday?.isChecked = weekFlag and 0x08 > 0
        friday?.isChecked = weekFlag and 0x10 > 0
        saturday?.isChecked = weekFlag and 0x20 > 0
        sunday?.isChecked = weekFlag and 0x40 > 0
    }

    /**
     * Reloads the policies and clears both open flags on the local beans. With no policy 1 it
     * reports success at once. Otherwise it deletes policy 2 and passes the caller's callback,
     * this dialog and the flag on to `FirstRequestCallback`.
     */
    open fun closePolicyTime(resultCallback: IResultCallback) {
        initTimePolicy()
        timePolicy1?.setOpenFlag(false)
        timePolicy2?.setOpenFlag(false)
        if (timePolicy1 == null) {
            resultCallback.onSuccess()
            return
        }
        // The flag is boxed in a Ref so it can travel with the callback object; it is true when a
        // policy 2 bean is held.
        val twice = Ref.BooleanRef()
        twice.element = isMoreThanDay()
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .deleteTimerPolicy(
                DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(),
                FirstRequestCallback(
                    resultCallback,
                    this,
                    twice
                )
            )
    }

    /**
     * The first call gets the manager and shows `dialogView`, and later calls reshow the existing
     * dialog. Nothing happens without a context or view.
     */
    fun createDialog() {
        if (context != null && dialogView != null) {
            if (dialogUtil == null) {
                val dialogManager: DialogManager? = DialogManager.getInstance()
                dialogUtil = dialogManager
                if (dialogManager != null) {
                    dialogManager.showDialogDefault(
                        context!!,
                        dialogView as View,
                        true
                    )
                }
            } else {
                dialogUtil!!.showExistingDialogs()
            }
        }
    }

    /**
     * Returns false when the id is empty, the bean is null or the device has no time policies. A
     * missing policy 1 counts as equal. A missing policy 2 counts as equal only when the selection
     * ends by midnight.
     */
    fun equalsPolicyTimeBean(
        deviceId: String?,
        policyTime: TimePolicyBean?
    ): Boolean {
        var isEqual = false
        val bean2 = policyTime
        if (!TextUtils.isEmpty(deviceId) && bean2 != null) {
            val timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()
            if (timePolicyList.size <= 0) return false
            var isBean1EqualBean2 = true
            // Starts true when start plus duration is at most 86400, so a device without policy 2
            // matches. For example, 20:00 plus 4 h is exactly 86400 and matches; 20:00 plus 5 h
            // does not.
            var isBean2EqualBean2 =
                (selectHUor * 3600 + selectMin * 60).toLong() + (time?.seconds ?: 0L) <= 86400
            for (timePolicyBean in timePolicyList) {
                if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    isBean1EqualBean2 =
                        (timePolicyBean.getWeekFlag() == bean2.getWeekFlag()
                                && timePolicyBean.getOutputList() == bean2.getOutputList()
                                && timePolicyBean.getStartTime() == bean2.getStartTime()
                                && timePolicyBean.getEndTime() == bean2.getEndTime()
                                && timePolicyBean.getLoopType() == bean2.getLoopType())
                                && timePolicyBean.isOpenFlag() == bean2.isOpenFlag()
                } else if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                    // Rebuilds the expected policy 2 the same way `savePolicyTime` does: shifted
                    // weekdays, start 1, end = duration − (86400 − start). For example, 22:00 plus
                    // 4 h gives 14400 − 7200 = 7200.
                    val startTime: Long =
                        (selectHUor * 3600 + selectMin * 60).toLong()
                    isBean2EqualBean2 =
                        (timePolicyBean.getWeekFlag() == getWeekDay(getSelectWeek())
                                && timePolicyBean.getOutputList() == getOutPutList()
                                && timePolicyBean.getStartTime() == 1
                                && timePolicyBean.getEndTime() == (time!!.seconds - (86400 - startTime))
                                .toInt()
                                && timePolicyBean.getLoopType() == bean2.getLoopType())
                                && timePolicyBean.isOpenFlag() == bean2.isOpenFlag()
                }
            }
            isEqual = isBean1EqualBean2 && isBean2EqualBean2
        }
        return isEqual
    }

    /**
     * 127 is the every-day mask, so the text ends with the everyday label.
     */
    fun getAllDayString(): String {
        return "00:00-23:59," + getWeekText(127)
    }

    /**
     * Returns "" without policy 1, and the all-day text when policy 1 spans the day. Returns null
     * when the start is 00:00 and no duration is set. Otherwise it uses the same format and
     * end-time math as the OK handler.
     */
    fun getCurrentString(): String? {

        if (timePolicy1 == null) {
            return ""
        } else if (isDayLong()) {
            return getAllDayString()
        } else {
            if (selectHUor == 0 && selectMin == 0 && time == null) return null
            val hour = if (selectHUor < 10) "0$selectHUor" else selectHUor.toString()
            val minute = if (selectMin < 10) "0$selectMin" else selectMin.toString()
            val hourAll: Int // 结束时间
            val minuteAll: Int
            val timeText: String // 结束时间
            val time = time
            if ("h" == time!!.unit) {
                timeText = minute
                hourAll = (selectHUor + time.time) % 24
            } else {
                minuteAll = (minute.toInt() + time.time) % 60
                timeText = if (minuteAll < 10) "0$minuteAll" else minuteAll.toString()
                hourAll = (selectHUor + (minute.toInt() + time.time) / 60) % 24
            }
            val hourAllStr = if (hourAll < 10) "0$hourAll" else hourAll.toString()
            return hour + ":" + minute + "-" + hourAllStr + ":" + timeText + "," + getWeekText(
                getSelectWeek()
            )
        }
    }

    /**
     * Rebuilds the duration from the stored policies. Policy 1 from 79200 (22:00) to 86400 gives
     * 120 minutes, which is read as 2 h.
     */
    fun getDurationTime(): Time {
        val timeS = Time()
        var allTime = 0
        val endTime = timePolicy1?.getEndTime() ?: 0
        // 86399, which `saveDayLong` stores, is counted as a full 86400.
        val endTimeNotMore = if (endTime == 86399) 86400 else endTime
        allTime = (endTimeNotMore - (timePolicy1?.getStartTime() ?: 0)) / 60
        val totalMinutes = allTime
        timeS.unit = if (allTime < 60) "m" else "h"
        // Under 60 minutes stays in minutes; otherwise integer division gives hours, so 90 minutes
        // becomes 1 h.
        allTime = if (allTime < 60) allTime % 60 else allTime / 60
        // Minute of the hour of policy 1's raw end. For example, start 60 and end 86399 give 23 h
        // with minute 59, which is rounded up to 24 h.
        var endT = ((timePolicy1?.getEndTime() ?: 0) / 60) % 60
        if (allTime == 23 && endT == 59) allTime = 24
        if (timePolicy2 != null) {
            // Policy 2 is saved with start 1, so 1 is taken off that start before subtracting:
            // 22:00 plus 4 h leaves 120 minutes in each policy, 240 in total, which gives 4 h.
            endT = (timePolicy2!!.getEndTime() - if (timePolicy2!!.getStartTime() == 0) 0 else timePolicy2!!.getStartTime() - 1) / 60
            allTime = totalMinutes + endT
            timeS.unit = if (allTime < 60) "m" else "h"
            allTime = if (allTime < 60) allTime % 60 else allTime / 60
        }
        timeS.time = allTime
        var timetimes =
            if ("h" == timeS.unit) allTime * 3600L else allTime * 60L
        // A full day is stored as 86399 seconds.
        timetimes =
            if (timetimes == 86400L) timetimes - 1 else timetimes
        timeS.seconds = timetimes
        return timeS
    }

    /**
     * Uses the application context, not the dialog's activity. 127 returns the everyday label; any
     * other mask lists day names from Monday on, joined by commas, and 0 gives "".
     */
    fun getWeekText(weekFlag: Int): String {
        val res: Context = BaseApplication.getInstance()!!
        val all: String = res.getString(R.string.motion_setting_dayly_schedule_everyday_text)
        val monText: String =
            res.getString(R.string.motion_setting_schedule_mon)
        val tueText: String =
            res.getString(R.string.motion_setting_schedule_tue)
        val wedText: String =
            res.getString(R.string.motion_setting_schedule_wed)
        val thuText: String =
            res.getString(R.string.motion_setting_schedule_thu)
        val friText: String =
            res.getString(R.string.motion_setting_schedule_fri)
        val sarText: String =
            res.getString(R.string.motion_setting_schedule_sat)
        val sunText: String =
            res.getString(R.string.motion_setting_schedule_sun)
        val weekFlagStr = StringBuffer()
        if (weekFlag == 0x7f) return all
        if (weekFlag and 0x01 > 0) {
            weekFlagStr.append(monText).append(",")
        }
        if (weekFlag and 0x02 > 0) {
            weekFlagStr.append(tueText).append(",")
        }
        if (weekFlag and 0x04 > 0) {
            weekFlagStr.append(wedText).append(",")
        }
        if (weekFlag and 0x08 > 0) {
            weekFlagStr.append(thuText).append(",")
        }
        if (weekFlag and 0x10 > 0) {
            weekFlagStr.append(friText).append(",")
        }
        if (weekFlag and 0x20 > 0) {
            weekFlagStr.append(sarText).append(",")
        }
        if (weekFlag and 0x40 > 0) {
            weekFlagStr.append(sunText).append(",")
        }
        // Drops the trailing comma left by the last appended day.
        if (weekFlagStr.isNotEmpty()) {
            weekFlagStr.delete(weekFlagStr.length - 1, weekFlagStr.length)
        }
        return weekFlagStr.toString()
    }

    // 将星期标志整体顺延一天，周日顺延到周一
    private fun getWeekDay(weekFlag: Int): Int {
        if (weekFlag == 0x7f) return weekFlag
        // Example: Monday | Sunday (0x41) becomes Tuesday | Monday (0x03).
        var weekDay = 0
        weekDay = if (weekFlag and 0x01 > 0) weekDay or 0x02 else weekDay
        weekDay = if (weekFlag and 0x02 > 0) weekDay or 0x04 else weekDay
        weekDay = if (weekFlag and 0x04 > 0) weekDay or 0x08 else weekDay
        weekDay = if (weekFlag and 0x08 > 0) weekDay or 0x10 else weekDay
        weekDay = if (weekFlag and 0x10 > 0) weekDay or 0x20 else weekDay
        weekDay = if (weekFlag and 0x20 > 0) weekDay or 0x40 else weekDay
        weekDay = if (weekFlag and 0x40 > 0) weekDay or 0x01 else weekDay
        return weekDay
    }

    /**
     * Attaches the wheel listeners, then presets the selection in one of three ways. It uses the
     * stored non-all-day policy 1 if there is one. Otherwise, on an `isTimer` device, it uses the
     * current time with 10 minutes and today. Failing both, it uses only the first duration.
     */
    fun initData(deviceId: String?) {
        this.deviceId = deviceId
        initTimePolicy()
        hour?.setOnWheelViewListener(HourOnWheelViewListener())
        month?.setOnWheelViewListener(MonthOnWheelViewListener())
        hour_select_view?.setOnWheelViewListener(HourSelectOnWheelViewListener())

        if (timePolicy1 != null && !isDayLong()) {
            var startHour = (timePolicy1!!.getStartTime() / 60) / 60
            var startMinute = (timePolicy1!!.getStartTime() / 60) % 60
            // A saved policy 2 starts at 1 second, so 1/60 adds nothing to the hour or minute.
            if (timePolicy2 != null) {
                startHour += (timePolicy2!!.getStartTime() / 60) / 60
                startMinute += (timePolicy2!!.getStartTime() / 60) % 60
            }
            hour?.setSeletion(startHour)
            month?.setSeletion(startMinute)
            val hour = if (startHour < 10) "0$startHour" else "" + startHour
            val minute = if (startMinute < 10) "0$startMinute" else "" + startMinute
            start_time?.setText(hour + ":" + minute)

            // The duration wheel is positioned by `indexOf`, which gives -1 when the rebuilt
            // `Time` is not in `durationList`.
            val durationTime = getDurationTime()
            time = durationTime
            duration_time?.setText(durationTime.time.toString())
            duration_unit_tv?.setText(getUnitText(time!!.unit))
            selectHUor = startHour
            selectMin = startMinute
            val index = durationList.indexOf(time)
            hour_select_view?.setSeletion(index)
            initWeek(timePolicy1!!.getWeekFlag())

        } else if (isTimer) {
            // Parses the formatted current hour and minute; throws if either formatter returns
            // null.
            val currentTimeMillis = System.currentTimeMillis()
            val hourStr = DateUtil2.formatHour(currentTimeMillis)!!
            val startHour = hourStr.toInt()
            val startMinute =
                DateUtil2.formatMinutes(currentTimeMillis)!!.toInt()
            hour?.setSeletion(startHour)
            month?.setSeletion(startMinute)
            val hour = if (startHour < 10) "0$startHour" else "$startHour"
            val minute = if (startMinute < 10) "0$startMinute" else "$startMinute"
            start_time?.setText(hour + ":" + minute)

            selectHUor = startHour
            selectMin = startMinute

            // A 10-minute default, in the same argument order (seconds, value, unit) as the hourly
            // items added in `initViewData`.
            val timeS = Time(600L, 10, "m")
            time = timeS
            duration_time?.setText(timeS.time.toString())
            duration_unit_tv?.setText(getUnitText(time!!.unit))
            val index = durationList.indexOf(timeS)
            hour_select_view?.setSeletion(index)
            initWeek(WeekFlagUtils.todayWeekFlag())
        } else {
            // No wheel is positioned, and the start stays 00:00. `time` is null if the duration
            // list is empty.
            time = durationList.firstOrNull()
        }
    }

    /**
     * If several policies share an id, the last one wins. The fields are never reset to null, so a
     * policy removed since an earlier call stays cached.
     */
    fun initTimePolicy() {
        val timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()!!
        for (bean in timePolicyList) {
            if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                timePolicy1 = bean
            } else if (bean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                timePolicy2 = bean
            }
        }
    }

    fun isDayLong(): Boolean {
        // True when policy 1 starts at 0 and ends no more than 60 seconds before 86400.
        return (timePolicy1 != null && timePolicy1!!.getStartTime() == 0
                && timePolicy1!!.getEndTime() >= 86340)
    }

    /**
     * False without policy 1; otherwise policy 1's open flag.
     */
    fun isOpenTime(): Boolean {
        return if (timePolicy1 != null) {
            timePolicy1!!.isOpenFlag()
        } else {
            false
        }
    }

    /**
     * True when policy 1 exists and is not all-day shaped. Unlike `isDayLong`, any start at or
     * below 0 counts as all-day here.
     */
    fun isTimeing(): Boolean {
        return if (timePolicy1 != null) {
            !(timePolicy1!!.getStartTime() <= 0 && timePolicy1!!.getEndTime() >= 86340)
        } else {
            false
        }
    }


    /**
     * Unchecking the last checked day checks that box again. The repeat call then sees a checked
     * day and stops.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val mon = monday
        val tue = tuesday
        val wed = wednesday
        val thu = thursday
        val fri = friday
        val sar = saturday
        val sun = sunday
        if (mon != null && tue != null && wed != null && thu != null && fri != null && sar != null && sun != null
            && !mon.isChecked && !tue.isChecked && !wed.isChecked
            && !thu.isChecked && !fri.isChecked && !sar.isChecked && !sun.isChecked
        ) {
            if (buttonView != null) {
                buttonView.isChecked = true
            }
        }
    }

    /**
     * Builds the all-day policy 1: 0 to 86399, every day, open. It then deletes policy 2 and hands
     * the bean to `ClearSecondPolicyCallback`.
     */
    open fun saveDayLong(resultCallback: IResultCallback) {
        val bean = TimePolicyBean()
        bean.setStartTime(0)
        bean.setEndTime(86399) //24 * 60 * 60 - 1
        bean.setOpenFlag(true)
        bean.setWeekFlag(0x7f)
        bean.setLoopType(0)
        bean.setOutputList(getOutPutList())
        bean.setDay("")
        bean.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .deleteTimerPolicy(
                DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(),
                ClearSecondPolicyCallback(
                    resultCallback,
                    this,
                    bean
                )
            )
    }

    /**
     * Reuses the cached policy 1 bean or creates one. Example: 22:00 (79200) plus 4 h (14400) ends
     * at 93600. Policy 1 is then capped at 79200–86400, and policy 2 takes 1–7200 on the shifted
     * weekdays.
     */
    open fun savePolicyTime(isOpenPolicyTime: Boolean, resultCallback: IResultCallback) {
        var timePolicyBean1 = if (timePolicy1 != null) timePolicy1 else TimePolicyBean()
        timePolicy1 = timePolicyBean1
        val startTime =
            (selectHUor * 3600).toLong() + (selectMin * 60).toLong()
        timePolicyBean1!!.startTime = startTime.toInt()
        val endTime = startTime + time!!.seconds

        if (endTime > 86400) {
            timePolicyBean1.endTime = 86400
        } else {
            timePolicyBean1.endTime = (startTime + time!!.seconds).toInt()
        }

        timePolicyBean1.setOpenFlag(isOpenPolicyTime)
        timePolicyBean1.setWeekFlag(getSelectWeek())
        timePolicyBean1.setLoopType(0)
        timePolicyBean1.setOutputList(getOutPutList())
        timePolicyBean1.setDay("")
        timePolicyBean1.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue())
        // When the device already holds the same policies, no request is sent and the dialog
        // closes with success.
        if (equalsPolicyTimeBean(deviceId, timePolicyBean1)) {
            // 与原时间一样，无需发送命令
            resultCallback.onSuccess()
            dialogUtil?.dismissDialogs()
            return
        }
        // Filled only when the selection crosses midnight; otherwise the bean is passed on
        // unchanged, alongside a false flag.
        var within24Bean = if (timePolicy2 != null) timePolicy2 else TimePolicyBean()
        if (endTime > 86400) {
            timePolicy2 = within24Bean
            within24Bean!!.weekFlag = getWeekDay(getSelectWeek()) //周几的date不一样
            within24Bean.outputList = getOutPutList()
            within24Bean.startTime = 1
            val startTime2 =
                (selectHUor * 3600 + selectMin * 60).toLong()
            within24Bean.endTime =
                (time!!.seconds - (86400 - startTime2)).toInt()
            within24Bean.loopType = 0
            within24Bean.setOpenFlag(isOpenPolicyTime)
            within24Bean.policyId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()
        }
        // `twice` tells `ClearSecondThenApplyCallback` whether a policy 2 must also be written
        // after policy 2 is deleted.
        var twice = false
        twice = endTime > 86400
        val finalTwice = Ref.BooleanRef()
        finalTwice.element = twice
        val finalWithin24Bean: TimePolicyBean? = within24Bean
        val finalBean = timePolicyBean1
        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
            .deleteTimerPolicy(
                DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(),
                ClearSecondThenApplyCallback(
                    resultCallback,
                    this,
                    finalBean,
                    finalTwice,
                    finalWithin24Bean
                )
            )
    }

    fun setWelnoToTimeSettingCallback(callback: MultiLightTimeSettingCallback) {
        this.callback = callback
    }

    /**
     * Parses the chosen hour and rewrites the start label with the minute wheel's current item;
     * throws if that wheel is null.
     */
    inner class HourOnWheelViewListener : WheelView.OnWheelViewListener() {
        override fun onSelected(
            position: Int,
            item: String?
        ) {
            if (item != null) {
                selectHUor = item.toInt()
            }
            if (start_time != null) {
                start_time!!.setText(
                    item + ":" + month!!.seletedItem
                )
            }
        }
    }

    /**
     * Parses the chosen minute and rewrites the start label with the hour wheel's current item.
     */
    inner class MonthOnWheelViewListener : WheelView.OnWheelViewListener() {
        override fun onSelected(
            position: Int,
            item: String?
        ) {
            if (item != null) {
                selectMin = item.toInt()
            }
            if (start_time != null) {
                start_time!!.setText(
                    hour?.seletedItem.toString() + ":" + item
                )
            }
        }
    }

    /**
     * Stores the chosen `Time` as the duration and updates the value and unit labels.
     */
    inner class HourSelectOnWheelViewListener: MyWheelView.OnWheelViewListener() {
        override fun onItemSelected(
            position: Int,
            item: Time
        ) {
            val size = durationList?.size
            time = item
            if (duration_time != null) {
                duration_time!!.setText(item.time.toString())
            }
            if (duration_unit_tv != null) {
                duration_unit_tv!!.setText(
                    getUnitText(item.unit)
                )
            }
        }
    }

    /**
     * True whenever a policy 2 bean is held, whether loaded from the device or created by a save.
     */
    private fun isMoreThanDay(): Boolean {
        return timePolicy2 != null
    }

    companion object {
        /** 全天开启   */
        @JvmField
        val DAY_LONG_OPEN: Int = 0x01

        /** 关闭定时开关   */
        @JvmField
        val TIMER_SWITCH_CLOSE: Int = 0x02

        /** 定时开始   */
        @JvmField
        val TIMING_OPEN: Int = 0x03

        @JvmStatic
        fun isCurrentLightUp(deviceId: String?): Boolean {
            if (TextUtils.isEmpty(deviceId)) {
                return false
            }
            val timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()!!
            for (bean in timePolicyList) {
                if (bean.getPolicyId() < DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()
                    || bean.getPolicyId() > DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_4.intValue()
                ) {
                    continue
                }
                // The current hour and minute are converted into a value compared with the
                // policies' second-of-day fields.
                val secondsOfCurDay = DateUtils3
                    .timeToSeconds(
                        DateUtil2.formatHourMinute(
                            System.currentTimeMillis()
                        )!!
                    )
                val weekFlag = bean.getWeekFlag()
                val isDayEqualsToday = WeekFlagUtils.isTodayInWeekFlag(weekFlag)
                if (isDayEqualsToday && bean.isOpenFlag()) {
                    val scheduleLightTime: Int = bean.getStartTime() - 60
                    if (bean.isOpenFlag() && bean.getLoopType() == 2) {
                        if (secondsOfCurDay <= scheduleLightTime && scheduleLightTime <= secondsOfCurDay + 10) {
                            return true
                        }
                    }
                    if (bean.getLoopType() == 0 && secondsOfCurDay < bean.getEndTime()
                        && bean.getStartTime() - 59 <= secondsOfCurDay
                    ) {
                        return true
                    }
                    // Wrap case: start 79200 and end 7200 give 79140 as the lead time, so 23:00
                    // (82800) and 01:00 (3600) both match.
                    if (bean.getLoopType() == 0 && bean.getEndTime() < scheduleLightTime
                        && (secondsOfCurDay >= scheduleLightTime || secondsOfCurDay < bean.getEndTime())
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isTimerPolicyStatus(deviceId: String?): Boolean {
            if (TextUtils.isEmpty(deviceId)) {
                return false
            }
            val timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()!!
            var mMustPolicy: TimePolicyBean? = null
            for (timePolicyBean in timePolicyList) {
                if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    mMustPolicy = timePolicyBean
                } else if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                }
            }
            return mMustPolicy?.isOpenFlag() ?: false
        }

        @JvmStatic
        fun setTimerPolicyStatus(
            deviceId: String?,
            open: Boolean,
            callback: IResultCallback
        ) {
            val policy2 = Ref.ObjectRef<TimePolicyBean?>()
            var policy1: TimePolicyBean? = null
            val timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()!!
            for (policyBean in timePolicyList) {
                if (policyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                    policy1 = policyBean
                } else if (policyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                    policy2.element = policyBean
                }
            }
            if (policy1 != null) {
                policy1.setOpenFlag(open)
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                    .setTimerPolicy(
                        policy1,
                        OpenFlagPolicyCallback(
                            callback,
                            policy2,
                            open,
                            deviceId
                        )
                    )
            } else {
                callback.onSuccess()
            }
        }
    }

}
