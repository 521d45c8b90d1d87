/*
 * Runs one in-app purchase through Alipay, WeChat, PayPal or Google Play. createOrder posts a
 * suborder request, and handleOrderResponse stores the returned order in currentOrder and orderId,
 * then hands it to that platform's helper. Alipay results arrive through the main-thread handler,
 * WeChat results through handleWeixinResult and Google results through googleListener; each paid
 * result goes through startPayment and checkOrder, which report the order to the user SDK.
 * PaymentResultCallback then finishes the flow using the shared orderCallback, currentOrder,
 * loadingDialog and deviceId. For Google, loadingGooglePlayPrice must run first, because it
 * queries product details and sets the productsLoaded flag that the Google purchase branch checks.
 */
package com.torrelia.hubiotmodule.pay

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication
import com.hm.base.bean.GooglePlayInfo
import com.hm.base.bean.HMProductDetails
import com.torrelia.care.pay.google.GooglePayCallback
import com.torrelia.care.pay.google.GooglePayListener
import com.torrelia.care.pay.google.GooglePayManagerV2
import com.torrelia.care.pay.google.GooglePlayInfoCallback
import com.torrelia.care.pay.google.toGooglePlayInfo
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.custommodule.model.AppInfoModel1
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.cloud.PayResult
import com.torrelia.framwork.bean.cloud.SuborderReqBean
import com.torrelia.framwork.bean.cloud.SuborderRespBean
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.manager.AdvertisingManager

import app.common.ToastUtil

import callback.DialogCallback

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

import app.model.defaults.SdkLogger

import app.network.RetrofitProvider
import app.pay.AlipayPayHelper
import wxpay.WeixinPayHelper
import app.track.Payload
import api.NetworkApi
import app.config2.AssetJsonLoader
import payment.callback.SuborderCallback
import app.device3.AppCacheDir
import app.util3.PrefsHelper
import app.util3.StringUtils
import app.util3.LogExporter
import app.url.UrlHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is kept for dialogs, for starting the PayPal page and for launching Google billing.
 */
class PaymentManager(activity: Activity) {
    private var activity: Activity? = activity
    private var alipayHelper: AlipayPayHelper? = null
    private var weixinPayHelper: WeixinPayHelper? = null
    private var googlePayManager:GooglePayManagerV2?=null
    private var payInfo: PayInfoBean? = null

    /**
     * Set by each createOrder call, so only the most recent caller hears the outcome;
     * PaymentResultCallback also reads it to report the final success or error.
     */
    internal var orderCallback: SuborderCallback<in SuborderRespData>? = null
    /**
     * Set only when the server accepts an order. The Alipay handler branch dereferences it with
     * !!, so an Alipay result must not arrive before an order exists.
     */
    internal var currentOrder: SuborderRespData? = null
    internal var loadingDialog: DialogManager? = null
    /**
     * checkOrder ignores a call whose orderNo equals the last one it accepted, so a repeated
     * result for the same order is verified once in a row.
     */
    private var lastOrderNo: String = ""
    /**
     * True only between launching the PayPal page and cancelPaypalPayment, which reports
     * cancellation at most once per launch.
     */
    private var paypalPending: Boolean = false
    /**
     * Becomes true when any Google product query returns data and is never reset here; the Google
     * purchase branch refuses to start billing until it is true.
     */
    var productsLoaded = false
    /**
     * Maps a billing product type to its google_key list. Insertion order puts in-app keys before
     * subscription keys; the map is rebuilt by groupGoogleProductIds and cleared by
     * resetPayResult.
     */
    private val productIdMap: LinkedHashMap<String, List<String>> = LinkedHashMap()

