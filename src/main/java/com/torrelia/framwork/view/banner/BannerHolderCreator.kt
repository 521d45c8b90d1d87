/*
 * Builds page holders for the main banner, keeping each one on the banner and giving it the height
 * adjuster so page content can resize the banner.
 */
package com.torrelia.framwork.view.banner

import android.view.View

import com.torrelia.framwork.R

import banner.BannerViewHolder

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

class BannerHolderCreator(
    private val banner: MyBannerView,
    private val adjuster: HeightChangeAdjuster
) : CBViewHolderCreator {

    override fun getLayoutId(): Int {
        return R.layout.banner_layout
    }

    override fun createHolder(itemView: View): BannerViewHolder {
        // Each call overwrites the banner's field, so it holds only the latest holder.
        banner.networkImageHolderView = BannerViewHolder(itemView)
        banner.networkImageHolderView?.setCallback(adjuster)
        return banner.networkImageHolderView!!
    }
}
