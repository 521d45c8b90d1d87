/*
 * Shows a dialog for one device with its name, its current protection mode, a fortification row
 * and a switch that turns the camera on or off. The constructor inflates the layout into a dialog
 * and keeps its views. setDevice must be called next: it sets the switch state and row visibility,
 * then calls updateProtectionState, which reads the device and installs the switch listener. A
 * switch change sends the open flag through the SDK, then shows a toast and closes the loading and
 * holder dialogs. On failure the switch is put back under the revertingSwitch guard.
 */
package app.notice

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.utils.KdToast
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R

class DeviceSettingHolder(context: Activity) {
    /**
     * Set by setDevice. updateProtectionState dereferences it with !!, so it must be non-null
     * before that method runs or it throws.
     */
    private var device: Device? = null
    private var activity: Activity? = null
    var protectionTypeName: AppCompatTextView? = null
    var deviceSettingLayout: View? = null
    var fortificationLayout: View? = null
    var deviceNameText: AppCompatTextView? = null
    var motionDetectSwitch: SwitchCompat? = null
    var controller: DialogManager? = null
    /**
     * True only while onError puts the switch back. The listener checks it, so that programmatic
     * change sends no new request.
     */
    private var revertingSwitch = false

    init {
        this.activity = context
        val view = LayoutInflater.from(context).inflate(R.layout.device_list_item_move_layout, null)
        // The dialog is shown here, at construction, before any device is set. controller is the
        // handle refresh later uses to dismiss it.
        controller = DialogManager.getInstance().showDialog(context, view, true)
        motionDetectSwitch = view.findViewById(R.id.motion_detect_switch)
        protectionTypeName = view.findViewById(R.id.protection_type_name)
        fortificationLayout = view.findViewById(R.id.fortification_layout)
        deviceSettingLayout = view.findViewById(R.id.device_setting_layout)
        deviceNameText = view.findViewById(R.id.device_name_tv)
    }

    /**
     * Closes the dialogs held by controller rather than redrawing the views. Successful switch
     * requests and timer policy failures both end here.
     */
    fun refresh() {
        controller?.dismissDialogs()
    }


