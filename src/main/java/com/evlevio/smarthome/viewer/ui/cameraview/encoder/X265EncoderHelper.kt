/*
 * Feeds raw frames into an x265 encoder and pushes each encoded frame to the SDK stream, flagged 1
 * for an I-frame and 0 otherwise. When NativeMedia.VIDEO_265_RECORD_FLAG is set, the raw input and
 * the encoded output are also copied to two files under the app's files directory. Callers must
 * call initEncoderConfig before encoder265, which drops frames until then. They call release at
 * the end to destroy the encoder and close the files.
 */
package com.evlevio.smarthome.viewer.ui.cameraview.encoder

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.business.impl.NativeMedia
import com.xm.x256forandroid.X265Encoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class X265EncoderHelper {

    private var BYTE_PATH: String? = null
    private var YUV_BYTE_PATH: String? = null

    private var videoOutPutStream: FileOutputStream? = null
    private var YUV_videoOutPutStream: FileOutputStream? = null
    private var initSuccess: Boolean = false

    init {
        // When recording is enabled, the encoded and raw frames are also written to files
        if (NativeMedia.VIDEO_265_RECORD_FLAG) {
            BYTE_PATH = "${ApplicationProxy.getApplication().filesDir.absolutePath}${"/Care/video.h265"}"
            YUV_BYTE_PATH =
                "${ApplicationProxy.getApplication().filesDir.absolutePath}${"/Care/video.yuv"}"

            // A failure here is only printed; any stream that was not opened stays null, and later
            // writes to it are skipped by the null-safe calls.
            try {
                val videoOutFile = File(BYTE_PATH)
                // Deleting a non-empty file lets createNewFile make an empty one, so each instance
                // starts its recording empty.
                if (videoOutFile.exists() && videoOutFile.length() > 0) {
                    videoOutFile.delete()
                }
                videoOutFile.createNewFile()
                videoOutPutStream = FileOutputStream(videoOutFile)
                val videoOutFile2 = File(YUV_BYTE_PATH)
                if (videoOutFile2.exists() && videoOutFile2.length() > 0) {
                    videoOutFile2.delete()
                }
                videoOutFile2.createNewFile()
                YUV_videoOutPutStream = FileOutputStream(videoOutFile2)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Called for each encoded frame: the bytes are saved first, then handed to the stream with
     * their size and key-frame flag.
     */
    private val x265Encoder: X265Encoder = X265Encoder { dst_buf, isI ->
        writeFile(dst_buf)
        val ret = ZJViewerSdk.getInstance().getStreamInstance().writePushVideoFrame(dst_buf, dst_buf.size, if (isI) 1 else 0)
    }

    private fun writeFile(bs: ByteArray) {
        if (NativeMedia.VIDEO_265_RECORD_FLAG) {
            try {
                videoOutPutStream?.run {
                    write(bs)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun encoder265(byteArray: ByteArray) {
        // Frames that arrive before initEncoderConfig are silently dropped.
        if (!initSuccess) {
            return
        }
        if (NativeMedia.VIDEO_265_RECORD_FLAG) {
            try {
                YUV_videoOutPutStream?.run {
                    write(byteArray)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        x265Encoder.encode265(byteArray)
    }

    fun initEncoderConfig(width: Int, height: Int) {
        x265Encoder.initEncoder(width, height, 50, 25)
        initSuccess = true
    }

    fun release() {
        x265Encoder.destoryEncoder()
        // Each stream is closed and then nulled, so a repeated release does not close it twice.
        if (NativeMedia.VIDEO_265_RECORD_FLAG) {
            try {
                videoOutPutStream?.apply {
                    close()
                    videoOutPutStream = null
                }
            } catch (ignore: IOException) {
            }
            try {
                YUV_videoOutPutStream?.apply {
                    close()
                    YUV_videoOutPutStream = null
                }
            } catch (ignore: IOException) {
            }

        }
    }


}
