/*
 * Holds one download's URL, display name, file name and folder, and bases equality and hashing on
 * the overridable unique key, so a subclass redefines identity consistently.
 */
package download.task

import config.DownloadPaths
import zlc.season.rxdownload4.utils.getFileNameFromUrl

open class DownloadTask(
    var url: String,
    var taskName: String = url.getFileNameFromUrl(),
    var saveName: String = "",
    var savePath: String = DownloadPaths.getDefaultSavePath(),
    var extraInfo: String = "",
) {
    /** Key by which tasks are compared for equality. */
    open fun uniqueKey(): String = url

    /**
     * True when any name field is empty; since saveName defaults to empty, a task built from a URL
     * alone counts as incomplete.
     */
    open fun isIncomplete(): Boolean {
        return taskName.isEmpty() || saveName.isEmpty() || savePath.isEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        return if (other is DownloadTask) {
            this.uniqueKey() == other.uniqueKey()
        } else {
            false
        }
    }

    override fun hashCode(): Int = uniqueKey().hashCode()
}
