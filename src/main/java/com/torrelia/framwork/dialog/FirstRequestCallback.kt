/*
 * Starts the multi-write chain: once a prior request succeeds it writes the dialog's timePolicy1
 * and lets SecondRequestCallback decide whether timePolicy2 follows, sharing ref as a one-shot
 * flag; errors reach callback unchanged.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback

import kotlin.jvm.internal.Ref

internal class FirstRequestCallback(
    private val callback: IResultCallback,
    private val dialog: WelnoToTimeSelectDialog,
    private val ref: Ref.BooleanRef,
) : IResultCallback {
     override fun onError(errorCode: Int) {
         callback.onError(errorCode)
     }
 
     override fun onSuccess() {
         ZJViewerSdk.getInstance().newPolicyInstance(dialog.deviceId).setTimerPolicy(dialog.timePolicy1,
             SecondRequestCallback(ref, dialog, callback))
     }
 }
