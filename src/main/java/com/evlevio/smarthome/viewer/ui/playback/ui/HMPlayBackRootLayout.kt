/*
 * Stacks the video, an inflated control bar and the bottom view in a column, and wires them
 * together. startTimeLine records the mode and the day, drops the cached data on refresh, and runs
 * requestEventRecordData on the IO dispatcher. Its results are collected on the main thread by a
 * collector that is handed this layout. The internal fields (cloudData, cardData, currDay,
 * currPlayBackMode, loadingCallback) are the state those collectors and checkDataToUI share. Time
 * flows both ways: the video's timestamps move the time line, and a time picked on the time line
 * restarts the stream. initConfig has to run before startTimeLine so the device id and listeners
 * are in place, and releaseView ends everything.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHMS
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnDownloadListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnFilterEventTypeListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnLoadingDialogCallBack
import com.evlevio.smarthome.viewer.ui.playback.data.OnPlayTimeChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.PBEventFilterBean
import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackData
import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackDataHelper
import com.evlevio.smarthome.viewer.ui.playback.data.requestEventRecordData
import com.evlevio.smarthome.viewer.ui.playback.ui.dialog.CalendarDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The playback screen of one device: the video above, a bar (time line or events, the day, which
 * opens the calendar, download), the
 * time line or event list below. A day is
 * asked for (cloud, mode 0, or card, mode 1); its records, events and the event types the device
 * detects (the filter) come back through requestEventRecordData and are handed to the bottom
 * view; the video plays from the time picked on the time line.
 */
class HMPlayBackRootLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, and Main makes
     * collectors touch views on the UI thread; releaseView cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * One helper, shared by the request path and the filter path.
     */
    private val helper = PlayBackDataHelper()
    private var deviceId = ""
    private var isNvrSubDevice = false
    private var downloadListener: OnDownloadListener? = null

    /**
     * internal so the collectors in this module can reach the views and state.
     */
    internal val playBackVideo = PBVideoView(context)
    /**
     * Nullable, so every use is a safe call that does nothing when the view is absent.
     */
    internal var currBottomView: PBBottomView? = PBBottomView(context)
    internal val calendarDialog = CalendarDialog(context)
    /**
     * Inflated without attaching, then added in init, so init decides its place in the column.
     */
    private val controlBar: View = LayoutInflater.from(context).inflate(R.layout.pb_control_bar, this, false)
    private val showModeBtn: TextView = controlBar.findViewById(R.id.pbShowModeBtn)
    private val downloadCancelBtn: View = controlBar.findViewById(R.id.pbDownloadCancelBtn)
    private val dateBtn: TextView = controlBar.findViewById(R.id.pbDateBtn)
    /**
     * True between the first and second tap of the download button; it decides whether a tap
     * starts picking or hands the pick over.
     */
    private var downloading = false
    internal var loadingCallback: OnLoadingDialogCallBack? = null
    internal var hasCloudCharge = false
    /**
     * 0 means cloud and 1 card; it chooses which cached data the UI and the filter use.
     */
    internal var currPlayBackMode = 0
    /**
     * Null until loaded, or after a refresh; checkDataToUI hides the bottom view while the current
     * mode's value is null.
     */
    internal var cloudData: PlayBackData? = null
    internal var cardData: PlayBackData? = null
    /**
     * The shown day as yyyy-MM-dd, put in front of picked times to form the text the stream starts
     * from.
     */
    internal var currDay = ""
    /**
     * The full date and time to play from, or empty when startTimeLine got only a day.
     */
    internal var videoPlayTime = ""

    init {
        orientation = VERTICAL
        // Height 0 at first; onSizeChanged gives the video its 16:9 height.
        addView(playBackVideo, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        addView(controlBar)
        // Weight 1 with height 0 gives the bottom view all the space left under the video and the
        // bar.
        addView(currBottomView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        showModeBtn.setOnClickListener {
            // changeShowMode returns the new mode; mode 1 shows the pb_show_time_line label and
            // any other mode the pb_show_events one.
            val mode = currBottomView?.changeShowMode() ?: return@setOnClickListener
            showModeBtn.setText(if (mode == 1) R.string.pb_show_time_line else R.string.pb_show_events)
        }
        // Download starts picking (a stretch of the time line, or events of the list); a second
        // tap takes what was picked to the download listener, cancel drops it.
        controlBar.findViewById<View>(R.id.pbDownloadBtn).setOnClickListener {
            if (downloading) stopDownload(true) else startDownload()
        }
        downloadCancelBtn.setOnClickListener { stopDownload(false) }
        dateBtn.setOnClickListener { calendarDialog.show() }
        // The timestamp is reduced modulo 86400 to seconds within a day, e.g. 90061 becomes 3661,
        // which is 01:01:01.
        playBackVideo.onPlayTimeStamp = { timeStamp ->
            currBottomView?.changeTimeLinePosition((timeStamp % 86400).toInt())
        }
        calendarDialog.dateChangedListener = object : OnCalendarDateChangedListener {
            override fun onCurrDateChanged(date: String) {
                // Closed first, then the picked day is loaded with refresh in the current mode;
                // because the date carries 00:00:00, videoPlayTime becomes that midnight.
                calendarDialog.dismiss()
                startTimeLine(date, true, currPlayBackMode)
            }
        }
    }

    /**
     * The video takes the top 16:9 of the width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val lp = playBackVideo.layoutParams
        // Integer division, e.g. a width of 1080 gives 9720 / 16 = 607.
        val videoHeight = w * 9 / 16
        // Set only on a change, so the layout it causes does not post another one.
        if (lp.height != videoHeight) {
            // Posted, so the new height is requested after the current layout pass is over.
            lp.height = videoHeight
            post { playBackVideo.layoutParams = lp }
        }
    }

    /**
     * @param showAiMore whether the AI review entry is offered
     */
    fun initConfig(deviceId: String, isNvrSubDevice: Boolean, showAiMore: Boolean) {
        this.deviceId = deviceId
        this.isNvrSubDevice = isNvrSubDevice
        // The stream is bound to this device before anything can play.
        playBackVideo.initStream(deviceId)
        currBottomView?.setOnPlayTimeChangedListener(object : OnPlayTimeChangedListener {
            override fun onTimeChanged(time: DateTimeHMS) {
                // Forms "yyyy-MM-dd HH:mm:ss" from the shown day and the picked time.
                videoPlayTime = "$currDay ${time.timeText}"
                playBackVideo.startStream(videoPlayTime, time.handleToSecond())
            }
        })
        currBottomView?.onFilterEventTypeListener = object : OnFilterEventTypeListener {
            override fun filterEventType(filterEventList: MutableList<PBEventFilterBean>) {
                // Filters the cached lists of the current mode; nothing happens if that day has
                // not loaded yet.
                val data = (if (currPlayBackMode == 0) cloudData else cardData) ?: return
                loadingCallback?.showLoadingDialog()
                scope.launch {
                    // Each emitted pair is copied into mutable collections and passed to a
                    // collector built for this layout.
                    helper.filterEventRecordData(currDay, data.recordList, data.eventList, filterEventList)
                        .collect { value ->
                            HMPlayBackRootLayoutFilterEventDataCollector(scope, this@HMPlayBackRootLayout)
                                .emit(value.first.toMutableMap() to value.second.toMutableList())
                        }
                }
            }

            // Taps on locked types are accepted and do nothing here.
            override fun onLockItemClick(eventId: Int) {
            }
        }
    }

    private fun startDownload() {
        downloading = true
        currBottomView?.startDownload()
        // INVISIBLE keeps the mode button's space, so the bar does not shift while picking.
        showModeBtn.visibility = INVISIBLE
        downloadCancelBtn.visibility = VISIBLE
    }

    private fun stopDownload(execute: Boolean) {
        downloading = false
        currBottomView?.stopDownload(execute)
        showModeBtn.visibility = VISIBLE
        // GONE, unlike the mode button, so the cancel button takes no room outside picking.
        downloadCancelBtn.visibility = GONE
    }

    fun setLoadingCallback(callback: OnLoadingDialogCallBack?) {
        loadingCallback = callback
    }

    fun setDownloadListener(listener: OnDownloadListener?) {
        downloadListener = listener
        // Also given to the bottom view, which is where picks are reported.
        currBottomView?.onDownloadListener = listener
    }

    /**
     * Asks for the day of startTime ("yyyy-MM-dd", with a time to play from) from the cloud
     * (playBackMode 0) or the card (1); refresh drops what was kept for that day.
     */
    fun startTimeLine(startTime: String, refresh: Boolean, playBackMode: Int) {
        currPlayBackMode = playBackMode
        playBackVideo.playBackMode = playBackMode
        currBottomView?.timeLineMode = playBackMode
        // The first ten characters are the yyyy-MM-dd day; shorter text is used as it is.
        currDay = if (startTime.length >= 10) startTime.substring(0, 10) else startTime
        dateBtn.text = currDay
        // Anything after the day is the time to play from; exactly ten characters leave it empty.
        videoPlayTime = if (startTime.length > 10) startTime else ""
        if (refresh) {
            // Only the cache of the requested mode is dropped; the other mode's data stays.
            if (playBackMode == 0) cloudData = null else cardData = null
        }
        // Shown before the request starts.
        loadingCallback?.showLoadingDialog()
        scope.launch {
            // flowOn runs the flow builder, and with it the request, on IO, while collection stays
            // on Main for the collector that updates views.
            flow { requestEventRecordData(deviceId, playBackMode, currDay, helper) }.flowOn(Dispatchers.IO)
                .collect(HMPlayBackRootLayoutRequestDataCollector(scope, this@HMPlayBackRootLayout))
        }
    }

    /**
     * The bottom view shows once data for the current mode is there.
     */
    internal fun checkDataToUI() {
        val data = if (currPlayBackMode == 0) cloudData else cardData
        // INVISIBLE keeps the bottom view's space while its data is missing.
        currBottomView?.visibility = if (data == null) INVISIBLE else VISIBLE
    }

    fun releaseView() {
        // Cancelled first, so pending collectors stop before the views are released; a cancelled
        // scope starts no new launches.
        scope.cancel()
        playBackVideo.release()
        currBottomView?.onDestroy()
    }
}
