/*
 * Decides the icon's visibility only when bind is called, and sets its click action in the same
 * call.
 */
package service

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.torrelia.care.viewer.webview.ServiceWebViewActivity

/**
 * 云服务页面右下角的客服图标：云存储页面（careProcloud）显示，点击打开在线客服。
 */
object ServerIconHelper {

    @JvmStatic
    fun bind(activity: Activity, url: String?, ivServer: ImageView, deviceId: String?) {
        // A null url counts as no match, so the icon is hidden.
        ivServer.visibility = if (url?.contains("careProcloud") == true) View.VISIBLE else View.GONE
        ivServer.setOnClickListener {
            // The device id goes along as the "deviceId" extra, null when none was given.
            activity.startActivity(Intent(activity, ServiceWebViewActivity::class.java).putExtra("deviceId", deviceId))
        }
    }
}
