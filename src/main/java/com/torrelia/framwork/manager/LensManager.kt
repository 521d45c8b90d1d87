/*
 * Tracks the lenses of one camera device at a time, and lets a viewer read the current lens, step
 * to the next one and switch lenses through the SDK. loadDevice must run first: it fetches camera
 * info, sorts the lens list by focal length and resets the base focal length. getCurrentLens and
 * getNextLens share findLens, which also renames the chosen lens as a zoom factor.
 */
package com.torrelia.framwork.manager

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.LensBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale

class LensManager {
    /**
     * Same list object as the camera info's lens list, sorted in place by loadDevice, so index 0
     * holds the shortest focal length.
     */
    private var lensList: MutableList<LensBean>? = null
    private var deviceId: String? = null
    private var cameraBean: CameraBean? = null
    /**
     * -1.0 means not yet set; findLens fills it from the first lens, and loadDevice resets it for
     * each new device.
     */
    private var baseFocalLength: Double = -1.0

    companion object {
        private var INSTANCE: LensManager? = null

        @JvmStatic
        fun getDefault(): LensManager {
            if (INSTANCE == null) {
                synchronized(LensManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = LensManager()
                    }
                }
            }

            return INSTANCE!!
        }

        private fun compareFocalLength(o1: LensBean, o2: LensBean): Int {
            return o1.focalLength.compareTo(o2.focalLength)
        }
    }

    /**
     * Needs loadDevice first: with no camera info, the !! throws here, before findLens's try block
     * can catch it.
     */
    fun getCurrentLens(): LensBean? {
        return findLens(cameraBean!!, false, null)
    }

    /**
     * The loop never breaks, so the last matching lens wins; any exception inside is logged and
     * turns into a null result.
     */
    private fun findLens(camInfo: CameraBean, findNext: Boolean, currentLensBean: LensBean?): LensBean? {
        try {
            if (lensList != null && lensList!!.isNotEmpty()) {
                var lens: LensBean? = null
                for (j in lensList!!.indices) {
                    val lensBean = if (lensList != null) lensList!![j] else null
                    if (!findNext) {
                        if (camInfo.curLensId == lensBean!!.lensId) {
                            lens = lensBean
                        }
                    } else if (currentLensBean?.lensId == lensBean?.lensId) {

                        // Wraps around: with sorted lenses A, B, C and current C at j = 2, the
                        // next lens is A.
                        lens = if (j == lensList!!.size - 1) {
                            if (lensList != null) lensList!![0] else null
                        } else {
                            if (lensList != null) lensList!![j + 1] else null
                        }
                    }
                }

                if (baseFocalLength == -1.0) {
                    baseFocalLength = lensList!![0].focalLength
                }

                if (lens != null) {
                    // Lens name shows the zoom factor relative to the first lens
                    val ratio = lens.focalLength / baseFocalLength
                    // The "#.#" pattern keeps one decimal place, so a 6.0 base with a
                    // 15.0 lens gives 2.5, formatted as "2.5", and the name becomes "2.5".
                    val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
                    val ratioText = format.format(ratio)
                    val strBuilder = StringBuilder()
                    strBuilder.append(" FocalLength = ").append(ratioText)
                    // Parsing back through Float gives whole factors a trailing .0, so the text
                    // "3" becomes the name "3.0".
                    lens.lensName = ratioText.toFloat().toDouble().toString()
                }
                return lens
            }
        } catch (e: Exception) {
            ZJLog.d("LensManager", "getLens error e = ${e.message}")
        }

        // Reached when the list is null or empty, or after an exception was logged.
        return null
    }

    fun getNextLens(currentLensBean: LensBean): LensBean? {
        return findLens(cameraBean!!, true, currentLensBean)
    }

    fun loadDevice(deviceId: String): LensManager {
        // Returns this so calls chain, as in getDefault().loadDevice(id).getCurrentLens().
        baseFocalLength = -1.0
        this.deviceId = deviceId
        val cameraBeanNew = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).camInfo
        this.cameraBean = cameraBeanNew
        this.lensList = cameraBeanNew?.lensList
        if (lensList != null && lensList?.size!! > 1) {
            Collections.sort(lensList) { o1: LensBean, o2: LensBean ->
                compareFocalLength(o1, o2)
            }
        }
        return this
    }

    fun isDualLens(): Boolean {
        return cameraBean != null && cameraBean!!.lensMaxCount == 2
    }

    fun setDefaultLens(deviceId: String, lensId: Int, checked: Boolean, iResultCallback: IResultCallback) {
        // Uses the deviceId argument, not the one stored by loadDevice, so it works without a
        // loaded device.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setDefaultLensId(lensId, checked, iResultCallback)
    }


    fun switchLens(
        lensBean: LensBean,
        callback: IResultCallback
    ) {
        // Sends the lens switch to the device stored by the last loadDevice; the outcome arrives
        // through callback.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).switchCamLens(lensBean.lensId, callback)

    }
}
