/*
 * Requests the list of purchasable items for a device and passes loading, result and failure
 * events to UI handlers through a shared flow. A screen registers a handler with handleEvent and
 * then calls dispatchAction with DeviceStateChanged, which runs requestPayGoodInfo. That method
 * turns its Rx result into PayEvent values through sendEvent. The view model also observes a host
 * lifecycle and forwards start, resume and destroy to the optional BuyCloudDialogManager, using
 * BaseApplication.payResultCode as state shared with other code. Collector and emit jobs, plus the
 * single goods request disposable, are released on ON_DESTROY.
 */
package com.torrelia.care.viewer.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.AssetJsonLoader
import app.device3.AppCacheDir
import app.model.defaults.SdkLogger
import app.network.RetrofitProvider
import app.url.UrlHelper
import api.NetworkApi
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers as RxSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import executors.AppExecutors
import payment.dialog.BuyCloudDialogManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApplication
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import java.util.concurrent.TimeUnit

class PackageViewModel : ViewModel(), LifecycleEventObserver {
    /**
     * Built with no replay and no extra buffer, so emit suspends until every current collector has
     * taken the value, and an event sent while no handler collects is dropped.
     */
    private val _buyEvents = MutableSharedFlow<PayEvent>()
    private val buyEvents: SharedFlow<PayEvent> = _buyEvents.asSharedFlow() // 只读共享流
    private var TAG = "PackageViewModel"
    /**
     * Holds the one goods request in flight; both request methods dispose the previous one before
     * starting another, and ON_DESTROY disposes it as well.
     */
    private var goodInfoDisposable: Disposable? = null
    /**
     * Starts as a default ChargePackageBean and changes only when requestLastPackage finds a
     * matching package.
     */
    private val _chargePackageState = MutableStateFlow(ChargePackageBean())
    /**
     * Set from outside; every use checks it for null first, so while it is unset the lifecycle
     * forwarding and the Google Play list step are skipped.
     */
    var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    var chargePackageBean = _chargePackageState.asStateFlow()
    /**
     * Every job launched by handleEvent and sendEvent is kept here so ON_DESTROY can cancel it;
     * finished sendEvent jobs stay listed until then.
     */
    private val mJobs = mutableListOf<Job>()

    /**
     * Asks CloudChargePackageManager for the device's charges and keeps the album-type package
     * with the latest expireTimeStamp.
     */
    private fun requestLastPackage(deviceId: String) {
        val instance: CloudChargePackageManager =
            CloudChargePackageManager.Companion.getInstance()
        instance.getAlbumCharges(deviceId, object : IChargePackageCallback {
            override fun onSuccess(
                chargePackageList: List<ChargePackageBean>,
                howLongBefore: Int
            ) {
                var mLastChargePackage: ChargePackageBean? = null
                // Starting at 0 means only packages with a stamp above 0 can win, and on equal
                // stamps the first one seen stays; stamps 100, 300, 300 select the second package.
                var mExpireTimeStamp = 0L
                for (chargePackage in chargePackageList) {
                    val packageType = chargePackage.packageType
                    if (instance.isAlbumPackageType(packageType)) {
                        if (chargePackage.expireTimeStamp > mExpireTimeStamp) {
                            mLastChargePackage = chargePackage
                            mExpireTimeStamp = chargePackage.expireTimeStamp
                        }
                    }
                }
                // When nothing matches, the state flow keeps its previous value.
                if (mLastChargePackage != null) {
                    _chargePackageState.value=mLastChargePackage
                }
                SdkLogger.instance.infoWithTag(TAG, "requestLastPackage:${mLastChargePackage}")
            }

            // An error leaves the state unchanged.
            override fun onError(code: Int) {
            }

        })

    }

    /**
     * Only DeviceStateChanged triggers work, and its initialized flag decides whether a loading
     * event is sent first; every other DeviceState is ignored.
     */
    fun dispatchAction(action: DeviceState) {
        when (action) {
            is DeviceState.DeviceStateChanged -> {
                requestPayGoodInfo(action.deviceId, action.initialized)
            }

            else -> {}
        }
    }

    /**
     * Each call starts a new collector in viewModelScope, so two calls deliver every event to both
     * handlers, on the main thread that viewModelScope uses.
     */
    fun handleEvent(action: (PayEvent) -> Unit) {
        val job = viewModelScope.launch {
            buyEvents.collect { e ->
                action.invoke(e)
            }
        }
        mJobs.add(job)
    }

