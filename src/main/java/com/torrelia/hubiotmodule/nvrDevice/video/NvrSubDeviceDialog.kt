/*
 * Builds and shows the NVR playback pickers: a multi-select list of sub-devices, a month calendar
 * with record days marked, a Persian calendar, an hour/minute/second wheel picker and a playback
 * speed sheet, each with portrait and landscape variants. The sub-device and Persian dialogs are
 * built fresh on every call. The calendar, time and speed panels are inflated once, cached in
 * fields and, on later calls, detached from their old parent and shown again through the
 * DialogManager captured when they were built. Date input is read as "yyyy-MM-dd" followed by an
 * optional space and "HH:mm:ss". Each choice goes back to the caller through an
 * IResultValueCallback.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.CivilDate
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate
import com.evlevio.smarthome.viewer.ui.persiancalendar.view.dialog.PersianCaldroidDialog
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.torrelia.framwork.utiles.DialogManager
import com.hm.contrarywind.view.WheelView
import com.torrelia.hubiotmodule.R
import listener.FunctionItemCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import app.device3.DensityUtils
import app.device3.NvrListTools
import nvr.ui.SubDeviceSelectAdapter
import ui.wheel.adapter.NumericWheelAdapter
import java.util.Arrays

/**
 * NVR子设备的日历dialog
 *
 */
class NvrSubDeviceDialog {
    /**
     * Speed sheet root shown by both speed selectors. Once it is non-null, later calls reuse it
     * and the DialogManager stored in speedPopup.
     */
    private var speedPanel: View? = null
    private var speedPopup: DialogManager? = null
    /**
     * Inflated speed layout, created once by createSpeedPanel. speedPanel holds the same view.
     */
    private var speedLayout: View? = null
    /**
     * Check marks of the speed rows. updateSpeedMarks makes at most one of them visible.
     */
    private var commonMarkIv : View? = null
    private var mark2xIv : View? = null
    private var mark3xIv : View? = null
    private var mark8xIv : View? = null
    private var mark16xIv : View? = null
    /**
     * Calendar panel shared by showCalendar and showLandCalendar. The portrait and landscape calls
     * show the same view.
     */
    private var calendarPanel: View? = null
    private var calendarPopup: DialogManager? = null
    private var calendarView: CalendarView? = null
    /**
     * Overwritten on every showCalendar/showLandCalendar call. The date-select listener reads it
     * when a day is tapped, so the latest caller receives the date.
     */
    private var calendarCallBack: IResultValueCallback<String>? = null
    /**
     * Time picker panel shared by showTimePicker and showLandTimePicker, built once by
     * createTimePanel.
     */
    private var timePanel: View? = null
    private var timePopup: DialogManager? = null
    /**
     * Wheels assigned in createTimePanel. Both time pickers preset them, and the OK button reads
     * them.
     */
    private var hourWheel: WheelView? = null
    private var minuteWheel: WheelView? = null
    private var secondWheel: WheelView? = null
    /**
     * Builds a calendar-library day from plain numbers. markRecordDates uses it both as a scheme
     * entry and, through toString, as that entry's map key.
     */
    private fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Inflates the calendar layout, stores its CalendarView in the calendarView field, marks
     * record days, scrolls to the requested date and wires the arrows, the header labels and the
     * tap handler. A tapped day is reported as "yyyy-MM-dd" and closes the popup passed in here.
     */
    private fun createCalendarView(
        activity: Activity,
        popup: DialogManager,
        dateTime: String?,
        dateList: List<String>?,
        callBack: IResultValueCallback<String>
    ): View {
        val root_view =
            LayoutInflater.from(activity).inflate(R.layout.nvr_video_calendar_layout, null, false)
        val arrow_left_btn = root_view.findViewById<View>(R.id.arrow_left_btn)
        val arrow_right_btn = root_view.findViewById<View>(R.id.arrow_right_btn)
        val calendar_year_text = root_view.findViewById<TextView>(R.id.calendar_year_text)
        val calendar_month_text = root_view.findViewById<TextView>(R.id.calendar_month_text)
        // This must be assigned before markRecordDates and the scroll below, because both work
        // through the field.
        calendarView = root_view.findViewById(R.id.calendar_view)
        try {
            markRecordDates(dateList)
            // Only the part before the first space is used. Each "-"-separated part of it is
            // parsed as an int for year, month and day. A missing part or a non-number throws,
            // which is logged, and the calendar stays on its current month.
            val dateTimeParts = dateTime?.split(" ")
            if (dateTimeParts?.isEmpty() == false) {
                val date = dateTimeParts[0]
                if (!TextUtils.isEmpty(date)) {
                    val split = date.split("-")
                    calendarView?.scrollToCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt())
                }
            }
        } catch (e: Exception) {
            ZJLog.d("NVRSubDeviceDialog", "日期错乱 e:" + e.message)
        }
        // The header is filled from the calendar's position after the scroll. From then on, the
        // month-change listener below keeps it current.
        calendar_year_text.text = "${calendarView?.curYear}"
        calendar_month_text.text = "${calendarView?.curMonth}"
        arrow_left_btn.setOnClickListener {
            calendarView?.scrollToPre(true)
        }
        arrow_right_btn.setOnClickListener {
            calendarView?.scrollToNext(true)
        }

        calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
                //超出范围
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only taps (isClick true) report and dismiss. Selections that come in with
                // isClick false are ignored.
                if (isClick) {
                    var dateStr = "";
                    try {
                        // The calendar's string is read as eight digits yyyyMMdd. Characters 0–3
                        // become the year, 4–5 the month and 6–7 the day, joined with dashes. A
                        // shorter string throws, leaving dateStr empty.
                        dateStr = calendar.toString()
                        val year = dateStr.substring(0, 4)
                        val month = dateStr.substring(4, 6)
                        val day = dateStr.substring(6, 8)
                        dateStr = "$year-$month-$day"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dateStr = ""
                    }
                    // Fallback when slicing failed: ZJUtil reformats the same text from "yyyyMMdd"
                    // to "yyyy-MM-dd".
                    if (dateStr.isEmpty()) {
                        dateStr = ZJUtil.dateString2dateString(
                                calendar.toString(),
                                "yyyyMMdd",
                                "yyyy-MM-dd"
                        )
                    }
                    calendarCallBack?.onResult(dateStr)
                    popup.dismissDialogs()
                }
            }
        })
        calendarView?.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                calendar_year_text.text = "$year"
                calendar_month_text.text = "$month"
            }
        })
        return root_view
    }

    /**
     * Converts "yyyy-MM-dd" strings into marked days on calendarView. Entries are keyed by the
     * calendar's string form, so duplicate dates collapse into one mark. An entry that fails to
     * parse is logged and skipped without stopping the loop.
     */
    private fun markRecordDates(dateList: List<String>?) {
        val map: MutableMap<String, Calendar> =
            HashMap(0)
        // With a null or empty list, setSchemeDate is never called; a reused panel has its
        // earlier marks cleared before this runs.
        if (dateList != null && dateList.isNotEmpty()) {
            for (s in dateList) {
                try {
                    ZJLog.i("NvrMultiPlay", "onGetTimeLineCalendar: $s")
                    var year = 0
                    var month = 0
                    var day = 0
                    // In RTL locales, fixed character positions of "yyyy-MM-dd" are read directly:
                    // 0–3 for the year, 5–6 for the month and 8–9 for the day. Otherwise ZJUtil
                    // reformats the string three times to pull out each field.
                    if (ZJUtil.isRtl()) {
                        try {
                            year = s.substring(0, 4).toInt()
                            month = s.substring(5, 7).toInt()
                            day = s.substring(8, 10).toInt()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        year = ZJUtil.dateString2dateString(s, "yyyy-MM-dd", "yyyy")
                            .toInt()
                        month = ZJUtil.dateString2dateString(s, "yyyy-MM-dd", "MM")
                            .toInt()
                        day = ZJUtil.dateString2dateString(s, "yyyy-MM-dd", "dd")
                            .toInt()
                    }
                    val calendar: Calendar = createCalendar(year, month, day)
                    map[calendar.toString()] = calendar
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Called once with the whole map after the loop, not once per date.
            calendarView?.setSchemeDate(map)
        }
    }

    /**
     * Shows a portrait dialog listing the NVR's sub-devices that are not already in
     * currenDataList, compared with contains and so with the bean's equals. OK hands back only the
     * ticked devices. A null or empty nvrSn returns before anything is inflated.
     */
    fun showSubDeviceDialog(
        activity: Activity,
        currenDataList: MutableList<NvrSubDevInfoBean>,
        nvrSn: String?,
        callBack: IResultValueCallback<MutableList<NvrSubDevInfoBean>>
    ) {
        if (nvrSn.isNullOrEmpty())
            return
        val popup = DialogManager.getInstance()
        val select_sub_device_dialog_layout = LayoutInflater.from(activity).
            inflate(R.layout.select_sub_device_dialog_layout, null, false)
        val recycler_view = select_sub_device_dialog_layout.findViewById<RecyclerView>(R.id.sub_device_list)
        val cancelBtn = select_sub_device_dialog_layout.findViewById<AppCompatButton>(R.id.cancel_btn)
        val adapter = SubDeviceSelectAdapter()
        cancelBtn.setOnClickListener {
            popup.dismissDialogs()
        }
        val okBtn = select_sub_device_dialog_layout.findViewById<AppCompatButton>(R.id.ok_btn)
        // Removes every unticked device from the adapter's list in place and clears isSelect on
        // every item it visits, kept ones included. So the callback receives only the chosen
        // devices, each with isSelect false.
        okBtn.setOnClickListener {
            val devices = adapter.devices
            val iterator = devices.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                if (!next.isSelect) {
                    iterator.remove()
                }
                next.isSelect = false
            }
            callBack.onResult(adapter.devices)
            popup.dismissDialogs()
        }
        recycler_view.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycler_view.addItemDecoration(DividerItemDecoration(activity,
            DividerItemDecoration.VERTICAL))
        recycler_view.adapter = adapter
        // Entries are removed from the result below. If the returned list is read-only, the first
        // remove call throws.
        val nvrSubDevices = NvrListTools.getNvrSubDevices(nvrSn)
        val iterator = nvrSubDevices.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if (currenDataList.contains(next)) {
                iterator.remove()
            }
        }
        adapter.setDevices(nvrSubDevices)
        // After each item tap, OK is enabled and tinted only while at least one device in the list
        // is ticked.
        adapter.onItemClickListener = object: FunctionItemCallback<List<NvrSubDevInfoBean>> {
            override fun onItemClick(devices: List<NvrSubDevInfoBean>, position: Int) {
                val isAnySelect = devices.any { it.isSelect }
                okBtn.isEnabled = isAnySelect
                if (isAnySelect) {
                    okBtn.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_30A4FF))
                } else {
                    okBtn.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_A3A3A3))
                }
            }
        }
        popup.showDialog(activity, select_sub_device_dialog_layout)
        popup.setDialogsCancelable(true)
    }

    //子设备选择
    fun showLandSubDeviceDialog(
        activity: Activity,
        currenDataList: MutableList<NvrSubDevInfoBean>,
        nvrSn: String?,
        callBack: IResultValueCallback<MutableList<NvrSubDevInfoBean>>
    ) {
        // Landscape twin of showSubDeviceDialog. The root is given a 375dp height and shown
        // through showFullWidthDialog with that same 375dp. Otherwise the filtering, selection and
        // OK handling match the portrait dialog.
        if (nvrSn.isNullOrEmpty())
            return
        val popup = DialogManager.getInstance()
        val select_sub_device_dialog_layout =
            LayoutInflater.from(activity).inflate(
                R.layout.land_select_sub_device_dialog_layout, null,
                false
            )
        select_sub_device_dialog_layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(activity, 375f))
        val recycler_view = select_sub_device_dialog_layout.findViewById<RecyclerView>(R.id.sub_device_list)
        val cancelBtn = select_sub_device_dialog_layout.findViewById<AppCompatButton>(R.id.cancel_btn)
        val adapter = SubDeviceSelectAdapter()
        cancelBtn.setOnClickListener {
            popup.dismissDialogs()
        }
        val okBtn = select_sub_device_dialog_layout.findViewById<AppCompatButton>(R.id.ok_btn)
        okBtn.setOnClickListener {
            val devices = adapter.devices
            val iterator = devices.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                if (!next.isSelect) {
                    iterator.remove()
                }
                next.isSelect = false
            }
            callBack.onResult(devices)
            popup.dismissDialogs()
        }
        recycler_view.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycler_view.addItemDecoration(DividerItemDecoration(activity,
            DividerItemDecoration.VERTICAL))
        recycler_view.adapter = adapter
        val nvrSubDevices = NvrListTools.getNvrSubDevices(nvrSn)
        val iterator = nvrSubDevices.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if (currenDataList.contains(next)) {
                iterator.remove()
            }
        }
        adapter.setDevices(nvrSubDevices)
        adapter.onItemClickListener = object: FunctionItemCallback<List<NvrSubDevInfoBean>> {
            override fun onItemClick(devices: List<NvrSubDevInfoBean>, position: Int) {
                val isAnySelect = devices.any { it.isSelect }
                okBtn.isEnabled = isAnySelect
                if (isAnySelect) {
                    okBtn.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_30A4FF))
                } else {
                    okBtn.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_A3A3A3))
                }
            }
        }
        popup.showFullWidthDialog(activity, DensityUtils.dp2px(activity, 375f), select_sub_device_dialog_layout)
        popup.setDialogsCancelable(true)
    }
    //波斯日期
    fun showPersianCalendarDialog(
        activity: Activity,
        dateTime: String?,
        isLand: Boolean,
        dateList: List<String>?,
        resultCallback: IResultValueCallback<String>
    ) {
        // Shows a Persian-calendar picker preselected with the date part of dateTime, converted
        // from civil to Persian. The picked Persian date is converted back to civil, formatted and
        // passed to resultCallback, and the dialog closes itself. activity must be a
        // FragmentActivity, because the cast below throws otherwise.
        val dialog = PersianCaldroidDialog()
        dialog.setUiType(false)
        dialog.setLand(isLand)
        dialog.setOnDateSetListener { it, date: PersianDate ->
            val civilDate = DateConverter.persianToCivil(date)
            val formatDate = civilDate.getFormatDate()
            resultCallback.onResult(formatDate)
            it.dismiss()
        }
        try {
            val dateTimeParts = dateTime?.split(" ")
            if (dateTimeParts?.isEmpty() == false) {
                val date = dateTimeParts[0]
                if (!TextUtils.isEmpty(date)) {
                    val split = date.split("-")
                    // A malformed date throws here and is only logged. The dialog then opens
                    // without a preselected date.
                    dialog.setSelectedDate(DateConverter.civilToPersian(CivilDate(split[0].toInt(), split[1].toInt(), split[2].toInt())))
                }
            }
        } catch (e: java.lang.Exception) {
            ZJLog.d("NVRSubDeviceDialog", "日期错乱 e:" + e.message)
        }
        dialog.show((activity as FragmentActivity).supportFragmentManager, PersianCaldroidDialog::class.java.name)
    }
    //显示日历
    fun showCalendar(
        activity: Activity,
        dateTime: String?,
        dateList: List<String>?,
        callBack: IResultValueCallback<String>,
    ) {
        // Stored before anything else so that the shared tap handler reports to this caller, even
        // when the panel is reused.
        calendarCallBack = callBack
        // The first call builds the panel. Later calls detach it from its previous FrameLayout
        // parent, since a view can have only one parent before it is shown again, and replace the
        // old record marks with the new list.
        if (calendarPanel == null) {
            calendarPopup = DialogManager.getInstance()
            // The popup is captured only on the first build. The callback and the record dates
            // are refreshed on every call.
            calendarPanel = createCalendarView(activity, calendarPopup!!, dateTime, dateList, callBack)
        } else {
            (calendarPanel?.getParent() as FrameLayout).removeView(calendarPanel)
            calendarView?.clearSchemeDate()
            markRecordDates(dateList)
        }
        // Repeated here because createCalendarView only scrolls on the first build, so reused
        // panels rely on this block to move to the requested date.
        try {
            val dateTimeParts = dateTime?.split(" ")
            if (dateTimeParts?.isEmpty() == false) {
                val date = dateTimeParts[0]
                if (!TextUtils.isEmpty(date)) {
                    val split = date.split("-")
                    calendarView?.scrollToCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt())
                }
            }
        } catch (e: Exception) {
            ZJLog.d("NVRSubDeviceDialog", "日期错乱 e:" + e.message)
        }
        // Shown in a regular dialog. showLandCalendar shows the same panel full width at 375dp.
        if (calendarPopup != null) {
            calendarPopup!!.showDialog(activity, calendarPanel!!)
        }
        calendarPopup?.setDialogsCancelable(true)

    }

    /**
     * Landscape twin of showCalendar, using the same cached panel. On reuse it resets the panel to
     * MATCH_PARENT FrameLayout params before showing it through showFullWidthDialog at 375dp.
     */
    fun showLandCalendar(
        activity: Activity,
        dateTime: String?,
        dateList: List<String>?,
        callBack: IResultValueCallback<String>,
    ) {
        calendarCallBack = callBack
        if (calendarPanel == null) {
            calendarPopup = DialogManager.getInstance()
            calendarPanel = createCalendarView(activity, calendarPopup!!, dateTime, dateList, callBack)
        } else {
            (calendarPanel?.getParent() as FrameLayout).removeView(calendarPanel)
            calendarView?.clearSchemeDate()
            markRecordDates(dateList)
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            calendarPanel?.layoutParams = params
        }
        try {
            val dateTimeParts = dateTime?.split(" ")
            if (dateTimeParts?.isEmpty() == false) {
                val date = dateTimeParts[0]
                if (!TextUtils.isEmpty(date)) {
                    val split = date.split("-")
                    calendarView?.scrollToCalendar(split[0].toInt(), split[1].toInt(), split[2].toInt())
                }
            }
        } catch (e: Exception) {
            ZJLog.d("NVRSubDeviceDialog", "日期错乱 e:" + e.message)
        }
        if (calendarPopup != null) {
            calendarPopup!!.showFullWidthDialog(activity, DensityUtils.dp2px(activity, 375f), calendarPanel!!)
        }
        calendarPopup?.setDialogsCancelable(true)

    }

    //显示时间选择
    fun showTimePicker(
        activity: Activity,
        time: String?,
        callBack: IResultValueCallback<String>,
    ) {
        // The panel and its OK handler are built on the first call only, so the callBack passed to
        // that first call keeps receiving results. Later calls detach the cached panel and give it
        // MATCH_PARENT params.
        if (timePanel == null) {
            timePopup = DialogManager.getInstance()
            timePanel = createTimePanel(activity, timePopup!!, callBack)
        } else {
            (timePanel?.getParent() as FrameLayout).removeView(timePanel)
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            timePanel?.layoutParams = params
        }
        try {
            // Reads the part after the first space as "HH:mm:ss" and uses each number directly as
            // a wheel index. The wheels' adapters start at 0, so "14:05:30" selects items 14, 5
            // and 30. Without a time part the wheels keep their previous positions. A bad part is
            // logged.
            val items = time?.split(" ")
            if (items != null) {
                if (items.size > 1) {
                    val timeItem = items[1]
                    if (!TextUtils.isEmpty(timeItem)) {
                        val splitTime = timeItem.split(":")
                        hourWheel?.currentItem = splitTime[0].toInt()
                        minuteWheel?.currentItem = splitTime[1].toInt()
                        secondWheel?.currentItem = splitTime[2].toInt()
                    }
                }
            }
        } catch (e: Exception) {
            ZJLog.d("NVRSubDeviceDialog", "时间错乱问题 e:" + e.message)
        }
        if (timePopup != null) {
            timePopup!!.showDialog(activity, timePanel!!)
        }
        timePopup?.setDialogsCancelable(true)

    }

    //显示时间选择
    fun showLandTimePicker(
        activity: Activity,
        time: String?,
        callBack: IResultValueCallback<String>,
    ) {
        // Same as showTimePicker, but shown through showFullWidthDialog at 375dp. It shares the
        // same cached panel, wheels and first-call callback.
        if (timePanel == null) {
            timePopup = DialogManager.getInstance()
            timePanel = createTimePanel(activity, timePopup!!, callBack)
        } else {
            (timePanel?.getParent() as FrameLayout).removeView(timePanel)
            val params =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            timePanel?.layoutParams = params
        }
        try {
            val items = time?.split(" ")
            if (items != null) {
                if (items.size > 1) {
                    val timeItem = items[1]
                    if (!TextUtils.isEmpty(timeItem)) {
                        val splitTime = timeItem.split(":")
                        hourWheel?.currentItem = splitTime[0].toInt()
                        minuteWheel?.currentItem = splitTime[1].toInt()
                        secondWheel?.currentItem = splitTime[2].toInt()
                    }
                }
            }
        } catch (e: Exception) {
            ZJLog.d("NVRSubDeviceDialog", "时间错乱问题 e:" + e.message)
        }
        if (timePopup != null) {
            timePopup!!.showFullWidthDialog(activity, DensityUtils.dp2px(activity, 375f), timePanel!!)
        }
        timePopup?.setDialogsCancelable(true)

    }

    /**
     * Inflates the time selector, configures the three wheels (0–23 hours, 0–59 minutes and
     * seconds) and stores them in fields for the show methods. OK reports the time as zero-padded
     * "HH:mm:ss" to iResultCallback.
     */
    private fun createTimePanel(
        activity: Activity,
        popup: DialogManager,
        iResultCallback: IResultValueCallback<String>
    ): View {
        val root_view_time =
            LayoutInflater.from(activity).inflate(R.layout.nvr_subdevice_timer_selector_layout, null)
        val cancel_btn = root_view_time.findViewById<AppCompatTextView>(R.id.cancel_btn)
        val ok_btn = root_view_time.findViewById<AppCompatTextView>(R.id.ok_btn)
        val tempNumStr = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        // Sets static state on the WheelView class, not on one wheel, so it applies to every
        // wheel.
        WheelView.setTimeNum(tempNumStr.toTypedArray())

        hourWheel = root_view_time.findViewById(R.id.hour)
        setupWheel(hourWheel!!, activity, 23, activity.getString(R.string.hour_label), 1)
        hourWheel?.setTextXOffset(50)
        hourWheel?.setCyclic(false)


        minuteWheel = root_view_time.findViewById(R.id.min)
        setupWheel(
            minuteWheel!!,
            activity,
            59,
            activity.getString(R.string.device_list_img_screenshots_min),
            2
        )
        minuteWheel?.setTextXOffset(0)
        minuteWheel?.setCyclic(false)

        secondWheel = root_view_time.findViewById(R.id.seconds)
        setupWheel(secondWheel!!, activity, 59, activity.getString(R.string.date_second_label), 3)
        secondWheel?.setTextXOffset(-50)
        secondWheel?.setCyclic(false)

        cancel_btn.setOnClickListener {
            popup.dismissDialogs()
        }
        // The popup is dismissed first, then the wheels are read. Values below 10 get a leading
        // zero: hour 7, minute 5 and second 30 give "07:05:30". The result holds only the time,
        // with no date.
        ok_btn.setOnClickListener {
            popup.dismissDialogs()
            val hour = hourWheel?.currentItem
            val min = minuteWheel?.currentItem
            val second = secondWheel?.currentItem
            iResultCallback.onResult(
                ((if (hour == null || hour < 10) "0$hour" else hour.toString()) + ":" +
                        (if (min == null || min < 10) "0$min" else min.toString()) + ":" +
                        if (second == null || second < 10) "0$second" else second.toString())
                )
        }
        return root_view_time
    }

    /**
     * Applies the shared look to one wheel and a numeric range of 0..maxSize. type 1, 2 or 3
     * switches on hour, minute or second mode. Any other type switches on none of them. The wheel
     * starts at item 0 and shows 7 items.
     */
    private fun setupWheel(
        wheel: WheelView,
        activity: Activity,
        maxSize: Int,
        label: String,
        type: Int
    ) {
        wheel.setGravity(Gravity.CENTER)
        if (type == 1) {
            wheel.setHourMode( true)

        } else if (type == 2) {
            wheel.setMinuteMode(true)
        } else if (type == 3) {
            wheel.setSecondMode(true)
        }
        wheel.setCenterLabel(false)
        wheel.setCurrentItem(0)
        wheel.setTextSize(16F)
        wheel.setLineSpacingMultiplier(2.2F)
        wheel.setDividerColor(ContextCompat.getColor(activity, R.color.color_f7f7f7))
        wheel.setTextColorOut(ContextCompat.getColor(activity, R.color.color_999999))
        wheel.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_333333))
        wheel.setItemsVisibleCount(7)
        wheel.setLabel(label)
        wheel.setAdapter(NumericWheelAdapter(0, maxSize))
    }

    /**
     * Shows exactly one check mark for speeds 1, 2, 4, 8 or 16 and hides the rest. Speed 4 shows
     * mark3xIv. Any other value leaves every mark as it was.
     */
    private fun updateSpeedMarks(speed: Int) {
        when(speed){
            1 -> {
                commonMarkIv?.visibility = View.VISIBLE
                mark2xIv?.visibility = View.GONE
                mark3xIv?.visibility = View.GONE
                mark8xIv?.visibility = View.GONE
                mark16xIv?.visibility = View.GONE
            }
            2 -> {
                commonMarkIv?.visibility = View.GONE
                mark2xIv?.visibility = View.VISIBLE
                mark3xIv?.visibility = View.GONE
                mark8xIv?.visibility = View.GONE
                mark16xIv?.visibility = View.GONE
            }
            4 -> {
                commonMarkIv?.visibility = View.GONE
                mark2xIv?.visibility = View.GONE
                mark3xIv?.visibility = View.VISIBLE
                mark8xIv?.visibility = View.GONE
                mark16xIv?.visibility = View.GONE

            }
            8 -> {
                commonMarkIv?.visibility = View.GONE
                mark2xIv?.visibility = View.GONE
                mark3xIv?.visibility = View.GONE
                mark8xIv?.visibility = View.VISIBLE
                mark16xIv?.visibility = View.GONE
            }
            16 -> {
                commonMarkIv?.visibility = View.GONE
                mark2xIv?.visibility = View.GONE
                mark3xIv?.visibility = View.GONE
                mark8xIv?.visibility = View.GONE
                mark16xIv?.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Landscape speed sheet, shown full width at 375dp. The marks are updated after showing, so
     * the sheet reflects the passed speed even on reuse. The panel is built on the first call of
     * either selector, and that call's callBack is the one the rows keep reporting to.
     */
    fun showSpeedSelector(activity: Activity, speed: Int, callBack: IResultValueCallback<Int>) {
        if (speedPanel == null) {
            speedPopup = DialogManager.getInstance()
            speedPanel = createSpeedPanel(activity, callBack, speedPopup!!)
        } else {
            (speedPanel?.getParent() as FrameLayout).removeView(speedPanel)
        }
        if (speedPopup != null) {
            speedPopup!!.showFullWidthDialog(activity, DensityUtils.dp2px(activity, 375f), speedPanel!!)
        }
        speedPopup?.setDialogsCancelable(true)
        updateSpeedMarks(speed)
    }
    /**
     * Portrait twin of showSpeedSelector, sharing the same cached panel and popup but shown
     * through showDialog.
     */
    fun showPortraitSpeedSelector(activity: Activity, speed: Int, callBack: IResultValueCallback<Int>) {
        if (speedPanel == null) {
            speedPopup = DialogManager.getInstance()
            speedPanel = createSpeedPanel(activity, callBack, speedPopup!!)
        } else {
            (speedPanel?.getParent() as FrameLayout).removeView(speedPanel)
        }
        if (speedPopup != null) {
            speedPopup!!.showDialog(activity, speedPanel!!)
        }
        speedPopup?.setDialogsCancelable(true)
        updateSpeedMarks(speed)
    }
    /**
     * Inflates the speed sheet once and caches it in speedLayout. Each speed row dismisses the
     * popup, reports its multiplier (1, 2, 4, 8 or 16) and moves the check mark. The row with id
     * speed_3x reports 4. Cancel only dismisses.
     */
    private fun createSpeedPanel(activity: Activity,callBack: IResultValueCallback<Int>,popup: DialogManager
    ): View? {
        if (speedLayout == null) {
            speedLayout = LayoutInflater.from(activity).inflate(R.layout.video_speed_select, null, false)
            val speed1 = speedLayout?.findViewById<View>(R.id.speed_common)
            commonMarkIv = speedLayout?.findViewById<View>(R.id.mark_common_iv)
            val speed2 = speedLayout?.findViewById<View>(R.id.speed_2x)
            mark2xIv = speedLayout?.findViewById<View>(R.id.mark_2x_iv)
            val speed4 = speedLayout?.findViewById<View>(R.id.speed_3x)
            mark3xIv = speedLayout?.findViewById<View>(R.id.mark_3x_iv)
            val speed8 = speedLayout?.findViewById<View>(R.id.speed_8x)
            mark8xIv = speedLayout?.findViewById<View>(R.id.mark_8x_iv)
            val speed16 = speedLayout?.findViewById<View>(R.id.speed_16x)
            mark16xIv = speedLayout?.findViewById<View>(R.id.mark_16x_iv)
            val cancel = speedLayout?.findViewById<View>(R.id.cancel_view)
            speed1?.setOnClickListener {
                popup.dismissDialogs()
                callBack.onResult(1)
                updateSpeedMarks(1)
            }
            speed2?.setOnClickListener {
                popup.dismissDialogs()
                callBack.onResult(2)
                updateSpeedMarks(2)
            }
            speed4?.setOnClickListener {
                popup.dismissDialogs()
                callBack.onResult(4)
                updateSpeedMarks(4)
            }
            speed8?.setOnClickListener {
                popup.dismissDialogs()
                callBack.onResult(8)
                updateSpeedMarks(8)
            }
            speed16?.setOnClickListener {
                popup.dismissDialogs()
                callBack.onResult(16)
                updateSpeedMarks(16)
            }
            cancel?.setOnClickListener {
                popup.dismissDialogs()
            }
        }
        return speedLayout
    }
}
