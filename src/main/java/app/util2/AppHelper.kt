/*
 * Offers an empty default string and an initialize hook with no body.
 */
package app.util2

import android.content.Context

object AppHelper {

    fun getDefaultValue(): String {
        return ""
    }

    fun initialize(context: Context) {

    }
}
