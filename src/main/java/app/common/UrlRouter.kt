package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.hm.base.BaseApplication

object UrlRouter {
    /** Opens the link outside the app, as the callers that write openUrl ask for it. */
    fun openUrl(context: Context, url: String) = openExternalUrl(context, url)

    fun openExternalUrl(activity: Context, clickUrl: String) {
        val uri = Uri.parse(clickUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Checking resolveActivity first means startActivity is only called when some app can
        // handle the URI. Otherwise the user sees a toast instead of an ActivityNotFoundException.
        if (intent.resolveActivity(BaseApplication.getInstance().packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "No app available", Toast.LENGTH_SHORT).show()
        }
    }
}
