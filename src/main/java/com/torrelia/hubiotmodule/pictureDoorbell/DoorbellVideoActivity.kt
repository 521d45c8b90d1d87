/*
 * Shows live video from one doorbell device, whose id comes from the "deviceId" intent extra. It
 * offers controls for a snapshot, local recording, mute, hold-to-talk, voice effect, stream
 * quality, quick replies and a jump to the timeline. onCreate wires the views, then awakeDevice
 * either shows an offline prompt, wakes the device, or goes straight to startVideoPlay, which
 * waits for a usable state before initVideoAtream opens the stream. The SDK then calls back into
 * onFirstVideoFrameShow, onProgressChange and onDeviceStatusChange, which update the shared view
 * fields and flags. Leaving through back or onDestroy frees the render view only once, guarded by
 * renderReleased under the activity's monitor.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.Manifest
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.util.ExecutorHolder
import callback.ActionCallback
import app.util3.ActivityLifecycleHelper
import app.util3.DateUtil2
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.common.StorageUtil
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.eightbitlab.rxbus.Bus
import com.hm.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.utiles.WindowUtils
import com.torrelia.framwork.view.MicProgressBar
import com.torrelia.hubiotmodule.R
import ui.calendar2.DoorbellMessageViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import executors.AppExecutors

/**
 * Acts as its own first-frame, talk-volume and device-status listener, so the render view and the
 * SDK call straight back into the overrides below.
 */
