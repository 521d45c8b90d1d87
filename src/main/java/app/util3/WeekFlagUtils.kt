/*
 * Works on sets of weekdays packed as bits. todayWeekFlag picks the current day's bit, and the
 * isToday functions test a set against it. getWeekText turns a set into localized day names taken
 * from dayTexts, whose order matches the bit positions.
 */
package app.util3

import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import java.util.Calendar

/**
 * Week flags: bits 0x01 to 0x40 stand for Monday to Sunday, 0x7F for every day.
 */
object WeekFlagUtils {

    /**
     * Index i names the day whose flag is 1 shl i, so the order must stay Monday to Sunday.
     */
    private val dayTexts = intArrayOf(
        R.string.motion_setting_schedule_mon,
        R.string.motion_setting_schedule_tue,
        R.string.motion_setting_schedule_wed,
        R.string.motion_setting_schedule_thu,
        R.string.motion_setting_schedule_fri,
        R.string.motion_setting_schedule_sat,
        R.string.motion_setting_schedule_sun
    )

    /** The flag bit of today. */
    @JvmStatic
    fun todayWeekFlag(): Int {
        // Calendar counts Sunday as 1 and Saturday as 7; the flags start from Monday.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Sunday 1 gives (1+5)%7 = 6, bit 0x40; Monday 2 gives 0, bit 0x01; Saturday 7 gives 5,
        // bit 0x20.
        val index = (day + 5) % 7
        return 1 shl index
    }

    /**
     * The infix and binds tighter than !=, so this reads (weekFlag and today's bit) != 0.
     */
    @JvmStatic
    fun isTodayInWeekFlag(weekFlag: Int): Boolean = weekFlag and todayWeekFlag() != 0

    /**
     * Same answer as isTodayInWeekFlag under another name.
     */
    @JvmStatic
    fun isToday(weekFlag: Int): Boolean = isTodayInWeekFlag(weekFlag)

    @JvmStatic
    fun isTodayIncluded(weekFlag: Int): Boolean = isTodayInWeekFlag(weekFlag)

    /** "Every day" for 0x7F, else the days joined by commas, e.g. 0x05 gives "Mon,Wed". */
    @JvmStatic
    fun getWeekText(weekFlag: Int): String {
        val context = BaseApplication.getInstance()
        // Any value holding all seven low bits counts as every day, even with higher bits set.
        if (weekFlag and 0x7F == 0x7F) {
            return context.getString(R.string.motion_setting_dayly_schedule_everyday_text)
        }
        val days = ArrayList<String>()
        for (i in dayTexts.indices) {
            // Only bits 0x01 to 0x40 are read, and 0 yields an empty string.
            if (weekFlag and (1 shl i) != 0) {
                days.add(context.getString(dayTexts[i]))
            }
        }
        return days.joinToString(",")
    }

    @JvmStatic
    fun formatWeekFlag(weekFlag: Int): String = getWeekText(weekFlag)
}
