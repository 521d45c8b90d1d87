/*
 * Writes a policy up to twice, using ref as a one-shot flag, then refreshes the dialog's policies,
 * reports success and dismisses the dialogs.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback

import kotlin.jvm.internal.Ref

internal class RetryPolicyCallback(
    private val ref: Ref.BooleanRef,
    private val dialog: WelnoToTimeSelectDialog,
    private val bean: TimePolicyBean?,
    private val callback: IResultCallback,
) : IResultCallback {
     override fun onError(errorCode: Int) {
         callback.onError(errorCode)
     }
 
     override fun onSuccess() {
         ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess isTwoRequest:${ref.element}")
         // The flag is cleared before resending with this same callback, so the second success
         // falls to the else branch; ref true gives two writes, ref false ends after one.
         if (ref.element) {
             ref.element = false
             ZJViewerSdk.getInstance().newPolicyInstance(dialog.deviceId).setTimerPolicy(bean, this)
         } else {
             dialog.initTimePolicy()
             callback.onSuccess()
             dialog.dialogUtil?.dismissDialogs()
         }
     }
 }
