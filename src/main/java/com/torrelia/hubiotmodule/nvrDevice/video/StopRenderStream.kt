/*
 * Stops the render view's stream, and does nothing when mediaRenderView is null.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

/**
 * 停止渲染 停止接收音视频数据
 */
fun stopRenderStream(liveView: LiveVideoView) {
    liveView.mediaRenderView?.stopStream()
}
