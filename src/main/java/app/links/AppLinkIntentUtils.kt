/*
 * Reads App Link data from an Intent: the bundle extra under al_applink_data, and the extras
 * bundle nested inside it.
 */
package app.links

import android.content.Intent
import android.os.Bundle

internal object AppLinkIntentUtils {
    private const val APPLINK_DATA_KEY = "al_applink_data"
    private const val EXTRAS_KEY = "extras"

    @JvmStatic
    fun getAppLinkData(intent: Intent): Bundle? {
        return intent.getBundleExtra(APPLINK_DATA_KEY)
    }


    @JvmStatic
    fun getAppLinkExtras(intent: Intent): Bundle? {
        val applinkData = getAppLinkData(intent)
        // With no link data there can be no extras, so null is returned instead of throwing.
        if (applinkData == null) {
            return null
        }
        return applinkData.getBundle(EXTRAS_KEY)
    }
}
