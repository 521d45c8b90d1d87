/*
 * Shows a live video stream from one doorbell device and lets the user take screenshots, record
 * local video, talk through the device, mute playback, pick a voice effect, switch stream quality,
 * ring an alarm and send quick replies. On creation it reads the device id from the intent, wakes
 * the device if it is asleep and can be woken, and then starts the stream in the render view. The
 * controls stay disabled until the render view reports the first frame through
 * onFirstVideoFrameShow. Shared flags such as playAudio, isIntercom, isOnLong and recording link
 * the click, long-press and touch handlers, so that talking, muting and recording leave each other
 * in a consistent state. onStop stops talk and the stream, onStart wakes the device again, and
 * release and onDestroy stop and destroy the render view, while an offline bus event for this
 * device returns to the main screen.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DeviceStateEvent
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.utiles.WindowUtils
import com.torrelia.framwork.view.MicProgressBar
import com.torrelia.hubiotmodule.R

import ui.calendar2.DoorbellMessageViewModel

import io.reactivex.Observable as RxObservable

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import io.reactivex.android.schedulers.AndroidSchedulers as RxSchedulers

import java.util.concurrent.TimeUnit

import permission.PermissionCallback

import app.util3.ActivityLifecycleHelper
import app.util3.DateUtil2
import app.util3.FileUtil
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.util3.StringUtils

/**
 * The activity serves as the first-frame callback given to initStream, the talk-volume callback
 * that drives onProgressChange, and the device status listener registered in onCreate. Because
 * onClick is an override, views pass this activity as their click listener.
 */
class DoorbellVideoActivity : BasicActivity(), ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, IDeviceStatusListener {

    /**
     * SPEAK and RECORD_SCREEN are mode keys for setEnable. An empty key there stands for every
     * control at once.
     */
    private val SPEAK: String = "speak"
    private val RECORD_SCREEN: String = "Record_screen"
    private var videoLoadingLayout: View? = null
    private var videoPlayStatusTv: TextView? = null
    internal var saveVideoAndImagePrompt: View? = null
    internal var hmMediaRenderView: ZJMediaRenderView? = null
    private var videoTimeingLayout: View? = null
    private var videoTimeingTv: TextView? = null
    private var screenshotsIv: ImageView? = null
    private var videoIconIv: ImageView? = null
    private var voiceIconIv: ImageView? = null
    private var intercomIconIv: ImageView? = null
    private var speakIconIv: ImageView? = null
    private var openAlarmLayout: View? = null
    private var fastReplyLayout: View? = null
    private var clarityHDTv: TextView? = null
    private var callReminderTv: TextView? = null
    private var black_bg: View? = null
    private var viewModel: DoorbellMessageViewModel? = null
    internal var loadingDialog: DialogManager? = null
    /**
     * True while talk was toggled on by a quick double tap of the speak icon. stopTalk and every
     * permission result set it back to false.
     */
    private var isIntercom = false
    /**
     * Set by a long press of the speak icon. The touch listener reads it so that it ends talk only
     * on the release that follows a long press.
     */
    private var isOnLong = false
    private var recording = false
    /**
     * 1 after a recording stops and 2 after a screenshot. It picks the "type" extra for the
     * to_view button, and at 0 that button does nothing.
     */
    private var promptType = 0
    /**
     * Holds milliseconds even though the name says seconds. Each timer tick adds 1000, so three
     * ticks give 3000, which formatDuration then shows.
     */
    private var currentSecond: Long = 0
    /**
     * True when the stream type is nonzero. The clarity button flips it and saves it for this
     * device.
     */
    private var isHD = false
    private var closePrompt: View? = null
    internal var promptSaveVideoText: TextView? = null
    internal var deviceID: String? = null
    private var shareBut: View? = null
    private var toViewBut: View? = null
    /**
     * Path of the most recent screenshot or recording. The share button sends this file.
     */
    internal var sharePath: String? = null
    private var doorbellManager: DoorbellManager? = null
    /**
     * Guards onStop so its work runs once, and tells onStart to wake the device again only after a
     * real stop.
     */
    private var onStop = false
    private var videoLoadingLinkFaild: View? = null
    private var newDeviceInstance: IZJViewerDevice? = null
    /**
     * The pending 15-second no-frame timer. It is disposed on the first frame, before a new one
     * starts, and in onDestroy.
     */
    private var connectFailDisp: Disposable? = null
    private var doorbellVideoPlayStatusLayout: View? = null
    private var progressHorizontal: MicProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.setStatusBarColor(
            this,
            true,
            com.torrelia.framwork.R.color.color_555555
        )
        setContentView(true, R.layout.doorbell_video_activity)
        black_bg = findViewById(R.id.black_bg)
        // The extra can be null, in which case startVideoPlay returns before starting any stream.
        deviceID = intent.getStringExtra("deviceId")
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        // Paired with the settingGotoPageable("") call at the start of onDestroy.
        settingGotoPageable(deviceID)
        viewModel = DoorbellMessageViewModel()
        initView()
        initEvent()

