/*
 * Drives a form for one timer slot, with wheel pickers for start hour, start minute and duration,
 * and seven weekday check boxes. onCreate fills the pick lists, pre-fills the form from the
 * incoming intent and wires the listeners. Each picker or check box change then rewrites the
 * hour_text and duration_time_tv fields and decides again whether Save is enabled. Those two text
 * fields, together with the weekday mask, are the state that every later step reads. On Save,
 * doorbells get their result built here; other devices share welnoToBean with SaveResultCallback,
 * which finishes or reports the device save, while delete calls WelnotoViewModel directly.
 */
package com.torrelia.care.viewer.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.dataBase.WelnotoTimeDataBase
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.WheelView
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import event.FinishEvent
import welnoto.WelnoToTimerViewModel
import app.util3.DateUtil2
import app.util3.DateUtils3
import app.util3.PrefsHelper
import app.device.policy.WelnotoViewModel

/**
 * Edits one timer slot: a start time, a duration in hours and a set of weekdays. Doorbell devices
 * return a NoticeTimeModel with result 400; other devices save a WelnotoTimeDataBase on the
 * device and return it with result 2020.
 */
class TimeSlotSettingActivity : BasicActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private lateinit var start_time_layout: View
    private lateinit var duration_layout: View

    private lateinit var save_btn: View

    private lateinit var delete_btn: Button

    /**
     * By the items initView assigns, hour and month are the start-time hour and minute wheels, and
     * hour_select_view is the duration wheel.
     */
    private lateinit var hour: WheelView
    private lateinit var month: WheelView
    private lateinit var hour_select_view: WheelView
    private lateinit var monday: CheckBox
    private lateinit var tuesday: CheckBox
    private lateinit var wednesday: CheckBox
    private lateinit var thursday: CheckBox
    private lateinit var friday: CheckBox
    private lateinit var saturday: CheckBox
    private lateinit var sunday: CheckBox

    private lateinit var back_btn: ImageView

    private lateinit var hour_text: TextView
    private lateinit var duration_time_tv: TextView
    private lateinit var hour_tv: TextView
    private lateinit var prompt: TextView

    private var deviceType: String? = null
    private lateinit var loadingDialog: DialogManager
    private var deviceID: String? = null
    /**
     * Wheel items, filled once by initData and handed to the wheels by initView.
     */
    private val hourList = ArrayList<String>()
    private val minList = ArrayList<String>()
    private val durationList = ArrayList<String>()
    private lateinit var start_time_select_group: Group
    private lateinit var duration_select_group: Group
    private lateinit var arrow_icon: ImageView
    private lateinit var duration_arrow_icon: ImageView

    private var isSelect = 0

    private lateinit var save_text: TextView

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before any content is set, so this call comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.time_slot_setting_activity)
        // The order matters. findView binds the views that initData writes to, and initData fills
        // the lists that initView gives to the wheels.
        findView()
        initData()
        initView()
        initEvent()
        // loadingDialog is assigned only here, after the listeners are wired. The delete handler
        // relies on it.
        DialogManager.getInstance().apply {
            loadingDialog = this
        }

        // Any FinishEvent posted on the bus with isFinish true closes this screen. The
        // subscription is tied to this activity and dropped in onDestroy.
        Bus.observe<FinishEvent>().subscribe { event: FinishEvent ->
            finishIfRequested(
                event.isFinish
            )
        }.registerInBus(this)
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    private fun finishIfRequested(isFinish: Boolean) {
        if (isFinish) {
            finish()
        }
    }


    private fun findView() {
        start_time_layout = findViewById(R.id.start_time_layout)
        duration_layout = findViewById(R.id.duration_layout)
        save_btn = findViewById(R.id.save_btn)
        delete_btn = findViewById(R.id.delete_btn)
        hour = findViewById(R.id.hour)
        month = findViewById(R.id.month)
        hour_select_view = findViewById(R.id.hour_select_view)
        monday = findViewById(R.id.monday)
        tuesday = findViewById(R.id.tuesday)
        wednesday = findViewById(R.id.wednesday)
        thursday = findViewById(R.id.thursday)
        friday = findViewById(R.id.friday)
        saturday = findViewById(R.id.saturday)
        sunday = findViewById(R.id.sunday)
        back_btn = findViewById(R.id.back_btn)

        hour_text = findViewById(R.id.hour_text)
        duration_time_tv = findViewById(R.id.duration_time_tv)
        hour_tv = findViewById(R.id.hour_tv)
        prompt = findViewById(R.id.prompt)
        start_time_select_group = findViewById(R.id.start_time_select_group)
        duration_select_group = findViewById(R.id.duration_select_group)
        duration_arrow_icon = findViewById(R.id.duration_arrow_icon)
        arrow_icon = findViewById(R.id.arrow_icon)
        save_text = findViewById(R.id.save_text)
    }


    /**
     * Holds the welnoto timer being edited or created. Every non-doorbell path dereferences it
     * with !!, so it has to come in the "bundle" extra under "WelnoTo".
     */
    internal var welnoToBean: WelnotoTimeDataBase? = null

    /**
     * Builds a weekday bitmask with Monday as bit 0 up to Sunday as bit 6. Monday and Wednesday
     * checked give 1 + 4 = 5, and all seven give 127. initWeek decodes the same layout.
     */
    private fun getSelectWeek(): Int {
        var weekCode = 0
        weekCode += if (monday.isChecked) 1 else 0
        weekCode += if (tuesday.isChecked) 2 else 0
        weekCode += if (wednesday.isChecked) 4 else 0
        weekCode += if (thursday.isChecked) 8 else 0
        weekCode += if (friday.isChecked) 16 else 0
        weekCode += if (saturday.isChecked) 32 else 0
        weekCode += if (sunday.isChecked) 64 else 0
        return weekCode
    }


    //旧设备
    private var isOldDevice = false

    /**
     * True when an existing timer is opened for change. It is read from the "timerEdit" extra and
     * echoed back by SaveResultCallback.
     */
    var editFlag = false

    private var mUuid: String = "";

    /**
     * Doorbells read a NoticeTimeModel from "push_time_param". Other devices need the bean from
     * the "bundle" extra; when editing, the form shows its values and the delete button.
     */
    private fun initData() {
        deviceType = intent.getStringExtra("device_type")
        deviceID = intent.getStringExtra("deviceId")
        editFlag = intent.getBooleanExtra("timerEdit", false)
        if ("Visual_doorbell_device" == deviceType) {
            var durationTemp = ""
            val noticeTimeModel = intent.getParcelableExtra<NoticeTimeModel>("push_time_param")
            // A missing model, or one whose endTime is 86400, leaves start time and duration
            // empty, so the form starts blank. The weekdays also stay unchecked in that case.
            if (noticeTimeModel != null && noticeTimeModel.endTime != 86400) {
                val duration = DateUtils3.getDurationHours(
                    noticeTimeModel.startTime,
                    noticeTimeModel.endTime
                )
                durationTemp = duration.toString()
                hour_text.text = DateUtils3.formatSecondsToTime(noticeTimeModel.startTime)
                duration_time_tv.text = durationTemp
                initWeek(noticeTimeModel.weekFlag)
                hour_tv.visibility = View.VISIBLE
            }
            // The prompt is hidden for doorbells whether or not a model came in.
            prompt.visibility = View.INVISIBLE
        } else if (intent != null) {
            val bundle = intent.getBundleExtra("bundle")
            welnoToBean = bundle?.getParcelable("WelnoTo")
            // The device id stored in the bean replaces the one read from the "deviceId" extra.
            // welnoToBean!! throws here if the bundle carried no bean.
            deviceID = welnoToBean!!.deviceID
            isOldDevice = ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)
            editFlag = intent.getBooleanExtra("timerEdit", false)
            // initWeek runs here, before initEvent wires the check box listeners. Loading the
            // stored days therefore does not trigger onCheckedChanged.
            if (editFlag) {
                welnoToBean?.run {
                    hour_text.text = hourAndMinute
                    duration_time_tv.text = duration
                    hour_tv.visibility = View.VISIBLE
                    delete_btn.visibility = View.VISIBLE
                    initWeek(weekCode)
                }
            }
        }
        // A single pass over 0 to 59 fills all three lists. Durations are added before zero
        // padding, so they read "1", "2" and so on, up to 24 for doorbells and 12 otherwise.
        // Minute items become "00" to "59", and hour items "00" to "23".
        for (i in 0 until 60) {
            var data = i.toString()
            if (deviceType == "Visual_doorbell_device") {
                if (i in 1..24) {
                    durationList.add(data)
                }
            } else {
                if (i in 1..12) {
                    durationList.add(data)
                }
            }
            if (data.length == 1) {
                data = "0$data"
            }
            minList.add(data)
            if (i in 0..23) {
                hourList.add(data)
            }
        }
    }


    private fun initEvent() {
        start_time_layout.setOnClickListener(this)
        duration_layout.setOnClickListener(this)
        save_btn.setOnClickListener(this)
        // Save starts disabled. isSelectTime and onCheckedChanged turn it on once the form differs
        // from the loaded bean.
        save_btn.isEnabled = false
        back_btn.setOnClickListener(this)
        delete_btn.setOnClickListener(this)
        hour.setOnWheelViewListener(HourOnWheelViewListener())
        month.setOnWheelViewListener(MonthOnWheelViewListener())
        hour_select_view.setOnWheelViewListener(HourSelectOnWheelViewListener())
        monday.setOnCheckedChangeListener(this)
        tuesday.setOnCheckedChangeListener(this)
        wednesday.setOnCheckedChangeListener(this)
        thursday.setOnCheckedChangeListener(this)
        friday.setOnCheckedChangeListener(this)
        saturday.setOnCheckedChangeListener(this)
        sunday.setOnCheckedChangeListener(this)
    }

    private fun initView() {
        hour.setPageType(1000)
        month.setPageType(1000)
        hour_select_view.setPageType(1000)
        hour.setItems(hourList)
        month.setItems(minList)
        hour_select_view.setItems(durationList)
    }

    /**
     * Sets each box from its own bit. For example, weekCode 5 checks Monday and Wednesday and
     * clears the other five.
     */
    private fun initWeek(weekCode: Int) {
        monday.isChecked = weekCode and 1 > 0
        tuesday.isChecked = weekCode and 2 > 0
        wednesday.isChecked = weekCode and 4 > 0
        thursday.isChecked = weekCode and 8 > 0
        friday.isChecked = weekCode and 16 > 0
        saturday.isChecked = weekCode and 32 > 0
        sunday.isChecked = weekCode and 64 > 0
    }

    /**
     * Does nothing until both start time and duration have text. Save is disabled only when both
     * equal the bean's stored, non-empty values; weekday changes are judged in onCheckedChanged
     * instead. The text colour depends only on the device type, not on whether Save is enabled.
     */
    private fun isSelectTime() {
        val startTime = hour_text.text
        val duration = duration_time_tv.text
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(
                duration
            )
        ) {
            return
        }
        // With no bean, or with empty stored values, Save is enabled as soon as both fields have
        // text.
        val isStartTimeSame = !TextUtils.isEmpty(welnoToBean?.hourAndMinute)
        val isDurationSame = !TextUtils.isEmpty(welnoToBean?.duration)
        if (welnoToBean != null && isStartTimeSame && isDurationSame && welnoToBean?.hourAndMinute == startTime && duration?.equals(welnoToBean?.duration) == true
        ) {
            save_btn.isEnabled = false
            if ("Visual_doorbell_device" == deviceType) {
                save_text.setTextColor(ContextCompat.getColor(this@TimeSlotSettingActivity, R.color.color_666666))
            } else {
                save_text.setTextColor(ContextCompat.getColor(this@TimeSlotSettingActivity, R.color.color_333333))
            }
        } else {
            save_btn.isEnabled = true
            if ("Visual_doorbell_device" == deviceType) {
                save_text.setTextColor(ContextCompat.getColor(this@TimeSlotSettingActivity, R.color.color_666666))
            } else {
                save_text.setTextColor(ContextCompat.getColor(this@TimeSlotSettingActivity, R.color.color_333333))
            }

        }

    }

    /**
     * Runs each time a picker header is tapped. When editing, it scrolls the tapped wheel to the
     * bean's value. For example, "07:30" selects hour index 7 and minute index 30, and duration
     * "3" selects index 2 because durationList starts at 1.
     */
    private fun selectItem(type: String) {
        if (editFlag) {
            val startTime = welnoToBean?.hourAndMinute
            if (!TextUtils.isEmpty(startTime) && "start_time" == type) {
                val hourAndMinutes = startTime!!.split(":").toTypedArray()
                val hourIndex: Int = hourAndMinutes[0].toInt()
                val minuteIndex: Int = hourAndMinutes[1].toInt()
                hour.setSeletion(hourIndex)
                month.setSeletion(minuteIndex)
            }
            val duration = welnoToBean?.duration
            if (!TextUtils.isEmpty(duration) && "duration" == type) {
                hour_select_view.setSeletion(duration!!.toInt() - 1)
            }
        } else {
            // When creating, the first duration tap fills in "1" and selects index 0. Otherwise,
            // an empty start time, for either panel, is filled from the current clock: a value
            // such as "08:05" is split on ':' and selects hour index 8 and minute index 5.
            if (TextUtils.isEmpty(duration_time_tv.getText()
                    .toString()) && "duration" == type
            ) {
                duration_time_tv.text = "1"
                hour_select_view.setSeletion(0)
                hour_tv.visibility = View.VISIBLE
            } else if (TextUtils.isEmpty(hour_text.getText().toString())) {
                val hourMinuteStr = DateUtil2.toHourMinute(System.currentTimeMillis()).toString()
                val hourAndMinutes: Array<String> = hourMinuteStr.split(":").toTypedArray()
                val hourIndex = hourAndMinutes[0].toInt()
                val minuteIndex = hourAndMinutes[1].toInt()
                hour.setSeletion(hourIndex)
                month.setSeletion(minuteIndex)
                hour_text.text = hourMinuteStr
            }
            isSelectTime()
        }
    }

    internal var isSetWhiteLightFaild = false
    /**
     * Runs on every weekday toggle. It recomputes the mask and compares it with the bean's stored
     * weekCode.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val hourStr = hour_text.text.toString()
        val durationStr = duration_time_tv.text.toString()
        val weekCodeTemp = getSelectWeek()
        // Save is enabled when a start time exists and the week mask differs from the loaded
        // bean, or there is no bean at all.
        val enabled =
            !TextUtils.isEmpty(hourStr) && (welnoToBean == null || welnoToBean?.weekCode != weekCodeTemp)
        // The colour is set only when the button actually switches from disabled to enabled.
        if (enabled) {
            if (!save_btn.isEnabled) {
                save_btn.isEnabled = true
                save_text.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
            }
        } else {
            if (TextUtils.isEmpty(hourStr) && TextUtils.isEmpty(durationStr) && TextUtils.isEmpty("hourText") && welnoToBean != null && welnoToBean?.weekCode == weekCodeTemp) {
                save_btn.isEnabled = false
                save_text.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
            }

        }
        val monday = monday.isChecked
        val tuesday = tuesday.isChecked
        val wednesday = wednesday.isChecked
        val thursday = thursday.isChecked
        val friday = friday.isChecked
        val saturday = saturday.isChecked
        val sunday = sunday.isChecked
        // If this toggle left no day checked, the same box is checked again, so at least one
        // weekday always stays selected. That re-check fires this listener once more, now with the
        // box checked.
        if (!monday && !tuesday && !wednesday && !thursday && !friday && !saturday && !sunday && buttonView != null) {
            buttonView.isChecked = true
        }
    }

    /**
     * Hour wheel: joins the picked hour with the minute wheel's current item as "HH:MM" in
     * hour_text, then re-evaluates Save.
     */
    inner class HourOnWheelViewListener : WheelView.OnWheelViewListener() {
        override fun onSelected(position: Int, item: String?) {
            hour_text.text = "$item:${month.seletedItem}"
            isSelectTime()
        }
    }

    /**
     * Maps the wheel position to durationList at position - 1, stepping back one more when the
     * position is two past the list size. For example, position 3 shows "3".
     */
    inner class HourSelectOnWheelViewListener : WheelView.OnWheelViewListener() {
        override fun onSelected(position: Int, item: String?) {
            var index = position
            if (durationList.size == index - 1) {
                index--
            }
            val text = durationList[index - 1]
            duration_time_tv.text = text
            hour_tv.visibility = View.VISIBLE
            isSelectTime()
        }
    }

    /**
     * Minute wheel: the same as the hour listener, but it keeps the hour wheel's current item and
     * replaces the minutes.
     */
    inner class MonthOnWheelViewListener : WheelView.OnWheelViewListener() {
        override fun onSelected(position: Int, item: String?) {
            hour_text.text = "${hour.seletedItem}:${item}"
            isSelectTime()
        }

    }

    /**
     * The two picker panels are exclusive: opening one closes the other and resets its arrow and
     * background. Whether the tapped panel opened or closed, its wheel is then seeded through
     * selectItem.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_time_layout -> {
                if (start_time_select_group.visibility == View.GONE) {
                    if (duration_select_group.visibility == View.VISIBLE) {
                        duration_select_group.visibility = View.GONE
                        duration_arrow_icon.setImageResource(R.mipmap.arrow)
                        duration_layout.setBackgroundResource(R.drawable.whiht_fillet_bg)
                    }
                    arrow_icon.setImageResource(R.mipmap.expand)
                    start_time_select_group.visibility = View.VISIBLE
                    start_time_layout.setBackgroundResource(R.drawable.top_fillet_bg)
                } else {
                    arrow_icon.setImageResource(R.mipmap.arrow)
                    start_time_select_group.visibility = View.GONE
                    start_time_layout.setBackgroundResource(R.drawable.whiht_fillet_bg)
                }
                selectItem("start_time")
            }

            R.id.duration_layout -> {
                if (duration_select_group.visibility == View.GONE) {
                    if (start_time_select_group.visibility == View.VISIBLE) {
                        start_time_select_group.visibility = View.GONE
                        arrow_icon.setImageResource(R.mipmap.arrow)
                        start_time_layout.setBackgroundResource(R.drawable.whiht_fillet_bg)
                    }
                    duration_arrow_icon.setImageResource(R.mipmap.expand)
                    duration_select_group.visibility = View.VISIBLE
                    duration_layout.setBackgroundResource(R.drawable.top_fillet_bg)
                } else {
                    duration_arrow_icon.setImageResource(R.mipmap.arrow)
                    duration_select_group.visibility = View.GONE
                    duration_layout.setBackgroundResource(R.drawable.whiht_fillet_bg)
                }
                selectItem("duration")
            }

            R.id.back_btn -> {
                finish()
            }

            // welnoToBean!! throws if no bean was passed in. Inside run, deviceID resolves to the
            // bean's own field, because the bean is the innermost receiver.
            R.id.delete_btn -> {
                loadingDialog.showLoading(this@TimeSlotSettingActivity)
                //删除
                welnoToBean!!.run {
                    WelnotoViewModel.create(
                        this@TimeSlotSettingActivity,
                        deviceID!!
                    ).deleteWelnotoPolicy(this, object : IResultCallback {
                        override fun onSuccess() {
                            // On success, the stored "oldWhiteLight" preference for this device is
                            // cleared. The caller then gets result 2020 with delete set to true
                            // and timerEdit set to false, alongside the bean.
                            PrefsHelper.getInstance(this@TimeSlotSettingActivity)
                                .putValue("oldWhiteLight" + this@TimeSlotSettingActivity.deviceID, "")
                            loadingDialog.dismissDialogs()
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putParcelable("WelnoTo", welnoToBean)
                            intent.putExtra("bundle", bundle)
                            intent.putExtra("timerEdit", false)
                            intent.putExtra("delete", true)
                            setResult(2020, intent)
                            finish()
                        }

                        // On error the screen stays open, so the user can try deleting again.
                        override fun onError(errorCode: Int) {
                            loadingDialog.dismissDialogs()
                            KdToast.showToast(R.string.warnning_delete_fail)
                        }
                    })
                }
            }

            R.id.save_btn -> {
                val duration = duration_time_tv.text.toString()
                val hourAndMinute = hour_text.text.toString()
                val weekCode = getSelectWeek()

                // Doorbell: builds a NoticeTimeModel from the form and returns it with no device
                // call and no loading dialog.
                if ("Visual_doorbell_device" == deviceType) {
                    val noticeTimeModel = NoticeTimeModel()
                    // With a duration set, endTime = startTime + hours × 3600. For example, a
                    // start of 79200 seconds and 3 hours gives 90000, which isOverADay then checks
                    // to decide the span flag. With no duration, only weekFlag is filled.
                    if (!TextUtils.isEmpty(duration)) {
                        noticeTimeModel.startTime = DateUtils3.timeToSeconds(hourAndMinute).toInt()
                        val endTime =
                            noticeTimeModel.startTime + duration.toInt() * 3600
                        if (DateUtils3.isOverADay(endTime.toLong())) noticeTimeModel.setSpanFlag(
                            true
                        )
                        noticeTimeModel.endTime = endTime
                    }
                    noticeTimeModel.weekFlag = weekCode
                    val intent = Intent()
                    intent.putExtra("push_time_param", noticeTimeModel)
                    setResult(400, intent)
                    finish()
                } else {
                    // The unchanged check also requires that no earlier save failed. After
                    // SaveResultCallback.onFail, the same values are therefore sent again.
                    if (editFlag && welnoToBean != null) {
                        if (welnoToBean!!.duration == duration && welnoToBean!!.hourAndMinute == hourAndMinute && welnoToBean!!.weekCode == weekCode && !isSetWhiteLightFaild) {
                            finish()
                        }
                        // The bean is updated in place, and SaveResultCallback later returns this
                        // same object. weekText is derived from the same mask through
                        // formatWeekFlag.
                        welnoToBean!!.duration = duration
                        welnoToBean!!.hourAndMinute = hourAndMinute
                        welnoToBean!!.weekCode = weekCode
                        welnoToBean!!.weekText =
                            WelnoToTimerViewModel.formatWeekFlag(weekCode)
                        if (!editFlag) {
                            welnoToBean!!.openFlag = false
                        }
                    } else {
                        // Reached when creating a timer. The bean from the intent is filled in, so
                        // the caller has to pass one even for a new slot.
                        welnoToBean!!.duration = duration
                        welnoToBean!!.hourAndMinute = hourAndMinute
                        welnoToBean!!.weekCode = weekCode
                        welnoToBean!!.weekText = WelnoToTimerViewModel.formatWeekFlag(weekCode)
                        // A new timer is saved with openFlag false. SaveResultCallback.onSuccess
                        // sets it to true before returning it.
                        if (!editFlag) {
                            welnoToBean!!.openFlag = false
                        }
                    }
                    // The dialog shown here is handed to SaveResultCallback, which dismisses it on
                    // either outcome. On success it also sets result 2020 and finishes this
                    // activity.
                    val loadingDialogFragment = DialogManager.getInstance()
                    loadingDialogFragment.showLoading(this@TimeSlotSettingActivity)
                    WelnotoViewModel.create(
                        this@TimeSlotSettingActivity,
                        deviceID!!
                    ).setWhiteLightTimerPeriod(
                        welnoToBean,
                        SaveResultCallback(loadingDialogFragment, this@TimeSlotSettingActivity)
                    )
                }
            }
        }
    }


}
