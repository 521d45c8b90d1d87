/*
 * Chrome client that turns JavaScript prompt() calls shaped like jsbridge URLs into calls on the
 * WebCallback, and forwards page load progress to that same callback. onJsPrompt logs every
 * non-empty message. It parses messages with the bridge prefix into a method name, a function id
 * and a JSON payload, and hands them to dispatchJsCall, which passes them straight to distribute.
 */
package app.base

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.util3.StringUtils
import app.web.WebCallback
import com.evlevio.smarthome.viewer.api.ZJLog

class JsBridgeChromeClient(var callback: WebCallback) : WebChromeClient() {



    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        // 拦截jsbridge的请求
        if (StringUtils.isNotEmpty(message)) {
            ZJLog.i("storeTaobao", message!!)
            if (message.startsWith("https://jsbridge/")) {
                try {
                    val replace = message.replace("https://jsbridge/", "")
                    val split = replace.split("[?]".toRegex(), limit = 2).toTypedArray()
                    val finfo = split[0].split("/").toTypedArray()
                    val functionInfo = finfo[0]
                    val methodname = finfo[1]
                    // 这个方法主要是 方便触发和js的交互 js那边可以直接调用这个方法 然后将方法名  functionInfo  和 json数据传给客户端
                    dispatchJsCall(methodname, functionInfo, split[1])
                    result!!.confirm("result")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        result!!.confirm("result")
        return true// 注意这里 返回true  要不然交互不了
    }


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        callback.onLoadingProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    fun dispatchJsCall(
        methodname: String,
        functionId: String,
        jsonInfo: String
    ) {
        callback.distribute(methodname,functionId,jsonInfo)
    }


}
