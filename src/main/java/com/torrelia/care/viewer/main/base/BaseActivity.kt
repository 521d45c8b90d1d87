package com.torrelia.care.viewer.main.base

import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity

/**
 * Base of the app's own screens: the framework's BasicActivity with the app's shared log tag and
 * the permission explanation that a screen sets before it asks for a permission.
 */
open class BaseActivity : BasicActivity() {

    /** Set on the page below a closing live video: an ad, and the app-grade prompt, are due on return. */
    var isShowAd = false
    var isShowAppGrade = false

    fun showToast(text: String) {
        KdToast.showToast(text)
    }

    companion object {
        const val TAG = "BaseActivity"

        @JvmField
        var content: String? = null
    }

    fun showToast(resId: Int) {
        com.hm.base.utils.KdToast.showToast(resId)
    }
}
