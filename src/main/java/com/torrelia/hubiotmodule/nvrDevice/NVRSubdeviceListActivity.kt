/*
 * The list is filled from NvrSubDeviceListViewModel.getSubDeviceItems for the NVR's deviceId on
 * every onResume and every pull to refresh. An empty result shows the add prompt instead. Adapter
 * clicks open a channel's live view or settings, both looked up by class name with the same
 * channel extras. The top icons open the add page or the NVR's own settings.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.devicemodel.SubDeviceModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.viewModel.NvrSubDeviceListViewModel
import nvr.ui.SubDeviceAdapter

/**
 * The channel list of an NVR or AI box ("groupId", "deviceId", "device_name"): each bound camera
 * with its live view and settings, or a prompt to add one when none is bound.
 */
class NVRSubdeviceListActivity : BaseNvrDeviceActivity() {
    private var viewModel: NvrSubDeviceListViewModel? = null
    private var adapter: SubDeviceAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var emptyLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.activity_nvr_subdevice_list)
        // The provider returns the same view model for this activity after a configuration change.
        viewModel = ViewModelProvider(this)[NvrSubDeviceListViewModel::class.java]
        findViewById<TextView>(R.id.nvr_name_tv)?.text = intent.getStringExtra("device_name")
        findViewById<View>(R.id.back_icon_iv)?.setOnClickListener { finish() }
        // This activity is the click listener; onClick below tells the three views apart by id.
        findViewById<View>(R.id.add_subdevice_icon)?.setOnClickListener(this)
        findViewById<View>(R.id.add_subdevice_button)?.setOnClickListener(this)
        findViewById<View>(R.id.nvr_setting_icon)?.setOnClickListener(this)
        emptyLayout = findViewById(R.id.not_subdevice_layout)
        adapter = SubDeviceAdapter(deviceId)
        adapter?.setCallback(object : SubDeviceAdapter.ClickCallback {
            override fun onChildClick(key: String, model: SubDeviceModel) {
                when (key) {
                    // Class.forName looks the live page up by name at run time and throws if it is
                    // absent.
                    SubDeviceAdapter.videoClick -> startSubDevicePage("com.torrelia.care.viewer.main.LiveVideoActivity", model)
                    SubDeviceAdapter.settingClick -> startSubDevicePage(NvrSubDeviceSettingActivity::class.java.name, model)
                }
            }
        })
        findViewById<RecyclerView>(R.id.nvr_subdevice_list)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        refreshLayout = findViewById(R.id.smartRefreshLayout)
        // Pull to refresh and onResume share loadSubDevices, which also ends the refresh spinner.
        refreshLayout?.setOnRefreshListener { loadSubDevices() }
        setMonitorSubDeviceStatus()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up channels added or changed on pages this list opened.
        loadSubDevices()
    }

    private fun loadSubDevices() {
        // A null view model or a null result counts as an empty list, which shows the add prompt.
        val items = viewModel?.getSubDeviceItems(deviceId)?.toMutableList() ?: mutableListOf()
        adapter?.setSubDevices(items)
        emptyLayout?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        refreshLayout?.finishRefresh()
    }

    /** Opens a page of one channel, addressed as "<nvr id>_<channel>" like LiveVideoActivity does. */
    private fun startSubDevicePage(className: String, model: SubDeviceModel) {
        val intent = Intent(this, Class.forName(className))
        intent.putExtra("groupId", groupId)
        // NVR "N1" with channel 3 gives "N1_3".
        intent.putExtra("deviceId", deviceId + "_" + model.channelID)
        intent.putExtra("device_name", model.subDeviceName)
        intent.putExtra("intent_sub_device", true)
        intent.putExtra("intent_sub_device_id", model.subDeviceId)
        intent.putExtra("intent_sub_device_channel_id", model.channelID)
        intent.putExtra("check_device_version", model.firmwareVersion)
        // A putExtra under the same key replaces the composite id set above.
        if (className == NvrSubDeviceSettingActivity::class.java.name) {
            // The settings page takes the NVR's own id, as LiveVideoActivity.gotoSetting passes it.
            intent.putExtra("deviceId", deviceId)
        }
        startActivity(intent)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Both add views lead to AddSubDeviceActivity.
            R.id.add_subdevice_icon, R.id.add_subdevice_button ->
                startActivity(getStartActivityIntent(AddSubDeviceActivity::class.java))
            R.id.nvr_setting_icon -> {
                val intent = getStartActivityIntent(Class.forName("com.torrelia.care.viewer.setting.NewDeviceSettingActivity"))
                // getIntent() is needed because the local intent hides the activity's intent
                // property; the NVR name is passed on as given.
                intent.putExtra("device_name", getIntent().getStringExtra("device_name"))
                startActivity(intent)
            }
        }
    }
}
