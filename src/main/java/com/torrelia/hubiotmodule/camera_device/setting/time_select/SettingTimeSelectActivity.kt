/*
 * Lets the user edit a notification time window (a start time, an end time and the weekdays it
 * repeats on) and return the edited NoticeTimeModel to the caller. onCreate inflates the binding,
 * and initData reads the model from the "push_time_param" extra before initView seeds two wheel
 * pickers from it. Times are held as seconds since midnight; picker listeners write new values
 * back into the same shared model. Row taps expand or collapse one picker panel at a time, and the
 * repeat row opens TimeWeekSelectActivity. Save checks that start is before end, then returns the
 * model with result code 400.
 */
package com.torrelia.hubiotmodule.camera_device.setting.time_select

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import binding.NoticeTimeLayoutBinding
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import app.util3.DateUtils3

class SettingTimeSelectActivity : BasicActivity() {
    /**
     * Null when the launching intent carried no "push_time_param" extra; every use goes through ?.
     * so the screen still works without it.
     */
    private var noticeTimeModel: NoticeTimeModel? = null
    private lateinit var dataBinding: NoticeTimeLayoutBinding

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires.
     */
    var activityStart: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == TimeWeekSelectActivity.getTimeWeekSelectResult()) {
                val intent: Intent? = result.data
                if (null != intent) {
                    val selectWeek = intent.getStringExtra("week_select_list_key")
                    if (selectWeek != null) {
                        // The extra is a numeric string; a non-numeric value makes toInt throw
                        // NumberFormatException.
                        noticeTimeModel?.weekFlag = selectWeek.toInt()
                        dataBinding.repeatText.text = DateUtils3.weekFlagToString(selectWeek.toInt())
                    }
                }
            }
        }

    /**
     * Toggles the end picker panel; opening it switches the row to the top-rounded outline
     * background and an expand arrow.
     */
    private fun clickEndTime() {
        if (dataBinding.rlTimeEnd.visibility == View.VISIBLE) {
            closeEndSelectTime()
        } else {
            dataBinding.endTimeRow
                .background = ContextCompat.getDrawable(this, R.drawable.round13_top_radius_grey_stroke_bg)
            dataBinding.rlTimeEnd.animation = AnimationUtils.loadAnimation(this, R.anim.top_in)
            dataBinding.rlTimeEnd.visibility = View.VISIBLE
            dataBinding.endArrow.setImageResource(R.mipmap.expand)
            // rlTimeEnd was just set to VISIBLE, so this branch always runs and the start panel is
            // always collapsed when the end panel opens.
            if (dataBinding.rlTimeEnd.visibility == View.VISIBLE) {
                closeSelectStartTime()
            }
        }
    }

    private fun clickStartTime() {
        if (dataBinding.rlTimeStart.visibility == View.VISIBLE) {
            closeSelectTime()
        } else {
            dataBinding.startTimeRow
                .background = ContextCompat.getDrawable(this, R.drawable.round13_top_radius_grey_stroke_bg)
            dataBinding.rlTimeStart.animation = AnimationUtils.loadAnimation(this, R.anim.top_in)
            dataBinding.rlTimeStart.visibility = View.VISIBLE
            dataBinding.startArrow.setImageResource(R.mipmap.expand)
            // Keeps at most one panel open: opening start collapses end if it is showing.
            if (dataBinding.rlTimeEnd.visibility == View.VISIBLE) {
                closeSelectEndTime()
            }
        }
    }

    /**
     * Restores the flat row background, plays top_out, hides the end panel and resets its arrow.
     * It does the same work as closeSelectEndTime.
     */
    private fun closeEndSelectTime() {
        dataBinding.endTimeRow.background = ContextCompat.getDrawable(this, R.drawable.round13_radius_grey_bg)
        dataBinding.rlTimeEnd.animation = AnimationUtils.loadAnimation(this, R.anim.top_out)
        dataBinding.rlTimeEnd.visibility = View.GONE
        dataBinding.endArrow.setImageResource(R.mipmap.next_grey)
    }

    private fun closeSelectEndTime() {
        dataBinding.endTimeRow
            .background = ContextCompat.getDrawable(baseContext!!, R.drawable.round13_radius_grey_bg)
        dataBinding.rlTimeEnd.animation = AnimationUtils.loadAnimation(this, R.anim.top_out)
        dataBinding.rlTimeEnd.visibility = View.GONE
        dataBinding.endArrow.setImageResource(R.mipmap.next_grey)
    }

    /**
     * Collapses the start panel in the same way that closeSelectTime does.
     */
    private fun closeSelectStartTime() {
        dataBinding.startTimeRow.background = ContextCompat.getDrawable(this, R.drawable.round13_radius_grey_bg)
        dataBinding.rlTimeStart.animation = AnimationUtils.loadAnimation(this, R.anim.top_out)
        dataBinding.rlTimeStart.visibility = View.GONE
        dataBinding.startArrow.setImageResource(R.mipmap.next_grey)
    }


    private fun closeSelectTime() {
        dataBinding.startTimeRow.background = ContextCompat.getDrawable(this, R.drawable.round13_radius_grey_bg)
        dataBinding.rlTimeStart.animation = AnimationUtils.loadAnimation(this, R.anim.top_out)
        dataBinding.rlTimeStart.visibility = View.GONE
        dataBinding.startArrow.setImageResource(R.mipmap.next_grey)
    }


    /**
     * Zero-pads to two digits for the "HH:mm" labels: 7 becomes "07" and 12 stays "12".
     */
    private fun getHour(hour: Int): String {
        return if (hour < 10) {
            "0$hour"
        } else {
            hour.toString()
        }
    }

    private fun getMinute(minute: Int): String {
        return if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }
    }

    private fun goWeekSelect() {
        val intent = Intent(this, TimeWeekSelectActivity::class.java)
        // Sends the current flag so the week screen can preselect days; it falls back to 127 when
        // noticeTimeModel?.weekFlag is null.
        intent.putExtra("week_select_list_key", noticeTimeModel?.weekFlag ?: 127)
        activityStart.launch(intent)
    }

    private fun initData() {
        noticeTimeModel = intent.getParcelableExtra("push_time_param")
    }

    /**
     * Must run after initData, because it reads noticeTimeModel to seed the pickers.
     */
    fun initView() {
        noticeTimeModel?.apply {
            val startEntity = TimeEntity()
            // Splits seconds since midnight: 30600 / 60 = 510 minutes, giving minute 510 % 60 = 30
            // and hour 510 / 60 = 8, shown as "08:30".
            val minute = (startTime / 60) % 60
            val hour = (startTime / 60) / 60
            startEntity.apply {
                this.hour = hour
                this.minute = minute
            }
            dataBinding.pickerStart.setDefaultValue(startEntity)
            dataBinding.startTime.text = "${getHour(hour)}:${getMinute(minute)}"
            // A full-day end time is shown as one second earlier so it fits the picker
            if (endTime == 86400) {
                // This writes back into the model, so an untouched end time is saved as 86399, not
                // 86400.
                endTime = endTime - 1
            }
            val endEntity = TimeEntity()
            // After that adjustment, 86399 gives 1439 minutes, which yields minute 59 and hour 23,
            // shown as "23:59".
            val endMinute = ((if (endTime == 86400) endTime - 1 else endTime) / 60) % 60
            val endHour = ((if (endTime == 86400) endTime - 1 else endTime) / 60) / 60
            endEntity.apply {
                this.hour = endHour
                this.minute = endMinute
            }
            dataBinding.pickerEnd.setDefaultValue(endEntity)
            dataBinding.endTime.text = "${getHour(endHour)}:${getMinute(endMinute)}"
        } ?: kotlin.run {
            val defaultTime = TimeEntity()
            val hour = 0
            val minute = 0
            defaultTime.apply {
                this.hour = hour
                this.minute = minute
            }
            dataBinding.pickerStart.setDefaultValue(defaultTime)
            dataBinding.pickerEnd.setDefaultValue(defaultTime)
            dataBinding.startTime.text = "${getHour(hour)}:${getMinute(minute)}"
            dataBinding.endTime.text = "${getHour(hour)}:${getMinute(minute)}"
        }
        dataBinding.pickerStart.hourLabelView.text=":"
        dataBinding.pickerStart.setOnTimeSelectedListener { hour, minute, _ ->
            noticeTimeModel?.startTime = hour * 3600 + minute * 60
            dataBinding.startTime.text = "${getHour(hour)}:${getMinute(minute)}"
        }
        dataBinding.pickerEnd.hourLabelView.text=":"
        dataBinding.pickerEnd.setOnTimeSelectedListener { hour, minute, _ ->
            noticeTimeModel?.endTime = hour * 3600 + minute * 60
            dataBinding.endTime.text = "${getHour(hour)}:${getMinute(minute)}"
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.lin_time_start -> clickStartTime()
            R.id.lin_time_end -> clickEndTime()
            R.id.lin_time_repeat -> goWeekSelect()
        }
    }

    /**
     * The binding is inflated before anything else, because initView and the click handlers all
     * dereference dataBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_notice_time_layout,
            null, false
        )
        dataBinding.activity = this
        setContentView(false, dataBinding.root)
        setTitleContent(R.string.preset_function_intelligent_time_settings1)
        setRightText(R.string.save_btn)
        initData()
        initView()
        initEvent()
    }

    override fun rightClick(v: View?) {
        // finish is skipped when setResult rejected the times, so the user can correct them.
        setResult()
        // A null model makes let return null, and null != true, so the screen finishes; it stays
        // open only when start >= end.
        if (noticeTimeModel?.let { it.startTime >= it.endTime } != true) {
            finish()
        }
    }

    private fun initEvent() {
    }

    /**
     * On an invalid range it shows a toast and returns without calling setResult, so the caller
     * gets no result. With a null model it sends a null extra.
     */
    private fun setResult() {
        noticeTimeModel?.apply {
            if (this.startTime >= this.endTime) {
                KdToast.showFaildToast(getString(R.string.client_alarm_time_end_less_than_start))
                return
            }
        }
        val intent = Intent()
        intent.putExtra("push_time_param", noticeTimeModel)
        setResult(SELECT_TIME_RESULT, intent)
    }

    companion object {
        /**
         * Result code that the caller compares against getSelectTimeResult() to recognise the
         * returned model.
         */
        private val SELECT_TIME_RESULT = 400

        fun getSelectTimeResult() = SELECT_TIME_RESULT
    }
}
