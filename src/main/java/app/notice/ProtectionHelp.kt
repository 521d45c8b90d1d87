/*
 * Lets the user switch a device's protection mode from an activity. onProtectionClick shows an
 * offline alert when the device is unusable, and otherwise a mode switch opened at the current
 * mode. A picked mode is saved with the protection parameters turned on. On success that mode is
 * passed to the listener set through setProtectionCallback. Both constructors record the activity
 * and the device id, and every later step reads them.
 */
package app.notice

import android.app.Activity
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.scene_mode.manager.PresetFragment
import com.torrelia.scene_mode.manager.ProtectionHandler
import callback.CheckChangeCallback
import callback.DialogCallback
import callback.OnClickCallback
import kotlin.jvm.internal.Ref

class ProtectionHelp {
    private var activity: Activity? = null
    private var deviceId: String? = null
    private var device: Device? = null

    constructor(context: Activity, device: Device) {
        this.activity = context
        this.device = device
        this.deviceId = device.deviceId
    }

    constructor(context: Activity, deviceId: String) {
        this.activity = context
        this.deviceId = deviceId
    }

    private fun showOfflineDialog(activity: Activity) {
        // The holder gives OfflineDialogCallback the dialog manager it dismisses when the single
        // OK button is pressed.
        val dialogRef = Ref.ObjectRef<DialogManager>()
        val dialogManager = DialogManager.getInstance()
        dialogRef.element = dialogManager
        dialogManager.showUtilDialog(
            activity, OfflineDialogCallback(dialogRef)
        ).setTitle(BaseApplication.getInstance().getString(R.string.alert_title))
            .setContentText(BaseApplication.getInstance().getString(R.string.devicelist_click_offline_tips))
            .setLeftButtonVisible(false)
            .setRightButtonTextColor(R.color.theme_color)
            .setRightButtonText(BaseApplication.getInstance().getString(R.string.ok_btn))
    }

    private fun showProtectionModeDialog(activity: Activity) {
        val manager = ZJViewerSdk.getInstance()
            .getSystemService(ZJViewerSdk.PROTECTION_SERVICE) as ProtectionManager
        val protectionModeParam = manager.getProtectionModeParam(deviceId)
        // A missing parameter set, or an openFlag other than 1, shows the switch at CLOSE,
        // whatever mode the manager reports.
        val curProtectionMode = if (protectionModeParam != null && protectionModeParam.openFlag == 1) {
            manager.getCurProtectionMode(deviceId)
        } else {
            ProtectionModeEnum.CLOSE
        }
        PresetFragment.showModeSwitch(
            activity,
            deviceId,
            curProtectionMode,
            object : CheckChangeCallback<ProtectionModeEnum> {
                override fun onCheckChanged(protectionMode: ProtectionModeEnum) {
                    val manager = ZJViewerSdk.getInstance()
                        .getSystemService(ZJViewerSdk.PROTECTION_SERVICE) as ProtectionManager
                    // Parameters are fetched again when a mode is picked, and a default set from
                    // ProtectionHandler is used when the device has none.
                    var protectionModeParam = manager.getProtectionModeParam(deviceId)
                    val handler = ProtectionHandler(activity, deviceId)
                    if (protectionModeParam == null) {
                        protectionModeParam = handler.createDefaultParam()
                    }
                    // Picking any mode also turns protection on, which matches the openFlag check
                    // used to show the current mode.
                    protectionModeParam.openFlag = 1
                    handler.setProtectionMode(
                        protectionMode,
                        protectionModeParam,
                        false,
                        ProtectionModeCallback(protectionMode, this@ProtectionHelp)
                    )
                }
            }
        )
    }

    /**
     * 设置模式变化回调
     */
    private var protectionCallback: OnClickCallback<ProtectionModeEnum>? = null
    /**
     * Must be set before a mode change succeeds; while it is null, success is not reported.
     */
    fun setProtectionCallback(callback: OnClickCallback<ProtectionModeEnum>) {
        this.protectionCallback = callback
    }

    fun onProtectionClick() {
        // Returns silently without an activity or id; an unusable device gets the offline alert
        // instead of the switch.
        if (activity == null || TextUtils.isEmpty(deviceId)) {
            return
        }
        if (!DeviceManager.getInstance().isDeviceUsable(deviceId)) {
            showOfflineDialog(activity!!)
        } else {
            showProtectionModeDialog(activity!!)
        }
    }

    private class OfflineDialogCallback constructor(private val dialogRef: Ref.ObjectRef<DialogManager>) :
        DialogCallback {
        override fun onConfirm() {
            // Dismisses through the shared manager instance captured when the dialog was shown.
            dialogRef.element.dismissDialogs()
        }

        override fun onCancel() {}
    }

    private class ProtectionModeCallback constructor(
            private val mode: ProtectionModeEnum?,
            private val helper: ProtectionHelp,
    ) : IResultCallback {
        /**
         * Reports the picked mode only on success, and only when a listener is set.
         */
        override fun onSuccess() {
            if (mode != null && helper.protectionCallback != null) {
                helper.protectionCallback!!.onClick(mode)
            }
        }

        override fun onError(errorCode: Int) {
        }
    }
}
