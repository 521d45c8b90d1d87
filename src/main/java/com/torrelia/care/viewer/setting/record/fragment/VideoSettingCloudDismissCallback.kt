/*
 * Dialog callback whose confirm closes every dialog held by the given DialogManager, while cancel
 * does nothing.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback

class VideoSettingCloudDismissCallback(private val dialogManager: DialogManager) : DialogCallback {

    override fun onConfirm() {
        dialogManager.dismissDialogs()
    }

    override fun onCancel() {
    }
}
