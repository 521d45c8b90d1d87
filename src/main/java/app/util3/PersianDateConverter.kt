/*
 * Converts Gregorian dates into Persian year, month and day using fixed cumulative-day tables and
 * year offsets. Each PersianDate2 constructor except the four-number one turns its input into a
 * java.util.Calendar and runs calculate. The input can be a java.util.Calendar, the calendar view
 * library's Calendar, a Date or the current time. calculate fills the numeric fields and then
 * derives isoDate, monthName and dayName from them. The object-level helpers wrap those
 * constructors or format the result as year/MM/dd.
 */
package app.util3

import com.haibin.calendarview.Calendar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PersianDateConverter {
    /**
     * Mutable holder whose fields keep their zero or empty defaults until calculate runs; each
     * later calculate, for example through setCalendar, reassigns them.
     */
    class PersianDate2 {
        var year = 0
        var month = 0
        var day = 0
        var weekday = 0
        var dayName = ""
        var monthName = ""
        var isoDate = ""

        constructor(calendar: java.util.Calendar) {
            // Converting Gregorian calendar to Persian calendar
            calculate(calendar)
        }

        constructor(calendar: Calendar) {
            setCalendar(calendar)
        }

        /**
         * The Date is read in the default time zone, so the same instant can give a different day
         * under another zone.
         */
        constructor(solarDate: Date) {
            val cal = java.util.Calendar.getInstance()
            cal.time = solarDate
            calculate(cal)
        }

        constructor()  // Default constructor for current date
        {
            val date = Date()
            val calendar = java.util.Calendar.getInstance()
            calendar.time = date
            calculate(calendar)
        }

        constructor(year: Int, month: Int, day: Int, weekday: Int)

        /**
         * The date as year/MM/dd, month and day padded to two digits.
         */
        fun format(): String = String.format(Locale("en_US"), "%d/%02d/%02d", year, month, day)

        /**
         * Goes through epoch milliseconds, so the conversion uses the default time zone rather
         * than any date fields of the library calendar.
         */
        fun setCalendar(calendar: Calendar) {
            val utilDate = Date(calendar.timeInMillis)
            val cal = java.util.Calendar.getInstance()
            cal.time = utilDate
            calculate(cal)
        }

        /**
         * Picks a branch by leap year, tested only as year divisible by 4, and by whether the day
         * of year falls after the new-year day. Each branch then splits the remaining day count
         * into month and day.
         */
        fun calculate(calendar: java.util.Calendar) {
            // Converting from Gregorian to Persian
            val miladiYear = calendar[java.util.Calendar.YEAR]
            // MONTH is zero-based, which lets it index the cumulative-day tables directly.
            val miladiMonth = calendar[java.util.Calendar.MONTH]
            val miladiDay = calendar[java.util.Calendar.DATE]
            calendar.get(java.util.Calendar.DAY_OF_YEAR)
            calendar.get(java.util.Calendar.DAY_OF_MONTH)
            weekday = calendar[java.util.Calendar.DAY_OF_WEEK]
            var persianDayOfYear: Int
            val persianMonth: Int
            val persianDay: Int

            // Array for the cumulative days of the months in the Gregorian year
            val gregorianDays = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
            val gregorianLeapDays = intArrayOf(0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335)
            // Non-leap year. Example: 21 March 2023 gives 59 + 21 = 80, which is above 79, so 1
            // day remains: month 1, day 1, year 2023 - 621 = 1402.
            if (miladiYear % 4 != 0) {
                persianDayOfYear = gregorianDays[miladiMonth] + miladiDay
                if (persianDayOfYear > 79) {
                    persianDayOfYear -= 79
                    // The first 186 days form six 31-day months. A remainder of 0 means the last
                    // day of the previous month, so 62 gives month 2, day 31.
                    if (persianDayOfYear <= 186) {
                        if (persianDayOfYear % 31 == 0) {
                            persianMonth = persianDayOfYear / 31
                            persianDay = 31
                        } else {
                            persianMonth = persianDayOfYear / 31 + 1
                            persianDay = persianDayOfYear % 31
                        }
                        year = miladiYear - 621
                    } else {
                        // Past 186 the months count 30 days from month 7. For example, 31 days
                        // left gives 31 / 30 + 7 = 8, day 1, and 30 gives month 7, day 30.
                        persianDayOfYear -= 186
                        if (persianDayOfYear % 30 == 0) {
                            persianMonth = persianDayOfYear / 30 + 6
                            persianDay = 30
                        } else {
                            persianMonth = persianDayOfYear / 30 + 7
                            persianDay = persianDayOfYear % 30
                        }
                        year = miladiYear - 621
                    }
                } else {
                    // Days up to the new-year day belong to months 10 to 12 of the previous
                    // Persian year, offset by 10, or by 11 after 1996 when year % 4 == 1. Example:
                    // 1 January 2023 gives 1 + 10 = 11, month 10, day 11, year 1401.
                    persianDayOfYear += if (miladiYear > 1996 && miladiYear % 4 == 1) 11 else 10
                    if (persianDayOfYear % 30 == 0) {
                        persianMonth = persianDayOfYear / 30 + 9
                        persianDay = 30
                    } else {
                        persianMonth = persianDayOfYear / 30 + 10
                        persianDay = persianDayOfYear % 30
                    }
                    year = miladiYear - 622
                }
            } else {
                persianDayOfYear = gregorianLeapDays[miladiMonth] + miladiDay
                // Day of the Gregorian leap year on which the Persian year starts
                val newYearDay = if (miladiYear < 1996) 80 else 79
                if (persianDayOfYear > newYearDay) {
                    persianDayOfYear -= newYearDay
                    if (persianDayOfYear <= 186) {
                        if (persianDayOfYear % 31 == 0) {
                            persianMonth = persianDayOfYear / 31
                            persianDay = 31
                        } else {
                            persianMonth = persianDayOfYear / 31 + 1
                            persianDay = persianDayOfYear % 31
                        }
                        year = miladiYear - 621
                    } else {
                        persianDayOfYear -= 186
                        if (persianDayOfYear % 30 == 0) {
                            persianMonth = persianDayOfYear / 30 + 6
                            persianDay = 30
                        } else {
                            persianMonth = persianDayOfYear / 30 + 7
                            persianDay = persianDayOfYear % 30
                        }
                        year = miladiYear - 621
                    }
                } else {
                    // In leap years this offset is always 10, with no extra rule after 1996.
                    persianDayOfYear += 10
                    if (persianDayOfYear % 30 == 0) {
                        persianMonth = persianDayOfYear / 30 + 9
                        persianDay = 30
                    } else {
                        persianMonth = persianDayOfYear / 30 + 10
                        persianDay = persianDayOfYear % 30
                    }
                    year = miladiYear - 622
                }
            }
            month = persianMonth
            day = persianDay
            // Builds isoDate as year-MM-dd with manual zero padding, for example 1402-01-01.
            val minus = StringBuilder()
            minus.append(year)
            minus.append("-")
            if (persianMonth < 10) {
                minus.append("0")
                minus.append(persianMonth)
            } else minus.append(persianMonth)
            minus.append("-")
            if (persianDay < 10) {
                minus.append("0")
                minus.append(persianDay)
            } else minus.append(persianDay)
            isoDate = minus.toString()
            // monthName is just the two-digit month number; a month outside 1 to 12 would leave
            // the previous value in place.
            when (persianMonth) {
                1 -> monthName = "01"
                2 -> monthName = "02"
                3 -> monthName = "03"
                4 -> monthName = "04"
                5 -> monthName = "05"
                6 -> monthName = "06"
                7 -> monthName = "07"
                8 -> monthName = "08"
                9 -> monthName = "09"
                10 -> monthName = "10"
                11 -> monthName = "11"
                12 -> monthName = "12"
            }
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday)
            when (weekday - 1) {
                0 -> dayName = "\u064a\u06a9\u0634\u0646\u0628\u0647"
                1 -> dayName = "\u062f\u0648\u0634\u0646\u0628\u0647"
                2 -> dayName = "\u0633\u0647 \u0634\u0646\u0628\u0647"
                3 -> dayName = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647"
                4 -> dayName = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647"
                5 -> dayName = "\u062c\u0645\u0639\u0647"
                6 -> dayName = "\u0634\u0646\u0628\u0647"
            }
        }
    }

    /**
     * Gives the same year/MM/dd text as PersianDate2.format, built from a fresh conversion of the
     * library calendar.
     */
    fun format3(calendar: Calendar): String {
        val persianDate = PersianDate2(calendar)
        val locale = Locale("en_US")
        val gs = StringBuilder(persianDate.year.toString() + "/")
        gs.append(String.format(locale, "%02d", persianDate.month))
        gs.append("/").append(String.format(locale, "%02d", persianDate.day))
        return gs.toString()
    }

    fun createDate(year: Int, month: Int, day: Int, weekDay: Int): PersianDate2 {
        return PersianDate2(year, month, day, weekDay)
    }

    fun fromCalendar(calendar: Calendar): PersianDate2 {
        return PersianDate2(calendar)
    }

    @Throws(ParseException::class)
    fun fromString(dateFormat: String): PersianDate2 {
        // The pattern uses the default locale and time zone. Only the leading part must match; if
        // it cannot be parsed, ParseException is thrown before the null assertion runs.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        val date: Date = dateFormatter.parse(dateFormat)!!
        return PersianDate2(date)
    }

    fun fromDate(date: Date): PersianDate2 {
        return PersianDate2(date)
    }
}
