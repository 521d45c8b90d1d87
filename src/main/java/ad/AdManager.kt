/*
 * Chooses an ad channel service from a bean's source name and the build flavor, and forwards
 * open-ad display and activity results to it. It also maps placement keys to position codes,
 * clears stored ad data, and counts channel start-ups. getAdRoute turns a source string into a
 * router path, and ARouter resolves that path to an IBaseAdService; showOpenAd and
 * openAdOnActivityResult both go through this route and act only when the route and the bean's
 * adsourcecode are non-empty. resolvePosition and getListPosition pick en or cn codes with
 * isGooglePlayVersion, and getAdConfig passes the resolved code to AdvertisingManager.
 * adChannelCount is shared by every countAdInit call and only grows.
 */
package ad

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import app.model.defaults.SdkLogger
import app.track.Payload
import app.util3.PrefsHelper
import com.hm.adbase.IBaseAdService
import com.hm.base.BaseApplication
import com.hm.hrouter.launcher.ARouter
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.network.model.Imglist
import com.torrelia.framwork.network.model.ListBean
import listener.AdListCallback
import listener.AdListener
import listener.DismissListener
import listener.NativeAdListener
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

object AdManager {

    /**
     * Counts countAdInit calls since this object was created; no method here lowers or resets it.
     */
    @Volatile
    private var adChannelCount = 0

    private var retryCount = 0

    private var isInit = false

    private var TAG = "HmAdManager"

    /**
     * Channel name to flag; the declared type is a read-only Map, so contents change only by
     * assigning a new map.
     */
    var channelStatus: Map<String, Boolean> = LinkedHashMap()

    // ─── 初始化 ───────────────────────────────────────────

    fun initAdService(context: Activity) {
        // Google Play builds resolve the foreign route, others the domestic one, and the activity
        // goes to that service's onBackPressed; if navigation returns null or another type, the
        // cast throws.
        if (BaseApplication.isGooglePlayVersion()) {
            (ARouter.getInstance().build("/adforegin/applovin").navigation() as IBaseAdService)
                .onBackPressed(context)
        } else {
            (ARouter.getInstance().build("/ad/csj").navigation() as IBaseAdService)
                .onBackPressed(context)
        }
    }

    fun showOpenAd(
        context: Activity,
        adModel: ImageTitleBean,
        mSplashContainer: ViewGroup,
        listener: DismissListener
    ) {
        // A null adsource becomes "", and getAdRoute maps "" to "", so such a bean takes the error
        // path below.
        val route = getAdRoute(adModel.adsource ?: "")
        SdkLogger.infoWithTag(TAG, "showOpenAd:$route")
        // Both the route and adsourcecode must be non-empty. For example, adsource "Topon" in a
        // non-Google-Play build gives "/ad/topon", and with a code set, that service shows the ad
        // into mSplashContainer, with "" as the third argument.
        if (!TextUtils.isEmpty(route) && !TextUtils.isEmpty(adModel.adsourcecode)) {
            (ARouter.getInstance().build(route).navigation() as IBaseAdService)
                .showOpenAd(context, adModel, "", mSplashContainer, listener)
            // Returning here means the listener is not also told of an error.
            return
        }
        // Reached for an unknown source, an empty source or an empty adsourcecode; the listener
        // gets code "-1" in every such case.
        listener.onError("-1", "adChannel is null")
    }

    fun openWebPage(context: Context, url: String, inApp: Boolean) {
    }

    // 清除广告缓存并通知刷新
    fun clearAdCache() {
        // Both stored tables are emptied before the per-position prefs are blanked.
        LitePal.deleteAll(ListBean::class.java)
        LitePal.deleteAll(Imglist::class.java)
        // splitAdCodes gets the comma-joined init list, and each resulting position key is set to
        // "" rather than removed.
        AdvertisingManager.getInstance().splitAdCodes(getInitPositions()).forEach { position ->
            PrefsHelper.getInstance(BaseApplication.getInstance()).putString(position, "")
        }
        // Posted last, so subscribers that reload see empty tables and blank prefs.
        EventBus.getDefault().post(Payload<Any>(2080))
    }

    // 所有渠道初始化完成后回调
    fun countAdInit(resultCount: Int, callback: AdInitCallback?) {
        // The callback fires only on the call where the count equals resultCount exactly. With
        // resultCount 3, the third call notifies and a fourth does not; if the callback is null on
        // that third call, no later call matches again.
        adChannelCount++
        if (adChannelCount == resultCount && callback != null) {
            callback.onResult(true)
        }
    }

