/*
 * Loads a device's album setup, orders its albums, and attaches cloud package and purchasable
 * goods data, publishing each outcome as a one-shot AlbumTabState event. Callers send
 * AlbumDeviceState actions through dispatchAction, collect results with handleEvent or
 * observeStateOn, and register the view model as a lifecycle observer. The device ability's prop
 * JSON becomes a sorted AlbumInfo list, which feeds two paths. One path is requestGoodInfo, a
 * goods query over Retrofit and RxJava; the other is requestAlbumPackages, a charge query through
 * CloudChargePackageManager. goodInfoDisposable is shared by both goods requests, so starting one
 * cancels any in-flight one. mJobs gathers every launched coroutine so ON_DESTROY can cancel them
 * together.
 */
package com.torrelia.care.viewer.album

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import api.NetworkApi
import app.adapter.AlbumServiceInfo
import app.config2.AssetJsonLoader
import app.device3.AppCacheDir
import app.model.defaults.SdkLogger
import app.network.RetrofitProvider
import app.url.UrlHelper
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.hm.bean.AlbumInfo
import com.hm.bean.AlbumPropInfo
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import payment.dialog.BuyCloudDialogManager
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1

/**
 * Doubles as a LifecycleEventObserver, so its pay and cleanup steps only run once a caller adds it
 * to a Lifecycle.
 */
class AlbumViewModel : ViewModel(), LifecycleEventObserver {
    /**
     * Read only through albumState by observeStateOn.
     */
    private val _albumState = MutableStateFlow(AlbumState())
    val albumState = _albumState.asStateFlow()

     /**
      * Has no replay and no buffer, so emit waits for every current collector, and an event sent
      * while nothing collects is dropped. handleEvent must be running before a dispatchAction
      * whose result matters.
      */
     private val _albumEvents = MutableSharedFlow<AlbumTabState>()
     val albumEvents = _albumEvents.asSharedFlow()

    private val TAG = "AlbumViewModel"
    /**
     * Grows with every sendEvent, handleEvent and observeStateOn call, and is emptied only on
     * ON_DESTROY.
     */
    private val mJobs: MutableList<Job> = mutableListOf()
    private val _albumPayListState = MutableStateFlow<List<PayInfoBean>>(mutableListOf())
    /**
     * Refilled from each successful requestGoodInfo response.
     */
    val albumPayList = mutableListOf<PayInfoBean>()

    /**
     * Holds the latest-expiring album package found by requestLastPackage; it keeps its previous
     * value when no package qualifies.
     */
    private val _chargePackageState = MutableStateFlow(ChargePackageBean())
    var chargePackageBean = _chargePackageState.asStateFlow()

    var currDevice: Device? = null
    /**
     * The one goods subscription that either goods request may hold; each request disposes it
     * before replacing it.
     */
    private var goodInfoDisposable: Disposable? = null

    var currOpenCloud = false

    var buyCloudDialogManager: BuyCloudDialogManager? = null
    fun setBuyCloudManager(buyCloudDialogManager: BuyCloudDialogManager?) {
        this.buyCloudDialogManager = buyCloudDialogManager
    }

    /**
     * Picks the album-type package with the largest expireTimeStamp. With stamps 100, 300 and 200
     * it keeps 300; the strict > keeps the first of equal stamps, and a stamp of 0 is never
     * picked.
     */
    private fun requestLastPackage(deviceId: String) {
        val cloudManager = CloudChargePackageManager.getInstance()
        cloudManager.getAlbumCharges(deviceId, object : IChargePackageCallback {
            override fun onSuccess(chargePackageList: List<ChargePackageBean>, i: Int) {
                var chaBean: ChargePackageBean? = null
                var expireTime: Long = 0
                for (tmpBean in chargePackageList) {
                    if (cloudManager.isAlbumPackageType(tmpBean.packageType) && tmpBean.expireTimeStamp > expireTime) {
                        expireTime = tmpBean.expireTimeStamp
                        chaBean = tmpBean
                    }
                }
                // A null result leaves the state flow unchanged, yet the event below still carries
                // null.
                if (chaBean != null) {
                    _chargePackageState.value = chaBean
                }
                SdkLogger.instance?.infoWithTag(TAG, "requestLastPackage:$chaBean")

                sendEvent(AlbumTabState.PackageInfoLoaded(chaBean))
            }

            // A failure is reported the same way as finding no package, as
            // PackageInfoLoaded(null).
            override fun onError(i: Int) {
                sendEvent(AlbumTabState.PackageInfoLoaded(null))
            }
        })
    }

