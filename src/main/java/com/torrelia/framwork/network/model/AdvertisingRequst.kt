package com.torrelia.framwork.network.model

/**
 * Request body of the ad-list call: the ad slot codes ("a,b"), the screen size in pixels, the
 * app version and the app and company ids.
 */
data class AdvertisingRequst(
    val url: String,
    val adcode: String,
    val screenWidth: String,
    val screenHeight: String,
    val appVersion: String,
    val appid: String,
    val companyid: String
)
