/*
 * Loads the timezone and country lists from assets as single strings, choosing a Chinese or
 * English file by the system language. Each read opens the asset, joins its lines and closes it.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class LocaleDataLoader {
    fun getLanguageCode(): String {
        var lang = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem reports the device locale, not a locale the app sets on its own
            // context; from API 24 the first entry of the preferred list is used.
            lang = Resources.getSystem().configuration.locales[0].language
        } else {
            lang = Resources.getSystem().configuration.locale.language
        }
        return lang
    }

    fun openTimezoneStream(context: Context): InputStream {
        // Any language code starting with zh picks the Chinese file, so zh gives timezone_zh_CN,
        // while fr or an empty code gives timezone_en.
        return if (getLanguageCode().startsWith("zh")) context.assets.open("timezone_zh_CN")
        else context.assets.open("timezone_en")
    }

    fun readTimezoneList(context: Context): String {
        return BufferedReader(InputStreamReader(openTimezoneStream(context))).use { reader ->
            val strJson = StringBuilder()
            var readLine: String? = null
            // Line breaks are dropped, so a file with the lines a and b yields ab, and an empty
            // asset yields an empty string; use closes the reader and the asset stream even if a
            // read throws.
            while (reader.readLine().also { readLine = it } != null) {
                strJson.append(readLine!!)
            }
            strJson.toString()
        }
    }

    fun readCountryList(context: Context): String {
        return BufferedReader(
            InputStreamReader(
                if (getLanguageCode().startsWith("zh")) context.assets.open("country_picker_zh_CN")
                else context.assets.open("country_picker_en")
            )
        ).use { reader ->
            val strJson = StringBuilder()
            var readLine: String? = null
            // Same line joining as readTimezoneList, applied to the country picker asset chosen by
            // the same zh prefix test.
            while (reader.readLine().also { readLine = it } != null) {
                strJson.append(readLine!!)
            }
            strJson.toString()
        }
    }

    companion object {

        private var instance: LocaleDataLoader? = null

        private fun setInstance(value: LocaleDataLoader) {
            instance = value
        }

        /** The same instance, as the callers that write peekInstance reach it. */
        @JvmStatic
        fun peekInstance(): LocaleDataLoader = getInstance()

        @JvmStatic
        fun getInstance(): LocaleDataLoader {
            // Same double-checked creation as ExecutorHolder.getInstance: after the first call,
            // later calls skip the lock.
            if (instance == null) {
                synchronized(LocaleDataLoader::class.java) {
                    if (instance == null) {
                        setInstance(LocaleDataLoader())
                    }
                }
            }

            return instance!!
        }
    }
}
