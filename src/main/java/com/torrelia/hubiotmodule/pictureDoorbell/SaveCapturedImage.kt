/*
 * Captures the current frame of the activity's hmMediaRenderView and writes it as a JPEG at full
 * quality into the Care picture cache. It then tells the user on the main thread whether the save
 * worked. The file writing runs in the caller's coroutine context; only the UI updates switch to
 * Dispatchers.Main.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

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

suspend fun DoorbellVideoActivity.saveCapturedImage() {
    // sharePath is set before the write, so it holds the new path even if saving then fails. The
    // file name is the compact current time.
    sharePath = FileUtil.getCareDirectory("Care/app_cache/local/picture").absolutePath + "/" + DateUtil2.getCurrentTimeCompact() + ".jpg"
    var fos: FileOutputStream? = null
    try {
        val file = File(sharePath)
        fos = FileOutputStream(file)
        hmMediaRenderView!!.captureVideoImage().compress(Bitmap.CompressFormat.JPEG, 100, fos)

        // 在主线程中更新UI
        withContext(Dispatchers.Main) {
            saveVideoAndImagePrompt?.visibility = View.VISIBLE
            promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
        }
    } catch (exception: Exception) {
        ZJLog.d("captureImage", "exception = $exception")
        // 在主线程中更新UI
        withContext(Dispatchers.Main) {
            showFaildToast(R.string.warnning_save_photo_failed)
        }
        exception.printStackTrace()
    } finally {
        try {
            fos?.flush()
            fos?.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
