/*
 * Pooled holder for one calendar selection state: a valid date range, a selected date range,
 * optional notes for the selection ends, a single-selection flag and a current date. obtain reuses
 * an instance from the static POOL when one exists. recycle clears the references and returns the
 * instance to the pool, so a recycled selection must not be used afterwards.
 */
package ui.calendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日历选择信息
 **/
public class DateSelection {
    public static final List<DateSelection> POOL = new ArrayList<>();
    public static final String TODAY_LABEL = "今天";

    /**
     * Highest day value that CalendarTip.getDisplayValue still turns into text.
     */
    public static final int MAX_DAY_OF_MONTH = 31;
    public static final int DAYS_PER_WEEK = 7;
    /**
     * Index of the last weekday column, 6 for a seven-day week.
     */
    public static final int LAST_DAY_INDEX = DAYS_PER_WEEK - 1;

    public DateInterval<Date> select;
    public DateInterval<Date> valid;
    public DateInterval<String> selectNote;
    public boolean single = false;

    public Date date;

    /**
     * obtain sets only valid and select. A recycled instance comes back with date and selectNote
     * null. single is changed by neither obtain nor recycle, so it keeps the value last set on
     * that instance.
     */
    public static DateSelection obtain(DateInterval<Date> valid, DateInterval<Date> select) {
        DateSelection selection = (POOL.size() == 0) ? new DateSelection() : POOL.remove(0);
        selection.setValid(valid);
        selection.setSelect(select);
        return selection;
    }

    public DateSelection setDate(Date date) {
        this.date = date;
        return this;
    }

    public Date getDate() {
        return this.date;
    }

    public void recycle() {
        // only support recycle once till next obtain.
        if (POOL.contains(this)) return;

        this.date = null;
        this.valid = null;
        this.select = null;
        this.selectNote = null;
        POOL.add(this);
    }

    public DateInterval<Date> getSelect() {
        return this.select;
    }

    public DateSelection setSelect(DateInterval<Date> select) {
        this.select = select;
        return this;
    }

    public DateInterval<String> getSelectNote() {
        return this.selectNote;
    }

    public DateSelection setSelectNote(DateInterval<String> note) {
        this.selectNote = note;
        return this;
    }

    public DateSelection setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public boolean isSingle() {
        return this.single;
    }

    public DateInterval<Date> getValid() {
        return this.valid;
    }

    public DateSelection setValid(DateInterval<Date> valid) {
        this.valid = valid;
        return this;
    }

}
