// Part of the stand-in for RxDownload4 (see zlc.season.rxdownload4.manager.TaskManager): what to download and
// where to. Tasks with the same URL are the same task.
package zlc.season.rxdownload4.task

import zlc.season.rxdownload4.defaultSavePath
import zlc.season.rxdownload4.utils.getFileNameFromUrl

open class Task(
    var url: String,
    var taskName: String = url.getFileNameFromUrl(),
    var saveName: String = "",
    var savePath: String = defaultSavePath()
) {
    override fun equals(other: Any?): Boolean = other is Task && other.url == url

    override fun hashCode(): Int = url.hashCode()
}
