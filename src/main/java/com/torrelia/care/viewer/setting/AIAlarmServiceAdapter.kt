/*
 * Binds each AI alarm event to a row with a title, a description and a switch. The switch's
 * starting state comes from the item's openFlag, and user changes are forwarded to
 * AIAlarmServiceActivity.onItemCheckedChanged with the row's position.
 */
package com.torrelia.care.viewer.setting

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.bean.buss.AIAlarmEventItem
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.care.viewer.R

class AIAlarmServiceAdapter(
    data: MutableList<AIAlarmEventItem>?,
    private val activity: AIAlarmServiceActivity
) : BaseQuickAdapter<AIAlarmEventItem, BaseViewHolder>(R.layout.ai_alarm_service_item,data) {

    override fun convert(helper: BaseViewHolder, item: AIAlarmEventItem) {
        val justTipsIv = helper.getView<TextView>(R.id.serviceName)
        val tipTimeTv = helper.getView<TextView>(R.id.serviceDesc)
        val callQualityIv = helper.getView<SwitchCompat>(R.id.openSwitch)

        // Captured once per bind, so the listener reports the position the row had when it was
        // bound.
        val adapterPosition = helper.bindingAdapterPosition
        item.let { bean ->
            callQualityIv.setOnCheckedChangeListener(null)
            // Only the exact value "1" shows as on; any other value shows as off.
            callQualityIv.isChecked = bean.openFlag == "1"
            callQualityIv.setOnCheckedChangeListener { buttonView, isChecked ->
                activity.onItemCheckedChanged(adapterPosition, isChecked)
            }
            // The event id picks the title and description strings; an id matching none of these
            // cases leaves both texts as this method found them.
            when(bean.eventID.toInt()){
                EventTypeID.PET_IDENTIFICATION -> {
                    justTipsIv.text = context.resources.getString(R.string.pet_identification)
                    tipTimeTv.text = context.resources.getString(R.string.pet_identification_desc)
                }
                EventTypeID.TYPE_CHILD_CHECK-> {
                    justTipsIv.text = context.resources.getString(R.string.children_identification)
                    tipTimeTv.text = context.resources.getString(R.string.children_identification_desc)
                }
                EventTypeID.TYPE_OLD_MAN_CHECK-> {
                    justTipsIv.text = context.resources.getString(R.string.old_man_identification)
                    tipTimeTv.text = context.resources.getString(R.string.old_man_identification_desc)
                }
                EventTypeID.TYPE_CEHCK_CAR -> {
                    justTipsIv.text = context.resources.getString(R.string.aibox_type_check_car)
                    tipTimeTv.text = context.resources.getString(R.string.car_identification_desc)
                }
            }
        }
    }
}
