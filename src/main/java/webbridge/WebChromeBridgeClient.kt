/*
 * Catches JavaScript prompt calls whose message is a bridge URL. It parses the function id, method
 * name and JSON payload from the URL, and routes them through dispatchMethod to the shared
 * CloudJsBridge. It also forwards load progress to the supplied LoadingProgressCallback and, once
 * a TextView is bound, copies page titles into it.
 */
package webbridge

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import com.evlevio.smarthome.viewer.api.ZJLog

import app.util3.StringUtils

import app.webbridge.WebBridgeReporter

class WebChromeBridgeClient(loadingProgressCallback: LoadingProgressCallback) :
    WebChromeClient() {
    private val TAG = WebChromeBridgeClient::class.java.simpleName
    private lateinit var mLoadingProgressCallback: LoadingProgressCallback

    init {
        this.mLoadingProgressCallback = loadingProgressCallback
    }

    fun reset(){

    }

    /**
     * Method names not listed below are logged and then ignored, and never reach CloudJsBridge.
     */
    fun dispatchMethod(
        methodName: String,
        functionId: String,
        jsonInfo: String
    ) {
        ZJLog.i(TAG, "distribute methodname:" + methodName + ",functionId:" + functionId + ",jsonInfo:" + jsonInfo)
        when (methodName) {
            "get4GDeviceListInfo" -> {
                CloudJsBridge.getInstance().getDeviceList(functionId, jsonInfo)
            }

            "buyCloudServiceByMoney" -> {
                CloudJsBridge.getInstance().buyCloudService(functionId, jsonInfo)
            }

            "gotoCloudBuy" -> {
                CloudJsBridge.getInstance().gotoCloudBuy(functionId, jsonInfo)
            }

            "toFlowDetails" -> {
                CloudJsBridge.getInstance().openFlowDetails(functionId, jsonInfo)
            }

            else -> {
            }
        }
    }

    private var titleView: TextView? = null
    /**
     * bindTitleView sets this flag; setTitleBound(false) stops title updates but keeps the bound
     * view.
     */
    private var titleBound = false
    fun isTitleBound(): Boolean {
        return titleBound
    }

    fun setTitleBound(titleBound: Boolean) {
        this.titleBound = titleBound
    }

    fun bindTitleView(titleView: TextView){
        this.titleView = titleView
        this.titleBound = true
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String,
        result: JsResult?
    ): Boolean {
        Log.e(TAG, "onJsAlert: message:" + message)
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsPrompt(
        webView: WebView?,
        url: String?,
        message: String,
        defaultValue: String?,
        jsPromptResult: JsPromptResult
    ): Boolean {
        ZJLog.d("onJsPrompt", message)
        if (StringUtils.isNotEmpty(message) && message.startsWith("https://jsbridge/")) {
            try {
                val paramDispatch = message.replace("https://jsbridge/", "")
                val params = paramDispatch.split("[?]".toRegex(), 2)
                val paramsMethod = params[0].split("/")
                val functionId = paramsMethod[0]
                val methodName = paramsMethod[1]
                val jsonInfo = params[1]
                dispatchMethod(methodName, functionId, jsonInfo)
                jsPromptResult.confirm("result")
            } catch (e: Exception) {
                // Reached when the message has no slash or no question mark, because an index is
                // then out of range, or when a bridge handler throws. The failure is then reported
                // to the page instead of crashing the app.
                e.printStackTrace()
                WebBridgeReporter.instance.sendFailure(webView!!, "-1", -3, "")
            }
        }
        // Every prompt is confirmed and true is returned, whether or not it was a bridge call. The
        // page therefore never shows a native prompt dialog.
        jsPromptResult.confirm("result")
        return true
    }

    /**
     * The progress value goes to the callback before the default handling runs.
     */
    override fun onProgressChanged(webView: WebView?, progress: Int) {
        mLoadingProgressCallback.onLoadingProgress(progress)
        super.onProgressChanged(webView, progress)
    }

    override fun onReceivedTitle(webView: WebView, title: String?) {
        super.onReceivedTitle(webView, title)
        // A title that is contained in the page URL, such as the bare address, is not shown.
        if (titleBound && title != null && webView.url != null && !webView.url!!.contains(title)) {
            titleView?.text = title
        }
    }

    interface LoadingProgressCallback {
        fun onLoadingProgress(progress: Int)
    }
}
