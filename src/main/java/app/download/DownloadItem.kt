/*
 * Wraps one downloadable file, identified by fileId and fetched from url, and connects it to
 * rxdownload4 in two separate ways. subscribe streams progress straight from the url's download
 * Flowable on the main thread, while observeStatus and toggleDownload work through a task manager
 * that createTaskManager builds anew from the url on each call. Each path keeps its own handle,
 * disposable or taskHandle, so the matching release call (unsubscribe/dispose or
 * cancel/cancelTask) can stop it later. Status changes reach the caller through StatusCallback
 * with this item attached.
 */
package app.download

import android.content.Context
import app.model.defaults.SdkLogger
import executors.AppExecutors
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import config.DownloadPaths
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.currentStatus
import zlc.season.rxdownload4.manager.dispose
import zlc.season.rxdownload4.manager.start
import zlc.season.rxdownload4.manager.stop
import zlc.season.rxdownload4.manager.subscribe
import zlc.season.rxdownload4.utils.safeDispose

data class DownloadItem(
    val fileId: String = "",
    val url: String = "",
    var type: Int = 0,
    var name: String = "",
    var icon: String = "",
    val size: Int = 0
) {
    /**
     * Handle returned by the manager's subscribe in observeStatus; cancelTask hands it back to a
     * manager's dispose to drop that status listener.
     */
    private var taskHandle: Any? = null
    /**
     * Subscription made by subscribe; dispose and unsubscribe both release it.
     */
    private var disposable: Disposable? = null

    /**
     * Path of the local file that rxdownload4 maps this url to.
     */
    fun getFilePath(): String {
        return url?.file()?.path ?: ""
    }

    fun cancel() {
        cancelTask()
    }

    fun dispose() {
        disposable?.let { it.safeDispose() }
    }

    /**
     * Builds a fresh manager from url and disposes the stored handle on it; nothing happens until
     * observeStatus has stored a handle, and the field is not cleared afterwards.
     */
    fun cancelTask() {
        val handle = taskHandle
        if (handle != null && url != null) {
            url.createTaskManager()?.let { mgr ->
                mgr.dispose(handle)
            }
        }
    }

    /**
     * Each call overwrites disposable, so only the latest stream can be released by unsubscribe or
     * dispose.
     */
    fun subscribe(callback: StatusCallback?) {
        // The size and path strings below are only built for tracing and are not emitted anywhere.
        disposable = url.download()
            .observeOn(AppExecutors.mainThread())
            .subscribeBy(
                onError = { error ->
                    callback?.onStatusChanged(Failed(), this)
                    cancelTask()
                    "FAILED:${error.message},file:$fileId,"
                },
                onComplete = {
                    "COMPLETED==path:${DownloadPaths.getDownloadPath()}"
                    val file = url.file()
                    "COMPLETED==path:${file.path},//file:${file.name},//fileId:$fileId"
                    callback?.onStatusChanged(Completed(), this)
                },
                onNext = { progress ->
                    "progress--size:${progress.downloadSize}," + "totalSize:${progress.totalSize}"
                    val status: Status = Downloading()
                    status.progress = progress
                    callback?.onStatusChanged(status, this)
                    "progress-/////-size:${progress.downloadSize}," + "totalSize:${progress.totalSize}"
                }
            )
    }

    fun unsubscribe() {
        disposable?.let { it.safeDispose() }
    }

    /**
     * Maps each Status subclass to its name; any subclass not listed falls to else and reads as
     * Normal.
     */
    fun statusText(status: Status): String {
        return when (status) {
            is Normal -> "Normal"
            is Pending -> "Pending"
            is Started -> "Started"
            is Downloading -> "Downloading"
            is Failed -> "Failed"
            is Paused -> "Paused"
            is Completed -> "Completed"
            is Deleted -> "Deleted"
            else -> "Normal"
        }
    }

    /**
     * Reads the current status first, and a Normal task is started before the listener is
     * attached. Of all the statuses the listener receives, only Completed reaches the callback;
     * the rest are logged and update a local label. The new handle replaces any earlier one in
     * taskHandle.
     */
    fun observeStatus(callback: StatusCallback?) {
        val manager = url?.createTaskManager()
        val status = manager?.currentStatus() ?: Normal()
        var statusLabel = "Normal"
        when (status) {
            is Normal -> if (manager != null) manager.start()
            is Pending -> statusLabel = "Pending"
            is Started -> statusLabel = "Started"
            is Downloading -> statusLabel = "Downloading"
            is Failed -> statusLabel = "Failed"
            is Paused -> statusLabel = "Paused"
            is Completed -> statusLabel = "Completed"
            is Deleted -> statusLabel = "Deleted"
        }

        var handle: Any? = null
        if (manager != null) {
            handle = manager.subscribe { newStatus ->
                SdkLogger.instance.debugWithTag("DownloadItem", "fileId:$fileId,status:${statusText(newStatus)}")
                when (newStatus) {
                    is Normal -> {
                        // A later Normal status also restarts the task, so the listener keeps the
                        // download going.
                        manager.start()
                    }
                    is Pending -> {
                        statusLabel = "Pending"
                    }
                    is Started -> {
                        statusLabel = "Started"
                    }
                    is Downloading -> {
                        statusLabel = "Downloading"
                    }
                    is Failed -> {
                        statusLabel = "Failed"
                    }
                    is Paused -> {
                        statusLabel = "Paused"
                    }
                    is Completed -> {
                        statusLabel = "Completed"
                        // The only status this listener forwards to the callback.
                        callback?.onStatusChanged(newStatus, this)
                    }
                    is Deleted -> {
                        statusLabel = "Deleted"
                    }
                }
            }
        }

        taskHandle = handle
    }

    /**
     * Active states (Pending, Started, Downloading) are stopped; Normal, Failed, Paused and
     * Deleted are started; Completed is left alone. If createTaskManager returned null, status
     * falls back to Normal and no branch can act.
     */
    fun toggleDownload(context: Context) {
        val manager = url?.createTaskManager()
        val status = manager?.currentStatus() ?: Normal()
        when (status) {
            is Normal -> if (manager != null) manager.start()
            is Pending -> if (manager != null) manager.stop()
            is Started -> if (manager != null) manager.stop()
            is Downloading -> if (manager != null) manager.stop()
            is Failed -> if (manager != null) manager.start()
            is Paused -> if (manager != null) manager.start()
            is Completed -> {}
            is Deleted -> if (manager != null) manager.start()
        }
    }

    /**
     * Only fileId is compared, matching hashCode; two items with fileId "a" but different urls are
     * equal, so sets and maps keep just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadItem) {
            return false
        }
        return fileId == other.fileId
    }

    override fun hashCode(): Int = fileId.hashCode()
}
