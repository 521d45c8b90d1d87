/*
 * Stores a new doorbell snapshot for the device, frees the bitmap, records when it was taken and
 * broadcasts an event so listeners refresh the doorbell image.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import android.graphics.Bitmap
import app.util3.PrefsHelper
import com.bumptech.glide.Glide
import com.eightbitlab.rxbus.Bus
import com.hm.base.BaseApplication
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent
import com.torrelia.framwork.manager.LiveImageManager

suspend fun releaseScreenshot(activity: DoorbellVideoActivity, finalBitmap: Bitmap?) {
    Glide.get(activity).clearMemory()
    LiveImageManager.getInstance().updateSnapshot(activity.deviceID, finalBitmap)
    // Recycled only after updateSnapshot returns, so this bitmap must not be drawn afterwards.
    finalBitmap?.recycle()
    PrefsHelper.getInstance(BaseApplication.getInstance())
        .putString(
            "get_screenshot_time" + activity.deviceID,
            System.currentTimeMillis().toString()
        )
    Bus.send(BusNotifyEvent("refrensh_doobell_image", null))
}
