/*
 * Lists audio on external storage as RingtoneItems. It queries MediaStore for each file's path and
 * display name, then pairs the display name with a Uri parsed from that path. A null cursor yields
 * an empty list.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

import java.io.File

object TestAudioUtils {

    fun scanAudioFiles(activity: Activity): List<RingtoneItem> {
        val ringtoneList = mutableListOf<RingtoneItem>()
        val contentResolver = activity.contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The DATA and DISPLAY_NAME columns are requested.
        val projection = arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME
        )

        // No selection or sort order is passed, so every audio row comes back in the provider's
        // default order.
        val cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)
        cursor?.let {
            while (it.moveToNext()) {
                val title = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                val path = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DATA))
                val uri: Uri = Uri.parse(path)
                if (!TextUtils.isEmpty(uri.toString())) {
                    var ringtonePath = uri.toString()
                    if (ringtonePath.endsWith(".mp3") || ringtonePath.endsWith(".wav")) {
                        val file = File(ringtonePath)
                        val name = file.name
                        val substring = file.name.substring(0, file.name.lastIndexOf("."))
                    }
                }
                ringtoneList.add(
                    RingtoneItem(title = title.toString(), uri = uri)
                )
            }
            it.close()
        }
        return ringtoneList
    }
}
