/*
 * Runs when a notice prompt window hides. If the hide did not come from a button press, it opens a
 * screen for the notice. Album-update notices open the AI album activity, which is loaded by class
 * name. Other notices use an intent built from the notice URL and device id. In both cases it then
 * removes the prompt and cancels the activity's queued runnable.
 */
package com.torrelia.framwork.base

import android.content.Intent
import android.text.TextUtils
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.evlevio.smarthome.viewer.constant.NoticeTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.utiles.WindowUtils
import app.util3.SystemNoticeHelper
import data.model.NoticeEvent

class NoticeClickCallback(private val noticeEvent: NoticeEvent, private val activity: BasicActivity) : WindowUtils.HideCallback{
    override fun onHide(isButtomClick: Boolean) {
        // Throws if the event carries no content.
        val info: SystemNoticeBean = noticeEvent.content!!
        // Null or empty did and url become empty strings, so the intent extra and the URL resolver
        // never get null.
        val deviceId =
            if (TextUtils.isEmpty(info.did)) "" else info.did
        val urlStr =
            if (TextUtils.isEmpty(info.url)) "" else info.url
        StringBuilder().append("info:").append(info)
        if (!isButtomClick) {
            var intent: Intent
            if (info?.noticeType == NoticeTypeEnum.ALBUM_UPDATE) {
                // Class.forName throws at runtime if that class is missing from the app.
                intent = Intent(BaseApplication.getInstance(), Class.forName("com.torrelia.care.viewer.user.AIAlbumActivity"))
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("intent_app_isForeground", BaseApplication.isForeground)
            } else {
                intent = SystemNoticeHelper.resolveUrlIntent(activity, urlStr, deviceId)
            }
            activity.startActivity(intent)
        }
        activity?.removeAlartPrompt(true)
        // Cancelling here keeps the queued runnable from firing after the prompt is already gone.
        activity?.handler?.removeCallbacks(activity.runnable)

    }
}
