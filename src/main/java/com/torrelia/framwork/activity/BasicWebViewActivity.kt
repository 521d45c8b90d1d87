/*
 * Hosts a WebView page about 4G devices and answers the page's JavaScript requests for the list of
 * the user's 4G cameras. On creation, initData reads the intent extras and builds that list as
 * JSON. initView then wires the views, settings and clients, and loading either shows a notice or
 * loads a URL. BaseWebViewClient and onLoadingProgress share finsh_flag to decide whether the page
 * or the failure layout is visible. get4GDeviceListInfo returns the stored JSON to the page.
 */
package com.torrelia.framwork.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.Data
import com.torrelia.framwork.bean.GPRSQuerydata
import webbridge.WebChromeBridgeClient
import webbridge.CloudJsBridge
import app.webbridge.CloudJsCallBack
import app.webbridge.WebBridgeReporter
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.LiveImageManager
import app.util3.ImageUtils
import app.url.UrlHelper
import java.util.regex.Pattern

/**
 * Subclasses can change the layout, the title view, the data setup and the load step through the
 * open methods.
 */
open class BasicWebViewActivity:BasicActivity(),
    WebChromeBridgeClient.LoadingProgressCallback,
    CloudJsCallBack {
    private lateinit var zanwei: View
    private lateinit var webview: WebView
    private lateinit var webview_pb: ProgressBar
    private lateinit var back_layout: View
    private lateinit var title_content: TextView
    private lateinit var refresh_loading: TextView
    private lateinit var non_cooperative_tv: TextView
    private lateinit var loading_faild_layout: View
    private lateinit var card_number_not_operator_layout: View
    var titleText: String? = null
    // 是否支持4G
    var isSupport4g = false
    /**
     * JSON built once by getGprsDeviceJson during initData. Every get4GDeviceListInfo call returns
     * this same string.
     */
    lateinit var deviceList: String
    var loaderUrl: String? = null
    /**
     * Holds 0 while loading or after a good load, and 1 after a main-frame error. At 1,
     * onPageFinished and onLoadingProgress leave the failure layout showing.
     */
    var finsh_flag: Int = 0
    /**
     * Set only by getGprsDeviceJson, and only when at least one device qualifies. loadWebview
     * reads it, so initData must run before initView.
     */
    var  is4GDevice:Boolean = false
    var deviceCardNumber: String? = null
    lateinit var client: BaseWebViewClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The call order matters: initData fills is4GDevice, deviceCardNumber and loaderUrl, and
        // initView then reads them through loading.
        setContentView(true, getLayoutResId())
        initData()
        initView()
    }

    open fun initView() {
        zanwei = this.findViewById(R.id.zanwei)
        webview = this.findViewById(R.id.webview)
        webview_pb = this.findViewById(R.id.webview_pb)
        back_layout = this.findViewById(R.id.back_layout)
        title_content = this.findViewById(R.id.title_content)
        refresh_loading = this.findViewById(R.id.refresh_loading)
        non_cooperative_tv = this.findViewById(R.id.non_cooperative_tv)
        loading_faild_layout = this.findViewById(R.id.loading_faild_layout)
        card_number_not_operator_layout = this.findViewById(R.id.card_number_not_operator_layout)
        // The zanwei view closes the screen outright, while back_layout first steps back through
        // the WebView history.
        zanwei.setOnClickListener { finish() }
        back_layout.setOnClickListener { goBack() }
        webSettings(webview)
        val chromeClient = WebChromeBridgeClient(this)
        // The title is bound to the chrome client only when a subclass supplies a view. The base
        // class returns null.
        if (getTitleView() != null) {
            chromeClient.bindTitleView(getTitleView()!!)
        }
        webview.setWebChromeClient(chromeClient)
        client =BaseWebViewClient(this)
        webview.setWebViewClient(client)
        loading()
    }

    open fun getTitleView(): TextView? {
        return null
    }


    /**
     * Chooses between a static notice and the web page, depending on the number passed in as
     * phone_number.
     */
    open fun loading() {
        if (TextUtils.isEmpty(titleText)) {
            title_content.text = ""
        } else {
            title_content.text = titleText
        }
        back_layout.setOnClickListener { goBack() }
        // Exactly eleven digits with nothing else, for example 12345678901, shows the
        // non-cooperative notice and hides the WebView. A longer value, or an empty or missing
        // one, goes on to loadWebview.
        val p = Pattern.compile("^\\d{11}$")
        val deviceNumber = if(!TextUtils.isEmpty(deviceCardNumber)) deviceCardNumber!! else ""
        val m = p.matcher(deviceNumber)
        if (m.find()) {
            val bodyStr = String.format(
                getString(R.string.camera_non_cooperative),
                getString(R.string.app_name_pro)
            )
            non_cooperative_tv.text = bodyStr
            card_number_not_operator_layout.visibility = View.VISIBLE
            webview.visibility = View.GONE
        } else {
            loadWebview()
        }
        // Clearing the flag before reload lets the next finished load show the WebView again.
        refresh_loading.setOnClickListener {
            finsh_flag = 0
            webview.reload()
        }
    }


    /**
     * An inner class, so it can reach the outer activity's private views through activity.
     */
    inner class  BaseWebViewClient(val activity: BasicWebViewActivity):WebViewClient() {

        /**
         * Shows the page only when no main-frame error was recorded. Errors in sub-resources never
         * set the flag.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if (activity.finsh_flag == 0) {
                activity.webview.visibility = View.VISIBLE
                activity.loading_faild_layout.visibility = View.GONE
            }
        }

        /**
         * Each new load starts with the flag cleared, so an earlier failure does not hide a later
         * good page.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            activity.finsh_flag = 0
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * Only errors on the main frame switch to the failure layout. Failed images or scripts
         * leave the page visible.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request!!.isForMainFrame) {
                activity.finsh_flag = 1
                activity.refresh_loading.visibility = View.VISIBLE
                activity.loading_faild_layout.visibility = View.VISIBLE
                activity.webview.visibility = View.INVISIBLE
            }
        }

        /**
         * The handler is cancelled on every path, so a page with a certificate error never loads.
         * The Play build only adds a dialog before cancelling.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (BaseApplication.isGooglePlayVersion()) {
                val builder = AlertDialog.Builder(this@BasicWebViewActivity)
                builder.setMessage("ssl cert invalid")
                builder.setPositiveButton("ok") { dialog, which -> handler!!.cancel() }
                builder.setNegativeButton("cancel") { dialog, which -> handler!!.cancel() }
                builder.create().show()
            } else {
                handler!!.cancel()
            }
        }

        /**
         * Returns true, so the WebView does not load the link, when the URL is non-empty and the
         * hit-test result is null. Every other case is left to the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val hit_test_result = view!!.hitTestResult
            if(!TextUtils.isEmpty(url) && hit_test_result == null) {
                return true
            }
            return  super.shouldOverrideUrlLoading(view, url)
        }

    }


    /**
     * Moves back through the page history first and closes the activity only when there is no
     * history left.
     */
    override fun goBack(){
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    open fun initData() {
        deviceList = getGprsDeviceJson()
        if (intent != null) {
            deviceCardNumber = intent.getStringExtra("phone_number")
            titleText = intent.getStringExtra("title")
            loaderUrl = intent.getStringExtra("web_url")
        }
    }

    /**
     * Builds the JSON for the page from the camera list. A device is included only if it supports
     * 4G and its SIM number does not contain the fixed run of zeros.
     */
    private fun getGprsDeviceJson(): String {
        val deviceList = ZJViewerSdk.getInstance().getGroupManagerInstance()
                .getDeviceListEntity().getCameraDeviceList(this)
        val gson = Gson()
        val data = mutableListOf<Data>()
        deviceList.forEach {
            val deviceInfo =  ZJViewerSdk.getInstance().newDeviceInstance(it.deviceId).deviceInfo
            val simCardNumber = DeviceManager.getInstance().getSimCardNumber(it.deviceId)
            if (deviceInfo.isSupport4G && !simCardNumber!!.contains("0000000000000000000") ){
                // The live snapshot is sent as Base64 inside the JSON, so the page needs no file
                // access to show it.
                val deviceIcon = ImageUtils.instance.encodeToBase64(LiveImageManager.getInstance().decodeFileBitmap(it.deviceId))
                // The page receives online state as the integer 1 or 0, not as a boolean.
                val isOnLine = if(DeviceManager.getInstance().isDeviceUsable(it.deviceId)){1}else{0}
                val defaultName = resources.getString(R.string.default_new_device_name)
                // Falls back to the localized default name when the device has none.
                val deviceName = if(TextUtils.isEmpty(deviceInfo.deviceName)){defaultName}else{deviceInfo.deviceName}
                data.add(Data(deviceName,deviceIcon,isOnLine,simCardNumber,it.deviceId))
                is4GDevice = true
            }
        }
        return gson.toJson(GPRSQuerydata("1000",data))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun webSettings(webview: WebView) {
        val webSettings = webview.settings
        // Registers this activity as the bridge callback, so the page's JavaScript calls arrive at
        // the CloudJsCallBack overrides below.
        CloudJsBridge.getInstance().setCloudJsCallBack(this)
        // Clearing the cache and using LOAD_NO_CACHE makes each open fetch the page fresh from the
        // network.
        webview.clearCache(true)
        //关闭内置缩放控件
        webSettings.builtInZoomControls = false
        //支持JavaScript
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.blockNetworkImage = false
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadWithOverviewMode = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    /**
     * 加载网页
     */
    open  fun loadWebview(){
        val simCardNumber = if (!TextUtils.isEmpty(deviceCardNumber)){deviceCardNumber} else{""}
        val isVideoCard = !TextUtils.isEmpty(simCardNumber) && simCardNumber!!.contains("0000000000000000000")
        // Any of these conditions loads the no-4G page: an empty web_url, no qualifying device, or
        // a card number containing the zero run. For example, a valid URL with is4GDevice false
        // still shows the no-4G page.
        if (TextUtils.isEmpty(loaderUrl)||!is4GDevice|| isVideoCard) {
            webview.loadUrl(UrlHelper.no4GDeviceUrl())
            isSupport4g = false
        } else {
            webview.loadUrl(loaderUrl!!)
            isSupport4g = true
        }
    }
    /**
     * 获取支持的4G设备列表
     * @param functionId
     * @param jsonInfo
     */
    override fun get4GDeviceListInfo(functionId: String, jsonInfo: String) {
        //获取支持的4G设备列表信息
        ZJLog.i("DeviceListInfo", "deviceList = $deviceList")
        // Replies to the page with the functionId the page sent, so the page can match the answer
        // to its request.
        val util = WebBridgeReporter.instance
        util.sendSuccess(webview, functionId, deviceList)
    }

    /**
     * 跳转流量详情页
     * @param functionId
     */
    override fun toFlowDetails(functionId: String, jsonInfo: String) {
    }


    /**
     * 购买4G服务
     * @param functionId
     * @param jsonInfo
     */
    override fun buyCloudServiceByMoney(functionId: String, jsonInfo: String) {
    }

    /**
     * Called by the chrome client with a value from 0 to 100. At 100 the bar is hidden, and the
     * failure layout is hidden only if no error is flagged.
     */
    override fun onLoadingProgress(newProgress: Int) {
        webview_pb.setProgress(newProgress)
        if (newProgress >= 100) {
            webview_pb.setVisibility(View.GONE)
            if (finsh_flag == 0) {
                loading_faild_layout.visibility = View.GONE
            }
        } else {
            webview_pb.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Subclasses can supply another layout, but it must contain every view id that initView looks
     * up.
     */
    open fun getLayoutResId(): Int {
        return R.layout.base_web_view_activity
    }
}
