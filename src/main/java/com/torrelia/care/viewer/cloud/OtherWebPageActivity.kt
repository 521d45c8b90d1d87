/*
 * Hosts a WebView for cloud-service pages named by the "web_url" extra. CloudBase loads the pages
 * and posts numbered messages through a MessageHandler, and handleMsg turns those messages into
 * progress, load-failure and title-bar changes, rewarded ads, purchase completion and third-party
 * login results. On the packages page the activity also requests a marketing ad and keeps a per-ad
 * show counter in stored MarketingBean entries. That ad's dialog can start a package purchase or
 * open a link. Back presses go through canBackShowMarket. onNewIntent reloads only for a different
 * URL and completes Alexa linking when the intent data carries an authorization code.
 */
package com.torrelia.care.viewer.cloud

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import app.alert.AlertEventConfig
import app.base.MessageHandler
import app.track.PageTrack
import app.network.RetrofitProvider
import app.url.UrlHelper
import app.util3.ActivityLifecycleHelper
import app.util3.MediaShareUtils
import app.util3.NotchHelper
import app.common.ToastUtil
import app.common.UrlRouter
import app.jsbridge.JsResponseSender
import app.model.defaults.SdkLogger
import ad.AdManager
import ui.banner.BannerLog
import api.NetworkApi
import androidx.core.content.ContextCompat
import service.ServerIconHelper
import listener.AdListCallback
import payment.OtherPayCallback
import payment.callback.SuborderCallback
import payment.dialog.BuyCloudDialogManager
import com.hm.base.utils.JsonSerializer

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialogmarketing.createMarketing
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.prologin.bean.ThirdLoginResult
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.bean.output.EventOutputParam
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.manager.CloudServiceManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.model.AccountBindingReq
import com.torrelia.framwork.network.model.AccountLinkAlexaReq
import com.torrelia.framwork.network.model.NetWrokRequestResp
import com.torrelia.framwork.network.model.PayInfoBean
import callback.DialogCallback
import com.torrelia.framwork.utiles.DialogManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements MessageHandler.MessageListener so that CloudBase's messages reach handleMsg. A fresh
 * MessageHandler is created on every initView call.
 */
@PageTrack
class OtherWebPageActivity : BasicActivity(), MessageHandler.MessageListener {

    /**
     * Set by message 11 and cleared by message 12. While it is true, each onStart sends the 100009
     * success call to the page.
     */
    private var isGoogle = false

    private lateinit var load_fail_top_bg: ImageView
    private lateinit var title_line: View
    private lateinit var right_img: ImageView
    private lateinit var right_text: TextView
    private lateinit var right_btn: View
    private lateinit var cloud_buy_webview: WebView
    /**
     * Cleared only by message -1 and set again by a retry in loadFailLayout. While it is false,
     * reaching 100% progress or message 10 leaves the failure layout on screen.
     */
    private var finsh_flag = true
    private lateinit var webview_pb: ProgressBar
    private lateinit var load_fail_layout: LinearLayout
    private lateinit var title_content: TextView
    /**
     * Empty when the intent has no "deviceId". purchaseSuccess does nothing for an empty id.
     */
    private var deviceId: String = ""
    private var cloudBase: CloudBase? = null
    /**
     * Starts as the "web_url" extra and is later replaced by the WebView's originalUrl after
     * goBack. onNewIntent compares new URLs against it, and loadFailLayout reloads from it.
     */
    private var cloudUrl: String? = null
    private var mGroudId: String = ""
    /**
     * Set by messages 2 and -1 and cleared by a retry. checkPageUI only reads it to decide whether
     * the photo page shows the failure top background.
     */
    private var loadFail = false
    /**
     * Holds the latest marketing response. canBackShowMarket reads its imageTitleBean to decide
     * whether a back press should open the dialog instead of navigating.
     */
    private var dialogBean: MarketingInfoBean = MarketingInfoBean()
    /**
     * Becomes true when a back press triggers the click-strategy dialog. The next back press on
     * the packages page clears it and navigates back.
     */
    private var isMarketingFinish = false
    /**
     * Device id used for marketing and purchases: deviceId, or the first device from
     * CloudServiceManager when deviceId is empty.
     */
    private var marketDeviceId: String = ""
    /**
     * Created only in initMarketData, so outside the packages page every ?. call on it is skipped.
     */
    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    private var count = 0
    /**
     * Chosen by store flavour in initMarketData. It also forms the start of every stored marketing
     * key.
     */
    private var adCode: String? = null
    private lateinit var titleLayout: View
    private lateinit var ivServer: ImageView
    private lateinit var topLine: View

    public override fun onCreate(savedInstanceState: Bundle?) {
        AlertEventConfig.fullScreenAlert = false
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.run {
            attach(this@OtherWebPageActivity)
            setStatusBarVisible(this@OtherWebPageActivity, true)
        }
        setContentView(R.layout.cloud_order_activity)
        // CloudBase must exist before initView, because initView hands it the WebView, the handler
        // and the group id.
        cloudBase = CloudBase().apply { initLauncher(this@OtherWebPageActivity) }
        // A missing extra becomes "", so later code tests deviceId for emptiness instead of null.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mGroudId = intent.getStringExtra("groupId") ?: ""
        initView()
        // -10000 is the value onResume treats as "no pending payment result". Resetting it here
        // means only a result written after this screen opened reaches wxPayResult.
        BaseApplication.payResultCode = -10000
    }

