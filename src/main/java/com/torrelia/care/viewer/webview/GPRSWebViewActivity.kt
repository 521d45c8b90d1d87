/*
 * Hosts a WebView for a device's cellular data plan pages, with loading, progress and payment
 * results routed through a CloudBase helper and a nested Handler. onCreate reads intent extras and
 * builds a JSON list of 4G-capable devices. It then finds the views and calls loadWebview, which
 * gives CloudBase the WebView, start URL and handler; messages posted to that handler drive the
 * progress bar and the failure layout. The back, zanwei and jump toolbar controls switch depending
 * on whether the previous history entry is the init page. A payment code set in BaseApplication is
 * forwarded on resume, and onDestroy tears down the WebView and CloudBase.
 */
package com.torrelia.care.viewer.webview

import app.alert.AlertEventConfig
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import callback.DialogCallback
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBase
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.Data
import com.torrelia.framwork.bean.GPRSQuerydata
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import event.FinishActivityEvent
import app.util3.MediaShareUtils
import org.json.JSONObject
import app.url.UrlHelper
import java.lang.ref.WeakReference

open class GPRSWebViewActivity : BasicActivity() {

    private var deviceId: String? = null

    /**
     * Read from the intent in onCreate; no other code in this class reads it.
     */
    private var isShowOrder: Boolean = false

    /**
     * Set once in initData from getGprsDeviceJson, which always returns a non-null string, so the
     * non-null assertion there holds.
     */
    private lateinit var deviceList: String

    private var loadingDialog: ProgressDialog? = null

    private var deviceCardNumber: String? = null

    private var titleText1: String? = null

    private var loaderUrl: String? = null

    private var webview: WebView? = null

    private lateinit var cloudBase: CloudBase

    private lateinit var titleContent: TextView

    private lateinit var loadingFaildLayout: View

    private lateinit var webviewPb: ProgressBar

    /**
     * Read only when jump is clicked: true shows a confirmation dialog first, false goes straight
     * to toMainActivity.
     */
    private var isWhetherBuy: Boolean = false

    private var purchaseHistory: ImageView? = null

    /**
     * Created in onCreate before initView so loadWebview can pass it to CloudBase.
     */
    private lateinit var gprsHandler: GprsWebViewHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is set, so this runs
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Full-screen alerts stay off while this screen exists; onDestroy turns them back on.
        AlertEventConfig.fullScreenAlert = false
        // -10000 marks "no payment result yet"; onResume forwards the code to CloudBase only once
        // something else has changed it.
        BaseApplication.payResultCode = -10000
        setContentView(true, R.layout.base_web_view_activity)
        deviceId = intent.getStringExtra("deviceId")
        isShowOrder = intent.getBooleanExtra("is_show_order", false)
        loadingDialog = ProgressDialog(this)
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        gprsHandler = GprsWebViewHandler(this)

