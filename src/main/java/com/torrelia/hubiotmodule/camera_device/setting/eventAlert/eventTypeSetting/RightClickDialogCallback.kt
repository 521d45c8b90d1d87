package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import com.torrelia.framwork.utiles.DialogManager

import dialog.DialogCallback

/**
 * Dismisses the shared dialog when the right button is pressed. The left button is hidden, so its
 * handler does nothing.
 */
class RightClickDialogCallback (private val dialogManager: DialogManager): DialogCallback {
    override fun onRightButtonClick() {
        dialogManager.dismissDialogs()
    }

    override fun onLeftButtonClick() {

    }
}
