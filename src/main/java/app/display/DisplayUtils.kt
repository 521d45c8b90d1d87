/*
 * Converts between pixels, dp and sp and reports screen size, all from the given context's current
 * display metrics. Screen pixel sizes go through the application context, while the conversions
 * use the passed context directly.
 */
package app.display

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    fun getScreenWidth(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.heightPixels
    }

    /**
     * Divides by density. For example, 42 px at density 2.625 gives 16 dp. pxToDpValue below does
     * exactly the same.
     */
    fun pxToDp(context: Context, pxValue: Float): Float {
        return pxValue / context.resources.displayMetrics.density
    }

    fun pxToDpValue(context: Context, pxValue: Float): Float {
        return pxValue / context.resources.displayMetrics.density
    }

    /**
     * The argument is treated as sp despite its name, scaled by the system font setting and
     * rounded to the nearest whole pixel.
     */
    fun spToPx(context: Context, pxValue: Float): Int {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                pxValue,
                context.resources.displayMetrics
            )
        )
    }

    /**
     * Example: 10 dp at density 2.625 is 26.25, which rounds to 26 px.
     */
    fun dpToPx(context: Context, pxValue: Float): Int {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxValue,
                context.resources.displayMetrics
            )
        )
    }

    /**
     * Rounds to a whole pixel before widening, so the result never has a fractional part.
     */
    fun dpToPxFloat(context: Context, pxValue: Float): Float {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pxValue,
                context.resources.displayMetrics
            )
        ).toFloat()
    }

    fun getScreenWidthDp(context: Context): Float {
        val density = context.resources.displayMetrics.density
        // A non-positive density falls back to 1 to avoid dividing by zero. The 0.5 is added after
        // division and nothing truncates it: 1080 px at density 2.625 gives 411.43 + 0.5 = 411.93.
        return (if (density <= 0.0f) 1.0f else density).let {
            context.resources.displayMetrics.widthPixels / it
        } + 0.5f
    }

    /**
     * Same computation as getScreenWidthDp, using heightPixels.
     */
    fun getScreenHeightDp(context: Context): Float {

        val density = context.resources.displayMetrics.density
        return (if (density <= 0.0f) 1.0f else density).let {
            context.resources.displayMetrics.heightPixels / it
        } + 0.5f
    }
}
