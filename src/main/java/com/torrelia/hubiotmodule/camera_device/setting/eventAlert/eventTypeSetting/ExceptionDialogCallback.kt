/*
 * Dialog callback whose confirm asks the given DialogManager to dismiss its dialogs; used for the
 * time-picker range error.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import com.torrelia.framwork.utiles.DialogManager

import callback.DialogCallback

class ExceptionDialogCallback(private val dialogManager: DialogManager) :DialogCallback{
    override fun onConfirm() {

        dialogManager.dismissDialogs()
    }

    override fun onCancel() {
        TODO("Not yet implemented")
    }
}
