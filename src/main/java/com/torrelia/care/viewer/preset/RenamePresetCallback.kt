/*
 * Applies a rename result: success stores the new name, redraws the model's row and sets the
 * activity result, and both outcomes close the dialog.
 */
package com.torrelia.care.viewer.preset

import android.content.Intent
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

class RenamePresetCallback(
    private val activity: PresetEditActivity,
    private val model: PresetModel,
    private val name: String,
) :
    IResultCallback {
    override fun onError(errorCode: Int) {
        activity.dismissDialog()
    }

    override fun onSuccess() {
        activity.dismissDialog()
        model.name = name
        // The 0 fallback applies only when the adapter or its data is null; a model missing from
        // the list gives -1 from indexOf.
        val index: Int =
            (activity.adapter?.getData()?.indexOf(model)
                ?: 0)
        activity.adapter?.notifyItemChanged(index)
        activity.setResult(1010, Intent())
    }
}
