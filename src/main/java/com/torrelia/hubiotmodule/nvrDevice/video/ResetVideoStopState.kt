/*
 * Shows the loading spinner again. For a selected sub-device with a first-frame callback, it also
 * reports the play state and stream index to that callback.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.view.View

/**
 * 重置播放状态
 */
fun resetVideoStopState(liveView: LiveVideoView) {
    liveView.dataBinding?.loadingProgress?.visibility = View.VISIBLE
    if (liveView.nvrSudevBean?.isSelect == true && liveView.firstVideoFrameCallback != null) {
        liveView.firstVideoFrameCallback?.onFrame(liveView.isVideoPlay, liveView.streamIndex)
    }
}
