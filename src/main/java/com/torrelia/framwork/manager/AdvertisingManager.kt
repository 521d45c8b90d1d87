/*
 * Fetches ad settings for a comma-separated list of ad codes, stores each returned ad twice (as
 * JSON in preferences under its adcode, and as LitePal ListBean rows plus Imglist rows for "zzy"
 * ads), and deletes both copies for requested codes the server did not return. getCachedAds,
 * getThirdAd and getLocalMarketAds read a stored ad back. They keep it only when the current hour
 * lies inside rate_times and today's mapped weekday is listed in rate_week, then turn it into
 * ImageTitleBean objects. requestMarketAd chains a fetch with a local read. requestPayInfoForAd
 * fetches commodity prices and merges the item matching a package id into an ad.
 */
package com.torrelia.framwork.manager

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.util.Log
import api.NetworkApi
import app.config2.AssetJsonLoader
import app.device3.AppCacheDir
import app.display.DisplayUtils
import app.model.defaults.SdkLogger
import app.network.RetrofitProvider
import app.url.UrlHelper
import app.util3.DateUtil2
import app.util3.PrefsHelper
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.torrelia.carepro.model.AfterClickAction
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.carepro.model.RuleConf
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.AdvertisingRequst
import com.torrelia.framwork.network.model.AdvertisingResp
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.Imglist
import com.torrelia.framwork.network.model.LatestUnpaidOrder
import com.torrelia.framwork.network.model.ListBean
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.network.model.QueryLatestUnpaidOrderReq
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal
import org.litepal.util.LogUtil
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Only getInstance3 or getInstance can create it, because the constructor is private. Construction
 * builds the Retrofit client used by requestAdList and queryLatestUnpaidOrder.
 */
open class AdvertisingManager private constructor() {

    /**
     * Built once per instance for the "NewConsole" type. requestPayGoodInfo does not use it and
     * builds its own client for each call.
     */
    private var retrofit: Retrofit? = RetrofitProvider.create().buildForType("NewConsole")

    companion object {
        var adStateCode = 0

        // Shared parser that addImageTitleBeans uses to turn the after_click_action and rule_conf
        // JSON strings into objects.
        var gson = Gson()

        var debugMode = true

        // Marked volatile so a thread that sees a non-null value in the unlocked check of
        // getInstance3 also sees the fully constructed object.
        @JvmStatic
        @Volatile
        private var instance: AdvertisingManager? = null

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer check from each creating one.
        fun getInstance3(): AdvertisingManager {
            if (instance == null) {
                synchronized(AdvertisingManager::class.java) {
                    if (instance == null) {
                        instance = AdvertisingManager()
                    }
                }
            }
            return instance!!
        }

        fun getInstance(): AdvertisingManager = getInstance3()

        // 首页弹窗广告本次启动是否还可展示，关闭后不再展示
        private var showPopupAd = true

        // Lives in the companion object, so it starts as true each time the class is loaded and
        // keeps whatever setShowPopupAd last set for the rest of the process.
        fun isShowPopupAd(): Boolean = showPopupAd

        fun setShowPopupAd(show: Boolean) {
            showPopupAd = show
        }
    }

    /**
     * 请求广告列表，并把结果缓存到本地
     * */
    open fun requestAdvertising(advertisingRequst: AdvertisingRequst) {
        // Passes a no-op callback, so the response is only stored and nobody is notified.
        requestAdList(advertisingRequst) {}
    }

