/*
 * Shows a camera device's details screen. It reads the device id from the launching intent, loads
 * that device's info from the viewer SDK, and fills in the name, id and firmware version. onCreate
 * loads data first, then builds views, then wires clicks, then registers the rename result
 * handler. The firmware button stays disabled until the version check reports that an update is
 * needed. Renaming runs in a separate activity, and its result updates the label and is passed
 * back to this screen's caller.
 */
package com.torrelia.hubiotmodule.camera_device.setting.deviceInfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import alarm.ExtraKeys
import callback.UpdateCheckCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity

class DeviceInfoActivity : BasicActivity() {

    private var editDeviceNameLayout: View? = null
    private var editDeviceName: TextView? = null
    private var deviceIdTv: TextView? = null
    private var firmwareVersionTv: TextView? = null
    private var updateFirmwareBtn: TextView? = null
    private var startActivity: ActivityResultLauncher<Intent>? = null
    private var deviceInfo: DeviceBean? = null
    /**
     * Replaced in initData by the "deviceId" extra, which is null if the intent lacks it; the same
     * value is forwarded to the version check and the upgrade screen.
     */
    private var deviceID: String? = ""
    private var deviceName: TextView? = null
    private var dialogUtil: DialogManager? = null

    private fun checkDeviceVersion() {
        dialogUtil?.showLoading(this)
        // The button is enabled only when updateMode equals NEED_UPDATE, so any other mode leaves
        // it disabled; hasNewVersion is not consulted.
        DeviceManager.getInstance().checkVersion(deviceID, object : UpdateCheckCallback() {
            override fun onCheckResult(
                hasNewVersion: Boolean,
                updateMode: Int,
                isOldDevice: Boolean
            ) {
                dialogUtil?.dismissDialogs()
                updateFirmwareBtn?.isEnabled = updateMode == UpdateModeEnum.NEED_UPDATE.intValue()
            }
        })
    }

    private fun getDeviceModel(): CharSequence? {
        return deviceInfo?.deviceModel
    }

    private fun getFirmwareVersion(): CharSequence? {
        return deviceInfo?.deviceVersion
    }

    private fun getPeriphera(): CharSequence {
        // With a null deviceInfo, Kotlin's nullable toString yields the text "null" rather than
        // throwing.
        return deviceInfo?.powerLevel.toString()
    }


    private fun initData() {
        DialogManager.getInstance()
        deviceID = intent.getStringExtra("deviceId")
        // deviceInfo is read once here, so later views show this snapshot until a rename result
        // edits its name.
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
    }

    private fun initEvent() {
        updateFirmwareBtn?.setOnClickListener(this)
    }

    private fun initView() {
        editDeviceNameLayout = findViewById(R.id.device_name_layout)
        editDeviceName = findViewById<TextView>(R.id.device_name)
        // Falls back to the default-name resource when the SDK has no name; the label always gets
        // a leading "·".
        var name = deviceInfo?.getDeviceName()
        if (name == null) {
            name = getString(com.torrelia.hubiotmodule.R.string.default_new_device_name)
        }
        editDeviceName?.text = "·$name"
        deviceIdTv = findViewById<TextView>(R.id.device_id_tv)
        deviceIdTv?.text = deviceID
        firmwareVersionTv = findViewById<TextView>(R.id.firmware_version_tv)
        firmwareVersionTv?.text = getFirmwareVersion()
        updateFirmwareBtn = findViewById<TextView>(R.id.update_firmware_btn)
        // Kept disabled until the asynchronous check's callback decides, so the button cannot be
        // tapped before the result arrives.
        updateFirmwareBtn?.isEnabled = false
        checkDeviceVersion()
        val isShareDevice = DeviceManager.getInstance().isShareDevice(deviceID)
        val deviceState = DeviceManager.getInstance().getDeviceState(deviceID)
        // Shared or offline devices get no rename listener and no update button, so tapping the
        // name does nothing for them.
        if (isShareDevice || deviceState == DeviceStatusEnum.OFFLINE.intValue()) {
            findViewById<ImageView>(R.id.edit_name_icon).visibility = View.INVISIBLE
            updateFirmwareBtn?.visibility = View.GONE
        } else {
            editDeviceNameLayout?.setOnClickListener(this)
        }
    }

    fun initActivityResult() {
        // Result code 1 carries the new name under "device_name"; that same data is re-sent with
        // code 1 so this screen's caller also sees the rename.
        startActivity = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 1) {
                val newDeviceName = result.data?.getStringExtra("device_name")
                editDeviceName?.text = "·$newDeviceName"
                deviceInfo?.setDeviceName(newDeviceName)
                setResult(1, result.data)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.device_name_layout) {
            val intent = Intent(this, DeviceNamingActivity::class.java)
            // The naming screen receives the current name and id under the keys it is expected to
            // read.
            intent.putExtra("device_name", deviceInfo?.getDeviceName())
            intent.putExtra("deviceId", deviceInfo?.getDeviceId())
            startActivity?.launch(intent)
        } else if (v.id == R.id.update_firmware_btn) {
            val intent = Intent()
            // The upgrade screen is resolved by class name at runtime; Class.forName throws
            // ClassNotFoundException if that class is absent.
            intent.setClass(this, Class.forName("com.torrelia.care.viewer.upgrade.CheckVersionActivity"))
            // Old devices use the legacy upgrade flow
            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceID)) {
                intent.putExtra(ExtraKeys.IS_NEW_DEVICE, false)
            } else {
                intent.putExtra(ExtraKeys.IS_NEW_DEVICE, true)
            }
            intent.putExtra("deviceId", deviceID)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.device_info_activity)
        setTitleContent(R.string.device_info)
        // initData must run before initView, because initView reads deviceID and deviceInfo, and
        // initEvent needs the views found by initView.
        initData()
        initView()
        initEvent()
        initActivityResult()
    }
}
