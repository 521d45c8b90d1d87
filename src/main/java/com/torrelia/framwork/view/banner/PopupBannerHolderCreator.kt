package com.torrelia.framwork.view.banner

import android.view.View

import com.torrelia.framwork.R

import banner.PopupBannerViewHolder

import holder.HolderCreator

/**
 * Builds the pages of the popup banner, with no height adjustment.
 */
class PopupBannerHolderCreator : HolderCreator {

    override fun getLayoutId(): Int {
        return R.layout.popup_banner_item
    }

    override fun createHolder(itemView: View): PopupBannerViewHolder {
        return PopupBannerViewHolder(itemView)
    }
}
