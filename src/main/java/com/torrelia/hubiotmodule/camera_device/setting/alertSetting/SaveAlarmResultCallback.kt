/*
 * Reports the result of saving the alarm configuration, but only when show is true; otherwise both
 * outcomes are ignored. On success it closes the screen with a result, and on error it shows a
 * failure toast.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R

class SaveAlarmResultCallback(
    private val show: Boolean,
    private val activity: CameraAlertSettingActivity
) : IResultCallback {

    override fun onSuccess() {
        if (show) {
            activity.dismissDialog()
            activity.showSuccessToast(R.string.warnning_save_successfully)
            val intent = Intent().apply {
                putExtra(
                    "intent_alarm_statu",
                    activity.deviceDetectEntity?.isMotionOpen == true || activity.deviceDetectEntity?.isHumanOpen == true
                )
            }
            // Result code 1030 carries the alarm state back to the caller before finish.
            activity.setResult(1030, intent)
            activity.finish()
        }
    }

    override fun onError(code: Int) {
        if (show) {
            activity.dismissDialog()
            activity.showFaildToast(R.string.operate_dac_failed_tips)
        }
    }
}
