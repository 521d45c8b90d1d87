/*
 * Sets up the device-list popup banner. It fills pages with popup holders and shows the dot
 * indicator and loops only when there is more than one image. Tapping a page passes that image to
 * the callback.
 */
package com.torrelia.framwork.view.banner

import android.content.Context
import android.util.AttributeSet

import com.bigkoo.convenientbanner.ConvenientBanner
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.R

import app.ad.callback.BannerAdClickCallback

class DeviceListPopupBanner(context: Context, attrs: AttributeSet?) :
    ConvenientBanner<ImageTitleBean>(context, attrs) {
    /**
     * 设备列表 - 弹窗
     */
    fun initPopupBanner(imageList: ArrayList<ImageTitleBean>, callback: BannerAdClickCallback) {
        setPages(PopupBannerHolderCreator(), imageList)     // 设置数据
        if (imageList.size > 1) {
            setPageIndicator(intArrayOf(R.drawable.dot_unselected, R.drawable.dot_selected))
            setCanLoop(true)        // 设置是否可以轮播
            // The first image's show_time_length, in seconds, becomes the turning interval in
            // milliseconds for every page; for example, 3 gives 3000 ms.
            val duration = imageList[0].show_time_length * 1000
            startTurning(duration)  // 开始轮播，并设置间隔时间
        } else {
            setCanLoop(false)
        }
        setOnItemClickListener { position ->
            val imageTitle = imageList[position]
            callback.onAdClick(imageTitle)
        }

        notifyDataSetChanged()
    }
}
