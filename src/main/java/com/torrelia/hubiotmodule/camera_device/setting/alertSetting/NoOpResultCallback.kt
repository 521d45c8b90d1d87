/*
 * An IResultCallback that ignores both success and error, for calls whose outcome needs no
 * handling.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.evlevio.smarthome.viewer.callback.IResultCallback

class NoOpResultCallback : IResultCallback {
    override fun onSuccess() {}
    override fun onError(code: Int) {}
}
