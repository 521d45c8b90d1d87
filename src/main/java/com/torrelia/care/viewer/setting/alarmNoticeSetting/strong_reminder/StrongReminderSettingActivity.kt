/*
 * Loads a device's enhanced alert settings from the LitePal table, shows them in switches and two
 * radios, and writes them back when the screen closes. While the screen is open, the main switch
 * only hides or shows the reminder group, and the radios are kept mutually exclusive in onClick.
 * finish copies every control into the model, saves it and sets the result, so every way of
 * leaving that goes through finish stores the current state.
 */
package com.torrelia.care.viewer.setting.alarmNoticeSetting.strong_reminder

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.StrongReminderBinding
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.StrongReminderModel
import org.litepal.LitePal

/**
 * A device's enhanced alert ("deviceId"): the main switch, banner or full-screen reminder, sound
 * and vibration. The choice is kept in StrongReminderModel, which the push handling reads, and goes
 * back to the caller with result 500 and "iot_open_flag".
 */
class StrongReminderSettingActivity : BasicActivity() {
    private lateinit var binding: StrongReminderBinding
    /**
     * Replaced in onCreate by the stored row or by a fresh one.
     */
    private var model = StrongReminderModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StrongReminderBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.allow_enhanced_alert)
        val deviceId = intent.getStringExtra("deviceId")
        // A device without a stored row starts switched off with the banner reminder chosen.
        model = LitePal.where("deviceId = ? ", deviceId).find(StrongReminderModel::class.java).lastOrNull()
            ?: StrongReminderModel().apply {
                // This is null when the intent has no "deviceId", and the fresh row keeps that
                // null when it is saved.
                this.deviceId = deviceId
                bannersRemindRadio = true
            }
        // When several rows match the device, the last one found is the one shown and saved.
        binding.strongReminderSwitch.isChecked = model.strongReminderSwitch
        binding.bannersRemindRadio.isChecked = model.bannersRemindRadio
        binding.fullScreenRemindRadio.isChecked = model.fullScreenRemindRadio
        binding.voiceSwitch.isChecked = model.voiceSwitch
        binding.vibrationSwitch.isChecked = model.vibrationSwitch
        showReminderGroup(model.strongReminderSwitch)
        // The listener only changes visibility; the switch value itself is read in finish.
        binding.strongReminderSwitch.setmOnCheckedChangeListener { showReminderGroup(it) }
        binding.bannersRemindRadio.setOnClickListener(this)
        binding.fullScreenRemindRadio.setOnClickListener(this)
    }

    private fun showReminderGroup(open: Boolean) {
        binding.strongReminderGroup.visibility = if (open) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The two reminder kinds exclude each other.
        binding.bannersRemindRadio.isChecked = v.id == R.id.banners_remind_radio
        binding.fullScreenRemindRadio.isChecked = v.id == R.id.full_screen_remind_radio
    }

    override fun finish() {
        model.strongReminderSwitch = binding.strongReminderSwitch.isChecked
        model.bannersRemindRadio = binding.bannersRemindRadio.isChecked
        model.fullScreenRemindRadio = binding.fullScreenRemindRadio.isChecked
        model.voiceSwitch = binding.voiceSwitch.isChecked
        model.vibrationSwitch = binding.vibrationSwitch.isChecked
        // LitePal's save updates a row that was loaded and inserts a new one otherwise.
        model.save()
        // The result code is 500, not RESULT_OK, and it carries the main switch state.
        setResult(500, Intent().putExtra("iot_open_flag", model.strongReminderSwitch))
        super.finish()
    }
}
