/*
 * Main banner view. Only the context-only constructor sets a starting height from the screen
 * width. initView defers setup until the view is posted and installs holders that can resize the
 * banner. The indicator, looping and timed turning are enabled only when there is more than one
 * image, and tapping a page passes that image to the callback.
 */
package com.torrelia.framwork.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.bigkoo.convenientbanner.ConvenientBanner
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.R

import app.ad.callback.BannerAdClickCallback

import banner.BannerViewHolder

import app.util3.ScreenUtils

class MyBannerView : ConvenientBanner<ImageTitleBean> {
    /**
     * BannerHolderCreator sets this to the most recently created holder; it stays null until the
     * first page is built.
     */
    var networkImageHolderView: BannerViewHolder? = null

    constructor(context: Context?) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs
    )

    fun initLayout() {
        // The height is 27% of the screen width minus the dp_10 dimension on each side; for
        // example, a 1080px width with a 30px dp_10 gives (1080 - 60) * 0.27 = 275.4, truncated to
        // 275.
        val height = (ScreenUtils.getScreenWidth() - context.resources.getDimension(R.dimen.dp_10) * 2) * 0.27f
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            height.toInt()
        )
    }


    fun initView(imageList: ArrayList<ImageTitleBean>, callback: BannerAdClickCallback) {
        val adjuster = HeightChangeAdjuster(this)
        // post runs this setup later on the UI thread, after the view is attached.
        post {
            setPages(BannerHolderCreator(this, adjuster), imageList)     // 设置数据
            "${imageList.size} > 1 = ${imageList.size > 1}"
            if (imageList.size > 1) {
                setPageIndicator(intArrayOf(R.drawable.dot_unselected, R.drawable.dot_selected))
                setCanLoop(true)        // 设置是否可以轮播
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
}
