package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.torrelia.framwork.utiles.DialogManager
import dialog.DialogCallback

/**
 * The action runs only on the negative button; positive just closes the dialog.
 */
class ActionDialogListener(
    private val action: () -> Unit,
    private val dialog: DialogManager
) : DialogCallback {

    override fun onPositive() {
        dialog.dismissDialogs()
    }

    override fun onNegative() {
        action()
        dialog.dismissDialogs()
    }
}
