/*
 * Backs a doorbell message screen. It builds a 30-day date strip, asks ZJViewerSdk for the cloud
 * event calendar and for one day's event list, and shows bottom dialogs whose taps go to a
 * caller's listener. showDialog must run first, because setDialogTexts and initViews look up views
 * in the content view it inflates. initViews also caches the five select icons that
 * updateSelectIcons toggles. Between calls it keeps selectState, selectedIndex, selectedDate and
 * the last event-list task, and the later one-line members delegate to the earlier methods.
 */
package ui.calendar2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util3.ClickThrottle
import app.util3.DateUtil2
import app.util3.DateUtils3
import app.util3.PrefsHelper
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.hubiotmodule.R
import java.util.ArrayList
import java.util.Date

/**
 * Acts as the click listener that setDialogTexts attaches to the dialog's item and cancel views,
 * so those taps arrive in onClick.
 */
class DoorbellMessageViewModel(private var cancelable: Boolean = false) : View.OnClickListener {
    /**
     * Caller's listener, set by showDialog; it receives the tapped item text views and the select
     * icons.
     */
    private var onItemClickListener: View.OnClickListener? = null
    private var contentView: View? = null
    private var dialog: Dialog? = null
    private var selectedDate: String? = null
    private var selectedIndex = 0
    /**
     * Current choice, 1 to 5, matching the icon that updateSelectIcons shows.
     */
    private var selectState = 1
    /**
     * Holds only the last task from requestEventList; requestEventCalendar keeps no task, so
     * cancelRequest cannot stop a calendar query.
     */
    private var requestTask: ITask? = null
    /**
     * Set while scrolling has paused Glide, so an idle state resumes requests only after a pause.
     */
    private var isPendingResume = false

    private var selectIcon1: ImageView? = null
    private var selectIcon2: ImageView? = null
    private var selectIcon3: ImageView? = null
    private var selectIcon4: ImageView? = null
    private var selectIcon5: ImageView? = null

    private fun setPendingResume(value: Boolean) {
        this.isPendingResume = value
    }

    /**
     * Each row handler passes the select icon, not the tapped row, so the listener tells the
     * choice apart by icon view.
     */
    private fun onSelectIcon1Click(view: View) {
        onItemClickListener?.onClick(this.selectIcon1)
    }

    private fun onSelectIcon2Click(view: View) {
        onItemClickListener?.onClick(this.selectIcon2)
    }

    private fun onSelectIcon3Click(view: View) {
        onItemClickListener?.onClick(this.selectIcon3)
    }

    private fun onSelectIcon4Click(view: View) {
        onItemClickListener?.onClick(this.selectIcon4)
    }

    private fun onSelectIcon5Click(view: View) {
        onItemClickListener?.onClick(this.selectIcon5)
    }



