/*
 * Kotlin extension helpers used by the download code: shortcuts for view visibility, background
 * and clicks; builders of rxdownload4 task managers, each with a new notification creator and Room
 * recorder; an APK install intent; task removal; and activity launch. createTaskManager and
 * removeTask build their manager from the receiver url string, while createTaskManagerFor builds
 * it from a DownloadTask's fields.
 */
package app.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import download.task.DownloadTask
import java.io.File
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.delete
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.notification.SimpleNotificationCreator
import zlc.season.rxdownload4.recorder.RoomRecorder
import zlc.season.rxdownload4.task.Task

fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
fun View.hideView() {
    visibility = View.GONE
}

fun View.setViewBackground(drawable: Drawable) {
    ViewCompat.setBackground(this, drawable)
}

/**
 * The receiver url is the implicit receiver of manager, and a new creator and recorder are made on
 * every call.
 */
fun String.createTaskManager(): TaskManager = manager(
    notificationCreator = SimpleNotificationCreator(),
    recorder = RoomRecorder()
)

/**
 * Building the Task from saveName and savePath means the file's name and folder come from the
 * DownloadTask.
 */
fun DownloadTask.createTaskManagerFor(): TaskManager = Task(url, taskName, saveName, savePath).manager(
    notificationCreator = SimpleNotificationCreator(),
    recorder = RoomRecorder()
)

/**
 * From Android 7 (N) on, the file must be shared through a FileProvider content URI, whose
 * authority has to match a provider declared for this package; older versions use a plain file
 * URI.
 */
fun Context.installApk(file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    val authority = "${packageName}.rxdownload.demo.provider"
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(this, authority, file)
    } else {
        Uri.fromFile(file)
    }

    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    // FLAG_ACTIVITY_NEW_TASK is needed when the Context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(intent)
}

/**
 * Same manager setup as createTaskManager, followed by delete on it.
 */
fun String.removeTask() {
    manager(
        notificationCreator = SimpleNotificationCreator(),
        recorder = RoomRecorder()
    ).delete()
}

fun Activity.openActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz))
}

fun View.setOnClickAction(block: () -> Unit) {
    setOnClickListener { block() }
}
