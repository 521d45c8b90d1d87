/*
 * Relays the alarm-push save result: failure shows a toast, and success sends the activity's album
 * settings again for the event.
 */
package com.torrelia.care.viewer.user

import com.evlevio.smarthome.viewer.callback.IResultCallback

class AlbumBussResultCallback(private val activity : AiAlbumSettingActivity,
    private val eventId: Int) : IResultCallback {

    override fun onError(errorCode: Int) {
        activity.showToast("设置失败！")
    }

    override fun onSuccess() {
        activity.setAlbumBuss(eventId = eventId)
    }
}
