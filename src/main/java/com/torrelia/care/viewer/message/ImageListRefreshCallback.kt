/*
 * Once the image list loads, the fragment's devices are refreshed; a failed load refreshes
 * nothing.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.callback.IImageListCallback

class ImageListRefreshCallback(
    private val fragment: MessageFragment
) : IImageListCallback {
    override fun onSuccess(imageList: List<ImageBean?>?) {
        fragment.refreshDevices()
    }

    override fun onError(errorCode: Int) {
    }
}
