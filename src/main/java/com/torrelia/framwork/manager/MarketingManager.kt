/*
 * Chains two AdvertisingManager calls. The ad request always runs first, and the price request
 * runs only for an ad whose click action carries a package id. The callback is invoked from inside
 * AdvertisingManager's callbacks, not before requestMarketingInfo returns.
 */
package com.torrelia.framwork.manager

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean

/**
 * Loads the marketing ad of a page's ad slot and, when the ad sells a package, the package's
 * price, and hands both on as one MarketingInfoBean.
 */
class MarketingManager private constructor() {

    companion object {
        /**
         * Created on the first getInstance() call. Kotlin's lazy is synchronized by default, so
         * all threads share the one instance.
         */
        private val sharedInstance by lazy { MarketingManager() }

        fun getInstance(): MarketingManager = sharedInstance
    }

    fun requestMarketingInfo(
        deviceId: String,
        pageName: String,
        adCode: String,
        callback: IResultValueCallback<MarketingInfoBean>
    ) {
        val advertisingManager = AdvertisingManager.getInstance()
        advertisingManager.requestMarketAd(deviceId, pageName, adCode) { info ->
            val pkgId = info.imageTitleBean?.after_click_action?.body?.pkg_id
            // A null at any step of the chain, starting from a missing imageTitleBean, skips the
            // price call and hands the ad on as it is.
            if (pkgId == null) {
                callback.onResult(info)
            } else {
                // The id is sent as text, so 12 becomes "12".
                advertisingManager.requestPayInfoForAd(pkgId.toString(), deviceId, info.imageTitleBean) {
                    callback.onResult(it)
                }
            }
        }
    }
}
