/*
 * Runs the immersion-mode screen of live video: it hosts the render view handed to it, shows
 * controls over it, and forwards every user action to the hosting LiveVideoActivity. onCreate
 * casts the host and reads the display size, onCreateView inflates the layout and binds views, and
 * setupDevice must follow before the call, talk and zoom paths run, since it moves the render view
 * into contentLayout and creates rvsVideoManager. After that the activity pushes state back
 * through public methods such as setDownloadProgress, updateZoomText, showRecordPrompt and
 * updateIntercomState. Call state arrives through VideoCallViewModel observers registered by
 * setCallViewModel.
 */
package com.torrelia.care.viewer.main.videoFun

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.device3.DensityUtils
import app.callstate.DeviceEvent
import app.util3.DecimalFormatUtil
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.tools.RvsVideoManager
import com.torrelia.care.ext.expandTouchArea
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.LiveVideoActivity
import com.torrelia.care.viewer.user.VideoListActivity
import com.torrelia.framwork.view.MicProgressBar
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector
import io.reactivex.functions.Consumer
import event.LocalSoundEvent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 沉浸模式 Fragment
 */
class ImmersionModeFragment : Fragment(), View.OnClickListener {
    /**
     * Inflated layout root; setupDevice passes it to initCallViews, and the play-mode callback
     * casts it to ConstraintLayout.
     */
    private var  rootView: View? = null
    /**
     * Set by a hard cast in onCreate; nearly every button action is delegated to this activity, so
     * most handlers do nothing while it is null.
     */
    private var  liveVideoActivity: LiveVideoActivity? = null
    /**
     * Pixel width read in onCreate; it sets the content height to width × 1.13, so 1080 px gives
     * 1220 px.
     */
    private var  displayWidth = 0
    private  var displayHeight = 0
    private var deviceId: String? = null
    /**
     * Last zoom factor passed to updateZoomText; setupDevice redisplays it and the electronic-zoom
     * click seeds the activity's zoom control with it.
     */
    private var zoomScale = 0.0
    /**
     * Main-looper handler created in onCreate; it receives capture results (what 200 or 400) and
     * schedules hideRunnable, so it must not be touched before onCreate.
     */
    private lateinit var messageHandler: Handler
    private var playModeSelect: View? = null
    private var liveVideoSettingIv: View? = null
    private var videoLoadingLayout: View? = null
    private var deviceCloseRl: View? = null
    private var recordingRl: View? = null
    private var recordingTimeTv: TextView? = null
    /**
     * Local record flag flipped by the video icon; onStop clears it together with the recording
     * UI.
     */
    private var recording = false
    private var deviceSwitch: SwitchCompat? = null
    /**
     * Receives the play mode picked in the selector dialog; whoever hosts this fragment assigns
     * it.
     */
    var callback: Consumer<Int>? = null
    private var openDeviceTv: View? = null
    private var backLl: View? = null
    private var mediaRenderView: ZJMediaRenderView? = null
    private var cameraName: TextView? = null
    private var playDeviceSoundIcon: AppCompatImageButton? = null
    private var screenshotsIcon: AppCompatImageButton? = null
    private var intercomIcon: AppCompatImageButton? = null
    private var videoIcon: AppCompatImageButton? = null
    private var deviceLightMode: AppCompatImageButton? = null
    /**
     * -1 means no image chosen yet; the stored value lets initView apply an image set before the
     * views existed.
     */
    private var deviceLightModeImage = -1
    private var duplexingDeviceIntercombPrompt: AppCompatTextView? = null
    private var progressHorizontal: MicProgressBar? = null
    private var extraView: View? = null
    private var electronicZoomIcon: ImageView? = null
    /**
     * Filled from DeviceAbilityTools.isDuplex in setupDevice; it chooses how releasing the talk
     * button ends a talk on non-RVS devices.
     */
    private var duplex = false
    private var recordCapturePromptLayout: LinearLayout? = null
    private var recordCapturePromptLabel: TextView? = null
    private var contentLayout: RelativeLayout? = null
    private var connectFailView: View? = null
    // 提示栏类型：1 录像，2 抓拍
    private var promptType = 0

    // 沉浸模式通话相关
    private var immCallTimerTv: TextView? = null
    private var immCallGroup: Group? = null
    private var immMicCallBtn: ImageView? = null
    private var immVideoCallBtn: ImageView? = null
    private var zoomText: TextView? = null
    /**
     * Optional call model; when it is null the call type falls back to 0 and no observers exist.
     */
    private var callViewModel: VideoCallViewModel? = null
    /**
     * Created only in setupDevice; initCallViews and onTalkTouch read it, so both need setupDevice
     * to have run first.
     */
    private lateinit var rvsVideoManager: RvsVideoManager

