/*
 * Displays a camera video stream in a TextureView that fills this FrameLayout, and forwards every
 * playback, recording, talk and mute call to a YPStreamManager. The hard decoder may become ready
 * before or after the view's SurfaceTexture exists, so the two listeners share textureSurface and
 * waitSurfaceAvailable. Whichever event comes second hands a new Surface to the decoder. Once
 * release() sets isRelease, later decoder readiness is only logged.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class YPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = "YPStream"
    private val streamManager = YPStreamManager()
    private val textureView: TextureView = TextureView(context)
    /**
     * Set only in onSurfaceTextureAvailable and never cleared, so it keeps the last texture the
     * view reported.
     */
    private var textureSurface: SurfaceTexture? = null
    /**
     * Set by the decoder callback when the texture is not yet available, and cleared once the
     * surface arrives and the configure step has run.
     */
    private var waitSurfaceAvailable = false
    /**
     * Never reset; after release() this view cannot start decoding again.
     */
    private var isRelease = false

    init {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself, so nothing
            // should draw into it afterwards.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            // Runs in either order relative to hardDecodeBeReady. If the decoder came first, the
            // waiting flag routes setup through the manager's hardDecodeConfigure instead of the
            // decoder's startDecode.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                textureSurface = surface
                // The decoder became ready before the surface existed; configure it now
                if (waitSurfaceAvailable) {
                    if (textureSurface != null) {
                        streamManager.hardDecodeConfigure(Surface(textureSurface))
                    }
                    waitSurfaceAvailable = false
                }
            }
        }
        this.addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The decoder reports readiness here; the surface may or may not exist yet at that point.
        streamManager.hardDecoderBeReadyCallback = object : OnHardDecodeBeReadyCallback {
            override fun hardDecodeBeReady(hardDecoder: YHardDecoder) {
                ZJLog.i(TAG, "hardDecodeBeReady isAvailable = ${textureView.isAvailable}")
                if (isRelease) {
                    ZJLog.i(TAG, "hardDecodeBeReady isRelease")
                } else {
                    // isAvailable is false until onSurfaceTextureAvailable has fired, so the
                    // decoder setup is deferred to that listener.
                    if (!textureView.isAvailable) {
                        waitSurfaceAvailable = true
                        ZJLog.i(TAG, "hardDecodeBeReady waitSurfaceAvailable")
                    } else {
                        if (textureSurface != null) {
                            // A new Surface wrapper is created around the stored texture on each
                            // ready event.
                            hardDecoder.startDecode(Surface(textureSurface))
                        }
                    }
                }
            }
        }
    }

    fun activateVoice(application: Application) {
        streamManager.activateVoice(application)
    }

    /**
     * Copies the current frame from the texture; TextureView returns null while its surface is
     * unavailable.
     */
    fun captureBitmap(): Bitmap? {
        return textureView.bitmap
    }

    fun initStream(deviceId: String, streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback?,
                   firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback?,
                   playCB: ZJMediaRenderView.PlayCallback?) {
        // Uses the defaults of a 15000 ms timeout and a threadSpeed of 40.
        initStream(deviceId, 15000, 40, streamCreateCB, firstFrameShowCB, playCB)
    }

    fun initStream(deviceId: String, timeoutMillSec: Long, threadSpeed: Int, streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback?,
                   firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback?,
                   playCB: ZJMediaRenderView.PlayCallback?) {
        streamManager.initStream(deviceId, timeoutMillSec, threadSpeed, streamCreateCB, firstFrameShowCB, playCB)
    }


    fun pauseRecordStream() {
        streamManager.pauseRecordStream()
    }

    fun release() {
        // The flag is set first so that a decoder callback arriving during teardown is ignored.
        isRelease = true
        // Releases the view's texture before the stream manager is released.
        textureView.surfaceTexture?.release()
        streamManager.release()
    }

    fun resumeRecordStream() {
        streamManager.resumeRecordStream()
    }

    fun startCloudStream(startTime: String, timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?) {
        streamManager.startCloudStream(startTime, timeStampChangedCallback)
    }

    fun startLocalRecord(filePath: String?, onSuccess: IRecordMP4Listener?, onFail: Runnable?) {
        streamManager.startLocalRecord(filePath, onSuccess, onFail)
    }

    fun startMute() {
        streamManager.startMute()
    }
    fun startRealTimeStream(streamIndex: Int, talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback?) {
        streamManager.startRealTimeStream(streamIndex, talkVolumeCB)
    }

    fun startRecordStream(startTime: String, timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?) {
        streamManager.startRecordStream(startTime, timeStampChangedCallback)
    }

    fun startTalk() {
        streamManager.startTalk()
    }

    fun stopLocalRecord() {
        streamManager.stopLocalRecord()
    }

    fun stopMute() {
        streamManager.stopMute()
    }

    fun stopStream() {
        streamManager.stopStream()
    }

    fun stopTalk() {
        streamManager.stopTalk()
    }

    /**
     * Streams are selected by index, as in startRealTimeStream.
     */
    fun switchStream(streamIndex: Int) {
        streamManager.switchStream(streamIndex)
    }

}
