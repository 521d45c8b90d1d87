/*
 * Confirm saves the alarm configuration through the activity and then dismisses the dialog. Cancel
 * only dismisses it, so nothing is saved.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback

class SaveConfirmDialogListener(
    private val dialog: DialogManager,
    private val activity: CameraAlertSettingActivity
) : DialogCallback {
    override fun onConfirm() {
        activity.saveAlarmConfig()
        dialog.dismissDialogs()
    }

    override fun onCancel() {
        dialog.dismissDialogs()
    }
}
