// Part of the stand-in for RxDownload4 (zlc.season.rxdownload4), which Maven Central does not serve: one
// manager per URL. start() downloads it (Pending, Started, Downloading..., then Completed or Failed), stop()
// pauses it, delete() removes its file; subscribers hear every status on the main thread, and the notification
// creator and recorder are told of each.
@file:JvmName("TaskManagerKt")

package zlc.season.rxdownload4.manager

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import zlc.season.rxdownload4.task.Task
import io.reactivex.disposables.Disposable
import zlc.season.rxdownload4.application
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.notification.NotificationCreator
import zlc.season.rxdownload4.recorder.TaskRecorder
import zlc.season.rxdownload4.utils.safeDispose

class TaskManager internal constructor(
    private val task: Task,
    private val notificationCreator: NotificationCreator,
    private val recorder: TaskRecorder
) {
    private val context: Context = application()
    private val main = Handler(Looper.getMainLooper())
    private val subscribers = LinkedHashMap<Any, (Status) -> Unit>()
    private var disposable: Disposable? = null
    private val notificationId = task.url.hashCode()

    @Volatile
    internal var status: Status = recorder.restore(context, task.url)

    init {
        notificationCreator.init(context)
    }

    private fun saveName() = task.saveName.ifEmpty { task.taskName }

    internal fun emit(newStatus: Status) {
        status = newStatus
        recorder.update(context, task.url, newStatus)
        main.post {
            notificationCreator.create(context, task.taskName, newStatus)?.let {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, it)
            }
            for (s in synchronized(subscribers) { subscribers.values.toList() }) {
                s(newStatus)
            }
        }
    }

    internal fun start() {
        if (disposable != null && !disposable!!.isDisposed) {
            return
        }
        emit(Pending())
        disposable = task.url.download(task.savePath, saveName())
            .doOnSubscribe { emit(Started()) }
            .subscribe(
                { progress -> emit(Downloading().also { it.progress = progress }) },
                { error -> emit(Failed().also { it.throwable = error; it.progress = status.progress }) },
                { emit(Completed().also { it.progress = status.progress }) }
            )
    }

    internal fun stop() {
        disposable.safeDispose()
        disposable = null
        emit(Paused().also { it.progress = status.progress })
    }

    internal fun delete() {
        disposable.safeDispose()
        disposable = null
        val file = task.url.file(task.savePath, saveName())
        file.delete()
        java.io.File(file.path + ".download").delete()
        emit(Deleted())
    }

    internal fun subscribe(tag: Any, function: (Status) -> Unit) {
        synchronized(subscribers) { subscribers[tag] = function }
        main.post { function(status) }
    }

    internal fun dispose(tag: Any) {
        synchronized(subscribers) { subscribers.remove(tag) }
    }

    internal companion object {
        private val managers = HashMap<Task, TaskManager>()

        fun of(task: Task, notificationCreator: NotificationCreator, recorder: TaskRecorder): TaskManager =
            synchronized(managers) { managers.getOrPut(task) { TaskManager(task, notificationCreator, recorder) } }
    }
}

fun Task.manager(notificationCreator: NotificationCreator, recorder: TaskRecorder): TaskManager =
    TaskManager.of(this, notificationCreator, recorder)

fun String.manager(notificationCreator: NotificationCreator, recorder: TaskRecorder): TaskManager =
    Task(this).manager(notificationCreator, recorder)

fun TaskManager.start() = start()

fun TaskManager.stop() = stop()

fun TaskManager.delete() = delete()

fun TaskManager.currentStatus(): Status = status

/** Hears every status from now on, starting with the current one; returns the tag to dispose of it with. */
fun TaskManager.subscribe(function: (Status) -> Unit): Any {
    val tag = Any()
    subscribe(tag, function)
    return tag
}

fun TaskManager.dispose(tag: Any) = dispose(tag)
