/*
 * Each helper wraps one Activity and gathers two settings through chained setters; nothing touches
 * the window until init or one of its aliases applies both at once. The companion functions act on
 * the window immediately, keep no state, and return early when the activity has no window. Bar
 * colours come from colour resources resolved with ContextCompat, except onTabLayoutChanged's
 * fixed white and black.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Status and navigation bar styling for a screen. `with(activity)` (also `attach`, `setup`,
 * `getInstance`) gives a helper whose `init()`/`apply()`/`start()`/`onStart()` lays the screen out
 * under a transparent status bar, with dark or light icons as set; the static calls colour the
 * bars directly.
 */
class ActivityLifecycleHelper private constructor(private val activity: Activity) {
    /**
     * Sets isAppearanceLightStatusBars: true gives dark icons for a light bar, and the default
     * false gives light icons.
     */
    private var darkFont = false
    /**
     * When true, content is drawn under the status bar. When false, the system keeps fitting the
     * content below the bar, and the bar keeps its current colour.
     */
    private var enabled = true

    fun statusBarDarkFont(dark: Boolean): ActivityLifecycleHelper {
        darkFont = dark
        return this
    }

    fun setStatusBarDarkFont(dark: Boolean): ActivityLifecycleHelper = statusBarDarkFont(dark)

    /** Whether the layout goes under the transparent status bar (the default). */
    fun setEnabled(enabled: Boolean): ActivityLifecycleHelper {
        this.enabled = enabled
        return this
    }

    fun init() {
        val window = activity.window ?: return
        // statusBarColor only takes effect with translucent status cleared and system bar
        // backgrounds drawn, which is why both flags change before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Edge to edge when enabled: the content then starts at the top of the screen, and a
        // layout that needs room can use getStatusBarHeight.
        WindowCompat.setDecorFitsSystemWindows(window, !enabled)
        if (enabled) {
            window.statusBarColor = Color.TRANSPARENT
        }
        // Runs whether or not enabled, so the icon colour always follows darkFont.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = darkFont
    }

    /**
     * apply, start and onStart only repeat init; onStart here is a plain method, not a lifecycle
     * callback.
     */
    fun apply() = init()

    fun start() = init()

    fun onStart() = init()

    companion object {
        // Returns a new helper with default settings on each call, as getInstance below does too;
        // settings are not shared between helpers of the same activity.
        @JvmStatic
        fun with(activity: Activity): ActivityLifecycleHelper = ActivityLifecycleHelper(activity)

        @JvmStatic
        fun getInstance(activity: Activity): ActivityLifecycleHelper = with(activity)

        /** Lays the screen out under a transparent status bar at once. */
        @JvmStatic
        fun attach(activity: Activity): ActivityLifecycleHelper = with(activity).also { it.init() }

        // Same as attach: the defaults are applied at once, so setters chained on the result need
        // another init to take effect.
        @JvmStatic
        fun setup(activity: Activity): ActivityLifecycleHelper = attach(activity)

        @JvmStatic
        fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
            // Sets the colour only; the icon style is left as it was.
            activity.window?.statusBarColor = ContextCompat.getColor(activity, color)
        }

        /** Colours the status bar; darkFont gives dark icons for a light colour. */
        @JvmStatic
        fun setStatusBarColor(activity: Activity, darkFont: Boolean, @ColorRes color: Int) {
            val window = activity.window ?: return
            window.statusBarColor = ContextCompat.getColor(activity, color)
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = darkFont
        }

        @JvmStatic
        fun setStatusBar(activity: Activity, darkFont: Boolean, @ColorRes color: Int) =
            setStatusBarColor(activity, darkFont, color)

        @JvmStatic
        fun setStatusBarDarkFont(activity: Activity, darkFont: Boolean) {
            val window = activity.window ?: return
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = darkFont
        }

        @JvmStatic
        fun setNavigationBarColor(activity: Activity?, darkIcons: Boolean, @ColorRes color: Int) {
            val window = activity?.window ?: return
            window.navigationBarColor = ContextCompat.getColor(activity, color)
            // true gives dark navigation icons for a light bar colour.
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars = darkIcons
        }

        @JvmStatic
        fun setStatusBarVisible(activity: Activity, visible: Boolean) {
            val window = activity.window ?: return
            // show and hide act on the status bar alone; the navigation bar is untouched.
            val controller = WindowCompat.getInsetsController(window, window.decorView) ?: return
            if (visible) controller.show(WindowInsetsCompat.Type.statusBars())
            else controller.hide(WindowInsetsCompat.Type.statusBars())
        }

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier gives 0 when the framework has no such resource, and the height is
            // then reported as 0.
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        /**
         * The navigation bar takes the tab bar's white while the tab bar shows, and black when it
         * is gone, so the two read as one strip.
         */
        @JvmStatic
        fun onTabLayoutChanged(activity: Activity, tabShown: Boolean) {
            val window = activity.window ?: return
            window.navigationBarColor = if (tabShown) Color.WHITE else Color.BLACK
            // The colour changes on every version, but the icon style only from O, where light
            // navigation bars exist. For example, tabShown true gives a white bar with dark icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars = tabShown
            }
        }
    }
}
