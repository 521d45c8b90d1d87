/*
 * Shows a store web page in a NewWebView and adjusts the native title bar, back button, loading
 * dialog and failure panel to match what the page reports. onCreateView builds the URL and finds
 * the views, then initEvent attaches the click listeners and creates a CloudBase for this view.
 * showStoreFragment has to come after onCreateView, because it needs loadUrl and the views; it
 * shows the loading dialog and hands the URL, WebView and a MessageHandler to CloudBase. Results
 * come back through handleMsg: code -1 marks a failure, code 11 carries a URL and code 14 carries
 * the title mode. The retry and back buttons reuse the same URL and the same WebView history.
 */
package com.torrelia.care.viewer.main

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.MessageHandler
import app.url.UrlHelper
import app.util3.MediaShareUtils
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.HmSdk
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBase
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.NewWebView

class TelteVikFragment: Fragment(), MessageHandler.MessageListener, View.OnClickListener {
    var webView: NewWebView? = null
    var cloudBase: CloudBase? = null
    /**
     * Created in initWebview with this fragment as its listener, so every message CloudBase sends
     * through it arrives at handleMsg.
     */
    var currencyHandler: MessageHandler? = null
    var titleContent: TextView? = null
    var titleLayout: View? = null
    var backImg: View? = null
    /**
     * Taken from DialogManager.getInstance when loading starts or restarts, and dismissed by
     * handleMsg on code -1 or code 11.
     */
    var loadingDialogUtil: DialogManager? = null
    var loaded = false   // 是否已加载
    var loadUrl: String? = null
    var loadFailLayout: LinearLayout?=null
    var resetLoading: View? = null
    /**
     * Set by code -1 and cleared only by reloadPage; while it is true, code 11 messages are
     * ignored, so the failure panel stays visible.
     */
    var isLoadFail=false

    override fun handleMsg(msg: Message) {
        val what = msg.what
        // Code -1 is checked before the payload, so a failure is handled even when obj is null.
        if (what == -1) {
            isLoadFail=true
            if (loadFailLayout != null) {
                loadFailLayout!!.visibility = View.VISIBLE
            }
            if (loadingDialogUtil != null) {
                loadingDialogUtil!!.dismissDialogs()
            }
            return
        }
        val payload = msg.obj
        if (payload != null) {
            val text = payload as String
            when (what) {
                11 -> {
                    if (isLoadFail) return
                    // The store path hides the native bar and any other URL shows it; for example
                    // ".../careProcloud/#/store?id=1" gives GONE.
                    if (!text.contains("/careProcloud/#/store?")) {
                        titleLayout?.visibility = View.VISIBLE
                    } else {
                        titleLayout?.visibility = View.GONE
                    }
                    // A successful URL report hides the failure panel and ends the loading dialog
                    // that showStoreFragment or reloadPage opened.
                    if (loadFailLayout != null) {
                        loadFailLayout!!.visibility = View.GONE
                    }
                    if (loadingDialogUtil != null) {
                        loadingDialogUtil!!.dismissDialogs()
                    }
                }
                14 -> {
                    // Any text containing "1" shows the title bar without the back button; anything
                    // else hides the bar and shows the back button.
                    if (text.contains(
                            "1"
                        )
                    ) {
                        titleLayout?.visibility = View.VISIBLE
                        if (backImg != null) {
                            backImg!!.visibility = View.GONE
                        }
                    } else {
                        if (titleLayout != null) {
                            titleLayout!!.visibility = View.GONE
                        }
                        if (backImg != null) {
                            backImg!!.visibility = View.VISIBLE
                        }
                    }
                }
            }
            (StringBuilder()).append("what : ").append(what).append("  obj:").append(
                text
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
            // The URL is built once per view creation from the current user id and token (the
            // helper adds the language); later calls reuse it.
            loaded = false
            loadUrl = UrlHelper.algorithmStoreUrl(HmSdk.g().getUserInstance().getUserId(), HmSdk.g().getUserInstance().getUserToken(),
                false)
        val rootView=layoutInflater.inflate(R.layout.fragment_intelligent_service_layout,null,false)
        loadFailLayout=rootView.findViewById<LinearLayout>(R.id.load_fail_layout)
        resetLoading=rootView.findViewById<View>(R.id.reset_loading)
        titleLayout=rootView.findViewById<View>(R.id.title_layout)
        if(titleLayout!=null){
            // Top padding equal to the status bar height pushes the title content below the status
            // bar.
            titleLayout!!.setPadding(0,MediaShareUtils.getStatusBarHeight(context),0,0)
        }
        // Both views are looked up inside titleLayout, so they stay null when the layout has no
        // title bar.
        backImg = titleLayout?.findViewById<View>(R.id.back_img)
        titleContent = titleLayout?.findViewById<TextView>(R.id.title_content)
        webView=rootView.findViewById<NewWebView>(R.id.service_cloud_buy_webview)
        // Must run after the lookups above, since it attaches listeners to those views;
        // requireActivity inside it throws IllegalStateException if the fragment is not attached.
        initEvent()
        return rootView
    }

    private fun initEvent() {
        if (backImg != null) {
            backImg!!.setOnClickListener(this)
        }
        if (resetLoading != null) {
            resetLoading!!.setOnClickListener(this)
        }
        webView?.setOnScrollChangeListener(ScrollListener())
        //初始化CloudBase
        cloudBase = CloudBase()
        cloudBase!!.initLauncher(requireActivity())
    }

    class ScrollListener: NewWebView.ScrollChangeListener {
        override fun onScrollStart(l: Int, t: Int, oldl: Int, oldt: Int) {
        }

        override fun onScrollEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            (StringBuilder()).append("滚动  l:").append(l)
                .append("   t:").append(t)
                .append("   old:").append(l).append("   oldt:").append(oldt)
        }

    }

    class ProgressListener : CloudBase.ProgressDialogCallback {
        override fun onShowProgressDialog() {
        }

        override fun onDismissProgressDialog() {
        }

    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.back_img -> {
                // webGoback returns false on the start page or when there is no history, and in
                // that case the title bar is simply hidden.
                if (!webGoback()){
                    if (titleLayout != null) {
                        titleLayout!!.visibility = View.GONE
                    }
                }
            }
            R.id.reset_loading -> reloadPage()

        }
    }

