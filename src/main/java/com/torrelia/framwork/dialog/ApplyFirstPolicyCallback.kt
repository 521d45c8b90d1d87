/*
 * Completes a policy write: on success it stores the applied bean as the dialog's first policy,
 * re-runs initEvent, reports success to the outer callback, then dismisses the dialogs, while
 * errors pass straight through.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback

internal class ApplyFirstPolicyCallback(
    private val dialog: WelnoToTimeSelectDialog,
    private val bean: TimePolicyBean,
    private val callback: IResultCallback,
) : IResultCallback {
     override fun onError(errorCode: Int) {
         callback.onError(errorCode)
     }
 
     override fun onSuccess() {
         ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
         dialog.timePolicy1 = bean
         dialog.initEvent()
         callback.onSuccess()
         dialog.dialogUtil?.dismissDialogs()
     }
 }
