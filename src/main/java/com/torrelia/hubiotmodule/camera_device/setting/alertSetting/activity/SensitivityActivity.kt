/*
 * Maps a seek bar position, 0 to 2, to a sensitivity value through the values array. onCreate
 * turns the incoming value into a position and finish turns the position back. Because the result
 * is set in finish, it is returned however the screen closes, including by back.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity

import android.content.Intent
import android.os.Bundle
import binding.SensitivityActivityBinding
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R

/**
 * Picks the detection sensitivity on a three-step seek view: near (LOW, 25), middle (MIDDLE, 50)
 * or far (80), the values AlertSettingActivity shows. The current value comes in and the chosen one
 * goes back under "intent_sensitivity_value".
 */
class SensitivityActivity : BasicActivity() {
    private val values = intArrayOf(Sensitivity.LOW.intValue(), Sensitivity.MIDDLE.intValue(), 80)
    private var binding: SensitivityActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SensitivityActivityBinding.inflate(layoutInflater)
        setContentView(true, binding!!.root)
        setTitleContent(R.string.alarm_sensitivity_label)
        val current = intent.getIntExtra("intent_sensitivity_value", Sensitivity.LOW.intValue())
        // A value not in the array, for example 60, has no index; indexOfFirst gives -1, which is
        // raised to 0, so the bar starts at the first step.
        binding?.bellVolumeSeekbar?.progress = values.indexOfFirst { it == current }.coerceAtLeast(0)
    }

    override fun finish() {
        val level = binding?.bellVolumeSeekbar?.progress ?: 0
        val data = Intent()
        // coerceIn keeps any progress outside 0..2 on the nearest end, so position 5 would send 80
        // and a null binding sends the first value.
        data.putExtra("intent_sensitivity_value", values[level.coerceIn(0, values.size - 1)])
        setResult(RESULT_OK, data)
        super.finish()
    }
}