        // initData must run first because initView reads titleText1 and loaderUrl, and initView in
        // turn calls loadWebview.
        initData()
        initView()
        // Any FinishActivityEvent whose shouldFinish is true closes this screen; the subscription
        // is bound to this activity and released in onDestroy.
        Bus.observe<FinishActivityEvent>()
            .subscribe { event ->
                if (event.shouldFinish()) {
                    ZJLog.d("GPRSWebViewActivity12", "finish2")
                    finish()
                }
            }.registerInBus(this)
    }

    /**
     * Builds the CloudBase helper that loads loaderUrl into webview and reports through
     * gprsHandler, and shows or hides the blocking ProgressDialog through the callback.
     */
    private fun loadWebview() {
        cloudBase = CloudBase()
        cloudBase.initLauncher(this)
        cloudBase.setCloudBase(
            this, "", gprsHandler,
            loaderUrl, 1000, webview, object : CloudBase.ProgressDialogCallback {

                override fun onDismissProgressDialog() {
                    // Dialog calls are skipped once the activity is finishing, so no dialog is
                    // shown or dismissed on a closing window.
                    if (!isFinishing)
                        loadingDialog?.dismiss()
                }

                override fun onShowProgressDialog() {
                    if (!isFinishing)
                        loadingDialog?.show()
                }
            }
        )
        cloudBase.initWebView(findViewById(R.id.title_content))
    }

    fun initData() {
        deviceList = getGprsDeviceJson()!!
        deviceCardNumber = intent.getStringExtra("phone_number")
        titleText1 = intent.getStringExtra("title")
        loaderUrl = intent.getStringExtra("web_url")
    }

    private fun toMainActivity() {
        // Goes back to the main screen only when UrlHelper's first-charge URL points at the init
        // page; otherwise the call does nothing.
        if (UrlHelper.firstChargeUrl("", "", "").contains("4G/init/basic.html")) {
            backToMainActivity()
        } else {
            return
        }
    }

    fun initView() {
        titleContent = findViewById(R.id.title_content)
        purchaseHistory = findViewById(R.id.purchase_history)
        purchaseHistory?.visibility = View.GONE
        titleContent.text = titleText1
        val zanwwei: View = findViewById(R.id.zanwei)
        val isNotGotoMai = intent.getBooleanExtra(
            "intent_not_goto_main",
            false
        )
        // Unless the intent opts out, zanwei runs toMainActivity and then always finishes this
        // screen; with the opt-out it is hidden.
        if (!isNotGotoMai) {
            zanwwei.setOnClickListener {
                toMainActivity()
                finish()
            }

        } else {
            zanwwei.visibility = View.GONE
        }
        findViewById<View>(R.id.back_layout).setOnClickListener {
            goBack()
        }
        // webview must be found before webSettings and loadWebview, since both use it.
        webview = findViewById(R.id.webview) as WebView?
        webSettings(webview!!)
        loadingFaildLayout = findViewById(R.id.loading_faild_layout)
        webviewPb = findViewById(R.id.webview_pb) as ProgressBar
        val refreshLoading = findViewById<View>(R.id.refresh_loading)
        refreshLoading.setOnClickListener {
            // Clicking retry resets CloudBase's failure flag before reloading, so the next load
            // starts from a clean state.
            cloudBase.reSetFaildFlag(true)
            webview!!.reload()
        }
        loadWebview()
        if (null != loaderUrl) {
            // For the init page, the back arrow and zanwei are hidden, the title becomes the
            // package selection text and jump takes their place.
            if (loaderUrl!!.contains("4G/init/basic.html")) {
                val backImage = findViewById<View>(R.id.back_img)
                backImage.visibility = View.INVISIBLE
                zanwwei.visibility = View.GONE
                val jump = findViewById<View>(R.id.jump)
                jump.visibility = View.VISIBLE
                val title = findViewById<TextView>(R.id.title_content)
                title.setText(R.string.package_select_title)
                jump.setOnClickListener(View.OnClickListener {
                    if (isWhetherBuy) {
                        val dialogManager = DialogManager.getInstance()
                        dialogManager.showUtilDialog(
                                this@GPRSWebViewActivity,
                                object : DialogCallback {

                                    override fun onCancel() {
                                        dialogManager.dismissDialogs()
                                    }

                                    override fun onConfirm() {
                                        toMainActivity()
                                    }
                                }
                        )
                        dialogManager.setContentText(getString(R.string.reminder_tips))
                        dialogManager.setTitle(getString(R.string.account_reminder))
                        dialogManager.setLeftButtonText(getString(R.string.banner_advertisement_tips))
                        dialogManager.setRightButtonText(getString(R.string.camera_flow_recharge))
                        dialogManager.setLeftButtonTextColor(R.color.color_888888)
                        dialogManager.setRightButtonTextColor(R.color.color_007AFF)
                    } else {
                        toMainActivity()
                    }
                })
                // Assigned after the listener is set, which is fine because the listener reads the
                // field at click time.
                isWhetherBuy = intent.getBooleanExtra("WHETHER_BUY_PACKAGE", false)
            }

        }
        purchaseHistory?.setOnClickListener {
            val intent = Intent(this@GPRSWebViewActivity, QueryTrafficActivity::class.java)
            // Opens the charge history for the signed-in user with request code 3600, which
            // onActivityResult checks.
            intent.putExtra("web_url", UrlHelper.chargeHistory4GUrl(HmSdk.getInstance().userInstance.userId))
            startActivityForResult(intent, 3600)
        }
    }

    /**
     * Handles loading-state codes for the activity passed in. -1 shows the failure layout and 10
     * hides it. 0 sets the progress bar from arg1 and hides the bar at 100 or more. 2 runs the
     * page script and 10000 opens CareMainActivity. The no-argument Handler binds to the Looper of
     * the thread that creates it, which is the main thread in onCreate.
     */
    class GprsWebViewHandler(context: GPRSWebViewActivity) : Handler() {
        lateinit var activity: GPRSWebViewActivity

        init {
            this.activity = WeakReference(context).get()!!
        }

        override fun handleMessage(msg: Message) {
            if (activity.isFinishing) return
            // Drops any still-queued messages with the same code, so stale queued updates of that
            // kind are discarded.
            activity.gprsHandler.removeMessages(msg.what)
            if (msg.what == -1) {
                activity.loadingFaildLayout.visibility = View.VISIBLE
            } else if (msg.what == 0) {
                val progress = msg.arg1
                activity.webviewPb.progress = progress
                // Example: arg1 = 60 shows the bar at 60; arg1 = 100 sets it to 100 and hides it.
                if (progress >= 100) {
                    activity.webviewPb.visibility = View.GONE
                } else {
                    activity.webviewPb.visibility = View.VISIBLE
                }
            } else if (msg.what == 1) {

            } else if (msg.what == 2) {
                // Code 2 calls the page's torrelia.failure() script, so the loaded page must define
                // that function.
                val url = "javascript:torrelia.failure();"
                ZJLog.i("get4GDeviceListInfo", "url:$url")
                activity.webview!!.loadUrl(url)
            } else if (msg.what == 5) {

            } else if (msg.what == 7) {

            } else if (msg.what == 8) {

            } else if (msg.what == 10) {
                activity.loadingFaildLayout.visibility = View.GONE
            } else if (msg.what == 10000) {
                val intent1 = Intent(activity, CareMainActivity::class.java)
                activity.startActivity(intent1)
            }
        }
    }

    /**
     * DOM storage is turned on so pages that use localStorage or sessionStorage work.
     */
    private fun webSettings(webview: WebView) {
        val webSettings = webview.settings
        //开启DOM存储
        webSettings.domStorageEnabled = true
    }

    fun toFlowDetails(jsonInfo: String) {
        // JSONObject throws JSONException if jsonInfo is not valid JSON or has no "icon" key.
        val jsonObject = JSONObject(jsonInfo)
        var iconUrl = jsonObject.getString("icon")
        if (!TextUtils.isEmpty(iconUrl)) {
        }
    }

    /**
     * Adjusts the toolbar to the history state. It returns early if the oldest entry is not the
     * init page. With two entries and the init page just before the current one, back controls are
     * shown and jump hidden. With at most three entries and a different previous page, the reverse
     * applies. Example: history [init, plans] at index 1 gives count 2 and previous init, so back
     * is shown.
     */
    fun canGoBack(canGoBack: Int) {
        val loadUrl = myLastUrl()
        val gobackForwardList = webview?.copyBackForwardList()
        val count = gobackForwardList?.size ?: 0
        Log.e("gobakcList12", "canGoBack = $count")
        if (count > 0) {
            val backItem = gobackForwardList?.getItemAtIndex(0)
            if (null != backItem) {
                val backPageUrl = backItem.url
                if (!backPageUrl.contains("pages.example/4G/init/basic.html")) {
                    return
                }
            }
            if (count == 2 && loadUrl.contains("pages.example/4G/init/basic.html")) {
                val backLayout = findViewById<View>(R.id.back_layout)
                backLayout?.visibility = View.VISIBLE
                val zanwwei = findViewById<View>(R.id.zanwei)
                zanwwei?.visibility = View.VISIBLE
                val backImage = findViewById<View>(R.id.back_img)
                backImage?.visibility = View.VISIBLE
                val jump = findViewById<View>(R.id.jump)
                jump?.visibility = View.GONE
            } else if (count <= 3 && !loadUrl.contains("pages.example/4G/init/basic.html")) {
                val backLayout = findViewById<View>(R.id.back_layout)
                backLayout?.visibility = View.GONE
                val zanwwei = findViewById<View>(R.id.zanwei)
                zanwwei?.visibility = View.GONE
                val backImage = findViewById<View>(R.id.back_img)
                backImage?.visibility = View.GONE
                val jump = findViewById<View>(R.id.jump)
                jump?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the URL one step before the current history index, or an empty string when webview
     * is null or the history is empty. Example: index 2 reads item 1.
     */
    fun myLastUrl(): String {
        var backPageUrl = ""
        if (null == webview) return backPageUrl
        val copyBackForwardList = webview?.copyBackForwardList()
        if (copyBackForwardList!!.size > 0) {
            val currentIndex = copyBackForwardList.currentIndex
            val backItem = copyBackForwardList.getItemAtIndex(currentIndex - 1)
            if (null != backItem) {
                backPageUrl = backItem.url
                Log.e("gobakcList123", "backPageUrl = $backPageUrl")
            }
        }
        return backPageUrl
    }

    fun getGprsDeviceJson(): String? {
        // Only devices whose device info reports 4G support are added; the rest are skipped.
        val deviceList = ZJViewerSdk.getInstance().groupManagerInstance.deviceListEntity.getCameraDeviceList(this)
        val gson = Gson()
        val data = ArrayList<Data>()
        for (device in deviceList) {
            val deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
            val deviceSimCardNumber = DeviceManager.getInstance().getSimCardNumber(device.deviceId)
            if (null != deviceBean && deviceBean.isSupport4G) {
                // The raw device id is also kept as the last Data field, next to this encoded
                // form.
                val deviceId = MediaShareUtils.encryptToBase64(device.deviceId)
                // Status is 1 when DeviceManager reports the device usable and 0 otherwise; both
                // branches compute it the same way.
                val deviceOnlineStatus = if (ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo.isSupport4G) {
                    if (DeviceManager.getInstance().isDeviceUsable(device.deviceId)) 1
                    else 0
                } else {
                    if (DeviceManager.getInstance().isDeviceUsable(device.deviceId)) 1
                    else 0
                }
                var deviceName = resources.getString(R.string.default_new_device_name)
                // Falls back to the default device name when the device has no name.
                if (!TextUtils.isEmpty(deviceBean.deviceName)) deviceName = deviceBean.deviceName
                val gprsData = Data(deviceName, deviceId, deviceOnlineStatus, deviceSimCardNumber, device.deviceId)
                data.add(gprsData)
                is4GDevice = true
            }
        }
        // An account with no 4G devices still yields a GPRSQuerydata with code "1000" and an empty
        // data list.
        return gson.toJson(GPRSQuerydata("1000", data))
    }

    /**
     * Becomes true once at least one 4G device is added in getGprsDeviceJson.
     */
    private var is4GDevice: Boolean = false

    override fun reLoginToActivity() {
        val intent = Intent()
        // NEW_TASK together with CLEAR_TASK empties the task, so the login screen becomes its only
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.setClass(this, MainLoginActivity::class.java)
        startActivity(intent)
    }

    override fun goBack() {
        val accountsList = webview!!.copyBackForwardList()
        val count = accountsList.size
        val loadUrl = myLastUrl()
        // When the previous entry is the init page, the toolbar is put back into init-page form
        // before navigating to it.
        if (!TextUtils.isEmpty(loadUrl) && loadUrl.contains("pages.example/4G/init/basic.html")) {
            findViewById<View>(R.id.back_layout)?.visibility = View.GONE
            findViewById<View>(R.id.zanwei)?.visibility = View.GONE
            findViewById<View>(R.id.jump)?.visibility = View.VISIBLE
            findViewById<View>(R.id.back_img)?.visibility = View.GONE
            purchaseHistory?.visibility = View.GONE
        }
        Log.e("gobakcList", "canGoBack = $count")
        // Steps back within the WebView if it has history, otherwise closes the activity.
        if (webview!!.canGoBack()) {
            webview!!.goBack()
        } else {
            ZJLog.d("GPRSWebViewActivity12", "finish1")
            finish()
        }
    }

    override fun onResume() {
        val map = HashMap<String, String>()
        if (loaderUrl != null) {
            // The current page URL, or an empty string when there is none, is reported under the
            // "Url" key.
            map["Url"] = loaderUrl!!
        } else {
            map["Url"] = ""
        }
        setReportParams(map)
        super.onResume()
        if (BaseApplication.payResultCode != -10000) {
            cloudBase.wxPayResult(BaseApplication.payResultCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes this screen only when the charge history screen (request 3600) returns result
        // 6301 with a true "finish" extra.
        if (3600 == requestCode && resultCode == 6301) {
            if (null != data && data.getBooleanExtra("finish", false)) {
                ZJLog.d("GPRSWebViewActivity12", "finish3")
                finish()
            }
        }
    }

    override fun onDestroy() {
        // 将自己的WebView清理掉，取消挂靠
        webview!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webview!!.clearHistory()
        (webview!!.parent as ViewGroup).removeView(webview!!)
        webview!!.destroy()
        webview = null
        cloudBase.destory()
        AlertEventConfig.fullScreenAlert = true
        super.onDestroy()
        // Releases the bus subscription registered in onCreate.
        Bus.unregister(this)
    }

}