    /**
     * Pauses image loads for this context while the list is dragged or settling and resumes them
     * when it goes idle. Each call adds another scroll listener to the view.
     */
    fun pauseGlideOnScroll(context: Context, view: RecyclerView?) {
        if (view != null) {
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                    super.onScrollStateChanged(recyclerView, state)
                    when (state) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (isPendingResume) {
                                // The resume is skipped when the activity is finishing.
                                if (!(context as Activity).isFinishing) {
                                    Glide.with(context).resumeRequests()
                                }
                            }
                            // Cleared on every idle state, whether or not a resume happened.
                            setPendingResume(false)
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            setPendingResume(true)
                            Glide.with(context).pauseRequests()
                        }
                    }
                }
            })
        }
    }




    /**
     * The query starts the device's charge-day count before now; with queryDay 7 the start is
     * seven days ago, formatted as yyyy-MM-dd.
     */
    fun requestEventCalendar(deviceId: String, callback: IEventCalendarCallback) {
        val queryDay = DeviceAbilityTools.getDeviceChargeDay(deviceId)
        ZJLog.i("refreshEventCalendar1", "calculateQueryCount deviceId:${deviceId},queryDay:${queryDay}")
        val date: Date = DateUtil2.addDays(Date(), -queryDay)
        val format: String = DateUtil2.formatDate("yyyy-MM-dd", date)
        ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventCalender(format, callback).taskId
    }




    fun setSelectState(state: Int) {
        this.selectState = state
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    fun setSelectedDate(date: String?) {
        this.selectedDate = date
    }

    /**
     * Makes only the matching icon visible. Any value outside 1 to 5 leaves all visibilities as
     * they were, and before initViews the icons are null, so nothing changes.
     */
    fun updateSelectIcons(selectState: Int) {
        when (selectState) {
            1 -> {
                this.selectIcon1?.visibility = View.VISIBLE
                this.selectIcon2?.visibility = View.INVISIBLE
                this.selectIcon3?.visibility = View.INVISIBLE
                this.selectIcon4?.visibility = View.INVISIBLE
                this.selectIcon5?.visibility = View.INVISIBLE
            }

            2 -> {
                this.selectIcon1?.visibility = View.INVISIBLE
                this.selectIcon2?.visibility = View.VISIBLE
                this.selectIcon3?.visibility = View.INVISIBLE
                this.selectIcon4?.visibility = View.INVISIBLE
                this.selectIcon5?.visibility = View.INVISIBLE
            }

            3 -> {
                this.selectIcon1?.visibility = View.INVISIBLE
                this.selectIcon2?.visibility = View.INVISIBLE
                this.selectIcon3?.visibility = View.VISIBLE
                this.selectIcon4?.visibility = View.INVISIBLE
                this.selectIcon5?.visibility = View.INVISIBLE
            }

            4 -> {
                this.selectIcon1?.visibility = View.INVISIBLE
                this.selectIcon2?.visibility = View.INVISIBLE
                this.selectIcon3?.visibility = View.INVISIBLE
                this.selectIcon4?.visibility = View.VISIBLE
                this.selectIcon5?.visibility = View.INVISIBLE
            }

            5 -> {
                this.selectIcon1?.visibility = View.INVISIBLE
                this.selectIcon2?.visibility = View.INVISIBLE
                this.selectIcon3?.visibility = View.INVISIBLE
                this.selectIcon4?.visibility = View.INVISIBLE
                this.selectIcon5?.visibility = View.VISIBLE
            }
        }
    }




    /**
     * Maps a two-digit month to month_array by index; for example "03" gives monthArray[2]. Any
     * other title is returned unchanged. In Persian-date mode the title is the Persian month's
     * toString().
     */
    fun getMonthName(dateBean: DateListItemBean): String {
        val monthArray: Array<String> = BaseApplication.getInstance().getResources().getStringArray(R.array.month_array)
        val title: String = if (BaseApplication.getInstance().isPersiaDate()) {
            dateBean.persianDate.month.toString()
        } else {
            dateBean.itemMonth
        }

        when (title) {
            "01" -> return monthArray[0]
            "02" -> return monthArray[1]
            "03" -> return monthArray[2]
            "04" -> return monthArray[3]
            "05" -> return monthArray[4]
            "06" -> return monthArray[5]
            "07" -> return monthArray[6]
            "08" -> return monthArray[7]
            "09" -> return monthArray[8]
            "10" -> return monthArray[9]
            "11" -> return monthArray[10]
            "12" -> return monthArray[11]
            else -> return title
        }
    }

    /**
     * Does nothing if no event list has been requested yet.
     */
    fun cancelRequest() {
        requestTask?.cancelRequest()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }


    /**
     * The whole call is skipped on a rapid click, and then the previous listener, content view and
     * dialog stay in place. A new call replaces the dialog reference without dismissing the
     * earlier dialog.
     */
    fun showDialog(context: Context, layoutId: Int, l: View.OnClickListener) {
        if (!ClickThrottle.isRapidClick()) {
            this.onItemClickListener = l
            this.contentView = View.inflate(context, layoutId, null)
            this.dialog = Dialog(context, com.torrelia.framwork.R.style.ShareDialog)
            this.contentView?.let { view ->
                dialog?.setContentView(view)
                dialog?.show()
                // Window attributes are set after show().
                val window: Window? = dialog?.window
                val params: WindowManager.LayoutParams? = window?.getAttributes()
                // Full width, content height and bottom gravity make the dialog sit at the bottom
                // of the screen.
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                params?.gravity = Gravity.BOTTOM
                window?.setAttributes(params)
            }

        }
    }

    /**
     * Also resets selectedDate to today. The loop runs x from 29 down to 0, so days are added
     * oldest first and the day with x 0 is checked. After reverse(), index 0 is today and is
     * checked, and index 29 is 29 days ago. Each getDateOffset result is split on "-" into year,
     * month and day.
     */
    fun buildDateList(): ArrayList<DateListItemBean> {
        this.selectedDate = DateUtil2.formatDate("yyyy-MM-dd", Date())
        val dates: ArrayList<DateListItemBean> = ArrayList<DateListItemBean>()
        var x = 29
        while (x >= 0) {
            val split: List<String> = DateUtils3.getDateOffset(-x).split("-")

            val dateListItemBean = DateListItemBean(split[0], split[1], split[2])
            if (x == 0) {
                dateListItemBean.setChecked(true)
            }
            dates.add(dateListItemBean)
            x--
        }
        dates.reverse()
        return dates
    }


    fun requestEventList(deviceId: String, day: String, callback: IEventListCallback) {
        // Debug message that is built but never logged
        StringBuilder().append("23333333  deviceId = ").append(deviceId).append(' ')
        // Storing the task lets cancelRequest stop it; a new request overwrites the reference
        // without cancelling the one before.
        this.requestTask = ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventList(day, callback)

    }


    fun getSelectState(): Int {
        return this.selectState
    }

    fun getSelectedIndex(): Int {
        return this.selectedIndex
    }

    /**
     * Only the three item views are forwarded. Every click, including cancel, then dismisses the
     * dialog.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.item1_tv, R.id.item2_tv, R.id.item3_tv -> {
                onItemClickListener?.onClick(view)

            }

        }

        dialog?.dismiss()
    }


    /**
     * A stored per-device value under deviceId + "one_video_stream" is returned unless it is -1,
     * which is also the default when nothing is saved. Otherwise the result comes from
     * selectedIndex.
     */
    fun getStreamIndex(deviceId: String): Int {
        val defaultValue: Int =
            PrefsHelper.getInstance(BaseApplication.getInstance()).getIntOrDefault(deviceId + "one_video_stream", -1)
        if (defaultValue != -1) {
            return defaultValue
        }
        return if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().streamCount == 1) this.selectedIndex else this.selectedIndex
    }




    fun getSelectedDate(): String? {
        return this.selectedDate
    }


    /**
     * Must run after showDialog, because the views come from its content view. With every id left
     * at 0, as show() calls it, no text changes and only the click listeners are attached.
     * Cancel's listener is this onClick, which dismisses without forwarding.
     */
    fun setDialogTexts(titleId: Int = 0, item1Id: Int = 0, item2Id: Int = 0, item3Id: Int = 0, cancelId: Int = 0) {
        val titleText: TextView? = contentView?.findViewById(R.id.title_tv)
        val item1Text: TextView? = contentView?.findViewById(R.id.item1_tv)
        val item2Text: TextView? = contentView?.findViewById(R.id.item2_tv)
        val item3Text: TextView? = contentView?.findViewById(R.id.item3_tv)
        val cancelText: TextView? = contentView?.findViewById(R.id.cancel_tv)

        if (titleId != 0) {
            titleText?.setText(titleId)
        } else if (item1Id != 0) {
            item1Text?.setText(item1Id)
        } else if (item2Id != 0) {
            item2Text?.setText(item2Id)
        } else if (item3Id != 0) {
            item3Text?.setText(item3Id)
        } else if (cancelId != 0) {
            cancelText?.setText(cancelId)
        }
        item1Text?.setOnClickListener(this)
        item2Text?.setOnClickListener(this)

        item3Text?.setOnClickListener(this)
        cancelText?.setOnClickListener(this)
    }

    /**
     * Caches the five icons from the current content view, shows the one for selectState, and
     * makes row N report icon N to the listener.
     */
    fun initViews(selectState: Int) {
        val view1: View? = contentView?.findViewById(R.id.item1_view)
        val view2: View? = contentView?.findViewById(R.id.item2_view)
        val view3: View? = contentView?.findViewById(R.id.item3_view)
        val view4: View? = contentView?.findViewById(R.id.item4_view)
        val view5: View? = contentView?.findViewById(R.id.item5_view)

        selectIcon1 = contentView?.findViewById(R.id.select1_icon)
        selectIcon2 = contentView?.findViewById(R.id.select2_icon)
        selectIcon3 = contentView?.findViewById(R.id.select3_icon)
        selectIcon4 = contentView?.findViewById(R.id.select4_icon)
        selectIcon5 = contentView?.findViewById(R.id.select5_icon)

        updateSelectIcons(selectState)

        view1?.setOnClickListener { onSelectIcon1Click(it) }

        view2?.setOnClickListener { onSelectIcon2Click(it) }
        view3?.setOnClickListener { onSelectIcon3Click(it) }
        view4?.setOnClickListener { onSelectIcon4Click(it) }
        view5?.setOnClickListener { onSelectIcon5Click(it) }
    }


    fun isCameraOpen(deviceId: String): Boolean {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isCameraOpenFlag
    }

    /** The last 30 days, today first, built once for the date strip. */
    val dateList: ArrayList<DateListItemBean> by lazy { buildDateList() }

    /** Today as yyyy-MM-dd, the form the date strip's days use. */
    val today: String
        get() = DateUtil2.formatDate("yyyy-MM-dd", Date())

    /**
     * Each call adds another scroll listener, as pauseGlideOnScroll does.
     */
    fun bindMessageList(context: Context, view: RecyclerView?) = pauseGlideOnScroll(context, view)

    /**
     * Same as requestEventCalendar, so clearEvents cannot cancel this request.
     */
    fun loadSpecialDays(deviceId: String, callback: IEventCalendarCallback) = requestEventCalendar(deviceId, callback)

    fun loadEvents(deviceId: String, day: String, callback: IEventListCallback) = requestEventList(deviceId, day, callback)

    /** Drops the pending event request before a day's list is asked for again. */
    fun clearEvents() = cancelRequest()

    fun getMonthTitle(dateBean: DateListItemBean): String = getMonthName(dateBean)

    /** Shows a bottom dialog; every tap on a view that forwards clicks reaches onClick. */
    fun showLayoutDialog(context: Context, layoutId: Int, onClick: (View?) -> Unit) =
        showDialog(context, layoutId, View.OnClickListener { onClick(it) })

    /**
     * Same as showLayoutDialog, including the rapid-click skip.
     */
    fun showBottomDialog(context: Context, layoutId: Int, onClick: (View?) -> Unit) =
        showLayoutDialog(context, layoutId, onClick)

    /** Wires the three items and cancel of the shown fast-reply dialog to its listener. */
    fun show() = setDialogTexts()

    /**
     * Same as show(): listeners only, no text change.
     */
    fun initFastReplyItems() = setDialogTexts()

    /**
     * Stores the voice and rebinds the voice dialog's rows, so a dialog must already be shown.
     */
    fun setSelectedVoice(voice: Int) = setCurrentReply(voice)

    /**
     * Updates selectState only; no view changes and nothing is persisted.
     */
    fun saveVoiceType(voice: Int) = saveReply(voice)

    /**
     * A null id returns false without asking the SDK.
     */
    fun canStartStream(deviceId: String?): Boolean = deviceId != null && supportsHdStream(deviceId)

    /** Marks the chosen voice (1 to 5) in the open voice dialog and wires its rows. */
    fun setCurrentReply(reply: Int) {
        // The state is stored before initViews reads its argument to show the icon.
        setSelectState(reply)
        initViews(reply)
    }

    /**
     * Unlike setCurrentReply, this leaves the icons untouched.
     */
    fun saveReply(reply: Int) = setSelectState(reply)

    /** The device has a video stream to play. */
    fun supportsHdStream(deviceId: String): Boolean =
        (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo()?.streamCount ?: 0) > 0

    /**
     * Same result as getStreamIndex, with a stored preference taking priority.
     */
    fun getStreamType(deviceId: String): Int = getStreamIndex(deviceId)
}
