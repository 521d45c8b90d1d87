/*
 * Bridges an IResultCallback to an RxJava emitter: success emits true and any error emits false,
 * with the error code dropped.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import com.evlevio.smarthome.viewer.callback.IResultCallback

import io.reactivex.ObservableEmitter

class ResultEmitterCallback(private val emitter: ObservableEmitter<Boolean>) : IResultCallback {
    override fun onError(errorCode: Int) {
        emitter.onNext(false)
    }

    override fun onSuccess() {
        emitter.onNext(true)
    }
}
