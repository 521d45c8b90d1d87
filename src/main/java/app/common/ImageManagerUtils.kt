/*
 * Copies image files into app or public storage and registers them with the MediaStore so
 * galleries can list them. copyAndRegisterImage chains the pieces: createPictureFile makes the
 * target, copyFile fills it, and insertImageRecord adds a row pointing at its path. scanMediaFile
 * is the other route: it hands a path to the media scanner, whose result onScanCompleted only
 * logs.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.hm.base.BaseApplication
import app.model.defaults.SdkLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageManagerUtils {
    /**
     * Callback for scanMediaFile; it writes the scanned path and the resulting uri, which may be
     * null, to the debug log.
     */
    @JvmStatic
    fun onScanCompleted(path: String?, uri: Uri?) {
        val logger = SdkLogger
        logger.debugWithTag("moveTo", "Uri:$uri")
        logger.debugWithTag("moveTo", "path:$path")
    }

    @Throws(IOException::class)
    fun copyFile(source: File, dest: File) {
        val inputChannel = FileInputStream(source).channel
        val outputChannel = FileOutputStream(dest).channel
        // Transfers from position 0 for the source's full size. FileOutputStream has already
        // truncated dest, so an existing file is overwritten.
        outputChannel.transferFrom(inputChannel, 0, inputChannel.size())
        inputChannel.close()
        outputChannel.close()
    }

    fun logStoragePaths() {
        val picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val logger = SdkLogger
        logger.debugWithTag("hjy", "picPath:$picDir")
        logger.debugWithTag("hjy", "videoPath:$downloadDir")
    }

    @Throws(IOException::class)
    fun createPictureFile(context: Context, filename: String): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createNewFile returns false for an existing file, which is then reused as is. The
        // directory is app-specific, not the shared Pictures folder.
        return File(dir, filename).apply { createNewFile() }
    }

    fun insertImage(context: Context, title: String, imagePath: String): Uri? {
        SdkLogger.debugWithTag("hjy", "imagePath:$imagePath")

        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.TITLE, title)
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "")
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        // DATA stores the file path itself; the insert returns null if the provider adds no row.
        values.put(MediaStore.MediaColumns.DATA, imagePath)

        val resolver = context.contentResolver
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    fun insertImageRecord(context: Context, path: String): Uri? {
        val values = ContentValues()
        // Unlike insertImage, this row carries a capture time of now in milliseconds and no title
        // or description.
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.DATA, path)

        val resolver = context.contentResolver
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    fun moveDownloadsToDcim() {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val dcimDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/hm")

        // mkdir creates one level only, so the DCIM folder above it must already exist.
        if (!dcimDir.exists()) dcimDir.mkdir()

        // listFiles is null when the folder cannot be read, and then nothing moves. Subfolders are
        // skipped, and a file with the same name in the target is overwritten.
        downloadsDir.listFiles()?.forEach { file ->
            if (file.isFile) {
                try {
                    val input = FileInputStream(file)
                    val output = FileOutputStream(File(dcimDir, file.name))
                    val buffer = ByteArray(1024)
                    var read: Int
                    // read returns -1 at end of file, which ends the loop; each pass writes only
                    // the bytes just read.
                    while (input.read(buffer).also { read = it } > 0) {
                        output.write(buffer, 0, read)
                    }
                    input.close()
                    output.close()
                    // The source is deleted only after the copy loop finishes. An IOException
                    // during the copy leaves it in Downloads, and the loop moves on to the next
                    // file.
                    file.delete()
                } catch (io: IOException) {
                    io.printStackTrace()
                }
            }
        }
    }

    fun scanMediaFile(filePath: String) {
        val file = File(filePath)
        // A missing file is skipped without any message; the scan uses the application context and
        // passes no MIME types.
        if (file.exists()) {
            MediaScannerConnection.scanFile(
                BaseApplication.getInstance(),
                arrayOf(file.absolutePath),
                null
            ) { s, uri ->
                onScanCompleted(s, uri)
            }
        }
    }

    fun copyAndRegisterImage(context: Context?, sourcePath: String?): Uri? {
        val file = File(sourcePath)
        return try {
            val name = file.name
            // An IOException from creating or copying the file yields null. The context must not
            // be null.
            val pictureFile = createPictureFile(context!!, name)
            copyFile(file, pictureFile)
            val picturePath = pictureFile.absolutePath
            insertImageRecord(context, picturePath)
        } catch (io: IOException) {
            io.printStackTrace()
            null
        }
    }
}
