/*
 * Startup runs as a chain. onCreate checks the stored agreement and starts the SDK. startFlow
 * shows the permission notice. showOpenAd either skips straight on or races the ad against its
 * timeout. goNext picks the next screen and finishes. Two flags make each later step run once,
 * even when several callbacks reach it.
 */
package com.torrelia.care.viewer.ad

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import ad.AdManager
import app.util3.PrefsHelper
import callback.DialogCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.SplashBaseActivity
import com.torrelia.care.viewer.main.ViewerSdkHelper
import listener.DismissListener

/**
 * The launcher: asks for the privacy agreement on first start, starts the SDK, asks for the
 * notification permission, shows the open ad (or waits out its timeout), then opens the main
 * screen when a user is signed in, else the sign-in screen. Push and notification launches pass
 * their extras (deviceId, eventType, from_push, is_old_push) on to the main screen and skip the ad
 * when active_launch is false or from_push is set; a push for a device opens its alarm screen too.
 */
class AdvertisingActivity : SplashBaseActivity() {

    /**
     * Set by the first permission callback, so showOpenAd runs once even when the notice answers
     * both confirm and cancel.
     */
    private var flowStarted = false
    /**
     * Set by the first goNext call, so only one next screen opens when the timeout and an ad error
     * both fire.
     */
    private var nextStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advertising_activity)
        initSplashBg()
        // A missing value counts as not agreed and shows the dialog. The SDK is never started
        // before agreement, and cancelling closes the app without starting it.
        val agreed = PrefsHelper.getInstanceForName(this, "file_common").getBooleanOrDefault("agree_privacy", false)
        if (agreed) {
            ViewerSdkHelper.getInstance(application)
            startFlow()
        } else {
            showPrivacy(object : DialogCallback {
                override fun onConfirm() {
                    ViewerSdkHelper.getInstance(application)
                    startFlow()
                }

                override fun onCancel() {
                    finish()
                }
            })
        }
    }

    /** The permission callbacks can confirm more than once; the flow runs once. */
    private fun startFlow() {
        permissionNoticeDialog(true, object : DialogCallback {
            override fun onConfirm() {
                if (flowStarted) return
                flowStarted = true
                showOpenAd()
            }

            override fun onCancel() {
                // Refusing the permission continues exactly like granting it, so the launch never
                // stops at this dialog.
                onConfirm()
            }
        })
    }

    private fun showOpenAd() {
        // True also for a launch with active_launch false. active_launch defaults to true, so a
        // plain launcher start with no extras shows the ad.
        val fromPush = intent.getBooleanExtra("from_push", false) || !intent.getBooleanExtra("active_launch", true)
        if (fromPush || BaseApplication.isAdBuyNoShow) {
            hideSplashBg()
            goNext()
            return
        }
        // The timeout calls goNext so a stuck ad still moves on. Whichever of the timeout and
        // onError comes second finds nextStarted set and does nothing.
        startLoadAdTimeOut { goNext() }
        val container = findViewById<ViewGroup>(R.id.container)
        AdManager.showOpenAd(this, AdManager.getAdConfig("launch"), container, object : DismissListener {
            override fun onError(code: String, message: String) {
                hideSplashBg()
                goNext()
            }
        })
    }

    private fun goNext() {
        // Skips the start while the activity is already finishing, for example when the user
        // backed out during the ad.
        if (nextStarted || isFinishing) return
        nextStarted = true
        val target = if (ZJViewerSdk.getInstance().userInstance.isLogin) {
            "com.torrelia.care.viewer.main.CareMainActivity"
        } else {
            "com.torrelia.care.viewer.prologin.MainLoginActivity"
        }
        val next = Intent()
        next.component = ComponentName(packageName, target)
        // Copies every extra, so the push fields arrive at whichever screen is chosen.
        intent.extras?.let { next.putExtras(it) }
        // A tapped alarm push opens that device's alarm over the main screen.
        if (ZJViewerSdk.getInstance().userInstance.isLogin && intent.getBooleanExtra("from_push", false)
            && intent.getStringExtra("deviceId") != null) {
            // Intent(next) copies the extras, so the alarm screen also gets deviceId.
            // startActivities stacks it above the main screen, so back from the alarm lands on the
            // main screen.
            val alarm = Intent(next).setComponent(ComponentName(packageName, "com.torrelia.care.viewer.main.AlarmMsgActivity"))
            startActivities(arrayOf(next, alarm))
        } else {
            startActivity(next)
        }
        // Removes the splash from the back stack, so back never returns to it.
        finish()
    }
}
