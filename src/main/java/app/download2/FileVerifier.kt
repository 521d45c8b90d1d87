/*
 * Returning false rejects the file; the Retrofit response is passed in with it for the check.
 */
package app.download2

import java.io.File

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Checks a downloaded file against the response it came from.
 */
interface FileVerifier {
    fun verify(file: File, response: Response<ResponseBody>): Boolean
}
