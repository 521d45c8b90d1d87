package com.torrelia.care.viewer.main.base

import android.content.Intent
import android.provider.Settings
import com.torrelia.framwork.base.BasicActivity
import permission.PermissionUtils

/**
 * Base of the app's own screens: the framework's BasicActivity with the app's shared log tag and
 * the permission explanation that a screen sets before it asks for a permission.
 */
open class BaseActivity : BasicActivity() {

    companion object {
        const val TAG = "BaseActivity"

        @JvmField
        var content: String? = null
    }

    fun showToast(resId: Int) {
        com.hm.base.utils.KdToast.showToast(resId)
    }

    fun showToast(text: String?) {
        com.hm.base.utils.KdToast.showToast(text)
    }

    /**
     * True when the location service is on (Wi-Fi names are only readable then); otherwise opens
     * the location settings, which answer the screen with request code 8028, and gives false.
     */
    fun checkGPSContacts(): Boolean {
        if (PermissionUtils.isGpsEnabled(this)) {
            return true
        }
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 8028)
        return false
    }
}
