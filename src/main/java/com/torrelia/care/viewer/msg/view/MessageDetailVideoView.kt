/*
 * Plays back one alarm event on a message detail screen and lets the user share, download or
 * delete it. playEvent binds an EventBean and stops any current stream. It initializes the render
 * view once per device, resets the controls and picks a display mode from the device's cloud and
 * AI alarm packages. handleEventMode then either starts a cloud or card stream (modes 1 to 3) or
 * loads the event picture (modes 4 and 5). While a stream plays, the timestamp callback drives the
 * seek bar and ends playback at videoEndDuration. A download runs in stages: onRecordResult
 * collects segment files per camera, onDownLoadCompleted merges them, and handleVideoReSample
 * checks the merged files before the saved or share result appears.
 */
package com.torrelia.care.viewer.msg.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import app.binding.BuyCloudDialogBinding
import app.binding.DialogEncryptionBinding
import app.binding.MessageDetailVideoBinding
import app.common.StorageUtil
import app.common.ToastUtil
import callback.DialogCallback
import app.url.UrlHelper
import app.util3.DateUtils3
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.tools.FileTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.msg.isSpecialEvent
import com.torrelia.care.viewer.timeLine.DownloadMergeBean
import com.torrelia.care.viewer.utils.VideoResampleUtils
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements IRecordMP4Listener so recorded MP4 segment paths arrive in onRecordResult during a
 * download. The constructor registers the listener and destroy unregisters it.
 */
class MessageDetailVideoView : FrameLayout, IRecordMP4Listener {

    /**
     * The cast fails unless the view's context is a BasicActivity, which supplies dialogs,
     * permission requests, navigation and orientation changes.
     */
    private val mActivity: BasicActivity = context as BasicActivity
    private val mBinding = MessageDetailVideoBinding.inflate(LayoutInflater.from(context), this, true)
    private var videoListener: EventItemListener? = null
    /**
     * Fixed clip length in seconds for modes 1, 3 and 4. 12 gives a videoEndDuration of 12000 ms
     * and a duration label of 00:12.
     */
    private val videoDuration = 12
    /**
     * True while a stream is playing, not paused or finished. The first-frame callback and the
     * play button set it; reset, completion and timeout clear it.
     */
    private var isPlayEvent: Boolean = false
    /**
     * The user's sound choice, kept across events. It is applied when the first frame shows, or at
     * once if the sound button is pressed during playback.
     */
    private var playSound: Boolean = false
    /**
     * Playback limit in milliseconds, measured from the first frame's timestamp. The timestamp
     * callback and the seek release both compare against it.
     */
    private var videoEndDuration: Int = 0
    /**
     * End time string passed to both the stream and the record download, so a download covers the
     * same span as playback.
     */
    private var videoEndTime: String = ""
    /**
     * Set while the user drags the seek bar, so the timestamp callback doesn't overwrite the thumb
     * position.
     */
    private var touchSeekBar: Boolean = false
    /**
     * Once true, playCompleted returns early, and the play button restarts the event through
     * playEvent instead of resuming.
     */
    private var isPlayCompleted: Boolean = false
    /**
     * Display mode chosen in playEvent: 1 to 3 stream video, while 4 and 5 show the picture and
     * then a purchase prompt.
     */
    private var showEventMode: Int = 2
    private var downloadPicTask: ITask? = null
    private var eventBean: EventBean? = null
    /**
     * Timestamp of the first frame after a reset. -1 means none yet, and the next callback stores
     * its tsp here.
     */
    private var firstVideoTsp: Long = -1
    /**
     * List position of the bound event, handed back to the listener on delete. -1 means no event
     * is bound, and delete then does nothing.
     */
    private var position: Int = -1
    /**
     * Path of the first merged file (lowest camera id). handleVideoReSample fills it and shareFile
     * reads it.
     */
    private var shareVideoPath: String = ""
    /**
     * Pending one-second job that ends picture display. It is cancelled when a new picture
     * download starts.
     */
    private var delayJob: Job? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Share asks for confirmation unless that prompt was turned off, then downloads with
        // isShare true, so success ends in the share sheet instead of the saved dialog.
        mBinding.messageShareBtn.setOnClickListener {
            if (checkDeviceOpenCloudOrAIAlarm()) {
                showShareTipDialog {
                    downloadVideo(true)//下载完后分享
                }
            }
        }
        // Both share and download first require an open cloud or AI alarm package. Without one,
        // checkDeviceOpenCloudOrAIAlarm shows the purchase dialog and nothing downloads.
        mBinding.messageDownloadBtn.setOnClickListener {
            if (checkDeviceOpenCloudOrAIAlarm()) {
                downloadVideo(false)
            }
        }

        // The listener handles the actual delete and receives the bound event and its position.
        mBinding.messageDeleteBtn.setOnClickListener {
            if (eventBean != null && position > -1) {
                videoListener?.onEventItemClick(eventBean!!, position)
            }
        }

        // In landscape the back button only returns to portrait; it leaves the screen only from
        // portrait.
        mBinding.backBtn.setOnClickListener {
            if (currOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                mActivity.goBack()
            }
        }

