/*
 * Shows the web page named by the "web_url" extra and keeps the page, its progress bar and the
 * retry layout in step with the load callbacks. onCreate sets the shared
 * AlertEventConfig.fullScreenAlert flag to false and onDestroy sets it back to true, so it stays
 * false while this activity is alive. initView wires a WebViewController to the views and starts
 * the first load. The onStartLoading, onLoadingFailed and onLoadingSuccess callbacks switch
 * between the web view and the failure layout, and reLoginToActivity swaps the whole task for the
 * login screen.
 */
package com.torrelia.care.viewer.webview

import app.alert.AlertEventConfig
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.WebViewController
import listener.WebViewLoadStatusListener
import webbridge.WebChromeBridgeClient

/**
 *  WEB页面，主要显示网页类型
 */
class QueryTrafficActivity:BasicActivity(), WebViewLoadStatusListener, WebChromeBridgeClient.LoadingProgressCallback {

    private lateinit var zanwei:ImageView
    private lateinit var webview: WebView
    private lateinit var refresh_loading:TextView
    private lateinit var title_content:TextView
    private lateinit var back_layout:LinearLayout
    private lateinit var right_layout:LinearLayout
    private lateinit var loading_faild_layout:LinearLayout
    private lateinit var webview_pb:ProgressBar

    fun initView() {
        //初始化控件
        zanwei = findViewById(R.id.zanwei)
        webview = findViewById(R.id.webview)
        refresh_loading = findViewById(R.id.refresh_loading)
        title_content = findViewById(R.id.title_content)
        back_layout = findViewById(R.id.back_layout)
        right_layout = findViewById(R.id.right_layout)
        loading_faild_layout = findViewById(R.id.loading_faild_layout)
        webview_pb = findViewById(R.id.webview_pb)

        // Closing through this view returns result code 6301 with "finish" set to true, so the
        // caller can tell it apart from the plain finish of right_layout.
        zanwei.setOnClickListener {
            var intent = Intent();
            intent.putExtra("finish", true);
            this.setResult(6301, intent);
            this.finish();
        }

        // 初始化WebViewController
        val webController = WebViewController(this,webview)
        // The activity implements both WebViewLoadStatusListener and LoadingProgressCallback, so
        // it can be passed for each argument.
        webController.setup(this,this)
        // 设置标题
        webController.setTitleView(title_content)
        // 获取URL
        val url = intent.getStringExtra("web_url")
        // 加载URL
        if (!TextUtils.isEmpty(url)) {
            // TextUtils.isEmpty is true for null as well as "", so the !! cannot throw here.
            webController.loadUrl(url!!)
        }
        // 设置重新加载的点击事件
        refresh_loading.setOnClickListener {
            // Retry reuses the URL read once at init, so if the extra was missing or empty,
            // tapping retry does nothing.
            if (!TextUtils.isEmpty(url)) {
                webController.reload(url!!)
            }
        }
        // The web view is shown before any callback arrives, and only onLoadingFailed hides it
        // again.
        webview.setVisibility(View.VISIBLE)
        back_layout.setOnClickListener {
            webController.handleBack(this)
        }
        right_layout.setOnClickListener {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //activity 无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This is set before super.onCreate so the flag already holds while the base class sets up
        // the activity.
        AlertEventConfig.fullScreenAlert = false
        super.onCreate(savedInstanceState)
        this.setContentView(true,R.layout.query_traffic_activity)
        // This must run after setContentView, because every findViewById in initView needs the
        // inflated layout.
        initView();
    }

    override fun onDestroy() {
        AlertEventConfig.fullScreenAlert = true
        super.onDestroy()
    }

    override fun onLoadingFailed() {
        refresh_loading.visibility=View.VISIBLE
        loading_faild_layout.visibility=View.VISIBLE
        // INVISIBLE keeps the web view's space in the layout while the failure layout shows.
        webview.visibility=View.INVISIBLE
    }

    override fun onLoadingProgress(progress: Int) {
        webview_pb.progress=progress
        // For example, progress 45 shows the bar at 45, and 100 or more hides it.
        if (progress >= 100) {
            webview_pb.visibility =  View.GONE
        } else {
            webview_pb.visibility = View.VISIBLE
        }
    }

    override fun onLoadingSuccess() {
        webview.visibility=View.VISIBLE
        loading_faild_layout.visibility=View.GONE
    }

    override fun onStartLoading() {
        loading_faild_layout.visibility=View.GONE
    }

    override fun reLoginToActivity() {
        var intent = Intent()
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so login becomes the root and back cannot return here.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        intent.setClass(this, MainLoginActivity::class.java)
        startActivity(intent)
    }
}
