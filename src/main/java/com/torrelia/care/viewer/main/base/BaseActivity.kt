/*
 * App-level base screen: the framework's BasicActivity plus ad and grade flags, toast shortcuts, a
 * home-screen jump and the location check used before reading Wi-Fi names.
 */
package com.torrelia.care.viewer.main.base

import android.content.Intent
import android.provider.Settings
import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity
import permission.PermissionUtils

/**
 * Base of the app's own screens: the framework's BasicActivity with the app's shared log tag and
 * the permission explanation that a screen sets before it asks for a permission.
 */
open class BaseActivity : BasicActivity() {

    /** Set on the page below a closing live video: an ad, and the app-grade prompt, are due on return. */
    var isShowAd = false
    var isShowAppGrade = false

    /** The position code of the full-screen ad showing over this screen, "" when none is. */
    var currentAdCode: String = ""

    /** Goes to the home screen, leaving this task as it is. */
    fun startLauncher() {
        // NEW_TASK lets the home intent start outside this task; nothing is finished.
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        const val TAG = "BaseActivity"

        @JvmField
        var content: String? = null
    }

    fun showToast(resId: Int) {
        KdToast.showToast(resId)
    }

    fun showToast(text: String?) {
        KdToast.showToast(text)
    }

    /**
     * True when the location service is on (Wi-Fi names are only readable then); otherwise opens
     * the location settings, which answer the screen with request code 8028, and gives false.
     */
    fun checkGPSContacts(): Boolean {
        if (PermissionUtils.isGpsEnabled(this)) {
            return true
        }
        // The settings screen returns to onActivityResult with code 8028, where the screen must
        // call this check again, since nothing here waits for the result.
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 8028)
        return false
    }
}
