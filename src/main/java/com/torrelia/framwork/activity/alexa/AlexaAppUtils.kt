/*
 * Asks the package manager for the Alexa package. getPackageInfo throws NameNotFoundException when
 * the package is absent, and that is turned into false.
 */
package com.torrelia.framwork.activity.alexa

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the Amazon Alexa app is on the phone, so account linking can go through it instead of
 * the web fallback.
 */
object AlexaAppUtils {
    private const val ALEXA_PACKAGE = "com.amazon.dee.app"

    /**
     * On Android 11 and later the package must be declared visible to the app, or the lookup
     * throws and this reports false.
     */
    @JvmStatic
    fun isAlexaAppInstalled(context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(ALEXA_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
