/*
 * Sends app analytics to one of two providers chosen on every call by
 * BaseApplication.isGooglePlayVersion(): Google Play builds look up the ARouter path
 * "/analysisf/firebase", other builds "/analysisd/umeng", and the result is cast to
 * AccountProvider before use. No provider reference or other state is kept, so every method
 * repeats the lookup. The launch-screen and home-device methods only assemble a string map and
 * hand it to logEventWithParams, which is where every parameterised event leaves this object.
 * onResume, onPause, initUmeng, logViewStart and logViewEnd make a call only on non-Google-Play
 * builds and do nothing otherwise.
 */
package com.torrelia.framwork.manager

import android.content.Context
import app.analysis.AccountProvider
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.hm.hrouter.launcher.ARouter
import java.util.HashMap

object AnalyticsTracker {
    /**
     * Exposes the object as a static field, so Java callers can write AnalyticsTracker.instance
     * instead of AnalyticsTracker.INSTANCE.
     */
    @JvmField
    val instance = this

    /**
     * Calls login on the build's provider with the application instance and a null second
     * argument; EventReporter runs this when its single instance is first created.
     */
    fun logDefaultEvent() {
        if (BaseApplication.isGooglePlayVersion()) {
            val firebaseTracker =
                ARouter.getInstance().build("/analysisf/firebase").navigation() as AccountProvider
            firebaseTracker.login(BaseApplication.getInstance(), null)
        } else {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.login(BaseApplication.getInstance(), null)
        }
    }

    /**
     * 记录启动页展示事件
     *
     * @param country     用户国家
     * @param versionName 版本号
     */
    fun logLaunchScreenEvent(country: String, versionName: String) {
        // The event name depends on the build: Google Play builds send launchscreen_en_show and
        // others send launchscreen_cn_show, with the same three keys in both cases.
        val params = HashMap<String, String>();
        params["launchscreen_edi"] = versionName
        params["user_country"] = country
        params["register_dur"] = ""
        logEventWithParams(
            if (BaseApplication.isGooglePlayVersion()) "launchscreen_en_show" else "launchscreen_cn_show",
            params
        )
    }


    /**
     * Builds the same map and event name as logLaunchScreenEvent, so either entry point produces
     * an identical record.
     */
    fun logLaunchScreen(country: String, versionName: String) {
        val params = HashMap<String, String>();
        params["launchscreen_edi"] = versionName
        params["user_country"] = country
        params["register_dur"] = ""
        logEventWithParams(
            if (BaseApplication.isGooglePlayVersion()) "launchscreen_en_show" else "launchscreen_cn_show",
            params
        )
    }

    /**
     * The caller's map is forwarded unchanged, so its keys are whatever the caller supplies; only
     * the event name is chosen here, by build.
     */
    fun logLaunchScreenWithParams(map: HashMap<String, String>) {
        logEventWithParams(
            if (BaseApplication.isGooglePlayVersion()) "launchscreen_en_show" else "launchscreen_cn_show",
            map
        )
    }

    /**
     * 记录事件
     *
     * @param eventId 事件Id
     * @param params  事件参数
     */
    fun logEventWithParams(eventId: String, params: HashMap<String, String>?) {
        // Both branches pass eventId and params straight to bindAccount; a null params reaches the
        // provider as null, and no empty map is substituted.
        if (BaseApplication.isGooglePlayVersion()) {
            val firebaseTracker =
                ARouter.getInstance().build("/analysisf/firebase").navigation() as AccountProvider
            firebaseTracker.bindAccount(BaseApplication.getInstance(), eventId, params)
        } else {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.bindAccount(BaseApplication.getInstance(), eventId, params)
        }
    }

    /**
     * 记录事件
     *
     * @param eventId 事件Id
     */
    fun logEvent(eventId: String?) {
        // A single event with no parameters goes through openWebPage on either provider; an event
        // without a name (a screen that had none to give) is not recorded.
        if (eventId == null) return
        if (BaseApplication.isGooglePlayVersion()) {
            val firebaseTracker =
                ARouter.getInstance().build("/analysisf/firebase").navigation() as AccountProvider
            firebaseTracker.openWebPage(BaseApplication.getInstance(), eventId)
        } else {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.openWebPage(BaseApplication.getInstance(), eventId)
        }
    }

