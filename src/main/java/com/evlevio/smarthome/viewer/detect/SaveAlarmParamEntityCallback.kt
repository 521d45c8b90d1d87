/*
 * Relays results to a wrapped callback, but on failure first resets the shared detection entity to
 * its defaults before reporting the error code.
 */
package com.evlevio.smarthome.viewer.detect

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IResultCallback

class SaveAlarmParamEntityCallback(
    private val callback: IResultCallback,
    private val entity: DeviceDetectEntity
) : IResultCallback {
    override fun onError(errorCode: Int) {
        ZJLog.d("set Alarm Policy onError", "errorCode = $errorCode")
        // The id is held in a local before DeviceDetectEntity.deviceId is blanked, so the same id
        // can be passed to getInstance after initDefaultValue runs.
        val deviceId = DeviceDetectEntity.deviceId
        DeviceDetectEntity.deviceId = ""
        entity.initDefaultValue()
        DeviceDetectEntity.getInstance(deviceId)
        callback.onError(errorCode)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }
}