    fun updateProtectionState() {
        val protectionManager = ZJViewerSdk.getInstance()
            .getSystemService(ZJViewerSdk.PROTECTION_SERVICE) as ProtectionManager
        // The mode starts as CLOSE and changes only when parameters exist and openFlag is 1. For
        // example, a null parameter entity or an openFlag of 0 both give the off label.
        var `object`: ProtectionModeEnum = ProtectionModeEnum.CLOSE
        val paramEntity: ProtectionModeParam? =
            protectionManager.getProtectionModeParam(device!!.deviceId)
        if (paramEntity != null) {
            if (paramEntity.openFlag == 1) {
                `object` = protectionManager.getCurProtectionMode(device!!.deviceId)
            } else {
                `object` = ProtectionModeEnum.CLOSE
            }
        } else {
            `object` = ProtectionModeEnum.CLOSE
        }
        val name = DeviceManager.getInstance().getDeviceDisplayName(device!!.deviceId)
        deviceNameText?.text = name
        // Maps the resolved mode to the label string shown in protectionTypeName.
        when (`object`) {
            ProtectionModeEnum.HOME -> protectionTypeName?.setText(com.torrelia.scene_mode.R.string.scene_home)

            ProtectionModeEnum.AWAY -> protectionTypeName?.setText(com.torrelia.scene_mode.R.string.scene_away_assist)

            ProtectionModeEnum.REMOVAL -> protectionTypeName?.setText(com.torrelia.scene_mode.R.string.scene_disarm)


            ProtectionModeEnum.CLOSE -> protectionTypeName?.setText(com.torrelia.scene_mode.R.string.switch_off_label)
        }
        val info: DeviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(device?.deviceId).deviceInfo
        val deviceVersion = info.getSdkVersion()
        // The fortification row shows only when all of these hold: the device SDK version is at
        // least this threshold, the device is not shared, its type is CAMERA and it supports the
        // hub. This overrides the visibility setDevice gave the row just before.
        if (deviceVersion >= 50462721 && !DeviceManager.getInstance()
                .isShareDevice(device?.deviceId) && info.getDeviceType() == DeviceTypeEnum.CAMERA && DeviceAbilityTools.isSupportHubIot(
                device?.deviceId
            )
        ) {
            fortificationLayout?.visibility = View.VISIBLE
        } else {
            fortificationLayout?.visibility = View.GONE
        }

        // A new listener is installed on each call and replaces the earlier one. It fires for user
        // taps and also for programmatic isChecked changes that alter the state.
        motionDetectSwitch?.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (device != null && !revertingSwitch) {
                // The loading dialog is kept so that each callback path below can close it.
                val dialogManager = DialogManager.getInstance().showLoading(activity!!)
                ZJViewerSdk.getInstance().newDeviceInstance(device!!.getDeviceId())
                    .setCameraOpenFlag(isChecked, object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            KdToast.showFaildToast(R.string.warnning_request_failed)
                            dialogManager.dismissDialogs()
                            // On failure the switch goes back to its prior state without sending
                            // another request.
                            revertingSwitch = true
                            motionDetectSwitch?.isChecked = !isChecked
                            revertingSwitch = false
                        }

                        override fun onSuccess() {
                                //成功
                            val intDeviceVersion = ZJViewerSdk.getInstance()
                                .newDeviceInstance(device?.deviceId).deviceInfo.sdkVersion
                            var notSupportIntelligent = false
                            notSupportIntelligent =
                                intDeviceVersion < 50725120
                            // A second request is made only when turning on, with a timer policy
                            // status already reported, on such an older device. For example,
                            // isChecked true, status true and a version under the threshold go to
                            // setTimerPolicyStatus, while any false condition goes straight to the
                            // toast.
                            if (isChecked && WelnoToTimeSelectDialog.isTimerPolicyStatus(device?.deviceId) && notSupportIntelligent) {
                                WelnoToTimeSelectDialog.setTimerPolicyStatus(device?.deviceId,true,object : IResultCallback{

                                    // On a timer policy error the loading dialog is closed and
                                    // the holder is refreshed.
                                    override fun onError(errorCode:Int ) {
                                        KdToast.showFaildToast(R.string.warnning_request_failed)
                                        dialogManager.dismissDialogs()
                                        refresh()
                                    }

                                    override fun onSuccess() {
                                        if (isChecked) {
                                            KdToast.showSuccessToast(R.string.open_device_show_tips)
                                        } else {
                                            KdToast.showSuccessToast(R.string.close_device_show_tips)
                                        }
                                        dialogManager.dismissDialogs()
                                        refresh()
                                    }

                                })
                            } else {
                                // The toast matches the requested switch state, and then both the
                                // loading dialog and the holder dialog are closed.
                                if (isChecked) {
                                    KdToast.showSuccessToast(R.string.open_device_show_tips)
                                } else {
                                    KdToast.showSuccessToast(R.string.close_device_show_tips)
                                }
                                dialogManager.dismissDialogs()
                                refresh()
                            }
                        }
                    })
            }
        }
    }

    // 设置device并更新UI
    fun setDevice(device: Device?) {
        // The device is stored before the views update, because updateProtectionState reads it
        // from the field.
        this.device = device
        device?.let {
            val info = ZJViewerSdk.getInstance().newDeviceInstance(it.getDeviceId()).camInfo
            // On the first call the switch state is set before updateProtectionState attaches a
            // listener, so loading the current state sends no request.
            motionDetectSwitch?.isChecked = info.isCameraOpenFlag()
            // The rows are hidden only for a shared device the user does not own. A device that is
            // owned or not shared shows both rows.
            if (!it.isOwner() && DeviceManager.getInstance().isShareDevice(it.getDeviceId())) {
                fortificationLayout?.visibility = View.GONE
                deviceSettingLayout?.visibility = View.GONE
            } else {
                fortificationLayout?.visibility = View.VISIBLE
                deviceSettingLayout?.visibility = View.VISIBLE

            }
            // Runs last, so its fortification visibility check takes precedence over the one set
            // above.
            updateProtectionState()
        }
    }


}
