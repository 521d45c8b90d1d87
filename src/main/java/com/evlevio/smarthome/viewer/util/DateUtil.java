package com.evlevio.smarthome.viewer.util;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The type Date util.
 */
public class DateUtil extends BaseDateUtil {

    /**
     * To local string.
     *
     * @param param the param
     * @return the string
     */
    public static String GTMToLocal(String param) {
        // Empty input gives an empty string; unparsable input is returned unchanged.
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        String date = param;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            // Reads the input as GMT, then formats the same instant in the device's default zone.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            long now = sdf.parse(param).getTime();
            sdf.setTimeZone(TimeZone.getDefault());
            date = sdf.format(now);

            // For the Persian language the local result is converted once more to the Persian
            // calendar.
            if (isPersiaDate()) {
                date = DateConverter.getPersianDateFormat(date, "yyyy-MM-dd HH:mm:ss");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }


    /**
     * Calculate by date string.
     *
     * @param date    the date
     * @param format  the format
     * @param sumDate the sum date
     * @return the string
     */
    public static String calculateByDate(String date, String format, int sumDate) {
        try {
            // Parses with the default locale and zone, while the result is formatted with
            // Locale.US.
            SimpleDateFormat simpledateformat = new SimpleDateFormat();
            simpledateformat.applyPattern(format);
            long l1 = simpledateformat.parse(date).getTime();
            // Adds whole 24-hour days in milliseconds, e.g. sumDate 2 adds 172800000; negative
            // values go back.
            long l2 = l1 + ((sumDate) * (3600 * 24)) * 1000L;
            return date2String(format, new Date(l2));
        } catch (ParseException e) {
            return "";
        }
    }


    /**
     * Date 2 string string.
     *
     * @param format the format
     * @param d      the d
     * @return the string
     */
    public static String date2String(String format, Date d) {
        if (format == null || "".equals(format)) return "";
        if (d == null) return "";
        SimpleDateFormat simpledateformat =
                new SimpleDateFormat(format, Locale.US);
        simpledateformat.applyPattern(format);
        return simpledateformat.format(d);
    }


    /**
     * 获取指定日期是星期几
     *
     * @param date 日期
     * @return 星期天是0
     */
    public static int getWeekOfDate(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(DateUtils.Companion.dateToMillis(date)));
        // Calendar counts Sunday as 1, so subtracting 1 gives Sunday 0 through Saturday 6.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0)
            dayOfWeek = 0;
        return dayOfWeek;
    }

    /**
     * Gets time distance.
     *
     * @param nowDate     the now date
     * @param currentDate the current date
     * @return the time distance
     */
    public static int getTimeDistance(Date nowDate, Date currentDate) {
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTime(nowDate);
        Calendar currDate = Calendar.getInstance();
        currDate.setTime(currentDate);
        long l1 = lastDate.getTime().getTime();
        long l2 = currDate.getTime().getTime();
        // Counts full 24-hour spans; the check below adds one when the remainder still crosses
        // into a new calendar date.
        int day = (int) ((l2 - l1) / (1000 * 60 * 60 * 24));
        currDate.add(Calendar.DATE, -day);
        currDate.add(Calendar.DATE, -1);
        if (lastDate.get(Calendar.DATE) == currDate.get(Calendar.DATE)) {
            day++;
        }
        return day;
    }

    private static boolean isPersiaDate() {
        boolean isPersiaLanguage = false;
        try {
            // Any failure reading the language is treated as not Persian.
            if (ZJUtil.getCurLanguage() == 15) {//波斯文
                isPersiaLanguage = true;
            }
        } catch (Exception e) {

        }
        return isPersiaLanguage;
    }

    /**
     * Parse time string.
     *
     * @return the current time as "yyyy-MM-dd HH:mm:ss"
     */
    static public String parseTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            result = sdf.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Parse time string.
     *
     * @return the current time as "HH:mm:ss"
     */
    static public String parseTimeHMS() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String result = "";
        try {
            result = sdf.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
