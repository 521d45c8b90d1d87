package com.torrelia.hubiotmodule.camera_device.message

import android.graphics.Bitmap
import com.evlevio.smarthome.viewer.bean.config.EventBean

/** One picture of an event (a face or bird capture) and the face info it belongs to. */
class ImageModel(val bitmap: Bitmap?, val faceInfo: EventBean.FaceInfo?)
