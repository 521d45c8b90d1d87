/*
 * Builds DecimalFormat objects that always use '.' as the decimal separator and HALF_UP rounding.
 * The no-argument version makes a new US-locale formatter on every call. The pattern version
 * builds one formatter and keeps it for every later call.
 */
package com.evlevio.smarthome.viewer.util

import android.os.Build
import androidx.annotation.RequiresApi
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.N)
class DecimalFormatUtil {

    private var formater: DecimalFormat? = null

    companion object {
        @JvmStatic
        val instant by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DecimalFormatUtil() }
    }

    fun getDecimalFromat(): DecimalFormat {
        return (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat)
            .apply {
                decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                    .apply { decimalSeparator = '.' }
                roundingMode = RoundingMode.HALF_UP
            }
    }

    /**
     * The formatter is built only when none is cached, so the pattern of the first call stays;
     * later pattern arguments are not applied.
     */
    fun getDecimalFromat(pattern: String): DecimalFormat {
        if (formater == null) {
            formater = (NumberFormat.getNumberInstance(Locale.CHINA) as DecimalFormat)
                .apply {
                    applyPattern(pattern)
                }
            // DecimalFormatSymbols() takes the default locale, and the separator is then forced to
            // '.'.
            formater?.decimalFormatSymbols = DecimalFormatSymbols()
                .apply { decimalSeparator = '.' }
            formater?.roundingMode = RoundingMode.HALF_UP
        }
        return formater!!
    }

}