    /** 隐藏录像/抓拍提示栏的任务 */
    var hideRunnable:Runnable = Runnable { hideRecordPrompt() }
    
   
    /**
     * Fades and hides only a visible bar, so running it from both the timer and the close button
     * never replays the fade-out.
     */
    private fun hideRecordPrompt() {
        recordCapturePromptLayout?.let {
            if (it.visibility == View.VISIBLE) {
                it.startAnimation(liveVideoActivity?.alpha_out)
                it.visibility = View.GONE
            }
        }
    }

    
 

    /** 获取视频渲染视图在屏幕上的可见区域 */
    fun getMediaRenderRect(): Rect {
        // Stays an all-zero rect when no render view is set.
        val rect = Rect()
        mediaRenderView?.getGlobalVisibleRect(rect)
        return rect
    }
    fun getZoomTextView():TextView?{
        return  zoomText
    }

    /** 获取当前的通话 ViewModel */
    fun getCallViewModel(): VideoCallViewModel? {
        return callViewModel
    }

    /** 设置ViewModel并开始监听通话状态 */
    fun setCallViewModel(viewModel: VideoCallViewModel?) {
        // Each call registers all three observers on the new model, with this fragment passed as
        // owner.
        callViewModel = viewModel
        observeCallViewModel()
    }

    /** 通话类型变化回调 */
    private fun onCallTypeChanged(callType: Int) {
        updateCallTypeUI(callType)
    }

    /** 通话计时文本变化回调 */
    private fun onCallTimerTextChanged(text: String?) {
        immCallTimerTv?.text = text
    }

    /** 通话计时器可见性变化回调 */
    private fun onCallTimerVisibilityChanged(visible: Boolean) {
        immCallTimerTv?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 绑定各视图的点击事件 */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // Must run after initView, because it only attaches listeners to fields that initView
        // filled.
        backLl?.setOnClickListener(this)
        playDeviceSoundIcon?.setOnClickListener(this)
        screenshotsIcon?.setOnClickListener(this)
        // The intercom icon gets long-press and touch handlers rather than this click listener, so
        // onClick never sees its id.
        intercomIcon?.setOnLongClickListener { onLongClickVideo(it) }
        videoIcon?.setOnClickListener(this)
        deviceLightMode?.setOnClickListener(this)
        playModeSelect?.setOnClickListener(this)
        liveVideoSettingIv?.setOnClickListener(this)
        connectFailView?.setOnClickListener(this)
        // The touch handler returns false, so the view's own press and long-press detection still
        // run.
        intercomIcon?.setOnTouchListener { v, event -> onTalkTouch(v, event) }
        // 根据屏幕宽度动态设置内容区域高度（宽度 * 1.13）
        val layoutParams = contentLayout?.layoutParams
        // Example: a 1080 px wide display makes the content area (1080 × 1.13).toInt() = 1220 px
        // tall.
        layoutParams?.height = (displayWidth * 1.13).toInt()
        contentLayout?.layoutParams = layoutParams
    }

    /** 长按对讲图标事件处理 */
    private fun onLongClickVideo(view: View?): Boolean {
        // Returning false reports the long press as not consumed.
        liveVideoActivity?.onLongClick(null)
        return false
    }

