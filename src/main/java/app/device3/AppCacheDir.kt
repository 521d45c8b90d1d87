/*
 * Two path families resolve through AppInfo: the named ones through getExternalFilesDirPath and
 * the others through getCarePath. Each call creates its folder before returning. The many other
 * names only forward to these two getDir functions, or to AppInfo's version, package and
 * foreground checks. StorageUtil reaches the named family through getBaseDir with "Care".
 */
package app.device3

import android.content.Context
import app.common.AppInfo
import java.io.File

/**
 * The app's folders, version and run state, read from AppInfo. The paths taking a name are that
 * folder under the app's external files; the one-argument paths are the "Care" folder that holds
 * the logs.
 */
object AppCacheDir {

    /** Id of the last notification posted; it wraps to 0 after notificationIdMax. */
    @JvmField
    var notificationId = 0

    /**
     * Upper bound for notificationId; it is 100 unless a caller sets it.
     */
    @JvmField
    var notificationIdMax = 100

    /** The folder for [name] under the app's external files (created), keeping a trailing "/". */
    @JvmStatic
    fun getDir(context: Context, name: String): String {
        // A null path from AppInfo becomes "", so the result is never null; mkdirs on an empty
        // path makes nothing.
        val path = AppInfo.getExternalFilesDirPath(context, name) ?: ""
        File(path).mkdirs()
        // Example: name "log/" with path ".../files/log" returns ".../files/log/"; name "log"
        // returns the path as AppInfo gave it.
        return if (name.endsWith("/") && !path.endsWith("/")) "$path/" else path
    }

    @JvmStatic
    fun getDirPath(context: Context, name: String): String = getDir(context, name)

    @JvmStatic
    fun getRootDir(context: Context, name: String): String = getDir(context, name)

    @JvmStatic
    fun getPath(context: Context, name: String): String = getDir(context, name)

    @JvmStatic
    fun getBaseDir(context: Context, name: String): String = getDir(context, name)

    /** The app's own "Care" folder, where the logs are kept. */
    @JvmStatic
    fun getDir(context: Context): String {
        val path = AppInfo.getCarePath(context) ?: ""
        File(path).mkdirs()
        return path
    }

    @JvmStatic
    fun getRootPath(context: Context): String = getDir(context)

    @JvmStatic
    fun getStoragePath(context: Context): String = getDir(context)

    @JvmStatic
    fun getCacheDirPath(context: Context): String = getDir(context)

    @JvmStatic
    fun getCachePath(context: Context): String = getDir(context)

    @JvmStatic
    fun getCacheDir(context: Context): String = getDir(context)

    @JvmStatic
    fun appCacheDir(context: Context): String = getDir(context)

    /**
     * A null context gives "" instead of a version.
     */
    @JvmStatic
    fun getVerName(context: Context?): String = context?.let { AppInfo.getVersionName(it) } ?: ""

    @JvmStatic
    fun getVersionName(context: Context?): String = getVerName(context)

    /**
     * Falls back to the context's own package name when AppInfo returns null.
     */
    @JvmStatic
    fun getPackageName(context: Context): String = AppInfo.getPackageName(context) ?: context.packageName

    @JvmStatic
    fun getHouseName(context: Context): String = getPackageName(context)

    /** A fresh unique file name without extension. */
    @JvmStatic
    fun newFileName(): String = AppInfo.generateUuid()

    @JvmStatic
    fun isAppOnForeground(context: Context): Boolean = AppInfo.isAppInForeground(context)

    /** 1: this app's task is on top, 2: it runs behind another task, 0: it is not running. */
    @JvmStatic
    fun getAppState(context: Context): Int = AppInfo.getForegroundState(context)

    /**
     * Same value as getAppState, with the same 0, 1 and 2 meanings.
     */
    @JvmStatic
    fun getLaunchMode(context: Context): Int = getAppState(context)
}