    // 反馈弹窗实例
    private var feedbackDialog: DialogManager? = null
    /**
     * Registered in loadingGooglePlayPrice through startConnection, so billing events reach this
     * object only after that connection is made.
     */
    private val googleListener = object : GooglePayListener {
        override fun onPrepare() {
            // 告知上层错误（错误码 -1）
            orderCallback?.onError(-1)
            // Analytics: payment id 4 (Google Pay) with option 3 (cancelled), as mapped in
            // reportOrderAnalytics.
            reportOrderAnalytics("4", "3")
        }

        override fun onCancel() {
            loadingDialog?.showLoading(activity)
        }

        override fun onPurchased(googleOrderId: String, originalJson: String, orderNo: String, googleKey: String) {
            ZJLog.i("GooglePayManagerV2", "confirmPurchase googleOrderId = $googleOrderId originalJson = $originalJson orderNo = $orderNo")
            // The purchase JSON becomes payedId for server verification. The orderNo comes from
            // the purchase itself rather than orderId, and Google purchases always pass isAdBuy as
            // false.
            startPayment(orderNo, originalJson, PLATFORM_GOOGLE, false, googleKey, googleOrderId) // 支付成功
            reportOrderAnalytics("4", "1")
        }

        override fun onError(code: Int, message: String) {
            // Only a toast and a failure event (option 2) are produced; orderCallback is not
            // notified on this path.
            ToastUtil.showShort(message)
            reportOrderAnalytics("4", "2")
        }

        override fun onProgress(progress: Int) {
        }
    }

    // ==================== Handler ====================
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            2 -> {
                val resultInfo = msg.obj as String
                val payResult = PayResult()
                payResult.parseResult(resultInfo)
                SdkLogger.instance.infoWithTag("PaymentManager", "cloud alipay result=$payResult")
                when {
                    // Only resultStatus 9000 counts as paid, and the Alipay result string is sent
                    // as payedId against the stored orderId. Any other status, such as 4000,
                    // reaches the caller as error -1 with a cancelled toast.
                    TextUtils.equals(payResult.resultStatus, "9000") -> startPayment(orderId, payResult.result, PLATFORM_ALIPAY, currentOrder!!.isAdBuy)
                    else -> {
                        orderCallback?.onError(-1)
                        ToastUtil.showShort(BaseApplication.getInstance(), R.string.cancelled_payment)
                    }
                }
                // Every Alipay result is reported under payment id 1, whatever its status.
                when (payResult.resultStatus) {
                    "9000" -> "1"
                    "4000" -> "2"
                    else -> "2"
                }.let { status -> reportOrderAnalytics("1", optionType = if (status == "1") "3" else "3") }
            }

