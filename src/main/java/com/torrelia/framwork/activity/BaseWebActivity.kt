/*
 * Base activity for screens that host a WebView, where subclasses supply the layout, the title
 * view and the loading hooks, then call webSettings once their WebView exists. webSettings turns
 * on JavaScript and DOM storage, turns off caching and allows mixed content in compatibility mode.
 * It then attaches a WebChromeBridgeClient, which gets this activity as its
 * LoadingProgressCallback, installs BaseWebViewClient and calls loading() so the subclass can
 * start the load. The inner client turns page events into the abstract callbacks. A main-frame
 * error sets finsh_flag to 1 and calls onWebLoadingError, and while finsh_flag is still 0 every
 * finished page calls onReLoadSuccess.
 */
package com.torrelia.framwork.activity

import android.annotation.TargetApi
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hm.base.BaseApplication
import webbridge.WebChromeBridgeClient
import webbridge.WebChromeBridgeClient.LoadingProgressCallback

abstract class BaseWebActivity : FragmentActivity(), LoadingProgressCallback {
    /**
     * Starts at 0 and becomes 1 on a main-frame load error; onPageFinished reports success only
     * while it is 0, and nothing in this class sets it back.
     */
    var finsh_flag = 0
    /**
     * Must be called after the WebView exists; both clients are attached before loading() so that
     * events from the very first load already reach them.
     */
    fun webSettings(webview: WebView) {
        val settings = webview.settings
        // Together with LOAD_NO_CACHE below, this means every load is fetched from the network.
        webview.clearCache(true)
        settings.builtInZoomControls = false
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.useWideViewPort = true
        settings.defaultTextEncodingName = "utf-8"
        settings.setLoadWithOverviewMode(true)
        // Pages loaded from file URLs may not read other files or other origins, while the WebView
        // itself may still open file URLs.
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        val chromeClient = WebChromeBridgeClient(this)
        // bindTitleView runs only when the subclass returns a non-null view.
        if (getTitleView() != null) {
            chromeClient.bindTitleView(getTitleView()!!)
        }
        webview.webChromeClient = chromeClient
        client = BaseWebViewClient(this)
        webview.webViewClient = client
        loading()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Has to run before setContentView adds content, or the window rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        // The layout is set first so that initData and initView can find their views, and initData
        // always runs before initView.
        initData()
        initView()
    }

    abstract fun getLayoutResId(): Int
    abstract fun initData()
    abstract fun initView()
    abstract fun getTitleView(): TextView?
    abstract fun loading()
    abstract fun onWebLoadingError()
    abstract fun onReLoadSuccess()
    override abstract fun onLoadingProgress(newProgress: Int)
    /**
     * Assigned only in webSettings; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: BaseWebViewClient

    inner class BaseWebViewClient(val activity: BaseWebActivity) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Example: after an error has set finsh_flag to 1, a later successful reload still
            // finishes, but onReLoadSuccess is not called.
            if (activity.finsh_flag == 0) {
                onReLoadSuccess()
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Failures of subresources such as images are ignored, and only a failed main document
            // marks the page as failed; a null request throws here.
            if (request!!.isForMainFrame) {
                activity.finsh_flag = 1
                onWebLoadingError()
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Only the Google Play build shows a dialog, and both of its buttons cancel the load;
            // other builds cancel at once, so a page with an invalid certificate is never shown.
            if (BaseApplication.isGooglePlayVersion()) {
                val builder = AlertDialog.Builder(this@BaseWebActivity)
                builder.setMessage("ssl cert invalid")
                builder.setPositiveButton("ok") { dialog, which ->
                    // 证书无效，取消Load
                    handler!!.cancel()
                }
                builder.setNegativeButton("cancel") { dialog, which ->
                    // 取消Load
                    handler!!.cancel()
                }
                val dialog = builder.create()
                dialog.show()
            } else {
                handler!!.cancel()
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true keeps the WebView from loading the URL itself, which happens when the
            // URL is non-empty and hitTestResult is null; in every other case the default handling
            // applies.
            val hr = view!!.hitTestResult
            if (!TextUtils.isEmpty(url) && hr == null) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
