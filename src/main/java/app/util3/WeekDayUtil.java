/*
 * Maps a date string to a weekday number from 1 (Monday) to 7 (Sunday). A null or unreadable
 * string gives the current day's number.
 */
package app.util3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The day of the week of a "yyyy-MM-dd HH:mm:ss" date, 1 for Monday to 7 for Sunday (the order of
 * the week flag bits).
 */
public class WeekDayUtil {

    public static int getWeekDay(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Only the leading yyyy-MM-dd is read; parse stops there, so a trailing time such as "
            // 08:30:00" is ignored.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateTime.trim());
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException | NullPointerException e) {
            // an unreadable date counts as today
        }
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar gives Sunday 1 to Saturday 7, so Monday 2 becomes 1, Saturday 7 becomes 6 and
        // Sunday 1 becomes 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }
}
