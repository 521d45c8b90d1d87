/*
 * Receives one snapshot requested by GunBallCheckingActivity and writes the result back into that
 * activity. A decoded picture goes either to the gun view, together with its magnifier and size,
 * or to the ball view, and then adds to the activity's shared mProgress. Empty data, a failed
 * decode, an SDK error and an exception all end the same way: stopLoading in step one,
 * dismissDialog in step two.
 */
package com.torrelia.care.viewer.setting.gunball

import android.graphics.BitmapFactory

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback

/**
 * 枪球关联---获取图片回调
 */
class LiveImageCallback(
        private var isInit: Boolean,
        private var activity: GunBallCheckingActivity,
        private var isGun: Boolean,
        private var camId: Int,
        private var lenId: Int
) : ILiveImageCallback {

    override fun onError(errorCode: Int) {
        ZJLog.e(activity.G_TAG, "error==i:$errorCode")
        if (isInit) {
            activity.stopLoading(false)
        } else {
            activity.dismissDialog()
        }
    }

    override fun onSuccess(data: ByteArray) {
        // Empty data counts as a failure and adds no progress.
        if (data.size == 0) {
            if (isInit) {
                activity.stopLoading(false)
            } else {
                activity.dismissDialog()
            }
            return
        }
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            // Decodes at full size, because the gun picture view takes the bitmap directly.
            options.inSampleSize = 1
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            // If decoding fails, the request ends the same way an error does.
            if (bitmap == null) {
                if (isInit) {
                    activity.stopLoading(false)
                } else {
                    activity.dismissDialog()
                }
                return
            }
            ZJLog.writeLogToFile(activity.G_TAG, "isGun:$isGun,camId:$camId,lenId:$lenId")
            if (isGun) {
                // The magnifier is attached and the size given before setBitmap, each time a gun
                // picture arrives.
                activity.vGunPicIv?.addMagnifyingGlassView(activity.vGunDetailPicIv)
                activity.vGunPicIv?.setViewWH(activity.mGunPicWidth, activity.mGunPicHeight)
                activity.vGunPicIv?.setBitmap(bitmap)
            } else {
                ZJLog.d(activity.G_TAG, "====isGun:$isGun,camId:$camId")
                activity.vBallPicIv?.setImageBitmap(bitmap)
            }
            activity.mProgress += 33
            // Example: correction 33, gun 66, ball 99, which is at least 99, so 1 is added to make
            // 100.
            if (activity.mProgress >= 99) {
                activity.mProgress += 1
            }
            if (isInit) {
                ZJLog.d(activity.G_TAG, "mProgress==:" + activity.mProgress)
                activity.vProgressBar?.progress = activity.mProgress
                activity.vProgressTv?.text = "" + activity.mProgress + "%"
                // Called after every step-one picture, but it acts only once progress is 100.
                activity.stopLoading(true)
            } else {
                // In step two the dialog stays open until all three successes are counted.
                if (activity.mProgress >= 100) {
                    activity.dismissDialog()
                }
            }
        } catch (e: Exception) {
            ZJLog.e(activity.G_TAG, "error:" + e)
            if (isInit) {
                activity.stopLoading(false)
            } else {
                activity.dismissDialog()
            }

            e.printStackTrace()
        }
    }

}
