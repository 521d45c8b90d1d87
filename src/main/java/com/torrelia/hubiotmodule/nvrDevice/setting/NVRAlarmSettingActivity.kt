/*
 * Lists the cached sub-devices of one NVR, sorted by channel, and opens alert settings for the one
 * tapped. onCreate runs the base setup that reads the ids, sets the layout and then calls
 * initView. initView shows either the list or an empty-state layout. Taps come back through
 * onClick, which addresses a sub-device by the composite id deviceId_channelID.
 */
package com.torrelia.hubiotmodule.nvrDevice.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import callback.OnClickCallback
import nvr.ui.AlarmSettingAdapter
import app.device3.NvrListTools

class NVRAlarmSettingActivity : BaseNvrDeviceActivity(), OnClickCallback<NvrSubDevInfoBean> {
    /**
     * Stays null when there are no cached sub-devices, so the refresh in onStart does nothing.
     */
    private var adapter: AlarmSettingAdapter? = null

    private fun initView() {
        val subDeviceListView = findViewById<RecyclerView>(R.id.sub_device_list)
        val subDeviceLayout = findViewById<LinearLayoutCompat>(R.id.not_subdevice_layout)
        subDeviceListView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        // Reads only the cache, so the list reflects what was cached when the screen was created.
        val deviceList = NvrListTools.getCachedNvrSubDevices(deviceId)
        if (deviceList.isNullOrEmpty()) {
            subDeviceLayout.visibility = View.VISIBLE
            subDeviceListView.visibility = View.GONE
        } else {
            // Sorts a copy of the list, so channels 3, 1, 2 are shown as 1, 2, 3.
            val sortedList = deviceList.sortedBy { it.channelID }
            adapter = AlarmSettingAdapter()
            // Row taps are delivered to this activity's onClick.
            adapter?.setOnItemClickListener(this)
            subDeviceListView.adapter = adapter
            adapter?.setDeviceData(deviceId, sortedList)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before initView looks up its views.
        setContentView(false, R.layout.activity_nvr_alarm_setting)
        setTitleContent(R.string.setting_alarm_setting_label)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Rebinds the rows each time the screen becomes visible again, for example after returning
        // from alert settings, but does not reload the list.
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(subDeviceItem: NvrSubDevInfoBean) {
        val intent = Intent(this@NVRAlarmSettingActivity, CameraAlertSettingActivity::class.java)
        // For example, NVR "nvr1" with channel 3 gives "nvr1_3".
        val subDevId = deviceId + "_" + subDeviceItem.channelID
        intent.putExtra("deviceId", subDevId)
        intent.putExtra("groupId", groupId)
        startActivity(intent)
    }
}