    /**
     * Same goods query as requestGoodInfo, but it emits only the raw commodity list and does not
     * match it against albums.
     */
    private fun requestPayGoodInfo(
        deviceId: String,
    ) {
        if (null != goodInfoDisposable && !goodInfoDisposable!!.isDisposed) {
            goodInfoDisposable!!.dispose()
        }
        // NoPayInfo goes out at once, before the delayed request, so collectors can clear old pay
        // data.
        sendEvent(AlbumTabState.NoPayInfo)

        viewModelScope.launch {
            // The request is built and sent only after this two-second pause, inside
            // viewModelScope, so clearing the view model during the pause stops it.
            delay(2000)

            var appId: String? = null
            val appConfModel = AssetJsonLoader.loadAppInfo(
                BaseApplication.getInstance()
            )
            // Google Play builds use the foreign app id, the "_EN" product key and "EN"; other
            // builds use the domestic values and "CN". A missing app id is sent as "".
            if (BaseApplication.isGooglePlayVersion()) {
                appId = appConfModel.android?.foreign?.TORRELIA_APPID
            } else {
                appId = appConfModel.android?.domestic?.TORRELIA_APPID
            }
            val TORRELIA_COMPANYID = appConfModel.getTORRELIA_COMPANYID()
            val packageName = AppCacheDir.getPackageName(BaseApplication.getInstance())
            val userId = ZJViewerSdk.getInstance().userInstance.userId
            val retrofit = RetrofitProvider.create().buildForUrl(UrlHelper.goDomain())
            val api = retrofit.create(NetworkApi::class.java)
            val request = AddDeviceConfigPackageReq(
                if (appId == null) "" else appId,
                packageName,
                if (BaseApplication.isGooglePlayVersion()) "TimeAlbum_EN" else "TimeAlbum_CN",
                TORRELIA_COMPANYID,
                DevCfg(),
                deviceId,
                ZJUtil.getCurLanguage().toString(),
                "", if (BaseApplication.isGooglePlayVersion()) "EN" else "CN", userId,
                mutableListOf<PayInfoBean?>()
            )
            // Runs on the io scheduler and is observed on the main thread; a reply slower than ten
            // seconds takes the error path.
            goodInfoDisposable = api.rxGoodsInfos(request)
                .timeout(10000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response: AddDeviceConfigPackageResp1? ->
                    SdkLogger.instance?.infoWithTag(
                        TAG,
                        "requestGoodInfo:" + JsonSerializer.serialize(response)
                    )
                    // Only code "1000" with at least one commodity counts as success; any other
                    // reply and any error send PayGoodInfoFail.
                    if (response != null && response.code == "1000"
                        && response.data.commodityItem.isNotEmpty()) {
                        sendEvent(AlbumTabState.PayInfoLoaded(response.data.commodityItem.toMutableList()))
                    } else {
                        sendEvent(AlbumTabState.PayGoodInfoFail)
                    }
                }, { e: Throwable ->
                    sendEvent(AlbumTabState.PayGoodInfoFail)
                })
        }
    }

    /**
     * Each event gets its own coroutine, so the caller never waits on a slow collector.
     */
    private fun sendEvent(event: AlbumTabState) {
        val job = viewModelScope.launch {
            _albumEvents.emit(event)
        }
        mJobs.add(job)
    }

    /**
     * Each action starts one request. AlbumLoading builds the full tabs, AlbumRefreshing re-reads
     * the albums for goods only, AlbumSharing fetches raw goods, AlbumDeleting fetches the latest
     * package, and AlbumListLoaded matches goods to a given list.
     */
    fun dispatchAction(action: AlbumDeviceState) {
        when (action) {
            is AlbumDeviceState.AlbumLoading -> getAlbumList(action.deviceId)
            is AlbumDeviceState.AlbumRefreshing -> getAlbumServiceList(action.deviceId)
            is AlbumDeviceState.AlbumSharing -> requestPayGoodInfo(action.deviceId)
            is AlbumDeviceState.AlbumDeleting -> requestLastPackage(action.deviceId)
            is AlbumDeviceState.AlbumListLoaded -> requestGoodInfo(action.deviceId,action.albumList)
        }
    }

    /**
     * Builds the album tabs. It parses the device's album prop, sorts the albums open-first,
     * starts the goods request, then wraps each album in an AlbumTabInfo for requestAlbumPackages.
     */
    private fun getAlbumList(deviceId: String) {
        val albumTabList: MutableList<AlbumTabInfo> = ArrayList()
        val hmAbility =
            HmSdk.getDeviceAbility().getDeviceAbility(deviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        var bussStr = ""
        var propStr = ""

        var albumProInfo = AlbumPropInfo()
        var hasDefaultOpen = false
        if (null != hmAbility) {
            bussStr = hmAbility.buss
            propStr = hmAbility.prop
            SdkLogger.instance?.debugWithTag(
                "getDeviceAbility",
                "bussStr:$bussStr"
            )
            SdkLogger.instance?.debugWithTag(
                "getDeviceAbility",
                "propStr:$propStr"
            )
            // An empty prop keeps the default AlbumPropInfo created above.
            if (!TextUtils.isEmpty(hmAbility.prop)) {
                albumProInfo = JsonSerializer.deSerialize(
                    hmAbility.prop,
                    AlbumPropInfo::class.java
                )
            }
            if (null != albumProInfo.getAlbumInfoList()) {
                if (null != albumProInfo.getAlbumInfoList()) {
                    for (albumInfo in albumProInfo.getAlbumInfoList()) {
                        // Records whether the device itself marks any album open, before album
                        // type "1" is forced open below.
                        if (albumInfo.openFlag == "1") {
                            hasDefaultOpen = true
                        }
                        // Album type "1" is treated as open only so that it sorts to the front;
                        // the loop after the sort undoes this when no album was open by default.
                        if (albumInfo.albumType == "1") {
                            albumInfo.openFlag = "1"
                        }
                    }
                }
                // Sorts open albums first and falls back to index only when the flags match. With
                // p0 at index 2 and flag "1" and p1 at index 0 and flag "0", "1".compareTo("0") is
                // 1, so the result is -1 and p0 comes first.
                Collections.sort(albumProInfo.getAlbumInfoList()
                ) { p0, p1 ->
                    var result = Integer.compare(p0.index, p1.index)
                    val openFlagCompare = p0.openFlag.compareTo(p1.openFlag)
                    SdkLogger.instance?.debugWithTag(
                        "getDeviceAbility",
                        "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1"
                    )
                    SdkLogger.instance?.debugWithTag(
                        "getDeviceAbility",
                        "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1"
                    )
                    if (0 != openFlagCompare) {
                        result =
                            if (1 == openFlagCompare) -1 else 1
                    }
                    result
                }
            }
        }
        // The goods request starts with the sorted list while type "1" is still forced open.
        requestGoodInfo(deviceId,albumProInfo.getAlbumInfoList())
        for (albumInfo in albumProInfo.getAlbumInfoList()) {
            // Restores type "1" to closed when the device had no default-open album; it keeps its
            // front position from the sort.
            if (albumInfo.albumType == "1" && !hasDefaultOpen) {
                albumInfo.openFlag = "0"
            }
            albumTabList.add(AlbumTabInfo(albumInfo, null))
            SdkLogger.instance?.debugWithTag(
                "getDeviceAbility",
                "=////=:$albumInfo"
            )
        }

        // The tabs start with no package; requestAlbumPackages fills them in and emits them.
        requestAlbumPackages(deviceId, albumTabList)
    }

    /**
     * Repeats getAlbumList's parse and sort without the default-open check or tab building, then
     * hands the list only to requestGoodInfo.
     */
    private fun getAlbumServiceList(deviceId: String) {
        val albumInfoList: MutableList<AlbumInfo> = java.util.ArrayList<AlbumInfo>()
        val hmAbility = HmSdk.getDeviceAbility().getDeviceAbility(deviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        var bussStr = ""
        var propStr = ""

        var albumProInfo = AlbumPropInfo()
        if (null != hmAbility) {
            SdkLogger.instance?.infoWithTag(TAG, "getAlbumServiceList:"+JsonSerializer.serialize(hmAbility))
            bussStr = hmAbility.buss
            propStr = hmAbility.prop
            SdkLogger.instance?.debugWithTag(
                "getDeviceAbility",
                "bussStr:$bussStr"
            )
            SdkLogger.instance?.debugWithTag(
                "getDeviceAbility",
                "propStr:$propStr"
            )
            if (!TextUtils.isEmpty(hmAbility.prop)) {
                albumProInfo = JsonSerializer.deSerialize(
                    hmAbility.prop,
                    AlbumPropInfo::class.java
                )
            }
        }
        if (null != albumProInfo.getAlbumInfoList()) {
            for (albumInfo in albumProInfo.getAlbumInfoList()) {
                // Type "1" is always forced open here, with no later revert.
                if (albumInfo.albumType == "1") {
                    albumInfo.openFlag = "1"
                }
            }
        }
        // Same open-first ordering as in getAlbumList: flag "1" sorts before "0", and index
        // decides ties.
        Collections.sort(albumProInfo.getAlbumInfoList(),

            Comparator { p0, p1 ->
                var result: Int = Integer.compare(p0.index, p1.index)
                val openFlagCompare = p0.openFlag.compareTo(p1.openFlag)
                SdkLogger.instance?.debugWithTag(
                    "getDeviceAbility",
                    "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1"
                )
                SdkLogger.instance?.debugWithTag(
                    "getDeviceAbility",
                    "openFlagCompare:$openFlagCompare,p0:$p0,p1:$p1"
                )
                if (0 != openFlagCompare) {
                    result = (if (1 == openFlagCompare)-1 else 1)
                }
                result
            })

        for (albumInfo in albumProInfo.getAlbumInfoList()) {
            SdkLogger.instance?.debugWithTag("getDeviceAbility", "=////=:$albumInfo")
        }

        requestGoodInfo(deviceId,albumProInfo.getAlbumInfoList())

    }

    /**
     * The pay steps rely on BaseApplication.payResultCode, which holds -10000 while no result is
     * pending.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // -10000 marks that no pay result is pending
                BaseApplication.payResultCode = -10000
            }
            Lifecycle.Event.ON_RESUME -> {
                // PayGoodInfoEmpty is sent on every resume, before any pending pay result is
                // handled.
                sendEvent(AlbumTabState.PayGoodInfoEmpty)
                // A value other than the -10000 set on ON_CREATE is handed to
                // buyCloudDialogManager.cancelPayResult.
                if (BaseApplication.payResultCode != -10000) {
                    buyCloudDialogManager?.cancelPayResult(BaseApplication.payResultCode)
                }
            }
            Lifecycle.Event.ON_START -> {
                buyCloudDialogManager?.resumePayment()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // AlbumServiceEmpty is sent on every pause.
                sendEvent(AlbumTabState.AlbumServiceEmpty)
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Cancels and forgets every event, collector and observer coroutine, so
                // handleEvent callbacks stop after destroy.
                val it = mJobs.iterator()
                while (it.hasNext()) {
                    it.next().cancel()
                    it.remove()
                }
                // Stops any in-flight goods request so its callback cannot emit after destroy.
                if (goodInfoDisposable != null && !goodInfoDisposable!!.isDisposed) {
                    goodInfoDisposable!!.dispose()
                }
                buyCloudDialogManager?.pausePayment()
            }
            Lifecycle.Event.ON_STOP -> {
            }
            Lifecycle.Event.ON_ANY -> {
            }
        }
    }

    /**
     * Starts a collector for every event sent after this call; calling it twice delivers each
     * event to both actions.
     */
    fun handleEvent(action: (AlbumTabState) -> Unit) {
        val job = viewModelScope.launch {
            albumEvents.collect {
                action(it)
            }
        }
        mJobs.add(job)
    }

    /**
     * Calls action with the chosen AlbumState property. The StateFlow gives the current value
     * first, and distinctUntilChanged then skips repeats.
     */
    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<AlbumState, T>,
        action: (T) -> Unit,
    ): Job {
        val job = lifecycleOwner.lifecycleScope.launch {
            // Collection runs while the owner is at least CREATED and is cancelled when it drops
            // below.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                albumState
                    .map { prop1.get(it) }       // 收集指定状态的值
                    .distinctUntilChanged()      // 去重
                    .collect { value ->
                        action(value)            // 执行 UI 更新回调
                    }
            }
        }
        // The job is also kept in mJobs, so ON_DESTROY of this observer cancels it too.
        mJobs.add(job)
        return job
    }

    /**
     * Gives each tab the latest-expiring album package of its own package type, and tracks the
     * overall latest one for the first tab.
     */
    private fun requestAlbumPackages(deviceId: String, albumTabList: MutableList<AlbumTabInfo>) {
        val cloudManager = CloudChargePackageManager.getInstance()
        cloudManager.getAlbumCharges(deviceId, object : IChargePackageCallback {
            override fun onSuccess(chargePackageList: List<ChargePackageBean>, i: Int) {
                var chaBean: ChargePackageBean? = null
                for (tmpBean in chargePackageList) {
                    SdkLogger.instance?.debugWithTag("getAlbumPList", "poid:" + tmpBean.poId +",chaBean:"+tmpBean)
                    if (cloudManager.isAlbumPackageType(tmpBean.packageType)) {
                        // A null candidate counts as 0, so only a package with a positive stamp is
                        // taken, and a later equal stamp does not replace it.
                        if (chaBean?.expireTimeStamp?:0L < tmpBean.expireTimeStamp) {
                            chaBean = tmpBean
                        }
                        for (albumTabInfo in albumTabList) {
                            // A tab takes the package when its package type is the same object as
                            // the package's and the stamp is later than the one it holds.
                            if (albumTabInfo.packageInfo?.expireTimeStamp?:0L < tmpBean.expireTimeStamp
                                && albumTabInfo.albumInfo.getPackageType() === tmpBean.packageType) {
                                albumTabInfo.packageInfo = tmpBean
                            }
                        }
                    }
                }
                if (albumTabList.size > 0) {
                    // The first tab falls back to the overall latest package; if it already has
                    // one, only its expireTime is overwritten with the overall value, or null if
                    // none was found.
                    if (albumTabList[0].packageInfo == null) {
                        albumTabList[0].packageInfo = chaBean
                    } else {
                        albumTabList[0].packageInfo?.expireTime = if (chaBean != null) chaBean.expireTime else null
                    }
                }
                for (albumTabInfo in albumTabList) {
                    SdkLogger.instance?.debugWithTag(
                        "getAlbumPList",
                        "altype:" + albumTabInfo.albumInfo.albumType + ",openFlag:" + albumTabInfo.albumInfo.openFlag + ",chaBean:" + albumTabInfo.packageInfo
                    )
                }
                sendEvent(AlbumTabState.AlbumTabsLoaded(albumTabList))
            }

            // A failed charge query still emits the tabs, with no packages attached.
            override fun onError(i: Int) {
                sendEvent(AlbumTabState.AlbumTabsLoaded(albumTabList))
            }
        })
    }

    /**
     * Fetches purchasable goods and matches one to each album by package type, emitting both lists
     * together.
     */
    private fun requestGoodInfo(
        deviceId: String,
        albumList: List<AlbumInfo>?
    ) {
        if (null != goodInfoDisposable && !goodInfoDisposable!!.isDisposed) {
            goodInfoDisposable!!.dispose()
        }
        // NoPayInfo is sent before the request so collectors can clear stale goods.
        sendEvent(AlbumTabState.NoPayInfo)
        var appId: String? = null
        val appConfModel = AssetJsonLoader.loadAppInfo(
            BaseApplication.getInstance()
        )
        if (BaseApplication.isGooglePlayVersion()) {
            appId = appConfModel.android?.foreign?.TORRELIA_APPID
        } else {
            appId = appConfModel.android?.domestic?.TORRELIA_APPID
        }
        val TORRELIA_COMPANYID = appConfModel.getTORRELIA_COMPANYID()
        val packageName = AppCacheDir.getPackageName(BaseApplication.getInstance())
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        val retrofit = RetrofitProvider.create().buildForUrl(UrlHelper.goDomain())
        val api = retrofit.create(NetworkApi::class.java)
        val request = AddDeviceConfigPackageReq(
            if (appId == null) "" else appId,
            packageName,
            if (BaseApplication.isGooglePlayVersion()) "TimeAlbum_EN" else "TimeAlbum_CN",
            TORRELIA_COMPANYID,
            DevCfg(),
            deviceId,
            ZJUtil.getCurLanguage().toString(),
            "", if (BaseApplication.isGooglePlayVersion()) "EN" else "CN", userId,
            mutableListOf<PayInfoBean?>()
        )
        // Same ten-second timeout and scheduler setup as requestPayGoodInfo.
        goodInfoDisposable = api.rxGoodsInfos(request)
            .timeout(10000L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response: AddDeviceConfigPackageResp1? ->
                SdkLogger.instance?.infoWithTag(
                    TAG,
                    "requestGoodInfo:" + JsonSerializer.serialize(response)
                )
                // Success needs code "1000" and at least one commodity; anything else sends
                // PackageInfoEmpty then AlbumTabsEmpty.
                if (response != null && response.code == "1000"
                    && response.data.commodityItem.isNotEmpty()) {
                    val albumServiceInfoList = mutableListOf<AlbumServiceInfo>()

                    val payInfoBeans = mutableListOf<PayInfoBean>()
                    payInfoBeans.addAll(response.data.commodityItem)

                    // On Google Play builds, the callback clears payInfoBeans and refills it with
                    // the list that fetchPackageList returns.
                    if (BaseApplication.isGooglePlayVersion()) {
                        buyCloudDialogManager?.fetchPackageList(payInfoBeans,object:IResultValueCallback<List<PayInfoBean>>{
                            override fun onResult(t: List<PayInfoBean>) {
                                payInfoBeans.clear()
                                payInfoBeans.addAll(t)
                            }

                        })
                    }
                    albumPayList.clear()
                    albumPayList.addAll(payInfoBeans)

                    if (null != albumList) {
                        for (albumInfo in albumList) {
                            val albumServiceInfo = AlbumServiceInfo()
                            albumServiceInfo.albumInfo = albumInfo
                            // A non-numeric albumType makes toInt throw, and RxJava then passes
                            // that to the error handler below.
                            albumServiceInfo.pType = albumInfo.albumType.toInt()
                            // Takes the first good whose order_type_id equals the album's package
                            // type value. An album with no match keeps the payInfoBean that
                            // AlbumServiceInfo() starts with.
                            for (bean in payInfoBeans) {
                                if (albumInfo.getPackageType().value == bean.order_type_id) {
                                    albumServiceInfo.payInfoBean = bean
                                    break
                                }
                            }
                            albumServiceInfoList.add(albumServiceInfo)
                        }
                    }
                    for (albumServiceInfo in albumServiceInfoList) {
                        albumServiceInfo.pType.toString() + ""
                    }
                    sendEvent(AlbumTabState.PayAndServiceLoaded(payInfoBeans, albumServiceInfoList))
                } else {
                    sendEvent(AlbumTabState.PackageInfoEmpty)
                    sendEvent(AlbumTabState.AlbumTabsEmpty)
                }
            }, { e: Throwable ->
                SdkLogger.instance?.infoWithTag(TAG, "requestGoodInfo fail:" + e.message)
                // A timeout or network error is reported with the same two events as an empty
                // reply.
                sendEvent(AlbumTabState.PackageInfoEmpty)
                sendEvent(AlbumTabState.AlbumTabsEmpty)
            })
    }
}