        // loadingDialog and the views from initView must exist before awakeDevice, because the
        // wake path shows the dialog and sets views, and startVideoPlay uses the render view.
        loadingDialog = DialogManager.getInstance()
        awakeDevice()
        // Disables every control right after playback starts. onFirstVideoFrameShow enables them
        // again once video is visible.
        setEnable("", false)
        // Obtained after playback starts. Only the alarm and quick reply handlers use it, and both
        // run only after a user click.
        doorbellManager =
            ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE) as DoorbellManager
        // Turned back on in onDestroy.
        WindowUtils.setSoundEnabled(false)
        // Reacts only to an OFFLINE state for this activity's own device. registerInBus ties the
        // subscription to this activity, and Bus.unregister in onDestroy ends it.
        Bus.observe<DeviceStateEvent>().subscribe {
            if ( it.deviceState == DeviceStatusEnum.OFFLINE.intValue()) {
                if (!TextUtils.isEmpty(deviceID)&&deviceID == it.deviceId){
                    backToMainActivity();
                }
            }
        }.registerInBus(this)
        // Delivers onDeviceStatusChange until onDestroy unregisters it.
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this)
    }

    override fun onStart() {
        super.onStart()
        toggleStatusBarTextColor(true)
        // On the first start onStop is still false, so the wake-up done in onCreate is not
        // repeated.
        if (onStop) {
            onStop = false
            awakeDevice()
        }
    }

    /**
     * 唤醒设备
     */

    private fun awakeDevice() {
        // Three paths lead here. A device that can't sleep-wake plays at once, and so does one
        // that can but isn't sleeping. A sleeping device shows loading and is woken first.
        if (DeviceManager.getInstance().isSleepAwakeable(deviceID)) {
            if (DeviceManager.getInstance()
                    .getDeviceState(deviceID) == DeviceStatusEnum.SLEEP.intValue()
            ) {
                loadingDialog?.showLoading(this)
                videoPlayStatusTv?.setText(R.string.waking_up_the_device)
                // Wakes through a freshly created device instance rather than the
                // newDeviceInstance field.
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                    .awakeDevice(object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            ZJLog.d("DoorbellVideoActivity", "errorCode = $errorCode")
                            // Shows the link-failed view, which calls awakeDevice again when
                            // tapped.
                            videoLoadingLinkFaild?.visibility = View.VISIBLE
                            showFaildToast(R.string.awake_device_failed_tips)
                            loadingDialog?.dismissDialogs()
                        }

                        override fun onSuccess() {
                            videoPlayStatusTv?.setText(R.string.waking_up_the_device)
                            startVideoPlay()
                            loadingDialog?.dismissDialogs()
                        }
                    })
            } else {
                startVideoPlay()
            }
        } else {
            startVideoPlay()
        }
    }

    /**
     * Every control routes to onClick. The speak icon also has a long-click listener for
     * hold-to-talk and a touch listener that ends it.
     */
    private fun initEvent() {
        openAlarmLayout?.setOnClickListener(this)
        fastReplyLayout?.setOnClickListener(this)
        closePrompt?.setOnClickListener(this)
        screenshotsIv?.setOnClickListener(this)
        videoIconIv?.setOnClickListener(this)
        voiceIconIv?.setOnClickListener(this)
        intercomIconIv?.setOnClickListener(this)
        openAlarmLayout?.setOnClickListener(this)
        fastReplyLayout?.setOnClickListener(this)
        clarityHDTv?.setOnClickListener(this)
        videoLoadingLinkFaild?.setOnClickListener(this)
        toViewBut?.setOnClickListener(this)
        shareBut?.setOnClickListener(this)
        speakIconIv?.setOnClickListener(this)
        speakIconIv?.setOnLongClickListener {
            // A long press is ignored while toggle talk is active, so the two talk modes don't
            // overlap.
            if (!isIntercom) {
                // Set before the permission request so that the touch listener can end talk even
                // if permission is granted late.
                isOnLong = true
                requestPermission(
                    Manifest.permission.RECORD_AUDIO,
                    getString(R.string.audio_permission_propmt)
                ) {
                    callReminderTv?.setText(R.string.keep_the_call)
                    speakIconIv?.setImageResource(R.mipmap.speak_icon_select)
                    startTalk(true)
                    ZJLog.d("DoorbellVideoActivity", "requestPermission end")
                }
            }
            // Returning false leaves the long press unconsumed, so Android may still deliver the
            // click to onClick when the finger lifts.
            false
        }
        speakIconIv?.setOnTouchListener(listener)
    }

    /**
     * Binds the views that the rest of the activity reads through nullable fields. It must run
     * before awakeDevice and initEvent.
     */
    private fun initView() {
        val titleLayout = findViewById<View>(R.id.doorbell_title_layout)
        titleLayout.findViewById<TextView>(R.id.title_content).setText(
            DeviceManager.getInstance().getDeviceDisplayName(deviceID)
        )
        val replyImg = titleLayout.findViewById<ImageView>(R.id.right_img)
        replyImg.setImageResource(R.mipmap.doorbell_replay)
        replyImg.visibility = View.VISIBLE
        // right_btn opens the timeline screen and back_btn releases the view and finishes.
        titleLayout.findViewById<View>(R.id.right_btn).setOnClickListener(this)
        titleLayout.findViewById<View>(R.id.back_btn).setOnClickListener(this)
        saveVideoAndImagePrompt = findViewById(R.id.save_video_and_image_prompt)
        closePrompt = saveVideoAndImagePrompt?.findViewById(R.id.close)
        shareBut = saveVideoAndImagePrompt?.findViewById(R.id.share_but)
        toViewBut = saveVideoAndImagePrompt?.findViewById(R.id.to_view)
        promptSaveVideoText =
            saveVideoAndImagePrompt?.findViewById(R.id.client_save_video_suc_text)
        doorbellVideoPlayStatusLayout = findViewById(R.id.doorbell_video_play_status_layout)
        videoLoadingLayout = doorbellVideoPlayStatusLayout?.findViewById(R.id.video_loading_layout)
        videoPlayStatusTv =
            doorbellVideoPlayStatusLayout?.findViewById(R.id.video_play_status_tv)
        videoLoadingLinkFaild =
            doorbellVideoPlayStatusLayout?.findViewById(R.id.video_loading_link_faild)
        videoTimeingLayout = findViewById(R.id.video_timing_layout)
        videoTimeingTv = findViewById(R.id.video_timing_tv)
        screenshotsIv = findViewById(R.id.shear_img_icon)
        videoIconIv = findViewById(R.id.video_icon)
        voiceIconIv = findViewById(R.id.voice_icon)
        intercomIconIv = findViewById(R.id.intercom_icon)
        speakIconIv = findViewById(R.id.speak_icon_iv)
        openAlarmLayout = findViewById(R.id.open_start_alarm)
        fastReplyLayout = findViewById(R.id.fast_reply_layout)
        clarityHDTv = findViewById(R.id.clarity_HD_tv)
        callReminderTv = findViewById(R.id.call_reminder_tv)
        progressHorizontal = findViewById(R.id.progress_horizontal)
        hmMediaRenderView = findViewById(R.id.hmMediaRenderView)
    }

    /**
     * The user's playback choice, where true means sound plays. stopTalk and the first frame
     * restore it after talk has forced a mute.
     */
    private var playAudio = true
    /**
     * With an empty key it switches all eight controls. SPEAK leaves the intercom and speak icons
     * alone because talk drives them. RECORD_SCREEN leaves the record button enabled so that
     * recording can still be stopped. For example, setEnable(SPEAK, true) after a hold-to-talk
     * re-enables six controls.
     */
    private fun setEnable(text: String, isClick: Boolean) {
        if (TextUtils.isEmpty(text)) {
            clarityHDTv?.isEnabled = isClick
            screenshotsIv?.isEnabled = isClick
            videoIconIv?.isEnabled = isClick
            voiceIconIv?.isEnabled = isClick
            intercomIconIv?.isEnabled = isClick
            speakIconIv?.isEnabled = isClick
            openAlarmLayout?.isEnabled = isClick
            fastReplyLayout?.isEnabled = isClick
            if (isClick) {
                if (playAudio) {
                    intercomIconIv?.setImageResource(R.mipmap.sound_select)
                } else {
                    intercomIconIv?.setImageResource(R.mipmap.sound_mute)
                }
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal)
                // Restores the voice icon from selectedVoice. The disabled branch shows a generic
                // icon instead.
                setVoiceIcon()
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_select)
            } else {
                if (playAudio) {
                    intercomIconIv?.setImageResource(R.mipmap.sound_select_notclick)
                } else {
                    intercomIconIv?.setImageResource(R.mipmap.sound_mute_notclick)
                }
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal_notclick)
                voiceIconIv?.setImageResource(R.mipmap.voice_icon_img)
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal_notclick)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_nomal)
            }
        } else if (text == SPEAK) {
            clarityHDTv?.isEnabled = isClick
            screenshotsIv?.isEnabled = isClick
            videoIconIv?.isEnabled = isClick
            voiceIconIv?.isEnabled = isClick
            openAlarmLayout?.isEnabled = isClick
            fastReplyLayout?.isEnabled = isClick
            if (isClick) {
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal)
                setVoiceIcon()
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_select)
            } else {
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal_notclick)
                voiceIconIv?.setImageResource(R.mipmap.voice_icon_img)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_nomal)
            }
        } else if (text == RECORD_SCREEN) {
            clarityHDTv?.isEnabled = isClick
            screenshotsIv?.isEnabled = isClick
            voiceIconIv?.isEnabled = isClick
            intercomIconIv?.isEnabled = isClick
            if (isClick) {
                setVoiceIcon()
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_select)
            } else {
                voiceIconIv?.setImageResource(R.mipmap.voice_icon_img)
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal_notclick)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_nomal)
            }
        }
    }

    /**
     * Talk is stopped before a reply is sent. Each of the three items sends a fixed message key,
     * and any other tap only closes the dialog.
     */
    fun fastReplyLayout() {
        viewModel?.showBottomDialog(this, R.layout.fast_reply_bottom_dialog) {
            stopTalk(false)
            when (it?.id) {
                R.id.item1_tv -> {
                    setFastReply("quickreply_refuse")
                }

                R.id.item2_tv -> {
                    setFastReply("quickreply_wait2")
                }

                R.id.item3_tv -> {
                    setFastReply("quickreply_express")
                }
            }
            viewModel?.dismissDialog()
        }
        viewModel?.initFastReplyItems()
    }

    /**
     * Shows loading and sends the reply one second later. callback then dismisses the loading
     * dialog and shows the result.
     */
    private fun setFastReply(msg: String) {
        loadingDialog?.showLoading(this)
        handler.postDelayed({
            doorbellManager?.quickReply(deviceID, msg, callback)
        }, 1000)
    }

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

    /**
     * Acts only after a long press. On up or cancel it ends talk with isClickOn true, which
     * restores the mute choice even on duplex devices, and then re-enables the controls in SPEAK
     * mode. Returning false lets the click and long-click listeners still see the events.
     */
    private var listener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (isOnLong) {
                if ((event != null && event.action == MotionEvent.ACTION_UP) || (event != null && event.action == MotionEvent.ACTION_CANCEL)) {
                    isOnLong = false
                    stopTalk(isClickOn = true)
                    setEnable(SPEAK, true)
                }
            }
            return false
        }
    }

    /**
     * Result handler for playAlarmRing. Both outcomes close the loading dialog.
     */
    inner class AlarmRingCallback : IResultCallback {

        override fun onError(errorCode: Int) {
            showFaildToast(R.string.sounds_and_ring_bells_faild)
            loadingDialog?.dismissDialogs()
        }

        override fun onSuccess() {
            showSuccessToast(R.string.sounds_in_ring_bells)
            loadingDialog?.dismissDialogs()
        }
    }

    /**
     * Voice effect choice from 1 to 5, starting at 1. setVoiceIcon maps it to an icon and leaves
     * the icon unchanged for any other value.
     */
    private var selectedVoice = 1

    fun setVoiceIcon() {
        if (selectedVoice == 1) {
            voiceIconIv?.setImageResource(R.mipmap.voice_icon_namal)
        } else if (selectedVoice == 2) {
            voiceIconIv?.setImageResource(R.mipmap.uncle_sound_icon)
        } else if (selectedVoice == 3) {
            voiceIconIv?.setImageResource(R.mipmap.loli_sound)
        } else if (selectedVoice == 4) {
            voiceIconIv?.setImageResource(R.mipmap.man_sound)
        } else if (selectedVoice == 5) {
            voiceIconIv?.setImageResource(R.mipmap.woman_sound)
        }
    }

    /**
     * Each option stores its number, sets the icon and sends the sound type, then saves the choice
     * through the view model. setSelectedVoice passes the current choice to the dialog after it
     * opens.
     */
    private fun voiceDialog() {

        viewModel?.showBottomDialog(this, R.layout.voice_select_layotu) {
            when (it?.id) {
                R.id.select1_icon -> {
                    selectedVoice = 1
                    voiceIconIv?.setImageResource(R.mipmap.voice_icon_namal)
                    // The sound type passed to the render view is not always the same as
                    // selectedVoice: choices 3 and 2 send 1 and 2, and choice 5 sends 5. Both
                    // mappings must be kept in step.
                    hmMediaRenderView?.setSoundType(0)
                }

                R.id.select2_icon -> {
                    selectedVoice = 2
                    voiceIconIv?.setImageResource(R.mipmap.uncle_sound_icon)
                    hmMediaRenderView?.setSoundType(2)
                }

                R.id.select3_icon -> {
                    selectedVoice = 3
                    voiceIconIv?.setImageResource(R.mipmap.loli_sound)
                    hmMediaRenderView?.setSoundType(1)
                }

                R.id.select4_icon -> {
                    selectedVoice = 4
                    voiceIconIv?.setImageResource(R.mipmap.man_sound)
                    hmMediaRenderView?.setSoundType(3)
                }

                R.id.select5_icon -> {
                    selectedVoice = 5
                    voiceIconIv?.setImageResource(R.mipmap.woman_sound)
                    hmMediaRenderView?.setSoundType(5)
                }
            }
            viewModel?.saveVoiceType(selectedVoice)
            viewModel?.dismissDialog()
        }
        viewModel?.setSelectedVoice(selectedVoice)
    }

    fun captureImage() {
        // Set first so that to_view opens the picture list.
        promptType = 2
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // The frame is captured and saved as a JPEG in the local picture folder on the IO
                // dispatcher; share then sends that file. Only the prompt update switches to Main.
                val bm: Bitmap? = hmMediaRenderView?.captureVideoImage()
                // The file name comes from a compact timestamp of the current time inside the
                // local picture folder.
                val path = FileUtil.getCareDirectory("Care/app_cache/local/picture").absolutePath + "/" + DateUtil2.getCurrentTimeCompact() + ".jpg"
                if (bm != null && StringUtils.saveBitmap(bm, path)) {
                    sharePath = path
                    withContext(Dispatchers.Main) {
                        promptSaveVideoText?.setText(R.string.save_screenshots_prompt)
                        saveVideoAndImagePrompt?.visibility = View.VISIBLE
                    }
                }
            }
            // Runs on Main after the IO block returns and hides the prompt 5 seconds later,
            // whether or not the save worked.
            handler.postDelayed(
                {
                    saveVideoAndImagePrompt?.visibility = View.GONE
                }, 5000
            )
        }
    }

    /**
     * When isHD is true it shows the VGA label, otherwise the HD label. A background call only
     * updates the label, because startRealTimeStream already picked the stream. Otherwise it
     * switches the render view to stream 1 for HD and 0 for the other.
     */
    private fun setVideoStreamUI(isBackground: Boolean, isHD: Boolean) {
        clarityHDTv?.setText(
            if (isHD) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
        )
        if (!isBackground) {
            hmMediaRenderView?.switchStream(if (isHD) 1 else 0)
        }
    }

    private fun startRecordVideo() {
        // Recording needs mounted external storage. Otherwise it only shows a toast.
        if (FileUtil.isExternalStorageMounted()) {
            // Removing pending ticks before posting keeps a single one-second tick chain running.
            handler.removeCallbacks(timeRunnable)
            handler.post(timeRunnable)
            recording = true
            val path: String? =
                FileUtil.getCareDirectory("Care/app_cache/local/video").absolutePath + "/" + DateUtil2.getCurrentTimeCompact() + ".mp4"
            // Set when recording starts so that share and view point at this file once it is
            // saved.
            sharePath = path
            hmMediaRenderView!!.startLocalRecord(path
            ) { errorId, uri ->
                if (TextUtils.isEmpty(uri)) {
                    showFaildToast(R.string.warnning_save_movie_failed)
                    return@startLocalRecord
                }
                stopRecordVideo()
                promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
                saveVideoAndImagePrompt?.visibility = View.VISIBLE
            }
            videoIconIv?.setImageResource(R.drawable.recording_on_selector)
            videoTimeingLayout?.visibility = View.VISIBLE
        } else {
            showFaildToast(R.string.sd_card_not_exist)
        }
    }

    /**
     * Marks the prompt as a video prompt, stops the timer and resets it to zero, stops the local
     * record and hides the prompt 5 seconds later.
     */
    private fun stopRecordVideo() {
        promptType = 1
        videoTimeingLayout?.visibility = View.GONE
        handler.removeCallbacks(timeRunnable)
        currentSecond = 0
        handler.postDelayed(
            {
                saveVideoAndImagePrompt?.visibility = View.GONE
            }, 5000
        )
        recording = false
        hmMediaRenderView!!.stopLocalRecord()
        videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal)
    }

    /**
     * Each tick adds 1000 ms and then reposts itself one second later while isPause is false.
     * After 65 ticks the label shows the result of formatDuration on 65000.
     */
    private val timeRunnable = object : Runnable {
        override fun run() {
            currentSecond += 1000
            videoTimeingTv?.text = DateUtil2.formatDuration(currentSecond)
            if (!isPause) {
                handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
            }
        }
    }

    /**
     * 开启播放视频
     */
    private fun startVideoPlay() {
        videoLoadingLayout?.visibility = View.VISIBLE
        doorbellVideoPlayStatusLayout?.visibility = View.VISIBLE
        // Without a device id the loading views stay visible and no stream starts.
        val deviceId = deviceID ?: return
        hmMediaRenderView?.initStream(
            deviceId,
            VRMode.None,
            null,
            this@DoorbellVideoActivity,
            null
        )
        // Without the "from_live_video" extra the video uses FIT_CENTER. With it, the code uses
        // FIT_XY_WITH_RATIO, hides the black background, anchors the view above the bottom menu
        // and turns off gesture zoom.
        if (TextUtils.isEmpty(intent.getStringExtra("from_live_video"))) {
            hmMediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER)
        } else {
            hmMediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY_WITH_RATIO)
            black_bg?.visibility = View.GONE
            (hmMediaRenderView?.layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
                R.id.bottom_menu_layout
            hmMediaRenderView!!.enableGestureZoom(false)
        }

        // The stream starts only if the view model allows it. The stream type sets isHD: 0 gives
        // false, and any other value such as 1 gives true.
        if (viewModel != null && viewModel!!.canStartStream(deviceId)) {
            val streamType = viewModel!!.getStreamType(deviceID!!)
            isHD = streamType != 0
            hmMediaRenderView?.startRealTimeStream(streamType, this)
            setVideoStreamUI(true, isHD)
            // Treat the connection as failed if no frame arrives within 15 seconds
            val failTimer =
                RxObservable.timer(15, TimeUnit.SECONDS, RxSchedulers.mainThread())
            // Disposes any earlier timer so that retries don't leave several timers running.
            connectFailDisp?.dispose()
            // When the timer fires, it stops the stream and shows the tap-to-retry view.
            connectFailDisp = failTimer.subscribe {
                hmMediaRenderView?.stopStream()
                videoLoadingLinkFaild?.visibility = View.VISIBLE
                loadingDialog?.dismissDialogs()
            }
        }
        hmMediaRenderView?.userHardDecoder(true)
    }

    /**
     * 开启对讲
     */
    private fun startTalk(isClickOn: Boolean) {
        callReminderTv?.visibility = View.VISIBLE
        val camInfo = newDeviceInstance?.getCamInfo()
        val voicePlayAbility = camInfo?.getVoicePlayAbility()
        ZJLog.e("DoorbellVideoActivity", "voicePlayAbility:$voicePlayAbility")
        if (voicePlayAbility != VoicePlayAbilityEnum.DUPLEX || isClickOn) {
            hmMediaRenderView?.startMute()
            intercomIconIv?.setImageResource(R.mipmap.sound_mute)
        }
        hmMediaRenderView?.startTalk()
    }

    /**
     * 关闭对讲
     */
    private fun stopTalk(isClickOn: Boolean) {
        callReminderTv?.visibility = View.GONE
        speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal)
        val camInfo = newDeviceInstance?.getCamInfo()
        val voicePlayAbility = camInfo?.getVoicePlayAbility()
        if (voicePlayAbility != VoicePlayAbilityEnum.DUPLEX || isClickOn) {
            if (playAudio) {
                intercomIconIv?.setImageResource(R.mipmap.sound_select)
                hmMediaRenderView?.stopMute()
            } else {
                intercomIconIv?.setImageResource(R.mipmap.sound_mute)
                hmMediaRenderView?.startMute()
            }
        }
        isIntercom = false
        hmMediaRenderView?.stopTalk()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                // release captures the last frame and tears down the stream before finish closes
                // the activity.
                release()
                finish()
            }
            R.id.right_btn -> {
                val timeLineIntent = Intent(this, TimerLineActivity::class.java)
                timeLineIntent.putExtra("deviceId", deviceID)
                timeLineIntent.putExtra(
                    "device_name",
                    DeviceManager.getInstance().getDeviceDisplayName(deviceID)
                )
                startActivity(timeLineIntent)
            }
            R.id.open_start_alarm -> {
                // Talk stops before the alarm request, which is sent after a one-second delay with
                // loading shown.
                stopTalk(false)
                loadingDialog?.showLoading(this)
                handler.postDelayed({
                    doorbellManager?.playAlarmRing(deviceID, AlarmRingCallback())
                }, 1000)
            }
            R.id.fast_reply_layout -> {
                fastReplyLayout()
            }
            R.id.clarity_HD_tv -> {
                isHD = !isHD
                // A running recording is stopped and its controls re-enabled before the stream
                // changes quality.
                if (recording) {
                    stopRecordVideo()
                    setEnable(RECORD_SCREEN, true)
                }
                setVideoStreamUI(false, isHD)
                // The choice is stored per device under a key made from the device id plus a fixed
                // suffix, as 1 for HD and 0 otherwise.
                PrefsHelper.getInstance(this)
                    .putInt(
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
                voiceDialog()
            }
            R.id.intercom_icon -> soundOfforOn()
            R.id.close -> saveVideoAndImagePrompt?.visibility = View.GONE
            R.id.share_but -> {
                // On API 28 and below, storage read permission is requested before sharing, with a
                // prompt that includes the app name. Newer versions share directly.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    var permissionText = getString(R.string.no_device_storage_limit_savingvideos)
                    permissionText = String.format(permissionText, getString(R.string.app_name_pro))
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, permissionText) { MediaShareUtils.shareFile(
                        this,
                        sharePath
                    ) }
                } else {
                    MediaShareUtils.shareFile(
                        this,
                        sharePath
                    )
                }
            }
            R.id.to_view -> {
                // The class is loaded by name at runtime, so renaming or moving it causes
                // ClassNotFoundException here.
                val cls: Class<*> =
                    Class.forName("com.torrelia.care.viewer.user.VideoListActivity")
                val videoList = Intent(this, cls)
                if (promptType == 1) {
                    videoList.putExtra("type", 1)
                    startActivity(videoList)
                } else if (promptType == 2) {
                    videoList.putExtra("type", 2)
                    startActivity(videoList)
                }
            }
            R.id.video_loading_link_faild -> {
                // Hides the failure view and runs the whole wake-and-play path again.
                videoLoadingLinkFaild?.visibility = View.GONE
                awakeDevice()
            }
            // Toggle talk needs a double tap. A first click at t=1000 only stores the time, and a
            // second at t=1200 (200 ms < 300) starts talk. A second at t=1500 instead stores 1500,
            // so a third click by 1799 would start talk. While talk is toggled on, a click ends
            // it.
            R.id.speak_icon_iv -> {
                requestPermission(Manifest.permission.RECORD_AUDIO, getString(R.string.audio_permission_propmt), object : PermissionCallback {
                    override fun onGranted() {
                        if (!isIntercom) {
                            if (System.currentTimeMillis() - startClick < 300) {
                                isIntercom = true
                                speakIconIv?.setImageResource(R.mipmap.close_speak_icon)
                                callReminderTv?.setText(R.string.click_to_end_the_call)
                                startTalk(false)
                                startClick = 0
                            } else {
                                startClick = System.currentTimeMillis()
                            }
                        } else {
                            isIntercom = false
                            stopTalk(false)
                            startClick = 0
                        }
                    }
                })
            }
        }
    }

    /**
     * Time of the last unmatched speak click. At 0 the difference with the current time is huge,
     * so a first click never starts talk.
     */
    private var startClick: Long = 0

    /**
     * Flips playAudio and applies it at once to the icon and the render view's mute state.
     */
    private fun soundOfforOn() {
        if (playAudio) {
            playAudio = false
            intercomIconIv?.setImageResource(R.mipmap.sound_mute)
            hmMediaRenderView?.startMute()
        } else {
            playAudio = true
            intercomIconIv?.setImageResource(R.mipmap.sound_select)
            hmMediaRenderView?.stopMute()
        }
    }

    /**
     * The recording timer keeps rescheduling itself while this is false.
     */
    private var isPause = false
    override fun onStop() {
        super.onStop()
        // Recording is stopped before the stream so that the local record ends first.
        if (recording) {
            stopRecordVideo()
        }
        // Runs once per stop. onStart clears the flag and wakes the device again.
        if (!onStop) {
            onStop = true
            stopTalk(false)
            hmMediaRenderView?.stopStream()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Releases on the back key, and the default handling then closes the activity.
            release()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun release() {
        // The Glide disk cache is cleared on the IO dispatcher. The last frame is captured here,
        // before the view is destroyed, and saved on Main, converted first for panoramic lenses.
        val picture: Bitmap? = hmMediaRenderView?.captureVideoImage()
        GlobalScope.launch(Dispatchers.IO) {
            // Glide's clearDiskCache must not run on the main thread, which is why it runs inside
            // the IO coroutine.
            Glide.get(this@DoorbellVideoActivity).clearDiskCache()
            if (hmMediaRenderView != null) {
                if (picture != null) {
                    var bitmap:Bitmap? = null
                    if (DeviceManager.getInstance()
                            .isPanoramicLens(deviceID)) {
                        bitmap = StringUtils.convertPanoramicBitmap(picture)
                    } else {
                        bitmap = picture
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        releaseScreenshot(this@DoorbellVideoActivity, bitmap)
                    }
                }
            }
        }
        // These run at once, without waiting for the coroutine. The frame was captured earlier,
        // before the view is destroyed.
        hmMediaRenderView?.stopStream()
        hmMediaRenderView?.destroy()
    }

    override fun onDestroy() {
        // Reverses the call in onCreate. The listener, timer, bus subscription and sound setting
        // are then undone as well.
        settingGotoPageable("")
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this)
        super.onDestroy()
        connectFailDisp?.dispose()
        Bus.unregister(this)
        WindowUtils.setSoundEnabled(true)
        // Repeated here so that the render view is torn down even when the activity ends without
        // release.
        hmMediaRenderView?.stopStream()
        hmMediaRenderView?.destroy()
    }

    /**
     * It closes loading and activates voice in either case. Without toggle talk it hides loading,
     * cancels the fail timer, applies the mute choice and enables the controls. When audio is on,
     * talk and mute are stopped on the view's message queue. During toggle talk it restarts talk
     * instead.
     */
    override fun onFirstVideoFrameShow() {
        loadingDialog?.dismissDialogs()
        hmMediaRenderView?.activateVoice()
        if (!isIntercom) {
            videoLoadingLayout?.visibility = View.GONE
            connectFailDisp?.dispose()
            if (playAudio) {
                hmMediaRenderView?.post {
                    hmMediaRenderView?.stopTalk()
                    hmMediaRenderView?.stopMute()
                }
            } else {
                hmMediaRenderView?.startMute()
            }
            setEnable("", true)
        } else {
            startTalk(false)
        }
    }

    override fun onDeviceStatusChange(
        groupID: String?,
        deviceID: String?,
        status: DeviceStatusEnum?
    ) {
        // The parameter shadows the field, so the comparison names the activity's field
        // explicitly. Only SLEEP for this device triggers a new wake-up.
        if (!TextUtils.isEmpty(deviceID) && deviceID == this@DoorbellVideoActivity.deviceID) {
            if (status == DeviceStatusEnum.SLEEP) {
                awakeDevice()
            }
        }
    }

    /**
     * -2 hides the bar and 0 is ignored. Any other value, such as 40, sets the progress and shows
     * the bar if it was hidden.
     */
    override fun onProgressChange(progress: Int) {
        ZJLog.d("DoorbellVideoActivity", "progress = $progress")
        if (progress == -2) {
            if (progressHorizontal?.visibility == View.VISIBLE) {
                progressHorizontal?.visibility = View.GONE
            }
        } else if (progress != 0) {
            progressHorizontal?.setProgress(progress)
            if (progressHorizontal?.visibility == View.GONE) {
                progressHorizontal?.visibility = View.VISIBLE
            }
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked, so every permission result resets toggle talk, stops
        // talk and clears the double-tap timer.
        isIntercom = false
        stopTalk(false)
        startClick = 0
    }
}
