/*
 * Keeps the latest decoded frame from each of two camera decoders on one stream, and hands them
 * out as a pair only when both frames exist and share a nonzero size. startDecodeData builds two
 * MediaRenderYUVHelper decoders, given 1 and 2, and registers this object as their callback.
 * onGetRenderData stores each frame under the lock, and getMergeRenderDataList reads both under
 * that same lock. stopStream and release clear the flag and the stored frames, so later callbacks
 * are dropped until startDecodeData runs again.
 */
package com.evlevio.smarthome.viewer.business.impl.frame

import com.evlevio.smarthome.viewer.business.impl.MediaRenderYUVHelper
import com.evlevio.smarthome.viewer.callback.MediaRenderCallback
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Description:获取两个摄像头的yuv数据的辅助类
 */
class MergeYUVHelper : MediaRenderCallback {

    private val lock = ReentrantLock()

    private var firstYUVHelper: MediaRenderYUVHelper? = null

    private var secondYUVHelper: MediaRenderYUVHelper? = null

    private var firstRenderData: RenderData? = null

    private var secondRenderData: RenderData? = null

    private var isStartDecodeData = false

    /**
     * 获取合并之后的yuv列表，如果尺寸不一致，直接返回空
     */
    fun getMergeRenderDataList(): List<RenderData>? {
        lock.withLock {
            // Copying the fields into locals lets the null checks smart-cast them, and guarantees
            // that the pair checked is the pair returned.
            val firstRenderData = this@MergeYUVHelper.firstRenderData
            val secondRenderData = this@MergeYUVHelper.secondRenderData

            if (firstRenderData == null || secondRenderData == null) {
                return null
            }

            val wh0 = firstRenderData.getWH
            val wh1 = secondRenderData.getWH

            // A zero width means the frame has no size yet; only the width is tested here, and the
            // height is compared below.
            if (wh0[0] == 0) {
                return null
            }

            if (wh1[0] == 0) {
                return null
            }

            // Both frames must match exactly: a 1920x1080 frame beside a 1280x720 frame returns
            // null.
            if (wh0[0] != wh1[0] || wh0[1] != wh1[1]) {
                return null
            }

            return mutableListOf<RenderData>().apply {
                add(firstRenderData)
                add(secondRenderData)
            }
        }
    }

    override fun onGetRenderData(data: RenderData) {
        lock.withLock {
            // Frames that arrive while decoding is not started are dropped; camId 1 fills the
            // first slot and any other value fills the second.
            if (isStartDecodeData) {
                if (data.camId == 1) {
                    firstRenderData = data
                } else {
                    secondRenderData = data
                }
            }
        }
    }

    fun release() {
        isStartDecodeData = false
        firstRenderData = null
        secondRenderData = null
        firstYUVHelper?.release()
        secondYUVHelper?.release()
        firstYUVHelper = null
        secondYUVHelper = null
    }

    fun startDecodeData(streamId: Int, isH265: Boolean) {
        // Clearing stale frames makes the first merge wait for a fresh pair from the new decoders.
        firstRenderData = null
        secondRenderData = null
        isStartDecodeData = true
        firstYUVHelper = MediaRenderYUVHelper(isH265, 1, streamId)
        secondYUVHelper = MediaRenderYUVHelper(isH265, 2, streamId)
        firstYUVHelper?.startDecodeData(this)
        secondYUVHelper?.startDecodeData(this)
    }

    fun stopStream() {
        isStartDecodeData = false
        firstRenderData = null
        secondRenderData = null
        firstYUVHelper?.stopStream()
        secondYUVHelper?.stopStream()
    }

}
