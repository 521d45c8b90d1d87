/*
 * Result callback that ignores both success and any error code.
 */
package com.torrelia.care.viewer.cloud

import com.evlevio.smarthome.viewer.callback.IResultCallback

class EmptyResultCallback : IResultCallback {
    override fun onSuccess() {}

    override fun onError(errorCode: Int) {}
}
