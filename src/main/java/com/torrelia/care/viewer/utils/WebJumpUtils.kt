/*
 * Routes URLs from menus and click targets to the right screen and records the click. The URL's
 * markers choose the path: payment links get an encoded user token appended and open outside the
 * app, http or https links open one of the in-app web views, and anything else returns to
 * CareMainActivity. openUrlWithClick then reports the click through AdAnalysisManager under the
 * caller's element id.
 */
package com.torrelia.care.viewer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication
import com.torrelia.care.modelBean.ServiceJumpBean
import com.torrelia.care.network.bean.MenusTopTab
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.webview.GPRSWebViewActivity
import com.torrelia.care.viewer.webview.ServiceWebViewActivity
import com.torrelia.framwork.base.BasicActivity
import app.util3.MediaShareUtils

object WebJumpUtils {

    /**
     * Builds a ServiceJumpBean from the signed-in user's id and token, fixed app values and the
     * current language. It serializes the bean with Gson and Base64-encodes the JSON so it can be
     * appended straight onto a payment URL; the !! throws when no token is present.
     */
    fun getServerJumpToken(): String {
        val gson = Gson()
        val serviceJumpBean = ServiceJumpBean(
            ZJViewerSdk.getInstance().userInstance?.userId.toString(),
            ZJViewerSdk.getInstance().userInstance.userToken!!,
            "YOUR_APP_KEY",
            "YOUR_APP_ID",
            "1.0.4",
            ZJUtil.getCurLanguage().toString(),
            0
        )
        val jumpJson = gson.toJson(serviceJumpBean)
        StringBuilder().append("getServerJumpBean.jumpJson:").append(jumpJson)
        return MediaShareUtils.base64Encode(jumpJson)
    }

    fun reportElementClick(context: Context, elementId: String) {
        try {
            val eventInfo = mutableMapOf<String, String>()
            // The context must be a BasicActivity, or the cast throws and the catch drops the
            // report. The index entry is removed again before reporting, so the event carries only
            // ElementID in the form "pageCode,elementId".
            eventInfo["index"] = (context as BasicActivity).getPId()

            eventInfo["ElementID"] = "${
                AdAnalysisManager.getPageCode(context as Activity, eventInfo)
            },$elementId"
            eventInfo.remove("index")
            AdAnalysisManager.reportOptEvent(300, eventInfo)
        } catch (e: Exception) {
        }
    }

    fun openTopTab(context: Context, bean: MenusTopTab) {
        openUrl(context, bean.url)
    }

    fun openUrl(context: Context, url: String) {
        if (url.startsWith("https://", true) || url.startsWith("http://", true)) {
            if (url.contains("4G/charge")) {
                val intent = Intent(context, GPRSWebViewActivity::class.java).apply {
                    putExtra("web_url", url)
                }
                context.startActivity(intent)
            } else {
                val intent = Intent(context, OtherWebPageActivity::class.java).apply {
                    putExtra("web_url", url)
                }
                context.startActivity(intent)
            }
        } else {
            context.startActivity(Intent(context, CareMainActivity::class.java))
        }
    }

    fun openUrlWithClick(context: Context, url: String, clickId: String) {
        // Checked before the scheme, so a payment link always takes this branch, even without an
        // http or https prefix.
        if (url.contains("h5Payment")) {
            val myUrl = url + getServerJumpToken()
            // On Play builds the full URL is encoded into a store URI aimed at the Chrome package
            // instead of being opened directly.
            if (BaseApplication.isGooglePlayVersion()) {
                val playIntent = Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=com.android.chrome&url=${
                        Uri.encode(
                            myUrl
                        )
                    }".let { Uri.parse(it) }
                )
                context.startActivity(playIntent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(myUrl))
                context.startActivity(intent)
            }
        } else if (url.startsWith("https://", true) || url.startsWith("http://", true)) {
            if (url.contains("4G/charge")) {
                val intent = Intent(context, GPRSWebViewActivity::class.java).apply {
                    putExtra("web_url", url)
                    // Unlike openUrl, this path also sets intent_not_goto_main to true for the
                    // GPRS web view.
                    putExtra("intent_not_goto_main", true)
                }
                context.startActivity(intent)
            } else if (url.contains("phone_webChat")) {
                // phone_webChat links open the service web view without passing the URL along.
                context.startActivity(Intent(context, ServiceWebViewActivity::class.java))
            } else {
                val intent = Intent(context, OtherWebPageActivity::class.java).apply {
                    putExtra("web_url", url)
                }
                context.startActivity(intent)
            }
        } else {
            context.startActivity(Intent(context, CareMainActivity::class.java))
        }
        // The click is reported after every branch, including the fallback to the main screen.
        reportElementClick(context, clickId)
    }
}