class DoorbellVideoActivity : BasicActivity(), ZJMediaRenderView.FirstVideoFrameShowCallback,
    ZJMediaRenderView.TalkVolumeCallback, IDeviceStatusListener {
    /**
     * Elapsed recording time in milliseconds. timeRunnable adds 1000 to it on each tick, and
     * stopRecordVideo resets it to 0.
     */
    private var currentSecond: Long = 0

    private var videoPlayStatusTv: TextView? = null
    /**
     * Tells the to_view button which list to open: 1 after a recording was saved, 2 after a
     * screenshot, and 0 (nothing opened) before either.
     */
    private var promptType: Int = 0
    private var recording: Boolean = false
    /**
     * Whether live audio should be heard. soundOfforOn flips it, and stopTalk and
     * onFirstVideoFrameShow read it to restore mute or unmute.
     */
    private var playAudio: Boolean = true

    /**
     * Scope keys passed to setEnable; any empty key means every control.
     */
    private val SPEAK = "speak"
    private val RECORD_SCREEN = "Record_screen"

    private var clarityHDTv: TextView? = null
    private var callReminderTv: TextView? = null
    private var videoLoadingLayout: View? = null
    private var videoLoadingLinkFaild: View? = null
    private var closePrompt: View? = null
    private var shareBut: View? = null
    private var toViewBut: View? = null
    internal var saveVideoAndImagePrompt: View? = null
    private var doorbellVideoPlayStatusLayout: View? = null
    private var videoTimeingTv: TextView? = null
    private var videoTimeingLayout: View? = null
    private var doorbellOfflineWaekPromptTv: AppCompatTextView? = null
    private var screenshotsIv: ImageView? = null
    private var videoIconIv: ImageView? = null
    private var voiceIconIv: ImageView? = null
    private var intercomIconIv: ImageView? = null
    private var speakIconIv: ImageView? = null
    internal var loadingDialog: DialogManager? = null
    private var progressHorizontal: MicProgressBar? = null

    private var deviceID: String? = null
    private var doorbellManager: DoorbellManager? = null
    internal var hmMediaRenderView: ZJMediaRenderView? = null

    /**
     * Path of the most recent local recording, built in startRecordVideo and later handed to the
     * share action.
     */
    internal var sharePath: String? = null
    internal var promptSaveVideoText: TextView? = null

    private var viewModle: DoorbellMessageViewModel? = null

    /**
     * Index 1 to 5 of the chosen voice effect. voiceDialog sets it, and setVoiceIcon and the view
     * model's reply store read it.
     */
    private var selectFastReply = 1

    private var startClick = 0L
    private var isIntercom = false
    /**
     * Set by the long press on the speak icon so that the touch listener knows a release must end
     * the talk.
     */
    private var isOnLong = false

    /**
     * Set when the stream reports ERR_SPEAK_LIMIT. While true, setEnable and stopRecordVideo leave
     * the speak icon as it is.
     */
    private var isSpeakLimit = false
    /**
     * Raised when the timeline opens, so that the next startVideoPlay waits an extra second before
     * opening the stream.
     */
    private var isGotoTimerLIne = false

    private var isPause = false //是否暂停播放视频
    private var isHD = false

    /**
     * The 15-second connection timeout. It is disposed when the first frame arrives, when a new
     * timeout starts, and in onDestroy.
     */
    private var connectFailDisp: Disposable? = null

    /**
     * Guards the render view so that stopStream and destroy run only once, whether release or
     * onDestroy gets there first. Both check it while holding the activity's monitor.
     */
    private var renderReleased = false

    private var newDeviceInstance: IZJViewerDevice? = null

    /**
     * 唤醒设备后进入直播
     */
    private fun awakeDevice() {
        // Drops any pending retry or delayed stream start, so that two start loops never run at
        // once, and disables every control until the first frame arrives.
        handler.removeCallbacksAndMessages(null)
        setEnable("", false)
        doorbellOfflineWaekPromptTv?.visibility = View.GONE
        videoLoadingLayout?.visibility = View.VISIBLE
        hmMediaRenderView?.visibility = View.VISIBLE
        doorbellVideoPlayStatusLayout?.visibility = View.VISIBLE

        if (DeviceManager.getInstance().isSleepAwakeable(deviceID)) { //是否是可唤醒设备。
            val deviceState: Int = DeviceManager.getInstance().getDeviceState(deviceID)
            val awakeAbilityEnum =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.awakeAbility
            // An offline or sleeping device that cannot be woken gets the offline prompt and
            // disabled controls instead of a stream. onDeviceStatusChange calls this method again
            // when the device comes online while that prompt is showing.
            if ((DeviceStatusEnum.OFFLINE.intValue() == deviceState || DeviceStatusEnum.SLEEP.intValue() == deviceState)
                && awakeAbilityEnum != AwakeAbilityEnum.SUPPROT_AWAKE
            ) {
                screenshotsIv?.isEnabled = false
                videoIconIv?.isEnabled = false
                voiceIconIv?.isEnabled = false
                intercomIconIv?.isEnabled = false
                speakIconIv?.isEnabled = false
                doorbellOfflineWaekPromptTv?.visibility = View.VISIBLE
                doorbellVideoPlayStatusLayout?.visibility = View.GONE
                hmMediaRenderView?.visibility = View.GONE
            } else {
                if (awakeAbilityEnum == AwakeAbilityEnum.SUPPROT_AWAKE) { //可被唤醒
                    // The stream starts only once the wake-up reports ready, and not if the
                    // activity is already finishing by then.
                    DeviceManager.getInstance().wakeDeviceThenRun(deviceID, object : ActionCallback() {
                        override fun onReady() {
                            if (!isFinishing()) startVideoPlay()
                        }
                    })
                } else {
                    startVideoPlay()
                }
            }
        } else startVideoPlay()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        closePrompt?.setOnClickListener(this)
        screenshotsIv?.setOnClickListener(this)
        videoIconIv?.setOnClickListener(this)
        voiceIconIv?.setOnClickListener(this)
        intercomIconIv?.setOnClickListener(this)
        clarityHDTv?.setOnClickListener(this)
        videoLoadingLinkFaild?.setOnClickListener(this)
        toViewBut?.setOnClickListener(this)
        shareBut?.setOnClickListener(this)
        // A long press starts the talk only after RECORD_AUDIO is granted; the true argument makes
        // startTalk mute playback. Returning false lets the touch listener below keep receiving
        // the event stream.
        speakIconIv?.setOnLongClickListener { v: View? ->
            if (!isIntercom) {
                isOnLong = true
                val permission = getString(R.string.audio_permission_propmt)
                requestPermission(Manifest.permission.RECORD_AUDIO, permission) {
                    startTalk(true)
                    ZJLog.d(
                        "DoorbellVideoActivity",
                        "requestPermission end"
                    )
                }
            }
            false
        }
        // Returns false too, so the long-click detection above still fires.
        speakIconIv?.setOnTouchListener(listener) //按住讲话的touch监听
    }

    /**
     * Opens the live stream for deviceID and installs a callback that reacts to the speak channel
     * being created or refused.
     */
    private fun initVideoAtream() {
        val deviceID = deviceID
        deviceID?.let {
            this.hmMediaRenderView?.initStream(
                this,
                it,
                VRMode.None,
                null,
                this
            ) { vodType, errorCode ->
                if (VODTypeEnum.CREATE === vodType && errorCode == ErrorEnum.ERR_SPEAK_LIMIT.intValue()) {
                    isSpeakLimit = true //表示视频直播对讲时，发现是被对讲受限制了。
                    callReminderTv?.setText(R.string.unable_to_intercom)
                    stopTalk(false)
                    speakIconIv?.setImageResource(R.drawable.doorbell_speak_mic_selector)
                } else if (VODTypeEnum.CREATE === vodType && ErrorEnum.SUCCESS.intValue() == errorCode) {
                    isSpeakLimit = false
                    speakIconIv?.setEnabled(true)
                    callReminderTv?.setText(R.string.live_video_hold_talk)
                    if (isOnLong) {
                        speakIconIv?.setImageResource(R.drawable.doorbell_speak_icon_select)
                    }
                }
            }

            getIntent().getStringExtra("from_live_video")

            hmMediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER)

            // The stream is started, and the timeout armed, only when the view model reports HD
            // stream support for this device.
            viewModle?.apply {
                val isSupportHdStream = supportsHdStream(it);
                if (isSupportHdStream) {
                    val streamType = getStreamType(it)
                    // Any stream type other than 0 counts as HD. For example, a stored type of 1
                    // makes isHD true and sets the quality label for HD.
                    isHD = !(0 == streamType);
                    hmMediaRenderView?.startRealTimeStream(streamType, this@DoorbellVideoActivity);
                    setVideoStreamUI(true, isHD)
                    //15秒后，如果还没有suceess的信息接收到，直接提示连接超时
                    connectFailDisp?.dispose()
                    // If no first frame has arrived after 15 seconds, this shows the reconnect
                    // view, stops the stream and closes the loading dialog. The subscription runs
                    // on the main thread because it touches views.
                    connectFailDisp = Observable.timer(
                        (15).toLong(),
                        TimeUnit.SECONDS,
                        AppExecutors.mainThread()
                    ).subscribe {
                        videoLoadingLinkFaild?.visibility = View.VISIBLE
                        hmMediaRenderView?.stopStream()
                        loadingDialog?.dismissDialogs()
                    }
                }
            }
            hmMediaRenderView?.userHardDecoder(false) //不使用硬解
        }
    }

    /**
     * Looks up every view once. It must run before initEvent and awakeDevice, which use these
     * fields.
     */
    private fun initView() {

        val v = findViewById<View>(R.id.doorbell_title_layout)
        val titleContent = v.findViewById<TextView>(R.id.title_content)
        titleContent.setText(DeviceManager.getInstance().getDeviceDisplayName(deviceID))
        val rightImg = v.findViewById<ImageView>(R.id.right_img)
        val isAP = intent.getBooleanExtra("ap_mode", false)
        // The replay (timeline) icon is shown only when the "ap_mode" extra is false or missing.
        if (!isAP) {
            rightImg.setImageResource(R.mipmap.doorbell_replay)
            rightImg.visibility = View.VISIBLE
        }
        with(v.findViewById<View>(R.id.right_btn)) { setOnClickListener(this@DoorbellVideoActivity) }
        with(v.findViewById<View>(R.id.back_btn)) { setOnClickListener(this@DoorbellVideoActivity) }
        saveVideoAndImagePrompt = findViewById<View>(R.id.save_video_and_image_prompt)
        closePrompt = saveVideoAndImagePrompt?.findViewById<View>(R.id.close)
        shareBut = saveVideoAndImagePrompt?.findViewById<View>(R.id.share_but)
        toViewBut = saveVideoAndImagePrompt?.findViewById<View>(R.id.to_view)
        promptSaveVideoText =
            saveVideoAndImagePrompt?.findViewById<TextView>(R.id.client_save_video_suc_text)
        doorbellVideoPlayStatusLayout = findViewById<View>(R.id.doorbell_video_play_status_layout)
        videoLoadingLayout =
            doorbellVideoPlayStatusLayout?.findViewById<View>(R.id.video_loading_layout)
        videoPlayStatusTv = doorbellVideoPlayStatusLayout
            ?.findViewById<TextView>(R.id.video_play_status_tv)
        videoLoadingLinkFaild = doorbellVideoPlayStatusLayout
            ?.findViewById<View>(R.id.video_loading_link_faild)
        videoTimeingLayout = findViewById<View>(R.id.video_timing_layout)
        videoTimeingTv = findViewById<TextView>(R.id.video_timing_tv)
        screenshotsIv = findViewById<ImageView>(R.id.shear_img_icon)
        videoIconIv = findViewById<ImageView>(R.id.video_icon)
        voiceIconIv = findViewById<ImageView>(R.id.voice_icon)
        intercomIconIv = findViewById<ImageView>(R.id.intercom_icon)
        speakIconIv = findViewById<ImageView>(R.id.speak_icon_iv)
        clarityHDTv = findViewById<TextView>(R.id.clarity_HD_tv)
        callReminderTv = findViewById<TextView>(R.id.call_reminder_tv)
        doorbellOfflineWaekPromptTv =
            findViewById<AppCompatTextView>(R.id.doorbell_offline_waek_prompt_tv)
        progressHorizontal = findViewById<MicProgressBar>(R.id.progress_horizontal)
        hmMediaRenderView = findViewById<ZJMediaRenderView>(R.id.hmMediaRenderView)
    }

    /**
     * 内存回收，其中包括释放surfaceView
     */
    private fun release() {
        // Works on a background executor: it grabs the last frame as a snapshot, then stops and
        // destroys the render view. It holds the activity's monitor so that it cannot race the
        // same teardown in onDestroy.
        ExecutorHolder.getInstance().executor.execute(object : Runnable {
            override fun run() {
                synchronized(this@DoorbellVideoActivity) {
                if (!renderReleased && hmMediaRenderView != null) {
                    val bitmap = hmMediaRenderView!!.captureVideoImage()
                    bitmap?.let {
                        var bitmap = it
                        // Frames from a panoramic lens are transformed before being stored as the
                        // snapshot.
                        if (DeviceManager.getInstance().isPanoramicLens(deviceID)) bitmap =
                            StringUtils.transformBitmap(bitmap)
                        // The snapshot update, the timestamp preference keyed by
                        // "get_screenshot_time" plus deviceID, and the bus refresh event are all
                        // posted to the UI thread.
                        runOnUiThread {
                            LiveImageManager.getInstance().updateSnapshot(deviceID, bitmap)
                            PrefsHelper.getInstance(BaseApplication.getInstance()).putString(
                                "get_screenshot_time"
                                        + deviceID, System.currentTimeMillis().toString()
                            )
                            Bus.send(
                                BusNotifyEvent(
                                    "refrensh_doobell_image",
                                    null
                                )
                            )
                        }
                    }
                    hmMediaRenderView!!.stopStream()
                    hmMediaRenderView!!.destroy()
                    renderReleased = true
                }
                }
            }
        })
    }

    /**
     * Enables or disables groups of controls. An empty key covers all of them; SPEAK leaves out
     * the intercom and speak icons; RECORD_SCREEN leaves out the video and speak icons. For
     * example, after recording stops during a quality change, RECORD_SCREEN turns quality,
     * screenshot, voice and intercom back on. Any other key changes nothing.
     */
    private fun setEnable(function: String, isEnable: Boolean) {
        if (TextUtils.isEmpty(function)) {
            clarityHDTv?.isEnabled = isEnable
            screenshotsIv?.isEnabled = isEnable
            videoIconIv?.isEnabled = isEnable
            voiceIconIv?.isEnabled = isEnable
            intercomIconIv?.isEnabled = isEnable
            // While talking is limited, the speak icon keeps the state set when the limit was
            // reported.
            if (!isSpeakLimit) {
                speakIconIv?.isEnabled = isEnable
            }
        } else if (function == SPEAK) {
            clarityHDTv?.isEnabled = isEnable
            screenshotsIv?.isEnabled = isEnable
            videoIconIv?.isEnabled = isEnable
            voiceIconIv?.isEnabled = isEnable
        } else if (function == RECORD_SCREEN) {
            clarityHDTv?.isEnabled = isEnable
            screenshotsIv?.isEnabled = isEnable
            voiceIconIv?.isEnabled = isEnable
            intercomIconIv?.isEnabled = isEnable
        }
    }

    private fun setFastReply(fastReplyName: String) {
        loadingDialog?.showLoading(this@DoorbellVideoActivity)
        // Waits one second before sending the named quick reply; callback reports the outcome and
        // closes the loading dialog.
        handler.postDelayed({
            doorbellManager?.quickReply(deviceID, fastReplyName, callback)
        }, 1000)
    }

    /**
     * 标清/高清初始化代码
     *
     * @param isStart true 初始化 false  切换
     */
    private fun setVideoStreamUI(isStart: Boolean, isHd: Boolean) {
        // The label chooses the vga resource when isHd is true and the hd resource otherwise.
        clarityHDTv?.setText(
            if (isHd) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
        )
        // Only a switch sends a request to the stream. For example, switching to HD calls
        // switchStream(1), and back to SD calls switchStream(0). At start-up, startRealTimeStream
        // has already chosen the type.
        if (!isStart) {
            hmMediaRenderView?.switchStream(if (isHd) 1 else 0)
        }
    }

    /**
     * Flips playAudio and applies it to the render view, showing the matching sound icon.
     */
    private fun soundOfforOn() {
        if (playAudio) {
            playAudio = false
            voiceIconIv?.setImageResource(R.drawable.doorbell_entry_enable_sound_selector)
            hmMediaRenderView?.startMute()
        } else {
            playAudio = true
            voiceIconIv?.setImageResource(R.drawable.doorbell_entry_sound_selector)
            hmMediaRenderView?.stopMute()
        }
    }

    /**
     * Records only when storage is available. It starts the elapsed-time ticker from the current
     * value, builds the output path, and disables controls that must not run alongside a
     * recording.
     */
    private fun startRecordVideo() {
        if (StorageUtil.isStorageAvailable()) {
            handler.removeCallbacks(timeRunnable)
            handler.post(timeRunnable)
            recording = true
            val isJpegEncoded = DeviceManager.getInstance().isJpegEncoded(deviceID)
            // The file name is the compact current time, with "_jpeg" added for JPEG-encoded
            // devices. For example, it becomes <cache dir>/<time>_jpeg.mp4 for such a device and
            // <cache dir>/<time>.mp4 otherwise.
            sharePath = StorageUtil.getAppCacheDir("Care/app_cache/local/video") +
                    "/" + DateUtil2.getCurrentTimeCompact() + (if (isJpegEncoded) "_jpeg" else "") + ".mp4"
            // An empty path in the callback means saving failed. A non-empty one ends the
            // recording through stopRecordVideo and shows the save prompt.
            hmMediaRenderView!!.startLocalRecord(sharePath) { code, path ->
                if (TextUtils.isEmpty(path)) {
                    showFaildToast(R.string.warnning_save_movie_failed)
                } else {
                    stopRecordVideo()
                    promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
                    saveVideoAndImagePrompt?.visibility = View.VISIBLE
                }
            };
            screenshotsIv?.isEnabled = false
            intercomIconIv?.isEnabled = false
            speakIconIv?.isEnabled = false
            videoIconIv?.setImageResource(R.mipmap.doorbell_open_entry_sound_icon)
            videoTimeingLayout?.visibility = View.VISIBLE
        } else showFaildToast(R.string.sd_card_not_exist)
    }

    /**
     * Turns on the voice path and starts sending audio. Playback is muted first unless the device
     * reports DUPLEX and this is not a long press; a long press always mutes.
     */
    private fun startTalk(isLongClick: Boolean) {
        hmMediaRenderView?.activateVoice()
        val voicePlayAbility = newDeviceInstance?.camInfo?.voicePlayAbility;
        ZJLog.e("DoorbellVideoActivity", "voicePlayAbility:$voicePlayAbility");
        if (VoicePlayAbilityEnum.DUPLEX !== voicePlayAbility || isLongClick) {
            hmMediaRenderView?.startMute()
            voiceIconIv?.setImageResource(R.drawable.doorbell_entry_enable_sound_selector)
        }
        hmMediaRenderView?.startTalk()
    }

    /**
     * Polls the device state once a second until it equals CANUSE, then opens the stream. Each
     * retry checks isFinishing, so the loop stops after the activity finishes.
     */
    private fun startVideoPlay() {
        ZJLog.d(
            "DoorbellVideoActivity",
            "deviceState = " + DeviceManager.getInstance().getDeviceState(deviceID)
        )
        if (DeviceManager.getInstance().getDeviceState(deviceID) == DeviceStatusEnum.CANUSE.intValue()) {
            // Returning from the timeline adds a one-second delay before opening the stream; the
            // flag is cleared so this happens only once.
            if (isGotoTimerLIne) {
                isGotoTimerLIne = false
                //时光轴返回要延时1s，并要保证activity没有finish
                handler.postDelayed(
                    {
                        if (!isFinishing) {
                            initVideoAtream()
                        }
                    },
                    1000
                )
            } else {
                if (!isFinishing) initVideoAtream()
            }
        } else {
            handler.postDelayed(
                { if (!isFinishing) startVideoPlay() },
                1000
            )
        }
    }

    /**
     * Ticks once a second while recording. After three ticks, currentSecond is 3000 and the label
     * shows formatDuration(3000). It reschedules itself only while isPause is false.
     */
    private val timeRunnable = object : Runnable {
        override fun run() {
            currentSecond += 1000
            videoTimeingTv?.setText(DateUtil2.formatDuration(currentSecond))
            if (!isPause) handler.postDelayed(this, 1000)
        }
    }

    /**
     * Ends a recording, whether from the button, the save callback, a quality change or onStop. It
     * sets promptType to 1 for the to_view button, clears the timer and hides the save prompt
     * after five seconds.
     */
    private fun stopRecordVideo() {
        promptType = 1
        videoTimeingLayout?.visibility = View.GONE
        handler.removeCallbacks(timeRunnable)
        currentSecond = 0
        //取消保存提示
        handler.postDelayed({
            saveVideoAndImagePrompt?.visibility = View.GONE
        }, 5 * 1000)
        recording = false
        hmMediaRenderView!!.stopLocalRecord()
        screenshotsIv?.isEnabled = true
        intercomIconIv?.isEnabled = true
        if (!isSpeakLimit) {
            speakIconIv?.isEnabled = true
        }
        videoIconIv?.setImageResource(R.drawable.doorbell_recording_selector)
    }

    /**
     * Ends a talk and, in the same cases where startTalk muted playback, restores mute or unmute
     * from playAudio. For example, a long press with playAudio true is muted at start and unmuted
     * here with stopMute. isIntercom is cleared in every case.
     */
    private fun stopTalk(isLongClick: Boolean) {
        speakIconIv?.setImageResource(R.drawable.doorbell_speak_mic_selector)
        val voicePlayAbility = newDeviceInstance?.camInfo?.voicePlayAbility

        /*
         * DUPLEX：双工，
         * SIMPLEX及不返回：都是单工，
         * UNSUPPORT：不支持(单向)，
         */
        if (VoicePlayAbilityEnum.DUPLEX !== voicePlayAbility || isLongClick) {
            if (!playAudio) {
                voiceIconIv?.setImageResource(R.drawable.doorbell_entry_enable_sound_selector)
                hmMediaRenderView?.startMute()
            } else {
                voiceIconIv?.setImageResource(R.drawable.doorbell_entry_sound_selector)
                hmMediaRenderView?.stopMute()
            }
        }
        isIntercom = false
        hmMediaRenderView?.stopTalk()
    }

    /**
     * Opens the voice-effect picker. Each option stores its index in selectFastReply and sets a
     * sound type on the render view; index and type differ for some options, such as index 3
     * mapping to type 1. The choice is saved and the dialog closed after any tap.
     */
    private fun voiceDialog() {
        viewModle?.showLayoutDialog(
            this@DoorbellVideoActivity,
            R.layout.voice_select_layotu
        ) { view ->
            when (view?.id) {
                R.id.select1_icon -> {
                    selectFastReply = 1
                    intercomIconIv?.setImageResource(R.drawable.doorbell_voice_selector)
                    hmMediaRenderView?.setSoundType(0)
                }

                R.id.select2_icon -> {
                    selectFastReply = 2
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_uncle_sound)
                    hmMediaRenderView?.setSoundType(2)
                }

                R.id.select3_icon -> {
                    selectFastReply = 3
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_loli_sound)
                    hmMediaRenderView?.setSoundType(1)
                }

                R.id.select4_icon -> {
                    selectFastReply = 4
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_man_sound)
                    hmMediaRenderView?.setSoundType(3)
                }

                R.id.select5_icon -> {
                    selectFastReply = 5
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_woman_sound)
                    hmMediaRenderView?.setSoundType(5)
                }
            }
            viewModle?.saveReply(selectFastReply)
            viewModle?.dismissDialog()
        }
        // Marks the current choice in the dialog that was just shown.
        viewModle?.setCurrentReply(selectFastReply)
    }

    /**
     * Sets promptType to 2 so that to_view opens the screenshot list. The save runs on the IO
     * dispatcher, and the save prompt is hidden five seconds after it returns to the main thread.
     */
    fun captureImage() {
        promptType = 2
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                saveCapturedImage()
            }
            //取消保存提示
            handler.postDelayed({
                saveVideoAndImagePrompt?.visibility = View.GONE
            }, 5000)
        }
    }

    /**
     * Shows the quick-reply sheet. Any tap first stops a running talk, and the three items send
     * their reply names through setFastReply.
     */
    fun fastReplyLayout() {
        viewModle?.showLayoutDialog(
            this@DoorbellVideoActivity,
            R.layout.fast_reply_bottom_dialog
        ) { view ->
            stopTalk(false)
            when (view?.id) {
                R.id.item1_tv -> setFastReply("quickreply_refuse")
                R.id.item2_tv -> setFastReply("quickreply_wait2")
                R.id.item3_tv -> setFastReply("quickreply_express")
            }
            viewModle?.dismissDialog()
        }
        viewModle?.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Frees the render view in the background before finishing, so that a snapshot can
            // still be taken from it.
            R.id.back_btn ->{
                release()
                finish()
            }

            R.id.right_btn -> {
                // Setting this flag here makes the stream restart after returning from the
                // timeline wait one second (see startVideoPlay). onStop and onStart drive that
                // restart.
                isGotoTimerLIne = true
                val timerLineIntent = Intent(this, TimerLineActivity::class.java)
                timerLineIntent.putExtra("deviceId", deviceID)
                timerLineIntent.putExtra("goto_timerline", "picture_doorbell")
                timerLineIntent.putExtra(
                    "device_name",
                    DeviceManager.getInstance().getDeviceDisplayName(deviceID)
                )
                startActivity(timerLineIntent)
            }

            // Stops talking, shows loading, and asks the device to play its alarm ring after one
            // second; PlayAlarmRingCallback closes the loading dialog.
            R.id.open_start_alarm -> {
                stopTalk(false)
                loadingDialog?.showLoading(this)
                handler.postDelayed({
                    doorbellManager?.playAlarmRing(
                        deviceID,
                        PlayAlarmRingCallback(this@DoorbellVideoActivity)
                    )
                }, 1000)
            }

            R.id.fast_reply_layout -> {
                fastReplyLayout()
            }

            R.id.clarity_HD_tv -> {
                // A running recording is ended first, then the stream switches. The choice is
                // stored as 1 or 0 under deviceID + "one_video_stream".
                isHD = !isHD
                if (recording) {
                    stopRecordVideo()
                    setEnable(RECORD_SCREEN, true)
                }
                setVideoStreamUI(false, isHD)
                PrefsHelper.getInstance(this).putInt(
                    deviceID + "one_video_stream",
                    if (isHD) 1 else 0
                )
            }

            R.id.shear_img_icon -> {
                captureImage()
            }

            R.id.video_icon -> {
                if (recording) {
                    stopRecordVideo()
                } else {
                    startRecordVideo()
                }
            }

            R.id.voice_icon -> {
                soundOfforOn()
            }

            R.id.intercom_icon -> {
                voiceDialog()
            }

            R.id.close -> {
                saveVideoAndImagePrompt?.visibility = View.GONE
            }

            R.id.share_but -> {
                // On API 28 and below, sharing first asks for READ_EXTERNAL_STORAGE and shares
                // only inside the granted lambda; newer versions share at once.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    var msg = getString(R.string.no_device_storage_limit_savingvideos)
                    msg = String.format(msg, getString(R.string.app_name_pro))
                    requestPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        msg
                    ) { MediaShareUtils.shareFile(this@DoorbellVideoActivity, sharePath) }
                } else {
                    MediaShareUtils.shareFile(this@DoorbellVideoActivity, sharePath)
                }
            }

            R.id.to_view -> {
                // The list screen is looked up by class name at run time, so a missing class
                // throws here.
                val VideoListActivity =
                    Class.forName("com.torrelia.care.viewer.user.VideoListActivity")
                val videoListIntent = Intent(this, VideoListActivity)
                if (promptType == 1) {
                    videoListIntent.putExtra("type", 1) //类型 1 是视频  2截图
                    startActivity(videoListIntent)
                } else if (promptType == 2) {
                    videoListIntent.putExtra("type", 2)
                    startActivity(videoListIntent)
                }
            }

            R.id.video_loading_link_faild -> {
                // Hides the failure view and runs the whole wake-then-stream sequence again.
                videoLoadingLinkFaild?.visibility = View.GONE
                awakeDevice() //点击重新连接
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper
            .setStatusBarColor(this, true, com.torrelia.framwork.R.color.color_000000)
        // The steps below depend on their order: deviceID must be read before the SDK device
        // instance and the views are set up, and the views must exist before awakeDevice toggles
        // them.
        setContentView(true, R.layout.activity_doorbell_video_layout)
        deviceID = getIntent().getStringExtra("deviceId")
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        settingGotoPageable(deviceID)
        viewModle =  DoorbellMessageViewModel()
        initView()
        initEvent()
        loadingDialog = DialogManager.getInstance()
        awakeDevice()
        // Keeps every control disabled after awakeDevice, until onFirstVideoFrameShow enables
        // them.
        setEnable("", false)
        doorbellManager =
            ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE) as DoorbellManager
        // Window sounds stay off while this screen is open and are turned back on in onDestroy.
        WindowUtils.setSoundEnabled(false)
        //注册设备状态回调
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this)
    }

    override fun onDestroy() {
        // Unregisters the status listener so that no callback reaches a destroyed activity.
        settingGotoPageable("")
        //移除设备状态回调
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this)
        super.onDestroy()
        connectFailDisp?.dispose()
        WindowUtils.setSoundEnabled(true)
        // Does the same guarded teardown as release, under the same monitor. The render view is
        // freed here only if release did not already do it.
        synchronized(this) {
            if (!renderReleased) {
                renderReleased = true
                hmMediaRenderView?.stopStream()
                hmMediaRenderView?.destroy()
            }
        }
    }


    /**
     * Reacts only to events for this device. ONLINE restarts playback only while the offline
     * prompt is visible. OFFLINE or SLEEP either shows that prompt, when the device cannot be
     * woken, or tries to wake it again through awakeDevice.
     */
    override fun onDeviceStatusChange(groupId: String?, deviceId: String?, deviceStatusEnum: DeviceStatusEnum) {
        if (DeviceStatusEnum.ONLINE == deviceStatusEnum && !TextUtils.isEmpty(deviceID) && deviceID == deviceId) { // 设备上线通知回调
            if ((doorbellOfflineWaekPromptTv != null) && (doorbellOfflineWaekPromptTv!!.visibility == View.VISIBLE)) {
                awakeDevice()
            }
        } else if (!TextUtils.isEmpty(deviceID) && deviceID == deviceId
            && (DeviceStatusEnum.OFFLINE.intValue() == deviceStatusEnum.intValue() || DeviceStatusEnum.SLEEP.intValue() == deviceStatusEnum.intValue())
        ) { // 设备异常离线通知回调
            //判断当前设备支不支持唤醒，如果不支持唤醒，则走下面；如果支持唤醒，则去唤醒它，用于直播自动播放。
            val awakeAbilityEnum =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.awakeAbility
            if (awakeAbilityEnum != AwakeAbilityEnum.SUPPROT_AWAKE) {
                // Posted through handler, so the view changes and the stream stop run as a handler
                // message rather than inside the SDK callback.
                handler.post {
                    screenshotsIv?.isEnabled = false
                    videoIconIv?.isEnabled = false
                    voiceIconIv?.isEnabled = false
                    intercomIconIv?.isEnabled = false
                    speakIconIv?.isEnabled = false
                    doorbellOfflineWaekPromptTv?.visibility = View.VISIBLE
                    doorbellVideoPlayStatusLayout?.visibility = View.GONE
                    hmMediaRenderView?.visibility = View.GONE
                    hmMediaRenderView?.stopStream()
                    loadingDialog?.dismissDialogs()
                }
            } else {
                awakeDevice()
            }
        }
    }

    /**
     * The first decoded frame ends loading, cancels the connection timeout and applies the saved
     * mute state. If a talk was pending, that talk is started instead. All controls are enabled
     * afterwards.
     */
    override fun onFirstVideoFrameShow() {
        loadingDialog?.dismissDialogs()
        hmMediaRenderView?.activateVoice();
        doorbellOfflineWaekPromptTv?.visibility = View.GONE
        if (!isIntercom) {
            videoLoadingLayout?.visibility = View.GONE
            connectFailDisp?.dispose()
            if (playAudio) {
                // Posted to the render view so that stopTalk and stopMute run after the current
                // frame callback returns.
                hmMediaRenderView?.post {
                    hmMediaRenderView?.stopTalk()
                    hmMediaRenderView?.stopMute()
                }
            } else hmMediaRenderView?.startMute()
        } else startTalk(false)
        setEnable("", true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((KeyEvent.KEYCODE_BACK) == keyCode) {
            release()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reflects the talk volume on the mic bar: -2 hides the bar, 0 is ignored, and any other value
     * is shown as progress, making the bar visible if it was hidden.
     */
    override fun onProgressChange(progress: Int) {
        ZJLog.d("DoorbellVideoActivity", "progress = $progress")
        if (progress == -2) {
            if ((progressHorizontal != null) && progressHorizontal!!.visibility == View.VISIBLE) {
                progressHorizontal?.visibility = View.GONE
            }
        } else if (progress != 0) {
            progressHorizontal?.setProgress(progress)
            if ((progressHorizontal != null) && (progressHorizontal!!.visibility == View.GONE)) {
                progressHorizontal?.visibility = View.VISIBLE
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any permission result clears the talk state and stops a talk that may have begun.
        isIntercom = false
        stopTalk(false)
        startClick = 0
    }

    override fun onStart() {
        super.onStart()
        toggleStatusBarTextColor(true)
        // Restarts the wake-and-stream sequence only after onStop stopped the stream. The first
        // onStart after onCreate skips it, since onCreate already called awakeDevice.
        if (onStop) {
            onStop = false
            awakeDevice()
        }
    }

    override fun onStop() {
        super.onStop()
        // A recording cannot continue once the stream stops, so it is ended first.
        if (recording) {
            stopRecordVideo()
        }
        // The onStop flag makes the talk and stream stop run once per stop, and pairs each stop
        // with one restart in onStart.
        if (!onStop) {
            onStop = true
            stopTalk(false)
            hmMediaRenderView?.stopStream()
        }
    }

    /**
     * Shows the voice-effect icon for selectFastReply, from 1 to 5; any other value leaves the
     * icon unchanged.
     */
    fun setVoiceIcon() {
        if (selectFastReply == 1) {
            voiceIconIv?.setImageResource(R.mipmap.voice_icon_namal)
        } else if (selectFastReply == 2) {
            voiceIconIv?.setImageResource(R.mipmap.uncle_sound_icon)
        } else if (selectFastReply == 3) {
            voiceIconIv?.setImageResource(R.mipmap.loli_sound)
        } else if (selectFastReply == 4) {
            voiceIconIv?.setImageResource(R.mipmap.man_sound)
        } else if (selectFastReply == 5) {
            voiceIconIv?.setImageResource(R.mipmap.woman_sound)
        }

    }

    private var onStop = false

    /**
     * On ACTION_DOWN, shows the hold-to-talk hint for three seconds. On ACTION_UP or ACTION_CANCEL
     * after a long press, ends the talk and re-enables the SPEAK group. Returning false keeps the
     * long-click listener working.
     */
    private var listener = View.OnTouchListener { v, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            callReminderTv?.setText(R.string.live_video_hold_talk)
            callReminderTv?.visibility = View.VISIBLE
            this@DoorbellVideoActivity.handler.postDelayed(Runnable {
                callReminderTv?.visibility =
                    View.GONE
            }, 3 * 1000.toLong())
        } else if (isOnLong && (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL)) {
            isOnLong = false
            stopTalk(true)
            setEnable(SPEAK, true)
        }
        speakIconIv?.performClick()
        false
    }

    /**
     * Result of the quick reply: shows a toast for success or failure and always closes the
     * loading dialog.
     */
    private var callback = object : IResultCallback {
        override fun onError(errorCode: Int) {
            showFaildToast(R.string.send_failed)
            loadingDialog?.dismissDialogs()
        }

        override fun onSuccess() {
            showSuccessToast(R.string.quick_reply_send)
            loadingDialog?.dismissDialogs()
        }
    }

    /** Both outcomes close the loading dialog shown before the alarm ring was asked for. */
    private class PlayAlarmRingCallback(private val activity: DoorbellVideoActivity) : IResultCallback {
        override fun onError(errorCode: Int) {
            activity.showSuccessToast(R.string.scene_abnormal_state)
            activity.loadingDialog?.dismissDialogs()
        }

        override fun onSuccess() {
            activity.showSuccessToast(R.string.success)
            activity.loadingDialog?.dismissDialogs()
        }
    }
}
