/*
 * Callback for the save-time range dialog: confirm dismisses the DialogManager's dialogs, cancel
 * does nothing.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import com.torrelia.framwork.utiles.DialogManager

import callback.DialogCallback

class RightClickDialogCallback (private val dialogManager: DialogManager): DialogCallback {
    override fun onConfirm() {
        dialogManager.dismissDialogs()
    }

    override fun onCancel() {

    }
}
