/*
 * Binds each banner page by setting its ImageView to FIT_XY, so the image stretches to fill, and
 * loading the item's imageUrl into it as a bitmap with Glide.
 */
package com.torrelia.care.viewer.msg

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hm.base.BaseApplication
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.hubiotmodule.view.newBanner.adapter.BannerImageAdapter as BaseBannerAdapter
import banner.BannerImageHolder

class BannerImageAdapter(list: ArrayList<ImageTitleBean>) :
    BaseBannerAdapter<ImageTitleBean>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: ImageTitleBean,
        position: Int,
        pageSize: Int
    ) {
        //图片加载自己实现
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        // The request uses the application context, so it follows the application's lifecycle
        // rather than an activity's.
        Glide.with(BaseApplication.getInstance()).asBitmap()
            .load(data.imageUrl)
            .into(holder.imageView)
    }
}
