/*
 * File helpers for the app's Care storage area. They resolve a directory in app-specific external
 * storage, falling back to internal storage, and create folders beneath it. They also copy a file
 * to a fixed splash.jpg name, delete files or directory trees to different depths, and read an
 * asset into a string. The copy, delete and read methods catch their own exceptions and log or
 * print them rather than throwing.
 */
package app.model.defaults

import android.content.Context
import android.os.Environment
import android.util.Log
import com.evlevio.smarthome.viewer.api.ZJLog
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

object FileUtil {
    val tag = FileUtil::class.simpleName
    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; a read-only mount counts
     * as not mounted.
     */
    val storageMounted: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    fun copyToSplash(input: File, output: File) {
        var fos: FileOutputStream? = null
        var fis: FileInputStream? = null
        try {
            //文件名自己控制
            val newFile = File(output, "splash.jpg")
            fis = FileInputStream(input)
            fos = FileOutputStream(newFile)
            val reader = BufferedReader(InputStreamReader(fis))
            val buffer = ByteArray(2048)
            var byteRead = 0
            // Copies raw bytes until read returns -1; if the last pass fills 500 of the 2048
            // bytes, only those 500 are written.
            while (fis.read(buffer).also { byteRead = it } > -1) {
                fos.write(buffer, 0, byteRead)
            }
        } catch (e: Exception) {
            ZJLog.i("copyFile", "失败$e")
        } finally {
            fis?.close()
            if (fos != null) {
                fos.close()
            }
        }
    }

    fun createFile(context: Context, dir: String?): File {
        var dir = dir
        // A null dir becomes an empty child name, which File resolves to the Care directory
        // itself.
        if (dir == null) {
            dir = ""
        }
        val externalDir = getExternalDir(context, "Care")
        val file = File(externalDir, dir)
        if (!file.exists()) {
            // mkdirs also creates missing parents; its result is not checked, so the log below
            // reports whether the folder ends up existing.
            file.mkdirs()
        }
        ZJLog.d("FileUtil", "createFile path exists = " + file.exists())
        return file
    }

    //删除文件夹
    fun deleteContents(file: File) {
        try {
            if (!file.exists()) {
                return
            }
            val files = file.listFiles()
            // An empty directory returns here and is itself left in place.
            if (files == null || files.size == 0) {
                return
            }
            //先删除文件
            for (child in files) {
                // File.delete removes plain files and empty directories only, so this pass leaves
                // non-empty subdirectories, which the next loop hands to deleteChildren; together
                // they reach entries two levels below file.
                child.delete()
            }
            for (child in files) {
                if (child.isDirectory) {
                    deleteChildren(child.absoluteFile)
                }
            }
            // Succeeds only if every entry above was removed, since a directory must be empty to
            // be deleted.
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //删除文件夹
    fun deleteRecursively(file: File) {
        try {
            if (!file.exists()) {
                return
            }
            if (file.isFile) {
                file.delete()
                return
            }
            val files = file.listFiles()
            if (files == null || files.size == 0) {
                return
            }
            //先删除文件
            for (child in files) {
                child.delete()
            }
            //再级联实现递归删除
            for (child in files) {
                if (child.isDirectory) {
                    // Recursion empties each subdirectory so that file.delete below can remove the
                    // now empty parent.
                    deleteRecursively(child.absoluteFile)
                }
            }
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteFile(filePath: String?) {
        try {
            // A null path makes the File constructor throw NullPointerException, which the catch
            // prints.
            val file = File(filePath)
            val result = file.delete()
            Log.e("FileUtil", "deletefile: result:$result")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //删除文件夹下的内容
    fun deleteChildren(file: File) {
        try {
            val files = file.listFiles()
            if (files == null || files.size == 0) {
                return
            }
            //先删除文件
            for (child in files) {
                child.delete()
            }
            // Subdirectories that still had contents survive the loop, so this delete succeeds
            // only when every child was removed.
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getExternalDir(context: Context, dirName: String): String {
        val dir = context.getExternalFilesDir(dirName)
        return if (dir != null) {
            dir.absolutePath
        } else {
             // getExternalFilesDir returns null when shared storage is unavailable; the fallback
             // always uses filesDir/Care, whatever dirName was.
             getInternalDir(context)
        }
    }

    fun getInternalDir(context: Context): String {
        return context.filesDir.absolutePath + "/Care"
    }

    /**
     * 读文件
     */
    fun readAssetFile(context: Context, fileName: String): String {
        val content = StringBuilder()
        try {

            // The asset named by fileName is opened.
            val targetStream = context.getAssets().open(fileName)
            BufferedReader(InputStreamReader(targetStream)).use { reader ->
                while (true) {
                    // Lines are joined with no separator, so an asset with a and b on two lines
                    // reads as ab; after an error the text read so far is returned.
                    val line = reader.readLine() ?: break
                    content.append(
                        line
                    )
                }
            }
        } catch (e: Exception) {
            ZJLog.d(tag, "error:" + e.message)
        }
        return content.toString()
    }
}
