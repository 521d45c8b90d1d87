package com.evlevio.smarthome.viewer.ui.optimize

import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import android.view.Surface
import androidx.annotation.RequiresApi
import com.evlevio.smarthome.viewer.api.ZJLog
import java.util.Arrays
import java.util.Locale

/**
 * @Description : 视频硬解, 直接送解码器用于渲染
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class YHardDecoder(val isH265: Boolean, val videoWidth: Int, val videoHeight: Int) {
    private val TAG = "YPStream"
    private val bufferInfo = MediaCodec.BufferInfo()
    private val INPUT_DEFAULT_TIMEOUT_US = 5000000L
    private val OUTPUT_DEFAULT_TIMEOUT_US = 1000L
    /**
     * The inner choice gives HEVC when isH265 is true and AVC otherwise, and the outer comparison
     * keeps that result, so true maps to MIMETYPE_VIDEO_HEVC and false to MIMETYPE_VIDEO_AVC.
     */
    private val mimeType = if (MediaFormat.MIMETYPE_VIDEO_HEVC == (if (isH265) MediaFormat.MIMETYPE_VIDEO_HEVC else MediaFormat.MIMETYPE_VIDEO_AVC)) {
        MediaFormat.MIMETYPE_VIDEO_HEVC
    } else {
        MediaFormat.MIMETYPE_VIDEO_AVC
    }
    /**
     * Set only when codec creation in init succeeds; while false, decodeFrameX returns -2 and
     * flush does nothing.
     */
    private var videoDecoderInitSuccess = false
    /**
     * Set only after configure and start both succeed in startDecode, so decoding is refused until
     * a surface has been bound.
     */
    private var videoDecoderConfigureSuccess = false
    private var videoDecoder: MediaCodec? = null
    private var bindSurface: Surface? = null


    companion object {
        /**
         * Shared by all instances and read only while an instance is being constructed, so
         * changing it affects decoders created afterwards.
         */
        var Force_Amlogic_Decoder = true
    }

    /**
     * The codec is only created here, not configured or started; startDecode must run before
     * decodeFrameX can return anything but -2. A creation failure is logged and leaves
     * videoDecoderInitSuccess false instead of throwing.
     */
    init {
        synchronized(this@YHardDecoder) {
            try {
                val codecName = if (MediaFormat.MIMETYPE_VIDEO_HEVC == mimeType) {
                    "OMX.amlogic.hevc.decoder.awesome2"
                } else {
                    "OMX.amlogic.avc.decoder.awesome2"
                }
                // The named codec is used only when the device lists it and the companion flag is
                // on; otherwise the platform picks a decoder for the MIME type.
                videoDecoder = if (isSupportDecoder(codecName) && Force_Amlogic_Decoder) {
                    MediaCodec.createByCodecName(codecName)
                } else {
                    MediaCodec.createDecoderByType(mimeType)
                }
                ZJLog.i(TAG, "codecInfo = ${videoDecoder?.codecInfo?.name} SupportTypes = ${Arrays.toString(videoDecoder?.codecInfo?.supportedTypes)} Thread = ${Thread.currentThread()}")
                videoDecoderInitSuccess = true
            } catch (e: Exception) {
                e.printStackTrace()
                ZJLog.i(TAG, "initHardDecoder Error e = $e")
            }
        }
    }

    /**
     * Compares lower-cased names for an exact match against every codec the device lists, encoders
     * included.
     */
    private fun isSupportDecoder(name: String): Boolean {
        val target = name.lowercase(Locale.getDefault())
        val count = MediaCodecList.getCodecCount()
        for (i in 0 until count) {
            val info = MediaCodecList.getCodecInfoAt(i)
            val codName = info.name.lowercase(Locale.getDefault())
            if (codName == target) {
                return true
            }
        }
        return false
    }

    /**
     * Returns 0 when the frame was queued and one output buffer was rendered, -1 when no output
     * was ready, the input buffer was null or an exception was caught, and -2 when the decoder is
     * not ready or no input buffer freed up in time. A negative length queues an empty
     * end-of-stream buffer instead of data.
     */
    fun decodeFrameX(videoFrame: ByteArray, length: Int): Int {
        synchronized(this@YHardDecoder) {
            if (!videoDecoderInitSuccess || !videoDecoderConfigureSuccess || null == videoDecoder) {
                Log.e(TAG, "decodeFrameX cannot decode init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess decoder == null = ${videoDecoder == null}")
                return -2
            }
            try {
                // Blocks for up to 5,000,000 µs, that is 5 seconds, holding the lock the whole
                // time, so flush and release wait behind it.
                val inIndex = videoDecoder?.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US) ?: -1
                if (inIndex >= 0) {
                    val byteBuffer = videoDecoder?.getInputBuffer(inIndex)
                    if (byteBuffer != null) {
                        byteBuffer.clear()
                        if (length >= 0) {
                            // If length exceeds the buffer's capacity or the array size, put
                            // throws and the catch below returns -1.
                            byteBuffer.put(videoFrame, 0, length)
                        }
                        if (length < 0) { // 结束
                            videoDecoder?.queueInputBuffer(inIndex, 0, 0, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        } else { // 入流
                            // The presentation time is the wall clock at queueing, converted from
                            // nanoseconds to microseconds, not a timestamp carried by the stream.
                            videoDecoder?.queueInputBuffer(inIndex, 0, length, System.nanoTime() / 1000, 0)
                        }
                        // Waits only 1 ms for one output buffer; -1 here does not mean the input
                        // was dropped, since the queued frame stays in the codec and its output
                        // can come back on a later call. Negative status codes such as format
                        // changes also end in -1.
                        val outputIndex = videoDecoder!!.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US)
                        if (outputIndex >= 0 && bufferInfo.size >= 0) { // 直接送给 surface 进行渲染
                            // Passing true renders the frame to the surface given in startDecode
                            // rather than returning pixel data.
                            videoDecoder?.releaseOutputBuffer(outputIndex, true)
                        } else {
                            return -1
                        }
                    } else {
                        Log.e(TAG, "decodeFramesToImage: inputBuffer is null")
                        return -1
                    }
                } else {
                    Log.e(TAG, "dequeueInputBuffer error")
                    return -2
                }
                return 0
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "decode frame error length = $length init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess catch e = ${e.message}")
            }
            return -1
        }
    }

    fun flush() {
        synchronized(this@YHardDecoder) {
            try {
                ZJLog.i(TAG, "flush MediaCodeC --- init = $videoDecoderInitSuccess configure = $videoDecoderConfigureSuccess Thread = ${Thread.currentThread()}")
                // Flushing is skipped unless the codec was both created and started, so it is safe
                // to call before startDecode.
                if (videoDecoderInitSuccess && videoDecoderConfigureSuccess) {
                    videoDecoder?.flush()
                    ZJLog.i(TAG, "flush MediaCodeC finish Thread = ${Thread.currentThread()}")
                }
            } catch (e: Exception) {
                ZJLog.i(TAG, "flush MediaCodeC --- e = ${e.message} Thread = ${Thread.currentThread()}")
                e.printStackTrace()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun isCodeCAvailable(mineType: String) {
        val mCodecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        for (codecInfo in mCodecInfos) {
            if (codecInfo.isEncoder) {
                continue
            }
            val types = codecInfo.supportedTypes
            for (type in types) {
                if (type.contains(mineType)) {
                    try {
                        codecInfo.getCapabilitiesForType(type)
                        ZJLog.i("xxxxxx", "support codecInfo = ${codecInfo.name} SupportTypes = ${Arrays.toString(codecInfo.supportedTypes)}")
                    } catch (e: Exception) {
                        // 失败
                        ZJLog.i("xxxxxx", "Exception support codecInfo = ${codecInfo.name} SupportTypes = ${Arrays.toString(codecInfo.supportedTypes)} e = $e")
                    }
                }
            }
        }
    }

    fun release() {
        synchronized(this@YHardDecoder) {
            try {
                ZJLog.i(TAG, "release MediaCodeC Thread = ${Thread.currentThread()}")
                // Stops and releases the codec, then also releases the surface handed to
                // startDecode, so the caller must not reuse that surface afterwards.
                videoDecoder?.stop()
                videoDecoder?.release()
                bindSurface?.release()
                ZJLog.i(TAG, "release MediaCodeC finish Thread = ${Thread.currentThread()}")
            } catch (e: Exception) {
                ZJLog.i(TAG, "release MediaCodeC --- e = ${e.message} Thread = ${Thread.currentThread()}")
                e.printStackTrace()
            }
        }
    }

    fun startDecode(surface: Surface) {
        synchronized(this@YHardDecoder) {
            try {
                ZJLog.i(TAG, "startDecode -- configure surface Thread = ${Thread.currentThread()}")
                bindSurface = surface
                val mediaFormat = MediaFormat.createVideoFormat(mimeType, videoWidth, videoHeight)
                // Configures with only the MIME type and size, no crypto and flags 0, which sets
                // the codec up as a decoder that outputs to the surface.
                videoDecoder?.configure(mediaFormat, surface, null, 0)
                videoDecoder?.start()
                videoDecoderConfigureSuccess = true
            } catch (e: Exception) {
                e.printStackTrace()
                ZJLog.i(TAG, "videoDecoder.configure Error e = $e")
            }
        }
    }
}
