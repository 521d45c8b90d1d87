/*
 * Lets the user choose one of three infrared-light behaviours for a device and returns the choice
 * to the caller. onCreate reads the current mode and device id from the launching intent, maps the
 * mode to an IRModeEnum and ticks the matching checkbox through initIrMode. A click on any option
 * stores the new mode, re-ticks the boxes, puts the mode's int value in the result under
 * "infrared_mode" with result code 1010 and closes the screen.
 */
package com.torrelia.hubiotmodule.lightSource

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import app.util3.StringUtils

open class ActivityInfraredLightSetting : BasicActivity() {


    private var auto_layout: View? = null
    private var open_layout: View? = null
    private var close_layout: View? = null

    private var keep_close_check: CheckBox? = null
    private var keep_open_check: CheckBox? = null
    private var auto_check: CheckBox? = null

    private var deviceId: String? = null
    private var irMode: IRModeEnum = IRModeEnum.AUTO

    private fun initEvent() {
        auto_layout?.setOnClickListener(this)
        open_layout?.setOnClickListener(this)
        close_layout?.setOnClickListener(this)
    }

    /**
     * Keeps exactly one of the three boxes ticked for the known modes. IR and AUTO_NOLAMP both
     * tick the "keep open" box, so two device modes share one option. The safe calls mean this
     * does nothing before initView has run.
     */
    private fun initIrMode(irme: IRModeEnum) {
        if (IRModeEnum.AUTO == irme) {
            keep_close_check?.isChecked = false
            keep_open_check?.isChecked = false
            auto_check?.isChecked = true
        } else if (IRModeEnum.IR == irme || IRModeEnum.AUTO_NOLAMP == irme) {
            keep_close_check?.isChecked = false
            keep_open_check?.isChecked = true
            auto_check?.isChecked = false
        } else if (IRModeEnum.FULLCOLOR == irme) {
            keep_close_check?.isChecked = true
            keep_open_check?.isChecked = false
            auto_check?.isChecked = false
        }
    }

    private fun initView() {
        auto_layout = findViewById(R.id.auto_layout)
        open_layout = findViewById(R.id.open_layout)
        close_layout = findViewById(R.id.close_layout)

        keep_close_check = findViewById(R.id.keep_close_check)
        keep_open_check = findViewById(R.id.keep_open_check)
        auto_check = findViewById(R.id.auto_check)
    }


    /**
     * Every click that reaches here returns a result and finishes. A view id other than the three
     * options sends back the mode left from onCreate or an earlier selection.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        val intent = Intent()
        if (id == R.id.auto_layout) {
            irMode = IRModeEnum.AUTO
            initIrMode(irMode)
        } else if (id == R.id.open_layout) {
            // The "keep open" mode depends on the device
            irMode = StringUtils.getOpenIrMode(deviceId)
            initIrMode(irMode)
        } else if (id == R.id.close_layout) {
            irMode = IRModeEnum.FULLCOLOR
            initIrMode(irMode)
        }
        intent.putExtra("infrared_mode", irMode.intValue())
        setResult(1010, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.infrared_light_setting_activity)
        setTitleContent(R.string.client_streamer_light_infrared)
        deviceId = intent.getStringExtra("deviceId")
        // Any int that matches none of the known modes, including a missing extra, ends up as AUTO
        // in the else branch.
        val i = intent.getIntExtra("infrared_mode", IRModeEnum.AUTO.intValue())
        if (i == IRModeEnum.FULLCOLOR.intValue()) {
            irMode = IRModeEnum.FULLCOLOR
        } else if (i == IRModeEnum.IR.intValue()) {
            irMode = IRModeEnum.IR
        } else if (i == IRModeEnum.AUTO_NOLAMP.intValue()) {
            irMode = IRModeEnum.AUTO_NOLAMP
        } else {
            irMode = IRModeEnum.AUTO
        }
        initView()
        initEvent()
        // This must come after initView, or the checkboxes are still null and the initial mode is
        // never shown.
        initIrMode(irMode)
    }
}
