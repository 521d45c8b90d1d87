/*
 * Shows the page named by the "web_url" extra inside a ProgressWebView, using the BaseWebActivity
 * hooks. initData reads the URL and deviceId, initView binds the views and the retry action, and
 * loading() starts the load. The loading-progress, success and error hooks switch between the web
 * view, its progress bar and the failure layout. Registering with the CloudJsBridge singleton lets
 * calls to gotoCloudBuy open CloudBuyActivity for the same device.
 */
package com.torrelia.face_manage

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.webview.ProgressWebView
import com.torrelia.framwork.activity.BaseWebActivity
import com.yalantis.ucrop.R
import app.webbridge.AiCloudCallback
import webbridge.CloudJsBridge

class WebViewActivity : BaseWebActivity(),AiCloudCallback {
    private var back_layout:LinearLayout?=null
    private var loading_faild_layout:LinearLayout?=null
    private var webView:ProgressWebView?=null;
    private var refresh_loading: TextView? = null
    private var title_content: TextView? = null
    private var loaderUrl: String? = null
    private var deviceId:String?=null


    /**
     * Request code 8010 and the fixed source_page label go to CloudBuyActivity along with the
     * deviceId read in initData.
     */
    override fun gotoCloudBuy() {
        val intent = Intent(this, CloudBuyActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("source_page", "设置页面ai人脸")
        startActivityForResult(intent, 8010)
    }

    override fun initData() {
        // Without an intent both fields stay null, so loading() loads nothing.
        if (intent != null) {
            loaderUrl = intent.getStringExtra("web_url")
            deviceId = intent.getStringExtra("deviceId")
        }
    }

    override fun initView() {
        back_layout = findViewById(R.id.back_layout)
        loading_faild_layout = findViewById(com.torrelia.login.R.id.loading_faild_layout)
        webView = findViewById(com.sqcom.shangqing.R.id.webView)
        refresh_loading = findViewById(com.torrelia.login.R.id.refresh_loading)
        title_content = findViewById(com.torrelia.login.R.id.title_content)
        // This registers the activity on the shared bridge instance so AiCloudCallback calls, such
        // as gotoCloudBuy, reach this screen.
        CloudJsBridge.getInstance().setAiCloudCallback(this);
        back_layout?.setOnClickListener {
            this.finish()
        }
        webView?.let {
            // The base web settings are applied only if the layout really holds the webView id.
            webSettings(it)
        }
        refresh_loading?.setOnClickListener {
            // Retry resets the inherited finsh_flag to 0 and shows the bar before reloading the
            // page already in the view, not loaderUrl.
            finsh_flag = 0
            webView?.progressbar?.setVisibility(View.VISIBLE)
            webView?.reload()
        }
    }

    override fun loading() {
        webView?.progressbar?.setVisibility(View.VISIBLE)
        if (!TextUtils.isEmpty(loaderUrl)) {
            // The isEmpty check also rules out null, so the !! is safe.
            webView?.loadUrl(loaderUrl!!)
        }
    }

    override fun onLoadingProgress(progress: Int) {
        webView?.progressbar?.setProgress(progress)
    }

    override fun onReLoadSuccess() {
        loading_faild_layout?.setVisibility(View.GONE)
        webView?.setVisibility(View.VISIBLE)
        webView?.progressbar?.setVisibility(View.GONE)
    }

    /**
     * Errors hide both the page and the bar. The failure layout's retry leads back to
     * onReLoadSuccess.
     */
    override fun onWebLoadingError() {
        loading_faild_layout?.setVisibility(View.VISIBLE)
        webView?.setVisibility(View.GONE)
        webView?.progressbar?.setVisibility(View.GONE)
    }

    override fun getLayoutResId(): Int {
        return com.torrelia.login.R.layout.web_view_activity
    }

    /**
     * This returns null until initView has bound title_content.
     */
    override fun getTitleView(): TextView? {
        return title_content
    }

}
