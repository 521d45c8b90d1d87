/*
 * A dialog callback that runs the supplied action only on cancel; confirm just dismisses. Both
 * paths dismiss through the given DialogManager.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback

class ActionDialogListener(
    private val action: () -> Unit,
    private val dialog: DialogManager
) : DialogCallback {

    override fun onConfirm() {
        dialog.dismissDialogs()
    }

    override fun onCancel() {
        action()
        dialog.dismissDialogs()
    }
}
