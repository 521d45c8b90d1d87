/*
 * Returns a stable phone id: the value cached in the file_common preferences, else the ANDROID_ID
 * from secure settings, else a random UUID. Whichever is chosen is saved under phone_id, so later
 * calls reuse it.
 */
package app.common

import android.content.Context
import android.provider.Settings
import com.evlevio.smarthome.viewer.util.EasySP

object DeviceId {
    fun getPhoneId(context: Context): String? {
        var phoneId = EasySP.init(context, "file_common").getString("phone_id")
        if (phoneId == null || phoneId.length == 0) {
            phoneId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            EasySP.init(context, "file_common").putString("phone_id", phoneId)
        }
        if (phoneId == null || phoneId.length == 0) {
            phoneId = AppInfo.generateUuid()
            EasySP.init(context, "file_common").putString("phone_id", phoneId)
        }

        return phoneId
    }
}
