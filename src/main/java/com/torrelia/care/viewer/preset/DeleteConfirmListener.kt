/*
 * Handles the delete confirmation dialog. Both buttons dismiss it through the shared dialog
 * reference, and confirm then deletes one preset or, when there is no model, all cruises.
 */
package com.torrelia.care.viewer.preset

import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import callback.DialogCallback
import kotlin.jvm.internal.Ref

class DeleteConfirmListener(
    private val dialogRef: Ref.ObjectRef<DialogManager>,
    private val model: PresetModel?,
    private val activity: PresetEditActivity
) : DialogCallback {
    override fun onConfirm() {
        // dialogRef.element must be assigned before either button fires.
        dialogRef.element.dismissDialogs()
         model?.let {
             activity. deleteOnePreset(it)
         } ?: activity.deleteAllCruise()
    }

    override fun onCancel() {
        dialogRef.element.dismissDialogs()
    }
}
