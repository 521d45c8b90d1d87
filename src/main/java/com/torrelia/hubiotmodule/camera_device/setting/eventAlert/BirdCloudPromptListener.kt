/*
 * Handles the bird cloud prompt's buttons: both dismiss the DialogManager's dialogs, and only
 * confirm then opens the bird cloud page through the activity.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import com.torrelia.framwork.utiles.DialogManager

import callback.DialogCallback

class BirdCloudPromptListener(
    private val dialogManager: DialogManager,
    private val activity: EventTypeSettingActivity
) : DialogCallback {
    override fun onConfirm() {
        dialogManager.dismissDialogs()
        // 跳转鸟云页面
        activity.startBirdCloudActivity()
    }

    override fun onCancel() {
        dialogManager.dismissDialogs()
    }
}
