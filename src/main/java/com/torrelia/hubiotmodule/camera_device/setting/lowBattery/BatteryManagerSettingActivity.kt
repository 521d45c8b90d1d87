/*
 * Shows a camera device's battery level and lets the user pick one of three energy modes, either
 * by tapping a row or automatically from the battery level, then saves the choice to the device.
 * onCreate runs initData, which creates the device instance and reads its energy info, before
 * initView, which needs that energy info to preselect a mode and set the auto switch. The three
 * radio buttons are the shared state: setCurrentMode writes them and getCurrentEnergyMode reads
 * them back when saving. Saving wakes the device first, then sends the work type and mode.
 */
package com.torrelia.hubiotmodule.camera_device.setting.lowBattery

import callback.ActionCallback
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum
import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.view.BatteryView
import com.torrelia.hubiotmodule.R

class BatteryManagerSettingActivity  : BasicActivity() {

    private var newDeviceInstance: IZJViewerDevice? = null
    private var deviceID: String? = ""
    private var auto_power_mode_switch: SwitchCompat? = null
    private var long_battery_mode_select: RadioButton? = null
    private var low_power_mode_select: RadioButton? = null
    private var super_low_power_select: RadioButton? = null
    private var energyInfo: EnergyInfoBean? = null
    private var lastPowerLevel = EnergyModeEnum.UNKNOWN.intValue()

    /**
     * Picks a mode from the battery level: 50 or more keeps long mode, 20 to 49 gives low mode,
     * and anything lower gives super low mode. For example, a level of 35 checks the low power
     * radio. A null level also keeps long mode. Only the radio buttons change; nothing reaches the
     * device until save.
     */
    private fun autoSelectMode() {
        var mode = EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()
        val power = newDeviceInstance?.deviceInfo?.powerLevel
        if (power != null) {
            when {
                power >= 50 -> {

                }
                power in 20..49 -> {
                    mode = EnergyModeEnum.LOW_ENERGY_MODE.intValue()

                }
                else -> {
                    mode = EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()

                }
            }
        }
        setCurrentMode(mode)
    }

    private fun initData() {
        // If the extra is missing, deviceID is null and that null goes straight to
        // newDeviceInstance.
        deviceID = intent?.getStringExtra("deviceId")
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        val deviceInfo = newDeviceInstance?.deviceInfo
        lastPowerLevel = deviceInfo?.powerLevel ?:  EnergyModeEnum.UNKNOWN.intValue()
        val electricity_percentage = findViewById<TextView>(R.id.electricity_percentage)
        val electricity_icon_iv = findViewById<View>(R.id.electricity_icon_iv)
        val batteryView = findViewById<BatteryView>(R.id.batteryView)
        // The level is formatted into the battery_reminder_num string and a percent sign is
        // appended.
        electricity_percentage.text =
            String.format(getString(R.string.battery_reminder_num),deviceInfo?.powerLevel.toString()) + "%"
        // On a power supply the charging icon shows. Otherwise the icon is made INVISIBLE, so it
        // still takes up its layout space.
        if (deviceInfo != null && deviceInfo.isPowerSupply) {
            electricity_icon_iv.visibility = View.VISIBLE
            batteryView.setPower(deviceInfo.powerLevel)
        } else {
            electricity_icon_iv.visibility = View.INVISIBLE
            batteryView.visibility = View.VISIBLE
            if (deviceInfo != null) {
                batteryView.setPower(deviceInfo.powerLevel)
            }
        }
        // Must be set before initView runs, because initView reads curModelId and workType from
        // it.
        energyInfo = newDeviceInstance?.energyInfo
    }

