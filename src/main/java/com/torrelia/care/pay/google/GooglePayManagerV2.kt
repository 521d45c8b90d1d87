/*
 * Wraps the Google Play Billing client in one shared manager. It connects, caches product details,
 * launches purchases and settles their results. A purchase started with startGooglePay comes back
 * through the billing listener to onPurchasesUpdated. handleSuccessPurchases then runs on an IO
 * coroutine: it pre-verifies with the server, consumes or acknowledges the purchase in
 * handlePurchaseAndPaidOrder, and notifies the listener on the main thread. After a successful
 * connection, queryPurchases replays purchases already owned with autoPaidOrder set, so they skip
 * pre-verification and are posted as paid orders. The purchasing flag, currentOrderNo,
 * currentGoogleKey and the productDetailsList cache are shared by all these paths, and
 * startGooglePay needs queryProductDetails to have filled the cache first.
 */
package com.torrelia.care.pay.google

import android.app.Activity
import android.app.Application
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum

import com.google.gson.Gson

import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication
import com.hm.base.bean.GooglePlayInfo
import com.hm.base.bean.HMProductDetails
import com.hm.base.bean.OfferDetails
import com.hm.base.bean.PaidOrderReq
import com.hm.base.bean.PaidOrderResp
import com.hm.base.bean.PricingPhases
import com.hm.base.bean.PricingPhasesList
import com.hm.base.utils.KdToast
import com.hm.bean.HmResponse

import com.torrelia.carepro.resourcesmodule.R

import app.common.PayUtils
import app.common.ToastUtil
import app.model.defaults.SdkLogger
import app.network.api.ApiService
import app.network.RetrofitProvider
import app.url.UrlHelper

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor is private, so the single instance comes from getInstance. It holds one
 * BillingClient for the whole application.
 */
class GooglePayManagerV2 private constructor(private val application: Application) {
    /**
     * Set true in startGooglePay once a product is found. It is cleared when the launch fails,
     * when no product is found, and after every purchases-update callback. While it is true, a new
     * startGooglePay call only shows a toast.
     */
    private var purchasing = false
    /**
     * Assigned only after a successful connection, or when the client is already ready. It is
     * cleared when setup fails or reconnect retries run out, so callbacks are dropped until the
     * next successful connection.
     */
    private var listener: GooglePayListener? = null
    private val tag = "GooglePayManagerV2"
    /**
     * Every product-details response appends to this cache and nothing clears it, so repeated
     * queries can hold duplicates. getProductDetails returns the first match; startGooglePay keeps
     * the last.
     */
    private var productDetailsList = mutableListOf<ProductDetails>()
    /**
     * Both are emptied at the start of each startGooglePay and set only after launchBillingFlow
     * returns OK. Analytics events, verifyPaidOrder and requestPaidOrder read them, so purchases
     * replayed at startup carry whatever values were last set, or empty strings.
     */
    private var currentOrderNo = ""
    private var currentGoogleKey = ""

    /**
     * Pending purchases are enabled. The purchases listener set here receives the outcome of every
     * billing flow this client launches.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener { billingResult, list ->
            handlePurchasesUpdate(billingResult, list)
        }
        .build()

    /**
     * Reconnect attempts left after a service disconnect. onBillingSetupFinished resets it to 3,
     * as does running out of attempts.
     */
    private var retryCount = 3

    /**
     * The result is dispatched first and the flag cleared afterwards, whatever the outcome.
     * handleSuccessPurchases only launches a coroutine, so purchasing is already false while
     * server verification and consumption are still running.
     */
    private fun handlePurchasesUpdate(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        onPurchasesUpdated(billingResult, list)
        purchasing = false
    }

    /**
     * Receives the startup query of owned one-time purchases and hands them to the auto path (no
     * pre-verification). Non-OK results are logged and otherwise ignored.
     */
    private fun onInAppPurchasesChecked(
        billingResult: BillingResult,
        list: MutableList<Purchase>
    ) {
        SdkLogger.infoWithTag(tag, "checkPendingPurchases INAPP billingResult = $billingResult size = ${list.size}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handleSuccessPurchases(list, autoPaidOrder = true)
        }
    }

