/*
 * Gateway home screen. The gateway arrives as a parcel in intent_device. onCreate wires navigation
 * that passes either the gateway or a clicked accessory on under the same key, and onResume
 * rebuilds the warning, the list and both counts from GatewayIotManager.
 */
package com.torrelia.care.viewer.gateway

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityGatewayHubiotListBinding
import app.gateway.iot.GatewayHubIotAdapter
import callback.CheckChangeCallback
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.manager.GatewayIotManager

/**
 * 网关主页：网关名称、配件数量与在线数、配件列表；点击配件进入配件详情，按钮添加配件，右上角进入网关设置。
 */
class GatewayHubIotListActivity : BaseActivity() {

    private lateinit var binding: ActivityGatewayHubiotListBinding
    private lateinit var adapter: GatewayHubIotAdapter
    /**
     * Null when the extra is missing. The name then stays blank, and onResume returns early, so
     * the list and counts stay empty.
     */
    private var device: GatewayDeviceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getParcelableExtra("intent_device")
        binding = ActivityGatewayHubiotListBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        binding.gatewayName.text = device?.deviceName
        binding.gatewayTitle.backLayout.setOnClickListener { finish() }
        binding.gatewayTitle.gatewayDeviceListMoreLayout.setOnClickListener { startWithDevice(GatewayAndIotSettingActivity::class.java, device) }
        binding.addedHubiotButton.setOnClickListener { startWithDevice(AddGatewayHubIotActivity::class.java, device) }
        adapter = GatewayHubIotAdapter(this)
        adapter.setItemClickListener(object : CheckChangeCallback<GatewayDeviceBean> {
            override fun onCheckChanged(item: GatewayDeviceBean) {
                // Passes the clicked accessory, not the gateway, under the same intent_device key.
                startWithDevice(GatewayHubIotDetailsActivity::class.java, item)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Reloads on every resume, so returning from add or settings shows the current list without a
     * callback.
     */
    override fun onResume() {
        super.onResume()
        val gateway = device ?: return
        // The gateway's own state decides the warning; its accessories are listed as the SDK
        // reports them.
        binding.networkWarningLayout.visibility = if (gateway.deviceStatus == true) View.GONE else View.VISIBLE
        val hubIots = GatewayIotManager.getInstance().loadHubIotList(gateway.deviceId)
        adapter.setDevices(hubIots)
        binding.deviceNum.text = hubIots.size.toString()
        // A null or false status counts as offline. For example, five accessories with three
        // reporting true show 5 and 3.
        binding.onlineDeviceCount.text = hubIots.count { it.deviceStatus == true }.toString()
    }

    private fun startWithDevice(activityClass: Class<*>, bean: GatewayDeviceBean?) {
        startActivity(Intent(this, activityClass).putExtra("intent_device", bean))
    }
}
