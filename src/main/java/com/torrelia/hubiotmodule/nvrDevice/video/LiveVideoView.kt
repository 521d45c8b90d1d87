/*
 * Each tile is built for one NvrSubDevInfoBean. A bean named "Add" on channel -4 becomes the add
 * tile, which shows only bottomLayout and hands the bean to addedSubdeviceCallback when tapped.
 * For a real channel, startVideo reads the camera's open flag from the viewer SDK and either shows
 * the closed footer or starts the stream at streamIndex. The first frame hides the loading and
 * control views and, on the selected tile only, calls the frame callback. Callers set callbacks
 * and ids through the setters, then call startVideo, stopVideo and destroy.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.content.Context
import android.graphics.Color
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import binding.MultiplexedLiveVideoBinding
import callback.FrameCallback
import callback.GestureCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.constant.VRMode
import com.torrelia.hubiotmodule.R

/**
 * One tile of the NVR multi-screen page: the live video of one sub-device (channel), with its
 * loading, closed-camera and "add a device" states. Taps on the tile go to the gesture callback;
 * the tile of the selected channel is framed.
 */
class LiveVideoView(
    context: Context,
    private var deviceId: String?,
    var nvrSudevBean: NvrSubDevInfoBean?,
    private var playMode: Int,
) : RelativeLayout(context) {

    /**
     * Inflated and attached to this layout at construction. Every view below is read through it,
     * so it is ready before init runs.
     */
    val dataBinding: MultiplexedLiveVideoBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.multiplexed_live_video_layout, this, true)
    val mediaRenderView: ZJMediaRenderView? = dataBinding?.renderView
    private var frameCallback: FrameCallback? = null
    val firstVideoFrameCallback: FrameCallback?
        get() = frameCallback
    var isVideoPlay = false
    /**
     * The stream chosen for the next startVideo; the first-frame callback reports the same index.
     */
    var streamIndex = 0
    private var groupId: String? = null
    private var playTimeCallback: IResultValueCallback<String>? = null
    private var gestureCallback: GestureCallback<LiveVideoView>? = null
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback? = null
    private var addedSubdeviceCallback: IResultValueCallback<NvrSubDevInfoBean>? = null

    /** Height of the video area; -1 lets it fill the tile. */
    var medioLayoutHeight: Int = -1
        set(value) {
            field = value
            mediaRenderView?.let {
                // A view with no layout params gets new ones of full width.
                val params = it.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value)
                // -1 equals MATCH_PARENT, so 540 gives a 540 px video and -1 fills the tile.
                params.height = if (value == -1) ViewGroup.LayoutParams.MATCH_PARENT else value
                it.layoutParams = params
            }
        }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the gesture; without it no tap or double tap follows.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            gestureCallback?.onSingleTap(this@LiveVideoView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            gestureCallback?.onDoubleTap(this@LiveVideoView)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            gestureCallback?.onScrollStart(this@LiveVideoView)
            // Scrolling is reported but not consumed.
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            gestureCallback?.onLongPress(this@LiveVideoView)
        }
    })

    init {
        val placeholder = isAddPlaceholder()
        dataBinding?.bottomLayout?.visibility = if (placeholder) View.VISIBLE else View.GONE
        mediaRenderView?.visibility = if (placeholder) View.GONE else View.VISIBLE
        // On the add tile, a tap here passes the bean to addedSubdeviceCallback; a null bean does
        // nothing.
        dataBinding?.bottomLayout?.setOnClickListener { nvrSudevBean?.let { addedSubdeviceCallback?.onResult(it) } }
        dataBinding?.muteSwitch?.setOnCheckedChangeListener { _, isChecked ->
            val subDeviceId = nvrSudevBean?.subDevID
            // Only turning the switch on sends the open request; turning it off sends nothing. The
            // listener also fires when startVideo changes isChecked.
            if (isChecked && subDeviceId != null) {
                ZJViewerSdk.getInstance().newDeviceInstance(subDeviceId).setCameraOpenFlag(true, CameraOpenCallback(this))
            }
        }
    }

    /** The "Add" tile that stands in for an empty channel. */
    private fun isAddPlaceholder(): Boolean = nvrSudevBean?.subDevName == "Add" && nvrSudevBean?.channelID == -4

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees touches bound for the children, and returning false leaves those
        // events to the children.
        gestureDetector.onTouchEvent(ev)
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    fun isVideoSelecte(select: Boolean) {
        nvrSudevBean?.isSelect = select
        setBackgroundColor(if (select) Color.parseColor("#3978FB") else Color.TRANSPARENT)
        // One density unit wide and at least 1 px: density 2.75 gives 2 px, and 0.75 gives 1 px.
        val frame = if (select) resources.displayMetrics.density.toInt().coerceAtLeast(1) else 0
        setPadding(frame, frame, frame, frame)
    }

    fun setQualityBtnVisible(visible: Boolean) {
        // The add tile never shows the quality switch.
        dataBinding?.switchLayout?.visibility = if (visible && !isAddPlaceholder()) View.VISIBLE else View.GONE
    }

    fun setPlayTimeCallback(callback: IResultValueCallback<String>?) {
        playTimeCallback = callback
    }

    fun setPlayMode(mode: Int) {
        playMode = mode
    }

    fun setDeviceId(groupId: String?, deviceId: String?) {
        this.groupId = groupId
        this.deviceId = deviceId
    }

    fun setFirstVideoFrameCallback(callback: FrameCallback?) {
        frameCallback = callback
    }

    fun setOnGestureCallback(callback: GestureCallback<LiveVideoView>?) {
        gestureCallback = callback
    }

    fun setTalkVolumeCallback(callback: ZJMediaRenderView.TalkVolumeCallback?) {
        talkVolumeCallback = callback
    }

    fun setAddedSubdeviceCallback(callback: IResultValueCallback<NvrSubDevInfoBean>?) {
        addedSubdeviceCallback = callback
    }

    fun getIsVideoPlay(): Boolean = isVideoPlay

    /** Plays the channel's live stream; the loading sign stays until the first frame shows. */
    fun startVideo() {
        val subDeviceId = nvrSudevBean?.subDevID
        // The add tile and a bean without subDevID never start a stream.
        if (isAddPlaceholder() || subDeviceId == null) {
            return
        }
        // getCameraBean(false) supplies the camera's open flag; a closed camera shows the footer
        // and plays nothing.
        val cameraOpen = ZJViewerSdk.getInstance().newDeviceInstance(subDeviceId).getCameraBean(false).isCameraOpenFlag
        dataBinding?.footerLayout?.visibility = if (cameraOpen) View.GONE else View.VISIBLE
        dataBinding?.muteSwitch?.isChecked = cameraOpen
        if (!cameraOpen) {
            return
        }
        resetVideoStopState(this)
        // The third argument is the first-frame hook: it marks the tile as playing and hides the
        // loading and control views.
        mediaRenderView?.initStream(subDeviceId, VRMode.None, null, {
            isVideoPlay = true
            dataBinding?.loadingProgress?.visibility = View.GONE
            dataBinding?.controlLayout?.visibility = View.GONE
            // Only the selected tile reports its first frame, with the stream index it played.
            if (nvrSudevBean?.isSelect == true) {
                frameCallback?.onFrame(true, streamIndex)
            }
        }, null)
        mediaRenderView?.startRealTimeStream(streamIndex, talkVolumeCallback)
    }

    fun cameraOpenSuccess() {
        dataBinding?.footerLayout?.visibility = View.GONE
        // startVideo reads the open flag again, so the footer comes back if the SDK still reports
        // the camera closed.
        startVideo()
    }

    fun stopVideo() {
        stopRenderStream(this)
        // isVideoPlay goes false right away; startVideo sets it true again only at the next first
        // frame.
        isVideoPlay = false
        dataBinding?.loadingProgress?.visibility = View.GONE
    }

    /** No recording is started from a tile, so there is only the timer to clear. */
    fun stopRecordVideo() {
        dataBinding?.videoLayout?.visibility = View.GONE
    }

    fun stopPlayDeviceSound() {
        mediaRenderView?.startMute()
    }

    fun destroy() {
        mediaRenderView?.destroy()
    }
}
