/*
 * Handles the time zone warning dialog. Confirming closes it and opens the time zone list screen,
 * loaded by class name, through the activity's result launcher so the choice returns to
 * registerActivityResult. Cancelling only closes it.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting

import android.content.Intent
import alarm.ExtraKeys
import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback
import app.util3.StringUtils

internal class TimeZoneTipCallback(
    private val dialogManager: DialogManager,
    private val activity: OtherSettingActivity
) : DialogCallback {
    override fun onConfirm() {
        dialogManager.dismissDialogs()
        val intent = Intent()
        val timeZoneListActivityClazz = Class.forName("com.torrelia.care.viewer.setting.TimeZoneListActivity")
        intent.setClass(activity, timeZoneListActivityClazz)
        // Area-based devices get an extra asking the list for areas instead of offsets.
        if (StringUtils.isAreaBasedDevice(activity.deviceId)) {
            intent.putExtra(ExtraKeys.IS_TIMEZONE_AREA, true)
        }
        // If the launcher is not registered, confirming only closes the dialog.
        if (activity.activityLauncher != null) {
            activity.activityLauncher!!.launch(intent)
        }
    }

    override fun onCancel() {
        dialogManager.dismissDialogs()
    }
}
