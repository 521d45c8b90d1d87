package com.torrelia.care.viewer.main.base

import android.content.Intent
import com.torrelia.framwork.base.BasicActivity

/**
 * Base of the app's own screens: the framework's BasicActivity with the app's shared log tag and
 * the permission explanation that a screen sets before it asks for a permission.
 */
open class BaseActivity : BasicActivity() {

    /** The position code of the full-screen ad showing over this screen, "" when none is. */
    var currentAdCode: String = ""

    /** Goes to the home screen, leaving this task as it is. */
    fun startLauncher() {
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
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
