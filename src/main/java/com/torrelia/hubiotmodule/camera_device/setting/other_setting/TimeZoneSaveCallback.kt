/*
 * Reports the result of pushing a time zone to the device, started by setDeviceTimeZone. Both
 * paths close the progress dialog and show a toast; only success copies activity.timeZoneName, set
 * from the time zone list result, into timeZoneTv.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting

import android.widget.Toast
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.hubiotmodule.R

internal class TimeZoneSaveCallback(activity: OtherSettingActivity) : IResultCallback {
    private val activity: OtherSettingActivity
    override fun onError(code: Int) {
        activity.dismissDialog()
        Toast.makeText(activity, R.string.warnning_request_failed, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess() {
        if (activity.timeZoneTv != null) {
            activity.timeZoneTv!!.text = activity.timeZoneName
        }
        activity.dismissDialog()
        Toast.makeText(activity, R.string.warnning_save_successfully, Toast.LENGTH_SHORT).show()
    }

    init {
        this.activity = activity
    }
}
