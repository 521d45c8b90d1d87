/*
 * Polls one camera stream on an IO coroutine, pulls each frame from ZJViewerSdk's stream instance
 * and passes the Y, U, V and interleaved UV buffers to a MediaRenderCallback. By default, encoded
 * frames go through a HardDecoder. After 100 consecutive failures, or a -2 result, the helper
 * switches to the SDK's software decode for good and releases the decoder. Plane buffers are
 * resized to the width and height reported in getWH. startDecodeData starts the loop, stopStream
 * sets streamId to 0 so ticks do nothing, and release also frees the decoder.
 */
package com.evlevio.smarthome.viewer.business.impl

import android.util.Log
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.player.HardDecoder
import com.evlevio.smarthome.viewer.business.impl.frame.RenderData
import com.evlevio.smarthome.viewer.callback.MediaRenderCallback
import com.evlevio.smarthome.viewer.util.startTimer
import com.evlevio.smarthome.viewer.util.toUnsignedInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Media数据渲染 Helper
 * Media data rendering Helper
 * Helper
 *
 */

class MediaRenderYUVHelper(
        // 是否是H265
    private val isH265: Boolean,

        // 摄像头Id
        // camera Id
        private val camId: Int,

        // 流Id
        // stream Id
        private var streamId: Int
) : HardDecoder.MediaFormatChangeCallback{
    private val TAG = "RenderYUVHelper"
    private var frameInfo =  IntArray(4)
    /**
     * Holds 1920 * 1080 * 3 / 2 = 3,110,400 bytes, matching the 1920x1080 size the hard decoder is
     * initialised with.
     */
    private var frameData = ByteArray(1920 * 1080 * 3 / 2)

    private var bytes_y = ByteArray(0)
    private var bytes_u = ByteArray(0)
    private var bytes_v = ByteArray(0)

    private var bytes_uv = ByteArray(0)

    private var u_vLen: Int = 0
    private var yLen: Int = 0
    private var yuvLen: Int = 0
    private var yuvWidth = 0
    private var yuvHeight = 0
    private var useSoftRender: Boolean = false

    private val getWH = intArrayOf(0, 0)
    private var isSemiPlanarYUV = false
    private var decodeTimer: Job? = null

    private var hardDecoder: HardDecoder? = null
    private var tryTime = 0

    init {
        hardDecoder = HardDecoder(isH265, true).also {
            // Starting planes are for 640x360: Y is 230,400 bytes, U and V are 57,600 each and UV
            // is 115,200. checkWH replaces them once a real size is reported.
            bytes_y = ByteArray(640 * 360)
            bytes_u = ByteArray(640 * 360 / 4)
            bytes_v = ByteArray(640 * 360 / 4)
            bytes_uv = ByteArray(640 * 360 / 2)
            it.setMediaFormatChangeCallback(this)
            it.init(1920, 1080)
        }
    }

    /**
     * Returns true only when the reported size matches the current buffers. If either dimension is
     * 0 it returns false without touching anything. On a change it reallocates the planes and
     * returns false, so that frame is dropped; for example, 1280x720 gives yLen 921,600, u_vLen
     * 230,400 and yuvLen 1,382,400.
     */
    private fun checkWH(): Boolean {
        if (getWH[0] == 0 || getWH[1] == 0) {
            return false
        }
        if ((getWH[0] <= 0 || getWH[0] == yuvWidth) && (getWH[1] <= 0 || getWH[1] == yuvHeight) && yLen == yuvWidth * yuvHeight) {
            return true
        }
        ZJLog.i(TAG, "hard reCheckWH getWH = ${getWH.contentToString()}")
        yuvWidth = getWH[0]
        yuvHeight = getWH[1]
        yLen = yuvWidth * yuvHeight
        u_vLen = yLen / 4
        yuvLen = yLen * 3 / 2
        bytes_y = ByteArray(yLen)
        bytes_u = ByteArray(u_vLen)
        bytes_v = ByteArray(u_vLen)
        bytes_uv = ByteArray(u_vLen * 2)
        return false
    }

    private fun decodeData(): Int {
        val decRet: Int
        if (useSoftRender) {
            decRet = ZJViewerSdk.getInstance().streamInstance.getVideoDecodedFrame(
                    camId,
                streamId, bytes_y, bytes_u, bytes_v, getWH, frameInfo
            )
        } else {// TODO 使用硬解码接口
            decRet =
                ZJViewerSdk.getInstance().streamInstance.getVideoFrame(camId, streamId, frameData, frameInfo)
        }

        // Index 0 is the frame size and index 1 the stream id. A stream id that isn't positive, or
        // a nonzero SDK result, means there is no frame.
        val size = frameInfo[0]
        val streamID = frameInfo[1]
        val keyFrame = frameInfo[3]

        if (streamID <= 0 || decRet != 0) {
            return -1
        }

        if (useSoftRender) {
            return if (!checkWH()) -1 else size
        }

        val decodeFramesToImage = hardDecoder?.decodeFramesToImage(
                                      frameData, streamID, size.toUnsignedInt(), bytes_y, bytes_u, bytes_v, bytes_uv, getWH
                                  ) ?: -1

        // Runs before the decode result is checked, so the buffers follow whatever size the
        // decoder wrote into getWH, even on a failed decode.
        val whReady = checkWH()
        if (decodeFramesToImage < 0) {
            tryTime++
            if (tryTime == 100 || decodeFramesToImage == -2) { // TODO 异常情况，切软件解码
                // Frame metadata is cleared before switching, so the RenderData sent on this tick
                // carries zeros.
                frameInfo = intArrayOf(0, 0, 0, 0)
                Log.e("${TAG}Error", " camId = $camId hardDecoder error, switch softDecoder!")
                switchSoftDecoder()
            }
            return -1
        }
        tryTime = 0
        if (!whReady) return -1
        return size
    }

    private fun mediaCodeRelease(){
        hardDecoder?.flush()
        hardDecoder?.release()
        hardDecoder = null
    }

    private fun switchSoftDecoder() {
        useSoftRender = true
        mediaCodeRelease()
    }

    /**
     * stopStream runs first, so the timer is cancelled and streamId is 0 before the decoder is
     * flushed and released on a separate IO coroutine.
     */
    fun release() {
        stopStream()
        CoroutineScope(Dispatchers.IO).launch {
            hardDecoder?.flush()
            hardDecoder?.release()
            hardDecoder = null
        }
    }

    /**
     * 开始执行图片数据更新
     * start data update.
     */
    fun startDecodeData(mediaRenderCB: MediaRenderCallback) {
        // Cancels any running loop so each helper drives only one timer.
        if (decodeTimer?.isActive == true) {
            decodeTimer?.cancel()
            decodeTimer = null
        }

        // The period is 1000 / 40 = 25 ms, about 40 ticks per second.
        decodeTimer = startTimer(CoroutineScope(Dispatchers.IO), 1000 / 40L) {
            if (streamId == 0) {
                return@startTimer
            }

            // The callback fires on every tick, including failed ones; the size passed to it is
            // decodeData's result after toUnsignedInt.
            val size = decodeData().toUnsignedInt()

            mediaRenderCB.onGetRenderData(
                RenderData(camId, bytes_y, bytes_u, bytes_v, bytes_uv, frameInfo, isSemiPlanarYUV, size, getWH)
            )
        }
    }

    fun stopStream() {
        // Acts only while streamId is positive, so calling it again once stopped does nothing.
        if (streamId > 0) {
            decodeTimer?.cancel()
            streamId = 0
            CoroutineScope(Dispatchers.IO).launch {
                hardDecoder?.flush()
            }
        }
    }

    /**
     * The decoder reports whether its output is semi-planar, and this flag is sent with every
     * RenderData.
     */
    override fun onMediaFormatChanged(isSemiPlanarYUV: Boolean) {
        this.isSemiPlanarYUV = isSemiPlanarYUV
    }
}