    // 广告来源 → 渠道路由
    fun getAdRoute(adSource: String): String {
        // An empty route is what every caller here treats as "no channel".
        if (TextUtils.isEmpty(adSource)) {
            return ""
        }
        // Google Play builds know three sources, and the match is exact and case-sensitive, so
        // "admob" in lower case yields "".
        if (BaseApplication.isGooglePlayVersion()) {
            return when (adSource) {
                "AdMob" -> "/adforegin/admob"
                "applovin" -> "/adforegin/applovin"
                "mediatomen" -> "/adforegin/mediatom"
                else -> ""
            }
        }
        // Other builds know two sources; a Google Play source such as "AdMob" yields "" here.
        return when (adSource) {
            "Topon" -> "/ad/topon"
            "fengchuan" -> "/ad/yfanads"
            else -> ""
        }
    }

    // ─── 广告位标识 → 广告位码 ────────────────────────────
    fun resolvePosition(posCode: String): String {
        // Unknown or empty keys give "", which getAdConfig then passes on as the position.
        if (TextUtils.isEmpty(posCode)) {
            return ""
        }
        // Each branch checks the flavor on its own. For example, "launch" in a Google Play build
        // gives "pro_Android_en_launch_screen3", while "cloud_back" uses a different prefix
        // pattern from the others.
        return when (posCode) {
            "fuli_reward" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_jili" else "pro_Android_cn_jili"
            "home_interstitial" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_List_Interstitial" else "pro_Android_cn_List_Interstitial"
            "device_list" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_Native1" else "pro_Android_cn_Native1"
            "live_interstitial" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_Live_Interstitial" else "pro_Android_cn_Live_Interstitial"
            "launch" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_launch_screen3" else "pro_Android_cn_launch_screen3"
            "user_banner" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_Native2" else "pro_Android_cn_Native2"
            "exit_live_interstitial" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_Exit_Live_Interstitial" else "pro_Android_cn_Exit_Live_Interstitial"
            "cloud_back" -> if (BaseApplication.isGooglePlayVersion()) "Android_EN_CloudBack" else "Android_CN_CloudBack"
            "alert" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_alert_banner" else "pro_Android_cn_alert_banner"
            "fuli_interstitial" -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_Fuli_Interstitial" else "pro_Android_cn_Fuli_Interstitial"
            else -> ""
        }
    }

    // type 为 2 时取 Native1，其余取 list_banner
    fun getListPosition(type: Int): String = when (type) {
        // For the same build this gives the same code as resolvePosition("device_list"); every
        // other type, including 0 or negative ones, gets the list_banner code.
        2 -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_Native1" else "pro_Android_cn_Native1"
        else -> if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_list_banner" else "pro_Android_cn_list_banner"
    }

    fun getAdConfig(posCode: String): ImageTitleBean {
        // Because resolvePosition runs first, an unknown posCode asks AdvertisingManager for the
        // "" position.
        return AdvertisingManager.getInstance().getThirdAd(resolvePosition(posCode))
    }

    /**
     * Returns one comma-separated string of codes with no spaces, in the form splitAdCodes
     * receives in clearAdCache.
     */
    fun getAllAdPositions(): String {
        if ("zh" == "googleplay") {
            return "pro_Android_cn_list_banner,pro_Android_cn_qiandao,pro_Android_cn_Me," +
                "pro_Android_cn_jili,pro_Android_cn_Native1,pro_Android_cn_Native2," +
                "pro_Android_cn_launch_screen3,pro_Android_cn_alert_banner," +
                "pro_Android_cn_Live_Interstitial,pro_Android_cn_Exit_Live_Interstitial," +
                "pro_Android_cn_Fuli_Interstitial,pro_Android_cn_List_Interstitial," +
                "pro_Android_cn_Me_banner4,pro_Android_cn_Me_Full_banner,pro_Android_cn_Me_left_half_banner," +
                "pro_Android_cn_Me_right_half_banner,pro_Android_cn_cloud_Native2,Android_cn_sale_window"
        } else {
            return "pro_Android_en_list_banner,pro_Android_en_qiandao,pro_Android_en_Me," +
                "pro_Android_en_jili,pro_Android_en_Native1,pro_Android_en_Native2," +
                "pro_Android_en_launch_screen3,pro_Android_en_alert_banner," +
                "pro_Android_en_Live_Interstitial,pro_Android_en_Exit_Live_Interstitial," +
                "pro_Android_en_Fuli_Interstitial,pro_Android_en_List_Interstitial," +
                "pro_Android_en_Me_banner4,pro_Android_en_Me_Full_banner,pro_Android_en_Me_left_half_banner," +
                "pro_Android_en_Me_right_half_banner,pro_Android_en_cloud_Native2,Android_en_sale_window"
        }
    }

