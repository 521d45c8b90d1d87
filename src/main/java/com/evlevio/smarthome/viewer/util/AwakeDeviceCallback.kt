/*
 * Callback for device wake-up requests; its empty handlers discard both success and errors.
 */
package com.evlevio.smarthome.viewer.util

import com.evlevio.smarthome.viewer.callback.IResultCallback

class AwakeDeviceCallback : IResultCallback {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int) {
    }
}
