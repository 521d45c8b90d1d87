/*
 * Edits or creates one broadcast task held in a BroadcastTaskModel that arrives as the "model"
 * intent extra: start and end time in seconds, a weekFlag, a sound name, an isDefault flag and an
 * interval. onCreate reads deviceId and the model, then initView fills the five text rows and asks
 * the cloud sound list for a better display name for the sound. Taps on the rows open hour/minute
 * wheels, a repeat-day screen, a sound screen or a seconds picker, and each result is written into
 * the same model and its text row. The right title button returns the model with result code 1038,
 * unless start is later than end.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.util3.DateUtils3
import binding.ActivityBroadcastTaskEditBinding
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.AlarmSoundManager
import com.torrelia.framwork.utiles.DialogManager
import com.hm.contrarywind.view.WheelView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel
import androidx.core.content.ContextCompat
import calreVel.CalreVelViewModel
import ui.wheel.adapter.NumericWheelAdapter

class BroadcastTaskEditAndAddActivity : BasicActivity() {
    private var calreVelViewModel: CalreVelViewModel? = null
    private var dataBinding:ActivityBroadcastTaskEditBinding?=null
    /**
     * Null when the launching intent has no "model" extra; every use is null-safe, so edits are
     * then dropped silently.
     */
    private var model:BroadcastTaskModel?=null
    private var viewModel:EventAlertViewModel?=null
    private var deviceId:String?=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_broadcast_task_edit_layout,null,false)
        deviceId = intent.getStringExtra("deviceId")
        calreVelViewModel = CalreVelViewModel(this,deviceId)
        setContentView(false, dataBinding!!.root)
        viewModel =ViewModelProvider(this)["EventPolicy", EventAlertViewModel::class.java]
        setTitleContent(getTitleContent())
        setRightText(R.string.save_btn)
        model=intent.getParcelableExtra<BroadcastTaskModel>("model")
        initView()
        initEvent()

    }
    fun  getTitleContent(): Int {
        // "add" in the timeModel extra picks the add-task title; any other value, or none, picks
        // the edit title.
        return if ("add"==intent.getStringExtra("timeModel")) {
            R.string.preset_function_intelligent_add_task
        }else{
            R.string.edit_task_set_name
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both child screens are started with request code 0, so only the result code tells them
        // apart: RESULT_OK carries a weekFlag, 1111 carries a sound.
        when (resultCode) {
            Activity.RESULT_OK -> {
                    // 127 is the same fallback used by initView and the repeat-row tap when no
                    // weekFlag is known.
                    val weekFlag = data?.getIntExtra("weekFlag", 127)?:127
                    model?.weekFlag = weekFlag
                    dataBinding?.text4?.text = DateUtils3.weekFlagToString(weekFlag)
            }
            1111->{
                val fileName = data?.getStringExtra("zone_name")
                var showFileName = data?.getStringExtra("intent_show_filename")
                if (TextUtils.isEmpty(showFileName)) {
                    showFileName = getString(R.string.default_text)
                }
                // Strips a .wav or .mp3 ending for display and clears isDefault, e.g. "bell.mp3"
                // shows as "bell"; other names leave isDefault as it was.
                showFileName =
                    if (!TextUtils.isEmpty(showFileName) && showFileName != null && (showFileName.endsWith(".wav") || showFileName.endsWith(
                            ".mp3"
                        ))
                    ) {
                        showFileName.substring(0, showFileName.lastIndexOf('.'))
                            .also { model?.isDefault = false }
                    } else showFileName
                // The model keeps the raw zone_name extra, not the shown name; a missing extra is
                // stored as "".
                model?.soundName = fileName ?: ""

                dataBinding?.text1?.text = AlarmSoundManager.getInstance()
                    .localizeSoundNameQuiet(showFileName)
            }
            else -> {}
        }
    }


    /**
     * Returns the name without a .wav/.mp3 ending, passed through localizeSoundNameQuiet. It also
     * clears model.isDefault when it strips an ending, so callers that need the old flag must save
     * it first.
     */
    private fun getFileNameFilterEndsWith(fileName: String?): String? {
        var newFileName = fileName
        if (!TextUtils.isEmpty(newFileName)) {
            newFileName =
                if (newFileName != null && (newFileName.endsWith(".wav") || newFileName.endsWith(".mp3"))) {
                    newFileName.substring(0, newFileName.lastIndexOf('.')).also {
                        model?.isDefault = false
                    }
                } else newFileName
        }
        return AlarmSoundManager.getInstance().localizeSoundNameQuiet(newFileName)
    }

    private fun initEvent() {
        // Each row calls back into onClick, which dispatches on the view id.
        dataBinding?.layout5?.setOnClickListener(this)
        dataBinding?.layout3?.setOnClickListener(this)
        dataBinding?.layout4?.setOnClickListener(this)
        dataBinding?.layout1?.setOnClickListener(this)
        dataBinding?.layout2?.setOnClickListener(this)

    }

    private fun initView() {
        // Times are stored as seconds and formatted for display; with no model, both show 0 and
        // the weekFlag falls back to 127.
        dataBinding?.text5?.text= DateUtils3.formatSecondsToTime(model?.startTime?:0)
        dataBinding?.text3?.text=DateUtils3.formatSecondsToTime(model?.endTime?:0)
        dataBinding?.text4?.text= DateUtils3.weekFlagToString(model?.weekFlag?:127)
        var calreVelName: String? = model?.soundName
        calreVelName = getFileNameFilterEndsWith(calreVelName)
        // With no model the interval shows as "3s".
        dataBinding?.text2?.text= "${model?.interval ?: 3}s"
        dataBinding?.text1?.text = if ( model?.isDefault==true) getString(R.string.default_text) else AlarmSoundManager.getInstance().localizeSoundNameQuiet(calreVelName)
        // Runs asynchronously; text1 already shows the local name, and one of the callbacks below
        // overwrites it once the list or an error arrives.
        calreVelViewModel?.getCloudSoundList2(deviceId, object : IGetSoundListCallback {
            override fun onGetSoundList(index: Int, count: Int, fileList: List<RingFileBn>?) {
                fileList?.let {
                    // The helper inside the loop clears isDefault for any name with an extension,
                    // so the flag is saved here and restored after the loop.
                    val wasDefault = model?.isDefault == true
                    for (soundModel in fileList) {
                        // Each cloud fileName passes through the same helper; isDefault is put
                        // back to its earlier value after the loop.
                        val filenameStr: String? = getFileNameFilterEndsWith(soundModel.fileName)
                        // Both sides are stripped and localized the same way. There is no break,
                        // so later entries are compared against the replaced name.
                        if (filenameStr == calreVelName) {
                            calreVelName =
                                getFileNameFilterEndsWith(soundModel.showName)
                        }
                    }
                    if (wasDefault) model?.isDefault = true
                }
                // Reached even when fileList is null, so text1 is refreshed either way.
                val showFileName =
                    if (model?.isDefault==true) getString(R.string.default_text) else AlarmSoundManager.getInstance()
                        .localizeSoundNameQuiet(calreVelName)
                dataBinding?.text1?.text = showFileName
            }

            override fun onError(code: Int) {
                // On error the local name from before the request is kept.
                val showFileName =
                    if (model?.isDefault==true) getString(R.string.default_text) else AlarmSoundManager.getInstance()
                        .localizeSoundNameQuiet(calreVelName)
                dataBinding?.text1?.text = showFileName
            }

        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.start_time_layout ->{
                selectTimerDialog(true)
            }
            R.id.end_time_layout ->{
                selectTimerDialog(false)
            }
            R.id.repeat_layout ->{
                // The repeat screen is loaded by class name. The current weekFlag goes out, and a
                // RESULT_OK reply with a weekFlag is handled in onActivityResult.
                val activity = Class.forName("com.torrelia.care.viewer.setting.AlarmDateActivity") as? Class<Activity>?
                val intent = Intent(this, activity)
                intent.putExtra("weekFlag",model?.weekFlag?:127)
                startActivityForResult(intent,0)
            }
            R.id.broadcast_content_layout ->{
                // Sends the current soundName as zone_name; the reply is handled in the 1111
                // branch of onActivityResult.
                val intent = Intent(this, BroadcastContentSettingActivity::class.java)
                intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"))
                intent.putExtra("eventID", getIntent().getIntExtra("eventID", 0))
                intent.putExtra("zone_name", model?.soundName)
                startActivityForResult(intent, 0)

            }
            R.id.broadcast_interval_layout ->{
                viewModel?.run {
                    // The picker starts at the current interval, or 0 with no model. The chosen
                    // seconds go straight into the model and text2.
                    showSecondsPicker(this@BroadcastTaskEditAndAddActivity, getString(R.string.broadcast_interval_set_name), "Interval", model?.interval?:0) {
                        val showStr = "${it}s"
                        model?.interval = it
                        dataBinding?.text2?.text = showStr
                    }
                }

            }
            else -> {}
        }
    }

    // 时间选择器
    private fun selectTimerDialog(isStart: Boolean) {
        val dialogManager = DialogManager.getInstance()
        // One bottom dialog with hour and minute wheels serves both times; isStart picks which
        // model field seeds and receives the value.
        val view = layoutInflater.inflate(R.layout.broadcast_task_timer_selector_layout,null)
        val cancelBtn = view.findViewById<AppCompatTextView>(R.id.cancel_btn)
        val okBtn = view.findViewById<AppCompatTextView>(R.id.ok_btn)
        val hour = view.findViewById<WheelView>(R.id.hour)
        hour.setGravity(Gravity.CENTER)
        hour.setLineSpacingMultiplier(1.2f)
        hour.alignToLeft(true)
        hour.showCenterLabel(false)
        hour.setDividerColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
        hour.setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
        hour.setTextColorOut(ContextCompat.getColor(this, R.color.color_999999))
        hour.setItemsVisibleCount(7)
        hour.setLabel(this.getString(R.string.date_hour_label))
        hour.setAdapter(NumericWheelAdapter(0, 23))
        hour.setTextXOffset(50)
        hour.setCyclic(false)
        if (isStart){
            // Seconds to hour, e.g. startTime 30600 gives 30600/60/60 = 8.
            hour.currentItem = (model?.startTime ?:0) / 60 /60

        }else{
            hour.currentItem = (model?.endTime ?:0) / 60 /60

        }

        val minute = view.findViewById<WheelView>(R.id.min)
        minute.setGravity(Gravity.CENTER)
        minute.alignToRight(true)
        minute.showCenterLabel(false)
        minute.setLineSpacingMultiplier(1.2f)
        minute.setDividerColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
        minute.setTextColorOut(ContextCompat.getColor(this, R.color.color_999999))
        minute.setTextColorCenter(ContextCompat.getColor(this, R.color.color_333333))
        minute.setItemsVisibleCount(7)
        minute.setLabel(this.getString(R.string.date_minute_label))
        minute.setAdapter(NumericWheelAdapter(0, 59))
        minute.setTextXOffset(-50)
        minute.setCyclic(false)
        if (isStart){
            // Minutes within the hour, e.g. 30600/60 = 510, 510 % 60 = 30, so the wheels show
            // 08:30.
            minute.currentItem = (model?.startTime ?:0) / 60 %60

        }else{
            minute.currentItem = (model?.endTime ?:0) / 60 %60

        }

        cancelBtn.setOnClickListener { dialogManager.dismissDialogs() }
        // The dialog closes before validation, so a rejected value needs the picker to be
        // reopened.
        okBtn.setOnClickListener {
            dialogManager.dismissDialogs()
            //时
            var nHour = hour.currentItem
            //分
            val mMin = minute.currentItem
            // Zero-padded HH:mm, e.g. hour 8 and minute 5 give "08:05".
            val showTimeStr = "${if (nHour < 10) "0$nHour" else nHour.toString()}:${
                if (mMin < 10) "0$mMin" else mMin.toString()
            }"
            // Back to seconds: 8*3600 + 5*60 = 29100. Seconds are never set, so a picked time is
            // always a whole minute.
            var newTimeInterval = nHour*60*60+ mMin*60
            if (isStart){
                // Start must be strictly before the stored end; an equal or later value shows the
                // error dialog and leaves the model unchanged.
                if (newTimeInterval>= (model?.endTime?:0)){
                    showExceptionDialog()
                }else{
                    model?.startTime = newTimeInterval
                    dataBinding?.text5?.text = showTimeStr
                }
            }else{
                // End must be strictly after the stored start, mirroring the start check.
                if (newTimeInterval<= (model?.startTime?:0)){
                    showExceptionDialog()
                }else{
                    model?.endTime = newTimeInterval
                    dataBinding?.text3?.text = showTimeStr

                }
            }
        }
        dialogManager.showBottomDialog(this, view)
    }

    private fun showExceptionDialog(){
        val dialogManager = DialogManager.getInstance()
        // The dialog is shown first and then configured through the same DialogManager instance.
        dialogManager.showUtilDialog(this, ExceptionDialogCallback(dialogManager))
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(R.string.client_alarm_time_end_less_than_start)
        dialogManager.setRightButtonText(R.string.confirm_know_btn)
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonTextColor(R.color.color_007AFF)
    }

    override fun rightClick(view: View?) {
        // Only start later than end blocks saving; equal times pass here, although the pickers
        // reject them.
        if ((model?.startTime?:0)>(model?.endTime?:0)) {
            val dialogManager = DialogManager.getInstance()
            dialogManager.showUtilDialog(this, RightClickDialogCallback(dialogManager))
            dialogManager.setLeftButtonVisible(false)
            dialogManager.setRightButtonText(R.string.confirm_know_btn)
            dialogManager.setRightButtonTextColor(R.color.color_FCFCFC)
            dialogManager.setTitle(R.string.prompt)
            dialogManager.setContentText(R.string.client_alarm_time_end_less_than_start)
        }else{
            // The edited model is written back into the launching intent, which is returned as the
            // result with code 1038.
            intent.putExtra("model",model)
            setResult(1038,intent)
            finish()
        }
    }
}
