/*
 * Handles taps on banner items: items with no click URL are ignored, jumpType "1" passes the URL
 * to UrlRouter, and any other jumpType starts OtherWebPageActivity with the URL.
 */
package com.torrelia.care.viewer.msg

import ui.banner2.OnBannerClickListener
import android.content.Intent
import app.common.UrlRouter
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.hubiotmodule.view.newBanner.Banner

class BannerClickListener(val banner: Banner<*, *>) : OnBannerClickListener<ImageTitleBean> {
    override fun OnBannerClick(data: ImageTitleBean?, position: Int) {
        if (null == data) return
        val clickUrl = data.clickUrl
        if (clickUrl.isNullOrEmpty()) {
            return
        }
        // Because the constant comes first, a null jumpType is safe here and takes the else
        // branch.
        if ("1" == data.jumpType) {
            UrlRouter.openUrl(banner.context, data.clickUrl)
        } else {
            val intent = Intent(banner.context, OtherWebPageActivity::class.java)
            intent.putExtra("web_url", data.clickUrl)
            banner.context.startActivity(intent)
        }
    }
}
