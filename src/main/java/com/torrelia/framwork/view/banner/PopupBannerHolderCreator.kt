/*
 * Supplies the popup banner's pages, each using the popup item layout and a plain holder, with no
 * height callback unlike the main banner's creator.
 */
package com.torrelia.framwork.view.banner

import android.view.View

import com.torrelia.framwork.R

import banner.PopupBannerViewHolder

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator

class PopupBannerHolderCreator : CBViewHolderCreator {

    override fun getLayoutId(): Int {
        return R.layout.popup_banner_item
    }

    override fun createHolder(itemView: View): PopupBannerViewHolder {
        return PopupBannerViewHolder(itemView)
    }
}
