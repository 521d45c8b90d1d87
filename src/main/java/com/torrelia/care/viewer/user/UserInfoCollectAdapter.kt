/*
 * Binds each UserInfoCollectData to a user_info_collect_item row.
 */
package com.torrelia.care.viewer.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R

class UserInfoCollectAdapter(list: MutableList<UserInfoCollectData>) :
    BaseQuickAdapter<UserInfoCollectData, BaseViewHolder>(R.layout.user_info_collect_item, list) {

    /**
     * Called once for each row being bound. It writes the title into infoTitle and the description
     * into infoDesc.
     */
    override fun convert(holder: BaseViewHolder, item: UserInfoCollectData) {
        holder.setText(R.id.infoTitle, item.title)
        holder.setText(R.id.infoDesc, item.desc)
    }
}
