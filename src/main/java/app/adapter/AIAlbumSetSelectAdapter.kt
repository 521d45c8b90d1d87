/*
 * Binds each AlbumServiceInfo into item_ai_album_setting_layout. The open state is worked out once
 * per row and drives both the lock icon and the item tag.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sqcom.shangqing.R

/**
 * The AI album services of a device, one row each: title, description, and a lock while the album
 * is not opened. A row's view carries tag 1 when its album is open (a tap opens its settings) and
 * 0 otherwise (a tap buys it).
 */
class AIAlbumSetSelectAdapter :
    BaseQuickAdapter<AlbumServiceInfo, BaseViewHolder>(R.layout.item_ai_album_setting_layout) {

    override fun convert(holder: BaseViewHolder, item: AlbumServiceInfo) {
        // Only the string "1" counts as open; a null albumInfo or any other flag leaves the row
        // locked, with tag 0.
        val opened = item.albumInfo?.openFlag == "1"
        holder.setText(R.id.item_als_title_tv, item.title)
        holder.setText(R.id.item_als_desc_tv, item.descContent)
        holder.setGone(R.id.item_als_lock_iv, opened)
        holder.itemView.tag = if (opened) 1 else 0
    }
}
