/*
 * Tracks the latest frame timestamp for each camera and sets each camera's request pace relative
 * to the camera stored under key 0. addFrameRequest registers a camera, updateFrameTime records
 * its newest timestamp, and compareTime then sets each other camera's requestMode from the gap.
 * getRequestRenderTime scales the base interval by the number of registered cameras.
 */
package com.evlevio.smarthome.viewer.business.impl.frame

/**
 * Description:video frame之间的调度控制
 */
class VideoFrameControler {

    companion object {
        const val REQUEST_RENDER_TIME = 25

        //快速模式
        const val QUICK_MODE = 1

        //慢速模式
        const val SLOW_MODE = 2

        //正常模式
        const val NORMAL_MODE = 0
    }

    /**
     * 每个video发送请求的总时间
     */
    private val frameTimeMap = mutableMapOf<Int, VideoFrameTime>()

    fun addFrameRequest(camId: Int) {
        // Registering a camera again replaces its record and resets its timestamp.
        frameTimeMap[camId] = VideoFrameTime()
    }

    /**
     * 控制每个摄像头类请求rgb的速度
     */
    fun compareTime() {
        if (frameTimeMap.size <= 1) {
            return
        }

        // Only key 0 is the reference; if it is absent, no mode changes.
        val firstTime = frameTimeMap[0] ?: return
        for (entry in frameTimeMap) {
            val key = entry.key
            val value = entry.value
            //不处理第一个元素
            if (key == 0) {
                continue
            }

            //两个都已经收到rgb并有时间戳之后再去对比是否同步
            if (firstTime.currTimeStamp != -1L && value.currTimeStamp != -1L) {
                // With reference 1000, a value of 1250 gives -250 and SLOW_MODE, while 850 gives
                // 150 and QUICK_MODE; gaps within plus or minus 100 give NORMAL_MODE.
                val interval = firstTime.currTimeStamp - value.currTimeStamp
                //前面<后面，视频后面的减速
                if (interval < -100L) {
                    value.requestMode = SLOW_MODE
                    //前面>后面，视频后面的加速
                } else if (interval > 100L) {
                    value.requestMode = QUICK_MODE
                } else {
                    value.requestMode = NORMAL_MODE
                }
            }
        }
    }

    fun getRequestRenderTime(): Int {
        // Two cameras give 2 * 25 = 50.
        return frameTimeMap.size * REQUEST_RENDER_TIME
    }

    fun updateFrameTime(camId: Int, timeStamp: Long) {
        val value = frameTimeMap[camId]
        if (value != null) {
            value.requestSuccessCount
            value.currTimeStamp = timeStamp
        }
    }

    fun controlThreadTime(action: () -> Unit) {
        //action 暂未执行
        getRequestRenderTime()
    }

}
