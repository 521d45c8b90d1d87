/*
 * Finishes an on/off change: after a prior request succeeds, the policy held in timePolicyRef, if
 * there is one, gets openFlag applied and is written for deviceId with the outer callback
 * receiving that result; with no policy it reports success at once.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback

import kotlin.jvm.internal.Ref

internal class OpenFlagPolicyCallback(
    private val callback: IResultCallback,
    private val timePolicyRef: Ref.ObjectRef<TimePolicyBean?>,
    private val openFlag: Boolean,
    private val deviceId: String?,
) : IResultCallback {
     override fun onError(errorCode: Int) {
         callback.onError(errorCode)
     }
 
     override fun onSuccess() {
         if (timePolicyRef.element != null) {
             timePolicyRef.element?.isOpenFlag = openFlag
             ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(timePolicyRef.element!!, callback)
         } else {
             callback.onSuccess()
         }
     }
 }
