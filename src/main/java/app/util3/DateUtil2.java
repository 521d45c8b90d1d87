/*
 * Static helpers that format epoch-millisecond values and the current clock into strings with
 * SimpleDateFormat, parse pattern strings back into Date, Calendar or millis, do day arithmetic,
 * and shift GMT timestamps into the device time zone. Several conversions finish by passing their
 * result to DateConverter for a Persian calendar string when BaseApplication reports that Persian
 * dates are on. Every method builds its own local formatter, so calls share no formatter state.
 * Most methods catch failures and return a fallback such as "", "0", 0, null or the input instead
 * of throwing.
 */
package app.util3;

import android.text.TextUtils;

import app.model.defaults.SdkLogger;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.CivilDate;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.PersianDate;
import com.hm.base.BaseApplication;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil2 {

    // date
    public static String datePattern = "yyyy-MM-dd";
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * M.d and d-M drop zero padding, so the fifth of March prints as 3.5 and 5-3 respectively.
     */
    public static String monthDayPattern = "M.d";
    public static String dayMonthPattern = "d-M";

    public static String formatMinutes(long dateInMillis) {
        String minute = "0";
        Format formatter = new SimpleDateFormat("mm");
        try {
            // SimpleDateFormat accepts a boxed Number as epoch millis, so 90,000 ms in a
            // whole-hour-offset zone gives "01"; the "0" fallback appears only if formatting
            // throws.
            minute = formatter.format(dateInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minute;
    }

    /**
     * logs the month's max day and returns an empty string
     */
    public static String logMonthMaxDay(int year, int monthOfYear) {
        Calendar time = Calendar.getInstance();
        // monthOfYear is 0-based like Calendar.MONTH, so this sets the first of the following
        // month; the lenient calendar rolls month 12 into January of the next year.
        time.set(year, monthOfYear + 1, 1);
        // Stepping back one day from the next month's first lands on the requested month's last
        // day, e.g. monthOfYear 1 in a leap year yields 29.
        time.add(Calendar.DAY_OF_MONTH, -1);

        Date now = new Date();
        now.getMonth();
        int dayOfMonth = time.get(Calendar.DAY_OF_MONTH);
        SdkLogger.instance.debug("getMonthMaxDay：" + dayOfMonth);
        return "";
    }

    public static String getCurrentTimeCompact() {
        // Yields 14 digits with no separators, year through second, in the default zone.
        Format formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = "";
        try {
            date = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * return current date time
     */
    public static String getCurrentTime(String pattern) {
        // The pattern is compiled outside the try, so an invalid pattern throws
        // IllegalArgumentException to the caller; only formatting failures give "".
        Format formatter = new SimpleDateFormat(pattern);
        String date = "";
        try {
            date = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * return date  字符串转date
     */
    public static Date parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Pre-set to the current time, so an unparsable string returns "now" rather than null.
        Date ret = new Date();
        try {
            ret = format.parse(date);
        } catch (ParseException e) {
        }
        return ret;
    }


    public static int getDaysAgo(Date date) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        Calendar now1 = Calendar.getInstance();
        now1.setTime(new Date());
        long time = now.getTime().getTime();
        // Whole elapsed days by truncating division of the millisecond gap; fixed 24-hour days.
        int day = (int) ((now1.getTime().getTime() - time) / (24 * 60 * 60 * 1000));

        now1.add(Calendar.DATE, -day);
        // Steps now1 back day+1 days; if that matches the date's day-of-month, a calendar boundary
        // was crossed. Example: date at 23:00 yesterday, now 01:00 today: day is 0, now1 becomes
        // yesterday 01:00, same day-of-month, so 1 is returned. Only the day-of-month number is
        // compared.
        now1.add(Calendar.DATE, -1);
        if (now.get(Calendar.DAY_OF_MONTH) == now1.get(Calendar.DAY_OF_MONTH)) {
            day++;
        }
        return day;
    }

    public static int getDaysBetween(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);

        long time = c1.getTime().getTime();

        // Same counting as getDaysAgo with date2 as the later end. Example: date1 Monday 22:00,
        // date2 Wednesday 08:00 gives 34 hours, so day is 1; c2 moved back two days is Monday
        // 08:00, matching, so 2.
        int day = (int) ((c2.getTime().getTime() - time) / (24 * 60 * 60 * 1000));

        c2.add(Calendar.DATE, -day);
        c2.add(Calendar.DATE, -1);
        if (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)) {
            day++;
        }
        return day;
    }

    public static long parseDateToMillis(String date) {
        // Expects at least three numeric fields, year-month-day; fewer parts or non-digits throw
        // uncaught exceptions.
        String[] temp = date.split("-");
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the text's month is reduced by one; hour, minute and
        // second are set to local midnight.
        calendar.set(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]) - 1, Integer.parseInt(temp[2]), 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    public static int getTimeZoneOffset(String zone) {
        TimeZone timeZone = TimeZone.getTimeZone(zone);
        // Raw offset in milliseconds without daylight saving, e.g. "GMT+08:00" gives 28,800,000;
        // an ID getTimeZone cannot resolve falls back to GMT and gives 0.
        return timeZone.getRawOffset();
    }

    public static int getDayOfWeek(long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateInMillis));
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so this maps Sunday to 0 and Saturday
        // to 6.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday < 0) {
            weekday = 0;
        }
        return weekday;
    }

    public static String getCurrentMonth() {
        Calendar current = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String result = format.format(current.getTime());
        return result;
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Adding -1 to DATE rolls month and year, so on a month's first day this gives the
        // previous month's last day.
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        String yesterday = formater.format(date);
        return yesterday;
    }

    public static String formatHourMinute(long dateInMillis) {
        // 24-hour clock in the default zone.
        Format formatter = new SimpleDateFormat("HH:mm");
        String date = "";
        try {
            date = formatter.format(dateInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getCurrentDateTime() {
        Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = "";
        try {
            date = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatHourMinuteOrDefault(long dateInMillis) {
        Format formatter = new SimpleDateFormat("HH:mm");
        // Differs from formatHourMinute only in returning "00:00" rather than "" if formatting
        // throws.
        String date = "00:00";
        try {
            date = formatter.format(dateInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatTime(long dateInMillis, String pattern) {
        Format formatter = new SimpleDateFormat(pattern);
        String date = "";
        try {
            date = formatter.format(dateInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getCurrentTimeFormatted(String pattern) {
        Format formatter = new SimpleDateFormat(pattern);
        String date = "";
        try {
            date = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;

    }

    public static String formatMinutesAsTime(int minutes) {
        StringBuilder sb = new StringBuilder();
        try {
            // No wrap at 24 hours: 75 gives "01:15" and 1500 gives "25:00"; hours of 100 or more
            // print unpadded.
            int hour = minutes / 60;
            int _minutes = minutes % 60;
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append(":");
            if (_minutes < 10) {
                sb.append("0");
            }
            sb.append(_minutes);
        } catch (Exception e) {
            sb.append("00:00");
            e.printStackTrace();
        }

        return sb.toString();
    }

    public static String formatDateTime(long dateInMillis) {
        Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = "";
        try {
            date = formatter.format(dateInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 通过时间（秒）毫秒数获取时间
     */
    public static String stampToDate(long milliseconds) {
        String res = "";
        try {
            // Formats in the default zone; failures are logged through ZJLog and yield "".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            date.setTime(milliseconds);
            res = simpleDateFormat.format(date);
        } catch (Exception e) {
            ZJLog.i("BaseDateUtil.stampToDate", e.getMessage());
        }
        return res;
    }

    /**
     * 通过时间（秒）毫秒数获取时间
     */
    public static String stampToDateGmt(long milliseconds, String pattern, boolean isNextDay) {
        String res = "";
        try {
            ZJLog.i("BaseDateUtil.stampToDate", "timeMillis:" + milliseconds);
            if (isNextDay) {
                // isNextDay adds exactly 86,400,000 ms, so the same GMT clock time on the
                // following day is formatted.
                milliseconds += 24 * 60 * 60 * 1000;
            }
            ZJLog.i("BaseDateUtil.stampToDate", "result:" + milliseconds);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            // Output is always in GMT regardless of device zone, so 0 ms with pattern HH:mm gives
            // "00:00" everywhere. The pattern is built inside the try, so a bad pattern is caught
            // and yields "".
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            Date date = new Date();
            date.setTime(milliseconds);
            res = simpleDateFormat.format(date);
        } catch (Exception e) {
            ZJLog.i("BaseDateUtil.stampToDate", e.getMessage());
        }
        return res;
    }

    public static String toHourMinute(long milliseconds) {
        // No try here: unlike the neighbouring formatters, failures reach the caller.
        DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        date.setTime(milliseconds);
        return simpleDateFormat.format(date);
    }

    public static Date parseWithPattern(String dateString, String pattern) {
        // Null or empty input and unparsable input both yield null.
        if (dateString == null || "".equals(dateString)) {
            return null;
        }
        SimpleDateFormat sdf = null;
        try {
            // Locale.US lets English month and weekday names parse whatever the device locale.
            sdf = new SimpleDateFormat(pattern,
                    Locale.US);
            sdf.applyPattern(pattern);
            return sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String gmtToLocalTime(String GTMTime) {
        String newTime = GTMTime;
        try {
            //2018-01-25 12:56:41
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // A zone ID getTimeZone cannot parse resolves to GMT, so the input is read as GMT
            // time.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            long time = sdf.parse(GTMTime).getTime();

            // Reformatting the same instant in the default zone shifts it; with the device at
            // GMT+08:00, 12:56:41 becomes 20:56:41. On any failure the input string is returned
            // unchanged.
            sdf.setTimeZone(TimeZone.getDefault());
            newTime = sdf.format(time);
            if (BaseApplication.getInstance().isPersiaDate()) {
                // The Persian conversion receives the local string together with the pattern it
                // was written in.
                newTime = DateConverter.getPersianDateFormat(newTime, "yyyy-MM-dd HH:mm:ss");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newTime;
    }


    public static String gmtToLocalDisplay(String gmtTime) {
        // Same steps and fallbacks as gmtToLocalTime.
        String newTime = gmtTime;
        try {
            //2018-01-25 12:56:41
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            long time = sdf.parse(gmtTime).getTime();
            sdf.setTimeZone(TimeZone.getDefault());
            newTime = sdf.format(time);
            if (BaseApplication.getInstance().isPersiaDate()) {
                newTime = DateConverter.getPersianDateFormat(newTime, "yyyy-MM-dd HH:mm:ss");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newTime;
    }

    /**
     * 2018 - 07 - 09 23:59:41
     */
    public static String gmtToLocalDisplayNoOffset(String gmtTime) {
        String newTime = gmtTime;
        try {
            //2018-01-25 12:56:41
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            // Parsing and formatting in the same zone leaves the clock time unshifted; this only
            // rewrites the string in the fixed pattern and optionally converts it to Persian.
            long time = sdf.parse(gmtTime).getTime();
            newTime = sdf.format(time);
            if (BaseApplication.getInstance().isPersiaDate()) {
                newTime = DateConverter.getPersianDateFormat(newTime, "yyyy-MM-dd HH:mm:ss");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newTime;
    }

    /**
     * add days from date
     * 添加日期返回Date对象
     */
    public static Date addToDate(Date date, int calendarField, int amount) {

        // Null in gives null out instead of an exception.
        if (date == null) {
            return null;
        }

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // calendarField is a Calendar field constant; a negative amount subtracts, and overflow
        // rolls larger fields, so adding one MONTH to the 31st gives the last day of the next
        // month.
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    public static String addDaysToString(String dateString, String pattern, int days) {
        String result = "";
        try {
            // Parses with a default-locale formatter, but the result is written by formatDate in
            // Locale.US.
            SimpleDateFormat sdf = new SimpleDateFormat();
            sdf.applyPattern(pattern);
            // Each day is a fixed 86,400,000 ms; with pattern yyyy-MM-dd and days 1, a month's
            // last day becomes the next month's first.
            long newTime = sdf.parse(dateString).getTime() + days * 24 * 60 * 60 * 1000L;
            result = formatDate(pattern, new Date(newTime));
        } catch (ParseException e) {
            // unparsable input yields an empty result
        }
        return result;
    }

    public static Date addDays(Date date, int amount) {
        // Delegates to addToDate with Calendar.DATE, inheriting its null handling.
        return addToDate(date, Calendar.DATE, amount);
    }

    public static String addMillisToString(String dateString, String pattern, long millis) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat();
            sdf.applyPattern(pattern);
            // Unparsable input prints a stack trace and yields "".
            long newTime = sdf.parse(dateString).getTime() + millis;
            result = formatDate(pattern, new Date(newTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static boolean isValidDate(String dateStr, String pattern) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // 设置lenient为false.否则SimpleDateFormat会比较宽松地验证日期，比如2007/02/29会被接受，并转换成2007/03/01
            format.setLenient(false);
            // Returns true only when this strict parse succeeds.
            format.parse(dateStr);
        } catch (ParseException e) {
            // 如果throw java.text.ParseException，就说明格式不对
            convertSuccess = false;
            e.printStackTrace();
        }
        return convertSuccess;
    }

    public static String formatDate(String pattern, Date date) {
        // Null or empty pattern and null date both yield "" before any formatter is built.
        if (pattern == null || "".equals(pattern)) {
            return "";
        }
        if (date == null) {
            return "";
        }

        String result = "";
        // Locale.US fixes month and weekday names as English, which parseWithPattern and the
        // convert methods rely on to read the text back.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern,
                Locale.US);
        sdf.applyPattern(pattern);
        result = sdf.format(date);
        return result;
    }

    /**
     * 时间转换，需要时转为波斯日期
     */
    public static String convertDateFormatLocalized(String sourceDate, String sdf, String tdf) {
        if (TextUtils.isEmpty(sourceDate)) {
            return "";
        }

        String result = "";
        try {
            // Source parsing in Locale.US and in the default zone, so no time-zone shift happens
            // between source and target.
            SimpleDateFormat sdformat = new SimpleDateFormat(sdf, Locale.US);// 输入
            sdformat.applyPattern(sdf);
            Date date = sdformat.parse(sourceDate);
            result = formatDate(tdf, date);
            if (BaseApplication.getInstance().isPersiaDate()) {
                // tdf is handed to DateConverter as the pattern of the string being converted.
                String persianDate = DateConverter.getPersianDateFormat(result, tdf);
                result = persianDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 时间转换
     */
    public static String convertDateFormat(String sourceDate, String sdf, String tdf) {
        if (TextUtils.isEmpty(sourceDate)) {
            return "";
        }

        String result = "";
        try {
            SimpleDateFormat sdformat = new SimpleDateFormat(sdf, Locale.US);// 输入
            sdformat.applyPattern(sdf);
            // Example: source pattern yyyy-MM-dd HH:mm:ss and target HH:mm turn a 12:56:41
            // timestamp into "12:56"; parse failure yields "".
            Date date = sdformat.parse(sourceDate);
            result = formatDate(tdf, date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String normalizeDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String result = "";
        try {
            // Reads the text under the device locale, then writes it back under Locale.US with the
            // same pattern, so month names in the device language come out in English.
            SimpleDateFormat sdf = new SimpleDateFormat();

            sdf.applyPattern(pattern);

            Date d = sdf
                    .parse(text);
            SimpleDateFormat sdf1 = new SimpleDateFormat(pattern,
                    Locale.US);
            result = sdf1.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Calendar buildCalendar(int year, int month, int day) {
        // month is 1-based here, unlike Calendar; year, 3, 5 builds unpadded text that the lenient
        // parser reads as the fifth of March at midnight.
        String text = new StringBuilder().append(year).append("-")
                .append(month).append("-").append(day).toString();

        Calendar instance = parseCalendar(text, "yyyy-MM-dd");
        return instance;
    }

    // yyyy-MM-dd
    public static Calendar parseCalendar(String text, String formatter) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatter);
        Calendar calendar = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time rather than being null.
            calendar.setTime(simpleDateFormat.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static PersianDate toPersianDate(int year, int month, int day) {
        // Expects a Gregorian date with a 1-based month, as buildCalendar does.
        Calendar g = buildCalendar(year, month, day);
        CivilDate civilDate = new CivilDate(g);
        PersianDate persianDate = DateConverter.civilToPersian(civilDate);
        return persianDate;
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 为毫秒数
     */
    public static long parseDateTimeMillis(String dateTime) {
        long ret = 0;
        if (TextUtils.isEmpty(dateTime)) {
            // Null, empty and unparsable input all give 0, which is also the epoch instant.
            return ret;
        }
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ret = formatter.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getCurrentDayOfWeek() {
        GregorianCalendar currentCalendar = new GregorianCalendar();
        // Returns the raw Calendar value, 1 for Sunday to 7 for Saturday, unlike getDayOfWeek's 0
        // to 6.
        int dayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }


    /**
     * 距离现在的值 time
     */
    public static long getElapsedMillis(String time) {
        long ret = 0;
        try {
            long now = System.currentTimeMillis();
            // An unparsable time makes before 0, so the result is then the whole current epoch
            // time; future times give negative values.
            long before = parseDateTimeMillis(time);
            ret = now - before;
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 解析 HH:mm 为毫秒数
     */
    public static long parseHourMinuteMillis(String dateTime) {
        long ret = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        try {
            // With no date fields the parse lands on the epoch day in the default zone, so "01:00"
            // at GMT+08:00 gives -25,200,000; failure gives 0.
            ret = formatter.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * A video's length in seconds as "mm:ss", or "h:mm:ss" from one hour on; 75 gives "01:15".
     */
    public static String formatVideoDuration(int seconds) {
        // Negative input is clamped to zero; 3725 gives h 1, m 2, sec 5 and so "1:02:05".
        int s = Math.max(seconds, 0);
        int h = s / 3600;
        int m = s / 60 % 60;
        int sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, sec)
                : String.format(Locale.US, "%02d:%02d", m, sec);
    }

    public static String formatDuration(long duration) {
        // Takes milliseconds; hours are padded to two digits and never wrap, so 3,725,000 gives
        // "01:02:03" replaced by "01:02:05".
        int s = (int) (duration / 1000) % 60;
        int m = (int) (duration / 1000) / 60 % 60;
        int h = (int) (duration / 1000) / 3600;

        String hourString = (h < 10 ? "0" + h : "" + h);
        String minuteString = (m < 10 ? "0" + m : "" + m);
        String secondString = (s < 10 ? "0" + s : "" + s);

        return hourString + ":" + minuteString + ":" + secondString;
    }


    /**
     * 00:00:00到当前的秒数
     */
    public static int getSecondsOfDay(String dateTime) {
        long ret = 0;
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long dateTimeMillis = formatter.parse(dateTime).getTime();
            // Formatting the date part and parsing it back yields that day's local midnight.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String d = simpleDateFormat.format(dateTimeMillis);
            long beginOfDay = simpleDateFormat.parse(d).getTime();
            // Seconds since local midnight, e.g. a 01:02:03 timestamp gives 3723; any failure
            // returns 0.
            ret = (dateTimeMillis - beginOfDay) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return (int) ret;
    }


    /**
     * return current hour
     */
    public static int getCurrentHour() {
        DateFormat formatter = new SimpleDateFormat("HH");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        // HH yields 00 to 23, so the parse gives 0 to 23.
        return Integer.parseInt(formatter.format(date));
    }

    /**
     * return current date
     */
    public static String getCurrentDate() {
        Format formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            date = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    public static int getDefaultTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        // Raw offset in milliseconds, excluding any daylight-saving shift.
        return tz.getRawOffset();
    }

    public static String getCurrentDateLocalized() {
        Format formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        try {
            date = formatter.format(System.currentTimeMillis());
            if (BaseApplication.getInstance().isPersiaDate()) {
                // When Persian dates are on, the Gregorian string is replaced by DateConverter's
                // conversion of a no-argument CivilDate; if that throws, the Gregorian string is
                // kept.
                date = DateConverter.civilToPersian(new CivilDate()).getFormatDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatHour(long dateInMillis) {
        // Two-digit 24-hour value in the default zone; "0" is returned only if formatting throws.
        Format formatter = new SimpleDateFormat("HH");
        String date = "0";
        try {
            date = formatter.format(dateInMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