    /**
     * A shorter list than getAllAdPositions. clearAdCache uses this one, so codes found only in
     * the full list, such as the sale window code, keep their stored prefs.
     */
    fun getInitPositions(): String {
        if ("zh" == "googleplay") {
            return "pro_Android_cn_list_banner,pro_Android_cn_qiandao,pro_Android_cn_Me," +
                "pro_Android_cn_jili,pro_Android_cn_Native1,pro_Android_cn_Native2," +
                "pro_Android_cn_launch_screen3,pro_Android_cn_alert_banner," +
                "pro_Android_cn_Live_Interstitial,pro_Android_cn_Exit_Live_Interstitial," +
                "pro_Android_cn_Fuli_Interstitial,pro_Android_cn_List_Interstitial,pro_Android_cn_Me_banner4,pro_Android_cn_Me_Full_banner"
        } else {
            return "pro_Android_en_list_banner,pro_Android_en_qiandao,pro_Android_en_Me," +
                "pro_Android_en_jili,pro_Android_en_Native1,pro_Android_en_Native2," +
                "pro_Android_en_launch_screen3,pro_Android_en_alert_banner," +
                "pro_Android_en_Live_Interstitial,pro_Android_en_Exit_Live_Interstitial," +
                "pro_Android_en_Fuli_Interstitial,pro_Android_en_List_Interstitial,pro_Android_en_Me_banner4"
        }
    }

    fun initAdChannel(adChannel: String, tagMap: Map<String, Any>, callback: AdInitCallback?) {
    }

    fun loadAd(posCode: String, width: Int, height: Int) {
    }

    // 是否为第三方广告来源
    fun isThirdAd(bean: ImageTitleBean): Boolean {
        // An exact, case-sensitive check on four names in any build. It covers both
        // non-Google-Play sources but only two of the three Google Play ones, so a bean with
        // adsource "AdMob" returns false.
        return "Topon" == bean.adsource || "fengchuan" == bean.adsource ||
            "mediatomen" == bean.adsource || "applovin" == bean.adsource
    }

    fun showBannerAd(activity: Activity, posCode: String, adContainer: ViewGroup, width: Float, height: Float) {
    }

    fun showSplashAd(
        context: Activity,
        mSplashContainer: ViewGroup,
        listener: DismissListener
    ) {
    }

    fun showNativeAd(
        context: Activity,
        adContainer: ViewGroup,
        width: Float,
        adModel: ImageTitleBean,
        listener: NativeAdListener?
    ) {
    }

    fun showFullScreenAd(activity: Activity, posCode: String, isReward: Boolean, listener: AdListener?) {
    }

    fun loadSplashAd(activity: Activity?, group: ViewGroup?, listener: DismissListener?) {
    }

    fun preloadOpenAd(
        context: Activity,
        adModel: ImageTitleBean,
        mSplashContainer: ViewGroup,
        listener: DismissListener
    ) {
    }

    fun loadAdList(context: Activity, list: ArrayList<ImageTitleBean>?, isRefresh: Boolean, callback: AdListCallback) {
    }

    fun destroyAd(posCode: String) {
    }

    fun pauseAd(posCode: String) {
    }

    fun resumeAd(posCode: String) {
    }

    fun clearAd(posCode: String) {
    }

    fun openAdOnActivityResult(bean: ImageTitleBean?, requestCode: Int, resultCode: Int) {
        // A null bean gives an empty route, so nothing is forwarded.
        val route = getAdRoute(bean?.adsource ?: "")
        SdkLogger.infoWithTag(TAG, "openAdOnActivityResult:$route")
        // Same gate as showOpenAd, including a non-empty adsourcecode, but a failed check passes
        // silently because there is no listener to notify.
        if (!TextUtils.isEmpty(route) && !TextUtils.isEmpty(bean?.adsourcecode)) {
            (ARouter.getInstance().build(route).navigation() as IBaseAdService)
                .onActivityResult(requestCode, resultCode)
        }
    }

    fun onActivityResume(activity: Activity) {
    }

    // No ad channel is built into this app: the calls below load and show nothing.

    fun onAdPause(activity: Activity) {
    }

    fun preloadInterstitial(posCode: String) {
    }

    fun preloadRewardAd(posCode: String) {
    }

    fun preloadBannerAd(posCode: String) {
    }

    fun handleAdEvent(context: Context, posCode: String, show: Boolean) {
    }

    /** Whether the ad is served by a built-in ad SDK (none is built in). */
    fun isSdkAd(bean: ImageTitleBean): Boolean = false

    fun showSdkAd(activity: Activity, adContainer: ViewGroup, width: Float, bean: ImageTitleBean, listener: OnAdLoadListener) {
    }

    /** Told when an SDK ad shows and when it is closed. */
    interface OnAdLoadListener {
        fun onAdShow()
        fun onAdClose()
        fun onClose()
    }

    fun onActivityDestroy(context: Activity) {
    }

}
