/*
 * Shows a device's battery management screen. It reads the device id from the launching intent,
 * then fills a list with a prompt row followed by low-battery threshold rows. It asks the viewer
 * SDK for that device's info to show the current power level and whether the device runs on mains
 * power. onCreate inflates and attaches the binding before initData and initView run, so every
 * view lookup finds the inflated layout.
 */
package com.torrelia.hubiotmodule.camera_device.setting.lowBattery

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lowbattery.LowBatteryAdapter
import binding.LowBatterySettingBinding
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.hubiotmodule.R

/**
 * 电池电量管理设置
 */
class LowBatterySettingActivity : BasicActivity() {
    private var deviceID: String? = ""
    private var dataBinding: LowBatterySettingBinding? = null
    private var recyclerView: RecyclerView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.inflate<LowBatterySettingBinding?>(
                layoutInflater,
                R.layout.low_battery_setting_activity,
                null,
                false
            )
        setContentView(false, dataBinding!!.root)
        setTitleContent(R.string.battery_management)
        // initData must run before initView, because initView passes deviceID to the SDK to build
        // the device instance.
        initData()
        initView()
    }

    private fun getData(): ArrayList<PublicLayoutBean> {
        val dataList = ArrayList<PublicLayoutBean>()
        val topStr = getString(R.string.low_battery_setting_prompt)
        // The first entry, with its first flag true, is the header row carrying the prompt text,
        // and the threshold rows follow it.
        dataList.add(PublicLayoutBean(true,false,topStr,false))
        //10 15 20 25
        val max =25
        // Stepping 10..25 by 5 yields 10, 15, 20 and 25, so the adapter gets four rows such as
        // "10%" after the header.
        for (index in (10..max).step(5)) {
            dataList.add(PublicLayoutBean(false,false,index.toString()+"%",false))
        }
        return dataList
    }

    private fun initData() {
        deviceID = intent?.getStringExtra("deviceId")
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        recyclerView?.adapter = LowBatteryAdapter(getData())
        // deviceID comes straight from the "deviceId" extra and is passed on unchecked, so it is
        // null when the extra is missing.
        val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        val dev_info: DeviceBean = device.deviceInfo
        //低电量提醒：仅在电池电量达到设定值时触发提醒。当前电量：%s%%
        dataBinding?.tvFourth?.text =
            String.format(getString(R.string.battery_reminder_num), dev_info.powerLevel.toString()).toString()+"%"
        // Both branches give the battery view the power level. Only the battery-powered branch
        // makes the view visible explicitly, and it hides the icon with INVISIBLE, which keeps the
        // icon's layout space.
        if (dev_info.isPowerSupply) {
            //市电供电
            dataBinding?.ivIcon?.visibility = View.VISIBLE
            dataBinding?.batteryView?.setPower(dev_info.powerLevel)
        } else {
            dataBinding?.ivIcon?.visibility = View.INVISIBLE
            dataBinding?.batteryView?.visibility = View.VISIBLE
            dataBinding?.batteryView?.setPower(dev_info.powerLevel)
        }
    }


}