    open fun requestAdList(advertisingRequst: AdvertisingRequst, onSuccess: Runnable) {
        // There is subscribeOn(io) and no observeOn, so onNext and the onSuccess callback run on
        // an IO thread. A callback that touches views must switch threads itself.
        retrofit!!.create(NetworkApi::class.java).getAdList(advertisingRequst).subscribeOn(Schedulers.io()).subscribe(object : Observer<AdvertisingResp> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(advertisingResp: AdvertisingResp) {
                try {
                    ZJLog.writeLogToFile("RequestAdListResult", advertisingResp.toString())
                    // Both code 1000 and desc "Success" are required. Any other response stores
                    // nothing, clears nothing and skips onSuccess.
                    if (advertisingResp.code == 1000 && advertisingResp.desc == "Success") {
                        // Holds the requested codes that are still unanswered. For example, a
                        // request for "a,b,c" that gets ads for a and c leaves [b] for the cleanup
                        // loop below.
                        val adcodes = splitAdCodes(advertisingRequst.adcode)
                        val dataList = advertisingResp.data.list
                        if (dataList != null && !dataList.isEmpty()) {
                            for (bean in dataList) {
                                ZJLog.writeLogToFile("AdList","AdvertisingResp bean:$bean")
                                if (adcodes.contains(bean.adcode)) {
                                    adcodes.remove(bean.adcode)
                                }
                                // The preferences copy keyed by adcode is what getCachedAds and
                                // getThirdAd parse. The LitePal rows feed getLocalMarketAds.
                                val json = com.hm.base.utils.JsonSerializer.toJson(bean)
                                PrefsHelper.getInstance(BaseApplication.getInstance()).putString(bean.adcode, json)
                                // Whether a ListBean row for this adcode already exists decides
                                // between inserting and updating.
                                val list = LitePal.where("adcode = ?", bean.adcode).find(ListBean::class.java)
                                if (list == null || list.isEmpty()) {
                                    // Only "zzy" ads keep image rows. Each image is tagged with
                                    // the adcode because the readers look images up by adcode.
                                    if ("zzy" == bean.adsource) {
                                        for (img in bean.imglist) {
                                            img.adcode = bean.adcode
                                            img.save()
                                        }
                                    }
                                    bean.save()
                                } else {
                                    if ("zzy" == bean.adsource) {
                                        // The old image rows for this adcode are deleted before
                                        // the new set is saved, so a refresh replaces the images
                                        // instead of adding to them.
                                        if (LitePal.isExist(Imglist::class.java, "adcode = ?", bean.adcode)) {
                                            LitePal.deleteAll(Imglist::class.java, "adcode = ?", bean.adcode)
                                        }
                                        for (img in bean.imglist) {
                                            img.adcode = bean.adcode
                                            bean.ad_id = bean.ad_id
                                            img.save()
                                        }
                                    }

                                    // Updates every ListBean row with this adcode in place, using
                                    // the columns from buildContentValues.
                                    val contentValues = buildContentValues(bean)
                                    LitePal.updateAll(ListBean::class.java, contentValues, "adcode = ?", bean.adcode)
                                }
                            }
                        }

                        // 请求过但没有返回的 adcode，清除本地缓存
                        for (key in adcodes) {
                            // Writing an empty string makes getCachedAds and getThirdAd treat the
                            // code as absent, because both require non-empty JSON.
                            PrefsHelper.getInstance(BaseApplication.getInstance()).putString(key, "")
                            LitePal.deleteAll(ListBean::class.java, "adcode = ?", key)
                            LitePal.deleteAll(Imglist::class.java, "adcode = ?", key)
                        }
                        adcodes.clear()
                        // Runs only after every store and delete above has finished, so a callback
                        // that reads back (such as notifyMarketAd) sees the new data.
                        onSuccess.run()
                    }
                } catch (e: Exception) {
                    // An exception in parsing, storage or the callback ends up here and is only
                    // logged. Writes made before the failure stay in place, and the rest of the
                    // loop and the cleanup are skipped.
                    ZJLog.i("AdList", e.message)
                }
            }

            override fun onError(e: Throwable) {
                // Network or parse errors are only logged, and onSuccess is not called.
                ZJLog.i("AdList", e.toString())
            }

            override fun onComplete() {}
        })
    }

    fun requestAdvertisingDefault(context: Context, url: String, adCode: String, appid: String, companyid: String) {
        buildAndRequestAd(context, url, adCode, appid, companyid) {}
    }


    /**
     * 请求广告列表，成功后取本地第一条广告回调
     */
    open fun requestMarketAd(did: String, pageName: String, adCode: String, iTitleBean: (MarketingInfoBean) -> Unit) {
        LogUtil.d("requestMarketAd", " $pageName $adCode")
        Log.println(Log.DEBUG, "requestMarketAd", " $pageName $adCode")
        // Fetches with an empty url and the SDK's app and company ids. The local read in the
        // callback then runs on the IO thread that delivered the response.
        getInstance3().buildAndRequestAd(BaseApplication.getInstance(), "", adCode, ZJViewerSdk.getInstance().mAppId, ZJViewerSdk.getInstance().mCompanyId) {
            notifyMarketAd(pageName, adCode, iTitleBean)
        }
    }

    /**
     * Sends the screen width and height in pixels as strings, together with the app version name
     * and the given ids. The request is logged to file before it is sent.
     */
    fun buildAndRequestAd(context: Context, url: String, adCode: String, appid: String, companyid: String, onSuccess: Runnable) {
        val screenWidth = DisplayUtils.getScreenWidth(context).toString()
        val screenHeight = DisplayUtils.getScreenHeight(context).toString()
        val currentVersion: String = AppCacheDir.getVerName(context)
        val advertisingRequst = AdvertisingRequst(url, adCode, screenWidth, screenHeight, currentVersion, appid, companyid)
        ZJLog.writeLogToFile("RequestAdList", advertisingRequst.toString())
        requestAdList(advertisingRequst, onSuccess)

    }

    /**
     * Takes the first entry of getLocalMarketAds without a check, so it expects at least one ad
     * inside its time window. When the list is empty, the resulting IndexOutOfBoundsException is
     * caught and logged by requestAdList's try block, and iTitleBean is not called.
     */
    private fun notifyMarketAd(pageName: String, adCode: String, iTitleBean: (MarketingInfoBean) -> Unit) {
        Log.println(Log.DEBUG, "requestAdvertising requestMarketAd page", " $pageName $adCode")
        var marketingInfoBean = MarketingInfoBean()
        var imageTitleBean = getInstance3().getLocalMarketAds(adCode)[0]
        Log.println(Log.DEBUG, "requestAdvertising requestMarketAd", " $pageName $adCode")
        marketingInfoBean.imageTitleBean = imageTitleBean
        iTitleBean(marketingInfoBean)
    }


    /**
     * Splits on commas without trimming. "a,b" gives [a, b], "a, b" gives [a, " b"], and an empty
     * string gives [""].
     */
    fun splitAdCodes(adCode: String): MutableList<String> {
        val adcodes = mutableListOf<String>()
        adcodes.addAll(adCode.split(","))
        return adcodes
    }

    fun requestPayInfoForAd(pkgid: String, did: String, imageTitleBean: ImageTitleBean, iTitleBean: (MarketingInfoBean) -> Unit) {
        // The group code comes from the ad's after_click_action body. addImageTitleBeans fills
        // that field only for the sale-window and CloudBack codes. When the code is null,
        // requestPayGoodInfo returns at once and iTitleBean never fires.
        requestPayGoodInfo(did, imageTitleBean.after_click_action.body?.group_code, pkgid) { payInfoBean -> fillPriceInfo(imageTitleBean, iTitleBean, payInfoBean) }
    }

    /**
     * 最新未正常支付订单接口
     * */
    open fun queryLatestUnpaidOrder(onSuccess: (payInfoBean: PayInfoBean?) -> Unit) {
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        // userId!! throws on the calling thread when no user id is set, before any request is
        // made. The result reaches onSuccess through LatestUnpaidOrderObserver.
        val queryLatestUnpaidOrderReq = QueryLatestUnpaidOrderReq("", LatestUnpaidOrder(userId!!))
        retrofit!!.create(NetworkApi::class.java).queryLatestUnpaidOrder(queryLatestUnpaidOrderReq).subscribeOn(Schedulers.io()).subscribe(LatestUnpaidOrderObserver(onSuccess))
    }

    /**
     * 获取商品信息
     * */
    @SuppressLint("CheckResult")
    fun requestPayGoodInfo(deviceId: String, groupCode: String?, pkgid: String, onSuccess: (payInfoBean: PayInfoBean) -> Unit) {
        // A null or empty group code returns silently, with no request and no callback.
        if (groupCode == null || groupCode.isEmpty()) return
        val infoModel1 = AssetJsonLoader.loadAppInfo(BaseApplication.getInstance())
        var TORRELIA_APPID: String? = null
        // A Google Play build takes the app id from the foreign section of the asset config, and
        // any other build takes it from the domestic section. A missing id is sent as "".
        if (BaseApplication.isGooglePlayVersion()) {
            TORRELIA_APPID = infoModel1.android?.foreign?.TORRELIA_APPID
        } else {
            TORRELIA_APPID = infoModel1.android?.domestic?.TORRELIA_APPID
        }
        val TORRELIA_COMPANYID = infoModel1.TORRELIA_COMPANYID
        val verName: String = AppCacheDir.getVerName(BaseApplication.getInstance())
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        val appid = TORRELIA_APPID?:""

        val devCfg = DevCfg()
        val location = ZJUtil.getCurLanguage().toString()
        // The zone follows the same build flag as the app id: "EN" for a Google Play build,
        // otherwise "CN".
        val zone = if (BaseApplication.isGooglePlayVersion()) "EN" else "CN"
        val req = AddDeviceConfigPackageReq(appid, verName, groupCode, TORRELIA_COMPANYID, devCfg, deviceId, location, "", zone, userId!!, ArrayList())
        // Uses a client built per call for UrlHelper.goDomain(), with a 10-second timeout, and
        // delivers the result on the main thread. Errors, including the timeout, go to
        // handleError, which does nothing, so onSuccess is simply never called.
        RetrofitProvider.create()
            .buildForUrl(UrlHelper.goDomain())
            .create(NetworkApi::class.java)
            .rxGoodsInfos(req)
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handlePayGoodInfo(pkgid, onSuccess, it) }) { handleError(it) }
    }


    /**
     * Reads the preferences JSON for one code and returns at most one element per stored image, or
     * an empty list. For example, with rate_times "8-22" the ad passes when the hour is 8 through
     * 22 inclusive, and with rate_week "1,2,3" it passes only on those mapped weekdays.
     */
    fun getCachedAds(adCode: String): ArrayList<ImageTitleBean> {
        val json = PrefsHelper.getInstance(BaseApplication.getInstance()).getString(adCode)
        val list = ArrayList<ImageTitleBean>()
        // A null or empty JSON string (including the "" written by the cleanup loop) returns an
        // empty list.
        if (json != null && json.isNotEmpty() || !TextUtils.isEmpty(json)) {
            val bean = com.hm.base.utils.JsonSerializer.fromJson(json, ListBean::class.java)
            // An empty rate_times or rate_week hides the ad, because each check gates the next.
            // rate_times must look like "start-end" with integers on both sides, or toInt throws
            // here.
            if (!TextUtils.isEmpty(bean.rate_times)) {
                val split = bean.rate_times.split("-")
                val currentHour = DateUtil2.getCurrentHour()
                if (currentHour >= split[0].toInt() && currentHour <= split[1].toInt()) {
                    val weekDay = DateUtil2.getCurrentDayOfWeek()
                    if (!TextUtils.isEmpty(bean.rate_week)) {
                        val weekDays = bean.rate_week.split(",")
                        // The weekday value from DateUtil2 is shifted down by one, with 1 wrapping
                        // to "7". So 1 becomes "7", 2 becomes "1" and 7 becomes "6".
                        val weekStr = if (weekDay - 1 == 0) "7" else (weekDay - 1).toString()
                        if (weekDays.contains(weekStr)) {
                            if ("zzy" == bean.adsource) {
                                // Image rows come from LitePal rather than from the preferences
                                // JSON, so they reflect the rows saved in requestAdList.
                                bean.imglist = LitePal.where("adcode = ?", adCode).find(Imglist::class.java)
                            }
                            addImageTitleBeans(bean, list)
                        }
                    }
                }
            }
        }
        return list
    }

    fun getLocalMarketAds(adCode: String): ArrayList<ImageTitleBean> {
        val list = ArrayList<ImageTitleBean>()
        // Applies the same hour and weekday filter as getCachedAds, but to the first LitePal row
        // for the code instead of the preferences copy.
        val bean = LitePal.where("adcode = ?", adCode).find(ListBean::class.java)
        if (bean == null || bean.isEmpty()) return list
        val it = bean[0]
        if (!TextUtils.isEmpty(it.rate_times)) {
            val split = it.rate_times.split("-")
            val currentHour = DateUtil2.getCurrentHour()
            if (currentHour >= split[0].toInt() && currentHour <= split[1].toInt()) {
                val weekDay = DateUtil2.getCurrentDayOfWeek()
                if (!TextUtils.isEmpty(it.rate_week)) {
                    val weekDays = it.rate_week.split(",")
                    val weekStr = if (weekDay - 1 == 0) "7" else (weekDay - 1).toString()
                    if (weekDays.contains(weekStr)) {
                        if ("zzy" == it.adsource) {
                            it.imglist = LitePal.where("adcode = ?", adCode).find(Imglist::class.java)
                        }
                        addImageTitleBeans(it, list)
                    }
                }
            }
        }
        return list
    }

    /**
     * Applies the same filter to the preferences copy but fills a single ImageTitleBean. When
     * nothing passes, it returns an empty bean rather than null.
     */
    fun getThirdAd(adCode: String): ImageTitleBean {
        SdkLogger.instance.infoWithTag("AdList", "getThirdAd adCode:$adCode")
        val imageTitleBean = ImageTitleBean()
        val json = PrefsHelper.getInstance(BaseApplication.getInstance()).getString(adCode)
        SdkLogger.instance.infoWithTag("AdList", "getThirdAd beanJson:$json")
        if (json != null && json.isNotEmpty() || !TextUtils.isEmpty(json)) {
            val bean = com.hm.base.utils.JsonSerializer.fromJson(json, ListBean::class.java)
            if (!TextUtils.isEmpty(bean.rate_times)) {
                val split = bean.rate_times.split("-")
                val currentHour = DateUtil2.getCurrentHour()
                if (currentHour >= split[0].toInt() && currentHour <= split[1].toInt()) {
                    val weekDay = DateUtil2.getCurrentDayOfWeek()
                    if (!TextUtils.isEmpty(bean.rate_week)) {
                        val weekDays = bean.rate_week.split(",")
                        val weekStr = if (weekDay - 1 == 0) "7" else (weekDay - 1).toString()
                        if (weekDays.contains(weekStr)) {
                            if ("zzy" == bean.adsource) {
                                bean.imglist = LitePal.where("adcode = ?", adCode).find(Imglist::class.java)
                            }
                            fillImageTitleBean(bean, imageTitleBean)
                        }
                    }
                }
            }
        }
        return imageTitleBean
    }

    /**
     * Lists the ListBean columns that requestAdList's update path overwrites. Image rows are
     * handled separately there.
     */
    private fun buildContentValues(bean: ListBean): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("ad_id", bean.ad_id)
        contentValues.put("adcode", bean.adcode)
        contentValues.put("adsource", bean.adsource)
        contentValues.put("adsourcecode", bean.adsourcecode)
        contentValues.put("adtype", bean.adtype)
        contentValues.put("click", bean.click)
        contentValues.put("click_url", bean.click_url)
        contentValues.put("name", bean.name)
        contentValues.put("rate_times", bean.rate_times)
        contentValues.put("rate_week", bean.rate_week)
        contentValues.put("show_time_end", bean.show_time_end)
        contentValues.put("show_time_length", bean.show_time_length)
        contentValues.put("show_time_start", bean.show_time_start)
        contentValues.put("show_time_type", bean.show_time_type)
        contentValues.put("skip", bean.skip)
        contentValues.put("skip_type", bean.skip_type)
        contentValues.put("req_ad_timeout", bean.req_ad_timeout)
        contentValues.put("jumpType", bean.jumpType)
        contentValues.put("strategy_type", bean.strategy_type)
        contentValues.put("rule_conf", bean.rule_conf)
        contentValues.put("after_click_action", bean.after_click_action)
        contentValues.put("rule_update_times", bean.rule_update_times)
        contentValues.put("page_name", bean.page_name)
        return contentValues
    }

    /**
     * For a "zzy" ad, each pass of the loop overwrites the same target, so the last image wins.
     * With two images, imageUrl ends up as the second image's url. For any other ad, only the
     * source, code, skip, type, timeout and id fields are copied, and the image and click fields
     * keep their defaults.
     */
    private fun fillImageTitleBean(bean: ListBean, bean1: ImageTitleBean) {
        if ("zzy" == bean.adsource && bean.imglist != null) {
            for (img in bean.imglist) {
                bean1.imageId = 1
                bean1.imageUrl = img.img_url
                bean1.adsource = bean.adsource
                bean1.click = bean.click
                bean1.adsourcecode = bean.adsourcecode
                bean1.adcode = bean.adcode
                // An adcode containing "screen" uses the ad-level click_url with jumpType "2". Any
                // other code takes the jump url and jump type from the image.
                if (bean.adcode.contains("screen")) {
                    bean1.clickUrl = bean.click_url
                    bean1.jumpType = "2"
                } else {
                    bean1.clickUrl = img.jump_url
                    bean1.jumpType = img.jumpType
                }
                bean1.skip = bean.skip
                bean1.adtype = bean.adtype
                bean1.skip_type = bean.skip_type
                bean1.show_time_length = bean.show_time_length
                bean1.isDowload = img.isDownload
                bean1.req_ad_timeout = bean.req_ad_timeout
                bean1.ad_id = bean.ad_id
            }
        } else {
            bean1.adsource = bean.adsource
            bean1.adsourcecode = bean.adsourcecode
            bean1.skip = bean.skip
            bean1.adcode = bean.adcode
            bean1.adtype = bean.adtype
            bean1.skip_type = bean.skip_type
            bean1.req_ad_timeout = bean.req_ad_timeout
            bean1.ad_id = bean.ad_id
        }
    }


    /**
     * Appends one ImageTitleBean per image of a "zzy" ad. A non-"zzy" ad, or one with no image
     * list, appends a single entry without image or click data.
     */
    private fun addImageTitleBeans(bean: ListBean, list: ArrayList<ImageTitleBean>) {
        Log.println(Log.DEBUG, "requestAdvertising requestMarketAd", " ${bean.adcode}")
        if ("zzy" == bean.adsource && bean.imglist != null) {
            for (img in bean.imglist) {
                val bean1 = ImageTitleBean()
                bean1.imageId = 1
                bean1.imageUrl = img.img_url
                bean1.adsource = bean.adsource
                bean1.click = bean.click
                bean1.adsourcecode = bean.adsourcecode
                bean1.adcode = bean.adcode
                if (bean.adcode.contains("screen")) {
                    bean1.clickUrl = bean.click_url
                    bean1.jumpType = "2"
                } else {
                    bean1.clickUrl = img.jump_url
                    bean1.jumpType = img.jumpType
                }
                // Only these eight codes also get strategy, rule and page data. Their
                // after_click_action and rule_conf JSON strings are parsed with gson, and that
                // parsed action is where requestPayInfoForAd later reads the group code.
                if ("Android_cn_sale_window" == bean.adcode
                    || "Android_en_sale_window" == bean.adcode
                    || "Android_cn_sale_window_realtime" == bean.adcode
                    || "Android_en_sale_window_realtime" == bean.adcode
                    || "Android_cn_sale_window_cloud" == bean.adcode
                    || "Android_en_sale_window_cloud" == bean.adcode
                    || "Android_CN_CloudBack" == bean.adcode
                    || "Android_EN_CloudBack" == bean.adcode
                ) {

                    bean1.strategy_type = bean.strategy_type
                    val after_click_action = gson.fromJson(bean.after_click_action, AfterClickAction::class.java)
                    val rule_conf = gson.fromJson(bean.rule_conf, RuleConf::class.java)
                    bean1.setAfter_click_action(after_click_action)
                    bean1.setRule_conf(rule_conf)
                    bean1.adId = bean.adId
                    bean1.rule_update_times = bean.rule_update_times
                    bean1.page_name = bean.page_name
                }
                bean1.skip = bean.skip
                bean1.adtype = bean.adtype
                bean1.skip_type = bean.skip_type
                bean1.show_time_length = bean.show_time_length
                bean1.isDowload = img.isDownload
                bean1.req_ad_timeout = bean.req_ad_timeout
                bean1.ad_id = bean.ad_id
                list.add(bean1)
            }
        } else {
            val bean1 = ImageTitleBean()
            bean1.adsource = bean.adsource
            bean1.adsourcecode = bean.adsourcecode
            bean1.skip = bean.skip
            bean1.adcode = bean.adcode
            bean1.adtype = bean.adtype
            bean1.skip_type = bean.skip_type
            bean1.req_ad_timeout = bean.req_ad_timeout
            bean1.ad_id = bean.ad_id
            list.add(bean1)
        }
    }

    /**
     * Writes the price fields into the given ImageTitleBean in place, then wraps it with the pay
     * info for the callback.
     */
    private fun fillPriceInfo(bean: ImageTitleBean, onSuccess: (MarketingInfoBean) -> Unit, it: PayInfoBean) {
        var bean1 = MarketingInfoBean()
        bean.price = it.price
        bean.showPrice = it.show_price
        bean.currency_symbol = it.currency_symbol
        bean.unit = it.unit
        bean1.payInfoBean = it
        bean1.imageTitleBean = bean
        onSuccess(bean1)
    }

    /**
     * Calls onSuccess once for each commodity item whose poid equals the given value, so it can be
     * called several times or not at all. A null response, a code other than the string "1000", or
     * an empty item list produces no call.
     */
    private fun handlePayGoodInfo(poid: String, onSuccess: (payInfoBean: PayInfoBean) -> Unit, it: AddDeviceConfigPackageResp1?) {
        SdkLogger.instance.infoWithTag("requestPayGoodInfo", "requestGoodInfo:" + JsonSerializer.serialize(it))
        if (it != null && it.code == "1000" && !it.data.commodityItem.isEmpty()) {
            for (info in it.data.commodityItem) {
                if (info.poid == poid) {
                    onSuccess(info)
                }
            }
        }
    }


    private fun handleError(ignored: Throwable) {

    }


}