    /**
     * These branches run only after the caller adds this view model as an observer of a lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Resets to the marker -10000 so that ON_RESUME can tell whether a new pay result
                // has been stored since creation.
                BaseApplication.payResultCode = -10000
            }

            // resumePayment here pairs with the pausePayment call made on ON_DESTROY.
            Lifecycle.Event.ON_START -> {
                if (mBuyCloudDialogManager != null) {
                    mBuyCloudDialogManager!!.resumePayment()
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                val payResultCode: Int = BaseApplication.payResultCode
                // Only a value other than the marker is passed on to cancelPayResult.
                if (payResultCode != -10000) {
                    if (mBuyCloudDialogManager != null) {
                        mBuyCloudDialogManager!!.cancelPayResult(payResultCode)
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Removing through the iterator while walking the list avoids a
                // ConcurrentModificationException; cancelling here stops the collectors even
                // though viewModelScope itself lives until the view model is cleared.
                val it = mJobs.listIterator()
                while (it.hasNext()) {
                    it.next().cancel()
                    it.remove()
                }
                // Disposing a pending goods request stops its callbacks from sending events.
                if (goodInfoDisposable != null && !goodInfoDisposable!!.isDisposed) {
                    goodInfoDisposable!!.dispose()
                }
                if (mBuyCloudDialogManager != null) {
                    mBuyCloudDialogManager!!.pausePayment()
                }
            }

            else -> {}
        }
    }

    /**
     * Disposes any earlier request first, so only the newest result is delivered.
     */
    private fun requestPayGoodInfo(deviceId: String, isShowLoading: Boolean) {
        if (goodInfoDisposable != null && !goodInfoDisposable!!.isDisposed) {
            goodInfoDisposable!!.dispose()
        }

        // The loading event goes out before the two-second wait, so the UI shows progress during
        // the delay too.
        if (isShowLoading) {
            sendEvent(PayEvent.ShowLoading)
        }

        viewModelScope.launch {
            // 延迟两秒钟再请求
            delay(2000)
            // App info, user id and language are read after the delay, so the request reflects
            // their values at send time.
            val mAppInfoModel1 = AssetJsonLoader.loadAppInfo(BaseApplication.getInstance())
            // The Google Play build takes the foreign app id and other builds the domestic one; a
            // null at any step becomes "" in the request.
            val hYAPPID = if (BaseApplication.isGooglePlayVersion()) mAppInfoModel1.getAndroid()
                ?.getForeign()?.getTORRELIA_APPID() else mAppInfoModel1.getAndroid()?.getDomestic()
                ?.getTORRELIA_APPID()
            val mCompanyId = mAppInfoModel1.getTORRELIA_COMPANYID()
            val hOuseName = AppCacheDir.getHouseName(BaseApplication.getInstance())
            val userId = ZJViewerSdk.getInstance().getUserInstance().getUserId()
            val translateLanguage = ZJUtil.getCurLanguage().toString()
            // Region, sale code and app id all follow the same isGooglePlayVersion switch: "EN"
            // with Live_Cloud_Sale_En for Play, and "CN" with Live_Cloud_Sale_Cn otherwise.
            val region = if (BaseApplication.isGooglePlayVersion()) "EN" else "CN"
            val req = AddDeviceConfigPackageReq(
                hYAPPID ?: "", hOuseName,
                if (BaseApplication.isGooglePlayVersion()) "Live_Cloud_Sale_En" else "Live_Cloud_Sale_Cn",
                mCompanyId, DevCfg(), deviceId, translateLanguage, "", region, userId,
                java.util.ArrayList<PayInfoBean?>()
            )
            // The call runs on the Rx io scheduler and results arrive on the main thread; with no
            // response within 10 seconds it ends in the error branch.
            goodInfoDisposable = RetrofitProvider.create().buildForUrl(UrlHelper.goDomain())
                .create(NetworkApi::class.java)
                .rxGoodsInfos(req)
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe({ response: AddDeviceConfigPackageResp1 ->
                    SdkLogger.instance.infoWithTag(
                        TAG,
                        "requestGoodInfo:${
                            JsonSerializer.serialize(
                                response
                            )
                        }"
                    )
                    SdkLogger.instance.infoWithTag(
                        TAG,
                        "requestGoodInfo:${
                            JsonSerializer.serialize(
                                response
                            )
                        }"
                    )
                    // Success needs code "1000" and at least one commodityItem; any other
                    // response, an empty list included, sends PayGoodInfoFail.
                    if (response != null && response.code == "1000" && response.data.commodityItem.isNotEmpty()) {
                        val mPayInfoList = mutableListOf<PayInfoBean>()
                        mPayInfoList.addAll(response.data.commodityItem)
                        // On the Play build, the callback clears and refills mPayInfoList in
                        // place. PayInfoListLoaded carries that same list object, so a refill made
                        // after the event is sent still shows in the list the collector received.
                        if (BaseApplication.isGooglePlayVersion()) {
                            if ((mBuyCloudDialogManager != null)) {
                                mBuyCloudDialogManager!!.fetchPackageList(
                                    mPayInfoList,
                                    object : IResultValueCallback<List<PayInfoBean>> {
                                        override fun onResult(value: List<PayInfoBean>) {
                                            mPayInfoList.clear()
                                            mPayInfoList.addAll(value)
                                        }
                                    })
                            }
                        }
                        sendEvent(PayEvent.PayInfoListLoaded(mPayInfoList))
                    } else {
                        sendEvent(PayEvent.PayGoodInfoFail)
                    }
                }, {
                    // Any stream error, including the timeout, sends PayGoodInfoFail.
                    sendEvent(PayEvent.PayGoodInfoFail)
                })
        }
    }

    /**
     * Builds the same request as requestPayGoodInfo but sends it at once and always sends a
     * loading event first; an unsuccessful response or an error sends no further event.
     */
    private fun requestGoodInfo(deviceId: String) {
        if (goodInfoDisposable != null && !goodInfoDisposable!!.isDisposed) {
            goodInfoDisposable!!.dispose()
        }

        sendEvent(PayEvent.ShowLoading)

        val mAppInfoModel1 = AssetJsonLoader.loadAppInfo(BaseApplication.getInstance())
        val hYAPPID = if (BaseApplication.isGooglePlayVersion()) mAppInfoModel1.getAndroid()
            ?.getForeign()?.getTORRELIA_APPID() else mAppInfoModel1.getAndroid()?.getDomestic()
            ?.getTORRELIA_APPID()
        val mCompanyId = mAppInfoModel1.getTORRELIA_COMPANYID()
        val hOuseName = AppCacheDir.getHouseName(BaseApplication.getInstance())
        val userId = ZJViewerSdk.getInstance().getUserInstance().getUserId()
        val translateLanguage = ZJUtil.getCurLanguage().toString()
        val region = if (BaseApplication.isGooglePlayVersion()) "EN" else "CN"
        val req = AddDeviceConfigPackageReq(
            hYAPPID ?: "", hOuseName,
            if (BaseApplication.isGooglePlayVersion()) "Live_Cloud_Sale_En" else "Live_Cloud_Sale_Cn",
            mCompanyId, DevCfg(), deviceId, translateLanguage, "", region, userId,
            java.util.ArrayList<PayInfoBean?>()
        )
        goodInfoDisposable = RetrofitProvider.create().buildForUrl(UrlHelper.goDomain())
            .create(NetworkApi::class.java)
            .rxGoodsInfos(req)
            .timeout(10L, TimeUnit.SECONDS)
            .subscribeOn(RxSchedulers.io())
            .observeOn(AppExecutors.mainThread())
            .subscribe({ response: AddDeviceConfigPackageResp1 ->
                SdkLogger.instance.infoWithTag(
                    TAG,
                    "requestGoodInfo:${
                        JsonSerializer.serialize(
                            response
                        )
                    }"
                )
                if (response != null && response.code == "1000" && response.data.commodityItem.isNotEmpty()) {
                    val mPayInfoList = mutableListOf<PayInfoBean>()
                    mPayInfoList.addAll(response.data.commodityItem)
                    if (BaseApplication.isGooglePlayVersion()) {
                        if ((mBuyCloudDialogManager != null)) {
                            mBuyCloudDialogManager!!.fetchPackageList(
                                mPayInfoList,
                                object : IResultValueCallback<List<PayInfoBean>> {
                                    override fun onResult(value: List<PayInfoBean>) {
                                        mPayInfoList.clear()
                                        mPayInfoList.addAll(value)
                                    }
                                })
                        }
                    }
                    sendEvent(PayEvent.PayInfoListLoaded(mPayInfoList))
                }
            }, {
            })
    }

    /**
     * Each emit runs in its own coroutine, so Rx callbacks and other non-suspending callers can
     * send events; while collectors exist, the emit waits until they have taken the event.
     */
    private fun sendEvent(event: PayEvent) {
        val job = viewModelScope.launch {
            _buyEvents.emit(event)
        }
        mJobs.add(job)
    }
}
