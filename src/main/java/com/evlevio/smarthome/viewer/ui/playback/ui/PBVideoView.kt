/*
 * Shows a playback stream with a black cover that hides it when there is nothing to play.
 * initStream must come first: it opens the stream channel, and only after its callback does
 * streamReady let checkMaskUI lift the cover. startStream picks the cloud or card stream by
 * playBackMode and passes each time stamp to onPlayTimeStamp. showNoVideoUI stops the stream and
 * keeps it covered until the next startStream.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.View
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.ui.optimize.YPlayerView

/**
 * The playback video: a record of the cloud (mode 0) or the card (mode 1) played from a time, the
 * play time reported as it runs, and a mask over it when there is nothing to play.
 */
class PBVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playerView = YPlayerView(context)
    /**
     * Added after playerView, so it is drawn on top of the video when visible.
     */
    private val maskView = View(context)
    private var noVideo = false
    private var deviceId = ""
    /**
     * Set once the channel callback fires; nothing in this class sets it back to false.
     */
    private var streamReady = false

    /** 0 cloud, 1 card */
    var playBackMode = 0

    /** Called with the stream's time stamp (seconds of the day) as it plays. */
    var onPlayTimeStamp: ((Long) -> Unit)? = null

    val isMaskVisible: Boolean
        get() = maskView.visibility == VISIBLE

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        maskView.setBackgroundColor(Color.BLACK)
        maskView.visibility = GONE
        addView(maskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun initStream(deviceId: String) {
        this.deviceId = deviceId
        playerView.initStream(deviceId, object : ZJMediaRenderView.StreamChannelCreatedCallback {
            override fun onStreamChannelCreated() {
                streamReady = true
                checkMaskWhenVisible()
            }
        }, null, null)
    }

    /**
     * Plays from playTime ("yyyy-MM-dd HH:mm:ss"); playTimeSecond is the same time as seconds of
     * the day.
     */
    fun startStream(playTime: String, playTimeSecond: Int) {
        // A new start clears the no-video state and uncovers the video before the stream runs.
        noVideo = false
        maskView.visibility = GONE
        // Built fresh on each start and reads onPlayTimeStamp only when a stamp arrives, so a
        // listener set later still gets the stamps.
        val callback = ZJMediaRenderView.TimeStampChangedCallback { timeStamp -> onPlayTimeStamp?.invoke(timeStamp) }
        // Any mode other than 0 plays from the card.
        if (playBackMode == 0) {
            playerView.startCloudStream(playTime, callback)
        } else {
            playerView.startRecordStream(playTime, callback)
        }
    }

    fun showNoVideoUI() {
        playerView.stopStream()
        noVideo = true
        maskView.visibility = VISIBLE
    }

    /**
     * Takes the mask away once a stream is there to show.
     */
    fun checkMaskUI() {
        // The cover stays while the no-video state set by showNoVideoUI holds, even with a ready
        // stream, until startStream clears it.
        if (streamReady && !noVideo) {
            maskView.visibility = GONE
        }
    }

    fun release() {
        playerView.stopStream()
        playerView.release()
    }
}
