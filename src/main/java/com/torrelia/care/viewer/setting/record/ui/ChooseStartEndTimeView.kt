/*
 * A compound view lets the user switch a daily recording window on or off and pick its start and
 * end, held as seconds since midnight. Assigning timePolicyBean loads the flag and times, restyles
 * the two time rows and refreshes their labels. Reading timePolicyBean writes the current values
 * back into that same stored bean. Tapping a row opens a TimeSelectDialog. Its TimeSelectListener
 * writes the picked time into this view's private fields, pushing the other bound ten minutes away
 * when the two cross, and then refreshes the labels. scheduleInfo builds a fresh ScheduleInfo from
 * the same state.
 */
package com.torrelia.care.viewer.setting.record.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHM
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.torrelia.care.viewer.R
import app.binding.RecordTimeSwitchBinding
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import app.common.DialogHelper

class ChooseStartEndTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with no parent and attached as a child in init through addView.
     */
    private val mBinding: RecordTimeSwitchBinding = RecordTimeSwitchBinding
        .inflate(LayoutInflater.from(context))
    /**
     * Seconds since midnight, kept within 0..86399 by the listener's clamping and shown as hour
     * and minute by updateTimeUI.
     */
    private var startTime = 0
    private var endTime = 0
    /**
     * Gap in seconds used to move the opposite bound when a pick reaches or crosses it.
     */
    private val TEN_MINUTE_OFFSET = 10 * 60 // 10分钟

    var openFlag = false
    /**
     * The getter mutates and returns the stored bean, so every read hands out the same object with
     * the latest flag and times.
     */
    var timePolicyBean: TimePolicyBean = TimePolicyBean()
        get() {
            field.isOpenFlag = openFlag
            field.startTime = startTime
            field.endTime = endTime
            return field
        }

        set(policyBean) {
            field = policyBean
            openFlag = policyBean.isOpenFlag
            startTime = policyBean.startTime
            // An end of 0 counts as unset and becomes 86399 (23:59:59), so a zero end never shows
            // as midnight.
            endTime = if (policyBean.endTime == 0) 86400 - 1 else policyBean.endTime
            mBinding.recordTimeSwitch.isChecked = openFlag
            // Disabled rows ignore clicks, so the times can only be edited while the switch is on.
            if (openFlag) {
                mBinding.recordStartTimeRoot.isEnabled = true
                mBinding.recordEndTimeRoot.isEnabled = true
                mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
                mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_666666))
                mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
                mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_666666))
            } else {
                mBinding.recordStartTimeRoot.isEnabled = false
                mBinding.recordEndTimeRoot.isEnabled = false
                mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_999999))
            }
            updateTimeUI()
        }

    init {
        // End of day is set before the setter below runs, though that setter assigns endTime
        // again.
        endTime = 86400 - 1
        addView(mBinding.root)
        // The isPressed guard skips changes from code, such as the setter's isChecked assignment,
        // so only a user toggle restyles the rows and updates openFlag.
        mBinding.recordTimeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            if (isChecked) {
                mBinding.recordStartTimeRoot.isEnabled = true
                mBinding.recordEndTimeRoot.isEnabled = true
                mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
                mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_666666))
                mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_333333))
                mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_666666))
            } else {
                mBinding.recordStartTimeRoot.isEnabled = false
                mBinding.recordEndTimeRoot.isEnabled = false
                mBinding.recordStartTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordStartTime.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordEndTimeTitle.setTextColor(resources.getColor(R.color.color_999999))
                mBinding.recordEndTime.setTextColor(resources.getColor(R.color.color_999999))
            }
            openFlag = isChecked
            mBinding.recordTimeSwitch.isChecked = isChecked
        }

        mBinding.recordStartTimeRoot.setOnClickListener {
            // Code 7 means the start row and 8 the end row, both here and in TimeSelectListener.
            showTimeSelectDialog(7)
        }
        mBinding.recordEndTimeRoot.setOnClickListener {
            showTimeSelectDialog(8)
        }
        // Assigning through the setter applies the disabled styling and the initial labels 00:00
        // to 23:59.
        timePolicyBean = TimePolicyBean().also {
            it.isOpenFlag = false
            it.startTime = 0
            it.endTime = 86400 - 1
        }
    }

    private fun showTimeSelectDialog(type: Int) {
        // The dialog opens at the current hour and minute, with any seconds dropped.
        val curTime = if (type == 7) startTime else endTime
        val hm: DateTimeHM = curTime.handleSecondToHM()
        val timeTitle =
            if (type == 7) resources.getString(R.string.time_picker_controller_start_time_label) else resources.getString(
                R.string.time_picker_controller_stop_time_label
            )
        DialogHelper.showPopup(
            context,
            TimeSelectDialog(
                context, timeTitle, TimeSelectListener(type, this),hm.hour,hm.minute
            )
        )
    }

    private fun updateTimeUI() {
        val sTime = startTime.handleSecondToHM()
        mBinding.recordStartTime.text = sTime.timeText

        val eTime = endTime.handleSecondToHM()
        mBinding.recordEndTime.text = eTime.timeText
    }

    val scheduleInfo: ScheduleInfo
        get() {
            val scheduleInfo = ScheduleInfo()
            scheduleInfo.setEnable(openFlag)
            scheduleInfo.setStartSecond(startTime)
            scheduleInfo.setEndSecond(endTime)
            // A new object is returned on each read, and its week flag always has the low seven
            // bits set.
            scheduleInfo.setWeekFlag(0x7f)
            return scheduleInfo
        }

    /**
     * Holds the view so it can write that view's private times directly.
     */
    class TimeSelectListener(private val type: Int, private val view: ChooseStartEndTimeView) :
        TimeSelectDialog.OnClickConfirmListener {
        override fun onConfirm(hour: Int, minute: Int) {
            val time = DateTimeHM(hour, minute)
            var selectTime = time.handleToSecond()
            if (type == 7) {
                // With end 28800 (08:00), picking start 32400 (09:00) moves end to 33000 and start
                // to 32400. Picking 86100 (23:55) fails the check, since 86700 is not below 86399,
                // so only start changes and ends up after end.
                if (selectTime >= view.endTime) {
                    if (selectTime + view.TEN_MINUTE_OFFSET < 86399) {
                        view.endTime = selectTime + view.TEN_MINUTE_OFFSET
                        view.startTime = selectTime
                    } else {
                        view.startTime = selectTime
                    }
                } else {
                    view.startTime = selectTime
                }
            } else if (type == 8) {
                if (selectTime <= view.startTime) {
                    // With start 36000 (10:00), picking end 32400 (09:00) gives start 31800 and
                    // end 32400. Picking 300 (00:05) fails the check, so only end changes.
                    if (selectTime - view.TEN_MINUTE_OFFSET > 0) {
                        view.startTime = selectTime - view.TEN_MINUTE_OFFSET
                        view.endTime = selectTime
                    } else {
                        view.endTime = selectTime
                    }
                } else {
                    view.endTime = selectTime
                }
            }

            // Clamps both bounds to one day, 0..86399.
            if (view.endTime < 0) {
                view.endTime = 0
            } else if (view.endTime > 86399) {
                view.endTime = 86399
            }
            if (view.startTime < 0) {
                view.startTime = 0
            } else if (view.startTime > 86399) {
                view.startTime = 86399
            }
            // Only the time labels are refreshed here; the switch and the row colours stay as they
            // were.
            view.updateTimeUI()
        }
    }
}
