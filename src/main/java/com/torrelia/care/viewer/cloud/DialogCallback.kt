/*
 * Confirming asks the DialogManager to dismiss its dialogs; cancelling leaves them open.
 */
package com.torrelia.care.viewer.cloud

import com.torrelia.framwork.utiles.DialogManager

class DialogCallback(private val dialogManager: DialogManager) : callback.DialogCallback {
    override fun onConfirm() {
        dialogManager.dismissDialogs()
    }

    override fun onCancel() {}
}
