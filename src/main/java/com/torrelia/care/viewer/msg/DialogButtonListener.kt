/*
 * Dialog callback that dismisses every dialog held by DialogManager on confirm and does nothing on
 * cancel.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback

class DialogButtonListener(
    private val it: DialogManager
) : DialogCallback {
    override fun onConfirm() {
        it.dismissDialogs()
    }

    override fun onCancel() {

    }
}
