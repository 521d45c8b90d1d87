/*
 * Handles the AI face purchase prompt on the alert settings screen. Confirm opens the cloud
 * purchase page with the device id and purchase URL. Cancel does not. Either way, the face switch
 * is unchecked and the activity's dialog is dismissed.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import com.hm.base.BaseApplication
import callback.DialogCallback
import app.url.UrlHelper

class AiPurchaseDialogListener(
    private val activity: CameraAlertSettingActivity
) : DialogCallback {

    override fun onConfirm() {
        // The activity class is looked up by name at runtime, and Class.forName throws
        // ClassNotFoundException if it is not on the classpath.
        val clazz = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
        val intent = Intent(BaseApplication.getInstance(), clazz).apply {
            putExtra("deviceId", activity.deviceID)
            putExtra("web_url", UrlHelper.aiPurchaseUrl(activity.deviceID))
            putExtra("source_page", "报警设置页面ai人脸")
            putExtra("purchase_page_type", "purchase_page_type_ai")
        }
        // Request code 8010 tags this launch for the activity's result handling.
        activity.startActivityForResult(intent, 8010)
        activity.dataBinding.includedToolbar.faceSwitch.setChecked(false)
        activity.dialogUtil?.dismissDialogs()
    }

    override fun onCancel() {
        activity.dataBinding.includedToolbar.faceSwitch.setChecked(false)
        activity.dialogUtil?.dismissDialogs()
    }
}
