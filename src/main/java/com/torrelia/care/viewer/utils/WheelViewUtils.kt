/*
 * Gives WheelView pickers one shared look: five visible items, no cycling, an alpha gradient,
 * full-width dividers and the theme color on the centered item. The extension function holds the
 * settings, and the @JvmStatic wrapper lets Java call the same styling as
 * WheelViewUtils.applyWheelStyle(view).
 */
package com.torrelia.care.viewer.utils

import androidx.core.content.ContextCompat
import com.hm.base.BaseApplication
import com.hm.contrarywind.view.WheelView
import com.torrelia.care.viewer.R

fun WheelView.applyWheelStyle() {
    setItemsVisibleCount(5)
    setAlphaGradient(true)
    setTextSize(20f)
    setCyclic(false)
    // Colors are resolved through the application context, so styling does not depend on the
    // wheel's own context.
    setDividerColor(
        ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.color_e1e1e1
        )
    )
    setDividerType(WheelView.DividerType.FILL)
    setLineSpacingMultiplier(2.0f)
    setTextColorOut(
        ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.color_333333
        )
    )
    setTextColorCenter(
        ContextCompat.getColor(
            BaseApplication.getInstance(),
            R.color.theme_color
        )
    )
    isCenterLabel(false)
}

object WheelViewUtils {
    @JvmStatic
    fun applyWheelStyle(wheelView: WheelView) = wheelView.applyWheelStyle()
}
