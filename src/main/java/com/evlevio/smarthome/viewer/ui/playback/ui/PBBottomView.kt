/*
 * Hosts the playback panel: a vertically scrolling timeline, a right-hand event column kept in
 * step with it, a horizontal event-type filter strip with a fuller filter dialog, and a video list
 * mode that can replace the timeline. Data comes in through setDataToUI or setTimeRegionData, is
 * copied into this view's own containers, and is drawn by setDataToTimeLine for the current zoom
 * level. The scroll view drives the rest through callbacks: scroll and scale events move the event
 * column, time text updates the clock label, and download-area changes resize the selection
 * overlay. startDownload and stopDownload are meant to be called as a pair in the same showMode,
 * since each branches on it and the download flag diverts clicks from playback to selection. The
 * host receives play times, filter changes, page jumps and download requests through the public
 * listeners.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.util.Consumer
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.ui.LongPressImageView
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel
import com.evlevio.smarthome.viewer.ui.playback.data.OnDownloadListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnFilterEventTypeListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnPageJumpListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnPlayTimeChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnRightEventSubVideoListListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnScrollBusinessListener
import com.evlevio.smarthome.viewer.ui.playback.data.PBEventFilterBean
import com.evlevio.smarthome.viewer.ui.playback.data.TimeRegion
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHMS
import com.evlevio.smarthome.viewer.ui.playback.data.handleStringToHMS
import com.evlevio.smarthome.viewer.ui.playback.ui.adapter.EventFilterTypeAdapter
import com.evlevio.smarthome.viewer.ui.playback.ui.adapter.EventLayoutAdapter
import com.evlevio.smarthome.viewer.ui.playback.ui.adapter.OnEventItemClickListener
import com.evlevio.smarthome.viewer.ui.playback.ui.adapter.PBVideoListLinearAdapter
import com.evlevio.smarthome.viewer.ui.playback.ui.dialog.FilterEventTypeDialog

/**
 * Three-argument FrameLayout constructor with JvmOverloads, so the view can be built from code or
 * inflated from XML with only a context and attributes.
 */
class PBBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Fetched from the application context; used only for a 100 ms pulse when a zoom change is
     * flagged as coming from two fingers.
     */
    private val vibrator: Vibrator //震动

    private val rootView: View
    private val currTimeStampTv: TextView
    private val zoomInBtn: LongPressImageView
    private val zoomOutBtn: LongPressImageView
    private val emptyPageLayout: PBEmptyPageLayout
    private val downloadStartLine: View
    private val timeLineDownloadTv: TextView
    private val downloadDurTv: TextView
    private val downloadView: PBDownloadView
    private val filterEventTypeRv: RecyclerView
    private val filterDialogBtn: TextView
    private val aiMoreBtn: ImageView

    private val videoListRV: RecyclerView
    /**
     * Rows of this adapter line up index by index with allHourEventList, which the list click
     * handler relies on when it looks up a position.
     */
    private val pbVideoAdapter = PBVideoListLinearAdapter()

    private val filterControlBarMask: View

    private val filterEventTypeDialog: FilterEventTypeDialog
    private val scrollView: YScrollView
    private val eventLayoutRV: RecyclerView
    private val eventLinearLayoutManager: LinearLayoutManager
    private val eventLayoutAdapter: EventLayoutAdapter
    private val filterEventTypeAdapter: EventFilterTypeAdapter

    /**
     * 0 means timeline mode and 1 means video list mode; only changeShowMode changes it, and both
     * download methods branch on it.
     */
    var showMode = 0
        private set
    /**
     * Prefixed with a space to the time text of each range end when a timeline download is
     * reported in stopDownload.
     */
    var requestDay = ""
        private set

    /**
     * One TimeRegion per zoom level; setDataToTimeLine treats any size other than 9 as no data,
     * and 9 is also the count of levels 2 through 10 that setTimeLineLevel accepts.
     */
    private var levelToTimeMap = mutableMapOf<Int, TimeRegion>()
    /**
     * Own copy of the caller's list; list mode uses positions in it for clicks and for collecting
     * events to download.
     */
    private var allHourEventList = mutableListOf<HourEventModel>()
    /**
     * Positions selected in list mode, kept in the order they were tapped; entries are removed by
     * value when a row is tapped again.
     */
    private val downloadIndexList = mutableListOf<Int>()

    private var onPlayTimeChangedListener: OnPlayTimeChangedListener? = null
    var onFilterEventTypeListener:OnFilterEventTypeListener? = null
    var onPageJumpListener: OnPageJumpListener? = null
    var onDownloadListener: OnDownloadListener? = null
    var onRightEventSubVideoListListener: OnRightEventSubVideoListListener? =
        null

    /**
     * 0 places the empty page below the filter bar; any other value pins it to the parent top and
     * is passed to setErrorUI.
     */
    private var errorCode = 0

    /**
     * 0按时间段下载
     * 1按照事件下载
     */
    var timeLineMode = 0

    /**
     * Last vertical offset reported by the scroll view; plain scrolls move the event column by the
     * difference from it, and a scale change resets it.
     */
    private var scrollY = 0
    init {
        vibrator = ApplicationProxy.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Passing this as the root attaches the layout directly to this FrameLayout, so the
        // findViewById calls below search the inflated children.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.play_back_bottom_view, this
        )
        currTimeStampTv = findViewById(R.id.currTimeStampTv)
        zoomInBtn = findViewById(R.id.zoomInBtn)
        zoomOutBtn = findViewById(R.id.zoomOutBtn)
        emptyPageLayout = findViewById(R.id.emptyPageLayout)
        downloadStartLine = findViewById(R.id.downloadStartLine)
        timeLineDownloadTv = findViewById(R.id.timeLineDownloadTv)

        downloadDurTv = findViewById(R.id.downloadDurTv)
        downloadView = findViewById(R.id.downloadView)
        filterEventTypeRv = findViewById(R.id.filterEventTypeRv)
        filterDialogBtn = findViewById(R.id.filterDialogBtn)

        aiMoreBtn = findViewById(R.id.aiMoreBtn)

        videoListRV = findViewById(R.id.videoListRV)
        filterControlBarMask = findViewById(R.id.filterControlBarMask)

        // The dialog's result replaces eventFilterList with copies, so the strip never holds the
        // same bean objects as the dialog; the strip is refreshed before the host is told.
        filterEventTypeDialog = FilterEventTypeDialog(context, object :OnFilterEventTypeListener{
            override fun filterEventType(filterEventList: MutableList<PBEventFilterBean>) {
                this@PBBottomView.eventFilterList.clear()
                filterEventList.forEach {
                    this@PBBottomView.eventFilterList.add(it.copy())
                }
                setDataToFilter()
                onFilterEventTypeListener?.filterEventType(filterEventList)
            }
            override fun onLockItemClick(eventId: Int) {
                onFilterEventTypeListener?.onLockItemClick(eventId)
            }
        })

        scrollView = findViewById(R.id.scrollView)
        // The scroll view is the source of scroll position, clock text, download range and zoom
        // level; every callback here only mirrors its state into sibling views.
        scrollView.setSvYChangedOrScaleChangedListener(object : OnScrollBusinessListener {
            override fun onScrollYChanged(scrollY: Int) {
                this@PBBottomView.onScrollYChanged(scrollY)
            }

            override fun onTimeTextChanged(time: DateTimeHMS) {
                currTimeStampTv.text = time.timeText
            }

            // The duration label is formatted with both seconds values, for example 30 and 10 fill
            // the two placeholders of the string resource in that order, while the overlay gets
            // the pixel bounds to draw.
            override fun onDownloadAreaChanged(durationSec:Int,cacheDurationSec:Int,topY: Float, bottomY: Float) {
                downloadDurTv.text =
                    String.format(resources.getString(R.string.video_list_video_time_duration_label),durationSec,cacheDurationSec)
                downloadView.setDownloadArea(topY, bottomY)
            }

            override fun onScaleChanged(scrollY: Int, firstPosition: Int, offset: Int) {
                this@PBBottomView.onScaleChanged(scrollY, firstPosition, offset)
            }

            // Pinch zoom passes fromScroll true, so setTimeLineLevel does not push the scale back
            // into the scroll view that reported it.
            override fun onScaleChanged(scaleLevel: Int) {
                setTimeLineLevel(false, scaleLevel, true)
            }
        })
        // Posted so it runs after a layout pass, when this view's measured height has been set.
        scrollView.post {
            downloadView.oneScreenHeight = measuredHeight
        }

        // Zoom in lowers the level by one, for example 8 to 7; a value of 1 from the button marks
        // the change for vibration, and a press during a pinch is rejected through noValid.
        zoomInBtn.action = Consumer {
            if (this.scrollView.isScaling) {
                this.zoomInBtn.noValid()
            } else {
                setTimeLineLevel(it != null && it == 1, scaleLevel - 1, false)
            }

        }

        // Zoom out raises the level by one; at level 10 setTimeLineLevel ignores the request.
        zoomOutBtn.action = Consumer {
            if (this.scrollView.isScaling) {
                this.zoomOutBtn.noValid()
            } else {
                setTimeLineLevel(
                    it != null && it == 1, scaleLevel + 1, false
                )
            }
        }

        // 右侧
        eventLayoutRV = findViewById(R.id.eventLayoutRV)
        eventLinearLayoutManager = LinearLayoutManager(context)
        eventLayoutRV.layoutManager = eventLinearLayoutManager
        // While a download selection is active, taps on the event column do nothing; otherwise a
        // grouped cell opens the sub-video list and a single event starts playback.
        eventLayoutAdapter = EventLayoutAdapter(object : OnEventItemClickListener {
            override fun onEventListClick(
                eventSubList: List<HourEventModel>, itemPosition: Int, column: Int
            ) {
                if (download) {
                    return
                }
                onRightEventSubVideoListListener?.showSubVideoList(eventSubList, itemPosition)
            }

            override fun onSingleEventClick(event: EventBean, itemPosition: Int) {
                if (download) {
                    return
                }
                onPlayEventTime(event)
            }

        })
        eventLayoutRV.adapter = eventLayoutAdapter

        /**底部控制区域*/

        filterControlBarMask.setOnClickListener {
            //屏蔽/拦截底部下载区域的点击事件,不让底下view接收到
        }

        //事件过滤
        filterEventTypeRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filterEventTypeAdapter = EventFilterTypeAdapter()
        // A locked type only reports its id and keeps its state; an unlocked one flips isSelected
        // in place and the whole list is sent to the host.
        filterEventTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val filterBean = eventFilterList[position]
            if(filterBean.isLock) {
                onFilterEventTypeListener?.onLockItemClick(filterBean.eventId)
            } else {
                filterBean.isSelected = !filterBean.isSelected
                onFilterEventTypeListener?.filterEventType(
                    eventFilterList
                )
                filterEventTypeAdapter.notifyItemChanged(position)
            }

        }
        filterEventTypeRv.adapter = filterEventTypeAdapter

        // The dialog opens only when there are filter types, and it gets the live list; its
        // callback later swaps in fresh copies.
        filterDialogBtn.setOnClickListener {
            if(eventFilterList.isNotEmpty()) {
                filterEventTypeDialog.setFilterEventTypeData(eventFilterList)
                filterEventTypeDialog.show()
            }
        }

        //AI回顾
        aiMoreBtn.setOnClickListener {
            onPageJumpListener?.jumpToAIMore()
        }

        //列表显示区域
        videoListRV.layoutManager = LinearLayoutManager(context)
        videoListRV.adapter = pbVideoAdapter
        // Only rows with itemType 0 react; during a download they toggle selection, otherwise they
        // start playback at the event time.
        pbVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val hourEventModel = allHourEventList[position]
            if (hourEventModel.itemType == 0) {
                if (download) {
                    downloadSelectedIndex(position, hourEventModel)
                } else {
                    onPlayEventTime(hourEventModel.eventBean)
                }
            }
        }

    }

    /**
     * 记录下载选中的信息
     */
    private fun downloadSelectedIndex(i: Int, hourEventModel: HourEventModel) {
        // Flipping the flag first decides whether the position is added to or removed from the
        // selection list, then only that row is redrawn.
        hourEventModel.isSelected = !hourEventModel.isSelected
        if (hourEventModel.isSelected) {
            downloadIndexList.add(i)
        } else {
            downloadIndexList.remove(i)
        }
        pbVideoAdapter.notifyItemChanged(i)
    }

    /**
     * The part of createTime after the first space is parsed as the time of day; if there is no
     * such part the index access throws, the error is printed and the listener is not called.
     */
    private fun onPlayEventTime(event: EventBean) {
        try {
            val hms = event.createTime.split(" ")[1].handleStringToHMS()
            onPlayTimeChangedListener?.onTimeChanged(hms)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 缩放后,同步右侧列表位置和偏移量
     */
    private fun onScaleChanged(scrollY: Int, firstPosition: Int, offset: Int) {
        // Resetting the base offset makes the next plain scroll compute its delta from the
        // post-scale position; the negative offset aligns the column with the timeline's first
        // visible row.
        this.scrollY = scrollY
        eventLinearLayoutManager.scrollToPositionWithOffset(
            firstPosition, -offset
        )
    }

    /**
     * 普通上下滑动/或缩放中
     */
    private fun onScrollYChanged(scrollY: Int) {
        // Example: base 100 and new value 160 give a scrollBy of 60 pixels, then 160 becomes the
        // base.
        val displayScrollY = scrollY - this.scrollY
        this.scrollY = scrollY
        eventLayoutRV.scrollBy(
            0, displayScrollY
        )

    }

    /**
     * Initialized after the init block, which touches it only inside listeners that run later.
     */
    private val eventFilterList = mutableListOf<PBEventFilterBean>()

    private fun setDataToFilter() {

        filterEventTypeAdapter.setNewInstance(eventFilterList)
        filterEventTypeAdapter.notifyDataSetChanged()
    }

    private fun setDataToTimeLine() {
        // Any open sub-video list is hidden whenever the timeline is redrawn, so it cannot show
        // events from older data.
        onRightEventSubVideoListListener?.hideVideoList()
        if (levelToTimeMap.size != 9) {
            val emptyLp = emptyPageLayout.layoutParams as ConstraintLayout.LayoutParams
            if (errorCode == 0) {
                emptyLp.topToTop = -1
                emptyLp.topToBottom = R.id.filterControlBar
            } else {
                emptyLp.topToTop = 0
                emptyLp.topToBottom = -1
            }
            emptyPageLayout.layoutParams = emptyLp
            emptyPageLayout.setErrorUI(errorCode)
            emptyPageLayout.visibility = View.VISIBLE
        } else {
            emptyPageLayout.visibility = View.GONE

            // If the current level has no entry, the timeline, event column and overlay keep their
            // previous content.
            val timeRegion = levelToTimeMap[this.scaleLevel]
            timeRegion?.let {
                scrollView.setTimeRegion(it)
                eventLayoutAdapter.setNewInstance(it.rightEventList)
                downloadView.setScreenHeight(it.timeLineHeight)

            }
        }
    }

    /**
     * Starts at 8; setTimeLineLevel keeps it within 2 through 10.
     */
    private var scaleLevel = 8
    /**
     * Out-of-range or unchanged levels return before vibrating. For button changes the scroll view
     * is stopped and given the level plus 0.5, for example 7 becomes 7.5; for pinch changes it
     * already holds the scale.
     */
    private fun setTimeLineLevel(formDoubleFinger: Boolean, scaleLevel: Int, fromScroll: Boolean) {
        if (scaleLevel > 10) {
            return
        }
        if (scaleLevel < 2) {
            return
        }
        if (this.scaleLevel == scaleLevel) {
            return
        }
        if (formDoubleFinger) {
            vibrator.vibrate(100)
        }
        this.scaleLevel = scaleLevel
        zoomBtnUI()
        if (!fromScroll) {
            scrollView.stopScroll()
            scrollView.setCurrScale(this.scaleLevel.toFloat() + 0.5f)
        }
        setDataToTimeLine()
    }

    /**
     * Level 10 disables zoom out and level 2 disables zoom in, matching the bounds that
     * setTimeLineLevel enforces.
     */
    private fun zoomBtnUI() {
        when (this.scaleLevel) {
            10 -> {
                zoomOutBtn.isEnabled = false
                zoomInBtn.isEnabled = true
            }

            2 -> {
                zoomOutBtn.isEnabled = true
                zoomInBtn.isEnabled = false
            }

            else -> {
                zoomOutBtn.isEnabled = true
                zoomInBtn.isEnabled = true
            }
        }

    }

    /**
     * Entering list mode loads the adapter from allHourEventList and hides zoom; leaving only
     * hides the list, and the new mode is returned to the caller.
     */
    fun changeShowMode(): Int {
        if (showMode == 0) {
            showMode = 1
            videoListRV.visibility = View.VISIBLE
            //把list条件加载好
            pbVideoAdapter.setNewInstance(this.allHourEventList)
            // 不用更新其他表格
            zoomInBtn.visibility = View.GONE
            zoomOutBtn.visibility = View.GONE

        } else {
            showMode = 0
            videoListRV.visibility = View.GONE
            zoomInBtn.visibility = View.VISIBLE
            zoomOutBtn.visibility = View.VISIBLE
        }
        return showMode
    }

    /**
     * The scroll view converts the playing second into its own Y position.
     */
    fun changeTimeLinePosition(currSec: Int) {
        scrollView.onSecChangedCalY(currSec)
    }

    fun onDestroy() {
        scrollView.onDestroy()
    }

    /**
     * Replaces every piece of state in place: map and event list are copied into existing
     * containers and filter beans are copied one by one, then the timeline is drawn before the
     * filter strip.
     */
    fun setDataToUI(
        requestDay: String,
        levelToTimeMap: MutableMap<Int, TimeRegion>,
        filterEventTypeList: MutableList<PBEventFilterBean>,
        allHourEventList: MutableList<HourEventModel>,
        errorCode: Int
    ) {
        this.requestDay = requestDay
        this.errorCode = errorCode
        this.levelToTimeMap.clear()
        this.levelToTimeMap.putAll(levelToTimeMap)
        this.allHourEventList.clear()
        this.allHourEventList.addAll(allHourEventList)
        this.eventFilterList.clear()
        filterEventTypeList.forEach {
            this.eventFilterList.add(it.copy())
        }


        setDataToTimeLine()
        setDataToFilter()
    }

    /**
     * The same listener serves timeline drags in the scroll view and event taps handled here.
     */
    fun setOnPlayTimeChangedListener(playTimeChangedListener: OnPlayTimeChangedListener?) {
        scrollView.setPlayTimeChangedListener(playTimeChangedListener)
        this.onPlayTimeChangedListener = playTimeChangedListener
    }

    /**
     * Updates timeline and list data only; errorCode and filters keep their last values, and the
     * list adapter is refreshed only when list mode is showing.
     */
    fun setTimeRegionData(
        levelToTimeMap: MutableMap<Int, TimeRegion>, allHourEventList: MutableList<HourEventModel>
    ) {
        // 新到的数据 更新所有的数据
        this.levelToTimeMap.clear()
        this.levelToTimeMap.putAll(levelToTimeMap)
        //设置数据给当前view UI
        setDataToTimeLine()

        this.allHourEventList.clear()
        this.allHourEventList.addAll(allHourEventList)
        if (showMode == 1) {
            pbVideoAdapter.setNewInstance(this.allHourEventList)
        }

    }

    /**
     * Also read by the event column and list click handlers to switch from playback to selection.
     */
    private var download = false

    /**
     * Timeline mode shows the range markers with a zeroed duration label, covers the filter bar
     * with an opaque mask and hides zoom; list mode uses a translucent mask and clears every row's
     * selection.
     */
    fun startDownload() {
        download = true
        // 可以禁用 底下的按钮控制模块
        filterControlBarMask.visibility = View.VISIBLE
        if (showMode == 0) {
            // 重要: 时间线模式
            timeLineDownloadTv.visibility = View.VISIBLE
            downloadDurTv.visibility = View.VISIBLE
            downloadDurTv.text =
                String.format(resources.getString(R.string.video_list_video_time_duration_label),0,0)
            downloadStartLine.visibility = View.VISIBLE

            filterControlBarMask.setBackgroundColor(Color.WHITE)


            // 开始下载,同时更新下载的选取区间UI
            scrollView.startDownload()
            downloadView.setDownload(true)

            // 隐藏缩放按钮
            zoomOutBtn.visibility = View.GONE
            zoomInBtn.visibility = View.GONE

        } else {
            //重要:视频列表模式
            filterControlBarMask.setBackgroundColor(Color.parseColor("#80ffffff"))
            pbVideoAdapter.downloadFlag = true
            allHourEventList.forEach { it.isSelected = false }
            pbVideoAdapter.notifyDataSetChanged()
            // Starts each list-mode selection from empty. Items flagged selected earlier have
            // their isSelected flag cleared.
            downloadIndexList.clear()
        }

    }

    /**
     * The execute flag tells the scroll view or the list branch whether to report the chosen range
     * or events to the host; in both modes the mask and download UI are removed.
     */
    fun stopDownload(execute: Boolean) {
        download = false
        // 可以启用 底下的按钮控制模块
        filterControlBarMask.visibility = View.GONE
        if (showMode == 0) {
            downloadStartLine.visibility = View.GONE
            timeLineDownloadTv.visibility = View.GONE
            downloadDurTv.visibility = View.GONE
            // The scroll view hands back start and end seconds, each turned into time text after
            // requestDay; the last argument is true only when timeLineMode is 0.
            scrollView.stopDownload(execute) { startSec, endSec ->
                onDownloadListener?.onDownloadByRangeTime(
                    "$requestDay ${handleSecondToHMS(startSec.toInt()).timeText}",
                    "$requestDay ${handleSecondToHMS(endSec.toInt()).timeText}",
                    timeLineMode == 0
                )
            }
            downloadView.setDownload(false)
            zoomOutBtn.visibility = View.VISIBLE
            zoomInBtn.visibility = View.VISIBLE
            // 更新缩放按钮的可点击状态
            zoomBtnUI()
        } else {
            ///重要：视频列表模式
            pbVideoAdapter.downloadFlag = false
            pbVideoAdapter.notifyDataSetChanged()

            // Events are gathered in tap order, and positions beyond the current list size are
            // skipped, since setTimeRegionData may have shortened the list after they were chosen.
            if (execute) {
                val tempEventList = mutableListOf<EventBean>()
                downloadIndexList.forEach {
                    if (it < allHourEventList.size) {
                        tempEventList.add(allHourEventList[it].eventBean)
                    }
                }

                onDownloadListener?.onDownloadByEventList(tempEventList, timeLineMode == 0)
            }
            // Cleared whether or not the download ran, so the next selection starts empty.
            downloadIndexList.clear()
        }


    }

}
