/*
 * On success, appends the pending alarm policy to the entity's list. For devices that isOldDevice
 * does not flag, it then calls setNoticeTime with the caller's callback; otherwise it reports
 * success directly. Errors are logged and forwarded.
 */
package com.evlevio.smarthome.viewer.detect

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback

class SaveAlarmPushParamCallback(
    private val callback: IResultCallback,
    private val entity: DeviceDetectEntity
) : IResultCallback {
    override fun onError(errorCode: Int) {
        ZJLog.d("NoticeHelp", "setAlarmPolicy errorCode = $errorCode")
        callback.onError(errorCode)
    }

    override fun onSuccess() {
        entity.alarmPolicyList?.run {
            // alarmPolicyBean is force-unwrapped, so it must be non-null whenever alarmPolicyList
            // is non-null, or this throws.
            add(entity.alarmPolicyBean!!)
        }
        if (!ZJViewerSdk.getInstance().oldInstance.isOldDevice(DeviceDetectEntity.deviceId)) {
            entity.setNoticeTime(DeviceDetectEntity.deviceId, callback)
        } else {
            callback.onSuccess()
        }
    }
}
