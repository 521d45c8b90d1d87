/*
 * Requests the user's current WeChat status through HmSdk and keeps the returned task in a field
 * that each new request overwrites; it returns the object for chaining.
 */
package app.notice

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback
import com.hm.HmSdk

object WeChatStatusHelp {
    private var weChatStatusTask: ITask? = null

    fun requestWeChatStatus(callback: IWeChatCurStatusCallback): WeChatStatusHelp {
        weChatStatusTask = HmSdk.getInstance().userInstance.getWeChatCurStatus(callback)
        return this
    }
}
