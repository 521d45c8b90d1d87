/*
 * Resizes the banner to a height that a page holder reports, replacing its layout params with
 * full-width RelativeLayout ones.
 */
package com.torrelia.framwork.view.banner

import android.widget.RelativeLayout

import device.listener.HeightCallback

class HeightChangeAdjuster(private val banner: MyBannerView) : HeightCallback() {

    override fun onHeightChanged(height: Int) {
        "height = $height"
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        banner.layoutParams = lp
    }

}
