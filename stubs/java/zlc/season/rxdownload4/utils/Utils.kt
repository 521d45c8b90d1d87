// Part of the stand-in for RxDownload4 (see zlc.season.rxdownload4.Download.kt): small helpers.
@file:JvmName("UtilsKt")

package zlc.season.rxdownload4.utils

import io.reactivex.disposables.Disposable
import retrofit2.Response

/** Disposes of this subscription unless it is null or already disposed. */
fun Disposable?.safeDispose() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

/** The last path segment of the URL, without its query or fragment; "download" if there is none. */
fun String.getFileNameFromUrl(): String {
    val path = substringBefore('#').substringBefore('?')
    val name = path.substringAfterLast('/')
    return if (name.isEmpty()) "download" else name
}

/** The Content-Length header of the response, or -1 without one. */
fun Response<*>.contentLength(): Long = headers().get("Content-Length")?.toLongOrNull() ?: -1L
