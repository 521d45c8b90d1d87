/*
 * On video-call timeout, shows a toast, sets the receive-stream status to 0, re-enables the
 * receive stream, then sends Pending(false).
 */
package com.torrelia.care.viewer.main.videoFun

import android.widget.Toast
import app.callstate.FlagEvent
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R

/**
 * 视频通话超时
 */
fun VideoCallViewModel.revStreamDelayTimeout() {
    Toast.makeText(BaseApplication.getInstance(), R.string.curr_video_call_timeout, Toast.LENGTH_SHORT)
        .show()
    setRevStreamStatus(0)
    setRevStreamEnabled(true)
    sendCallEvent(FlagEvent.Pending(false))
}
