/*
 * Binds each cruise task row to an icon, a title and a detail line chosen by the task's type code,
 * matched against the two cruise values of AIIoTTypeEnum. All texts come from string resources
 * except the numbers and the seconds suffix.
 */
package com.torrelia.care.viewer.main.cruise

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.CruiseTaskBean

/**
 * @ClassName CruiseTaskAdapter
 * 巡航任务适配器
 */
class CruiseTaskAdapter(data: MutableList<CruiseTaskBean>) :
    BaseQuickAdapter<CruiseTaskBean, BaseViewHolder>(R.layout.item_task, data) {

    override fun convert(holder: BaseViewHolder, item: CruiseTaskBean) {
        val imgTaskType: AppCompatImageView = holder.getView(R.id.img_task_type)
        val tvTaskName: AppCompatTextView = holder.getView(R.id.tv_task_name)
        val tvTaskDetail: AppCompatTextView = holder.getView(R.id.tv_task_detail)

        // Only the linger and capture types are handled; any other type code leaves the three
        // views as they were.
        item.let { task ->
            when (task.taskType) {
                AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()-> {
                    imgTaskType.setImageResource(R.mipmap.cruise_delay)
                    tvTaskName.text = context.getString(R.string.preset_function_intelligent_linger_time)
                    // The delay is followed by its unit string, so a taskDelay of 10 becomes "10"
                    // plus that unit.
                    tvTaskDetail.text = "${task.taskDelay}${context.getString(R.string.task_photo_interval_unit)}"
                }
                AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()-> {
                    imgTaskType.setImageResource(R.mipmap.cruise_photo)
                    tvTaskName.text = context.getString(R.string.preset_function_intelligent_task_photos)
                    // For a taskCount of 3 and a taskInterval of 5 this gives "3", then the times
                    // unit, then "/5s".
                    tvTaskDetail.text = "${task.taskCount}${context.getString(R.string.preset_function_intelligent_times_unit)}/${task.taskInterval}s"
                }
            }
        }
    }
}
