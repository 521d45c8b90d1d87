/*
 * Acts as a middle step of a write chain: after an earlier request succeeds it drops the dialog's
 * second policy, writes bean for the dialog's device and hands that result to
 * ApplyFirstPolicyCallback; errors end the chain.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback

internal class ClearSecondPolicyCallback(
    private val callback: IResultCallback,
    private val dialog: WelnoToTimeSelectDialog,
    private val bean: TimePolicyBean,
) : IResultCallback {
     override fun onError(errorCode: Int) {
         callback.onError(errorCode)
     }
 
     override fun onSuccess() {
         dialog.timePolicy2 = null
         ZJViewerSdk.getInstance().newPolicyInstance(dialog.deviceId).setTimerPolicy(bean,
             ApplyFirstPolicyCallback(dialog,
                 bean,
                 callback))
     }
 }
