/*
 * Saves the current video frame as a full-quality JPEG in the app's picture cache, stores its path
 * on the activity, and reports the outcome on the main thread.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import android.graphics.Bitmap
import android.view.View
import app.util3.DateUtil2
import app.util3.FileUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.hubiotmodule.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun saveCapturedImage(activity: DoorbellVideoActivity) {
    var stream: FileOutputStream? = null
    val dir = FileUtil.getCareDirectory("Care/app_cache/local/picture")
    // sharePath is set before writing, so it keeps this path even when saving fails.
    activity.sharePath = dir.absolutePath + "/" + DateUtil2.getCurrentTimeCompact() + ".jpg"
    try {
        stream = FileOutputStream(File(activity.sharePath))
        // A null render view throws here and is reported as a failed save.
        activity.hmMediaRenderView!!.captureVideoImage()
            .compress(Bitmap.CompressFormat.JPEG, 100, stream)
        withContext(Dispatchers.Main) {
            activity.saveVideoAndImagePrompt?.setVisibility(View.VISIBLE)
            activity.promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
        }
    } catch (e: Exception) {
        ZJLog.d("captureImage", "exception = $e")
        withContext(Dispatchers.Main) {
            activity.showFaildToast(R.string.warnning_save_photo_failed)
        }
        e.printStackTrace()
    } finally {
        // Null when opening the file threw; only an opened stream is flushed and closed.
        if (stream != null) {
            try {
                stream.flush()
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