        // Requests the other orientation. onConfigurationChanged then updates currOrientation and
        // the title bars.
        mBinding.screenBtn.setOnClickListener {
            if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        mBinding.playBtn.setOnClickListener {
            if (!isVideoEvent()) {
                return@setOnClickListener
            }
            onClickPlayBtn()
        }
        // The icon follows the toggle at once, but the render view's mute state changes only
        // during playback; otherwise the first-frame callback applies it.
        mBinding.soundBtn.setOnClickListener {
            if (!isVideoEvent()) {
                return@setOnClickListener
            }
            playSound = !playSound
            mBinding.soundBtn.setImageResource(if (playSound) R.drawable.sound_on_selector else R.drawable.sound_off_selector)
            if (isPlayEvent) {
                if (playSound) {
                    mBinding.mediaRenderView.stopMute()
                } else {
                    mBinding.mediaRenderView.startMute()
                }
            }
        }
        // Seeking happens only when the thumb is released, not while dragging, so each drag
        // restarts the stream once.
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                touchSeekBar = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                touchSeekBar = false
                if (isVideoEvent()) {
                    onSeekTouchStop()
                }

            }
        })
        // An empty click listener makes the loading overlay consume taps, so the controls
        // underneath can't be used while it shows.
        mBinding.loadingLayout.setOnClickListener { _ -> }
        // Paired with unregisterRecordMP4Listener in destroy.
        ZJViewerSdk.getInstance().registerRecordMP4Listener(this)
    }

    /**
     * Returns true when the device has either a cloud package or an AI alarm package. With
     * neither, it shows the purchase dialog and returns false. It reads eventBean!!, so it throws
     * if no event has been bound yet.
     */
    private fun checkDeviceOpenCloudOrAIAlarm(): Boolean {
        val isOpenCloud = CloudChargePackageManager.getInstance().isOpenCloud(eventBean!!.deviceId)
        val isOpenAIAlarm =
            CloudChargePackageManager.getInstance().isOpenAIAlarm(eventBean!!.deviceId)
        if (!isOpenCloud && !isOpenAIAlarm) {
            val dialog = DialogManager.getInstance()
            val buyCloud = BuyCloudDialogBinding.inflate(
                LayoutInflater.from(context)
            )
            // The button opens the purchase page for the bound device and then closes the dialog.
            buyCloud.goToBuyBtn.setOnClickListener {
                if (!isOpenCloud) {
                    val intent = Intent().setClass(context, CloudBuyActivity::class.java)
                    intent.putExtra("deviceId", eventBean!!.deviceId)
                    mActivity.startActivity(intent)
                } else if (!isOpenAIAlarm) {
                    val intent = Intent(context, OtherWebPageActivity::class.java)
                    intent.putExtra(
                        "web_url",
                        UrlHelper.aiServiceAlarmUrl(eventBean!!.deviceId)
                    )
                    intent.putExtra("title", resources.getString(R.string.intelligent_alarm))
                    mActivity.startActivity(intent)
                }
                dialog.dismissDialogs()
            }
            dialog.showDialog(mActivity, buyCloud.root, true)
            return false
        }
        return true
    }

    /**
     * Orientation read by the back and full-screen buttons. It starts as portrait and is updated
     * on each configuration change.
     */
    private var currOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait is treated as landscape.
        currOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            Configuration.ORIENTATION_PORTRAIT
        else Configuration.ORIENTATION_LANDSCAPE
        // Portrait shows the top title bar over a transparent bottom bar. Landscape hides the top
        // bar and darkens the bottom bar over the video.
        if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.topTitleRoot.visibility = View.VISIBLE
            mBinding.bottomTitleRoot.setBackgroundColor(resources.getColor(R.color.trans))
            mBinding.screenBtn.setImageResource(R.mipmap.message_screen_ic)
        } else {
            mBinding.topTitleRoot.visibility = View.GONE
            mBinding.bottomTitleRoot.setBackgroundColor(resources.getColor(R.color.color_66000000))
            mBinding.screenBtn.setImageResource(R.mipmap.message_land_screen_ic)
        }
    }

    /**
     * Modes 4 and 5 fail this check, so play, sound and seek do nothing while a picture is shown.
     */
    private fun isVideoEvent(): Boolean {
        return showEventMode == 1 || showEventMode == 2 || showEventMode == 3
    }

    /**
     * Used for modes 4 and 5. It cancels any earlier picture task and its pending timer, resets
     * the controls, then downloads the event picture. On success the first bitmap is shown with
     * the pause icon, and playCompleted runs one second later to show the purchase status view. On
     * an empty result or an error it runs at once.
     */
    private fun downloadCloudImage(deviceId: String, bean: EventBean) {
        cancelDownloadPicTask()
        prepareReset()
        val createTime = bean.createTime
        downloadPicTask =
            ZJViewerSdk.getInstance().newImageInstance(deviceId).downloadCloudImage(
                bean.picFileID,
                createTime,
                object : IImageCloudCallback {
                    override fun onError(error: Int) {
                        playCompleted()
                        hideLoadingView()
                        cancelDownloadPicTask()
                    }

                    override fun onSuccess(path: String?, bitmaps: MutableList<Bitmap>?) {
                        if (bitmaps != null && bitmaps.isNotEmpty() && bitmaps.size > 0) {
                            val bitmap = bitmaps[0]
                            mBinding.videoThumbIv.visibility = View.VISIBLE
                            mBinding.playBtn.setImageResource(R.drawable.pause_video_selector)
                            mBinding.videoThumbIv.setImageBitmap(bitmap)
                            // Waits on an IO coroutine, then switches to the main thread for
                            // playCompleted, which touches views.
                            delayJob = CoroutineScope(Dispatchers.IO).launch {
                                    delay(1000)
                                    launch(Dispatchers.Main) {
                                        playCompleted()
                                    }
                                }

                        } else {
                            playCompleted()
                        }
                        hideLoadingView()
                        // Passing false clears only the finished task and leaves delayJob running,
                        // so the one-second timer still fires.
                        cancelDownloadPicTask(false)
                    }
                })
    }

    private var downloadVideoTask: ITask? = null

    /**
     * Cancels any earlier download and clears its merge state, then downloads the record from
     * createTime to videoEndTime into a cache path. The progress dialog stays up until
     * onDownloadFailed or the resample step dismisses it. Nothing happens if no event is bound or
     * getDownloadPath returns null.
     */
    private fun downloadVideo(isShare: Boolean) {
        cancelDownloadVideoTask()
        eventBean?.apply {
            val downloadPath = getDownloadPath(this.createTime)
            downloadPath?.apply {
                mActivity.progressDialogs()
                // Segment files from this download reach onRecordResult, which fills videoMergeMap
                // for the merge step.
                downloadVideoTask = ZJViewerSdk.getInstance().newRecordInstance(eventBean?.deviceId)
                    .downloadRecordEx(
                        createTime, videoEndTime, if (DeviceAbilityTools.hasMultipleCamera(eventBean?.deviceId)) 65535 else 0,
                        absolutePath,
                        object : IDownloadProgressCallback {
                            override fun onError(error: Int) {
                                onDownloadFailed()
                            }

                            // A total of 0 counts as a failure before cur is checked, so 0 of 0 is
                            // never treated as complete. Completion fires when cur equals total,
                            // for example 100 of 100.
                            override fun onDownloadProgress(cur: Int, total: Int) {
                                when(total) {
                                    0 -> {
                                        onDownloadFailed()
                                        return
                                    }
                                }

                                when (cur) {

                                    total -> {
                                        onDownLoadCompleted(isShare)
                                    }
                                }
                            }
                        })
            }
        }
    }

    /**
     * Builds the cache location from the event's create time. The _jpeg suffix keeps downloads
     * from JPEG-encoded devices at a different path from others with the same create time.
     */
    private fun getDownloadPath(currTime: String): File? {
        val isJpegEncoded = DeviceManager.getInstance().isJpegEncoded(eventBean?.deviceId)
        return StorageUtil
            .getCacheFile("Care/app_cache/download/cloud/temp/$currTime${if (isJpegEncoded) "_jpeg" else ""}")
    }

    /**
     * Runs for each rendered frame timestamp. Elapsed time is tsp minus the first timestamp. While
     * it stays within videoEndDuration the label and seek bar update; once it passes the limit,
     * the stream stops and playback completes. Example: with a limit of 12000, a tsp 12001 ms
     * after the first frame stops playback.
     */
    private val playBackTimeStampCallback = ZJMediaRenderView.TimeStampChangedCallback { tsp ->
        "playBackTimeStampCallback firstVideoTsp:${firstVideoTsp},tsp:$tsp,videoEndDuration:$videoEndDuration"
        if (firstVideoTsp == -1L) {
            firstVideoTsp = tsp
        }
        val diffTspMill = tsp - firstVideoTsp
        "playBackTimeStampCallback diffTspMill:${diffTspMill},videoEndDuration:$videoEndDuration"
        if (diffTspMill <= videoEndDuration) {
            if (!touchSeekBar) {
                // elapsed seconds, rounded up
                var durationSec = (diffTspMill / 1000).toInt()
                // For example, 2500 ms gives 2 with a remainder of 500, so the label shows 00:03.
                // Exactly 3000 ms also shows 00:03.
                val remainder = diffTspMill % 1000
                if (remainder > 0) {
                    durationSec++
                }
                mBinding.currTimeTv.text =
                    "00:${if (durationSec < 10) "0$durationSec" else durationSec.toString()}"
                // The seek bar works in milliseconds, matching the max set in handleEventMode.
                mBinding.seekBar.progress = diffTspMill.toInt()
            }
        } else {
            mBinding.mediaRenderView.stopStream()
            playCompleted()
        }
    }

    /**
     * Appends the segment to the list stored under a key made of the camera id and a merge path
     * from getMergeVideoPath. Whether an existing list is found depends on DownloadMergeBean's
     * equality.
     */
    private fun addRecordVideoPath(camId: Int, path: String) {
        val mediaFileBean = MediaFileBean()
        mediaFileBean.filePath = path
        val mergeVideoPath = getMergeVideoPath(camId, path)
        val downloadMergeBean = DownloadMergeBean(camId, mergeVideoPath)
        val videoMergeList = if (videoMergeMap.containsKey(downloadMergeBean)) videoMergeMap[downloadMergeBean]
            ?: mutableListOf() else mutableListOf()
        videoMergeList.add(mediaFileBean)
        videoMergeMap[downloadMergeBean] = videoMergeList
        "camId = $camId 添加到合并列表 = $path 合并列表数量 = ${videoMergeList.size}  合并之后的路径 = ${mergeVideoPath.filePath}"
    }

    /**
     * By default this also cancels the pending picture timer; isAll false keeps it.
     */
    private fun cancelDownloadPicTask(isAll: Boolean = true) {
        downloadPicTask?.cancelRequest()
        downloadPicTask = null
        if (isAll) {
            delayJob?.cancel()
            delayJob = null
        }
    }

    /**
     * Clears the share path and the collected segments first, so a new download never merges files
     * from an earlier one. The downloading flag is cleared before the request is cancelled, and
     * any running resample check is disposed.
     */
    private fun cancelDownloadVideoTask() {
        shareVideoPath = ""
        videoMergeMap.clear()
        downloadVideoTask?.run {
            NativeInternal.downloading = false
            cancelRequest()
            downloadVideoTask = null
        }
        resampleMp4FileDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    // Modes 1, 2 and 3 play the recording; 4 and 5 only show the event picture
    private fun handleEventMode() {
        if (eventBean == null) {
            return
        }
        when (showEventMode) {
            1, 4 -> {
                // Modes 1 and 4 use the fixed 12-second clip: videoEndDuration 12000, label 00:12,
                // seek bar max 12000.
                videoEndDuration = videoDuration * 1000
                mBinding.durationTimeTv.text =
                    "00:${if (videoDuration < 10) "0$videoDuration" else videoDuration.toString()}"
                mBinding.seekBar.max = videoEndDuration
                if (showEventMode == 1) {
                    mBinding.seekBar.isEnabled = true
                    // The stream ends at createTimeStamp plus 12000 ms, formatted as a date-time
                    // string.
                    videoEndTime = DateUtils3.formatTime(eventBean!!.createTimeStamp + videoEndDuration, "yyyy-MM-dd HH:mm:ss")
                    mBinding.mediaRenderView.startCloudOrCardStream(
                        eventBean!!.createTime,
                        videoEndTime,
                        playBackTimeStampCallback
                    )
                } else {
                    mBinding.seekBar.isEnabled = false
                    // Mode 4 computes the same end time as mode 1, then loads the picture instead
                    // of streaming.
                    videoEndTime = DateUtils3.formatTime(eventBean!!.createTimeStamp + videoEndDuration, "yyyy-MM-dd HH:mm:ss")
                    downloadCloudImage(eventBean!!.deviceId, eventBean!!)
                }
            }

            2, 5 -> {
                // The duration comes from the event, or is 30 seconds without one. For example, 20
                // gives the label 00:20 and a max of 20000.
                val duration = eventBean?.duration() ?: 30
                mBinding.durationTimeTv.text = "00:$duration"
                mBinding.seekBar.max = duration * 1000
                // Only mode 2 sets videoEndDuration and streams. Mode 5 shows the picture with the
                // seek bar disabled.
                if (showEventMode == 2) {
                    videoEndDuration = duration * 1000
                    mBinding.seekBar.isEnabled = true
                    videoEndTime = DateUtils3.formatTime(eventBean!!.createTimeStamp + eventBean!!.duration() * 1000, "yyyy-MM-dd HH:mm:ss")
                    mBinding.mediaRenderView.startCloudOrCardStream(
                        eventBean!!.createTime,
                        videoEndTime,
                        playBackTimeStampCallback
                    )
                } else {
                    mBinding.seekBar.isEnabled = false
                    downloadCloudImage(eventBean!!.deviceId, eventBean!!)
                }
            }

            // Mode 3 labels and sizes the seek bar by the full event duration but streams only the
            // 12-second clip, for example a max of 30000 against a 12000 limit. Playback stops at
            // 12000, and playCompleted then shows the cloud purchase view.
            3 -> {
                val duration = eventBean?.duration() ?: 30
                videoEndDuration = videoDuration * 1000
                mBinding.durationTimeTv.text = "00:$duration"
                mBinding.seekBar.max = duration * 1000
                mBinding.seekBar.isEnabled = true
                videoEndTime =
                    DateUtils3.formatTime(eventBean!!.createTimeStamp + videoEndDuration, "yyyy-MM-dd HH:mm:ss")
                mBinding.mediaRenderView.startCloudOrCardStream(
                    eventBean!!.createTime,
                    videoEndTime,
                    playBackTimeStampCallback
                )
            }


        }
    }

    /**
     * No action is taken when the stream channel is created.
     */
    private val streamChannelCreatedCallback = ZJMediaRenderView.StreamChannelCreatedCallback {}
    private var isMediaInit: Boolean = false
    /**
     * The first frame marks playback as running, hides the loading overlay, enables audio and
     * applies the saved mute choice.
     */
    private val firstVideoFrameShowCallback = ZJMediaRenderView.FirstVideoFrameShowCallback {
        isPlayEvent = true
        mBinding.playBtn.setImageResource(R.drawable.pause_video_selector)
        hideLoadingView()
        mBinding.mediaRenderView.activateVoice()
        if (playSound) {
            mBinding.mediaRenderView.stopMute()
        } else {
            mBinding.mediaRenderView.startMute()
        }
    }

    /**
     * Collects the merged files, taking the first as the share path, and checks each one with
     * checkFileAsync for the device's record stream. The per-file results are zipped, and the save
     * or share UI appears only when all pass; a false result or an error reports failure. The
     * progress dialog is shown only when needsResample is true and is dismissed on completion.
     */
    private fun handleVideoReSample(isShare: Boolean) {

        // 视频重采样
        val streamId = VideoResampleUtils.getRecordStreamId(eventBean?.deviceId ?: "", true)
        val needResample = VideoResampleUtils.needsResample(
            eventBean?.deviceId ?: "",
            streamId
        )

        // This lists only the files merged in this download, camera 0 first. An empty list counts
        // as a failed download.
        val videoList = videoMergeMap.keys.sortedBy { it.camId }
            .mapNotNull { it.saveMediaFilePath?.filePath }
            .map { File(it) }
        if (videoList.isNullOrEmpty()) {
            onDownloadFailed()
            return
        }

        multiObservableList.clear()
        videoList.forEachIndexed { index, file ->
            // 第一个视频 关联至分享路径
            if (index == 0) {
                shareVideoPath = file.absolutePath
            }
            multiObservableList.add(
                VideoResampleUtils.checkFileAsync(
                    eventBean?.deviceId ?: "",
                    file.absolutePath,
                    streamId
                )
            )
        }

        if (needResample) {
            mActivity.progressDialogs()
        }

        // Emits true only when every per-file check returns true.
        val combined = Observable.zip(multiObservableList) { results ->
            results.all { it is Boolean && it }
        }

        // Checks run on an IO thread and results come back on the main thread, where the UI
        // changes.
        combined.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {

                override fun onSubscribe(d: Disposable) {
                    // Keeping the disposable lets cancelDownloadVideoTask stop a running check.
                    this@MessageDetailVideoView.resampleMp4FileDisposable = d
                }

                override fun onNext(result: Boolean) {
                    if (result) {
                        downloadSuccessUI(isShare)
                    } else {
                        onDownloadFailed()
                    }
                }

                override fun onError(e: Throwable) {
                    onDownloadFailed()
                }

                override fun onComplete() {
                    mActivity.dismissDialog()
                    // Also cleared on completion.
                    multiObservableList.clear()
                }
            })

    }

    private var resampleMp4FileDisposable: Disposable? = null
    /**
     * A timeout shows the retry view, and a teardown or close ends playback as completed.
     */
    private val playCallback =
        ZJMediaRenderView.PlayCallback { vodte: VODTypeEnum?, errorCode: Int ->
            if (errorCode == ErrorEnum.TIME_OUT.intValue()) {
                playTimeOut()
            } else if (vodte == VODTypeEnum.TEARDOWN || vodte == VODTypeEnum.CLOSE) {
                playCompleted()
            }
        }

    /**
     * Runs once per device. playEvent clears isMediaInit when the device changes, so initStream
     * runs again for the new device.
     */
    private fun initHmGLMediaView(deviceId: String) {
        if (isMediaInit) {
            return
        }
        // Fisheye cameras render with a side hemisphere VR mode; other cameras use none.
        val vrMode = if (ZJUtil.isFishCamera(deviceId)) VRMode.SideHemisphereCamber else VRMode.None
        val cameraCount = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceCamCount
        val deviceWorkType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceWorkType
        // A device counts as gun-and-ball when it has more than one camera and work type 0.
        val isGunBall = cameraCount > 1 && deviceWorkType == 0

        mBinding.mediaRenderView.setGunAndBallCamera(isGunBall)

        val isStream16_18 = DeviceAbilityTools.isStream16_18(deviceId)
        mBinding.mediaRenderView.setStream16_18(isStream16_18)
        // Gun-and-ball devices and 16_18 stream devices both switch the render view to screen mode
        // 3.
        if (isGunBall || isStream16_18) {
            mBinding.mediaRenderView.setVideoScreenMode(3)
        }

        // The callbacks wired here handle the channel, the first frame and the play state for
        // every later stream on this device.
        mBinding.mediaRenderView.initStream(
            deviceId, vrMode, isGunBall, streamChannelCreatedCallback,
            firstVideoFrameShowCallback,
            playCallback
        )
        mBinding.mediaRenderView.setSmoothMode(true)
        isMediaInit = true
    }

    /**
     * Toggles pause and resume, or restarts the whole event once playback has completed. On a
     * restart, playEvent resets isPlayEvent to false, and the toggle after it sets it to true with
     * the pause icon.
     */
    private fun onClickPlayBtn() {
        eventBean ?: return
        when (showEventMode) {

            1, 2, 3 -> {
                if (isPlayEvent) {
                    mBinding.mediaRenderView.pauseRecordStream()
                } else {
                    if (isPlayCompleted) {
                        showLoadingView(eventBean!!.deviceId)
                        playEvent(eventBean!!, position)
                    } else {
                        mBinding.mediaRenderView.resumeRecordStream()
                    }
                }
                isPlayEvent = !isPlayEvent
                mBinding.playBtn.setImageResource(if (isPlayEvent) R.drawable.pause_video_selector else R.drawable.play_video_selector)
            }

        }
    }

    /**
     * Maps each camera's merge target to the segment files reported for it during the current
     * download. cancelDownloadVideoTask clears it.
     */
    private val videoMergeMap = hashMapOf<DownloadMergeBean, MutableList<MediaFileBean>>()
    /**
     * Drops temp/ from the segment path and places the merged file in that folder as
     * timestamp_camId.mp4. Example: a/temp/b/c.mp4 with camId 1 becomes a/b/<millis>_1.mp4. A path
     * without a slash makes lastIndexOf return -1, and substring then throws.
     */
    private fun getMergeVideoPath(camId: Int, filePath: String): MediaFileBean {
        val filePathIndex = filePath.replace("temp/", "")
        val mergeVideoFilePath = filePathIndex.substring(0, filePathIndex.lastIndexOf("/"))
        val mediaFileBean = MediaFileBean()
        mediaFileBean.filePath = "$mergeVideoFilePath/${System.currentTimeMillis()}_${camId}.mp4"
        return mediaFileBean
    }

    /**
     * Runs when the download progress reports cur == total. It merges each camera's collected
     * segments into one file. Resampling starts only if every merge returned 0. If any merge
     * fails, the download is reported as failed.
     */
    private fun onDownLoadCompleted(isShare: Boolean) {
        var mergeVideoCount = 0
        if (videoMergeMap.size > 0) {
            val keys = videoMergeMap.keys
            "videoMergeMap size = ${videoMergeMap.size}"
            for (key in keys) {
                val list = videoMergeMap[key]
                if (list == null || key.saveMediaFilePath == null) {
                    continue
                }

                "合并 camId = ${key.camId} 合并之后路径 = ${key.saveMediaFilePath.filePath} 包含的视频数量 = ${list.size}"
                val path = key.saveMediaFilePath.filePath
                // mkdir creates only the last folder, so its parent must already exist.
                val dirPath = path.substring(0, path.lastIndexOf("/"))
                val videoDir = File(dirPath)
                if (!videoDir.exists()) {
                    videoDir.mkdir()
                }
                val isSuccess = FileTools.mergeMediaFile(list, key.saveMediaFilePath)

                if (isSuccess == 0) {
                    "合并成功 camId = ${key.camId} 合并之后的文件夹 = ${key.saveMediaFilePath.filePath}"
                    mergeVideoCount++
                }
            }
            if (mergeVideoCount == keys.size) {
                // The resample check runs one second later on the main thread.
                AndroidSchedulers.mainThread().createWorker().schedule({
                    handleVideoReSample(isShare)
                }, 1, TimeUnit.SECONDS)

            } else {
                onDownloadFailed()
            }
        }
    }

    /**
     * Shows a success toast, then either shares the first merged file or shows a saved dialog with
     * a single button.
     */
    private fun downloadSuccessUI(isShare: Boolean) {
        ToastUtil.showToast(R.string.client_save_video_suc_tips)
        if (isShare) {
            // On Android 9 and below, sharing waits for the external storage read permission;
            // newer versions share directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                mActivity.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, BaseApplication.getInstance()
                    .getString(R.string.no_device_storage_limit_savingvideos)) {
                    shareFile()
                }
            } else {
                shareFile()
            }
        } else {
            val dialogManager = DialogManager.getInstance()
            dialogManager.showUtilDialog(mActivity, object : DialogCallback {
                override fun onConfirm() {
                    dialogManager.dismissDialogs()
                }

                override fun onCancel() {
                    dialogManager.dismissDialogs()
                }
            })
            // These settings are applied after the dialog is shown and leave only the right
            // confirm button.
            dialogManager.setLeftButtonVisible(false)
            dialogManager.setTitle(R.string.alert_title)
            dialogManager.setContentText(BaseApplication.getInstance().resources.getString(R.string.warnning_save_successfully))
            dialogManager.setRightButtonText(BaseApplication.getInstance().resources.getString(R.string.ok_btn))
            dialogManager.setRightButtonTextColor(R.color.theme_color)
        }
    }

    /**
     * Closes any progress dialog and shows a failure toast. It also handles zero totals, merge
     * failures and failed checks.
     */
    private fun onDownloadFailed() {
        mActivity.dismissDialog()
        ToastUtil.showToast(R.string.firmware_download_failed)
    }

    /**
     * Releasing past the playback limit ends playback; this can happen in mode 3, where the bar is
     * longer than the clip. Otherwise the stream restarts at the released position.
     */
    private fun onSeekTouchStop() {
        val progress = mBinding.seekBar.progress
        if (progress > videoEndDuration) {
            mBinding.mediaRenderView.stopStream()
            playCompleted()
        } else {
            playVideoSeek(progress)
        }
    }

    /**
     * Does nothing once playback is already marked completed. After this runs,
     * tapping play restarts the whole event.
     */
    private fun playCompleted() {
        "playCompleted showEventMode:$showEventMode"
        if (eventBean == null) return
        if (isPlayCompleted) {
            return
        }
        hideLoadingView()
        isPlayEvent = false
        isPlayCompleted = true
        mBinding.playBtn.setImageResource(R.drawable.play_video_selector)
        // Modes 3 and 5 then offer the cloud purchase view and mode 4 the AI alarm view; modes 1
        // and 2 show nothing more.
        when (showEventMode) {
            5 -> {
                mBinding.statusView.visibility = View.VISIBLE
                mBinding.statusView.showBuyCloudStatusView(eventBean!!.deviceId)
            }
            4 -> {
                mBinding.statusView.visibility = View.VISIBLE
                mBinding.statusView.showBuyAIStatusView(eventBean!!.deviceId)
            }
            3 -> {
                mBinding.statusView.visibility = View.VISIBLE
                mBinding.statusView.showBuyCloudStatusView(eventBean!!.deviceId)
            }
        }
    }

    /**
     * Marks playback as completed like playCompleted does, but always shows a retry view that
     * reloads the whole event.
     */
    private fun playTimeOut() {
        if (eventBean == null) return
        hideLoadingView()
        isPlayEvent = false
        isPlayCompleted = true
        mBinding.playBtn.setImageResource(R.drawable.play_video_selector)
        mBinding.statusView.visibility = View.VISIBLE
        mBinding.statusView.showRetryStatus {
            showLoadingView(eventBean!!.deviceId)
            playEvent(eventBean!!, position)
        }
    }

    /**
     * Restarts the stream from createTimeStamp plus progress up to the same end time.
     * firstVideoTsp isn't reset here, so elapsed time is still measured from the event's first
     * frame. Example: progress 4500 is labeled 00:04, truncated rather than rounded up.
     */
    private fun playVideoSeek(progress: Int) {
        "playVideoSeek progress:$progress,createTime:${eventBean!!.createTimeStamp}"

        if (eventBean == null) {
            return
        }
        mBinding.seekBar.progress = progress
        val sec = progress / 1000
        mBinding.currTimeTv.text = "00:${if (sec < 10) "0$sec" else sec.toString()}"
        val seekTime = DateUtils3.formatTime(eventBean!!.createTimeStamp + progress, "yyyy-MM-dd HH:mm:ss")
        mBinding.mediaRenderView.startCloudOrCardStream(
            seekTime,
            videoEndTime,
            playBackTimeStampCallback
        )
    }

    /**
     * Returns the controls and flags to the not-started state. firstVideoTsp of -1 lets the next
     * frame set a new base.
     */
    private fun prepareReset() {
        firstVideoTsp = -1
        isPlayCompleted = false
        isPlayEvent = false
        mBinding.playBtn.setImageResource(R.drawable.play_video_selector)
        mBinding.seekBar.progress = 0
        mBinding.statusView.visibility = View.GONE
        mBinding.videoThumbIv.visibility = View.GONE
        mBinding.currTimeTv.text = "00:00"
    }

    /**
     * The device the render view was last initialized for; playEvent compares against it.
     */
    private var deviceId: String = ""
    /**
     * Entry point for the host. It binds the event and position, stops the current stream,
     * reinitializes rendering only for a new device, resets the controls and starts the chosen
     * mode.
     */
    fun playEvent(event: EventBean, position: Int) {
        this.eventBean = event
        this.position = position
        mBinding.mediaRenderView.stopStream()
        if (deviceId != event.deviceId) {
            deviceId = event.deviceId
            isMediaInit = false
            initHmGLMediaView(event.deviceId)
        }

        prepareReset()

        // For special events, both packages give mode 2, no AI alarm gives 4, and AI alarm without
        // cloud gives 3. For other events, cloud gives 2, neither package gives 5, and AI alarm
        // alone gives 3.
        showEventMode = if (isSpecialEvent(event)) {
            val isOpenAIAlarm =
                CloudChargePackageManager.getInstance().isOpenAIAlarm(event.deviceId)
            val isOpenCloud = CloudChargePackageManager.getInstance().isOpenCloud(event.deviceId)
            when {
                isOpenAIAlarm && isOpenCloud -> {
                    2
                }

                !isOpenAIAlarm -> {
                    4
                }

                else -> {
                    3
                }
            }
        } else {
            if (CloudChargePackageManager.getInstance().isOpenCloud(event.deviceId)) {
                2
            } else if (!CloudChargePackageManager.getInstance().isOpenAIAlarm(event.deviceId)) {
                5
            } else {
                3
            }
        }
        handleEventMode()
    }

    /**
     * Besides showing the overlay, hides delete for devices where isDeviceByShare is true and
     * shows it otherwise.
     */
    fun showLoadingView(deviceId: String) {
        mBinding.loadingLayout.visibility = View.VISIBLE
        if (DeviceAbilityTools.isDeviceByShare(deviceId)) {
            mBinding.messageDeleteBtn.visibility = View.GONE
        } else {
            mBinding.messageDeleteBtn.visibility = View.VISIBLE
        }
    }

    fun hideLoadingView() {
        mBinding.loadingLayout.visibility = View.GONE
    }

    /**
     * Lets the host stop playback without releasing the render view.
     */
    fun stopStream() {
        mBinding.mediaRenderView.stopStream()
    }

    // 设置一个变量来存储共享提示的配置
    private var sharePrompt = false

    // 弹窗
    private fun showShareTipDialog(downloadBefore: () -> Unit) {
        // A stored shareNoPrompt of true skips the dialog and runs the action at once.
        val shouldShow = PrefsHelper.getInstance(BaseApplication.getInstance())
            .getBooleanOrDefault("shareNoPrompt", false)

        if (shouldShow) {
            downloadBefore()
            return
        }

        // The no-prompt choice starts unchecked each time the dialog opens.
        sharePrompt = false
        val dialogManager = DialogManager.getInstance()
        val dialogEncryptionBinding = DialogEncryptionBinding.inflate(LayoutInflater.from(context))

        // 设置一个单一的监听器来处理图标点击事件
        val toggleNoPrompt = View.OnClickListener {
            sharePrompt = !sharePrompt
            // 更新图标
            dialogEncryptionBinding.noPromptIcon.setImageResource(
                if (sharePrompt) R.mipmap.rect_enable_icon else R.mipmap.rect_unenable_icon
            )
        }

        // 给两个视图设置相同的点击监听器
        dialogEncryptionBinding.noPromptIcon.setOnClickListener(toggleNoPrompt)
        dialogEncryptionBinding.noPromptText.setOnClickListener(toggleNoPrompt)

        dialogManager.showWithDefaultWidth(
            (context as Activity),
            dialogEncryptionBinding.root, object : DialogCallback {
                override fun onConfirm() {
                    // The flag is saved only if the box is checked on confirm. Cancel neither
                    // saves it nor runs the action.
                    if (sharePrompt) {
                        PrefsHelper.getInstance(BaseApplication.getInstance())
                            .putBoolean("shareNoPrompt", true)
                    }
                    downloadBefore()
                    dialogManager.dismissDialogs()
                }

                override fun onCancel() {
                    dialogManager.dismissDialogs()
                }
            }
        )
    }

    /**
     * Shares the first merged file. A path containing _jpeg.mp4 is first converted on an IO
     * coroutine to a _format.mp4 sibling. The converted file is shared only if formatting returned
     * true, and the progress dialog closes on the main thread afterwards.
     */
    private fun shareFile() {
        try {
            // There is nothing to share when no merged file was recorded.
            if (TextUtils.isEmpty(shareVideoPath)) return

            val srcPath = shareVideoPath
            if (srcPath.contains("_jpeg.mp4")) {
                mActivity.progressDialogs()
                val formattedPath = srcPath.replace("_jpeg.mp4", "_format.mp4")

                CoroutineScope(Dispatchers.IO).launch {
                    val isFormatted = ZJViewerSdk.getInstance().streamInstance
                        .formatMp4MJpegToH264(srcPath, formattedPath)

                    MediaShareUtils.shareFile(mActivity, if (isFormatted) formattedPath else srcPath)

                    launch(Dispatchers.Main) {
                        mActivity.dismissDialog()
                    }
                }
            } else {
                 MediaShareUtils.shareFile(mActivity, srcPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters the listener first, cancels downloads and checks, then stops and releases the
     * render view.
     */
    fun destroy() {
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(this)
        cancelDownloadVideoTask()
        mBinding.mediaRenderView.stopStream()
        mBinding.mediaRenderView.destroy()
    }

    fun setVideoListener(videoListener: EventItemListener) {
        this.videoListener = videoListener
    }

    /**
     * Only .mp4 paths are collected; other results are ignored.
     */
    override fun onRecordResult(requestId: Int, filePath: String?) {
        if (!TextUtils.isEmpty(filePath) && filePath!!.endsWith(".mp4")) {
            if (filePath.contains("@")) {
                // the camera id is the file name of the second path, before "_" or the extension
                val splitVideoNames = filePath.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val videoName = splitVideoNames[1]
                val videoNameNext = videoName.substring(0, videoName.lastIndexOf("."))
                addRecordVideoPath(
                    if (videoNameNext.contains("_")) {
                        videoNameNext.substring(0, videoNameNext.indexOf("_")).toInt()
                    } else {
                        videoNameNext.toInt()
                    }, filePath
                )
            } else {
                addRecordVideoPath(0, filePath)
            }
        }
    }

    /**
     * Per-file check observables for the current resample step. They are rebuilt for each download
     * and cleared when the zip completes.
     */
    private val multiObservableList = mutableListOf<Observable<Boolean>>()
}
