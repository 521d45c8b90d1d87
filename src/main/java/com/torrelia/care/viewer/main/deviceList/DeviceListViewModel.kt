/*
 * Holds the device list screen's state and one-shot events, filling them from ad requests, a menu
 * request, a periodic network check and EventBus messages. The screen passes DeviceListAction
 * values to dispatchAction, which routes each one to a request or a timer. Results either update
 * the DeviceListPageState held in a MutableStateFlow or go out as DeviceListEvent values on a
 * SharedFlow. The instance also observes its owner's lifecycle: resume starts the network check,
 * pause stops it, and destroy disposes the menu request, unregisters from EventBus and cancels the
 * jobs kept in mJobs.
 */
package com.torrelia.care.viewer.main.deviceList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApplication
import com.torrelia.care.ext.startTimer
import com.torrelia.care.network.bean.UserMenusReq
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.MarketingInfoBean
import app.track.Payload
import com.torrelia.framwork.eventBus.bean.NewCloudEventNotifyEvent
import com.torrelia.framwork.manager.AdvertisingManager

import ad.AdManager
import net.ellazo.ApiClient
import ui.banner.BannerLog
import app.model.defaults.SdkLogger
import app.util3.NetworkHelper
import app.util3.WifiConnectionInfo
import app.url.UrlHelper
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.ThreadMode

