/*
 * Both answers come from the top safe inset of the display cutout of the last activity in
 * BaseApplication.activityList, read afresh on each call.
 */
package app.util3

import android.os.Build
import com.hm.base.BaseApplication

/**
 * Whether the screen of the activity in front has a notch (display cutout), and how tall it is.
 */
object NotchHelper {

    private fun cutoutTop(): Int {
        // Cutout insets exist only from Android P.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        val activity = BaseApplication.activityList.lastOrNull() ?: return 0
        // rootWindowInsets is null until the decor view is attached, so an early call reports no
        // notch.
        val cutout = activity.window?.decorView?.rootWindowInsets?.displayCutout ?: return 0
        return cutout.safeInsetTop
    }

    @JvmStatic
    fun hasNotch(): Boolean = cutoutTop() > 0

    /** The notch's height in pixels, 0 without one. */
    @JvmStatic
    fun notchHeight(): Int = cutoutTop()
}
