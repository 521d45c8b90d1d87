/*
 * Configures a WebView and reports page-load outcomes to a WebViewLoadStatusListener. setup
 * applies fixed settings and installs both clients, so call it before setTitleView, which does
 * nothing while chromeClient is null, and before loading. The inner client shares loadState with
 * the controller. onPageStarted clears it, a main-frame error sets it, and onPageFinished reports
 * success only while it is still clear. handleBack steps back through history or finishes the
 * activity.
 */
package com.torrelia.framwork.manager

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import listener.WebViewLoadStatusListener
import webbridge.WebChromeBridgeClient

class WebViewController(private val activity: Activity, private val webView: WebView) {

    /**
     * Assigned only in setup; any use before setup throws because the property is lateinit.
     */
    private lateinit var client: StatusWebViewClient

    // 0: page started or loaded, 1: a load error was received
    private var loadState = 0

    private var chromeClient: WebChromeBridgeClient? = null

    /**
     * Finishes the activity passed in here, not the one given to the constructor.
     */
    fun handleBack(activity: Activity) {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            activity.finish()
        }
    }

    /**
     * Returns this so calls can be chained, e.g. setup(callback, listener).setTitleView(title).
     */
    fun setup(
        callback: WebChromeBridgeClient.LoadingProgressCallback,
        statusListener: WebViewLoadStatusListener
    ): WebViewController {

        val webSettings = webView.settings
        webView.clearCache(true)

        webSettings.builtInZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false
        webSettings.setGeolocationEnabled(true)

        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        // With clearCache(true) above, each load is fetched from the network and not from the HTTP
        // cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true

        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadWithOverviewMode = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        chromeClient = WebChromeBridgeClient(callback)
        webView.webChromeClient = chromeClient
        client = StatusWebViewClient(activity, statusListener)
        webView.webViewClient = client

        return this
    }

    fun loadUrl(urlPath: String) {
        webView.loadUrl(urlPath)
    }

    fun reload(urlPath: String) {
        webView.reload()
    }

    fun setTitleView(titleView: TextView): WebViewController {
        chromeClient?.bindTitleView(titleView)
        return this
    }

    inner class StatusWebViewClient(val activity: Activity, val statusListener: WebViewLoadStatusListener) : WebViewClient() {

        /**
         * Success is suppressed after a main-frame error, because onReceivedError has set
         * loadState to 1 since the last onPageStarted.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if(loadState == 0) {
                statusListener.onLoadingSuccess()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reset on every start so an error from an earlier page doesn't hide success for this
            // one.
            loadState = 0
            statusListener.onStartLoading()
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Sub-resource errors such as a failed image are ignored; only main-frame failures
            // mark the load as failed.
            if (request!!.isForMainFrame()) {
                loadState = 1
                statusListener.onLoadingFailed()
            }
        }

        // an invalid certificate is reported to the user and the load is cancelled
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val alertDialog = AlertDialog.Builder(activity)
            val message = "ssl cert invalid"
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton("ok") { dialog, _ -> handler!!.cancel() }
            alertDialog.setNegativeButton("cancel") { dialog, _ -> handler!!.cancel() }
            val dialog = alertDialog.create()
            dialog.show()
        }

        /**
         * Returns true, so this WebView does not load the URL, when the URL is non-empty and no
         * hit-test result exists. Every other case is left to the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            val hitTestResult = view!!.hitTestResult
            if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * The legacy error callback only delegates to super, so it never changes loadState or
         * notifies the listener.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

}
