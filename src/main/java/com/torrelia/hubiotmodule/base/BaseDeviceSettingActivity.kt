/*
 * Settings page for one NVR channel, driven by the Intent extras it reads on creation. onCreate
 * reads the extras into fields and looks up every row view. It then calls the subclass hooks in a
 * fixed order: initView, the title, setDeviceTypeIcon, and finally the click wiring for the
 * other-settings row. Restart and removal both show a progress dialog, call the viewer SDK with
 * the NVR id and channel number, and dismiss the dialog in either callback. Only a successful
 * removal closes the page.
 */
package com.torrelia.hubiotmodule.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView

/**
 * Settings page of one NVR channel (sub-device): the device card, the setting rows of
 * base_device_setting_activity, restart and removal. Subclasses fill the card in initView, pick
 * the type icon and open the "other settings" page; the extras are those LiveVideoActivity passes.
 */
abstract class BaseDeviceSettingActivity : BasicActivity() {
    protected var groupId: String? = null
    /** The NVR (parent) device id. */
    protected var deviceId_2: String? = null
    protected var subDeviceId: String? = null
    /**
     * Channel number on the NVR, 0 when the extra is absent. Both restartDevice and removeDevice
     * use it.
     */
    protected var subDeviceChannelId: Int = 0
    /**
     * These flags default to false when the launching Intent lacks the extra.
     */
    protected var isSubDevice: Boolean = false
    protected var apMode: Boolean = false
    protected var deviceName: String? = null

    /**
     * Views filled in onCreate. They are null before the lookups, so a subclass can rely on them
     * only from initView onward.
     */
    protected var nvr_sub_cloud_view: DeviceSettingCloudCardView? = null
    protected var sdk_version_tv: TextView? = null
    protected var firmware_version_tv: TextView? = null
    protected var device_id_tv: TextView? = null
    protected var setting_device_name: TextView? = null
    protected var setting_camera_type_iv: ImageView? = null
    protected var device_edit_info: View? = null
    protected var setting_device_share_layout: View? = null
    protected var channel_configuration: View? = null
    protected var setting_alarm_setting_layout: View? = null
    protected var setting_notice_setting_layout: View? = null
    protected var local_storage_layout: View? = null
    protected var setting_timing_recording_layout: View? = null
    protected var setting_device_setting: View? = null
    protected var device_setting_line: View? = null
    protected var setting_other_layout: View? = null
    protected var line1: View? = null
    protected var line2: View? = null
    protected var line3: View? = null
    protected var line4: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any of the findViewById calls below, or every lookup would
        // return null.
        setContentView(true, R.layout.base_device_setting_activity)
        groupId = intent.getStringExtra("groupId")
        deviceId_2 = intent.getStringExtra("deviceId")
        subDeviceId = intent.getStringExtra("intent_sub_device_id")
        subDeviceChannelId = intent.getIntExtra("intent_sub_device_channel_id", 0)
        isSubDevice = intent.getBooleanExtra("intent_sub_device", false)
        apMode = intent.getBooleanExtra("ap_mode", false)
        deviceName = intent.getStringExtra("device_name")

        nvr_sub_cloud_view = findViewById(R.id.nvr_sub_cloud_view)
        sdk_version_tv = findViewById(R.id.sdk_version_tv)
        firmware_version_tv = findViewById(R.id.firmware_version_tv)
        device_id_tv = findViewById(R.id.device_id_tv)
        setting_device_name = findViewById(R.id.setting_device_name)
        setting_camera_type_iv = findViewById(R.id.setting_camera_type_iv)
        device_edit_info = findViewById(R.id.device_edit_info)
        setting_device_share_layout = findViewById(R.id.setting_device_share_layout)
        channel_configuration = findViewById(R.id.channel_configuration)
        setting_alarm_setting_layout = findViewById(R.id.setting_alarm_setting_layout)
        setting_notice_setting_layout = findViewById(R.id.setting_notice_setting_layout)
        local_storage_layout = findViewById(R.id.local_storage_layout)
        setting_timing_recording_layout = findViewById(R.id.setting_timing_recording_layout)
        setting_device_setting = findViewById(R.id.setting_device_setting)
        device_setting_line = findViewById(R.id.device_setting_line)
        setting_other_layout = findViewById(R.id.setting_other_layout)
        line1 = findViewById(R.id.line1)
        line2 = findViewById(R.id.line2)
        line3 = findViewById(R.id.line3)
        line4 = findViewById(R.id.line4)

        // Extras and views are in place before initView runs, so a subclass can read both there.
        // The title is set only after initView.
        initView()
        setTitleContent(deviceName)
        setDeviceTypeIcon()
        setting_other_layout?.setOnClickListener { startOtherSettingPage() }
        // These buttons are looked up here rather than kept as fields. If the layout has no such
        // view, the ?.let skips the setup.
        findViewById<TextView>(R.id.restart_device_tv)?.let {
            it.setText(R.string.restart_the_device)
            it.setOnClickListener { restartDevice() }
        }
        findViewById<TextView>(R.id.remove_device)?.let {
            it.setText(R.string.setting_delete_device_btn)
            it.setOnClickListener { removeDevice() }
        }
    }

    /** Fills the device card; called once the views are looked up. */
    abstract fun initView()

    abstract fun setDeviceTypeIcon()

    abstract fun startOtherSettingPage()

    /** Restarts this channel's camera, addressed as "<nvr id>_<channel>". */
    open fun restartDevice() {
        progressDialogs()
        // With deviceId_2 "ABC" and channel 3, the instance id is "ABC_3". Success only closes the
        // dialog; an error also shows the setting_fail toast, and errorCode is not shown to the
        // user.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId_2 + "_" + subDeviceChannelId)
            .rebootDevice(object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    KdToast.showFaildToast(R.string.setting_fail)
                }
            })
    }

    /** Unbinds this channel from the NVR and closes the page. */
    open fun removeDevice() {
        progressDialogs()
        // Unbinding goes through the NVR's own instance, not the channel's camera instance, and
        // passes just the channel number.
        ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId_2)
            .unbindNVRChannels(subDeviceChannelId, object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    // RESULT_OK tells a caller that started this page for a result that the
                    // channel is gone. On error the page stays open and shows a toast.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    KdToast.showFaildToast(R.string.warnning_delete_fail)
                }
            })
    }
}
