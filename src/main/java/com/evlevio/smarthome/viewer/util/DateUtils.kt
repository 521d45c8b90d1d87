/*
 * Date and time helpers for the viewer, each a stateless function in the companion object. They
 * parse strings in fixed patterns into instants, measure gaps between instants in days, hours or a
 * day/hour/minute/second split, format millisecond values as dates, and turn "HH:mm" strings or
 * raw second counts into numbers or padded text. Any function that uses a SimpleDateFormat builds
 * its own on every call, so no formatter is shared between calls. Only convertUtcToLocalDate sets
 * a time zone. Every other parse or format uses the device default zone and locale.
 */
package com.evlevio.smarthome.viewer.util

import android.annotation.SuppressLint
import android.text.TextUtils
import com.evlevio.smarthome.viewer.bean.config.TimeBean
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 时间工具类
 */
class DateUtils {
    companion object{

        /**
         * Date-only pattern, used by daysBetween and getOldDay, where time of day must not count.
         */
        const val DATE_FORMAT_SHORT = "yyyy-MM-dd"

        /**
         * Full pattern expected by dateToMillis, the String getDistanceTimes and
         * convertUtcToLocalDate once its T and Z are replaced.
         */
        const val DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm:ss"

        /**
         * Turns text like yyyy-MM-ddTHH:mm:ssZ into yyyy-MM-dd HH:mm:ss plus a trailing space.
         * DateFormat.parse ignores text after the match, so that space and any fractional seconds
         * are skipped. Parsing in GMT makes the returned Date the UTC instant. A string that does
         * not match throws ParseException.
         */
        fun convertUtcToLocalDate(utcString: String): Date? {
            val utcShortTime = utcString.replace("T", " ").replace("Z", " ")
            val sdf: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT_LONG)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            return sdf.parse(utcShortTime)
        }

        // days from now until dateTime (negative if it lies in the past)
        fun dateToCurrentDay(dateTime: String): Float {
            // Integer division truncates to whole hours before dividing by 24f. For example, 36 h
            // 59 min ahead gives 36 hours and so 1.5 days. Past times truncate toward zero.
            val deviation = (dateToMillis(dateTime) - System.currentTimeMillis()) / 1000
            val time: Long = deviation / 60 / 60
            val date = time / 24f
            date.toString()
            return date
        }

