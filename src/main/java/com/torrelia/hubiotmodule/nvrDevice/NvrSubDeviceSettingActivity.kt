/*
 * Shows the settings screen for one channel of an NVR, reusing the base device settings screen but
 * hiding the parts a sub-device does not use. The channel is addressed by an id built as
 * deviceId_2 + "_" + subDeviceChannelId, so channel 3 of "abc" is "abc_3". initView fills the
 * version, id and name rows and stores the channel's DeviceBean. onCreate then runs
 * setSubDeviceViewStatus, which sets which rows are visible from the cached channel state and
 * wires the image-flip row. That row's label comes from the camera's inversion bits, read once at
 * setup and again whenever the flip dialog reports a new value.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.base.utils.KdToast
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.base.BaseDeviceSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.OtherSettingActivity
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import solvenex.SolveNexDialog
import app.device3.NvrListTools

open class NvrSubDeviceSettingActivity : BaseDeviceSettingActivity() {
    ///镜像反转ui
    private var solveNex: SolveNexDialog? = null
    /**
     * Assigned in initView; setSubDeviceViewStatus uses this and solveNexTv, so its flip steps are
     * skipped while these are still null.
     */
    private var solveNexLayout: View? = null
    private var solveNexTv: TextView? = null
    private var subDeviceInfo: DeviceBean? = null

    /**
     * 镜像反转初始化
     */
    private fun checkSolveNexParam(deviceId: String) {
        // Reads the channel's current and supported inversion values through a fresh SDK device
        // instance.
        val observer = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val camInfo = observer.camInfo
        val curInversionType = camInfo.curInversionType

        // A channel without inversion support loses the flip row completely, even if
        // setSubDeviceViewStatus left it visible.
        if (camInfo.inversionAbility == InversionTypeEnum.NOT_SUPPORT.intValue()) {
            solveNexLayout?.visibility = View.GONE
            return
        }
        // Bitmask tests: if both bits are set, the upright text wins, and if neither is set the
        // label keeps its current text.
        if ((InversionTypeEnum.VERTICAL_UP.intValue() and curInversionType) > 0) {
            solveNexTv?.text = getString(R.string.text_camera_upright)
        } else if ((InversionTypeEnum.VERTICAL_DOWN.intValue() and curInversionType) > 0) {
            solveNexTv?.text = getString(R.string.text_camera_reversed)
        }
    }

    /**
     * Receives the value chosen in the flip dialog and applies the same bit rules as
     * checkSolveNexParam to the owning activity's label.
     */
    private class SolveNexCallback(private val activity: NvrSubDeviceSettingActivity) :
        IResultValueCallback<Int> {

        private fun updateSolveNexText(inversionType: Int) {
            when {
                (InversionTypeEnum.VERTICAL_UP.intValue() and inversionType) > 0 -> {
                    activity.solveNexTv?.text = activity.getString(R.string.text_camera_upright)
                }

                (inversionType and InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0 -> {
                    activity.solveNexTv?.text = activity.getString(R.string.text_camera_reversed)
                }
            }
        }

        override fun onResult(result: Int) {
            // The value is converted to a plain Int before the bits are tested.
            val inversionType = (result as Number).toInt()
            updateSolveNexText(inversionType)
        }
    }

    /**
     * 刷新当前套餐类型
     */
    private fun refreshCurrCloudCardView(deviceId: String) {
        // After the cloud package query succeeds, the cloud view is loaded for the parent NVR and
        // this channel, except in AP mode. Errors leave the view as it is.
        CloudChargePackageManager.getInstance().getCloudChargePackage(
            deviceId, object : IResultCallback {
                override fun onSuccess() {
                    if (!apMode) {
                        nvr_sub_cloud_view?.initViewData(
                            deviceId_2, true, subDeviceChannelId.toString()
                        )
                    }
                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    override fun initView() {
        solveNexLayout = findViewById(R.id.picture_flip_layout)
        solveNexTv = findViewById(R.id.picture_flip_value_tv)
        // Composite sub-device id, for example "abc_3" for channel 3 of NVR "abc".
        val deviceId = deviceId_2 + "_" + subDeviceChannelId
        val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        subDeviceInfo = device
        val version = device?.sdkVersion
        // When sdkVersion is exactly 0 the string is empty, and when it is null it becomes "0".
        // Both cases hide the row below. Otherwise it is shown in hex, so 66051 becomes "10203".
        val sdkVersion =
            if (version != 0) Integer.toHexString(version ?: 0) else ""
        if (TextUtils.isEmpty(sdkVersion) || sdkVersion == "0") {
            sdk_version_tv?.visibility = View.GONE
        } else {
            sdk_version_tv?.also {
                val formatSdkVersion = getString(R.string.setting_device_sdk_version)
                val showVersion = String.format(formatSdkVersion, sdkVersion)
                it.text = showVersion
            }
        }
        // The firmware version comes only from the launching intent. A missing or empty extra
        // hides the row.
        val firmwareVersion = intent.getStringExtra("check_device_version")
        if (!TextUtils.isEmpty(firmwareVersion)) {
            firmware_version_tv!!.let {
                val formatVersion = getString(R.string.setting_device_version_label)
                val showTitle =
                    String.format(
                        formatVersion,
                        if (!TextUtils.isEmpty(firmwareVersion)) firmwareVersion else ""
                    )
                it.text = showTitle
            }
        } else {
            firmware_version_tv?.visibility = View.GONE
        }
        device_id_tv?.also {
            val deviceId = deviceId
            val formatId = getString(R.string.setting_device_id_label)
            val showTitle = String.format(formatId, deviceId)
            it.text = showTitle
        }
        if (TextUtils.isEmpty(deviceName)) {
            // When no name is set, the channel number is appended to the default name, so channel
            // 2 shows the default name followed by "2".
            deviceName = getString(R.string.title_device_name_smart) + subDeviceChannelId
        }
        setting_device_name?.let {
            val title = deviceName
            it.text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubDeviceViewStatus()
    }

    override fun removeDevice() {
        // Checks the parent NVR's state, not the channel's. While the NVR is offline only a toast
        // is shown and base removal is skipped.
        val state = DeviceManager.getInstance().getDeviceState(deviceId_2)
        if (state == DeviceStatusEnum.OFFLINE.intValue()) {
            KdToast.showToastCenter(this, getString(R.string.nvr_offline_check_network))
            return
        }
        super.removeDevice()
    }

    private fun setSubDeviceViewStatus() {
        setting_device_share_layout?.visibility = View.GONE
        channel_configuration?.visibility = View.GONE
        setting_alarm_setting_layout?.visibility = View.GONE
        setting_notice_setting_layout?.visibility = View.GONE
        local_storage_layout?.visibility = View.GONE
        setting_timing_recording_layout?.visibility = View.GONE
        line4?.visibility = View.GONE
        line2?.visibility = View.GONE
        line3?.visibility = View.GONE
        val restartDeviceLayout: Group? = findViewById(R.id.restart_device_group)

        val subDeviceId = deviceId_2 + "_" + subDeviceChannelId

        // Restart is offered by default and withdrawn below only when the cache marks this channel
        // offline.
        restartDeviceLayout?.visibility = View.VISIBLE
        line1?.visibility = View.VISIBLE

        val nvrSubDevInfoBeanMap =
            NvrListTools.getCachedNvrSubDevices(deviceId_2)
        // The first cached entry whose id equals the composite id and is offline hides the
        // restart, edit, settings and flip rows; then the scan stops.
        for (subDevices in nvrSubDevInfoBeanMap) {
            if (subDevices.subDevID == subDeviceId && subDevices.subDevState == SubDeviceStatusEnum.OFFLINE.intValue()) {
                restartDeviceLayout?.visibility = View.GONE
                device_edit_info?.visibility = View.GONE
                setting_device_setting?.visibility = View.GONE
                device_setting_line?.visibility = View.GONE
                solveNexLayout?.visibility = View.GONE
                break
            }
        }
        // These rows stay hidden for every channel, whatever its state.
        setting_device_setting?.visibility = View.GONE
        setting_other_layout?.visibility = View.GONE
        device_setting_line?.visibility = View.GONE
        solveNexLayout?.setOnClickListener {
            if (solveNex == null) {
                solveNex = SolveNexDialog()
            }
            // Each click passes a new callback holding this activity, so the label updates when
            // the dialog returns a value.
            solveNex?.showWithCallback(
                this, subDeviceId, SolveNexCallback(this)
            )
        }
        // Sets the first flip label, or hides the row when inversion is unsupported.
        checkSolveNexParam(subDeviceId)
    }

    override fun setDeviceTypeIcon() {
        // Uses the DeviceBean stored by initView. Only the camera type changes the icon.
        if (subDeviceInfo?.deviceType == DeviceTypeEnum.CAMERA) {
            setting_camera_type_iv?.setImageResource(R.mipmap.setting_camera_type_icon)
        }
    }

    override fun startOtherSettingPage() {
        val intentOther = Intent(this, OtherSettingActivity::class.java)
        intentOther.putExtra("groupId", groupId)
        intentOther.putExtra("ap_mode", apMode)
        // The other-settings page gets the composite channel id as deviceId, along with the
        // separate sub-device fields.
        intentOther.putExtra("deviceId", deviceId_2 + "_" + subDeviceChannelId)
        intentOther.putExtra("intent_sub_device_id", subDeviceId)
        intentOther.putExtra("intent_sub_device_channel_id", subDeviceChannelId)
        intentOther.putExtra("intent_sub_device", isSubDevice)
        startActivity(intentOther)
    }
}
