/*
 * Works like ClearSecondPolicyCallback, but after clearing timePolicy2 and writing bean it
 * continues through RetryPolicyCallback, which writes nextPolicy once more if ref is still true
 * before finishing.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback

import kotlin.jvm.internal.Ref

internal class ClearSecondThenApplyCallback(
    private val callback: IResultCallback,
    private val dialog: WelnoToTimeSelectDialog,
    private val bean: TimePolicyBean,
    private val ref: Ref.BooleanRef,
    private val nextPolicy: TimePolicyBean?,
) : IResultCallback {
     override fun onError(errorCode: Int) {
         callback.onError(errorCode)
     }
 
     override fun onSuccess() {
         dialog.timePolicy2 = null
         // nextPolicy may be null and is only sent when ref is still true at the moment this write
         // succeeds.
         ZJViewerSdk.getInstance().newPolicyInstance(dialog.deviceId).setTimerPolicy(bean,
             RetryPolicyCallback(ref, dialog, nextPolicy, callback))
     }
 
 }