        @SuppressLint("SimpleDateFormat")
        fun dateToMillis(dateTime: String): Long {
            // Parses in the default zone. On failure the exception is printed and date keeps the
            // Date() set before the try, so the result is the current time.
            val sdf = SimpleDateFormat(DATE_FORMAT_LONG)
            var date: Date? = Date()
            try {
                date = sdf.parse(dateTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return date!!.time
        }

        /**
         * calculate days between two days
         */
        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetween(smdate: Date, bdate: Date): Int {
            var between_days = 0
            val sdf = SimpleDateFormat(DATE_FORMAT_SHORT)
            // Formatting and reparsing with the date-only pattern drops the time of day, giving
            // local midnights, so the result counts calendar days. It is negative when bdate is
            // earlier.
            val sp = sdf.parse(sdf.format(smdate))
            val ep = sdf.parse(sdf.format(bdate))
            val cal = Calendar.getInstance()
            cal.time = sp
            val time1 = cal.timeInMillis
            cal.time = ep
            val time2 = cal.timeInMillis
            // Rounds, so a day shortened or lengthened by a daylight-saving change still counts
            // as one day.
            val between_days_l = Math.round((time2 - time1) / (1000.0 * 60 * 60 * 24))
            between_days = between_days_l.toString().toInt()
            return between_days
        }

        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetweenFormatPoint(smdate: String, bdate: String): Int {
            var between_days = 0
            // Same calculation as the String daysBetween, but the inputs must start with
            // yyyy.MM.dd, or ParseException is thrown.
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val cal = Calendar.getInstance()
            cal.time = sdf.parse(smdate)
            val time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)
            val time2 = cal.timeInMillis
            // Rounded for the same daylight-saving reason as in daysBetween(Date, Date).
            val between_days_l = Math.round((time2 - time1) / (1000.0 * 60 * 60 * 24))
            between_days = between_days_l.toString().toInt()
            return between_days
        }

        fun getCurrentAreaId(): String {
            // Reads the current default zone on each call, so it reflects any change to the
            // default.
            val tz = TimeZone.getDefault()
            return tz.id
        }

        /**
         * Both inputs are seconds and become milliseconds. The absolute difference is truncated to
         * whole hours, so 0 and 5400 give 1 either way round.
         */
        fun getDistanceTimes(starttime: Long, endtime: Long): Long? {
            val sdf = SimpleDateFormat(DATE_FORMAT_LONG)
            var diff = 0L
            val start = starttime * 1000
            val end = endtime * 1000
            diff = if (start < end) {
                end - start
            } else start - end
            val hour = diff / (1000 * 60 * 60)
            try {
                return hour
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0
        }

        /**
         * A positive days value moves forward. Calendar carries over month and year boundaries, so
         * -1 on the first of a month gives the last day of the month before.
         */
        fun getOldDay(days: Int): String {
            val format = SimpleDateFormat(DATE_FORMAT_SHORT)
            val now = Date() //当前时间
            format.format(now)
            val calendar = Calendar.getInstance()
            calendar.time = now
            // A negative days value moves backward, e.g. -1 gives yesterday in yyyy-MM-dd.
            calendar.add(Calendar.DAY_OF_MONTH, days)
            val date = calendar.time
            return format.format(date)
        }

        /**
         * Only an exact five-character "HH:mm" is handled. Any other length, or parts that are not
         * numbers, gives "00:00". One wrap past 23 is applied, so "22:30" plus 3 is 25, which
         * becomes "01:30".
         */
        fun getTimeAddHour(timeStr: String, hours: Int): String {
            try {
                if (timeStr.length == 5) {
                    val oldHour = timeStr.split(":")[0].toInt()
                    val minute = timeStr.split(":")[1].toInt()
                    val newHour = oldHour + hours
                    return if (newHour <= 23) {
                        String.format("%02d:%02d", newHour, minute)
                    } else {
                        //newHour = 25 ---->  1:00
                        val subHour = newHour - 24
                        String.format("%02d:%02d", subHour, minute)
                    }
                }
            } catch (e: Exception) {
                return "00:00"
            }
            return "00:00"
        }

        //返回相差时间（天，时，分，秒）
        fun getDistanceTimes(startTime: String?, endTime: String?): LongArray? {
            // Splits the absolute gap between two yyyy-MM-dd HH:mm:ss strings into {day, hour,
            // min, sec}. For example, 90061000 ms gives 1, 1, 1, 1. If parsing fails, the
            // exception is printed and all four values stay 0.
            val df: DateFormat = SimpleDateFormat(DATE_FORMAT_LONG)
            var one: Date?
            var two: Date?
            var day: Long = 0
            var hour: Long = 0
            var min: Long = 0
            var sec: Long = 0
            try {
                one = df.parse(startTime)
                two = df.parse(endTime)
                val time1 = one.time
                val time2 = two.time
                val diff: Long = if (time1 < time2) {
                    time2 - time1
                } else {
                    time1 - time2
                }
                day = diff / (24 * 60 * 60 * 1000) //天数
                hour = (diff / (60 * 60 * 1000) - day * 24) //小时
                min = (diff / (60 * 1000) - day * 24 * 60 - hour * 60) //分钟
                sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60) //秒
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val times = longArrayOf(day, hour, min, sec)
            return times
        }

        fun isMoreThanDay(seconds: Long): Boolean {
            // True only for 86400 seconds or more. Negative input truncates toward zero and gives
            // false.
            val day = seconds / 60 / 60 / 24
            return day > 0
        }

        /**
         * Splits seconds into zero-padded hours, minutes and seconds, so 3725 gives "01:02:05".
         * Zero or less gives "00:00:00".
         */
        fun secondToTime(seconds: Int): String {
            if (seconds <= 0) {
                return "00:00:00"
            } else {
                var hour = (seconds / 3600).toLong() % 24
                var hourStr = hour.toString() + ""
                if (hour < 10) {
                    hourStr = "0$hour"
                }
                var minute = (seconds - hour * 3600) / 60 % 60
                var minuteStr = minute.toString() + ""
                if (minute < 10) {
                    minuteStr = "0$minute"
                }
                val sec = seconds - hour * 3600 - minute * 60
                var secStr = sec.toString() + ""
                if (sec < 10) {
                    secStr = "0$sec"
                }
                return "$hourStr:$minuteStr:$secStr"
            }
        }

        /**
         * Writes the result into the caller's TimeBean instead of returning it. Unlike
         * secondToTime, input of zero or less is not special-cased, so -30 gives hour 0, minute 0,
         * second -30.
         */
        fun parseTime(seconds: Int, timeBean: TimeBean) {
            // Same arithmetic as secondToTime: for a day or more the leftover seconds land in second,
            // e.g. 90000 gives hour 1, minute 0, second 86400.
            val hour = (seconds / 3600).toLong() % 24
            val minute = (seconds - hour * 3600) / 60 % 60
            val second = seconds - hour * 3600 - minute * 60

            timeBean.hour = hour.toInt()
            timeBean.minute = minute.toInt()
            timeBean.second = second.toInt()
        }

        fun parseTime(time: String, timeBean: TimeBean) {
        }


        fun simpleDateFormat(millis: Long): String {
            // The result is the date of millis in local time.
            val timestamp = millis
            println(timestamp)
            val date = Date(timestamp)
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val dateStr = sdf.format(date)
            return dateStr
        }

        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun daysBetween(smdate: String, bdate: String): Int {
            var between_days = 0
            val sdf = SimpleDateFormat(DATE_FORMAT_SHORT)
            val cal = Calendar.getInstance()
            cal.time = sdf.parse(smdate)
            val time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)
            val time2 = cal.timeInMillis
            val between_days_l = Math.round((time2 - time1) / (1000.0 * 60 * 60 * 24))
            between_days = between_days_l.toString().toInt()
            return between_days
        }

        fun simpleDateFormatPoint(millis: Long): String {
            // As in simpleDateFormat, the date of millis is returned in local time, here in
            // yyyy.MM.dd.
            val timestamp = millis
            println(timestamp)
            val date = Date(timestamp)
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val dateStr = sdf.format(date)
            return dateStr
        }

        /**
         * Despite its name, this returns seconds, so "01:30" gives 5400. An empty part counts as
         * 0, so ":15" gives 900. The input needs a colon, or reading the second part throws. A
         * non-numeric part throws NumberFormatException.
         */
        fun timeToMin(dateTime: String): Long {
            return if (!TextUtils.isEmpty(dateTime)) {
                val timeArr = dateTime.split(":")
                var hour = 0
                var minute = 0
                if (!TextUtils.isEmpty(timeArr[0])) {
                    hour = timeArr[0].toInt()
                }
                if (!TextUtils.isEmpty(timeArr[1])) {
                    minute = timeArr[1].toInt()
                }

                (hour * 60 * 60 + minute * 60).toLong()
            } else {
                0
            }

        }

        /**
         * Returns milliseconds, so "01:30" gives 5400000. The Long literals keep the products in
         * Long arithmetic. Text without a colon gives 0.
         */
        fun hourToMillis(dateTime: String): Long {
            return if (dateTime.contains(":")) {
                val timeArr = dateTime.split(":")
                if (timeArr.size > 1) {
                    var hour = 0
                    var minute = 0
                    if (!TextUtils.isEmpty(timeArr[0])) {
                        hour = timeArr[0].toInt()
                    }
                    if (!TextUtils.isEmpty(timeArr[1])) {
                        minute = timeArr[1].toInt()
                    }

                    (hour * 60L * 60 * 1000 + minute * 60L * 1000)
                } else {
                    0
                }
            } else {
                0
            }

        }


        //通过秒数取时间
        fun turnSecondHour(sec: Int): String {
            if (sec <= 0) {
                return "00:00"
            } else {
                // The value named minute holds whole hours. Only the hour is returned, padded to
                // at least two digits, so 7260 gives "02" and 360000 gives "100".
                val minute = (sec / 3600).toLong()
                val minuteStr = String.format("%02d", minute)
                return minuteStr
            }
        }

    }
}
