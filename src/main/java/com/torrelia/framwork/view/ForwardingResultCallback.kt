/*
 * Passes each success or error code straight on to a possibly null IResultCallback, and does
 * nothing when it is null.
 */
package com.torrelia.framwork.view

import com.evlevio.smarthome.viewer.callback.IResultCallback

class ForwardingResultCallback(
    private val callback: IResultCallback?
) : IResultCallback {

    override fun onError(errorCode: Int) {
        callback?.onError(errorCode)
    }

    override fun onSuccess() {
        callback?.onSuccess()
    }
}
