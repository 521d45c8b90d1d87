/*
 * A mutable year, month and day with no range checks. It turns java.util.Calendar's zero-based
 * month into 1-12 and prints as zero-padded text; DateConverter and PersianDate build on it.
 */
package com.evlevio.smarthome.viewer.ui.persiancalendar.bean;

import java.util.Calendar;
import java.util.Locale;

/**
 * A Gregorian (civil) date; month 1-12.
 */
public class CivilDate {
    private int year;
    private int month;
    private int dayOfMonth;

    /**
     * Today.
     */
    public CivilDate() {
        this(Calendar.getInstance());
    }

    public CivilDate(Calendar calendar) {
        // Calendar.MONTH counts January as 0, so the +1 gives the 1-12 month the converter
        // expects; e.g. a MONTH of 2 becomes 3, March.
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CivilDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * "yyyy-MM-dd"
     */
    public String getFormatDate() {
        // Locale.US keeps ASCII digits whatever the device language is; %04d pads year 850 to
        // 0850.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, dayOfMonth);
    }

    @Override
    public String toString() {
        return getFormatDate();
    }
}
