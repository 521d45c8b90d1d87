/*
 * Plain holder pairing a recognised face info with its bitmap, which is set after construction.
 */
package com.torrelia.hubiotmodule.camera_device.message.bean

import android.graphics.Bitmap
import com.evlevio.smarthome.viewer.bean.config.EventBean

/** One recognised picture of a bird event, with the face info (labels, identify list) found in it. */
class BirdRecognitionModel(var faceInfo: EventBean.FaceInfo? = null) {
    var bitmap: Bitmap? = null
}
