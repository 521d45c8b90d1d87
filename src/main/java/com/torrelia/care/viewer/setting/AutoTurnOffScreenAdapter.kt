/*
 * Draws one screen-off option per row, with a checkmark for the selected option and its label.
 */
package com.torrelia.care.viewer.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R

class AutoTurnOffScreenAdapter(data: List<AutoScreenData>, private val activity: AutoTurnOffScreenActivity) : BaseQuickAdapter<AutoScreenData, BaseViewHolder>(
    R.layout.item_auto_turn_off_screen,data.toMutableList()){

    override fun convert(holder: BaseViewHolder, item: AutoScreenData) {
        // The checkmark is hidden for every unselected item.
        holder.setGone(R.id.autoSelectedIv, !item.isSelected)
        // A desc equal to this literal is shown as the localized text_never string; any other desc
        // is shown unchanged.
        holder.setText(R.id.autoTurnOffTimeTv,if (item.desc=="永不")activity.getString(R.string.text_never) else item.desc)
    }

}
