/*
 * Lets the user pick a camera infrared working mode and send it to the device. onCreate reads the
 * device id from the launching intent and seeds infraredMode from the SDK's current camInfo.
 * initData then checks the matching radio, and initView hides the first radio for some devices.
 * Each radio click in onClick rewrites infraredMode and re-runs initData, so the checked state
 * follows the mode. The right title button sends the mode through setCamIRMode and, on success,
 * returns it to the caller.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.prop.DNSetProp
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.R.id as ViewIds
import binding.ActivityInfraredModeSettingBinding

class ActivityInfraredModeSetting : BasicActivity() {
    /**
     * Set once in onCreate; the "!!" in setContentView depends on inflate having returned a
     * binding.
     */
    private var dataBinding: ActivityInfraredModeSettingBinding? = null
    private var deviceId: String? = null
    /**
     * Int form of an IRModeEnum; AUTO only until onCreate replaces it with the device's current
     * mode.
     */
    private var infraredMode = IRModeEnum.AUTO.intValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_infrared_mode_setting,
                null,
                false
            )
        dataBinding?.infraredModeSetting = this
        setContentView(false, dataBinding!!.root)
        setTitleContent(R.string.infrared_setting_title)
        setRightText(R.string.save_btn)
        deviceId = intent.getStringExtra("deviceId")
        // Must run before initData so the radios show the device's stored mode rather than the
        // AUTO default.
        infraredMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.curIRWorkMode.intValue()
        initData()
        initView()
    }

    private fun initData() {
        // Maps the mode to exactly one checked radio. IR and AUTO_NOLAMP share the third radio
        // because onClick picks between them per device. Any other value leaves the radios as they
        // were.
        if (IRModeEnum.AUTO.intValue() == infraredMode) {
            dataBinding?.radioFirst?.isChecked = true
            dataBinding?.radioThird?.isChecked = false
            dataBinding?.radioSecond?.isChecked = false
        } else if (IRModeEnum.IR.intValue() == infraredMode ||
            IRModeEnum.AUTO_NOLAMP.intValue() == infraredMode
        ) {
            dataBinding?.radioFirst?.isChecked = false
            dataBinding?.radioThird?.isChecked = true
            dataBinding?.radioSecond?.isChecked = false
        } else if (IRModeEnum.FULLCOLOR.intValue() == infraredMode) {
            dataBinding?.radioFirst?.isChecked = false
            dataBinding?.radioThird?.isChecked = false
            dataBinding?.radioSecond?.isChecked = true
        }
        dataBinding?.radioFirst?.setOnClickListener(this)
        dataBinding?.radioThird?.setOnClickListener(this)
        dataBinding?.radioSecond?.setOnClickListener(this)
    }

    private fun initView() {
        // A DNSET ircutType of "3" hides the first radio, so that choice cannot be clicked.
        if ("3" == isSupporIrAuto(deviceId)) {
            dataBinding?.radioFirst?.visibility = View.GONE
        }
        dataBinding?.radioFirst?.setOnClickListener(this)
        dataBinding?.radioThird?.setOnClickListener(this)
        dataBinding?.radioSecond?.setOnClickListener(this)
    }

    /**
     * Both callbacks run dismissDialog and finish. Only onSuccess sets result code 1010 with the
     * deviceId and infrared_mode extras, so the caller gets no result data on error.
     */
    override fun rightClick(view: View?) {
        progressDialogs().also {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCamIRMode(
                IRModeEnum.vauleOfInt(this.infraredMode),
                object : IResultCallback {
                    override fun onSuccess() {
                        dismissDialog();
                        val intent = Intent()
                        intent.putExtra("deviceId", deviceId)
                        intent.putExtra("infrared_mode", infraredMode)
                        setResult(1010, intent)
                        finish()
                    }

                    override fun onError(errorCode: Int) {
                        dismissDialog()
                        finish()
                    }

                }
            )
        }
    }

    /**
     * Walks the device's IoT list and returns the ircutType of the first DNSET entry whose prop
     * JSON parses to a DNSetProp with a non-empty ircutType. Returns "" for an empty id and "1"
     * when no entry qualifies.
     */
    private fun isSupporIrAuto(devId: String?): String {
        if (TextUtils.isEmpty(devId)) return ""
        val list = ZJViewerSdk.getInstance().newIoTInstance(devId).innerIoTInfo.ioTList
        for (iot in list) {
            if (iot.ioTType == AIIoTTypeEnum.DNSET) {
                val prop = JsonSerializer.fromJson(iot.prop, DNSetProp::class.java)
                if (prop != null) {
                    if (!TextUtils.isEmpty(prop.ircutType)) return prop.ircutType
                }
            }
        }
        return "1"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == ViewIds.open_mode_rb) { // 红外模式
            // The infrared choice maps to IR when StringUtils.supportsIrMode is true and to
            // AUTO_NOLAMP otherwise; initData checks the same radio for both.
            infraredMode = if (StringUtils.supportsIrMode(deviceId)) {
                IRModeEnum.IR.intValue()
            } else {
                IRModeEnum.AUTO_NOLAMP.intValue()
            }
        } else if (id == ViewIds.close_mode_rb) { // 彩色模式
            infraredMode = IRModeEnum.FULLCOLOR.intValue()
        } else if (id == ViewIds.auto_mode_rb) { // 自动模式
            infraredMode = IRModeEnum.AUTO.intValue()
        }
        // Refreshes the radios to match the new mode; an id matching no branch leaves infraredMode
        // unchanged.
        initData()
    }
}
