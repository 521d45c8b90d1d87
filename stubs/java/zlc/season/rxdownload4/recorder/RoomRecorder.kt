// Part of the stand-in for RxDownload4 (see zlc.season.rxdownload4.manager.TaskManager): keeps each task's
// last status and sizes, so a manager made again for the same URL starts from it. It stores them in the app's
// shared preferences.
package zlc.season.rxdownload4.recorder

import android.content.Context
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Status

interface TaskRecorder {
    fun update(context: Context, url: String, status: Status)

    fun restore(context: Context, url: String): Status
}

class RoomRecorder : TaskRecorder {
    private fun prefs(context: Context) = context.getSharedPreferences("rxdownload4_tasks", Context.MODE_PRIVATE)

    override fun update(context: Context, url: String, status: Status) {
        prefs(context).edit()
            .putString("$url#status", status.javaClass.simpleName)
            .putLong("$url#downloaded", status.progress.downloadSize)
            .putLong("$url#total", status.progress.totalSize)
            .apply()
    }

    override fun restore(context: Context, url: String): Status {
        val p = prefs(context)
        // A task stopped by the process ending counts as paused.
        val status = when (p.getString("$url#status", null)) {
            "Completed" -> Completed()
            "Failed" -> Failed()
            "Deleted" -> Deleted()
            null, "Normal" -> Normal()
            else -> Paused()
        }
        status.progress = Progress(p.getLong("$url#downloaded", 0L), p.getLong("$url#total", -1L))
        return status
    }
}
