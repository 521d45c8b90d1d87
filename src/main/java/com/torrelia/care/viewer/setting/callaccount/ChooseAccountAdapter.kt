package com.torrelia.care.viewer.setting.callaccount

import android.widget.ImageView
import app.call.account.CallAccountBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R

class ChooseAccountAdapter : BaseQuickAdapter<CallAccountBean,BaseViewHolder>(R.layout.item_choose_call_account) {

    override fun convert(helper: BaseViewHolder, item: CallAccountBean) {
        // The owner row shows a fixed label whatever accountName holds.
        if (item.isOwnerAccount){
            helper.setText(R.id.accountName,"当前账号")
        }else{
            helper.setText(R.id.accountName,item.accountName)
        }
        // The selector image reflects isChecked through its selected state.
        helper.getView<ImageView>(R.id.selectorIv).isSelected = item.isChecked
    }
}
