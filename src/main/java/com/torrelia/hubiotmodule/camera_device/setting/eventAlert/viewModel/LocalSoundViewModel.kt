/*
 * Loads .mp3 and .wav files from the device's media store and hands the list to the page as a
 * PageEvent through a shared flow. A page calls collectEvents, then dispatchAction with
 * ShowActivity, which runs loadLocalSounds and sends SoundListLoaded. The flow has no replay or
 * buffer, so an event sent while nothing collects is dropped, and collecting must start first.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ringtone.RingtoneSound
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LocalSoundViewModel : ViewModel() {
    private val eventFlow = MutableSharedFlow<PageEvent>()
    val events = eventFlow.asSharedFlow()
    /**
     * Holds each launched emit and collect job. All of them run in viewModelScope, which cancels
     * them when the ViewModel is cleared.
     */
    private val jobs = arrayListOf<Job>()
    var detectEntity: DeviceDetectEntity? = null
    var soundList = ObservableArrayList<RingtoneSound>()
    fun sendEvent(event: PageEvent) {
        jobs.add(viewModelScope.launch {
            eventFlow.emit(event)
        })
    }

    fun collectEvents(action: (event: PageEvent) -> Unit) {
        jobs.add(viewModelScope.launch {
            eventFlow.collect(HandleEventCollector(action = action))
        })
    }

    fun dispatchAction(action: ActivityEvent) {
        when (action) {
            is ActivityEvent.ShowActivity -> {
                loadLocalSounds(action.activity)
            }
        }
    }

    fun loadLocalSounds(activity: Activity) {
        val localSoundList = arrayListOf<RingtoneSound>()
        var cursor: Cursor? = null
        try {
            val weakActivity = WeakReference(activity)

            // Runs synchronously on the calling thread and reads only the file-path column of
            // external audio.
            cursor = weakActivity.get()!!.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media.DATA
                ), null, null, null
            )
            while (cursor != null && cursor.moveToNext()) {
                val colum =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                val path = Uri.parse(colum)
                if (path != null) {
                    ("path:" + path.path + ",//scheme:" + path.scheme)
                    val url = path.toString()
                    // The extension may appear anywhere in the string, not only at the end. For
                    // /sdcard/Music/bell.mp3 the name becomes bell, the text before the last dot.
                    if (!TextUtils.isEmpty(url) && (url.contains(".mp3") || url.contains(".wav"))) {
                        val itemFile = File(url)
                        var name = itemFile.name
                        ("name:" + name + ",//uri:" + path)
                        name = itemFile.name.substring(0, itemFile.name.lastIndexOf("."))
                        ("name11:" + name + ",//uri:" + path)
                        localSoundList.add(RingtoneSound(name, path))
                    }
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            cursor?.close()
        }
        sendEvent(PageEvent.SoundListLoaded(localSoundList))
    }
}
