/*
 * Dialog callback: confirm runs the supplied action and then dismisses the dialogs, while cancel
 * only dismisses them, so the action never runs.
 */
package com.torrelia.care.viewer.setting.record

import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback

class RecordTimeDialogListener(
    private val dialogManager: DialogManager,
    private val confirmAction: () -> Unit
) : DialogCallback {
    override fun onConfirm() {
        confirmAction()
        dialogManager.dismissDialogs()
    }

    override fun onCancel() {
        dialogManager.dismissDialogs()
    }
}
