/*
 * Handles the restart confirmation dialog: confirming closes it, shows the activity's progress
 * dialog and calls rebootDevice, whose callbacks close that progress; cancelling only closes it.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting

import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback

internal class ResetDialogCallback(
    private val dialogManager: DialogManager,
    private val activity: OtherSettingActivity
) : DialogCallback {
    override fun onConfirm() {
        dialogManager.dismissDialogs()
        activity.progressDialogs()
        activity.rebootDevice()
    }

    override fun onCancel() {
        dialogManager.dismissDialogs()
    }
}