    /**
     * Runs when this activity instance receives a new intent. A non-empty web_url that differs
     * from cloudUrl replaces the stored intent and rebuilds the page; a missing or identical URL
     * keeps the current page. Alexa linking is checked for every new intent either way.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val webUrl = intent?.getStringExtra("web_url")
        if (!webUrl.isNullOrEmpty()) {
            if (cloudUrl != webUrl) {
                // Must come before initView, which reads "web_url" from getIntent() rather than
                // from the parameter.
                setIntent(intent)
                initView()
            }
        }
        startBindingAlexa(intent)
    }

    override fun onResume() {
        // Uses an empty string for the "Url" report parameter before any URL has been read.
        setReportParams(hashMapOf("Url" to (cloudUrl ?: "")))//设置上报打点参数
        super.onResume()
        val payNoSyncResultCode = BaseApplication.payResultCode
        // The code is not reset after forwarding, so each later resume forwards the same value
        // again until something else overwrites it.
        if (payNoSyncResultCode != -10000) {
            cloudBase?.wxPayResult(payNoSyncResultCode)
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every onStart, so CloudBase's callback is re-registered each time the activity
        // becomes visible.
        cloudBase?.setCallback()
        if (isGoogle) {
            ZJLog.i("bindingGoogleHomeAccount", "url:${"javascript:torrelia.success(100009,{});"}")
            cloud_buy_webview.evaluateJavascript("javascript:torrelia.success(100009,{});", null)
        }
    }

    /**
     * Looks up the views, reads web_url, starts marketing on the packages page, then gives
     * CloudBase the WebView, a new MessageHandler and the progress-dialog callbacks. Runs from
     * onCreate and again from onNewIntent, so every listener here is reassigned on each call.
     */
    private fun initView() {
        titleLayout = findViewById(R.id.title_layout)
        topLine = findViewById(R.id.topLine)
        cloud_buy_webview = findViewById(R.id.cloud_buy_webview)
        webview_pb = findViewById(R.id.webview_pb)
        load_fail_layout = findViewById(R.id.load_fail_layout)
        title_line = findViewById(R.id.title_line)
        title_content = findViewById(R.id.title_content)
        right_img = findViewById(R.id.right_img)
        right_text = findViewById(R.id.right_text)
        right_btn = findViewById(R.id.right_btn)
        ivServer = findViewById(R.id.ivServer)
        load_fail_top_bg = findViewById(R.id.load_fail_top_bg)

        // Sizes the spacer above the title to the status-bar height; isSettingStatusBar returns
        // false so the base class leaves this alone.
        topLine.layoutParams =
            topLine.layoutParams.apply { height = MediaShareUtils.getStatusBarHeight(BaseApplication.getInstance()) }

        findViewById<View>(R.id.reset_loading).setOnClickListener { loadFailLayout() }
        findViewById<View>(R.id.back_btn).setOnClickListener { canBackShowMarket() }
        right_img.isClickable = false
        right_text.isClickable = false
        cloudUrl = intent.getStringExtra("web_url")

        ServerIconHelper.bind(this, cloudUrl, ivServer, deviceId)
        // Marketing data and the ad request are set up only when the initial URL is the packages
        // page. Other pages never create mBuyCloudDialogManager.
        if (cloudUrl?.contains("careProcloud/#/packages") == true) {
            initMarketData()
            markingDialog()
        }

        val messageHandler = MessageHandler()
        messageHandler.setListener(this)
        cloudBase?.setCloudBase(
            this@OtherWebPageActivity, if (!TextUtils.isEmpty(deviceId)) deviceId else "",
            messageHandler, cloudUrl, 1000, cloud_buy_webview, object : CloudBase.ProgressDialogCallback {

                override fun onShowProgressDialog() {
                    // Both callbacks skip dialog work once the activity is finishing, so CloudBase
                    // can still report progress during teardown without a dialog being shown.
                    if (!isFinishing) progressDialogs()
                }

                override fun onDismissProgressDialog() {
                    if (!isFinishing) dismissDialog()
                }
            }
        )
        cloudBase?.setGroupId(mGroudId)
        cloudBase?.initWebView(title_content)
        // Only the ACTION_DOWN of BACK is consumed and routed to canBackShowMarket. The matching
        // ACTION_UP returns false, so a single press triggers one navigation.
        cloud_buy_webview.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
                canBackShowMarket()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    private fun initMarketData() {
        marketDeviceId = if (TextUtils.isEmpty(deviceId)) {
            // Passes null to getFirstDeviceId when this screen has no device of its own.
            CloudServiceManager.instance.getFirstDeviceId(null)
        } else {
            deviceId
        }
        adCode = if (BaseApplication.isGooglePlayVersion()) "Android_en_sale_window_cloud" else "Android_cn_sale_window_cloud"
        mBuyCloudDialogManager = BuyCloudDialogManager(this, marketDeviceId)
    }

    /**
     * Requests the ad for page P100_1 and, in the callback, updates the stored counter for that
     * ad. A new key starts at count 1; a rule_update_times above the stored updateCount resets to
     * count 1 with the new value; an entry not yet shown gets count + 1; an entry already shown is
     * left unchanged. Only a P100_1 response goes on to isShowMarketing.
     */
    private fun markingDialog() {
        isMarketingFinish = false
        AdvertisingManager.getInstance().requestMarketAd(marketDeviceId.toString(), "P100_1", adCode.toString()) {
            if (dialogBean == null) dialogBean = MarketingInfoBean()
            dialogBean.imageTitleBean = it.imageTitleBean
            dialogBean.imageTitleBean?.after_click_action
            // Each ad gets its own stored entry. For example, adCode Android_en_sale_window_cloud,
            // strategy_type 1, adId 7 and page_name P100_1 give the key
            // Android_en_sale_window_cloud17P100_1.
            val sp_key = adCode + dialogBean.imageTitleBean?.strategy_type + dialogBean.imageTitleBean?.adId + dialogBean.imageTitleBean?.page_name
            if (getMarketing(this, sp_key) == null) {
                // The arguments are the visit count, the isShow flag and the rule version,
                // matching the count, isShow and updateCount reads below.
                putMarketing(this, sp_key, MarketingBean(1, false, dialogBean.imageTitleBean!!.rule_update_times))
            } else if (dialogBean.imageTitleBean!!.rule_update_times > getMarketing(this, sp_key)?.updateCount!!) {
                putMarketing(this, sp_key, MarketingBean(1, false, dialogBean.imageTitleBean!!.rule_update_times))
            } else if (!getMarketing(this, sp_key)?.isShow!!) {
                // Example: a stored count of 2 with isShow false is rewritten as 3, keeping the
                // stored updateCount.
                val count = getMarketing(this, sp_key)?.count!! + 1
                putMarketing(this, sp_key, MarketingBean(count, false, getMarketing(this, sp_key)!!.updateCount))
            }
            if (dialogBean.imageTitleBean.page_name == "P100_1") {
                //直接触发活动
                isShowMarketing(dialogBean)
            }
        }
    }

    /**
     * Decides whether the dialog opens. If the stored entry is already marked shown, no dialog
     * opens, and a back-triggered call navigates back instead. Strategy 1 with pop_type 3 opens
     * only when the stored count equals pop_value; strategy 1 with any other pop_type always
     * opens. Strategy 0 opens only after a back press has set isMarketingFinish. Any other
     * strategy opens nothing.
     */
    private fun isShowMarketing(it: MarketingInfoBean) {
        val imageTitleBean = it.imageTitleBean
        val sp_key = adCode + imageTitleBean.strategy_type + imageTitleBean.adId + imageTitleBean.page_name
        Log.println(
            Log.DEBUG, "",
            "OtherWebPage isShowMarketing& ${getMarketing(this, sp_key)?.isShow} $it"
        )
        // Relies on markingDialog having written this key first. The callback writes before
        // calling here, and canBackShowMarket only runs this after that callback has filled
        // dialogBean.
        if (getMarketing(this, sp_key)!!.isShow) {
            if (isMarketingFinish) {
                webViewGoBack()
            }
            return
        }
        if (imageTitleBean.strategy_type == 1) {//频次策略
            if (imageTitleBean.rule_conf.pop_type == 3) {
                val popValue = imageTitleBean.rule_conf?.pop_value
                if (popValue != null) {
                    // Equality, not >=. With pop_value 3 the dialog opens on the third counted
                    // visit only, and later visits stay silent until a newer rule_update_times
                    // resets the count to 1.
                    if (getMarketing(this, sp_key)!!.count == popValue.toInt()) {
                        count++
                        createMarketingDialog(sp_key, it)
                        count = 0
                    }
                }
            } else {
                count++
                createMarketingDialog(sp_key, it)
                count = 0
            }
        } else if (imageTitleBean.strategy_type == 0) {//点击策略
            if (isMarketingFinish) {
                count++
                createMarketingDialog(sp_key, it)
                count = 0
            }
        }
    }

    /**
     * Builds the dialog and handles its click by after_click_action.type. Type 1 buys the attached
     * package. Type 2 opens the link, either in a new instance of this activity when int_ext is 1
     * or through UrlRouter otherwise. Any other type does nothing on click.
     */
    private fun createMarketingDialog(sp_key: String, it: MarketingInfoBean) {
        createMarketing(count, marketDeviceId, sp_key, it) {
            when (it.imageTitleBean.after_click_action.type) {
                1 -> {
                    if (BaseApplication.isGooglePlayVersion()) {
                        val list = ArrayList<PayInfoBean>()
                        list.add(it.payInfoBean)
                        // On the Google Play flavour the single package is first fetched through
                        // the dialog manager; PayInfoResultCallback receives the result.
                        mBuyCloudDialogManager?.fetchPackageList(list, PayInfoResultCallback(this, it))
                    } else {
                        buyCloudPackage(it.payInfoBean)
                    }
                }

                2 -> {
                    if (it.imageTitleBean.after_click_action.body != null && it.imageTitleBean.after_click_action.body.int_ext == 1) {
                        // The new instance gets only web_url, so its deviceId and groupId are
                        // empty.
                        val intent = Intent(this, OtherWebPageActivity::class.java)
                        intent.putExtra("web_url", it.imageTitleBean?.after_click_action?.body?.link)
                        startActivity(intent)
                    } else {
                        UrlRouter.openUrl(this, it.imageTitleBean?.after_click_action?.body?.link.toString())
                    }
                }
            }
        }
    }

    /**
     * Google Play flavour: the product id is derived and recorded before googlePay starts. Other
     * flavour: the first-buy dialog is shown. In both flavours success shows a toast and opens the
     * order detail, and error 2205 opens the already-purchased dialog. Other errors differ: the
     * Play flow offers the other-payment dialog only when the package has more than one pay
     * method, while the other flow always offers it.
     */
    internal fun buyCloudPackage(cloudPackage: PayInfoBean) {
        if (BaseApplication.isGooglePlayVersion()) {
            val orderId = mBuyCloudDialogManager?.getGoogleProductId(cloudPackage).toString()
            mBuyCloudDialogManager?.setCurrentProductId(orderId)
            mBuyCloudDialogManager?.googlePay(marketDeviceId, orderId, cloudPackage,
                object : SuborderCallback<SuborderRespData?> {
                    override fun onSuccess(t: SuborderRespData?) {
                        ToastUtil.show(R.string.order_paid_success)
                        startOrderDetail(t?.orderno.toString())
                    }

                    override fun onError(errorCode: Int) {
                        if (errorCode == 2205) {
                            haveAlreadyPurchased()
                            return
                        }
                        // Example: two pay methods show the alternative-payment dialog with
                        // failure reporting on; a single method goes straight to onPayFail with
                        // the original error code.
                        if ((cloudPackage.pay?.size ?: 0) > 1) {
                            showOtherPayDialog(deviceId, cloudPackage, true)
                        } else {
                            onPayFail(errorCode)
                        }
                    }
                })
        } else {
            mBuyCloudDialogManager?.showFirstBuyCloudDialog(this, marketDeviceId, cloudPackage,
                object : OtherPayCallback {
                    override fun onPayInfo(payInfo: PayInfoBean) {
                        BannerLog.logDebug("DeviceListFragmentV2 buyCloudPackage cloudPackage$payInfo")
                        // Choosing a different payment method in the first dialog opens the
                        // alternative-payment dialog with isShowFail false, so an empty method
                        // list shows nothing.
                        showOtherPayDialog(deviceId.toString(), cloudPackage, false)
                    }

                    override fun onSuccess(t: SuborderRespData?) {
                        BannerLog.logDebug("DeviceListFragmentV2 buyCloudPackage t$t")
                        ToastUtil.show(R.string.order_paid_success)
                        startOrderDetail(t?.orderno.toString())
                    }

                    override fun onError(errorCode: Int) {
                        if (errorCode == 2205) {
                            haveAlreadyPurchased()
                            return
                        }
                        showOtherPayDialog(deviceId.toString(), cloudPackage, true)
                    }
                }, false
            )
        }
    }

    /**
     * When the package has any pay methods, shows the payment-failure dialog offering them.
     * Success there opens the order detail and shows a toast; an error goes to onPayFail. With no
     * methods, only isShowFail true produces feedback, as onPayFail(-1).
     */
    private fun showOtherPayDialog(deviceId: String, cloudPackage: PayInfoBean, isShowFail: Boolean) {
        if (cloudPackage.pay != null && cloudPackage.pay!!.size != 0) {
            mBuyCloudDialogManager?.showAlarmPaymentFailureDialog(this, cloudPackage, object : OtherPayCallback {
                override fun onSuccess(t: SuborderRespData?) {
                    startOrderDetail(t?.orderno.toString())
                    SdkLogger.infoWithTag("LiveVideoBuy", "orderType:1101\uff0cerrorCode\uff1a")
                    ToastUtil.show(R.string.order_paid_success)
                }

                override fun onPayInfo(payInfo: PayInfoBean) {}

                override fun onError(errorCode: Int) {
                    SdkLogger.infoWithTag("LiveVideoBuy", "orderType:1102\uff0cerrorCode\uff1a$errorCode")
                    onPayFail(errorCode)
                }
            })
            return
        }
        if (isShowFail) {
            // -1 matches no specific case in onPayFail, so the generic payment-failed toast is
            // shown.
            onPayFail(-1)
        }
    }

    /**
     * 处理支付失败的情况
     */
    private fun onPayFail(errorCode: Int) {
        // 2201 shows the order-creation failure message, 2205 opens the already-purchased dialog,
        // and every other code, including -1, shows the generic payment-failed message.
        when (errorCode) {
            2201 -> {
                ToastUtil.showMessage(BaseApplication.getInstance(), R.string.create_orderid_fail)
            }

            2205 -> {
                haveAlreadyPurchased()
            }

            else ->
                ToastUtil.showMessage(BaseApplication.getInstance(), R.string.order_paid_fail)
        }
    }

    /**
     * The dialog is shown first and the setters then configure it on the same DialogManager
     * instance. Hiding the left button leaves a single confirm button, which dismisses the dialog.
     */
    private fun haveAlreadyPurchased() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            this,
            object : DialogCallback {
                override fun onCancel() {}
                override fun onConfirm() {
                    dialogManager.dismissDialogs()
                }
            })
        dialogManager?.setTitle(R.string.alert_title)
        dialogManager?.setContentText(R.string.text_no_again)
        dialogManager?.setLeftButtonVisible(false)
        dialogManager?.setRightButtonText(R.string.confirm_know_btn)
        dialogManager?.setRightButtonTextColor(R.color.color_1077ff)
    }

    /**
     * Opens CloudBuyActivity on the order-detail URL for orderId. It passes along this screen's
     * device_name, sends an empty deviceId, and marks the source as OtherWebPageActivity with the
     * do-not-go-to-main flag set.
     */
    private fun startOrderDetail(orderId: String) {
        val orderUrl = UrlHelper.cloudServiceOrderUrl(orderId)
        val intent = Intent(this, CloudBuyActivity::class.java)
        intent.putExtra("device_name", this.intent.getStringExtra("device_name"))
        intent.putExtra("deviceId", "")
        intent.putExtra("intent_form_bt_add_list", false)
        intent.putExtra("web_url", orderUrl)
        intent.putExtra("intent_not_goto_main", true)
        intent.putExtra("from_where", "OtherWebPageActivity")
        startActivity(intent)
    }

    /**
     * On the packages page, a back press after the dialog was triggered clears the flag and
     * navigates. Otherwise, a click-strategy P100_1 ad turns the press into a dialog trigger
     * without navigating. Example: the first back press shows the dialog and the second goes back.
     * Every other page, or an empty WebView URL, navigates back directly.
     */
    private fun canBackShowMarket() {
        if (!TextUtils.isEmpty(cloud_buy_webview.url)) {
            val mUrl = cloud_buy_webview.url
            // The non-empty check above guarantees the URL here.
            if (mUrl!!.contains("careProcloud/#/packages")) {
                if (isMarketingFinish) {
                    isMarketingFinish = false
                    webViewGoBack()
                } else if (dialogBean.imageTitleBean != null
                    //点击策略
                    && dialogBean.imageTitleBean.strategy_type == 0
                    && dialogBean.imageTitleBean.page_name == "P100_1"
                ) {
                    isMarketingFinish = true
                    // If the stored entry is already marked shown, isShowMarketing navigates back
                    // immediately because isMarketingFinish was just set, so the press is not
                    // swallowed.
                    isShowMarketing(dialogBean)
                } else {
                    webViewGoBack()
                }
            } else {
                webViewGoBack()
            }
        } else {
            webViewGoBack()
        }
    }

    /**
     * Retry for the failure layout. It restores finsh_flag and loadFail and shows the progress bar
     * from 0. cloudUrl is then used as a format string with the current language as its argument,
     * which fills a format placeholder if the URL has one.
     */
    private fun loadFailLayout() {
        finsh_flag = true
        loadFail = false
        webview_pb.progress = 0
        webview_pb.visibility = View.VISIBLE
        cloud_buy_webview.loadUrl(String.format(cloudUrl!!, ZJUtil.getCurLanguage()))
    }

    /**
     * Returns false because this activity sizes its own status-bar spacer in initView.
     */
    override fun isSettingStatusBar(): Boolean {
        return false
    }

    /**
     * Ignores every message while finishing. Message 0 carries progress in arg1. Message 2 marks a
     * failure without showing the layout, while -1 marks it, clears finsh_flag and shows the
     * layout. Message 10 hides the layout unless a failure occurred. Message 11 carries the page
     * URL in obj for title changes. Messages 5, 7 and 8 change nothing.
     */
    override fun handleMsg(msg: Message) {
        if (!isFinishing) {
            when (msg.what) {
                0 -> setWebLoadingProgress(msg.arg1)
                2 -> {
                    loadFail = true
                }

                5 -> return
                // After a -1 failure, finsh_flag is false, so this message leaves the failure
                // layout up until a retry.
                10 -> if (finsh_flag) {
                    load_fail_layout?.setVisibility(View.GONE)
                    load_fail_top_bg?.setVisibility(View.GONE)
                    title_line?.setVisibility(View.VISIBLE)
                }

                7 -> {}
                -1 -> {
                    loadFail = true
                    finsh_flag = false
                    load_fail_layout?.setVisibility(View.VISIBLE)
                }

                8 -> return
                11 -> {
                    isGoogle = true
                    val pageUrl = msg.obj
                    // The title is adjusted only for a non-empty String obj; any other payload
                    // only sets isGoogle.
                    if (pageUrl is String && pageUrl.isNotEmpty()) checkPageUI(pageUrl)
                }

                12 -> isGoogle = false
                2075 -> {
                    val orderType = msg.data.getString("functionId")
                    // When this flag is set the request is dropped, and the page receives no
                    // reward result.
                    if (BaseApplication.isAdBuyNoShow) return
                    playRewardedAd(orderType)
                }

                8080 -> {
                    right_btn.visibility = View.INVISIBLE
                    right_img.visibility = View.GONE
                    right_text.visibility = View.GONE
                }

                // finish and RESULT_OK happen in finally, so the caller gets RESULT_OK even when
                // purchaseSuccess throws.
                1032 -> {
                    try {
                        purchaseSuccess()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    } finally {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                2081 -> {
                    // Clears the WebView storage data for this app before the login result is
                    // returned.
                    WebStorage.getInstance().deleteAllData()
                    // obj must be a JSON String that parses to ThirdLoginResult. A non-String obj
                    // fails the cast, and a null parse result fails the !!, before setResult is
                    // reached.
                    val thirdLoginInfo = msg.obj as String
                    ZJLog.writeLogToFile(BaseActivity.TAG, "ThirdLoginResult received")
                    val result = JsonSerializer.fromJson(thirdLoginInfo, ThirdLoginResult::class.java)!!
                    // The caller receives result code 9100 with the login fields copied into
                    // extras by getThirdLoginIntent.
                    setResult(9100, getThirdLoginIntent(result))
                    finish()
                }
            }
        }
    }

    /**
     * Stops for an empty deviceId or a shared device. Otherwise it finishes with setPushGif, which
     * rewrites the device's motion alarm policy.
     */
    private fun purchaseSuccess() {
        ZJLog.d(BaseActivity.TAG, "purchaseSuccess--deviceId:${deviceId}")
        if (TextUtils.isEmpty(deviceId)) return
        if (DeviceManager.getInstance().isShareDevice(deviceId)) {
            return
        }

        ZJViewerSdk.getInstance().newPolicyInstance(deviceId)?.alarmPolicyInfo?.let {
            it.forEach {
                // A policy matches by comparing its policyId as a string with the MOTION_ALARM id.
                if (it.policyId.toString() == "${DefaultPolicyIDEnum.MOTION_ALARM.intValue()}") {
                    val bean: MotionProp? = JsonSerializer.fromJson(it.prop, MotionProp::class.java)
                    if (bean != null) {
                        bean.motion?.status
                        bean.human?.status
                    }
                }
            }
        }
        setPushGif()
    }

    /**
     * 设置只推送gif
     */
    private fun setPushGif() {
        // Takes the device's motion alarm policy, or a newly created default one when none exists.
        // If its event list is null or empty, the list from a fresh default policy is used
        // instead. Every EVENT-type output has its push flag set to GIF, and the policy is then
        // sent with setAlarmPolicy.
        var motionPolicyBean: AlarmPolicyBean? = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo?.let {
            it.filter {
                it.policyId.toString() == "${DefaultPolicyIDEnum.MOTION_ALARM.intValue()}"
            }.forEach {
                // Returning from let inside forEach yields the first matching policy; with no
                // match the let falls through to null.
                return@let it
            }
            return@let null
        }
        if (motionPolicyBean == null && !TextUtils.isEmpty(deviceId)) {
            motionPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId)
                .alarmPolicyBean
        }

        motionPolicyBean?.let { alarmPolicyBean ->
            var policyEventBeanList = alarmPolicyBean.policyEventList
            if ((policyEventBeanList == null || policyEventBeanList.size == 0) && !TextUtils.isEmpty(deviceId)) {
                policyEventBeanList =
                    ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId)
                        .alarmPolicyBean.policyEventList
            }
            policyEventBeanList?.forEach {
                // Only the EVENT-type outputs of each policy event have their push flag changed to
                // GIF.
                val outputList = it.outputList
                outputList?.forEach { output ->
                    if (output.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                        val eventOutputParam: EventOutputParam? =
                            JsonSerializer.fromJson(output.getParam(), EventOutputParam::class.java)
                        eventOutputParam?.let {
                            it.setPushFlag(PushTypeEnum.PUSH_GIF.intValue())
                            output.setParam(JsonSerializer.toJson(it))
                        }
                    }
                }
            }

            // Needed because the list may have come from a fresh default policy rather than from
            // alarmPolicyBean itself.
            alarmPolicyBean.policyEventList = policyEventBeanList

            if (!TextUtils.isEmpty(deviceId)) {
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
                    .setAlarmPolicy(alarmPolicyBean, EmptyResultCallback())
            }
        }
    }

    /**
     * Uses the cached ads for the flavour's key, and shows the loading toast at once when there
     * are none. Otherwise a progress dialog stays up while the list loads. When an ad is ready,
     * the full-screen ad is shown. A successful view sends functionId back to the page through
     * sendRewardResult. An error pauses ads and shows the toast, and both an error and a dismissal
     * close the progress dialog.
     */
    private fun playRewardedAd(functionId: String?) {
        val key = if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_jili" else "pro_Android_cn_jili"
        val adDataList = AdvertisingManager.getInstance().getCachedAds(key)
        if (adDataList.isNotEmpty()) {
            progressDialogs()
            AdManager.loadAdList(this@OtherWebPageActivity, adDataList, false, object : AdListCallback {
                override fun onError() {
                    AdManager.onAdPause(this@OtherWebPageActivity)
                    Toast.makeText(
                        this@OtherWebPageActivity,
                        getString(R.string.heart_drill_task_ads_loading),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissDialog()
                }

                override fun onReady() {
                    AdManager.showFullScreenAd(this@OtherWebPageActivity, "fuli_interstitial", false, PaymentDialogCallback(this@OtherWebPageActivity))
                }

                override fun onSuccess() {
                    JsResponseSender.getInstance().sendRewardResult(cloud_buy_webview, functionId)
                }

                override fun onDismiss() {
                    dismissDialog()
                }
            })
        } else {
            Toast.makeText(this@OtherWebPageActivity, getString(R.string.heart_drill_task_ads_loading), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Resets the title to defaults, then applies the first matching URL rule, and finally rebinds
     * the server icon for this URL. The photo page gets a transparent title with the progress bar
     * pinned to the screen top. The package-management page gets an order-list icon button. The
     * order-list page gets a redeem text button. On smsPro pages with a notch, the WebView gets a
     * bottom margin.
     */
    private fun checkPageUI(url: String) {
        resetTitleUI()
        if (url.contains("careProcloud/#/photo")) {
            topLine.setBackgroundColor(Color.TRANSPARENT)
            title_content?.visibility = View.GONE
            titleLayout?.visibility = View.VISIBLE
            titleLayout?.setBackgroundColor(Color.TRANSPARENT)
            // The bar is detached from below the title and anchored to the parent top, so it sits
            // at the screen edge above the transparent title.
            webview_pb?.layoutParams =
                (webview_pb?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
            // The failure layout itself is not shown here; only its top background appears, and
            // only when a load already failed.
            if(loadFail) load_fail_top_bg?.visibility=View.VISIBLE
            load_fail_layout?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
        } else if (url.contains("careProcloud/#/packageManage")) {
            right_btn.visibility = View.VISIBLE
            right_img.visibility = View.VISIBLE
            right_img.setImageResource(R.mipmap.web_order)
            right_btn.setOnClickListener {
                // Resetting first hides the button before the order list loads, so the new page's
                // message 11 starts from the defaults.
                resetTitleUI()
                cloud_buy_webview.loadUrl(UrlHelper.orderListUrl())
            }
        } else if (url.contains("wap/careProcloud/orderList")) {
            right_btn.visibility = View.VISIBLE
            right_text.visibility = View.VISIBLE
            right_text.setText(R.string.activation_code_redemption)
            right_btn.setOnClickListener{
                resetTitleUI()
                // A javascript: URL runs the function in the current page instead of navigating.
                cloud_buy_webview.loadUrl("javascript:torrelia.comfunction();")
            }
        } else if (url.contains("wap/smsPro/")) {
            if (NotchHelper.hasNotch()) {
                val h = NotchHelper.notchHeight()
                val layoutParams = cloud_buy_webview.layoutParams as ViewGroup.MarginLayoutParams?
                layoutParams?.apply {
                    // resetTitleUI does not restore this margin, so it remains after leaving the
                    // page.
                    this.bottomMargin=h
                }
                cloud_buy_webview.layoutParams = layoutParams
            }
        }
        ServerIconHelper.bind(this, url, ivServer, deviceId)
    }

    // 重置title区域UI
    private fun resetTitleUI(){
        // Restores the default title bar. The right controls are hidden and given an empty click
        // listener, the title is shown, the progress bar is re-anchored below title_layout, and
        // the navigation colours and white failure background return. checkPageUI calls it before
        // applying any page-specific rule.
        right_img.setImageResource(0)
        right_text.text = ""
        right_btn.setOnClickListener {  }
        right_btn.visibility = View.INVISIBLE
        right_img.visibility = View.GONE
        right_text.visibility = View.GONE
        topLine.visibility = View.VISIBLE
        title_content?.visibility = View.VISIBLE
        titleLayout?.visibility = View.VISIBLE
        webview_pb?.layoutParams =
            (webview_pb?.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = R.id.title_layout
            }
        titleLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.navigation_color))
        topLine?.setBackgroundColor(ContextCompat.getColor(this, R.color.navigation_color))

        load_fail_layout?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        load_fail_top_bg?.visibility=View.GONE


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            canBackShowMarket()
            return true
        }
        // canBackShowMarket handles navigation itself, so the back event is consumed; other keys
        // go on to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Example: 40 keeps the bar visible at 40. At 100 the bar hides, and the failure layout hides
     * too unless a -1 failure cleared finsh_flag.
     */
    private fun setWebLoadingProgress(newProgress: Int) {
        webview_pb?.progress = newProgress
        if (newProgress >= 100) {
            webview_pb?.visibility = View.GONE
            if (finsh_flag) {
                load_fail_layout?.visibility = View.GONE
                load_fail_top_bg?.visibility = View.GONE
            }
        } else {
            webview_pb?.visibility = View.VISIBLE
        }
    }

    /**
     * With history, goes back, copies originalUrl into cloudUrl and re-shows the right button when
     * the URL is an order-list page. Without history it finishes the activity.
     */
    private fun webViewGoBack() {
        if (cloud_buy_webview.canGoBack()) {
            cloud_buy_webview.goBack()
            if (cloudUrl != cloud_buy_webview.originalUrl) {
                cloudUrl = cloud_buy_webview.originalUrl
            }
            if (cloud_buy_webview.originalUrl != null && cloud_buy_webview.originalUrl!!.contains("wap/careProcloud/orderList.html")) {
                setRightBtnVisible(true)
            }
        } else {
            finish()
        }

    }

    /**
     * Same navigation as webViewGoBack, except that while cloudUrl is null or contains "payment" a
     * click finishes the activity even when history exists.
     */
    override fun onClick(view: View) {
        if (cloud_buy_webview.canGoBack()) {
            if (cloudUrl != null && !cloudUrl!!.contains("payment")) {
                cloud_buy_webview.goBack()
                if (cloud_buy_webview.originalUrl != null && cloud_buy_webview.originalUrl!!.contains("wap/careProcloud/orderList.html")) {
                    setRightBtnVisible(true)
                }
                if (cloudUrl != cloud_buy_webview.originalUrl) {
                    cloudUrl = cloud_buy_webview.originalUrl
                }
            } else {
                finish()
            }

        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // CloudBase is released after super.onDestroy. The two ad preloads then run on every
        // destroy, whether or not an ad was shown.
        cloudBase?.destory()
        AdManager.preloadBannerAd("fuli_reward")
        AdManager.preloadRewardAd("fuli_interstitial")
    }

    /**
     * 开始绑定alexa账号
     */
    private fun startBindingAlexa(intent: Intent?) {
        val action = intent?.action
        val data = intent?.data
        val amazonAuthCode: String? = data?.getQueryParameter("code")

        if (amazonAuthCode.isNullOrEmpty().not()) {
            progressDialogs()
            // 异步绑定账号
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    startBindingAlexaAccount(amazonAuthCode, false)
                } catch (e: Exception) {
                    showToast(false, R.string.setting_bind_failed_alert)
                }
            }
        }
    }

    /**
     * 开始绑定Alexa账号
     * @param amazonAuthCode String
     */
    private fun startBindingAlexaAccount(amazonAuthCode: String?, isReBinding: Boolean) {
        if (TextUtils.isEmpty(amazonAuthCode)) {
            showToast(false, R.string.setting_bind_failed_alert)
            return
        }

        if (isReBinding) {
            // 绑定成功，先解绑，再绑定
            unBindingAlexaAccount(amazonAuthCode!!)
        } else {
            // 未绑定先绑定
            bindingAlexaAccount(amazonAuthCode!!)
        }
    }

    /**
     * 解绑Alexa账号
     * @param amazonAuthCode String
     */
    private fun unBindingAlexaAccount(amazonAuthCode: String) {
        val bodyBean = AccountBindingReq.BODYBean(
            ZJViewerSdk.getInstance().userInstance.userToken!!
        )
        val req = AccountBindingReq(bodyBean)
        RetrofitProvider.create().buildDefault().create(
            NetworkApi::class.java
        ).getUnbindAlexaAccount(req).enqueue(object : Callback<NetWrokRequestResp> {
            override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
                ZJLog.d("OrderWebPageActivity1", "bindingAlexaAccount binding Alexa account failure")
                showToast(false, R.string.setting_bind_failed_alert)
            }

            override fun onResponse(
                call: Call<NetWrokRequestResp>,
                response: Response<NetWrokRequestResp>
            ) {
                val body = response.body()
                if (body?.CODE == "0") {
                    bindingAlexaAccount(amazonAuthCode)
                } else {
                    showToast(false, R.string.setting_bind_failed_alert)
                }
            }
        })
    }

    /**
     * Posts to the UI thread so it can be called from any callback. It always dismisses the
     * progress dialog, closing whatever progressDialogs() opened.
     */
    internal fun showToast(isSuccess: Boolean, promptTextRes: Int) {
        runOnUiThread {
            if (isSuccess) {
                showSuccessToast(promptTextRes)
            } else {
                showFaildToast(promptTextRes)
            }
            dismissDialog()
        }
    }

    /**
     * 请求绑定Alexa账号
     * @param amazonAuthCode String
     */
    private fun bindingAlexaAccount(amazonAuthCode: String) {
        val uid = ZJViewerSdk.getInstance().userInstance.userToken!!
        val bodyBean = AccountLinkAlexaReq.BODYBean(amazonAuthCode, uid = uid)
        val amazonAccount = AccountLinkAlexaReq(bodyBean)
        val call: Call<NetWrokRequestResp> = RetrofitProvider.create().buildDefault().create(NetworkApi::class.java).getAlexaLinkStatus(amazonAccount)
        call.enqueue(object : Callback<NetWrokRequestResp> {
            override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
                ZJLog.d("OrderWebPageActivity1", "bindingAlexaAccount binding Alexa account failure")
                showToast(false, R.string.setting_bind_failed_alert)
            }

            override fun onResponse(
                call: Call<NetWrokRequestResp>, response: Response<NetWrokRequestResp>
            ) {
                val body = response.body()
                if (response.isSuccessful && body?.CODE == "0") {
                    val url = "javascript:torrelia.success(100008,{});"
                    ZJLog.i("bindingAlexaAccount", "url:$url")
                    cloud_buy_webview.evaluateJavascript(url, null)
                    showToast(true, R.string.setting_hud_bind_success)
                } else {
                    showToast(false, R.string.setting_bind_failed_alert)
                }
            }
        })
    }

    /**
     * Wraps the link-status check in a suspending call; BindingStatusCallback receives the
     * continuation together with this activity.
     */
    private suspend fun requestIsBindingAlexa(): Boolean = suspendCancellableCoroutine { cont ->
        val uid = ZJViewerSdk.getInstance().userInstance.userToken!!
        val bodyBean = AccountBindingReq.BODYBean(uid)
        val amazonAccount = AccountBindingReq(bodyBean)
        val call: Call<NetWrokRequestResp> = RetrofitProvider.create().buildDefault().create(NetworkApi::class.java).checkAlexaLinked(amazonAccount)
        call.enqueue(BindingStatusCallback(cont, this))
    }

    /**
     * Copies each ThirdLoginResult field into a fixed extra key for the caller that receives
     * result code 9100.
     */
    private fun getThirdLoginIntent(result: ThirdLoginResult) =Intent().apply {
        putExtra("account_type", result.type)
        putExtra("login_status", result.status)
        putExtra("login_uid", result.thirdUid)
        putExtra("login_token", result.thirdToken)
        putExtra("nick_name", result.displayName)
        putExtra("photo_url", result.photoURL)
    }
}
