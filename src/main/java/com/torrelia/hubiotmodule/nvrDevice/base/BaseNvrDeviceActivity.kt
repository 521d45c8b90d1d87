/*
 * Base screen for NVR pages. In onCreate it reads deviceId and groupId from the launching intent
 * through initData, and getStartActivityIntent passes both on to child screens. Status callbacks
 * from the viewer SDK only arrive after a subclass calls setMonitorSubDeviceStatus, and onDestroy
 * unregisters them. When the tracked device goes offline, a one-button dialog appears, and
 * confirming it opens the sub-device list for that device.
 */
package com.torrelia.hubiotmodule.nvrDevice.base

import android.content.Intent
import android.os.Bundle
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.NVRSubdeviceListActivity
import callback.DialogCallback

open class BaseNvrDeviceActivity : BasicActivity(), IDeviceStatusListener {
    /**
     * Filled from the launch intent in initData, and stays null if the extra is absent.
     */
    var deviceId: String? = null
    var groupId: String? = null

    /**
     * Passes this screen's groupId and deviceId to the target, which reads them back in initData
     * if it extends this class.
     */
    fun getStartActivityIntent(clazz: Class<*>): Intent {
        val intent = Intent(this@BaseNvrDeviceActivity, clazz)
        intent.putExtra("groupId", groupId)
        intent.putExtra("deviceId", deviceId)
        return intent
    }

    /**
     * Runs from onCreate after super, so overrides should call super to keep deviceId and groupId
     * set.
     */
    open fun initData() {
        deviceId = intent.getStringExtra("deviceId")
        groupId = intent.getStringExtra("groupId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()

    }

    override fun onDestroy() {
        // Unregisters even if setMonitorSubDeviceStatus was never called, so the SDK singleton
        // stops calling this activity once it is destroyed.
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this)
        super.onDestroy()
    }

    override fun onDeviceStatusChange(
        groupId: String?, deviceId: String?, deviceStatusEnum: DeviceStatusEnum
    ) {
        // Tell the user when this NVR goes offline and offer the sub-device list
        if (this.deviceId == deviceId && deviceStatusEnum == DeviceStatusEnum.OFFLINE) {
            // The dialog is shown first and then set up through the same DialogManager instance.
            // Hiding the left button leaves only the acknowledge button.
            val dialog = DialogManager.getInstance()
            dialog.showUtilDialog(this@BaseNvrDeviceActivity, object : DialogCallback {
                override fun onConfirm() {
                    // This deviceId is the callback parameter, which the check above makes equal
                    // to this.deviceId.
                    startSubDeviceListActivity(deviceId)
                }

                override fun onCancel() {}
            })
            dialog.setTitle(R.string.wrap_title_nvr_offline)
            dialog.setContentText(R.string.modal_text_nvr_offline_reconnect)
            dialog.setLeftButtonVisible(false)
            dialog.setRightButtonText(R.string.confirm_know_btn)
            dialog.setRightButtonTextColor(R.color.color_007AFF)
        }
    }

    /**
     * Not called from onCreate here, so each subclass that needs offline alerts must call it.
     */
    fun setMonitorSubDeviceStatus() {
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this@BaseNvrDeviceActivity);
    }

    fun startSubDeviceListActivity(deviceID: String?) {
        val intent = Intent(this@BaseNvrDeviceActivity, NVRSubdeviceListActivity::class.java)
        // The group id and display name come from DeviceManager, not from this screen's groupId.
        intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(deviceID))
        intent.putExtra("deviceId", deviceID)
        intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(deviceID))
        startActivity(intent)
    }
}
