package com.torrelia.hubiotmodule.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Root frame of one TKBanner page (the tk_banner_item layout). */
class TKBannerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