    /**
     * Google Play builds make no call; other builds call logout on the umeng provider with the
     * application instance.
     */
    fun onResume(context: Context) {
        if (!BaseApplication.isGooglePlayVersion()) {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.logout(BaseApplication.getInstance())
        }
    }

    /**
     * Makes the same call as onResume: nothing on Google Play builds, and logout on the umeng
     * provider otherwise.
     */
    fun onPause(context: Context) {
        if (!BaseApplication.isGooglePlayVersion()) {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.logout(BaseApplication.getInstance())
        }
    }

    /**
     * Starts the build's analytics provider; called once the privacy agreement is accepted.
     */
    fun initAnalytics() {
        // The route string itself is chosen by build, and openProfile then receives the
        // application instance and null.
        val tracker = ARouter.getInstance().build(
            if (BaseApplication.isGooglePlayVersion()) "/analysisf/firebase" else "/analysisd/umeng"
        ).navigation() as AccountProvider
        tracker.openProfile(BaseApplication.getInstance(), null)
    }

    /**
     * Unlike initAnalytics, this reaches only the umeng provider and calls refreshAccount on it;
     * Google Play builds skip it.
     */
    fun initUmeng() {
        if (!BaseApplication.isGooglePlayVersion()) {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.refreshAccount(BaseApplication.getInstance())
        }
    }

    /**
     * The view name goes to onTokenChanged on the umeng provider, while logViewEnd passes it to
     * onPhoneChanged; neither calls anything on Google Play builds.
     */
    fun logViewStart(viewName: String) {
        if (!BaseApplication.isGooglePlayVersion()) {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.onTokenChanged(viewName)
        }
    }

    fun logViewEnd(viewName: String) {
        if (!BaseApplication.isGooglePlayVersion()) {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.onPhoneChanged(viewName)
        }
    }

    /**
     * 首页离线设备统计
     */
    fun logHomeDeviceOffline(
        deviceOfflineTotal: Int,
        deviceTotal: Int,
        offlineLicenseList: MutableList<String>
    ) {
        // The counts go out as decimal strings and the licence list as one JSON array from Gson,
        // so offline licences "A" and "B" become the single value ["A","B"]; user_id is read from
        // the ZJViewerSdk user instance at call time.
        val params = HashMap<String, String>();
        params["user_id"] = ZJViewerSdk.getInstance().getUserInstance().getUserId()
        params["device_total"] = deviceTotal.toString()
        params["device_offline"] = deviceOfflineTotal.toString()
        params["device_offline_license"] = Gson().toJson(offlineLicenseList)
        logEventWithParams("home_device_offline", params)
    }

    /**
     * 首页付费设备统计
     */
    fun logHomeDevicePaid(cloudDeviceLicenseList: MutableList<String>, deviceTotal: Int) {
        // Same shape as logHomeDeviceOffline: user_id, device_total as a string, and the paid
        // licence list as one JSON array string, sent as home_device_paid.
        val params = HashMap<String, String>();
        params["user_id"] = ZJViewerSdk.getInstance().getUserInstance().getUserId()
        params["device_total"] = "${deviceTotal}"
        params["device_paid_license"] = Gson().toJson(cloudDeviceLicenseList)
        logEventWithParams("home_device_paid", params)
    }

    /**
     * Calls clearCache, with the application instance, on whichever provider the build uses.
     */
    fun clearAnalyticsAccount() {
        if (BaseApplication.isGooglePlayVersion()) {
            val firebaseTracker =
                ARouter.getInstance().build("/analysisf/firebase").navigation() as AccountProvider
            firebaseTracker.clearCache(BaseApplication.getInstance())
        } else {
            val umengTracker =
                ARouter.getInstance().build("/analysisd/umeng").navigation() as AccountProvider
            umengTracker.clearCache(BaseApplication.getInstance())
        }
    }
}
