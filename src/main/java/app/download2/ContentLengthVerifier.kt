package app.download2

import java.io.File

import okhttp3.ResponseBody

import retrofit2.Response

import zlc.season.rxdownload4.utils.contentLength

/**
 * The content length verifier only verify files's length.
 */
object ContentLengthVerifier: FileVerifier {
    override fun verify(file: File, response: Response<ResponseBody>): Boolean {
        // Passes only when the file's size on disk equals the length that contentLength reads from the
        // response; the content itself is never checked.
        return file.length() == response.contentLength()
    }
}