    private fun initView() {
        auto_power_mode_switch = findViewById(R.id.auto_power_mode_switch)
        val super_low_power_mode_layout = findViewById<View>(R.id.super_low_power_mode_layout)
        val low_power_mode_layout = findViewById<View>(R.id.low_power_mode_layout)
        val long_power_mode_layout = findViewById<View>(R.id.long_power_mode_layout)
        // The activity is the listener for all three rows, and onClick tells them apart by view
        // id.
        super_low_power_mode_layout.setOnClickListener(this)
        low_power_mode_layout.setOnClickListener(this)
        long_power_mode_layout.setOnClickListener(this)
        long_battery_mode_select = findViewById(R.id.long_battery_mode_select)
        low_power_mode_select = findViewById(R.id.low_power_mode_select)
        super_low_power_select = findViewById(R.id.super_low_power_select)
        // A null or unrecognised mode id leaves every radio unchecked, in which case
        // getCurrentEnergyMode falls back to long mode.
        setCurrentMode(energyInfo?.curModelId)
        // A click listener fires only on user taps, so switching auto on by hand re-picks the mode
        // from the battery level. The isChecked assignment at the end of this method does not
        // trigger it, so the stored mode stays selected when the screen opens.
        auto_power_mode_switch?.setOnClickListener {
            if (auto_power_mode_switch?.isChecked == true) {
                autoSelectMode()
            }
        }
        // While auto is on, the rows lose their click listeners so no manual choice can be made,
        // and the radios switch to the auto drawable. Turning auto off restores both. This
        // listener is registered before the initial isChecked assignment so that the opening state
        // gets the matching styling.
        auto_power_mode_switch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                super_low_power_mode_layout.setOnClickListener(null)
                low_power_mode_layout.setOnClickListener(null)
                long_power_mode_layout.setOnClickListener( null)
                long_battery_mode_select?.setButtonDrawable(R.drawable.auto_power_mode_selector)
                low_power_mode_select?.setButtonDrawable(R.drawable.auto_power_mode_selector)
                super_low_power_select?.setButtonDrawable(R.drawable.auto_power_mode_selector)
            } else {
                super_low_power_mode_layout.setOnClickListener(this)
                low_power_mode_layout.setOnClickListener(this)
                long_power_mode_layout.setOnClickListener( this)
                long_battery_mode_select?.setButtonDrawable(R.drawable.battery_consumption_mode_selector)
                low_power_mode_select?.setButtonDrawable(R.drawable.battery_consumption_mode_selector)
                super_low_power_select?.setButtonDrawable(R.drawable.battery_consumption_mode_selector)
            }
        }
        // work type 0 means the mode is chosen automatically
        auto_power_mode_switch?.isChecked = energyInfo?.workType == 0
    }


    /**
     * Finishes the screen and dismisses the progress dialog opened in rightClick.
     */
    private fun closeActivity(context: BatteryManagerSettingActivity) {
        context.finish()
        context.dismissDialog()
    }

    /**
     * Values matching none of the three modes are ignored, leaving the radios as they were.
     */
    private fun setCurrentMode(currentMode: Int?) {
        if (currentMode != null) {
            if (currentMode == EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
                long_battery_mode_select?.isChecked = true
                low_power_mode_select?.isChecked = false
                super_low_power_select?.isChecked = false
            } else if (currentMode == EnergyModeEnum.LOW_ENERGY_MODE.intValue()) {
                long_battery_mode_select?.isChecked = false
                low_power_mode_select?.isChecked = true
                super_low_power_select?.isChecked = false
            } else if (currentMode == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
                long_battery_mode_select?.isChecked = false
                low_power_mode_select?.isChecked = false
                super_low_power_select?.isChecked = true
            }
        }
    }


    /**
     * Returns the first checked radio in long, low, super low order, or long mode when none is
     * checked.
     */
    fun getCurrentEnergyMode(): Int {
        return if (long_battery_mode_select?.isChecked == true) {
            EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()
        } else if (low_power_mode_select?.isChecked == true) {
            EnergyModeEnum.LOW_ENERGY_MODE.intValue()
        } else if (super_low_power_select?.isChecked == true) {
            EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()
        } else {
            EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()
        }
    }

    /**
     * Row taps only arrive here while auto mode is off, because the auto switch removes the row
     * listeners.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.super_low_power_mode_layout -> setCurrentMode(EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue())
            R.id.low_power_mode_layout -> setCurrentMode(EnergyModeEnum.LOW_ENERGY_MODE.intValue())
            R.id.long_power_mode_layout -> setCurrentMode(EnergyModeEnum.LONG_TELEGRAM_MODE.intValue())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, which looks up views by id.
        setContentView(false, R.layout.activity_battery_manger_setting)
        setTitleContent(R.string.battery_management)
        setRightText(R.string.save_btn)
        initData()
        initView()
    }


    override fun rightClick(view: View?) {
        super.rightClick(view)
        progressDialogs()
        // setPeerEnergyWorkType is sent only after the wake call reports ready. The work type sent
        // is 1 when the auto switch is off.
        DeviceManager.getInstance().wakeDeviceForMode(deviceID, true, object : ActionCallback() {
            override fun onReady() {
            newDeviceInstance?.setPeerEnergyWorkType(
                if (auto_power_mode_switch?.isChecked == true) 0 else 1,
                getCurrentEnergyMode(),
                object : IResultCallback {
                    override fun onSuccess() {
                        // Waits 1000 ms before closing; closeActivity also dismisses the progress
                        // dialog.
                        handler.postDelayed({
                            closeActivity(this@BatteryManagerSettingActivity)
                        }, 1000)

                    }

                    // On failure the screen stays open with the current selection, and only the
                    // progress dialog is dismissed.
                    override fun onError(errorCode: Int) {
                        KdToast.showFaildToast(R.string.save_faild)
                        ZJLog.d("setPeerEnergyWorkType", "errorCode = $errorCode")
                        dismissDialog()
                    }

                })
            }
        })
    }


}
