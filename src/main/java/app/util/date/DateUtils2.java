/*
 * Provides Calendar helpers for laying out a month as a grid of day cells: listing the months
 * between two dates, finding the first weekday offset and today's cell, and building a DayMarks
 * that records which cells of a month fall inside a date range. Every Calendar comes from
 * toCalendar, so all work happens in the default time zone. Day indexes are zero-based throughout,
 * with index 0 standing for the 1st of the month.
 */
package app.util.date;

import calendar.DateInterval;
import calendar.DayMarks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils2 {

    /**
     * Counts month boundaries and ignores the day, so the last day of one month and the first of
     * the next give 1; from November of one year to February of the next gives 1*12 + 1 - 10 = 3,
     * because MONTH counts from 0.
     */
    public static int getMonthSpan(Date startDate, Date endDate) {
        Date minDate = minDate(startDate, endDate);
        Date maxDate = maxDate(startDate, endDate);
        Calendar minCal = toCalendar(minDate);
        Calendar maxCal = toCalendar(maxDate);
        return (maxCal.get(Calendar.YEAR) - minCal.get(Calendar.YEAR)) * 12
                + maxCal.get(Calendar.MONTH)
                - minCal.get(Calendar.MONTH);
    }

    public static Date maxDate(Date a, Date b) {
        // On equal times this returns b and minDate returns a.
        return a.getTime() <= b.getTime() ? b : a;
    }

    public static Date minDate(Date a, Date b) {
        return a.getTime() > b.getTime() ? b : a;
    }

    public static List<Date> listMonths(Date startDate, Date endDate) {
        List<Date> result = new ArrayList<>();
        // If either bound is null, the list holds just the current moment.
        if (startDate == null || endDate == null) {
            result.add(new Date());

        } else {
            int monthSpan = getMonthSpan(startDate, endDate);
            Date minDate = minDate(startDate, endDate);
            Calendar monthCounter = toCalendar(minDate);

            // Yields monthSpan + 1 entries, both end months included, each with the earlier date's
            // day and time. Once a day is clamped it stays clamped: a start on the 31st gives
            // February's last day, and the months after keep that smaller day.
            for (int i = 0; i <= monthSpan; ++i) {
                result.add(monthCounter.getTime());
                // Adding a month rolls the year over and keeps a day such as the 31st within the
                // next month.
                monthCounter.add(Calendar.MONTH, 1);
            }
        }
        return result;
    }

    public static int getFirstWeekdayOffset(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result is 0 to 6: the
        // number of cells before the 1st in a Sunday-first row.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Moves to January, then day 0 resolves to the last day of the month before that, which is
     * Dec 31 of the prior year.
     */
    public static Date getLastDayOfPreviousYear(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.getTime();
    }

    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, getDaysInMonth(date));
        return calendar.getTime();
    }

    public static Date getDateOfDay(Date date, int day) {
        Calendar calendar = toCalendar(date);
        // Because day is zero-based, 0 gives the 1st, matching getTodayIndex and buildMonthGrid; a
        // value past the month's end rolls into the next month because Calendar is lenient by
        // default.
        calendar.set(Calendar.DAY_OF_MONTH, day+1);
        return calendar.getTime();
    }

    public static int getTodayIndex(Date date) {

        Calendar today = toCalendar(new Date());
        Calendar indexCal = toCalendar(date);

        // Returns -1 unless date falls in the current year and month; otherwise it returns today's
        // zero-based index, for example 0 on the 1st.
        if (isFieldDifferent(today, indexCal, Calendar.YEAR)) {
            return -1;
        }

        if (isFieldDifferent(today, indexCal, Calendar.MONTH)) {
            return -1;
        }

        return today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    public static boolean isFieldDifferent(Calendar a, Calendar b, int field) {
        boolean isEquals = false;
        // If get throws, for example on an invalid field constant, the fields count as different.
        try {
            isEquals = a.get(field) == b.get(field);
        } catch (Exception e) {
        }
        return !isEquals;
    }

    public static int getDaysInMonth(Date month) {
        Calendar calendar = toCalendar(month);
        // getActualMaximum gives 28 to 31 for the month that contains the date, leap years
        // included.
        return calendar.getActualMaximum(Calendar.DATE);
    }

    public static Calendar toCalendar(Date date) {
        // Each call makes a new Calendar, so callers can change its fields without touching the
        // Date or any other calendar.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        return cal;
    }

    public static DayMarks buildMonthGrid(Date target, DateInterval<Date> dateInterval) {
        DayMarks dayMarks = new DayMarks();
        if (target != null && dateInterval != null) {
            int daysInMonth = getDaysInMonth(target);
            Date minDate = null;
            Date maxDate = null;

            // With no start, the range begins on the 1st of the target month; with no end, it ends
            // on the target month's last day number, set on whichever of start and target is
            // later.
            if (dateInterval.getStartDate() == null) {
                Calendar eCal = toCalendar(target);
                eCal.set(Calendar.DAY_OF_MONTH, 1);
                minDate = eCal.getTime();
            } else {
                minDate = new Date(dateInterval.getStartDate().getTime());
            }

            if (dateInterval.getEndDate() == null) {
                Calendar eCal = toCalendar(maxDate(minDate, target));
                eCal.set(Calendar.DAY_OF_MONTH, daysInMonth);
                maxDate = eCal.getTime();
            } else {
                maxDate = new Date(dateInterval.getEndDate().getTime());
            }

            // Orders the bounds so minDate is never after maxDate, whatever the interval held.
            Date lowDate = minDate(minDate, maxDate);
            maxDate = maxDate(minDate, maxDate);
            minDate = lowDate;

            Calendar[] calendars = new Calendar[3];
            calendars[0] = toCalendar(target);
            calendars[1] = toCalendar(minDate);
            calendars[2] = toCalendar(maxDate);
            // Picks the calendar with the smallest year as the common origin, so dates in
            // different years can be compared as plain day counts.
            Calendar minCal = calendars[0];

            for (int i = 1; i < 3; ++i) {
                if (minCal.get(Calendar.YEAR) > calendars[i].get(Calendar.YEAR)) {
                    minCal = calendars[i];
                }
            }

            // days of the whole years between the earliest year and each calendar's year
            long startTs = minCal.getTime().getTime();
            long[] years = new long[3];

            // years[i] adds the full lengths of the years from the earliest year up to calendar
            // i's year; for example, a leap earliest year and a calendar one year later gives 366.
            for (int i = 0; i < 3; ++i) {
                Calendar yearCal = toCalendar(new Date(startTs));
                int yearOffset = calendars[i].get(Calendar.YEAR) - yearCal.get(Calendar.YEAR);
                for (int j = 0; j < yearOffset; ++j) {
                    years[i] += yearCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                    yearCal.add(Calendar.YEAR, 1);
                }
            }

            // day numbers counted from the start of the earliest year
            calendars[0].set(Calendar.DAY_OF_MONTH, 1);
            // from is the day number of the 1st of the target month and start and end are those of
            // the range bounds; all share one scale, and DAY_OF_YEAR ignores time of day, so the
            // comparison is by whole days.
            long from = years[0] + calendars[0].get(Calendar.DAY_OF_YEAR);
            long start = years[1] + calendars[1].get(Calendar.DAY_OF_YEAR);
            long end = years[2] + calendars[2].get(Calendar.DAY_OF_YEAR);

            // Cell j has day number from + j. Example: a 30-day month with from = 100, start = 110
            // and end = 200 marks cells 10 to 29, so firstIndex and rangeStartIndex are 10 and
            // lastIndex is 29, while rangeEndIndex is not set because end falls after the month.
            for (int j = 0; j < daysInMonth; ++j) {
                long ts = j + from;
                if (ts >= start && ts <= end) {
                    if (dayMarks.getFirstIndex() < 0) {
                        dayMarks.setFirstIndex(j);
                    }
                    dayMarks.setLastIndex(j);
                    if (start == ts) {
                        dayMarks.setRangeStartIndex(j);
                    }
                    if (end == ts) {
                        dayMarks.setRangeEndIndex(j);
                    }
                }
            }
        }
        return dayMarks;
    }
}
