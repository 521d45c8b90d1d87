package com.torrelia.care.viewer.setting.callaccount

import android.widget.ImageView
import app.call.account.CallAccountBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R

class ChooseAccountAdapter : BaseQuickAdapter<CallAccountBean,BaseViewHolder>(R.layout.item_choose_call_account) {

    override fun convert(helper: BaseViewHolder, item: CallAccountBean) {
        // The owner row shows a fixed label whatever account holds.
        if (item.isOwner){
            helper.setText(R.id.accountName,"当前账号")
        }else{
            helper.setText(R.id.accountName,item.account)
        }
        // The selector image reflects isSelected through its selected state.
        helper.getView<ImageView>(R.id.selectorIv).isSelected = item.isSelected
    }
}
