/*
 * Resolves the face-switch dialog. Confirm leaves the switch unchecked, and cancel sets it back to
 * checked. Both paths then dismiss the activity's dialog.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import callback.DialogCallback

class AlertSwitchDialogListener(
    private val activity: CameraAlertSettingActivity
) : DialogCallback {
    override fun onConfirm() {
        activity.dataBinding.includedToolbar.faceSwitch.setChecked(false)
        activity.dialogUtil?.dismissDialogs()
    }

    override fun onCancel() {
        activity.dataBinding.includedToolbar.faceSwitch.setChecked(true)
        activity.dialogUtil?.dismissDialogs()
    }
}
