/*
 * Builds one small JSON command per dog control and sends it with ctrlAIIotDevice to the inner IoT
 * entry of the part being driven. All motor moves go to the motor entry and differ only in the
 * Motor name; the light and the show use their own entries and send no Motor. Results come back
 * through the caller's IResultCallback.
 */
package com.evlevio.smarthome.viewer.tools

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson

/**
 * Sends the controls of a 4G (SIM) robot dog to its inner IoT entries: the motors (walking and
 * lifting), the RGB light and the one-key show. Each command is JSON with the control type
 * (CtrlType) and, for the motors, which motor group it drives (Motor).
 */
class FourGSIMDogHelper {

    /**
     * Gson names the JSON keys after these properties, so they keep their capitalised names; a
     * null Motor is left out, as Gson skips nulls by default.
     */
    private data class DogCtrlParam(
        var CtrlType: String = "0",
        var Motor: String? = null
    )

    private fun send(deviceId: String, type: AIIoTTypeEnum, param: DogCtrlParam, callback: IResultCallback) {
        ZJViewerSdk.getInstance().newIoTInstance(deviceId)
            .ctrlAIIotDevice(type, 0, Gson().toJson(param), callback)
    }

    /** ctrlType is an AIDogControlTypeEnum value. */
    fun ctrlDogWalk(deviceId: String, ctrlType: Int, callback: IResultCallback) {
        // For ctrlType 1 the JSON sent is {"CtrlType":"1","Motor":"Walk"}; the number travels as a
        // string.
        send(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_MOTOR, DogCtrlParam(ctrlType.toString(), "Walk"), callback)
    }

    /** ctrlType is an AIDogMotorControlTypeEnum value; the whole body is lifted or lowered. */
    fun ctrlDogLifting(deviceId: String, ctrlType: Int, callback: IResultCallback) {
        send(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_MOTOR, DogCtrlParam(ctrlType.toString(), "Lift"), callback)
    }

    fun ctrlDogFrontLifting(deviceId: String, ctrlType: Int, callback: IResultCallback) {
        send(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_MOTOR, DogCtrlParam(ctrlType.toString(), "FrontLift"), callback)
    }

    fun ctrlDogRearLifting(deviceId: String, ctrlType: Int, callback: IResultCallback) {
        send(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_MOTOR, DogCtrlParam(ctrlType.toString(), "RearLift"), callback)
    }

    /** ctrlType is an AIDogSwitchTypeEnum value. */
    fun ctrlDogRGB(deviceId: String, ctrlType: Int, callback: IResultCallback) {
        // No Motor is given, so ctrlType 0 sends just {"CtrlType":"0"}.
        send(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_RBG_LIGHT, DogCtrlParam(ctrlType.toString()), callback)
    }

    /** ctrlType is an AIDogSwitchTypeEnum value. */
    fun ctrlDogOneShow(deviceId: String, ctrlType: Int, callback: IResultCallback) {
        send(deviceId, AIIoTTypeEnum.AIIOT_TYPE_DOG_ONE_SHOW, DogCtrlParam(ctrlType.toString()), callback)
    }
}
