package com.torrelia.care.viewer.user

import app.model.defaults.SdkLogger
import com.torrelia.care.viewer.dialog.TimeSelectDialog

/**
 * Turns the picked hour and minute into seconds since midnight and applies it to the activity's
 * start or end time.
 */
class TimeSelectListener(
    val type: Int,
    val activity: AlbumTimeSettingActivity
) : TimeSelectDialog.OnClickConfirmListener {

    override fun onConfirm(hour: Int, minute: Int) {
        // For example 7:30 gives 27000.
        val time = hour * 3600 + minute * 60
        SdkLogger.instance.debugWithTag("AlbumTimeSetting","hour:" + hour +",minute:" + minute + ",time:" + time)
        val oldStartTime = activity.mStartTime
        val oldEndTime = activity.mEndTime
        if (type == 7) {
            activity.mStartTime = time.toString()
        }else if (type == 8) {
            activity.mEndTime = time.toString()
        }
        // The field is updated before this check, so a rejected value is put back to the previous
        // one and is not returned by goBack.
        if (activity.mEndTime.toInt() <= activity.mStartTime.toInt()) {
            activity.mStartTime = oldStartTime
            activity.mEndTime = oldEndTime
            activity.showToast("请设置结束时间大于开始时间!")
        }else{
            activity.setBussInfo(type,time)
        }

    }
}
