// Part of the stand-in for RxDownload4 (see zlc.season.rxdownload4.manager.TaskManager): shows a task's
// progress in a notification while it downloads, and its end state after.
package zlc.season.rxdownload4.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Status

interface NotificationCreator {
    fun init(context: Context)

    fun create(context: Context, title: String, status: Status): Notification?
}

class SimpleNotificationCreator : NotificationCreator {
    private val channelId = "RxDownload"

    override fun init(context: Context) {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_LOW))
        }
    }

    override fun create(context: Context, title: String, status: Status): Notification? {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setOnlyAlertOnce(true)
        when (status) {
            is Downloading -> {
                val total = status.progress.totalSize
                builder.setProgress(100, status.progress.percent().toInt(), total <= 0)
            }
            is Completed -> builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText("Completed")
            is Failed -> builder.setContentText("Failed")
            is Paused -> builder.setContentText("Paused")
            else -> return null
        }
        return builder.build()
    }
}
