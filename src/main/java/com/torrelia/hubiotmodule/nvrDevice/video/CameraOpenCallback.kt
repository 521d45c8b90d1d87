/*
 * Passes a successful camera open on to the given LiveVideoView through cameraOpenSuccess and
 * ignores errors.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import com.evlevio.smarthome.viewer.callback.IResultCallback

class CameraOpenCallback(private var view: LiveVideoView) : IResultCallback {
    override fun onSuccess() {
        view.cameraOpenSuccess()
    }

    override fun onError(code: Int) {
    }
}
