/*
 * Sends results back to a page in a WebView by loading javascript: URLs that call torrelia.success
 * or torrelia.failure with a function id and a single-quoted string. One shared instance is
 * created lazily under a lock.
 */
package app.webbridge

import android.webkit.WebView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.base.utils.JsonSerializer

class WebBridgeReporter {

    companion object {
        val instance: WebBridgeReporter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WebBridgeReporter() }
    }

    fun sendSuccess(view: WebView?, functionId: String, deviceList: String) {
        val url = "javascript:torrelia.success($functionId, '${escapeJsString(deviceList)}');"
        ZJLog.i("get4GDeviceListInfo", "url:$url")
        // Needs a non-null view, since the !! assertion throws otherwise.
        view!!.loadUrl(url)
    }

    fun sendFailure(webView: WebView, functionId: String, errorCode: Int, msg: String?) {
        val result = FailureResult(errorCode, msg)
        // A null JSON result becomes an empty string argument.
        val url = "javascript:torrelia.failure($functionId, '${escapeJsString(JsonSerializer.toJson(result) ?: "")}');"
        webView.loadUrl(url)
    }

    /**
     * Rewrites every character that could end or break a single-quoted JavaScript literal as an
     * escape sequence, so it's becomes it\x27s and a newline becomes \n.
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\x27")
                '"' -> sb.append("\\x22")
                '%' -> sb.append("\\x25")
                '<' -> sb.append("\\x3C")
                '>' -> sb.append("\\x3E")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

}
