/*
 * Keeps a map from device id plus image time to cloud image name, filled by fetchImageList and
 * read by findImageName, and uses it to load cloud event cover images through GlideImageManager.
 * fetchImageList must have run for a device and day before lookups for it can succeed; until then,
 * or after clear, findImageName returns an empty string. A lookup still matches when the requested
 * time is up to five seconds away from a stored one. One shared instance is created lazily through
 * getInstance.
 */
package com.torrelia.framwork.manager

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import app.util3.DateUtil2
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.callback.IImageListCallback
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.glide.IGlideImageLoadCallback
import com.torrelia.framwork.R
import java.util.HashMap

class CloudImageCache private constructor() {
    companion object {
        private var instance: CloudImageCache? = null

        /**
         * Double-checked creation: the lock is taken only while no instance exists, and the second
         * null check stops two threads that both passed the first check from each building an
         * instance.
         */
        fun getInstance(): CloudImageCache {
            if (instance == null) {
                synchronized(CloudImageCache::class.java) {
                    if (instance == null) {
                        instance = CloudImageCache()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Keys are deviceId + "_" + image time and values are the image names reported by the SDK;
     * entries from every fetched device and day accumulate until clear.
     */
    private val imageNames:HashMap<String,String> = HashMap()

    fun clear(){
        imageNames.clear()
    }

    /** 展示云事件封面图 */
    fun showCloudEventImage(context: Context, deviceID: String, imageTime: String, toVeiw: ImageView) {
        // The found name may be empty and is passed on unchanged, together with
        // message_default_icon as the default image id.
        val picFileID = findImageName(deviceID, imageTime)
        GlideImageManager.getInstance().requestCloudEventImage(context, deviceID, picFileID, imageTime, toVeiw, R.mipmap.message_default_icon)
    }

    /** 加载云事件封面图 */
    fun loadCloudImage(
        context: Context,
        deviceID: String,
        picFileID: String,
        imageTime: String,
        toVeiw: ImageView,
        defaultImgID: Int,
        callback: IGlideImageLoadCallback
    ) {
        // 取一次试试
        val imageName = findImageName(deviceID, imageTime)
        // The caller's defaultImgID and callback are handed through to GlideImageManager together
        // with the device id and time.
        GlideImageManager.getInstance().requestCloudEventImage(context, deviceID, "", imageTime, toVeiw, defaultImgID, callback)
    }

    private fun getCachedImageName(deviceId:String,imageTime:String , valueAddTemp:Long):String?{
        // The requested time is shifted by valueAddTemp milliseconds and re-formatted with the
        // yyyy-MM-dd HH:mm:ss pattern before it is joined to the device id; a missing key yields
        // an empty string, not null.
        val key = deviceId + "_" + DateUtil2.addMillisToString(imageTime, "yyyy-MM-dd HH:mm:ss", valueAddTemp)
        return if (imageNames.containsKey(key)) imageNames[key] else ""
    }

    fun findImageName(deviceId:String, imageTime:String):String?{
        // An empty map returns at once and skips the eleven formatted lookups below.
        if (imageNames.size == 0) {
            return ""
        }
        // 找不到的话尝试加一加减一减，前后最多偏移5秒
        var imageName = getCachedImageName(deviceId,imageTime, 0)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, 1000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, 2000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, 3000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, 4000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, 5000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, -1000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, -2000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, -3000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, -4000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        imageName = getCachedImageName(deviceId,imageTime, -5000)
        if (!TextUtils.isEmpty(imageName)) {
            return imageName
        }
        // When all eleven probes miss, this returns the last probe's empty string.
        return imageName
    }

    fun fetchImageList(deviceId: String, day: String, callback: IImageListCallback) {
        // Each call creates a new image instance from the SDK for this device.
        ZJViewerSdk.getInstance().newImageInstance(deviceId).getCloudImageList(day, object : IImageListCallback {
            override fun onSuccess(imageList: MutableList<out ImageBean>) {
                for (bean in imageList) {
                    // Entries are stored before the caller's onSuccess runs, so a findImageName
                    // call made from that callback already sees them; a repeated time for the same
                    // device overwrites the earlier name.
                    imageNames.put(deviceId + "_" + bean.imageTime,bean.imageName)
                }
                callback.onSuccess(imageList)
            }

            override fun onError(errorCode: Int) {
                // Errors are passed through and leave the map unchanged.
                callback.onError(errorCode)
            }
        })
    }
}
