package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * A callback that discards both success and error results of the call it is passed to.
 */
class SilentResultCallback : IResultCallback {
    override fun onSuccess() {}
    override fun onError(code: Int) {}
}