            else -> {
                if (msg.what == -3) {
                    orderCallback?.onError(-1)
                    ToastUtil.showLong(BaseApplication.getInstance(), "请先安装支付宝！")
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well; the base Handler
        // implementation does nothing.
        false
    }


    init {
        alipayHelper = AlipayPayHelper(activity, handler)
        weixinPayHelper = WeixinPayHelper(activity)
        loadingDialog = DialogManager.getInstance()
        // Only the application-wide GooglePayManagerV2 instance is fetched here; products are not
        // loaded until loadingGooglePlayPrice is called.
        initGooglePay(activity) // 初始化Google Pay sdk
    }

    // ==================== 常量 ====================
    companion object {
        /**
         * These values are sent as the platform field in server requests, and they are compared in
         * handleOrderResponse and PaymentResultCallback.
         */
        const val PLATFORM_ALIPAY = "alipay"
        const val PLATFORM_WEIXIN = "weixin"
        const val PLATFORM_PAYPAL = "paypal"
        const val PLATFORM_GOOGLE = "google"
    }

    // ==================== 支付状态 ====================
    internal var deviceId: String = ""
    /**
     * Overwritten by createOrder; handleOrderResponse chooses the payment flow from it.
     */
    private var platform: String = PLATFORM_ALIPAY
    /**
     * Set from the server's orderno when an order is accepted. It is used by the Alipay and WeChat
     * result paths and in every analytics event.
     */
    private var orderId: String = ""
    /**
     * The server body code for an accepted request.
     */
    private val successCode = 1000

    // ==================== 支付回调 ====================
    private fun startPayment(orderNo: String, payedId: String, platform: String, isAdBuy: Boolean, googleKey: String = "", thirdOrderId: String = "") {
        // Alipay, WeChat and Google paid results all pass through here: stored ad placement values
        // are blanked first, then the order is verified.
        SdkLogger.instance.infoWithTag("PaymentManager", "isAdBuy:${isAdBuy}//orderno:$orderNo platform:$platform")
        resetAdCache()
        checkOrder(orderNo, payedId, platform, isAdBuy, googleKey, thirdOrderId)
    }

    // ==================== 微信回调 ====================
    fun handleWeixinResult(resultCode: Int) {
        SdkLogger.instance.infoWithTag("PaymentManager", "weixin resultCode==$resultCode")
        if (resultCode == 0) {
            if (currentOrder != null) {
                // For WeChat the order's noncestr is sent as payedId. If currentOrder is missing,
                // a failure toast is shown and nothing is verified.
                startPayment(orderId, currentOrder?.noncestr ?: "", PLATFORM_WEIXIN, currentOrder!!.isAdBuy)
            } else {
                loadingDialog?.dismissDialogs()
                ToastUtil.showShort(BaseApplication.getInstance(), R.string.order_paid_fail)
            }
        } else {
            loadingDialog?.dismissDialogs()
        }
        reportOrderAnalytics("2", if (resultCode == -2) "3" else if (resultCode == 0) "1" else "2")
    }

    /**
     * The loading dialog shown here is dismissed later by PaymentResultCallback, which receives
     * every detail needed to report the result.
     */
    fun checkOrder(orderNo: String, payedId: String, platform: String, isAdBuy: Boolean, googleKey: String = "", thirdOrderId: String = "") {
        SdkLogger.instance.infoWithTag("checkOrder", "orderno：$orderNo,payedId:$payedId,platform:$platform")
        if (TextUtils.equals(orderNo, lastOrderNo)) {
            return
        }
        // lastOrderNo is stored before the SDK call, so a second call with the same orderNo is
        // ignored even if the first verification fails.
        lastOrderNo = orderNo
        loadingDialog?.showLoading(activity)
        ZJViewerSdk.getInstance().userInstance.userPaidNewOrder(platform, orderNo, payedId, PaymentResultCallback(platform, orderNo, thirdOrderId, googleKey, this@PaymentManager, isAdBuy))
    }

    private fun resetAdCache() {
        // Each key in the comma-separated placement list gets an empty stored value in
        // preferences, and then a Payload with code 2080 is posted on the default EventBus.
        for (key in AdvertisingManager.getInstance().splitAdCodes(getAdPlacementIds())) {
            PrefsHelper.getInstance(BaseApplication.getInstance()).putString(key, "")
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(Payload<Any>(2080))
    }

    // 日志中隐去用户令牌
    private fun requestForLog(request: SuborderReqBean): String {
        // The replacement works on the serialized text, so the token is masked wherever it
        // appears. With no token, the JSON is returned unchanged.
        val json = Gson().toJson(request)
        val token = request.utoken
        return if (token.isNullOrEmpty()) json else json.replace(token, "***")
    }

    /**
     * Callers get exactly one onError or onSuccess from this request stage, unless the order is
     * accepted, in which case the result comes later from the payment flow.
     */
    fun createOrder(deviceId: String, platform: String, payInfoBean: PayInfoBean, callback: SuborderCallback<in SuborderRespData>) {
        this.deviceId = deviceId
        this.platform = platform
        this.orderCallback = callback
        this.payInfo = payInfoBean
        var price = payInfoBean.price
        var currencySymbol = payInfoBean.currency_symbol
        // For Google, the amount and currency are taken from Play's localized product details
        // rather than the package. They are blank when the details have not been loaded.
        if (platform == PaymentManager.PLATFORM_GOOGLE) {
            val productDetails: HMProductDetails? = googlePayManager?.getProductDetails(payInfoBean.google_key)
            if (productDetails != null) {
                val googlePlayInfo = productDetails?.toGooglePlayInfo()
                price = googlePlayInfo?.price ?: ""
                currencySymbol = googlePlayInfo?.currency_symbol ?: ""
            } else {
                price = ""
                currencySymbol = ""
            }
        }

        val subOrderReq = buildSuborderRequest(deviceId, platform, payInfoBean.poid, payInfoBean.show_price, payInfoBean.subscription, price, currencySymbol)
        SdkLogger.instance.infoWithTag("PaymentManager", "subOrderReq = ${requestForLog(subOrderReq)}")
        val buildForUrl = RetrofitProvider.getInstance().buildForUrl(UrlHelper.baseUrl()).create(NetworkApi::class.java)
        val postSuborder = buildForUrl.createOrder(UrlHelper.suborderUrl, subOrderReq)
        postSuborder?.enqueue(object : Callback<SuborderRespBean> {
            override fun onResponse(c: Call<SuborderRespBean>, r: Response<SuborderRespBean>) {
                loadingDialog?.dismissDialogs()
                if (r.isSuccessful) {
                    val body = r.body()
                    if (body != null) {
                        ZJLog.i("PaymentManager", "createOrderSuccess resp = ${requestForLog(subOrderReq)}")
                        if (body.code == successCode) {
                            // For an Alipay order with subscriptionType "1", the caller's
                            // onSuccess fires as soon as the order exists, before the Alipay flow
                            // starts below.
                            if (body.data.subscriptionType == "1" && platform == PLATFORM_ALIPAY) {
                                callback.onSuccess(body.data)
                            }
                            try {
                                // The package and device ids are copied onto the order so that
                                // reportOrderAnalytics can read them from currentOrder later.
                                body.data.packageId = payInfoBean.packageid
                                body.data.did = deviceId
                            } catch (_: Exception) {
                            }
                            // Reached only with code 1000.
                            handleOrderResponse(body, payInfoBean, remark = "")
                        } else {
                            callback.onError(body.code)
                        }
                    } else {
                        // A successful HTTP response with an empty body is reported with the HTTP
                        // status code.
                        callback.onError(r.code())
                    }
                } else {
                    callback.onError(r.code())
                }
            }

            override fun onFailure(c: Call<SuborderRespBean>, t: Throwable) {
                // 2201 is the code the caller receives for a network or transport failure.
                callback.onError(2201)
                loadingDialog?.dismissDialogs()
                t.printStackTrace()
            }
        })
    }

    // ==================== 订单处理 ====================

    private fun handleOrderResponse(body: SuborderRespBean?, payInfo: PayInfoBean, remark: String) {
        // A repeat purchase is checked first and passed to the caller with its own ErrorEnum code.
        if (body?.code == ErrorEnum.REPEAT_PURCHASE.intValue()) {
            orderCallback?.onError(ErrorEnum.REPEAT_PURCHASE.intValue())
            loadingDialog?.dismissDialogs()
            return
        }
        if (body?.data != null) {
            if (body.code == successCode) {
                // From here on, orderId and currentOrder describe this order, and later result
                // handlers and analytics rely on them.
                currentOrder = body.data
                orderId = currentOrder?.orderno ?: ""
                val value = currentOrder?.packageValue
                when (platform) {
                    // packageValue is the server-built payment payload handed to the Alipay SDK,
                    // together with the subscription type.
                    PLATFORM_ALIPAY -> alipayHelper?.pay(value, body.data.subscriptionType)
                    PLATFORM_WEIXIN -> {
                        // A false result is shown as the WeChat client not being installed;
                        // orderCallback is not notified in that case.
                        val result = weixinPayHelper!!.pay(currentOrder)
                        if (!result) {
                            ToastUtil.showShort(BaseApplication.getInstance(), R.string.wxclient_is_not_installed_tips)
                        }
                    }

                    PLATFORM_GOOGLE -> {
                        // Billing starts only if the manager, the activity and loaded products are
                        // all present. For example, when products are not loaded, the caller gets
                        // -1 with no toast; otherwise a missing manager or activity shows a toast
                        // only.
                        if (googlePayManager != null && activity!=null&&productsLoaded){
                            googlePayManager?.startGooglePay(activity!!, orderId, payInfo.google_key)
                        }else{
                            if (!productsLoaded){
                                orderCallback?.onError(-1)
                            }else{
                                ToastUtil.showShort(BaseApplication.getInstance(), R.string.create_orderid_fail)
                            }

                        }

                    }

                    PLATFORM_PAYPAL -> {
                        // For PayPal, packageValue is opened as web_url in an activity that is
                        // looked up by name, and paypalPending is set so that cancelPaypalPayment
                        // can report an abandoned payment.
                        val cloudBuyActivity: Class<*> = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                        val intent = Intent(activity, cloudBuyActivity)
                        intent.putExtra("web_url", value)
                        paypalPending = true
                        activity?.startActivity(intent)
                    }
                }
            } else {
                if (body.code == ErrorEnum.REPEAT_PURCHASE.intValue()) {
                    orderCallback?.onError(2205)
                } else {
                    // The server code is appended to the toast, e.g. "…,error:1003".
                    val text = BaseApplication.getInstance().getString(R.string.create_orderid_fail) + ",error:" + body.code
                    ToastUtil.showLong(BaseApplication.getInstance(), text)
                    orderCallback?.onError(-1)
                }
            }
            // The loading dialog is closed whichever branch ran once the order data exists.
            loadingDialog?.dismissDialogs()
        } else {
            // An order response without data reaches the caller as -2.
            orderCallback?.onError(-2)
            loadingDialog?.dismissDialogs()
        }
    }

    // ==================== 生命周期 ====================
    fun resetPayResult() {
        // productsLoaded is left unchanged, so an earlier successful product load still allows
        // Google billing.
        BaseApplication.payResultCode = -10000
        productIdMap.clear()
    }

    fun cancelPaypalPayment() {
        if (paypalPending) {
            paypalPending = false
            orderCallback?.onError(-1)
            ToastUtil.showShort(BaseApplication.getInstance(), R.string.cancelled_payment)
        }
    }

    // ==================== 辅助方法 ====================
    fun buildSuborderRequest(
        deviceId: String, platform: String, poid: String?,
        showPrice: String?, subscription: Int, actualAmount: String? = "", actualCurrency: String? = ""
    ): SuborderReqBean {
        // The asset file is read on every call. The app id comes from the foreign section on
        // Google Play builds and from the domestic section otherwise, and it is null when that
        // section is missing.
        val appInfoModel: AppInfoModel1 = AssetJsonLoader.loadAppInfo(BaseApplication.getInstance())
        var id: String? = null
        if (BaseApplication.isGooglePlayVersion()) {
            id = appInfoModel.android?.foreign?.TORRELIA_APPID
        } else {
            id = appInfoModel.android?.domestic?.TORRELIA_APPID
        }
        val torreliaAppid = id
        val torreliaCompanyId = appInfoModel.TORRELIA_COMPANYID
        val bean = SuborderReqBean()
        bean.did = deviceId
        bean.uid = ZJViewerSdk.getInstance().userInstance.getUserId()
        bean.poid = poid
        bean.app_id = torreliaAppid
        bean.company_id = torreliaCompanyId
        bean.language = ZJUtil.getCurLanguage().toString()
        bean.platform = platform
        // Frequency fields are always sent empty or zero from here.
        bean.frequency = ""
        bean.frequency_interval = 0
        bean.show_price = showPrice
        bean.subscription = subscription
        bean.appver = BaseApplication.appVersionName()
        // The request carries the user token, which is why every log of it goes through
        // requestForLog.
        bean.utoken = ZJViewerSdk.getInstance().userInstance.userToken
        bean.actualAmount = actualAmount
        bean.actualCountryCode = ZJUtil.getCurCountry()
        bean.actualCurrency = actualCurrency
        return bean
    }

    // google支付相关方法

    private fun groupGoogleProductIds(payInfos: List<PayInfoBean>): Map<String, List<String>> {
        // Builds the map from scratch on each call and returns productIdMap itself rather than a
        // copy.
        if (productIdMap.size > 0) {
            productIdMap.clear()
        }

        val productIdListType: ArrayList<String> = ArrayList<String>()
        val productIdListSub: ArrayList<String> = ArrayList<String>()

        for (info in payInfos) {
            // A package goes to the in-app list when its subscription value equals failureCode,
            // and to the subscription list when it equals successCode. Packages with a blank key
            // or any other value are dropped. For example, keys k1, k2 and k3 with failureCode,
            // successCode and successCode give {inAppType: [k1], subsType: [k2, k3]}.
            if (StringUtils.hasText(info.google_key) && GooglePayManagerV2.failureCode == info.subscription.toString()) {
                if (!TextUtils.isEmpty(info.google_key)) {
                    productIdListType.add(info.google_key)
                }

            } else if (StringUtils.hasText(info.google_key) && GooglePayManagerV2.successCode == info.subscription.toString()) {
                if (!TextUtils.isEmpty(info.google_key)) {
                    productIdListSub.add(info.google_key)
                }
            }
        }

        // Empty lists are not put in the map, so a missing type means there is nothing to query
        // for it.
        if (productIdListType.size > 0) {
            productIdMap.put(GooglePayManagerV2.inAppType, productIdListType)
        }
        if (productIdListSub.size > 0) {
            productIdMap.put(GooglePayManagerV2.subsType, productIdListSub)
        }
        return productIdMap
    }


    /**
     * The comma-separated key list differs between Google Play builds and other builds;
     * AdvertisingManager.splitAdCodes turns it into individual preference keys.
     */
    private fun getAdPlacementIds(): String {
        if (!BaseApplication.isGooglePlayVersion()) {
            return "pro_Android_cn_list_banner,pro_Android_cn_qiandao,pro_Android_cn_Me,pro_Android_cn_jili,pro_Android_cn_Native1,pro_Android_cn_Native2,pro_Android_cn_launch_screen3,pro_Android_cn_alert_banner,pro_Android_cn_Live_Interstitial,pro_Android_cn_Exit_Live_Interstitial,pro_Android_cn_Fuli_Interstitial,pro_Android_cn_List_Interstitial,pro_Android_cn_Me_banner4,pro_Android_cn_Me_Full_banner,pro_Android_cn_Me_left_half_banner,pro_Android_cn_Me_right_half_banner,Android_cn_sale_window"
        } else {
            return "pro_Android_en_list_banner,pro_Android_en_qiandao,pro_Android_en_Me,pro_Android_en_jili,pro_Android_en_Native1,pro_Android_en_Native2,pro_Android_en_launch_screen3,pro_Android_en_alert_banner,pro_Android_en_Live_Interstitial,pro_Android_en_Exit_Live_Interstitial,pro_Android_en_Fuli_Interstitial,pro_Android_en_List_Interstitial,pro_Android_en_Me_banner4,pro_Android_en_Me_Full_banner,pro_Android_en_Me_left_half_banner,pro_Android_en_Me_right_half_banner,pro_Android_en_cloud_Native2,Android_en_sale_window"
        }
    }

    fun initGooglePay(activity: Activity) {
        // The manager is created with the application context, not the activity passed in.
        googlePayManager = GooglePayManagerV2.getInstance(BaseApplication.getInstance())
    }

    /**
     * 加载谷歌商品
     */
    fun loadingGooglePlayPrice(cloudPackageList: List<PayInfoBean>?, callback: IResultValueCallback<List<PayInfoBean>>) {
        // Null or empty input ends at once with an empty list, and no billing connection is made.
        if (cloudPackageList.isNullOrEmpty()) {
            callback.onResult(ArrayList())
            return
        }

        if (!productIdMap.isEmpty()) {
            productIdMap.clear()
        }
        groupGoogleProductIds(cloudPackageList)

        // Read after grouping; either list is null when no package of that type exists.
        val listType: List<String>? = productIdMap.get(GooglePayManagerV2.inAppType)
        val listSub = productIdMap.get(GooglePayManagerV2.subsType)
        val productListener: GooglePlayInfoCallback = object : GooglePlayInfoCallback {
            // This callback runs once for each query, so callback.onResult can fire once per
            // product type and again from onFinish, each time with the same list.
            override fun onGooglePlayInfoLoaded(result: java.util.ArrayList<GooglePlayInfo>?) {
                CoroutineScope(Dispatchers.Main).launch {
                    if (result != null && result.isNotEmpty()) {
                        productsLoaded = true
                    }
                    val commodityItem = cloudPackageList
                    if (!result.isNullOrEmpty()) {
                        for (info in result) {
                            val keyFilePayInfo = PayInfoBean().apply { google_key = info.google_key ?: "" }
                            // indexOf finds the package through PayInfoBean equality, using a
                            // probe object that has only google_key set.
                            val index = commodityItem.indexOf(keyFilePayInfo)
                            if (index != -1) {
                                val payInfo = commodityItem.get(index)
                                // Keeps the last numeric match of Play's formatted price, so
                                // "HK$12.99" becomes "12.99". With no match, the package price
                                // stays as it was.
                                val pattern = Pattern.compile("\\d+(?:\\.\\d{1,2})?") // 匹配整数或两位小数的浮点数
                                val matcher = pattern.matcher(info.price ?: "")
                                while (matcher.find()) {
                                    payInfo?.price = matcher.group()
                                }
                                payInfo?.currency_symbol = info.currency_symbol ?: ""
                                // The package is changed in place, so the list passed to the
                                // caller holds Play's price, currency and subscription values.
                                payInfo?.subscription = info.subscription.toInt()
                            }
                        }
                    }
                    callback.onResult(cloudPackageList)


                }

            }
        }


        googlePayManager?.startConnection(
            object : GooglePayCallback {
                override fun onStart() {
                    // Each product type is queried only when its list is non-empty, so one or two
                    // queries may run.
                    if (listType != null && listType.isNotEmpty()) {
                        googlePayManager?.queryProductDetails(GooglePayManagerV2.inAppType, listType, productListener)
                    }
                    if (listSub != null && listSub.isNotEmpty()) {
                        googlePayManager?.queryProductDetails(GooglePayManagerV2.subsType, listSub, productListener)
                    }

                }

                override fun onFinish() {
                    // Delivers the list to the caller whether or not any product query has
                    // returned.
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onResult(cloudPackageList)
                    }
                }

            },
            googleListener
        )
    }


    private fun reportOrderAnalytics(payMentId: String, optionType: String) {
        //上报AdAnalysis
        val hashMapOf = HashMap<String, String>()
        hashMapOf["OptID"] = "501"
        hashMapOf["OrderID"] = orderId
        hashMapOf["RelationDID"] = currentOrder?.did ?: ""
        hashMapOf["PackageID"] = currentOrder?.packageId ?: ""
        hashMapOf["OptionType"] = optionType ///支付结果：1 表示成功，2 表示失败，3 表示取消
        hashMapOf["PayMentID"] = payMentId /// 支付方式：1 表示支付宝，2 表示微信，3 表示 Paypal，4 表示 GooglePay
        // The event is sent as type 300 with OptID 501.
        AdAnalysisManager.setEvent(300, hashMapOf)
    }



    internal fun toggleFeedbackDialog() {
        // 初始化弹窗（仅一次）
        if (feedbackDialog == null && activity != null) {
            feedbackDialog = DialogManager.getInstance()
            feedbackDialog!!.showUtilDialog(activity!!,object : DialogCallback {
                override fun onConfirm() {
                    loadingDialog?.showLoading(activity)
                    try{
                        val cacheDir = AppCacheDir.appCacheDir(BaseApplication.getInstance())
                        val sdkLog = "$cacheDir/log"
                        // The config exporter runs and is released on the calling thread before
                        // the log exporter is created for the background work.
                        val configExporter = LogExporter.create(activity, sdkLog+"/config/")
                        configExporter.zipConfig("", sdkLog+"/log")
                        configExporter.release()
                        val config = LogExporter.create(activity, sdkLog)
                        // Zipping and emailing the logs run inside the scheduleDirect block. The loading
                        // dialog is closed there, and the feedback dialog is dismissed right away.
                        io.reactivex.schedulers.Schedulers.io().scheduleDirect {
                            config.zipLogs("<LOG_ZIP_PASSWORD>")
                            config.sendLogEmail()
                            loadingDialog?.dismissDialogs()
                            config.release()
                        }
                    }catch (e:Exception){
                        loadingDialog?.dismissDialogs()
                        e.printStackTrace()
                    }

                    // The dialog is dismissed at once, while the log work may still be running.
                    feedbackDialog!!.dismissDialogs()
                }

                override fun onCancel() {

                    feedbackDialog!!.dismissDialogs()
                }
            })
            feedbackDialog!!.setTitle(BaseApplication.getInstance().getString(R.string.alert_title))

            feedbackDialog!!.setContentText(String.format(BaseApplication.getInstance().getString(R.string.go_to_feedback_desc),BaseApplication.getInstance().getString(R.string.service_email)))

            feedbackDialog!!.setLeftButtonText(BaseApplication.getInstance().getString(R.string.cancel_btn))

            feedbackDialog!!.setRightButtonText(BaseApplication.getInstance().getString(R.string.go_to_feedback_btn_txt))
            feedbackDialog!!.setLeftButtonTextColor(R.color.color_666666)
            feedbackDialog!!.setRightButtonTextColor(R.color.theme_color)

            //必须点击反馈
            feedbackDialog!!.setDialogsCancelable(false)


        } else if (feedbackDialog != null) {
            if (!feedbackDialog!!.isDialogShowing()) {
                feedbackDialog!!.showExistingDialogs()
            }
        }
    }
}
