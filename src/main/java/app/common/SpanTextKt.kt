/*
 * Builds styled text for display, taking the theme color from the base module's resources.
 */
package app.common

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.hm.base.BaseApplication
import com.hm.base.R

/**
 * Colors and bolds the 《…》 part of [text] when it contains [colorString].
 */
fun buildHighlightedText(text: String, colorString: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    try {
        var spanStart = 0
        var spanEnd = 0
        // If colorString is absent, both offsets stay 0 and no styling is applied. Only the first
        // 《 and the first 》 are used. Example: "Agree to 《Terms》" gives start 9 and end 16,
        // covering both brackets. A missing 》 gives end 0, which makes setSpan throw.
        if(text.contains(colorString)) {
            spanStart = text.indexOf("《")
            spanEnd = text.indexOf("》") + 1
        }
        // The text is appended before any setSpan call, so if a span call throws, the unstyled
        // text is still returned.
        builder.append(text)
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.theme_color
                )
            ), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
        " e = ${e}"
    }
    return builder
}
