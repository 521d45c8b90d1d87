// Stand-in for RxDownload4 (zlc.season.rxdownload4), which Maven Central does not serve: downloads a URL with
// OkHttp into a file, as a Flowable of progress. The file is <app external files>/Download/<name from the
// URL> unless a save path and name are given; it is written to "<name>.download" and renamed when complete.
@file:JvmName("RxDownloadKt")

package zlc.season.rxdownload4

import android.app.Application
import android.os.Environment
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload4.utils.getFileNameFromUrl
import java.io.File
import java.io.IOException

class Progress(
    var downloadSize: Long = 0L,
    var totalSize: Long = -1L
) {
    /** Percent done, or 0 while the size is unknown. */
    fun percent(): Double = if (totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize
}

internal val httpClient: OkHttpClient by lazy { OkHttpClient() }

internal fun application(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

internal fun defaultSavePath(): String {
    val app = application()
    return (app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "Download")).path
}

/** The file this URL downloads to. */
fun String.file(savePath: String = defaultSavePath(), saveName: String = getFileNameFromUrl()): File =
    File(savePath, saveName)

fun String.download(savePath: String = defaultSavePath(), saveName: String = getFileNameFromUrl()): Flowable<Progress> {
    val url = this
    return Flowable.create<Progress>({ emitter ->
        val target = url.file(savePath, saveName)
        target.parentFile?.mkdirs()
        val partial = File(target.path + ".download")
        try {
            // Each call fetches the whole file from its start in one request and overwrites any
            // ".download" part. RxDownload4 resumes downloads and splits them into ranges fetched
            // in parallel when the server supports it.
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code()} for $url")
                }
                val body = response.body() ?: throw IOException("empty body for $url")
                val progress = Progress(0L, body.contentLength())
                emitter.onNext(Progress(0L, progress.totalSize))
                body.byteStream().use { input ->
                    partial.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (!emitter.isCancelled) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            progress.downloadSize += read
                            emitter.onNext(Progress(progress.downloadSize, progress.totalSize))
                        }
                    }
                }
                if (emitter.isCancelled) {
                    return@create
                }
                if (target.exists()) {
                    target.delete()
                }
                if (!partial.renameTo(target)) {
                    throw IOException("can't rename ${partial.path}")
                }
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isCancelled) {
                emitter.onError(e)
            }
        }
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
}
