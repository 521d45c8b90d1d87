/*
 * Gathers app-wide helpers around one Context: package and version lookups through PackageManager,
 * storage paths, foreground and process checks through ActivityManager, a market link launcher and
 * a full process shutdown. Storage paths fall back to an internal Care folder when external
 * storage is unavailable. The object holds two mutable settings, mode and limit, which only their
 * setters change and only their getters read here. Failed package lookups are caught and turned
 * into null, 0 or an empty string instead of being thrown, so callers must treat those values as
 * unknown.
 */
package app.common

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import java.util.UUID

object AppInfo {
    /**
     * Starts at 1 and keeps whatever value setMode last stored, for the whole process.
     */
    private var mode = 1
    /**
     * Starts at Int.MAX_VALUE, the largest Int, until setLimit is called.
     */
    private var limit = Int.MAX_VALUE

    fun getExternalFilesDirPath(context: Context, type: String?): String? {
        val externalFilesDir = context.getExternalFilesDir(type)
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // filesDir/Care path is used instead and the result is not null in practice.
        return if (externalFilesDir != null) externalFilesDir.absolutePath else getCarePath(context)
    }
    fun getCarePath(context: Context): String? {
        // Only builds the path string; the Care directory is not created here.
        return context.filesDir.absolutePath + "/Care"
    }

    fun getMode(): Int {
        return mode
    }

    fun getLimit(): Int {
        return limit
    }

    /**
     * Locks on the AppInfo object. It looks up its own package, so the result matches
     * context.getPackageName() unless the lookup throws, which gives null.
     */
    @Synchronized
    fun getPackageName(context: Context): String? {
        try {
            val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)

            return packageInfo.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    fun getAppUid(context: Context): Int {
        try {
            // Only NameNotFoundException is turned into 0; other exceptions propagate, unlike
            // getPackageName, which catches every Exception.
            val appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0)
            return appInfo.uid
        } catch (e: PackageManager.NameNotFoundException) {
            return 0
        }

    }

    fun getVersionName(context: Context): String? {
        try {
            val packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(),
                0
            )
            return packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Reached only when the lookup threw. A successful lookup returns versionName as is, which
        // may itself be null.
        return ""
    }

    @Synchronized
    fun getVersionCode(context: Context): Int {
        var info: PackageInfo? = null
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)

            // versionCode is the older int field; any exception gives 0.
            return info!!.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    fun getMoviesDirPath(context: Context): String? {
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        return if (externalFilesDir != null) externalFilesDir.absolutePath else getCarePath(context)
    }

    /**
     * Returns 1 if this app's task is on top, 2 if it is another running task, else 0.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun getForegroundState(context: Context): Int {
        val result: Int
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningTasks is deprecated and, since Android 5.0, returns mostly the caller's own
        // tasks. Up to 20 are asked for, most recent first.
        val tasks = activityManager.getRunningTasks(20)
        val currentPackageName = getPackageName(context)
        // Example: if the top activity of tasks[0] is in this package, the result is 1. Otherwise
        // the loop below scans every task, tasks[0] included, and the first match gives 2. No
        // match, or an empty list, gives 0.
        if (tasks.size > 0) {
            val topActivity = tasks[0].topActivity!!
            if (topActivity.getPackageName() == currentPackageName) {
                result = 1
                return result
            }
        }
        for (task in tasks) {
            val  topActivity= task.topActivity!!
            if (topActivity.getPackageName() == currentPackageName) {
                result = 2
                return result
            }
        }
        result = 0
        return result
    }
    fun isProcessRunning(context: Context, pid: Int): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only pids in the list returned by runningAppProcesses count; any other pid gives false.
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                return true
            }

        }
        return false
    }

    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses
        for (appProcess in appProcesses) {
            // The process must carry this app's main process name from ApplicationInfo and have
            // exactly IMPORTANCE_FOREGROUND. Lower levels such as visible count as not in the
            // foreground.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == context.getApplicationInfo().processName) {
                return true
            }
        }
        return false
    }


    /**
     * 关闭所有进程
     */
    fun killAllProcesses(activity: Activity) {
        val currentPid = Process.myPid()
        val activityManager =
            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Every other listed process is killed first and this one last, because killing the
        // current pid ends this code. System.exit(0) runs only if that kill has not yet taken
        // effect.
        for (process in activityManager.runningAppProcesses) {
            if (process.pid != currentPid) {
                Process.killProcess(process.pid)
            }
        }
        Process.killProcess(currentPid)
        System.exit(0)
    }

    fun openMarket(mContext: Context, appPkg: String, marketPkg: String?) {
        try {
            // An empty appPkg returns early without building an intent. Failures such as no app
            // handling market links are caught and printed.
            if (TextUtils.isEmpty(appPkg)) return

            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg) //optional 控制去哪个市场查看
            }
            // FLAG_ACTIVITY_NEW_TASK lets mContext be a non-Activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }
}
