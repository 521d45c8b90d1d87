/*
 * Finds the phone's cameras through the android.hardware.Camera API, which is deprecated; the
 * file-level suppression silences the warnings.
 */
package com.evlevio.smarthome.viewer.ui.cameraview.utils

import android.hardware.Camera

/**
 * The phone's cameras, for the video sent to a device during a call.
 */
@Suppress("DEPRECATION")
object CameraUtils {

    /**
     * Id of the front camera, or of the first camera when there is no front one.
     */
    @JvmStatic
    fun getFrontCameraId(): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i
            }
        }
        // Also returned when the phone has no cameras at all, so checkCameraHardware tells that
        // case apart.
        return 0
    }

    @JvmStatic
    fun checkCameraHardware(): Boolean = Camera.getNumberOfCameras() > 0
}
