/*
 * Shows the page named by the "web_url" intent extra in a WebView, with a back button that
 * finishes the activity. onCreate must set the layout before initView, which looks up views by id.
 * Each title the page reports replaces the header text.
 */
package com.torrelia.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.torrelia.framwork.base.BasicActivity

class UserAgreenmentActivity : BasicActivity() {
    private var webview: WebView? = null
    private fun initView() {
        webview = findViewById(R.id.webview)
        findViewById<View>(R.id.back_iv).setOnClickListener { finish() }
        val webSetting = webview?.settings
        webSetting?.javaScriptEnabled = true
        // With caching off, every load fetches the page again.
        webSetting?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting?.domStorageEnabled = true
        webview?.isSaveEnabled = false
        webview?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                findViewById<TextView>(R.id.title_text).text = title
            }
        }
        webview?.webViewClient = WebViewClient()
        val stringExtra = intent.getStringExtra("web_url")
        // A missing or empty extra loads nothing, leaving the view blank.
        if (!TextUtils.isEmpty(stringExtra)) {
            webview?.loadUrl(stringExtra!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_agreenment_activity)
        initView()
    }
}
