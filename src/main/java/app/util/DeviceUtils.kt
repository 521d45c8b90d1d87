/*
 * Returns screen size in pixels or density-scaled units, and tests the device maker from
 * Build.BRAND, through one lazily created shared instance. The instance holds no state, so each
 * call reads display metrics or build fields afresh. The brand checks differ only in the strings
 * they compare, and each treats a null brand as a non-match. The Harmony check instead calls a
 * vendor class by reflection and returns false on any failure.
 */
package app.util

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * 设备管理类
 * @constructor Create empty Device utils
 */
class DeviceUtils {

    companion object{

        /**
         * 单例保持器
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        /**
         * 获取单例
         * @return 本类对象
         */
        @JvmStatic
        fun getInstance(): DeviceUtils = instanceHolder.value

        /**
         * 由Kotlin Lazy函数使用.
         * @return 本类对象
         */
        private fun createInstance(): DeviceUtils {
            return DeviceUtils()
        }
    }

    /**
     * 获取手机屏幕高度
     * @param context 上下文
     * @return屏幕高度
     */
    fun getScreenHeightPx(context: Context): Int {
        // Reads the application context's metrics, while the dp variants read the resources of the
        // context that is passed in.
        val dm = context.applicationContext.resources.displayMetrics
        return dm.heightPixels
    }

    /**
     * 根据手机分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context  上下文
     * @return 屏幕高度
     */
    fun getScreenHeightDp(context: Context): Float {
        var density = context.resources.displayMetrics.density
        // A zero density would divide to infinity and a negative one would give a negative size,
        // so either falls back to 1, which makes the result the pixel count plus 0.5.
        if (density <= 0.0f) {
            density = 1.0f
        }

        val dm = context.resources.displayMetrics
        // Example: 2400 px at density 3.0 gives 800 + 0.5 = 800.5; the added half means a caller
        // that truncates with toInt() gets the nearest whole dp, here 800.
        return dm.heightPixels / density + 0.5f
    }


    /**
     * 获取手机屏幕宽度
     * @param context 上下文
     * @return屏幕宽度
     */
    fun getScreenWidthPx(context: Context): Int {
        val dm = context.applicationContext.resources.displayMetrics
        return dm.widthPixels
    }

    /**
     * 根据手机分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context  上下文
     * @return 屏幕宽度
     */
    fun getScreenWidthDp(context: Context): Float {
        var density = context.resources.displayMetrics.density
        if (density <= 0.0f) {
            density = 1.0f
        }

        val dm = context.resources.displayMetrics
        // Same computation as getScreenHeightDp applied to widthPixels: 1080 px at density 2.75
        // gives about 392.7 + 0.5 = 393.2.
        return dm.widthPixels / density + 0.5f
    }


    /**
     * 是否是小米手机或这红米手机
     *
     * @return
     */
    val isXiaomi: Boolean
        get() {
            val phoneType = Build.BRAND
            // Matches two brand strings ignoring case; a null or empty brand short-circuits to
            // false.
            return phoneType != null
                    && phoneType.isNotEmpty()
                    && (phoneType.equals(other = "xiaomi", ignoreCase = true)
                    || phoneType.equals("redmi", ignoreCase = true))
        }

    /**
     * 是否是华为或荣耀手机
     *
     * @return
     */
    val isHuaweiOrHonor: Boolean
        get() {
            var phoneType = Build.BRAND

            phoneType = if (phoneType != null) {
                phoneType.lowercase(Locale.ROOT)
            } else {
                ""
            }
            return phoneType == "huawei" || phoneType == "honor"
        }


    /**
     * 是否是鸿蒙系统
     *
     * @return
     */
    val isHarmonyOs: Boolean
        get() {
            var ret = false
            try {
                val buildExClass = Class.forName("com.huawei.system.BuildEx")
                // getOsBrand is invoked as a static method, so the receiver passed to invoke is
                // ignored; a missing class or method, a throwing call or a null return all end in
                // a swallowed Throwable, and the result stays false.
                val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
                ret = "harmony".equals(osBrand.toString(), ignoreCase = true)
            } catch (ignored: Throwable) {

            }

            return ret
        }

    /**
     * 是否是oppo手机
     *
     * @return
     */
    val isOppo: Boolean
        get() {
            // This and each later brand check use the same steps: null becomes empty, the brand is
            // lowercased in the root locale, then compared exactly with one brand string.
            var phoneType = Build.BRAND

            phoneType = if (phoneType != null) {
                phoneType.lowercase(Locale.ROOT)
            } else {
                ""
            }
            return phoneType == "oppo"
        }

    /**
     * vivo手机
     *
     * @return
     */
    val isVivo: Boolean
        get() {
            var phoneType = Build.BRAND

            phoneType = if (phoneType != null) {
                phoneType.lowercase(Locale.ROOT)
            } else {
                ""
            }

            return phoneType == "vivo"
        }

    /**
     * 魅族手机
     *
     * @return
     */
    val isMeizu: Boolean
        get() {
            var phoneType = Build.BRAND

            phoneType = if (phoneType != null) {
                phoneType.lowercase(Locale.ROOT)
            } else {
                ""
            }
            return phoneType == "meizu"
        }

    /**
     * 乐视手机
     *
     * @return
     */
    val isLetv: Boolean
        get() {
            var phoneType = Build.BRAND

            phoneType = if (phoneType != null) {
                phoneType.lowercase(Locale.ROOT)
            } else {
                ""
            }
            return phoneType == "letv"
        }

    /**
     * 锤子手机
     *
     * @return
     */
    val isSmartisan: Boolean
        get() {
            var phoneType = Build.BRAND

            phoneType = if (phoneType != null) {
                phoneType.lowercase(Locale.ROOT)
            } else {
                ""
            }
            return phoneType == "smartisan"
        }

    /**
     * 三星手机
     *
     * @return
     */
    val isSamsung: Boolean
        get() {
            var phoneType = Build.BRAND

            phoneType = if (phoneType != null) {
                phoneType.lowercase(Locale.ROOT)
            } else {
                ""
            }
            return phoneType == "samsung"
        }

    fun getStatusBarHeight(context: Context): Int {
        //内部资源id
        val resourceId = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        // The dimension id is found by name in the platform package at runtime, not through a
        // compiled resource constant.
        return context.resources.getDimensionPixelSize(resourceId)
    }
}
