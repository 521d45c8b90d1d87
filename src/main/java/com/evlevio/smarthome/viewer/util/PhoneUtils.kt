/*
 * Reads device facts for the viewer: the status bar height from the system dimension resource, and
 * the brand or OS flavour. Each brand check compares Build.BRAND, lowercased, with fixed names.
 * One shared instance is built lazily, and the methods stay open so they can be overridden.
 */
package com.evlevio.smarthome.viewer.util

import android.content.Context
import android.os.Build
import kotlin.LazyThreadSafetyMode

open class PhoneUtils {

    open fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resId)
    }

    /**
     * 是否是鸿蒙系统
     */
    open fun isHarmonyOs(): Boolean {
        // A missing class or method, a failed call or a null brand all land in the catch and read
        // as false.
        return try {
            val buildClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildClass.getMethod("getOsBrand").invoke(buildClass)
            "harmony".equals(osBrand.toString(), true)
        } catch (e: Throwable) {
            false
        }
    }

    open fun isHuawei(): Boolean {
        // A null brand gives false; lowercase() ignores the device locale, so the compare is
        // stable.
        return Build.BRAND?.lowercase() == "huawei" || Build.BRAND?.lowercase() == "honor"
    }

    open fun isXiaomi(): Boolean {
        return Build.BRAND?.lowercase() == "xiaomi"
    }

    open fun isOPPO(): Boolean {
        return Build.BRAND?.lowercase() == "oppo"
    }

    open fun isVIVO(): Boolean {
        return Build.BRAND?.lowercase() == "vivo"
    }

    open fun isMeizu(): Boolean {
        return Build.BRAND?.lowercase() == "meizu"
    }

    open fun isSamsung(): Boolean {
        return Build.BRAND?.lowercase() == "samsung"
    }

    open fun isSmartisan(): Boolean {
        return Build.BRAND?.lowercase() == "smartisan"
    }

    open fun isLeTV(): Boolean {
        return Build.BRAND?.lowercase() == "letv"
    }

    companion object{
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PhoneUtils()
        }
    }
}