    /**
     * Does the same for owned subscriptions, with its own log line.
     */
    private fun onSubsPurchasesChecked(
        billingResult: BillingResult,
        list: MutableList<Purchase>
    ) {
        SdkLogger.infoWithTag(tag, "checkPendingPurchases SUBS billingResult = $billingResult size = ${list.size}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handleSuccessPurchases(list, autoPaidOrder = true)
        }
    }

    /**
     * Runs two independent async queries, one for INAPP and one for SUBS. Their callbacks can
     * arrive in either order, and each launches its own coroutine. It is called only after a
     * successful billing setup.
     */
    private fun queryPurchases() {
        val inAppQueryParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        billingClient.queryPurchasesAsync(
            inAppQueryParams
        ) { billingResult, list ->
            onInAppPurchasesChecked(billingResult, list)
        }

        val subsQueryParams =
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

        billingClient.queryPurchasesAsync(
            subsQueryParams
        ) { billingResult, list ->
            onSubsPurchasesChecked(billingResult, list)
        }
    }

    /**
     * Only a ready client is disconnected; calling this on an unready client does nothing.
     */
    fun endConnection() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Returns false for a purchase that is not PURCHASED or when the client is not ready. It
     * returns true without a call when the purchase is already acknowledged; otherwise it returns
     * true only when the acknowledge call reports OK.
     */
    private suspend fun handleAcknowledgePurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return false
        }
        if (purchase.isAcknowledged) {
            return true
        }

        if (!billingClient.isReady) {
            return false
        }
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        val result = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        SdkLogger.infoWithTag(tag, "handleAcknowledgePurchase result = $result")
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Has no isAcknowledged shortcut, because consuming also acknowledges the purchase and makes
     * the product buyable again. It returns true only when the consume call reports OK.
     */
    private suspend fun handleInAppPurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return false
        }

        if (!billingClient.isReady) {
            return false
        }

        val consumeParams =
            ConsumeParams
                .newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        val result = billingClient.consumePurchase(consumeParams)

        SdkLogger.infoWithTag(tag, "handleInAppPurchase result = $result")
        return result.billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * The purchase's isAutoRenewing flag picks the step: false means consume (for example a
     * one-time product), true means acknowledge. An analytics event with ConsumptionStatus "1" or
     * "0" is always sent. On success the listener is told and, in the auto path only, the paid
     * order is posted to the server; on failure only a log line is written.
     */
    private suspend fun handlePurchaseAndPaidOrder(
        purchase: Purchase,
        prePaidOrderNo: String,
        autoPaidOrder: Boolean
    ) {
        val success = if (!purchase.isAutoRenewing) {
            handleInAppPurchase(purchase)
        } else {
            handleAcknowledgePurchase(purchase)
        }

        SdkLogger.infoWithTag(tag, "3.消费订单 success = $success purchase = $purchase")

        val eventMap: MutableMap<String, String> = HashMap()
        eventMap["ConsumptionStatus"] = if (success) {successCode} else {failureCode}
        // Uses currentOrderNo rather than prePaidOrderNo, so replayed startup purchases report the
        // last order set, or an empty one.
        eventMap["OrderID"] = currentOrderNo
        eventMap["ThirdOrderID"] = purchase.orderId ?: ""
        eventMap["OptID"] = "503"
        AdAnalysisManager.setEvent(500, eventMap)

        // Switches to the main thread so listener callbacks and the follow-up request are not made
        // from the IO coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            if (success) {
                SdkLogger.infoWithTag(tag, "onPurchasesUpdated: 支付成功 currOrderNo = $currentOrderNo currGoogleKey = $currentGoogleKey prePaidOrderNo = $prePaidOrderNo purchase.googleKey = ${purchase.products}")
                // A null orderId becomes an empty string before it reaches the listener.
                val orderNo = purchase.orderId.takeIf { !it.isNullOrEmpty() } ?: ""
               listener?.onPurchased(orderNo, purchase.originalJson, prePaidOrderNo, currentGoogleKey)
                if (autoPaidOrder) {
                    // In the auto path prePaidOrderNo is always an empty string, which is what the
                    // reportUserPaidOrder fallback would receive.
                    requestPaidOrder(prePaidOrderNo,purchase)
                }
            } else {
                ZJLog.i(tag, "onPurchasesUpdated: 订单为null，支付失败 currOrderNo = $currentOrderNo currGoogleKey = $currentGoogleKey")
            }
        }
    }

    /**
     * Analytics and success handling need a non-null purchase list, and success handling also
     * needs an OK code. The response code is then mapped to listener callbacks separately, whether
     * or not a list was given.
     */
    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ){
        val rspCode = billingResult.responseCode
        val rspMsg = billingResult.debugMessage
        if (purchases!= null) {
            SdkLogger.infoWithTag(tag, "onPurchasesUpdated: $rspCode $rspMsg currOrderNo = $currentOrderNo currGoogleKey = $currentGoogleKey")

            val eventMap: MutableMap<String, String> = HashMap()
            eventMap["PayStatus"] = if (rspCode == BillingClient.BillingResponseCode.OK) {successCode} else {failureCode}
            eventMap["OrderID"] = currentOrderNo
            eventMap["ThirdOrderID"] =  joinPurchases(purchases)
            eventMap["GoogleKey"] = currentGoogleKey
            eventMap["OptID"] = "502"
            AdAnalysisManager.setEvent(500, eventMap)
            if (rspCode == BillingClient.BillingResponseCode.OK) {
                handleSuccessPurchases(purchases, false)
            }
        }

        when (rspCode) {
            // Only progress is reported here; the owned purchase is not consumed in this path. It
            // is picked up again by queryPurchases on the next successful connection.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                SdkLogger.infoWithTag(tag, "onPurchasesUpdated: The user already owns this item")
                listener?.onProgress(billingResult.responseCode)
            }

            // Cancellation notifies the listener and also shows a toast.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                SdkLogger.infoWithTag(tag, "onPurchasesUpdated: User canceled the purchase")
                listener?.onCancel()
                ToastUtil.show(BaseApplication.getInstance(), R.string.cancelled_payment)
            }

            else -> {
                SdkLogger.infoWithTag(tag, "onPurchasesUpdated: other error rspCode = $rspCode rspMsg = $rspMsg")
                listener?.onProgress(billingResult.responseCode)
                listener?.onError(billingResult.responseCode, billingResult.debugMessage)
            }
        }
    }
    /**
     * Purchases are processed one after another inside a single IO coroutine, and only those in
     * PURCHASED state; pending ones are skipped until a later update or query. In the manual path
     * a purchase whose pre-verification fails is neither consumed nor acknowledged. It therefore
     * stays owned and returns through queryPurchases on a later connection, where it takes the
     * auto path.
     */
    private fun handleSuccessPurchases(purchases: List<Purchase>,  autoPaidOrder: Boolean){
        CoroutineScope(Dispatchers.IO).launch {
            for (purchase in purchases) {
                if (purchase == null) continue

                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    SdkLogger.infoWithTag(tag, "1.Google支付完成 autoPaidOrder = $autoPaidOrder purchase = $purchase")

                    if (autoPaidOrder) {
                        handlePurchaseAndPaidOrder(purchase, "", true)
                    } else {
                        // Pre-verify the order with the server before consuming it
                        val prePaidOrder = verifyPaidOrder(purchase)
                        val isSuccess = prePaidOrder.isSuccess()
                        val data = prePaidOrder.getData()
                        // A response without data gives an empty order number; the number is used
                        // only when verification succeeded.
                        val orderNo = if (data != null) data.getOrderNo() else ""

                        if (isSuccess) {
                            handlePurchaseAndPaidOrder(purchase, orderNo!!, false)
                        } else {
                            SdkLogger.infoWithTag(tag, "onPurchasesUpdated: prePaidOrder Failure ${prePaidOrder.getCode()}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells callers whether a billing flow started by startGooglePay has not yet returned a
     * result.
     */
    fun isPurchasing() = purchasing

    /**
     * The request body uses currentOrderNo, the purchase JSON, "google" and the current user id.
     * The orderNo parameter goes only to reportUserPaidOrder, which runs when the emitted result
     * is null or the request errors.
     */
    private fun requestPaidOrder(
        orderNo: String,
        purchase: Purchase,
    ) {
        val paidOrderData =
            PaidOrderReq(
                currentOrderNo,
                purchase.originalJson,
                "google",
                ZJViewerSdk.getInstance().userInstance.userId,
            )
        RetrofitProvider.create()
            .buildForUrl(UrlHelper.goDomain())
            .create(ApiService::class.java)
            .postOrder(
                UrlHelper.paidOrderUrl,
                paidOrderData,
            ).subscribe({
                SdkLogger.infoWithTag(tag, "4.自动调PaidOrder 接口 result = $it")
                if (it == null) {
                    reportUserPaidOrder(orderNo = orderNo, purchase = purchase)
                }
            }, { e ->
                onPaidOrderError(orderNo, purchase, e)
            })
    }

    /**
     * Bridges the Rx callback into a suspend call that resumes exactly once per outcome. Code 1000
     * with data 1 becomes ErrorEnum.SUCCESS's value, any other response keeps its server code, and
     * a null response or an error becomes ErrorEnum.ERR. Example: code 1000 with data 0 is
     * returned with code 1000. The raw response is kept as data so the caller can read its order
     * number. The null passed to resume means no cancellation handler.
     */
    private suspend fun verifyPaidOrder(purchase: Purchase): HmResponse<PaidOrderResp> = suspendCancellableCoroutine { continuation ->
        val prePaidOrderData = PaidOrderReq(
            currentOrderNo,
            purchase.originalJson,
            "google",
            ZJViewerSdk.getInstance().userInstance.userId
        )

        SdkLogger.infoWithTag(tag, "2.预校验订单接口 req = ${Gson().toJson(prePaidOrderData)}")

        RetrofitProvider.create().buildForUrl(UrlHelper.goDomain()).create(
            ApiService::class.java
        ).postOrder(
            UrlHelper.prepaidOrderUrl,
            prePaidOrderData
        ).subscribe(
            {
                SdkLogger.infoWithTag(tag, "2.预校验订单接口 result = $it")
                if (it != null) {
                    continuation.resume(
                        HmResponse(
                            if (it.getCode() == 1000 && it.getData() == 1) ErrorEnum.SUCCESS
                                .intValue() else it.getCode(),
                            it,
                            it.getDesc()
                        ),
                        null
                    )
                } else {
                    continuation.resume(
                        HmResponse(
                            ErrorEnum.ERR.intValue(),
                            null,
                            ""
                        ),
                        null
                    )
                }
            },
            {
                SdkLogger.infoWithTag(tag, "2.预校验订单接口 Exception e = ${it.message}")
                continuation.resume(
                    HmResponse(
                        ErrorEnum.ERR.intValue(),
                        null,
                        it.message.toString()
                    ),
                    null
                )
            }
        )
    }

    /**
     * Returns null to the callback at once when the client is not ready or the id list is empty.
     * Otherwise all ids are queried with the same productType in one request, and the response
     * goes to onProductDetailsResponse.
     */
    fun queryProductDetails(productType: String, productIdList: List<String>, listener: GooglePlayInfoCallback) {
        if (!billingClient.isReady || productIdList.isEmpty()){
            listener.onGooglePlayInfoLoaded(null)
            return
        }
        val productList = productIdList.map { productId ->
            ZJLog.writeLogToFile(tag, "productType = $productType productId = $productId")
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, list ->
            onProductDetailsResponse(listener, billingResult, list)
        }
    }

    /**
     * Appends to the cache whatever the response code is, and always calls the listener, even with
     * an empty list. Each product yields one GooglePlayInfo carrying its id, currency symbol and
     * formatted price.
     */
    private fun onProductDetailsResponse(listener: GooglePlayInfoCallback, billingResult: BillingResult, list: List<ProductDetails>) {
        productDetailsList.addAll(list)
        val googlePlayInfoList = arrayListOf<GooglePlayInfo>()
        ZJLog.writeLogToFile(tag, "size = ${list.size} billingResult = message:${billingResult.debugMessage},responseCode=${billingResult.responseCode}")
        for (productDetails in list) {
            val oneTimePurchaseOfferDetails: ProductDetails.OneTimePurchaseOfferDetails? = productDetails.oneTimePurchaseOfferDetails
            // These start from the one-time offer, which is null for subscriptions, and are
            // overwritten below for SUBS products.
            var formattedPrice = oneTimePurchaseOfferDetails?.formattedPrice
            var originPrice = oneTimePurchaseOfferDetails?.priceAmountMicros
            var priceCurrencyCode = oneTimePurchaseOfferDetails?.priceCurrencyCode
            ZJLog.writeLogToFile(tag, "priceCurrencyCode = ${priceCurrencyCode ?: ""}  formattedPrice:${formattedPrice},//originPrice:${originPrice}")
            val googleKey = productDetails.productId
            val productType = productDetails.productType
            // For subscriptions every pricing phase of every offer overwrites the values, so the
            // last phase of the last offer wins. Example: offers [trial 0, then 9.99] and [4.99]
            // give 4.99.
            if (productType == BillingClient.ProductType.SUBS) {
                productDetails.subscriptionOfferDetails?.let { offerDetailsList ->
                    for (offerDetails in offerDetailsList) {
                        val pricingPhases = offerDetails.pricingPhases
                        for (pricingPhase in pricingPhases.pricingPhaseList) {
                            formattedPrice = pricingPhase.formattedPrice
                            priceCurrencyCode = pricingPhase.priceCurrencyCode
                            originPrice = pricingPhase.priceAmountMicros
                        }
                    }
                }
            }
            ZJLog.writeLogToFile(tag, "priceCurrencyCode = ${priceCurrencyCode ?: ""}  formattedPrice:${formattedPrice},//originPrice:${originPrice}")
            val googlePlayInfo = GooglePlayInfo().apply {
                google_key = googleKey
                currency_symbol = PayUtils.getCurrencySymbol(priceCurrencyCode)
                price = PayUtils.formatPrice(originPrice)
            }
            googlePlayInfoList.add(googlePlayInfo)
        }

        listener.onGooglePlayInfoLoaded(googlePlayInfoList)
    }

    /**
     * Converts the first cached product with this id into the app's own beans. A missing one-time
     * offer becomes empty strings and 0, and missing subscription offers become an empty list. It
     * returns null when the id was never loaded by queryProductDetails.
     */
    fun getProductDetails(googleKey: String): HMProductDetails?{
        productDetailsList.forEach {
            if (it.productId == googleKey) {
                return HMProductDetails().apply {
                    productId = it.productId
                    productType = it.productType
                    val productDetail = it.oneTimePurchaseOfferDetails
                    oneTimePurchaseOfferDetails = OfferDetails(
                        formattedPrice = productDetail?.formattedPrice ?: "",
                        priceCurrencyCode = productDetail?.priceCurrencyCode ?: "",
                        priceAmountMicros = productDetail?.priceAmountMicros ?: 0L,
                    )

                    var subscriptionOfferDetailsTmp = it.subscriptionOfferDetails
                    if (subscriptionOfferDetailsTmp == null) {
                        subscriptionOfferDetailsTmp = ArrayList()
                    }

                    // Each subscription offer becomes one PricingPhases entry, with its phases
                    // kept in the library's order.
                    val subscriptionOfferDetails1 = ArrayList<PricingPhases>()
                    for (productDetails in subscriptionOfferDetailsTmp) {
                        val pricingPhases = productDetails.pricingPhases
                        val pricingPhasesList = PricingPhasesList(
                            pricingPhaseList = pricingPhases.pricingPhaseList.map { pricingPhase ->
                            OfferDetails(
                                formattedPrice = pricingPhase?.formattedPrice ?: "",
                                priceCurrencyCode = pricingPhase?.priceCurrencyCode ?: "",
                                priceAmountMicros = pricingPhase?.priceAmountMicros ?: 0L,
                            )
                        }.toMutableList()
                        )
                        subscriptionOfferDetails1.add(PricingPhases(pricingPhasesList))
                    }
                    subscriptionOfferDetails = subscriptionOfferDetails1
                }
            }
        }
        return null
    }

    /**
     * When the client is already ready, only the listener is swapped and onStart fired; owned
     * purchases are not re-queried. A new connection that succeeds sets the listener, fires
     * onStart and replays owned purchases. A failed setup clears the listener and fires onFinish.
     */
    fun startConnection(callback: GooglePayCallback?, googleListener: GooglePayListener?) {
        if (billingClient.isReady) {
            SdkLogger.infoWithTag(tag, "startConnection billingClient.isReady true success.run")
            listener = googleListener
            callback?.onStart()
            return
        }

        billingClient.startConnection(object :
            BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Each setup result, successful or not, refills the retry budget for later
                // disconnects.
                retryCount = 3
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener = googleListener
                    SdkLogger.infoWithTag(tag, "startConnection onBillingSetupFinished success.run")
                    callback?.onStart()
                    queryPurchases()
                } else {
                    SdkLogger.infoWithTag(tag, "startConnection onBillingSetupFinished failure.run")
                    listener = null
                    callback?.onFinish()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnect while retries remain, otherwise report failure and reset the counter
                if (retryCount > 0) {
                    retryCount--
                    startConnection(callback, googleListener)
                } else {
                    SdkLogger.infoWithTag(tag, "startConnection error failure.run")
                    listener = null
                    callback?.onFinish()
                    retryCount = 3
                }
            }

        })
    }

    /**
     * Does nothing but show a toast while another flow is in progress. The context must be an
     * Activity, or the cast throws. The product must already be cached by queryProductDetails;
     * otherwise the listener gets error -1 and no flow starts.
     */
    fun startGooglePay(context: Context, orderNo: String, googleKey: String) {
        if (purchasing) {
            KdToast.showToastCenter(context, BaseApplication.getInstance().getString(R.string.cloud_paypal_paying))
            return
        }
        // Cleared before launching so that a failed launch leaves no order or key from an earlier
        // purchase.
        this.currentOrderNo = ""
        this.currentGoogleKey = ""
        val activity = context as Activity
        var productDetails: ProductDetails? = null
        for (productDetail in productDetailsList) {
            if (productDetail.productId == googleKey) {
                productDetails = productDetail
            }
        }
        if (productDetails != null) {
            purchasing = true
            val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)

            if (productDetails.productType == BillingClient.ProductType.SUBS) {
                // Subscriptions always use the first offer's token, or an empty token when there
                // are no offers.
                productDetailsParamsBuilder.setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
            }

            val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // OK here only means the flow opened; the purchase outcome arrives later through the
            // billing listener.
            val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                this.currentOrderNo = orderNo
                this.currentGoogleKey = googleKey
                SdkLogger.infoWithTag(tag, "startGooglePay biliResult == OK curOrderNo = $orderNo currGoogleKey = $googleKey")
            } else {
                purchasing = false
            }
        } else {
            listener?.onError(-1, "can not query product detail")
            purchasing = false
        }
    }

    /**
     * A fallback that reports the purchase through the viewer SDK user instance; both outcomes are
     * only logged.
     */
    private fun reportUserPaidOrder(
        orderNo: String,
        purchase: Purchase
    ) {
        ZJViewerSdk.getInstance().userInstance
            .userPaidNewOrder(
                "google",
                orderNo,
                purchase.originalJson,
                object : IResultCallback {
                    override fun onError(i: Int) {
                        SdkLogger.infoWithTag(tag, "4.自动调PaidOrder onFail code = $i purchase = $purchase")
                    }

                    override fun onSuccess() {
                        SdkLogger.infoWithTag(tag, "4.自动调PaidOrder onSuccess purchase = $purchase")
                    }
                }
            )
    }

    /**
     * Logs a paid-order request error and falls back to the SDK report.
     */
    private fun onPaidOrderError(orderNo: String, purchase: Purchase, e: Throwable) {
        SdkLogger.infoWithTag(tag, "4.自动调PaidOrder 接口 Exception e = ${e.message}")
        reportUserPaidOrder(orderNo = orderNo, purchase = purchase)
    }

    /**
     * Holds the product-type aliases, the "1"/"0" status strings used in analytics events, and the
     * singleton.
     */
    companion object {
        val inAppType =  BillingClient.ProductType.INAPP
        val subsType = BillingClient.ProductType.SUBS
        @JvmStatic
        val successCode = "1"
        @JvmStatic
        val failureCode = "0"
        @Volatile
        private var INSTANCE: GooglePayManagerV2? = null

        /**
         * Double-checked locking on a volatile field creates one instance. The application passed
         * in later calls is ignored once it exists.
         */
        fun getInstance(application: Application): GooglePayManagerV2 {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GooglePayManagerV2(application).also {
                    INSTANCE = it
                }
            }
        }
    }
}
