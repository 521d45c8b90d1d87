package com.torrelia.care.viewer.main.cruise

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.CruiseEventBean
import com.torrelia.framwork.view.SwitchButton

/**
 * @ClassName CruiseEventAdapter
 * 巡航事件适配器
 */
class CruiseEventAdapter(data: MutableList<CruiseEventBean>):
    BaseQuickAdapter<CruiseEventBean, BaseViewHolder>(R.layout.item_cruise_event, data) {

    override fun convert(holder: BaseViewHolder, item: CruiseEventBean) {
        // 设置事件名称
        val tvEventName = holder.getView<AppCompatTextView>(R.id.tv_event_name)
        tvEventName.text = item.name

        // 设置事件详情
        val tvEventDetail = holder.getView<AppCompatTextView>(R.id.tv_event_detail)
        tvEventDetail.text = item.detail

        // 设置开关按钮的状态
        val switch = holder.getView<SwitchButton>(R.id.switch_event)
        // The listener is cleared before the state is set, so a recycled listener from another
        // row does not see this change.
        switch.setmOnCheckedChangeListener { }
        switch.isChecked = item.isCheck

        // 设置开关按钮的选中状态切换监听
        switch.setmOnCheckedChangeListener { isChecked ->
            item.isCheck = isChecked
        }
    }

}
