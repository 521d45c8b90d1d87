/*
 * Static date and time helpers that parse, format and compare wall-clock values with
 * SimpleDateFormat in the device's default time zone. They also convert between "HH:mm" strings,
 * seconds and milliseconds, and turn a seven-bit weekday mask into text. Every function sits in
 * the companion object and keeps no state, so calls need no order; each builds its own formatter
 * or Calendar. Day counts divide a millisecond difference by 86,400,000, and localized weekday
 * text comes from string resources.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.base.BaseApplication
import com.torrelia.framwork.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils3 {
    companion object {
		/**
		 * 从现在到指定时间相差多少天
		 * @param dateTime 格式 yyyy-MM-dd HH:mm:ss
		 * @return
		 */
		fun daysUntil(dateTime: String): Float {
			// Whole seconds until the target; the next line also drops to whole hours before
			// dividing by 24f, so 90 minutes ahead gives 1/24 ≈ 0.0417 and 36 hours ahead gives
			// 1.5, while past times give negative values.
			val diff = (parseMillis(dateTime) - System.currentTimeMillis()) / 1000
			//转换后天数
			val day = (diff / 60 / 60 / 24f)
			day.toString()
			return day
		}

		/**
		 * @param dateTime 格式 yyyy-MM-dd HH:mm:ss，如 2016-09-20 09:08:54
		 * @return 毫秒数
		 */
		@SuppressLint("SimpleDateFormat")
		fun parseMillis(dateTime: String): Long {
			var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
			// Starts as the current time, so when parse throws, the catch leaves it unchanged and
			// the result is "now"; daysUntil then returns about zero.
			var date: Date? = Date()
			try {
				date = dateFormat.parse(dateTime)
			} catch (e: Exception) {
				ZJLog.d("DateUtils", "date parse exception e:" + e.message)
			}
			return date!!.time
		}

		/**
		 * 字符串的日期格式的计算 smdate起时间 bdate结束时间 两个字符串时间相差的天数
		 */
		@SuppressLint("SimpleDateFormat")
		@Throws(ParseException::class)
		fun daysBetweenStrings(smdate: String, bdate: String): Int {
			// Either side empty yields 0 before any parsing. Only the yyyy-MM-dd prefix is read,
			// so a trailing time part is ignored; an end one day before the start gives -1.
			if (TextUtils.isEmpty(bdate) || TextUtils.isEmpty(smdate)) {
				return 0;

			} else {
				val sdf = SimpleDateFormat("yyyy-MM-dd")
				val cal = Calendar.getInstance()
				cal.setTime(sdf.parse(smdate))
				val time1 = cal.getTimeInMillis()
				if (TextUtils.isEmpty(bdate)) {
					cal.setTime(sdf.parse(smdate))
				} else {
					cal.setTime(sdf.parse(bdate))
				}
				val time2 = cal.getTimeInMillis()
				// Rounds, so a day shortened or lengthened by a daylight-saving change still counts
				// as one day.
				val between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24))
				val days = between_days.toString()
				return Integer.parseInt(days)
			}
		}


		/**
		 * 两个日期相差的天数
		 */
		@SuppressLint("SimpleDateFormat")
		@Throws(ParseException::class)
		fun daysBetween(smdate: Date, bdate: Date): Int {
			var sdf = SimpleDateFormat("yyyy-MM-dd")
			// Formatting and re-parsing cuts each Date to local midnight, so 23:00 on one day and
			// 01:00 on the next count as 1 day, not 0.
			var date = sdf.parse(sdf.format(smdate))
			var date2 = sdf.parse(sdf.format(bdate))
			var cal = Calendar.getInstance()
			cal.setTime(date)
			var time1 = cal.getTimeInMillis()
			cal.setTime(date2)
			var time2 = cal.getTimeInMillis()
			// Divides by 86,400,000 ms and rounds, so a day shortened or lengthened by a
			// daylight-saving change still counts as one day.
			var between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24))

			var days = between_days.toString()
			return Integer.parseInt(days)
		}

		/**
		 * 日期格式 yyyy.MM.dd
		 * 字符串的日期格式的计算
		 */
		@SuppressLint("SimpleDateFormat")
		@Throws(ParseException::class)
		fun daysBetweenDotted(smdate: String, bdate: String): Int {
			// Same steps as daysBetweenStrings for yyyy.MM.dd input, but with no empty check, so
			// an empty or malformed string throws ParseException to the caller.
			val sdf = SimpleDateFormat("yyyy.MM.dd")
			val cal = Calendar.getInstance()
			cal.setTime(sdf.parse(smdate))
			val time1 = cal.getTimeInMillis()
			cal.setTime(sdf.parse(bdate))
			val time2 = cal.getTimeInMillis()
			val between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24))

			val days = between_days.toString()
			return Integer.parseInt(days)
		}


		/**
		 * 获取时间
		 * 如果输入值为 yyyy-MM-dd HH:mm:ss，则只截取 HH:mm:ss
		 * @param timeStr
		 * @return
		 */
		fun extractTimePart(timeStr: String?): String {
			// Returns the second space-separated piece; input without a space throws
			// IndexOutOfBoundsException inside the try and the catch returns the input unchanged,
			// while null or empty gives "".
			return try {
				if (TextUtils.isEmpty(timeStr)) {
					""
				} else timeStr!!.split(" ".toRegex()).toTypedArray()[1]

			} catch (e: Exception) {
				e.printStackTrace()
				timeStr ?: ""
			}
		}


		/**
		 * 获取当前时间
		 * 获取自然日的结束时间，如 2022-01-01 23:59:59
		 * @return
		 */
		fun getCurDayEnd(): String {
			// Only y, M and d are pattern letters here; the digits and colons are copied
			// literally, so the result is today's local date followed by " 23:59:59".
			val format = SimpleDateFormat("yyyy-MM-dd 23:59:59")
			var result: String = ""
			try {
				result = format.format(System.currentTimeMillis())
			} catch (e: Exception) {
				e.printStackTrace()
			}
			"getCurDayLastTimes result:$result"
			return result
		}

		fun getTimeZoneId(): String {
			val tz: TimeZone = TimeZone.getDefault()
			val timezoneID = tz.id
			return timezoneID
		}

		/**
		 * Takes two times in seconds and returns the whole hours between them in either order,
		 * truncated: 0 and 5400 give 1.
		 */
		fun hoursBetween(start: Long, end: Long): Long? {
			// 1小时的毫秒数
			val hour = 60 * 60 * 1000.toLong()
			// 起始时间毫秒数
			var startTime: Long = start * 1000
			// 结束时间毫秒数
			var endTime: Long = end * 1000;
			// 时间差的毫秒数
			var diffTime = 0L
			if (startTime < endTime) {
				diffTime = endTime - startTime
			} else {
				diffTime = startTime - endTime
			}
			var hours: Long = 0
			try {
				hours = diffTime / hour
			} catch (ex: ParseException) {
				ex.printStackTrace()
			}
			return hours;
		}


		/**
		 * 字符串相差的时间，返回 天，小时，分，秒
		 */
		fun splitDuration(start: String?, end: String?): LongArray? {
			// An unparseable start or end returns four zeros; otherwise the absolute difference is
			// split by successive division into days, hours, minutes and seconds, so 93,784,000 ms
			// gives [1, 2, 3, 4].
			val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
			val startDate: Date
			val endDate: Date
			try {
				startDate = format.parse(start)
				endDate = format.parse(end)
			} catch (e: Exception) {
				e.printStackTrace()
				return longArrayOf(0, 0, 0, 0)
			}
			var start: Long = startDate.getTime()
			var end: Long = endDate.getTime()
			var duration = if (start < end) end - start else start - end
			//  1天的毫秒
			val aDay: Long = 24 * 60 * 60 * 1000
			// 天数 = 总毫秒 / 一天的毫秒
			val days = duration / aDay
			try {
				// 用总时间(to-from)减去 天数的总时间
				duration -= days * aDay
			} catch (e: ParseException) {
				e.printStackTrace()
				return longArrayOf(days, 0, 0, 0)
			}

			//  1hr 的毫秒
			val anHour = 60 * 60 * 1000
			// 小时 = 总毫秒 / 一小时的毫秒
			val hours = duration / anHour
			try {
				//刚才的总时间 减去  小时的时间
				duration -= hours * anHour;
			} catch (e: ParseException) {
				e.printStackTrace()
				return longArrayOf(days, hours, 0, 0)
			}


			//  1min 的毫秒
			val aMinute = 60 * 1000
			var minutes: Long
			try {
				//刚才的时间 除以 1min 分钟
				minutes = duration / aMinute
			} catch (e: ParseException) {
				e.printStackTrace()
				return longArrayOf(days, hours, 0, 0)
			}
			try {
				//刚才的时间 减去 分钟的时间
				duration -= minutes * aMinute
			} catch (e: ParseException) {
				e.printStackTrace()
				return longArrayOf(days, hours, minutes, 0)
			}


			// 1sec 的毫秒
			val aSecond = 1000
			// 刚才的时间 除以 秒 就获取到 妙
			var seconds = duration / aSecond
			return longArrayOf(days, hours, minutes, seconds);
		}

		/// 获取某天的具体日期
		fun getDateOffset(dayOffset: Int): String {
			// Calendar.add rolls over month and year boundaries, so -1 on the first of a month
			// yields the last day of the month before.
			val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US);
			val today = Date();
			val ca = Calendar.getInstance();
			ca.setTime(today);
			//add方法中的第二个参数n中，正数表示该日期后n天,负数表示该日期的前n天
			ca.add(Calendar.DATE, dayOffset);

			val future = ca.time;
			val result = mDateFormat.format(future);
			return result
		}

		/**
		 * 给指定的时间（格式"HH:mm"）添加 count 个小时后返回新的时间字符串。
		 * @param timeStr 原始时间字符串，格式为 "HH:mm"
		 * @param count 要添加的小时数
		 * @return 添加后的新时间字符串，格式为 "HH:mm"
		 */
		fun addHours(timeStr: String, count: Int): String {
			// Input must be exactly five characters as HH:mm, and anything else or non-numeric
			// parts give "00:00". A sum above 23 loses one 24, so "22:30" plus 3 gives "01:30".
			return try {
				// 检查时间字符串格式是否有效
				if (timeStr.length != 5) return "00:00";

				// 解析小时和分钟
				val parts = timeStr.split(":");
				val hour = parts[0].toInt();
				val minute = parts[1].toInt();
				var result = String.format(Locale.US, "%02d:%02d", hour + count, minute);
				// 处理小时超过23的情况
				if (hour + count > 23) {
					result = String.format(Locale.US, "%02d:%02d", hour + count - 24, minute);
				}
				result;
			}catch (e:Exception){
				"00:00"
			}
		}


		fun getWeekdayName(context: Context, day: Int): String {
			// Values 1 through 7 map to the mon through sun strings in that order, unlike
			// Calendar.DAY_OF_WEEK where 1 is Sunday; any other value gives "".
			return when (day) {
				1 -> context.getString(R.string.motion_setting_schedule_mon)
				2 -> context.getString(R.string.motion_setting_schedule_tue)
				3 -> context.getString(R.string.motion_setting_schedule_wed)
				4 -> context.getString(R.string.motion_setting_schedule_thu)
				5 -> context.getString(R.string.motion_setting_schedule_fri)
				6 -> context.getString(R.string.motion_setting_schedule_sat)
				7 -> context.getString(R.string.motion_setting_schedule_sun)
				else -> ""
			}
		}

		fun weekFlagToString(flag: Int): String {
			var everyday =
				BaseApplication.getInstance()
					.getString(R.string.motion_setting_dayly_schedule_everyday_text)
			var mon_week =
				BaseApplication.getInstance().getString(R.string.motion_setting_schedule_mon)
			var tue_week =
				BaseApplication.getInstance().getString(R.string.motion_setting_schedule_tue)
			var wed_week =
				BaseApplication.getInstance().getString(R.string.motion_setting_schedule_wed)
			var thu_week =
				BaseApplication.getInstance().getString(R.string.motion_setting_schedule_thu)
			var fri_week =
				BaseApplication.getInstance().getString(R.string.motion_setting_schedule_fri)
			var sat_week =
				BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sat)
			var sun_week =
				BaseApplication.getInstance().getString(R.string.motion_setting_schedule_sun)
			var buffer = StringBuffer()
			// Bit value 1 is mon up to 64 for sun, so 127 means all seven and returns the everyday
			// text. Otherwise set bits are joined with commas in mon-to-sun order and the trailing
			// comma is cut: 5 gives the mon and wed strings, 0 gives "".
			if (flag == 127) {
				return everyday;
			} else {
				if (flag and 1 > 0) {
					buffer.append(mon_week)
					buffer.append(",")
				}
				if (flag and 2 > 0) {
					buffer.append(tue_week)
					buffer.append(",")
				}
				if (flag and 4 > 0) {
					buffer.append(wed_week)
					buffer.append(",")
				}
				if (flag and 8 > 0) {
					buffer.append(thu_week)
					buffer.append(",")
				}
				if (flag and 16 > 0) {
					buffer.append(fri_week)
					buffer.append(",")
				}
				if (flag and 32 > 0) {
					buffer.append(sat_week)
					buffer.append(",")
				}
				if (flag and 64 > 0) {
					buffer.append(sun_week)
					buffer.append(",")
				}
				if (buffer.length > 0) {
					buffer.delete(buffer.length - 1, buffer.length)
				}
				"weekFlag = $buffer"
				return buffer.toString();
			}
		}


		/**
		 * Converts a time string in the format "HH:mm" to milliseconds.
		 *
		 * @param dateTime The time string in the format "HH:mm".
		 * @return The time in milliseconds.
		 */
		fun timeToMillis(dateTime: String): Long {
			// Milliseconds since midnight, so "01:30" gives 5,400,000. Text without a colon gives
			// 0, an empty hour or minute counts as 0, and non-numeric text throws
			// NumberFormatException.
			var totalMillis: Long = 0
			if (dateTime.contains(":")) {
				val parts = dateTime.split(":")
				if (parts.size > 1) {
					val hours = if (TextUtils.isEmpty(parts[0])) 0 else parts[0].toInt()
					val minutes = if (TextUtils.isEmpty(parts[1])) 0 else parts[1].toInt()
					totalMillis += hours * 60L * 60 * 1000
					totalMillis += minutes * 60L * 1000
				}
			}

			return totalMillis
		}

		fun isOverADay(millis: Long): Boolean {
			// 1天的秒数
			val aDay = 24 * 60 * 60
			val count = millis / aDay;
			return count > 0;
		}

		/**
		 * 获取当前时间 yyyy-MM-dd
		 * @return
		 */
		fun getCurrentDate(timeInMills: Long):String{
			val date = Date();
			val time = date.time;
			println(time);
			val dateString = Date(time);
			val onlyDate = SimpleDateFormat("yyyy-MM-dd").format(dateString);
			return onlyDate;
		}


		fun formatTime(timeInMillis: Long, format: String): String {
			// Takes any SimpleDateFormat pattern, applied in the default locale and time zone; an
			// invalid pattern throws IllegalArgumentException.
			val dateFormat = SimpleDateFormat(format);
			val date = Date(timeInMillis);
			val formattedTime = dateFormat.format(date);
			return formattedTime;
		}


		/**
		 * 日期格式
		 * 获取当前时间 yyyy.MM.dd
		 * @return
		 */
		fun getCurrentDateDotted(timeInMills: Long):String{
			val date = Date();
			val time = date.time;
			println(time);
			val dateString = Date(time);
			val onlyDate = SimpleDateFormat("yyyy.MM.dd").format(dateString);
			return onlyDate;
		}


		fun formatSecondsToTime(seconds: Int): String {
			if (seconds <= 0) {
				return "00:00"; // 处理负数或零的情况
			}

			// Hours wrap modulo 24 and minutes modulo 60, so 3661 gives "01:01" and 90000 (25
			// hours) gives "01:00".
			val hour = seconds / 3600 % 24;
			val minutes = (seconds - hour * 3600) / 60 % 60;

			return String.format(Locale.US,"%02d:%02d", hour, minutes);
		}


		/** Whole hours from start to end, both in seconds of the day; 30600 to 41400 gives 3. */
		fun getDurationHours(startSeconds: Int, endSeconds: Int): Int = (endSeconds - startSeconds) / 3600

		// 时间转秒
		fun timeToSeconds(dateTime: String): Long {
			// Seconds since midnight, so "02:15" gives 8100 and empty input gives 0; the string
			// needs a colon, since parts[1] is read without a size check.
			return if (TextUtils.isEmpty(dateTime)) {
				0
			} else {
				val parts = dateTime.split(":")
				val hours = if (TextUtils.isEmpty(parts[0])) 0 else parts[0].toInt()
				val minutes = if (TextUtils.isEmpty(parts[1])) 0 else parts[1].toInt()
				(hours * 60 * 60 + minutes * 60).toLong()
			}
		}

		// 秒转小时
		fun formatHours(seconds: Int): String {
			if (seconds <= 0) {
				return "00:00"
			}

			// Whole hours without wrapping, at least two digits: 7200 gives "02" and 90000 gives
			// "25", while non-positive input returns the longer "00:00".
			val hour = seconds / 3600
			return String.format(Locale.US, "%02d", hour)
		}
		

    }

}
