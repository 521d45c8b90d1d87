/*
 * Shows a full-width calendar dialog, anchored to the bottom of the screen, for picking a playback
 * day. It marks the days that have recorded video and reports the chosen day and month changes
 * through two optional listeners. Marked days are kept in calendarMap and the chosen day in
 * currCalendar, and both can be set before the dialog is created. initView applies them during
 * onCreate; once isCreated is true, setTimeLineCalendar pushes them to the view directly. Picking
 * a day emits a midnight timestamp string and closes the dialog.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.model.defaults.SdkLogger
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarMonthChangedListener
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class CalendarDialog(context: Context) : Dialog(context, R.style.FullWidthBottomDialog) {
    var dateChangedListener: OnCalendarDateChangedListener? = null

    var monthChangedListener: OnCalendarMonthChangedListener? = null

    private lateinit var calendarView: CalendarView
    private lateinit var calendarMonthTv: TextView

    // 已标记的日期
    private val calendarMap = mutableMapOf<String, Calendar>()

    // 当前选中的日期
    private var currCalendar: Calendar? = null

    // 是否已经create过
    private var isCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.pb_timeline_calendar_layout)
        val window = window
        window?.apply {
            setWindowAnimations(android.R.style.Animation_Dialog)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        initView()
        // Set only after initView, so setTimeLineCalendar never touches the lateinit views before
        // they exist.
        isCreated = true
    }

    private fun initView() {
        val calendarCloseBtn = findViewById<ImageView>(R.id.calendarCloseBtn)
        calendarMonthTv = findViewById(R.id.calendarMonthTv)
        val leftArrowBtn = findViewById<ImageView>(R.id.leftArrowBtn)
        val rightArrowBtn = findViewById<ImageView>(R.id.rightArrowBtn)
        calendarView = findViewById(R.id.calendarView)

        calendarCloseBtn.setOnClickListener {
            dismiss()
        }
        // 左右切换月份
        leftArrowBtn.setOnClickListener {
            calendarView.scrollToPre(true)
        }
        rightArrowBtn.setOnClickListener {
            calendarView.scrollToNext(true)
        }
        // 仅支持查看当前范围内的数据
        calendarView.setOnlyCurrentMode()
        val curY = calendarView.curYear
        val curM = calendarView.curMonth
        // Limits selection to the span from the first day of 2000 up to today; days outside it
        // reach onCalendarOutOfRange instead of onCalendarSelect.
        calendarView.setRange(2000, 1, 1, curY, curM, calendarView.curDay)
        // 支持单个选择
        calendarView.setSelectSingleMode()
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
                SdkLogger.instance.debugWithTag(
                    "CalendarOutOfRange",
                    "year:${calendar?.year},month:${calendar?.month}"
                )
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only a click on a day different from currCalendar fires; clicking the already
                // current day does nothing and leaves the dialog open.
                if (calendar != null && calendar != currCalendar && isClick) {
                    currCalendar = calendar
                    // The calendar's string is parsed as yyyyMMdd and reformatted as yyyy-MM-dd,
                    // then a literal midnight time is appended.
                    dateChangedListener?.onCurrDateChanged(
                        "${
                            ZJUtil.dateString2dateStringGMT(
                                calendar.toString(),
                                "yyyyMMdd", "yyyy-MM-dd"
                            )
                        } 00:00:00"
                    )
                    this@CalendarDialog.dismiss()
                }
            }
        })
        calendarView.setOnMonthChangeListener { year, month ->
            monthChangedListener?.onCurMonthChanged(year, month)
            calendarMonthTv.text = getMultiDateMonth(year, month)
        }
        // With no day set beforehand, the dialog opens on today.
        if (currCalendar == null) {
            currCalendar = Calendar().apply {
                year = calendarView.curYear
                month = calendarView.curMonth
                day = calendarView.curDay
            }
        }
        currCalendar?.let {
            calendarView.scrollToCalendar(it.year, it.month, it.day)
            calendarMonthTv.text = getMultiDateMonth(it.year, it.month)
        }
        // Applies marks stored by setTimeLineCalendar before the dialog was created.
        calendarView.setSchemeDate(calendarMap)
    }

    // 设置可回看的日期
    fun setTimeLineCalendar(calendarList: List<String>, currRequestDay: String) {
        // An empty list returns early, keeping the previous marks and current day.
        if (calendarList.isEmpty()) {
            return
        }
        // Null when the string cannot be parsed, in which case no scroll happens below.
        currCalendar = handleDateStrToCalendar(currRequestDay)
        val map = mutableMapOf<String, Calendar>()
        calendarList.forEach {
            handleDateStrToCalendar(it)?.let { calendar ->
                map[calendar.toString()] = calendar
            }
        }
        // Replaces all marks rather than merging, unlike addTimeLineCalendar.
        calendarMap.clear()
        calendarMap.putAll(map)
        // Before creation only the stored fields change; initView applies them later.
        if (isCreated) {
            currCalendar?.let {
                calendarView.scrollToCalendar(it.year, it.month, it.day)
            }
            calendarView.setSchemeDate(map)
            val currYear = calendarView.curYear
            calendarMonthTv.text = getMultiDateMonth(currYear, calendarView.curMonth)
        }
    }

    // 添加可回看的日期
    fun addTimeLineCalendar(calendarList: List<String>) {
        if (calendarList.isEmpty()) {
            return
        }
        val map = mutableMapOf<String, Calendar>()
        calendarList.forEach {
            handleDateStrToCalendar(it)?.let { calendar ->
                map[calendar.toString()] = calendar
            }
        }
        // Uses calendarView directly and does not record the days in calendarMap, so this must
        // only run after onCreate.
        calendarView.addSchemeDate(map)
    }

    // date:yyyy-MM-dd
    private fun handleDateStrToCalendar(date: String): Calendar? {
        try {
            // The right-to-left branch reads digits at fixed positions: year at 0–3, month at 5–6,
            // day at 8–9. If parsing fails, the fields stay 0 and a calendar is still returned,
            // whereas the other branch returns null on failure.
            if (ZJUtil.isRtl()) {
                var y = 0
                var m = 0
                var d = 0
                try {
                    y = date.substring(0, 4).toInt()
                    m = date.substring(5, 7).toInt()
                    d = date.substring(8, 10).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return getSchemeCalendar(y, m, d)
            } else {
                val y = ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "yyyy")
                val m = ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "MM")
                val d = ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "dd")
                // Each part is formatted separately; any parse or conversion exception falls to
                // the outer catch and yields null.
                return getSchemeCalendar(y.toInt(), m.toInt(), d.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 标记可回看视频的日期
     *
     * @param year  年份
     * @param month 月份
     * @param day   日期
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    private fun getMultiDateMonth(year: Int, month: Int): String {
        var y = year
        var m = month
        // 语言为 15 时转换为波斯历的年月
        if (ZJUtil.getCurLanguage() == 15) {
            val date = DateConverter.getPersianDate(
                "${year}-${month}-0", "yyyy-MM-dd"
            )
            y = date.year
            m = date.month
        }
        // Not zero-padded, so year 2030 with month 3 shows as "2030-3".
        return String.format("%s-%s", y.toString(), m.toString())
    }
}
