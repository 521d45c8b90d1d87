/*
 * Lets the user choose whether pushes for a device arrive all day or only in a custom time window
 * and weekday set. The device id and a NoticeTimeModel come in through the intent, and the current
 * choice is shown from them. A custom window is edited in SettingTimeSelectActivity, whose result
 * replaces pushTimeParam. Every exit path, including save, back and the row or radio taps, goes
 * through setResult(String). That method returns result code 300 with "is_push_time_custom" and,
 * for a custom choice, the window, then finishes the screen.
 */
package com.torrelia.hubiotmodule.camera_device.setting.messageRemind.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.util3.DateUtils3
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity

/**
 * 消息推送设置
 *
 */
class PushMessageSettingActivity : BasicActivity() {
    /**
     * The push window is held in seconds of the day. A start of 0 and an end of 86400 mark the
     * all-day case, and any other pair counts as custom.
     */
    private var pushTimeParam: NoticeTimeModel?  = null
    private var deviceID: String? = ""
    //全天布局
    private var throughoutDayLaout: View? = null
    //自定义布局
    private var customLaout: View? = null
    //全天单选框
    private var throughoutDayRadioBtn: RadioButton? = null
    //自定义单选框
    private var customLaoutRadioBtn: RadioButton? = null
    private var timeTv: TextView? = null
    private var weekTv: TextView? = null
    /**
     * Records whether the custom option is shown as selected. goBack reads it to decide which
     * result to return.
     */
    private var isSelectCustom = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.push_message_setting_activity)
        setTitleContent(R.string.push_time)
        setRightText(R.string.save_btn)
        initData()
        initView()
        initEvent()
    }

    private fun initData() {
        deviceID = intent.getStringExtra("deviceId")
        pushTimeParam = intent.getParcelableExtra("push_time_param")
    }

    private fun initView() {
        throughoutDayLaout = findViewById(R.id.throughout_day_laout)
        customLaout = findViewById(R.id.custom_laout)
        throughoutDayRadioBtn = findViewById(R.id.throughout_day_radio_btn)
        customLaoutRadioBtn = findViewById(R.id.custom_laout_radio_btn)
        timeTv = findViewById(R.id.time_tv)
        weekTv = findViewById(R.id.week_tv)
        pushTimeParam?.apply {
            // The span 0 to 86400 seconds covers the whole day, so it counts as all-day. If
            // pushTimeParam is null this block is skipped, neither radio button is set here, and
            // isSelectCustom stays false.
            if (startTime==0&&endTime==86400){
                throughoutDayRadioBtn?.isChecked = true
                customLaoutRadioBtn?.isChecked = false
                isSelectCustom = false
            }else{
                isSelectCustom = true
                val startTimeStr = DateUtils3.formatSecondsToTime(startTime)
                val endTimeStr = DateUtils3.formatSecondsToTime(endTime)
                // When spanFlag is true, the separator is "-" followed by the span string instead
                // of a plain "-".
                timeTv?.text = "$startTimeStr${if (spanFlag) "-"+getString(R.string.span) else "-"}$endTimeStr"
                weekTv?.text = getWeekText(weekFlag)
                customLaoutRadioBtn?.isChecked = true
                throughoutDayRadioBtn?.isChecked = false
            }
        }

    }

    private fun initEvent() {
        throughoutDayRadioBtn?.setOnClickListener {
            if (throughoutDayRadioBtn!!.isChecked) {
                customLaoutRadioBtn?.isChecked = false
                setResult("throughout_day")
            }
        }
        customLaoutRadioBtn?.setOnClickListener {
            if (customLaoutRadioBtn!!.isChecked) {
                // If the stored window is still the all-day span, there is no custom window to
                // return yet, so the selector opens. Otherwise the existing custom window is
                // returned at once.
                if (pushTimeParam!=null&&pushTimeParam!!.startTime==0&&pushTimeParam!!.endTime==86400){
                    startTimeSlotActivity()
                }else{
                    setResult("custom")
                }
                throughoutDayRadioBtn?.isChecked = false
            }
        }

        // Tapping the custom row always opens the selector, even when custom is already checked,
        // so an existing window can be edited.
        customLaout?.setOnClickListener {
            startTimeSlotActivity()
        }
        // Tapping the all-day row returns at once, without changing either radio button.
        throughoutDayLaout?.setOnClickListener {
            setResult("throughout_day")
        }
    }

    private fun startTimeSlotActivity(){
        var intent = Intent(this,SettingTimeSelectActivity::class.java)
        intent.putExtra("push_time_param",pushTimeParam)
        intent.putExtra("deviceId",deviceID)
        intent.putExtra("timerEdit",false)
        // The request code comes from getSelectTimeResult, and onActivityResult compares against
        // the same value.
        startActivityForResult(intent, SettingTimeSelectActivity.getSelectTimeResult())
    }

    /**
     * Save always returns a custom result carrying the current pushTimeParam, whichever radio
     * button is checked.
     */
    override fun rightClick(view: View?) {
        setResult("custom")
    }

    /**
     * Any type other than "throughout_day" is treated as custom and attaches pushTimeParam, which
     * may be null. The result code is always 300, and the screen finishes right after.
     */
    private fun setResult(type:String){
        val intent = Intent().apply {
            if ("throughout_day"==type) {
                putExtra("is_push_time_custom", false)
            }else{
                putExtra("is_push_time_custom", true)
                putExtra("push_time_param", pushTimeParam)
            }
        }
        setResult(300,intent)
        finish()
    }

    /**
     * Back returns a result built from the last shown selection instead of cancelling.
     */
    override fun goBack() {
        if (isSelectCustom){
            setResult("custom")
        }else{
            setResult("throughout_day")
        }
    }

    /**
     * Bits 0x01 through 0x40 map Monday to Sunday, and 0x7F, with all seven set, returns the
     * everyday text. For example, 0x05 gives the Monday and Wednesday labels joined by a comma,
     * and 0 gives an empty string.
     */
    private fun getWeekText(weekFlag: Int): CharSequence? {
        val buffer = StringBuffer()
        if (weekFlag == 0x7F) {
            return getString(R.string.motion_setting_dayly_schedule_everyday_text)
        }
        if (weekFlag and 0x01 > 0) {
            buffer.append(getString(R.string.motion_setting_schedule_mon))
            buffer.append(",")
        }
        if (weekFlag and 0x02 > 0) {
            buffer.append(getString(R.string.motion_setting_schedule_tue))
            buffer.append(",")
        }
        if (weekFlag and 0x04 > 0) {
            buffer.append(getString(R.string.motion_setting_schedule_wed))
            buffer.append(",")
        }
        if (weekFlag and 0x08 > 0) {
            buffer.append(getString(R.string.motion_setting_schedule_thu))
            buffer.append(",")
        }
        if (weekFlag and 0x10 > 0) {
            buffer.append(getString(R.string.motion_setting_schedule_fri))
            buffer.append(",")
        }
        if (weekFlag and 0x20 > 0) {
            buffer.append(getString(R.string.motion_setting_schedule_sat))
            buffer.append(",")
        }
        if (weekFlag and 0x40 > 0) {
            buffer.append(getString(R.string.motion_setting_schedule_sun))
            buffer.append(",")
        }
        // Each day label is appended with a trailing comma, so the last comma is removed here.
        if (buffer.length != 0) {
            if (buffer.endsWith(",")) {
                buffer.delete(buffer.length - 1, buffer.length)
            }
        }
        StringBuilder().append("weekFlag = $buffer")
        return buffer.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SettingTimeSelectActivity.getSelectTimeResult()){
            if (data!=null){
                // The returned window replaces the stored one. If the extra is absent,
                // pushTimeParam becomes null and the block below is skipped.
                pushTimeParam = data.getParcelableExtra("push_time_param")
                pushTimeParam?.apply {
                    //自定义 切换到 全天不用处理，直接修改
                    if (startTime!=0||endTime!=86400) {
                        customLaoutRadioBtn?.isChecked = true
                        throughoutDayRadioBtn?.isChecked = false
                        isSelectCustom = true
                    }
                    val isOverADay = DateUtils3.isOverADay(endTime.toLong())
                    val startTimeStr = DateUtils3.formatSecondsToTime(startTime)
                    val endTimeStr = DateUtils3.formatSecondsToTime(endTime)
                    timeTv?.text = "$startTimeStr${if (spanFlag) "-"+getString(R.string.span) else "-"}$endTimeStr"
                    weekTv?.text = getWeekText(weekFlag)
                }
            }
        }
    }
}
