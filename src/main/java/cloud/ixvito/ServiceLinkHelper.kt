/*
 * Shows the server button only when the current URL contains either the cloud route or the
 * packages route, and makes a click open ServiceWebViewActivity.
 */
package cloud.ixvito

import android.app.Activity
import android.content.Intent
import android.view.View
import com.torrelia.care.viewer.webview.ServiceWebViewActivity

fun Activity.bindServerButton(curUrl: String?, ivServer: View, title: String?) {
    // A null URL makes both tests false, so the button is hidden.
    when {
        curUrl?.contains("careProcloud/#/cloud") == true ||
                curUrl?.contains("careProcloud/#/packages") == true -> ivServer.visibility = View.VISIBLE

        else -> ivServer.visibility = View.GONE
    }
    // The listener is set even when the button is hidden.
    ivServer.setOnClickListener { v ->
        startActivity(Intent(this, ServiceWebViewActivity::class.java))
    }
}
