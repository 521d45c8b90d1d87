/*
 * Shows banner items as images. Each bind stretches the item's imageUrl to fill the holder's image
 * view (FIT_XY) and loads it as a bitmap with Glide.
 */
package com.torrelia.care.viewer.msg

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hm.base.BaseApplication
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.hubiotmodule.view.newBanner.adapter.BannerImageAdapter
import banner.BannerImageHolder

/**
 * 图片Banner适配器
 */
class ImageBannerAdapter (list: ArrayList<ImageTitleBean>?) :
    BannerImageAdapter<ImageTitleBean>(list) {
    override fun onBindView(holder: BannerImageHolder, data: ImageTitleBean, position: Int, viewType: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY;//设置Banner图片填充方式

        // Glide is started with the application context, so the load is not tied to any activity's
        // lifecycle.
        Glide.with(BaseApplication.getInstance()).asBitmap()
            .load(data.imageUrl)
            .into(holder.imageView)
    }
}
