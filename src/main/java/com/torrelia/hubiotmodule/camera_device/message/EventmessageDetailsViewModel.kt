/*
 * Holds the event detail page's observable state and fills it from a background thread. loadEvent
 * fetches one bitmap per face info off the main thread. Back on the main thread it publishes the
 * list and selects the first picture. selectImage updates the shown face info and the one-entry
 * recognition list.
 */
package com.torrelia.hubiotmodule.camera_device.message

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdRecognitionModel

/**
 * The event detail page's data: the pictures of the event (one per face info, fetched from the
 * cloud), the face info of the picture shown, and the recognition results of that picture
 * (a single null entry when there are none). The lists announce their new content as changed
 * items, which is what the page listens for.
 */
class EventmessageDetailsViewModel : ViewModel() {
    val faceInfo = ObservableField<EventBean.FaceInfo>()
    val imageList = ObservableArrayList<ImageModel>()
    val birdList = ObservableArrayList<BirdRecognitionModel?>()
    /**
     * Posts results back to the main thread, where the observable lists are changed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Fetches the pictures of every face info of the event, then shows the first one. */
    fun loadEvent(deviceId: String?, event: EventBean?) {
        val faces = event?.faceInfoList
        // Without a device or any face info, the page still gets an empty picture list and the
        // single null recognition entry.
        if (deviceId == null || faces.isNullOrEmpty()) {
            publish(imageList, emptyList())
            publish(birdList, listOf(null))
            return
        }
        Thread {
            val images = faces.map { face ->
                val model = HMFaceImageModel()
                model.setDeviceId(deviceId)
                model.setFaceFileId(face.faceFileID)
                val bitmap = try {
                    // submit().get() blocks until Glide has the bitmap, which is why the loop runs
                    // on its own thread. A failed load leaves that picture's bitmap null but keeps
                    // its face info.
                    Glide.with(BaseApplication.getInstance()).asBitmap().load(model).submit().get()
                } catch (e: Exception) {
                    null
                }
                ImageModel(bitmap, face)
            }
            mainHandler.post {
                publish(imageList, images)
                // faces was non-empty, so images has at least one entry here.
                selectImage(images[0], event)
            }
        }.start()
    }

    /** Shows the face info and recognition result of one picture of the event. */
    fun selectImage(imageModel: ImageModel, event: EventBean?) {
        faceInfo.set(imageModel.faceInfo)
        val face = imageModel.faceInfo
        // No recognition result is built when there is no face info or no event.
        val result = if (face == null || event == null) null else BirdRecognitionModel(face).also { it.bitmap = imageModel.bitmap }
        publish(birdList, listOf(result))
    }

    private fun <T> publish(list: ObservableArrayList<T>, items: List<T>) {
        list.clear()
        list.addAll(items)
        // Setting each index again after addAll raises one change per item on top of the insert.
        for (i in items.indices) {
            list[i] = items[i]
        }
    }
}
