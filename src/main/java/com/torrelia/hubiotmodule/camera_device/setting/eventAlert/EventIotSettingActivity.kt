/*
 * Edits the offline-alarm policy held by the device's DeviceDetectEntity. onCreate takes the
 * policy for eventId from the entity, and the switch shows or hides the time-period row. The time
 * picker writes new times straight into that policy object. The save button copies the switch into
 * the policy, hands it back to the entity and saves the alarm parameters, and the view model is
 * updated only after the device accepts the save.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util3.WeekFlagUtils
import binding.ActivityEventIotSettingBinding
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel

/**
 * Settings of the IoT service 300008 (device offline alarm): its switch and its time period, read
 * from and saved into the device's alarm policy that holds event 300008.
 */
class EventIotSettingActivity : BasicActivity() {
    private var binding: ActivityEventIotSettingBinding? = null
    private var viewModel: EventAlertViewModel? = null
    private var deviceDetectEntity: DeviceDetectEntity? = null
    private var policyEventBean: PolicyEventBean? = null
    private var deviceId: String? = null
    /**
     * Defaults to the device status alarm event; an "eventID" extra in the intent replaces it.
     */
    private var eventId = EventTypeID.DEVICE_STATUS_ALARM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventIotSettingBinding.inflate(layoutInflater)
        setContentView(false, binding!!.root)
        deviceId = intent.getStringExtra("deviceId")
        eventId = intent.getIntExtra("eventID", EventTypeID.DEVICE_STATUS_ALARM)
        // Uses the key "EventPolicy", so another lookup with that key on the same owner gets the
        // same instance.
        viewModel = ViewModelProvider(this).get("EventPolicy", EventAlertViewModel::class.java)
        setTitleContent(R.string.device_offline_alarm_title)
        setRightText(R.string.save_btn)
        deviceDetectEntity = DeviceDetectEntity.getForceInstance(deviceId)
        policyEventBean = deviceDetectEntity?.getPolicyEventBean(eventId)
        binding?.eventTypeName?.setText(R.string.device_offline_alarm_title)
        binding?.eventTips?.text = getString(R.string.device_offline_alarm_content, "")
        // With no policy for the event, the switch starts off and the period row stays hidden
        // whatever the switch shows.
        binding?.eventTypeSwitch?.isChecked = policyEventBean?.isOpenFlag == true
        binding?.eventTypeSwitch?.setOnCheckedChangeListener { _, _ -> renderTimePeriod() }
        binding?.timePeriodLayout?.setOnClickListener(this)
        renderTimePeriod()
    }

    private fun renderTimePeriod() {
        val policy = policyEventBean
        binding?.timePeriodLayout?.visibility =
            if (policy != null && binding?.eventTypeSwitch?.isChecked == true) View.VISIBLE else View.GONE
        // With no policy, or one whose times and week flag are all 0, the period text is left as
        // the layout had it.
        if (policy == null || (policy.startTime == 0 && policy.endTime == 0 && policy.weekFlag == 0)) return
        // Times are seconds since midnight: 30600 gives 08:30 (30600/3600 = 8, 30600/60 % 60 =
        // 30), and 86399 gives 23:59.
        val start = String.format("%02d:%02d", policy.startTime / 3600, policy.startTime / 60 % 60)
        val end = String.format("%02d:%02d", policy.endTime / 3600, policy.endTime / 60 % 60)
        binding?.timePeriodTv?.text = "$start-$end\n${WeekFlagUtils.formatWeekFlag(policy.weekFlag)}"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Without a policy every click here does nothing, the time row included.
        val policy = policyEventBean ?: return
        if (v.id == R.id.time_period_layout) {
            // The picker is looked up by class name at run time, and Class.forName throws
            // ClassNotFoundException if no class of that name is present.
            val intent = Intent(this, Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity"))
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("startTime", policy.startTime)
            intent.putExtra("endTime", policy.endTime)
            // An unset week flag, 0, reaches the picker as 127, the same default onActivityResult
            // uses when the picker returns no weekFlag.
            intent.putExtra("weekFlag", if (policy.weekFlag == 0) 127 else policy.weekFlag)
            intent.putExtra("isCrossDay", policy.spanFlag)
            intent.putExtra("CrossDayMode", true)
            startActivityForResult(intent, 8008)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1001 from the picker changes the policy. Missing extras fall back to
        // start 0 and end 86399, which renderTimePeriod shows as 00:00-23:59.
        if (requestCode == 8008 && resultCode == 1001 && data != null) {
            policyEventBean?.startTime = data.getIntExtra("startTime", 0)
            policyEventBean?.endTime = data.getIntExtra("endTime", 86399)
            policyEventBean?.spanFlag = data.getBooleanExtra("isCrossDay", false)
            policyEventBean?.weekFlag = data.getIntExtra("weekFlag", 127)
            renderTimePeriod()
        }
    }

    override fun rightClick(v: View?) {
        // Without a policy, save just closes the screen.
        val policy = policyEventBean ?: return finish()
        val open = binding?.eventTypeSwitch?.isChecked == true
        policy.isOpenFlag = open
        progressDialogs()
        // The edited policy is set on the entity before saveAlarmParam, so the saved parameters
        // include the new switch state and times.
        deviceDetectEntity?.setPolicyEventBean(policy)
        deviceDetectEntity?.saveAlarmParam(object : IResultCallback {
            override fun onSuccess() {
                viewModel?.setEventOpen(deviceId, eventId, open)
                dismissDialog()
                showSuccessToast(R.string.warnning_save_successfully)
                finish()
            }

            override fun onError(code: Int) {
                dismissDialog()
                // On error the screen stays open and the policy keeps its edits, so pressing save
                // again sends them again.
                showFaildToast(R.string.save_faild)
            }
        })
    }
}