    /** 按住对讲按钮触摸事件：ACTION_UP / ACTION_CANCEL 时结束通话或停止对讲 */
    private fun onTalkTouch(view: View?, event: MotionEvent): Boolean {
        // Only release or cancel ends talking; down and move events skip straight to performClick.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // RVS devices end the call through the view model; duplex devices toggle talk through
            // the activity and then refresh the icons; all other devices stop talking.
            if (rvsVideoManager.isSupportRvsVideo) {
                callViewModel?.dispatchAction(DeviceEvent.Ended)
            } else {
                if (duplex) {
                    liveVideoActivity?.duplexDeviceTalk()
                    updateIntercomState()
                } else {
                    liveVideoActivity?.stopTalk()
                }
            }
        }
        // Runs on every touch event, not only the release.
        intercomIcon?.performClick()
        return false
    }

    /** 录制/抓拍提示栏"查看"按钮点击：跳转到视频列表 Activity */
    private fun onRecordLookClick(view: View?) {
        // 1 opens the list for recordings and 2 for captures, passed as the "type" extra; 0,
        // before any prompt has been shown, opens nothing.
        if (promptType == 1 || promptType == 2) {
            startActivity(Intent(context, VideoListActivity::class.java).putExtra("type", promptType))
        }
    }

    /** 录制/抓拍提示栏"分享"按钮点击 */
    private fun onRecordShareClick(view: View?) {
        liveVideoActivity?.onRecordCaptureShare()
    }

    /** 录制/抓拍提示栏"关闭"按钮点击：立即隐藏提示并取消自动隐藏任务 */
    private fun onRecordCloseClick(view: View?) {
        // Hides the bar at once, then drops the pending timer so it does not fire later.
        hideRunnable.run()
        messageHandler.removeCallbacks(hideRunnable)
    }

    /** 处理抓拍结果消息：成功显示提示，失败弹出保存失败提醒 */
    private fun handleCaptureMessage(message: Message): Boolean {
        // Any other message code is ignored but still reported as handled by returning true.
        when (message.what) {
            200 -> showCapturePrompt()
            400 -> liveVideoActivity?.showToast(R.string.warnning_save_photo_failed)
        }
        return true
    }

    /** 初始化所有视图引用并设置点击监听 */
    private fun initView(view: View?) {
        // Every id lookup is null-safe, so an id missing from the layout just leaves its field
        // null and later calls on it do nothing.
        backLl = view?.findViewById(R.id.back_ll)
        zoomText = view?.findViewById(R.id.zoom_text)
        contentLayout = view?.findViewById(R.id.content_layout)
        playDeviceSoundIcon = view?.findViewById(R.id.play_device_sound_icon)
        screenshotsIcon = view?.findViewById(R.id.screenshots_icon)
        intercomIcon = view?.findViewById(R.id.intercom_icon)
        videoIcon = view?.findViewById(R.id.video_icon)
        deviceLightMode = view?.findViewById(R.id.device_light_mode)
        electronicZoomIcon = view?.findViewById(R.id.electronic_zoom_icon)
        electronicZoomIcon?.setOnClickListener(this)
        // Reapplies a light-mode image that setDeviceLightModeImage stored before the view
        // existed.
        if (deviceLightModeImage != -1) {
            deviceLightMode?.setImageResource(deviceLightModeImage)
        }
        playModeSelect = view?.findViewById(R.id.play_mode_select)
        liveVideoSettingIv = view?.findViewById(R.id.live_video_setting_iv)
        videoLoadingLayout = view?.findViewById(R.id.video_loading_layout)
        deviceCloseRl = view?.findViewById(R.id.device_close_rl)
        deviceSwitch = view?.findViewById(R.id.device_switch)
        openDeviceTv = view?.findViewById(R.id.open_device_tv)
        connectFailView = view?.findViewById(R.id.connect_fail_view)
        recordingRl = view?.findViewById(R.id.recording_rl)
        recordingTimeTv = view?.findViewById(R.id.recording_time_tv)
        progressHorizontal = view?.findViewById(R.id.progress_horizontal)
        cameraName = view?.findViewById(R.id.camera_name)
        duplexingDeviceIntercombPrompt = view?.findViewById(R.id.duplexing_device_intercomb_prompt)
        deviceCloseRl = view?.findViewById(R.id.device_close_rl)
        openDeviceTv = view?.findViewById(R.id.open_device_tv)
        deviceSwitch = view?.findViewById(R.id.device_switch)
        recordCapturePromptLabel = view?.findViewById(R.id.record_capture_prompt_label)
        recordCapturePromptLayout = view?.findViewById(R.id.record_capture_prompt_layout)
        // The code sets the prompt colors, whatever the layout declares.
        recordCapturePromptLayout?.setBackgroundColor(Color.BLACK)
        recordCapturePromptLabel?.setTextColor(Color.WHITE)
        // 提示栏"查看"按钮：点击后跳转到视频列表 Activity
        view?.findViewById<View?>(R.id.record_capture_prompt_look)?.setOnClickListener { view ->
            onRecordLookClick(view)
        }
        // 提示栏"分享"按钮
        view?.findViewById<View?>(R.id.record_capture_prompt_share)?.setOnClickListener { view ->
            onRecordShareClick(view)
        }
        // 提示栏"关闭"按钮：立即隐藏提示栏并停止自动隐藏任务
        view?.findViewById<View?>(R.id.record_capture_prompt_close)?.setOnClickListener { view ->
            onRecordCloseClick(view)
        }
    }

    /** 根据通话类型更新对讲按钮、麦克风和摄像头按钮的图标 */
    private fun updateCallTypeUI(callType: Int) {
        // 0 restores the plain talk icon and hides the call group; 1 to 4 show the group, and any
        // other value changes nothing.
        when (callType) {
            0 -> {
                intercomIcon?.setImageResource(R.drawable.video_select_speak_selector)
                immCallGroup?.visibility = View.GONE
            }
            1, 2, 3, 4 -> {
                intercomIcon?.setImageResource(R.mipmap.immersive_ic_speak_on)
                immCallGroup?.visibility = View.VISIBLE
                // Example: 3 turns both mic and camera icons on, 1 only the mic, 2 only the
                // camera, and 4 shows both as closed.
                val isMicOn = callType == 1 || callType == 3
                val isCameraOn = callType == 2 || callType == 3
                immMicCallBtn?.setImageResource(if (isMicOn) R.mipmap.imm_mic_open else R.mipmap.imm_mic_close)
                immVideoCallBtn?.setImageResource(if (isCameraOn) R.mipmap.imm_camera_open else R.mipmap.imm_camera_close)
            }
        }
    }

    /** 初始化视频通话相关视图：麦克风/摄像头按钮、计时器，并设置触摸区域 */
    private fun initCallViews(view: View?) {
        // 不支持 RVS 视频的设备直接返回
        if (!rvsVideoManager.isSupportRvsVideo) {
            // For non-RVS devices the call views are never looked up, so the timer and call-type
            // callbacks later hit null fields and do nothing.
            return
        }
        immCallTimerTv = view?.findViewById(R.id.immCallTimerTv)
        immCallGroup = view?.findViewById(R.id.immCallGroup)
        immMicCallBtn = view?.findViewById(R.id.immMicCallBtn)
        immVideoCallBtn = view?.findViewById(R.id.immVideoCallBtn)
        // 扩大图标可点击区域
        immMicCallBtn?.expandTouchArea(10)
        immVideoCallBtn?.expandTouchArea(10)
        // 绑定 Activity 中的麦克风/摄像头切换监听器
        liveVideoActivity?.let {
            // The click listeners belong to the activity, so switching mic or camera is handled
            // entirely there.
            immMicCallBtn?.setOnClickListener(it.micSwitchClickListener)
            immVideoCallBtn?.setOnClickListener(it.cameraSwitchClickListener)
        }
        // 读取当前通话类型并初始化 UI
        val callType = callViewModel?.videoCallState?.value?.notifyCallType ?: 0
        updateCallTypeUI(callType)
        // 通话类型为 0 时隐藏通话计时器
        immCallTimerTv?.visibility = if (callType == 0) View.GONE else View.VISIBLE
    }

    /** 订阅 ViewModel 的通话类型、计时文本和计时器可见性 */
    private fun observeCallViewModel() {
        // Each stream goes to a small handler that only updates views.
        callViewModel?.observeCallTypeOn(this) { callType -> onCallTypeChanged(callType) }
        callViewModel?.observeCallTimeOn(this) { text -> onCallTimerTextChanged(text) }
        callViewModel?.observeShowCallingTimeOn(this) { visible -> onCallTimerVisibilityChanged(visible) }
    }

    /** 首帧显示后：启用控件、更新缩放比例显示、按设备矫正能力配置手势缩放 */
    fun setupGestureZoom() {
        // Hides loading and enables controls, then sets gesture zoom again; unlike setupDevice,
        // every device without rectify ability has it switched off here.
        videoLoadingLayout?.visibility = View.GONE
        setControlsEnabled(true)
        val info = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo

        // Zoom text is refreshed only when the activity's scaleType is not 0.
        if (liveVideoActivity?.scaleType != 0){
            updateZoomText(zoomScale)
        }

        if (info != null && info.supportRectifyAbility()){
            // 支持图像矫正能力时，设置底层 GL 渲染器用于手势缩放矫正
            mediaRenderView?.setZoomUseBottomGLRenderer(true)
            mediaRenderView?.enableGestureZoom(true)
        } else {
            mediaRenderView?.enableGestureZoom(false)
        }
    }


    /** 更新进度条：-2 时隐藏，0 时不处理，其余值更新进度并显示 */
    fun setDownloadProgress(progress: Int) {
        // -2 hides the bar and 0 leaves it as it is; any other value, such as 45, becomes the
        // progress and shows the bar.
        when (progress) {
            -2 -> {
                // Visibility changes only when the bar is in the opposite state.
                if (progressHorizontal != null && progressHorizontal!!.visibility == View.VISIBLE) {
                    progressHorizontal?.visibility = View.GONE
                }
            }

            0 -> {}
            else -> {
                progressHorizontal?.setProgress(progress)
                if (progressHorizontal != null && progressHorizontal!!.visibility == View.GONE) {
                    progressHorizontal?.visibility = View.VISIBLE
                }
            }
        }
    }

    /** 显示连接失败视图，隐藏加载布局 */
    fun showConnectFail() {
        // The failure view's click handler in onClick reverses these two states and reconnects.
        videoLoadingLayout?.visibility = View.GONE
        connectFailView?.visibility = View.VISIBLE
    }

    /** 动态计算覆盖层视图的底部边距，使其位于画面下方居中位置 */
    private fun updateOverlayMargin() {
        // Gives up when the container, a non-zero display width, the overlay or a context is
        // missing; maxHeight only serves as that zero-width guard.
        val container = contentLayout ?: return
        val maxHeight = (displayWidth * 1.13).toInt()
        if (maxHeight == 0) return
        val overlay = extraView ?: return
        val ctx = context ?: return
        // 底部边距 = 容器高度的一半 + 15dp
        val bottomMargin = container.height / 2 + DensityUtils.dp2px(ctx, 15f)
        // The cast holds because addOverlayView adds the overlay to the RelativeLayout
        // contentLayout.
        overlay.layoutParams = (overlay.layoutParams as RelativeLayout.LayoutParams).apply { this.bottomMargin = bottomMargin }
    }

    /** 显示视频加载布局，隐藏设备关闭视图 */
    fun showVideoLoading() {
        videoLoadingLayout?.visibility = View.VISIBLE
        deviceCloseRl?.visibility = View.GONE
    }

    /** 设置设备灯光模式图标 */
    fun setDeviceLightModeImage(value: Int) {
        // Kept so initView can reapply it if the views are created later.
        deviceLightModeImage = value
        deviceLightMode?.setImageResource(value)
    }

    /** 设置摄像头名称显示 */
    fun setDeviceName(deviceName: String?) {
        // A null or empty name leaves the previous text in place.
        if (TextUtils.isEmpty(deviceName)) {
            return
        }
        cameraName?.text = deviceName
    }

     
    /** 更新双工设备对讲状态的 UI：切换对讲/扬声器图标和提示文本 */
    fun updateIntercomState() {
        // The comparison with true treats a missing activity as not talking.
        if (liveVideoActivity?.isDuplexTalk == true) {
            // 正在对讲：显示对讲中图标，扬声器图标显示为开启
            intercomIcon?.setImageResource(R.mipmap.immersive_ic_speak_on)
            playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_open_selector)
            duplexingDeviceIntercombPrompt?.setText(R.string.click_close_intercom)
        } else {
            // 未对讲：恢复对讲按钮图标，扬声器图标随播放声音状态更新
            intercomIcon?.setImageResource(R.drawable.video_select_speak_selector)
            // After talking ends, the speaker icon follows the activity's playAudio state again
            // instead of staying open.
            updateSpeakerIcon()
            duplexingDeviceIntercombPrompt?.setText(R.string.click_open_intercom)
        }
    }

    /*** 将额外视图添加到内容布局并更新边距 */
    fun addOverlayView(view: View?) {
        // A null view is ignored; contentLayout must already exist, because the cast below needs a
        // non-null ViewGroup.
        if (view == null) return
        extraView = view
        (contentLayout as ViewGroup).addView(view)
        // Posted so the margin uses the container's measured height rather than 0 from before
        // layout.
        contentLayout?.post { updateOverlayMargin() }
    }

    /** 设置录制时间文本 */
    fun setRecordingTime(time: String) {
        recordingTimeTv?.text = time
    }

    /** 设置所有操作按钮（音效、截图、对讲、录像、灯光）的可用状态 */
    fun setControlsEnabled(enabled: Boolean) {
        // Disabled views also skip their touch and long-click listeners, so this blocks talking
        // too; the zoom, mode and settings buttons stay active.
        playDeviceSoundIcon?.isEnabled = enabled
        screenshotsIcon?.isEnabled = enabled
        intercomIcon?.isEnabled = enabled
        videoIcon?.isEnabled = enabled
        deviceLightMode?.isEnabled = enabled
    }

    /**
     * Dispatches by view id; only views given this listener in bindClickListeners or initView
     * reach it.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.back_ll) {
            // 返回按钮：退出沉浸模式（关闭 Activity）
            requireActivity().finish()
        } else if (id == R.id.play_device_sound_icon) {
            // 音效开关：切换设备音频播放
            liveVideoActivity?.soundOfforOn()
        } else if (id == R.id.screenshots_icon) {
            // 截图：调用 Activity 抓拍功能
            liveVideoActivity?.captureImage()
        } else if (id == R.id.video_icon) {
            // 录像开关：切换录制状态，更新 UI
            if (recording) {
                // Stopping swaps the icon, asks the activity to stop, and hides the recording
                // timer row; starting does the reverse.
                videoIcon?.setImageResource(R.drawable.recording_off_selector)
                liveVideoActivity?.stopRecordVideo()
                recording = false
                recordingRl?.visibility = View.GONE
            } else {
                videoIcon?.setImageResource(R.drawable.recording_on_select)
                liveVideoActivity?.startRecordVideo()
                recordingRl?.visibility = View.VISIBLE
                recording = true
            }
        } else if (id == R.id.device_light_mode) {
            // 灯光控制：根据设备能力显示白光灯设置或红外灯对话框
            if (DeviceAbilityTools.isSupportWhiteLamp(deviceId)) {
                liveVideoActivity?.showLightSetting(null)
            } else if (DeviceAbilityTools.isSupportIRLed(deviceId)) {
                liveVideoActivity?.alartIrDialog()
            }
        } else if (id == R.id.connect_fail_view) {
            // 连接失败：隐藏失败视图，重新显示加载布局并尝试重连
            connectFailView?.visibility = View.GONE
            videoLoadingLayout?.visibility = View.VISIBLE
            liveVideoActivity?.reConnect(null)
        } else if (id == R.id.play_mode_select) {
            // 播放模式选择：弹出模式选择对话框
            if (TextUtils.isEmpty(deviceId)){
                // Without a device id, before setupDevice has run, no dialog opens, which also
                // keeps the !! below from throwing.
                return
            }
            val videoPlayModeSelect:VideoPlayModeSelector= VideoPlayModeSelector()
            // Multi-screen modes are allowed for multi-camera or isStream16_18 devices; the
            // selector receives the inverse flag.
            val isMultiEnabled = DeviceAbilityTools.hasMultipleCamera(deviceId) or DeviceAbilityTools.isStream16_18(deviceId)
            val mDeviceId = deviceId!!
            videoPlayModeSelect.show(requireActivity(),mDeviceId, !isMultiEnabled)
            videoPlayModeSelect.setModeCallback(object :LocalSoundEvent{
                // Gesture detection is turned off and the render view is removed from
                // contentLayout before the callback, so the receiver has to attach it elsewhere; a
                // mode outside the three constants still clears the views without a callback.
                override fun onModeSelected(mode: Int) {
                    val mitRoot = rootView as ConstraintLayout
                    mediaRenderView?.setSupportGestureDetector(false)


                    contentLayout?.removeAllViews()
                    when(mode){
                        VideoPlayModeSelector.singleScreenMode->{
                           callback?.accept(VideoPlayModeSelector.singleScreenMode)
                        }
                        VideoPlayModeSelector.doubleScreenMode->{
                            callback?.accept(VideoPlayModeSelector.doubleScreenMode)
                        }
                        VideoPlayModeSelector.immersionScreenMode->{
                            callback?.accept(VideoPlayModeSelector.immersionScreenMode)
                        }
                    }

                }
            })
        } else if (id == R.id.live_video_setting_iv) {
            // 视频设置：跳转到设备设置页面
            liveVideoActivity?.gotoSetting()
        } else if (id == R.id.electronic_zoom_icon) {
            // Shows the activity's zoom control seeded with zoomScale rounded to one decimal with
            // US symbols, so 1.0 becomes "1" and 1.75 becomes "1.8" under half-even rounding.
            if (mediaRenderView == null) return
            if (liveVideoActivity?.change_video_zoom != null){
                liveVideoActivity?.change_video_zoom?.visibility = View.VISIBLE
                var currentZoom = zoomScale.toString()
                // The string goes through normalizeDigits before it is parsed back into a double.
                currentZoom = DecimalFormatUtil.getInstance().normalizeDigits(currentZoom)
                var zoomDilution = liveVideoActivity?.change_video_zoom
                if (zoomDilution!=null){
                    var dataZoomString = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(currentZoom.toDouble())
                    zoomDilution.setZoom(dataZoomString.toDouble())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast throws if this fragment is hosted by any other activity.
        liveVideoActivity = requireActivity() as LiveVideoActivity
        val displayMetrics = DisplayMetrics()
        // On API R and above it reads the activity's display and real metrics, the full size
        // including system bars; older versions use the deprecated defaultDisplay and getMetrics.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.display
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            display?.getMetrics(displayMetrics)
        }
        displayWidth = displayMetrics.widthPixels
        displayHeight = displayMetrics.heightPixels
        // The handler callback returns true, so the handler does no further processing of capture
        // messages.
        messageHandler = Handler(Looper.getMainLooper()) { msg: Message -> handleCaptureMessage(msg) }
    }

    /*** 创建 Fragment 视图并绑定布局 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_immersion_mode_layout, container, false)
        // Views must be looked up before bindClickListeners attaches listeners to them.
        initView(rootView!!)
        bindClickListeners()
        return rootView
    }
  

    override fun onStart() {
        super.onStart()
        val active = requireActivity() as LiveVideoActivity
        // When the activity's refreshDeviceCloseView returns false, loading is hidden and every
        // control is disabled.
        if (!active.refreshDeviceCloseView(deviceCloseRl, deviceSwitch, openDeviceTv)){
            videoLoadingLayout?.visibility = View.GONE
            setControlsEnabled(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the recording UI and flag are reset, and the icon switches to the immersion
        // recording selector.
        if (recording){
            videoIcon?.setImageResource(R.drawable.immersion_recording_selector)
            recording = false
            recordingRl?.visibility = View.GONE
        }
    }



    /** 核心方法：设置设备并初始化沉浸模式全部状态 */
    fun setupDevice(deviceId: String, renderView: ZJMediaRenderView, isPlayVideo: Boolean, immersiveMode: Boolean) {
        // Requires onCreateView to have run, since it fills and reparents views; the steps below
        // also depend on their order.
        this.deviceId = deviceId
        mediaRenderView = renderView
        mediaRenderView!!.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER)
        // Screen mode 2 is used for immersive display and 1 otherwise.
        mediaRenderView!!.setVideoScreenMode(if (immersiveMode) 2 else 1)
        rvsVideoManager = RvsVideoManager(deviceId)
        val info = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
        // Rectify-capable devices get the GL renderer plus gesture zoom; non-zoom devices lose
        // gesture zoom; zoom devices without rectify keep their current setting.
        if (info != null && info.supportRectifyAbility()){
            // 支持图像矫正能力时，设置底层 GL 渲染器用于手势缩放矫正
            mediaRenderView?.setZoomUseBottomGLRenderer(true)
            mediaRenderView?.enableGestureZoom(true)
        }else if(!ZJViewerSdk.getInstance().newDeviceInstance(deviceId).isZoomDevice()){
            mediaRenderView?.enableGestureZoom(false)
        }
        duplex = DeviceAbilityTools.isDuplex(deviceId)
        // The duplex talk hint only appears for duplex devices that do not use RVS calls.
        val showPrompt = duplex && !rvsVideoManager.isSupportRvsVideo
        duplexingDeviceIntercombPrompt?.visibility = if (showPrompt) View.VISIBLE else View.GONE
        // Clears everything, including any overlay added earlier through addOverlayView, before
        // the render view is moved in.
        contentLayout?.removeAllViews()
        // 将 mediaRenderView 从旧父容器移除，再添加到 contentLayout 中
        if (mediaRenderView?.parent != null) {
            (mediaRenderView?.parent as ViewGroup).removeView(mediaRenderView)
        }
        // The parent is cleared just above because a view with a parent cannot be added to another
        // group.
        contentLayout?.addView(mediaRenderView)
        // Without playing video, loading stays visible and controls stay disabled until
        // setupGestureZoom.
        if (!isPlayVideo) {
             videoLoadingLayout?.visibility = View.VISIBLE
            setControlsEnabled(false)
        } else {
            setControlsEnabled(true)
        }
        mediaRenderView!!.setSupportGestureDetector(true)
        // Can run before layout, when the container height is 0, which leaves only the 15 dp part
        // of the margin.
        updateOverlayMargin()
        val liveVideoActivity = requireActivity() as LiveVideoActivity
        if (!liveVideoActivity.refreshDeviceCloseView(deviceCloseRl, deviceSwitch, openDeviceTv)){
            videoLoadingLayout?.visibility = View.GONE
        }
        // Shows the stored zoom factor again, which is 0.0 if none was ever reported.
        updateZoomText(zoomScale)
        // Runs last, because initCallViews reads rvsVideoManager, which is created above.
        initCallViews(rootView)
    }

    /** 显示抓拍成功提示栏，并设置 5 秒后自动隐藏 */
    fun showCapturePrompt() {
        // 2 marks the prompt as a capture, so the view button opens the capture list.
        promptType = 2
        recordCapturePromptLabel?.text = resources.getString(R.string.client_save_video_suc_tips)
        // 使用淡入动画显示提示栏
        recordCapturePromptLayout?.startAnimation(liveVideoActivity?.alpha_in)
        recordCapturePromptLayout?.visibility = View.VISIBLE
        // Removing before posting restarts the 5 s window, so repeated captures keep the bar up
        // until 5 s after the last one.
        messageHandler.removeCallbacks(hideRunnable)
        messageHandler.postDelayed(hideRunnable, 5000L)
    }

    /** 显示录制成功提示栏，并设置 5 秒后自动隐藏 */
    fun showRecordPrompt() {
        val activity = requireActivity()
        // Returns early when the fragment is not added or the activity is finishing, so no prompt
        // or timer starts.
        if (!isAdded || activity.isFinishing) {
            return
        }
        // 1 marks the prompt as a recording for onRecordLookClick.
        promptType = 1
        recordCapturePromptLabel?.text = resources.getString(R.string.client_save_video_suc_tips)
        // 使用淡入动画显示提示栏
        recordCapturePromptLayout?.startAnimation(liveVideoActivity?.alpha_in)
        recordCapturePromptLayout?.visibility = View.VISIBLE
        messageHandler.removeCallbacks(hideRunnable)
        messageHandler.postDelayed(hideRunnable, 5000L)
    }

    /** 更新缩放比例显示文本，并根据缩放类型决定是否显示 */
    fun updateZoomText(currentZoom: Double) {
        // Stored even when nothing is shown, so setupDevice and the zoom icon can reuse it.
        zoomScale = currentZoom
        if (liveVideoActivity?.scaleType == 2) {
            // contentLayout 尚未完成布局（高度为 0）时，待布局后再调整缩放图标边距
            contentLayout?.let {
                // If the container has not been laid out yet, the zoom icon margin is computed
                // after layout.
                if (it.height == 0) it.post { adjustZoomIconMargin() }
            }
            val info = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
            // 缩放能力包含 2 或 4 标志位时显示缩放倍数
            if (info != null && ((info.zoomAbility and 2) == 2 || (info.zoomAbility and 4) == 4)) {
                zoomText?.visibility = View.VISIBLE
                zoomText?.text = "${currentZoom}x"
            } else {
                zoomText?.visibility = View.GONE
            }
        }
        // && binds tighter than ||, so the text shows only for scaleType 1 on non-zoom devices or
        // scaleType 2 on zoom devices; this check sets the final visibility and text.
        if (liveVideoActivity?.scaleType == 1 && !ZJViewerSdk.getInstance().newDeviceInstance(deviceId).isZoomDevice() ||
            liveVideoActivity?.scaleType == 2 && ZJViewerSdk.getInstance().newDeviceInstance(deviceId).isZoomDevice()
        ) {
            zoomText?.visibility = View.VISIBLE
            val formatted = DecimalFormatUtil.getInstance().formatDouble(currentZoom)
            zoomText?.text = "${formatted}x"
        } else {
            zoomText?.visibility = View.GONE
        }
    }

     
    /** 根据当前扬声器播放状态，更新扬声器图标资源 */
    fun updateSpeakerIcon() {
        // The comparison with true shows the closed icon when the activity is missing or its state
        // is unknown.
        if (liveVideoActivity?.playAudio == true) {
            playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_open_selector)
        } else {
            playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_colose_selector)
        }
    }

    /** 计算缩放图标的底部边距（位于画面下方居中位置） */
    private fun adjustZoomIconMargin() {
        // Needs electronicZoomIcon to exist, since a null cannot be cast to the non-null params
        // type; a missing container counts as height 0.
        val lp = electronicZoomIcon?.layoutParams as ConstraintLayout.LayoutParams
        val height = contentLayout?.height ?: 0
        // Same rule as the overlay: half the container height plus 15 dp, so 1220 px at density 3
        // gives 655 px.
        val bottomMargin = height / 2 + DensityUtils.dp2px(requireContext(), 15f)
        lp.bottomMargin = bottomMargin
    }
}
