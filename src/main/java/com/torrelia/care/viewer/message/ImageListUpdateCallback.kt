/*
 * When the image list is fetched, events for the fragment's current device are reloaded; a failed
 * fetch triggers no reload.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.callback.IImageListCallback

class ImageListUpdateCallback(
    private val fragment: MessageFragment
) : IImageListCallback {
    override fun onSuccess(imageList: List<ImageBean?>?) {
        fragment.requestEvents(fragment.currentDeviceId)
    }

    override fun onError(errorCode: Int) {
    }
}
