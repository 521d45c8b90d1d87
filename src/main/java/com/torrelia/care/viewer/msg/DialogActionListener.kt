/*
 * Confirm asks the given DialogManager to dismiss its dialogs, while cancel does nothing.
 */
package com.torrelia.care.viewer.msg

import callback.DialogCallback
import com.torrelia.framwork.utiles.DialogManager

class DialogActionListener(
    private val dialogManager: DialogManager,
) : DialogCallback {

    override fun onCancel() {
    }

    override fun onConfirm() {
        dialogManager.dismissDialogs()
    }
}