    /**
     * 显示算法商店
     */
    fun showStoreFragment() {
        // The loaded flag makes repeat calls no-ops, so the page and loading dialog are set up
        // only once per view. It is set only when loadUrl is not null.
        if(loaded){
            //如果方法重复调用就不再加载 已在加载无需重复加载
            return
        }
        // When loadUrl is null, loaded stays false, so a later call can try again.
        if(loadUrl!=null){
            loaded = true
            ZJLog.i("TelteVikFragment", "store url is $loadUrl")
            loadingDialogUtil = DialogManager.getInstance()
            if (loadingDialogUtil != null) {
                // This dialog stays up until handleMsg receives code -1 or code 11.
                loadingDialogUtil!!.showLoading(requireActivity())
            }
            initWebview()
        }
    }

    /**
     * webView加载数据
     */
    fun initWebview() {
        // A new handler is made on each call; the loaded guard in showStoreFragment limits that to
        // once per created view.
        currencyHandler = MessageHandler()
        currencyHandler!!.setListener(this)

        webView?.setHorizontalScrollBarEnabled(false)
        webView?.setVerticalScrollBarEnabled(false)
        // This path never calls webView.loadUrl itself; loadUrl goes to CloudBase together with
        // the handler that routes results to handleMsg.
        if (cloudBase != null) {
            //设置WebView
            cloudBase!!.setCloudBase(
                requireActivity(), "", currencyHandler, loadUrl,
                1000, webView, ProgressListener()
            )
        }
        if (cloudBase != null) {
            cloudBase!!.initWebView(titleContent)
        }
    }
    private fun reloadPage() {
        if(loadUrl==null) return
        // Clearing the flag lets the next code 11 hide the failure panel; the panel stays visible
        // until that message arrives.
        isLoadFail=false
        loadingDialogUtil = DialogManager.getInstance()
        if (loadingDialogUtil != null) {
            loadingDialogUtil!!.showLoading(requireActivity())
        }
        // Reloads straight through the WebView, without going back through CloudBase.setCloudBase.
        webView?.loadUrl(loadUrl!!)
    }
    /**
     * 处理页面中返回触发
     */
    fun webGoback():Boolean {
        if(webView!=null){
            // This is an exact string comparison, so a start URL with an extra query or fragment
            // does not count as the start page.
            val isStartPage = TextUtils.equals(loadUrl, webView!!.url)
            if (!TextUtils.isEmpty(webView!!.url)) {
                val newUrl=webView!!.url
                // Any current URL on the careProcloud wap path hides the title bar, whether or not
                // the code then navigates back.
                if(newUrl!=null&& newUrl.contains("/wap/careProcloud")){
                    titleLayout?.visibility=View.GONE
                }
            }
            // On the start page the method returns false even if the WebView has history, which
            // leaves the caller to handle back.
            if (!isStartPage && webView!!.canGoBack()) {
                webView!!.goBack()
                return true
            }
        }

        return false
    }
}
