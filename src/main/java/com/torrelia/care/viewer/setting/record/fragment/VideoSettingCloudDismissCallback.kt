package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.framwork.utiles.DialogManager
import dialog.DialogCallback

/**
 * Only the positive button dismisses; a negative click leaves the dialogs open.
 */
class VideoSettingCloudDismissCallback(private val dialogManager: DialogManager) : DialogCallback {

    override fun onPositiveClick() {
        dialogManager.dismissDialogs()
    }

    override fun onNegativeClick() {
    }
}
