/*
 * Static helpers built on java.io: a check for mounted storage, two copies that move 2048-byte
 * chunks from a FileInputStream to a FileOutputStream, a subfolder under the app's "Care" cache
 * directory, and a single-file delete. Both copy helpers catch every exception and only log it
 * through ZJLog, so callers get no error signal. In their finally blocks the input stream is
 * closed before the output stream.
 */
package app.util3

import android.os.Environment
import android.util.Log
import app.device3.AppCacheDir
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.base.BaseApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

class FileUtil {
    companion object {
        fun isExternalStorageMounted(): Boolean {
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }

        /**
         * 复制单个文件
         *
         * @param input 原文件
         * @param output 复制后新文件父目录
         */
        @Throws(IOException::class)
        fun copyFileToDirectory(input: File, output: File) {
            // The target name is fixed, so each call writes or overwrites "splash.jpg" inside the
            // given directory, whatever the source file is called.
            val output = File(output, "splash.jpg")

            var inputStream: FileInputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                //创建数据读取对象
                inputStream = FileInputStream(input)
                //创建数据写入对象
                outputStream = FileOutputStream(output)
                //创建数据操作流
                var br = BufferedReader(InputStreamReader(inputStream))

                var buf = ByteArray(2048)
                var len = 0
                // read returns -1 at end of stream, which ends the loop; each pass writes exactly
                // the len bytes just read, so a short last chunk is not padded.
                while (inputStream.read(buf).also({ len = it }) > -1) {
                    outputStream!!.write(buf, 0, len)
                }
            } catch (e: Exception) {
                ZJLog.i("copyFile", "失败" + e)
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }

        /**
         * 复制文件
         *
         * @param inPath
         * @param outPath
         */
        @Throws(IOException::class)
        fun copyFileByPath(inPath: String, outPath: String) {
            var oldFile: File = File(inPath)
            var newFile: File = File(outPath)
            // Parent folders are created first because FileOutputStream cannot open a file whose
            // folder is missing.
            if (!newFile.exists()) {
                newFile.parentFile?.mkdirs()
            }
            var inputStream: FileInputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                //创建数据读取对象
                inputStream = FileInputStream(oldFile)
                //创建数据写入对象
                outputStream = FileOutputStream(newFile)
                //创建数据操作流
                var br = BufferedReader(InputStreamReader(inputStream))
                var buf = ByteArray(2048)
                var len = 0
                while (inputStream.read(buf).also({ len = it }) > -1) {
                    outputStream!!.write(buf, 0, len)
                }
                // The source is deleted only after the whole copy succeeds, which makes this a
                // move; if reading or writing throws, control jumps to the catch and the original
                // file stays.
                oldFile.delete()
            } catch (e: Exception) {
                ZJLog.i("copyFile", "失败" + e)
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }

        fun getCareDirectory(fileName: String?): File {
            var fileName: String? = fileName
            // A null name becomes "", and File(baseDir, "") resolves to the Care directory itself
            // rather than to a subfolder.
            fileName = fileName ?: ""
            val baseDir = AppCacheDir.getDir(BaseApplication.getInstance(), "Care")
            val areaDir = File(baseDir, fileName)
            if (!areaDir.exists()) {
                areaDir.mkdirs()
            }
            return areaDir
        }

        fun deleteFile(path: String?) {
            var result = false


            try {
                // A null path makes the File constructor throw, and the catch below prints it; the
                // delete result is only logged, never returned.
                var f: File = File(path)
                result = f.delete()
                Log.e("FileUtil", "deletefile: result:$result")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
