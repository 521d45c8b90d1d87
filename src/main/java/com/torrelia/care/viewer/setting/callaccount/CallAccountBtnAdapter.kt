/*
 * Binds each string in the given list to the btnName text of one item_call_account_btn row, with
 * the list serving as the adapter's data.
 */
package com.torrelia.care.viewer.setting.callaccount

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R

class CallAccountBtnAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_call_account_btn,list) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.btnName,item)
    }
}
