// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: a month calendar.
// It shows the weekday names and the grid of one month, today selected at first; a tap selects a day within
// the allowed range, scrollToPre / scrollToNext / scrollToCalendar move between months, and days whose
// yyyyMMdd key is in the marked-days map are drawn with a mark. The layout may name the month view and week
// bar classes with the app attributes month_view and week_bar_view; otherwise plain ones are used.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    final Map<String, Calendar> schemes = new HashMap<>();
    Calendar selected;
    boolean onlyCurrentMode;
    /**
     * Weeks always start on Sunday (java.util.Calendar.SUNDAY is 1), while CalendarView lets
     * week_start_with or setWeekStarWithMon change it.
     */
    private final int weekStart = 1;
    private Calendar min = day(1900, 1, 1);
    private Calendar max = day(2099, 12, 31);
    private int shownYear;
    private int shownMonth;
    private final int cellHeight;
    private final WeekBar weekBar;
    private final MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Row height is fixed at 48dp, while CalendarView reads it from the calendar_height
        // attribute.
        cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        WeekBar bar = attrs == null ? null : create(attrs.getAttributeValue(APP_NS, "week_bar_view"), WeekBar.class);
        weekBar = bar != null ? bar : new WeekBar(context);
        weekBar.ensureLabels();
        MonthView month = attrs == null ? null : create(attrs.getAttributeValue(APP_NS, "month_view"), MonthView.class);
        monthView = month != null ? month : new PlainMonthView(context);
        monthView.delegate = this;
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar today = today();
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(today, weekStart, false);
    }

    private <T> T create(String className, Class<T> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("can't make " + className, e);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    /** Days of other months are neither drawn nor selectable. */
    public void setOnlyCurrentMode() {
        onlyCurrentMode = true;
        monthView.requestLayout();
        monthView.invalidate();
    }

    /** One day at a time is selected (the only mode this calendar has). */
    public void setSelectSingleMode() {
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        max = day(maxYear, maxMonth, maxDay);
        monthView.invalidate();
    }

    boolean isInRange(Calendar c) {
        return c.compareDay(min) >= 0 && c.compareDay(max) <= 0;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> marks) {
        schemes.clear();
        if (marks != null) {
            schemes.putAll(marks);
        }
        monthView.invalidate();
    }

    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    public void addSchemeDate(Map<String, Calendar> marks) {
        if (marks != null) {
            schemes.putAll(marks);
        }
        monthView.invalidate();
    }

    /**
     * The smoothScroll flag is ignored and the month changes at once, while CalendarView animates
     * its month pager when the flag is true; months here also cannot be swiped.
     */
    public void scrollToPre(boolean smoothScroll) {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        if (y * 100 + m >= min.getYear() * 100 + min.getMonth()) {
            showMonth(y, m);
        }
    }

    public void scrollToNext(boolean smoothScroll) {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        if (y * 100 + m <= max.getYear() * 100 + max.getMonth()) {
            showMonth(y, m);
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = day(year, month, day);
        if (!isInRange(c)) {
            return;
        }
        select(c, false);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        monthView.requestLayout();
        monthView.invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar c, boolean isClick) {
        selected = c;
        showMonth(c.getYear(), c.getMonth());
        monthView.invalidate();
        weekBar.onDateSelected(c, weekStart, isClick);
        if (selectListener != null) {
            selectListener.onCalendarSelect(c, isClick);
        }
    }

    void onDayClicked(Calendar c) {
        if (!isInRange(c)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(c);
            }
            return;
        }
        select(c, true);
    }

    int cellHeight() {
        return cellHeight;
    }

    /** The shown month's grid, whole weeks from weekStart, with the days of the months around it. */
    List<Calendar> monthDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        int length = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Rows are just enough for the month, from four to six: a 28-day February that starts on a
        // Sunday gives (0 + 28 + 6) / 7 * 7 = 28 cells. CalendarView's default mode always shows
        // six rows.
        int cells = (lead + length + 6) / 7 * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        return run(c, cells);
    }

    /** The seven days of the selected day's week. */
    List<Calendar> selectedWeek() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        return run(c, 7);
    }

    private List<Calendar> run(java.util.Calendar from, int count) {
        Calendar today = today();
        List<Calendar> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Calendar d = day(from.get(java.util.Calendar.YEAR), from.get(java.util.Calendar.MONTH) + 1,
                    from.get(java.util.Calendar.DAY_OF_MONTH));
            d.setCurrentMonth(d.getYear() == shownYear && d.getMonth() == shownMonth);
            d.setCurrentDay(d.equals(today));
            days.add(d);
            from.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The month view used when the layout names none: day numbers, a filled circle under the selected day and a dot under marked days. */
    static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f,
                    mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint
                            : !isInRange(calendar) || !calendar.isCurrentMonth() ? mOtherMonthTextPaint
                            : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
