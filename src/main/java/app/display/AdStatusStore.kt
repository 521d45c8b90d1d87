/*
 * Reads and writes strings in the private preferences file spADStatus, through one lazily created
 * shared instance.
 */
package app.display

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class AdStatusStore @SuppressLint("CommitPrefEdits") constructor(context: Context) {
    private var mode: Int = Context.MODE_PRIVATE
    private var prefsName: String
    private var prefs: SharedPreferences?
    private var editor: SharedPreferences.Editor?
    init {
        this.prefsName = "spADStatus"
        this.prefs = context.getSharedPreferences("spADStatus", mode)
        // A single editor is created here and reused for every putString call.
        this.editor = this.prefs?.edit()
    }

    fun getString(key: String): String? {
        // A missing key yields the empty-string default. The result is null only when prefs is
        // null.
        return prefs?.getString(key, "")
    }

    fun putString(key: String, value: String) {
        editor?.putString(key, value)
        // apply commits in memory at once and writes to disk in the background, with no success
        // result.
        editor?.apply()
    }

    companion object {
        private var instance: AdStatusStore? = null

        @JvmStatic
        fun getInstance(context: Context): AdStatusStore {
            // There is no locking. Later calls ignore their context and return the store built
            // from the first one.
            if (instance == null) {
                instance = AdStatusStore(context)
            }
            return instance!!
        }
    }
}
