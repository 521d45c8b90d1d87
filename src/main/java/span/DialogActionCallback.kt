/*
 * The framework calls updateDrawState when it draws the span's text. This override sets only the
 * colour and the underline and does not call super, so ClickableSpan's default link colour and
 * underline are never applied. onClick stays abstract for subclasses.
 */
package span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.torrelia.care.viewer.R

/**
 * A clickable link inside agreement text: drawn in the theme colour without an underline; the
 * subclass decides what a click opens.
 */
abstract class DialogActionCallback(private val context: Context) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.theme_color)
        ds.isUnderlineText = false
    }
}
