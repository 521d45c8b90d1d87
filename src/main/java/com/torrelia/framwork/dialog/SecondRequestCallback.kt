/*
 * Follows the write of timePolicy1: if ref is set and a second policy exists it writes timePolicy2
 * once, reusing itself as the callback, and otherwise finishes by reinitialising the dialog's
 * policies, reporting success and dismissing the dialogs.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback

import kotlin.jvm.internal.Ref

internal class SecondRequestCallback(
    private val ref: Ref.BooleanRef,
    private val dialog: WelnoToTimeSelectDialog,
    private val callback: IResultCallback,
) : IResultCallback {
     override fun onError(errorCode: Int) {
         callback.onError(errorCode)
     }
 
     override fun onSuccess() {
         ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
         if (ref.element && dialog.timePolicy2 != null) {
             // Clearing the flag first makes the reentrant success finish instead of writing
             // timePolicy2 again.
             ref.element = false
             ZJViewerSdk.getInstance().newPolicyInstance(dialog.deviceId).setTimerPolicy(dialog.timePolicy2, this)
         } else {
             //全局设置成功
             dialog.initTimePolicy()
             callback.onSuccess()
 
             dialog.dialogUtil?.dismissDialogs()
         }
     }
 }