import kotlin.reflect.KProperty1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeviceListViewModel : ViewModel(), LifecycleEventObserver {

    private val TAG = "DeviceListViewModel"
    /**
     * Single source of screen state; every writer uses update with copy, so each change replaces
     * the whole DeviceListPageState.
     */
    private val _deviceListPageState = MutableStateFlow(DeviceListPageState())
    val deviceListPageState = _deviceListPageState.asStateFlow()

    /**
     * No replay or buffer is set, so an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _deviceListEvents = MutableSharedFlow<DeviceListEvent>()
    val deviceListEvents = _deviceListEvents.asSharedFlow()

    /**
     * Jobs cancelled and cleared on ON_DESTROY: pending event emissions, delayed callbacks and
     * observeStateOn collectors.
     */
    private val mJobs: MutableList<Job> = mutableListOf()

    private var refreshTimeOut: Job? = null
    private var callTimer: Job? = null
    var userMenusDisposable: Disposable? = null

    init {
        // Registers at construction; onStateChanged registers again on ON_CREATE only if
        // ON_DESTROY has unregistered it in between.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    private fun requestMarketCloudGoods(pkgid: String, did: String, imageTitleBean: ImageTitleBean) {
        ZJViewerSdk.getInstance().getUserInstance().getUserId()
        // The group code comes from the click action body and may be null; the callback copies the
        // returned price fields onto imageTitleBean before wrapping both objects into one
        // MarketingInfoBean.
        AdvertisingManager.getInstance3().requestPayGoodInfo("", imageTitleBean.getAfter_click_action().getBody()?.getGroup_code(), pkgid) { payInfo ->
            val marketingInfoBean = MarketingInfoBean()
            imageTitleBean.setPrice(payInfo.getPrice())
            imageTitleBean.setShowPrice(payInfo.getShow_price())
            imageTitleBean.setCurrency_symbol(payInfo.getCurrency_symbol())
            imageTitleBean.setUnit(payInfo.getUnit())
            marketingInfoBean.setPayInfoBean(payInfo)
            marketingInfoBean.setImageTitleBean(imageTitleBean)
            sendEvent(DeviceListEvent.ShowMarketingInfo(marketingInfoBean))
        }
    }

    private fun requestPopupAd() {
        // Returns at once unless AdvertisingManager.debugMode is true, so no popup ad is requested
        // otherwise.
        if (!AdvertisingManager.debugMode) {
            return
        }
        var adKey: String
        if (BaseApplication.isGooglePlayVersion()) {
            adKey = "pro_Android_en_right_sidebar"
        } else {
            adKey = "pro_Android_cn_right_sidebar"
        }
        AdvertisingManager.getInstance3().buildAndRequestAd(
            BaseApplication.getInstance(),
            "",
            adKey,
            "YOUR_APP_ID",
            "YOUR_APP_SECRET"
        ) {
            // Reads the stored market ads for the same key after the request callback runs and
            // publishes them as popupBanner.
            val ads = AdvertisingManager.getInstance3().getLocalMarketAds(adKey)
            _deviceListPageState.update { it.copy(popupBanner = ads) }
        }

    }

    fun sendEvent(event: DeviceListEvent) {
        // Each emission runs in its own coroutine so the caller never suspends, even when a
        // collector is slow.
        val job = viewModelScope.launch { _deviceListEvents.emit(event) }
        mJobs.add(job)
    }

    fun startCheckNetWork() {
        // A running check is left untouched, so repeated resumes do not start a second timer.
        if (callTimer?.isActive == true) {
            return
        }
        stopCheckNetWork()
        // The returned Job is kept so stopCheckNetWork can cancel it; checkNetWork is the block
        // given to startTimer with 2000.
        callTimer = CoroutineScope(Dispatchers.Main).startTimer(2000) {
            checkNetWork()
        }
    }

    fun startRefreshTimeOut(delayMill: Long) {
        // While a timeout is pending, later calls are ignored. For example, calls with 3000 and
        // then 1000, 500 ms apart, clear refreshing 3000 ms after the first call.
        if (refreshTimeOut?.isActive == true) {
            return
        }
        refreshTimeOut?.cancel()
        _deviceListPageState.update { it.copy(refreshing = true) }
        // The job is not stored in mJobs, so ON_DESTROY does not cancel it.
        refreshTimeOut = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMill)
            _deviceListPageState.update { it.copy(refreshing = false) }
        }
    }

    fun stopCheckNetWork() {
        callTimer?.cancel()
        callTimer = null
    }

    private fun checkNetWork() {
        // Result is 0 by default, -1 with no connection, and -2 when Wi-Fi is connected and the
        // SSID contains "-AP". For example, an SSID of "Cam-AP1" gives -2.
        var netStatus = 0
        // Wi-Fi info is refreshed before the connectivity test, including when the device turns
        // out to be offline.
        val connectionInfo = WifiConnectionInfo().refresh(BaseApplication.getInstance())
        if (!NetworkHelper.isNetworkConnectedState(BaseApplication.getInstance())) {
            //无网络
            netStatus = -1
        } else if (connectionInfo != null && connectionInfo.isConnected) {
            val ssid = connectionInfo.ssid
            if (ssid.contains("-AP")) {
                netStatus = -2
            }
        }
        _deviceListPageState.update { it.copy(netStatus = netStatus) }
    }

    fun dispatchAction(action: DeviceListAction) {
        SdkLogger.infoWithTag("DeviceList", "dispatchAction:$action")
        when (action) {
            // No work is done for this action here.
            DeviceListAction.RequestAllAd -> Unit
            DeviceListAction.RequestUserMenus -> getUserService()
            DeviceListAction.RequestHeadAd -> requestHeadAd()
            DeviceListAction.RequestFootAd -> requestFootAd()
            DeviceListAction.RequestPopupAd -> requestPopupAd()
            DeviceListAction.RequestMarketAd -> requestMarketAd()
            is DeviceListAction.ShowImageTitle -> requestMarketCloudGoods(action.pikgid, action.did, action.imageTitleBean)
            is  DeviceListAction.ShowDevice-> {
                startRefreshTimeOut(action.value)
            }
            is DeviceListAction.DelayedCallbackAction -> {
                // Stored in mJobs so a callback still waiting when the owner is destroyed never
                // runs.
                mJobs.add(CoroutineScope(Dispatchers.Main).launch {
                    delay(action.delayMillis)
                    action.callback()
                })
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleMessageEvent(messageEvent: Payload<*>) {
        // Listed message types trigger a full list notification or a scroll-to-top refresh; all
        // other types are ignored.
        when (messageEvent.getType()) {
            1020, 1028, 1031, 1043 -> {
                sendEvent(DeviceListEvent.NotifyAll)
            }

            1054, 2080 -> {
                sendEvent(DeviceListEvent.RVScrollToTopAndRefresh)
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewEventNotify(event: NewCloudEventNotifyEvent) {
        sendEvent(DeviceListEvent.NotifyAll)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Guards against a second register call, which EventBus rejects for an already
                // registered subscriber.
                if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                    org.greenrobot.eventbus.EventBus.getDefault().register(this)
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                sendEvent(DeviceListEvent.OnResume)
                startCheckNetWork()
                // Resuming the list stops the low-power device heartbeat.
                LowPowerDeviceHeartManager.stopDeviceHeart()
            }

            Lifecycle.Event.ON_PAUSE -> {
                sendEvent(DeviceListEvent.OnPause)
                stopCheckNetWork()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Disposes the menu request only if one exists and is still running.
                if (userMenusDisposable != null && !userMenusDisposable!!.isDisposed) {
                    userMenusDisposable!!.dispose()
                }
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
                // Cancels each job and removes it, so mJobs is empty afterwards.
                val iterator = mJobs.listIterator()
                while (iterator.hasNext()) {
                    iterator.next().cancel()
                    iterator.remove()
                }
            }

            else -> {}
        }
    }

    fun getUserService() {
        // Drops any earlier menu request so only the latest response writes menusTopData.
        if (userMenusDisposable != null && !userMenusDisposable!!.isDisposed) {
            userMenusDisposable!!.dispose()
        }
        userMenusDisposable =
            ApiClient.getInstance().getService().getUserMenus(
                UrlHelper.appMenusUrl,
                UserMenusReq(
                    "YOUR_APP_ID",
                    ZJUtil.getCurLanguage().toString()
                )
            )
                .retry(3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ userMenus ->
                    val data = userMenus.data
                    // A null data object and an empty top list both set menusTopData to a new
                    // empty list.
                    if (data != null) {
                        val list = data.top
                        if (list.size > 0) {
                            _deviceListPageState.update { it.copy(menusTopData = list) }
                        } else {
                            _deviceListPageState.update { it.copy(menusTopData = mutableListOf()) }
                        }
                    } else {
                        _deviceListPageState.update { it.copy(menusTopData = mutableListOf()) }
                    }
                }
                )
                { }
    }

    /**
     * Collects only one property of the state, for example DeviceListPageState::netStatus, and
     * calls action with its value.
     */
    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<DeviceListPageState, T>,
        action: (T) -> Unit,
    ): Job {
        val job = lifecycleOwner.lifecycleScope.launch {
            // Collection restarts whenever the owner re-enters CREATED, and distinctUntilChanged
            // skips updates that leave this property equal.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                deviceListPageState
                    .map { prop1.get(it) }
                    .distinctUntilChanged()
                    .collect {
                        action(it)
                    }
            }
        }
        // Kept so ON_DESTROY also cancels the collector, not only the owner's lifecycleScope.
        mJobs.add(job)
        return job
    }

    private fun requestFootAd() {
        // Uses ads already cached for list position 2 and makes no network request.
        val listBannerCode = AdManager.getListPosition(2)
        val ads =
            AdvertisingManager.getInstance3().getCachedAds(listBannerCode)
        // Only the first ad is checked: when its source is "mediatom" or "mediatomen", adtype
        // becomes 1 on a Google Play build and 3 otherwise.
        if (ads.isNotEmpty() && ("mediatom" == ads[0].adsource || "mediatomen" == ads[0].adsource)) {
            if (BaseApplication.isGooglePlayVersion()) {
                ads[0].adtype = 1
            } else {
                ads[0].adtype = 3
            }
        }
        _deviceListPageState.update { it.copy(footerBanner = ads) }
    }

    private fun requestHeadAd() {
        // Requests ads for list position 1, then reads the stored market ads for the same position
        // into headerBanner.
        AdvertisingManager.getInstance3().buildAndRequestAd(
            BaseApplication.getInstance(),
            "",
            AdManager.getListPosition(1), "YOUR_APP_ID",
            "YOUR_APP_SECRET"
        ) {
            val ads = AdvertisingManager.getInstance3()
                .getLocalMarketAds(AdManager.getListPosition(1))
            _deviceListPageState.update { it.copy(headerBanner = ads) }
        }
    }

    private fun requestMarketAd() {
        //营销广告
        val adKey: String = if (BaseApplication.isGooglePlayVersion()) {
            "Android_en_sale_window"
        } else {
            "Android_cn_sale_window"
        }
        AdvertisingManager.getInstance3().buildAndRequestAd(
            BaseApplication.getInstance(),
            "",
            adKey, "YOUR_APP_ID",
            "YOUR_APP_SECRET"
        ) {
            val ads = AdvertisingManager.getInstance3().getLocalMarketAds(adKey)
            BannerLog.logDebug("DeviceListEvent:ShowMarketingDialog6666$ads")
            // An empty ad list sends no event, so the dialog is only shown when there is something
            // to display.
            if (ads.isNotEmpty()) {
                sendEvent(DeviceListEvent.ShowMarketingDialog(ads))
            }
        }
    }
}
