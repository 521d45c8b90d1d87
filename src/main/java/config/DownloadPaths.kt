/*
 * Both path methods work the folder out again on each call from the application instance. toFile
 * leaves the naming of a URL's file to the rxdownload4 extension.
 */
package config

import android.os.Environment
import com.hm.base.BaseApplication
import zlc.season.rxdownload4.file
import java.io.File

/**
 * Where downloads are saved: the app's external Download folder (its files folder's "Download"
 * without external storage), the same place the downloader saves to when not told otherwise.
 */
object DownloadPaths {

    @JvmStatic
    fun getDefaultSavePath(): String {
        val app = BaseApplication.getInstance()
        // getExternalFilesDir can return null when shared storage is unavailable, so the elvis
        // falls back to a folder under internal files storage.
        return (app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "Download")).path
    }

    @JvmStatic
    fun getDownloadPath(): String = getDefaultSavePath()

    /** The file a URL downloads to by default. */
    @JvmStatic
    fun toFile(url: String): File = url.file()
}
