/*
 * A mutable Persian year, month and day with no range checks. The no-argument constructor takes
 * today's civil date from the device Calendar and converts it with DateConverter. Its text forms
 * are the month name and zero-padded yyyy-MM-dd.
 */
package com.evlevio.smarthome.viewer.ui.persiancalendar.bean;

import java.util.Locale;

/**
 * A date of the Persian (solar hijri) calendar; month 1-12, months 1-6 have 31 days, 7-11 have
 * 30 and Esfand 29 or 30.
 */
public class PersianDate {
    /**
     * Indexed by month minus one.
     */
    private static final String[] MONTH_NAMES = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad",
            "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};

    private int year;
    private int month;
    private int dayOfMonth;

    /**
     * Today.
     */
    public PersianDate() {
        // The date is converted once and its fields copied, since a constructor cannot return the
        // converted object itself.
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        this.year = today.year;
        this.month = today.month;
        this.dayOfMonth = today.dayOfMonth;
    }

    public PersianDate(int year, int month, int dayOfMonth) {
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

    public String getMonthName() {
        // A month outside 1-12 gives an empty name instead of an ArrayIndexOutOfBoundsException.
        return month >= 1 && month <= 12 ? MONTH_NAMES[month - 1] : "";
    }

    /**
     * "yyyy-MM-dd"
     */
    public String getFormatDate() {
        // Locale.US keeps ASCII digits whatever the device language is.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, dayOfMonth);
    }

    @Override
    public String toString() {
        return getFormatDate();
    }
}
