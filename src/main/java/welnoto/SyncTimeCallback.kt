/*
 * Turns the device's zone-and-time reply into a WelnoToDeviceDateTime. When the time string is
 * non-empty, it is stored in DeviceConfigCache and passed to the optional HeightCallback. Errors
 * are only logged.
 */
package welnoto

import device.cache.DeviceConfigCache
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback
import com.torrelia.framwork.bean.WelnoToDeviceDateTime
import device.listener.HeightCallback
import app.util3.WeekDayUtil

class SyncTimeCallback(
    val deviceId: String, val callback: HeightCallback?
) :
    IGetTimeZoneCallback {
    override fun onError(errorCode: Int) {
        "error = $errorCode".printInfo()
    }

    override fun onSuccess(
        autoSync: Boolean, time: String, timeZone1: Int, timeZone2: String?, zoneID: String?
    ) {
        if (time.isNotEmpty()) {
            // Keeps the part after the first space. For "D 08:30:15" this gives " 08:30:15", and
            // the next line trims it and cuts at the last colon to get "08:30".
            val time1 = time.substring(time.indexOf(" "), time.length)
            val formattedHour = time1.trim().substring(0, time1.trim().lastIndexOf(":"))
            // The weekday comes from the full string, not the trimmed clock part.
            val weekOfDate = WeekDayUtil.getWeekDay(time)
            val deviceTime = WelnoToDeviceDateTime(formattedHour, weekOfDate, deviceId)
            DeviceConfigCache.getInstance().putWelnoToTime(deviceTime)
            callback?.onDateTimeChanged(deviceTime)
            "weekOfDate = $weekOfDate    horuTime = $formattedHour    time = $time autoSync = $autoSync timeZone = $timeZone1".printInfo()
        }
    }
}
