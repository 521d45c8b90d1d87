/*
 * Adapts the AccountProvider interface to Firebase Analytics and is registered under a route path
 * so it can be looked up by that path. Only openWebPage and bindAccount do work: each logs an
 * event named by eventId, the first with no parameters and the second with the given map. The
 * FirebaseAnalytics handle stays null until openProfile runs initAnalytics, so events sent before
 * that are dropped silently by the safe calls.
 */
package app.analytics2

import android.content.Context
import app.analysis.AccountProvider
import app.model.defaults.SdkLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.hm.hrouter.facade.annotation.Route

@Route(path = "/analysisf/firebase")
class FirebaseAnalysisManager : AccountProvider {
    private var analytics: FirebaseAnalytics? = null

    fun getAnalytics(): FirebaseAnalytics? {
        return analytics
    }

    /**
     * 初始化
     */
    fun initAnalytics(): FirebaseAnalytics {
        // Fetches the shared instance from the Firebase KTX entry point and keeps it for later
        // events.
        analytics = Firebase.analytics
        return analytics!!
    }


    override fun login(context: Context, account: String?) {
    }

    override fun logout(context: Context) {
    }

    override fun init(context: Context) {
    }

    override fun refreshAccount(context: Context) {

    }

    override fun clearCache(context: Context) {

    }

    override fun openProfile(context: Context, account: String?) {

        initAnalytics()
    }

    override fun openWebPage(context: Context, eventId: String) {
        SdkLogger.instance.debugWithTag("FirebaseAnalytic", "eventId: $eventId")
        val analytics = getAnalytics()
        analytics?.logEvent(eventId, ParametersBuilder().bundle)
    }

    override fun onTokenChanged(viewName: String) {
    }

    override fun bindAccount(context: Context, eventId: String, parameters: Map<String, String>?) {
        SdkLogger.instance.debugWithTag("FirebaseAnalytic", "eventId: $eventId")
        val analytics = getAnalytics()
        analytics?.logEvent(eventId, ParametersBuilder().apply {
            parameters?.forEach { (key, value) ->
                var safeValue: String = value ?: ""
                if (safeValue.isEmpty()) {
                    param(key, "")
                } else {
                    param(key, value)
                }
                SdkLogger.instance.debugWithTag("FirebaseAnalytic", "Key: $key, Value: $value")

            }
        }.bundle)
    }

    override fun onPhoneChanged(viewName: String) {
    }

}
