// Stand-in for the month view of AndroidPicker's calendar picker (com.github.gzuliyujiang.calendarpicker),
// which Maven Central does not serve: the month of its selection's date as a title and a grid of weeks.
// Days outside the selection's valid range are greyed and can't be tapped; the selected range is filled and
// its first and last days carry the selection's notes; today is labelled. A tap on a valid day reports it.
package com.github.gzuliyujiang.calendarpicker.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ui.calendar.DateInterval;
import ui.calendar.DateListener;
import ui.calendar.DateSelection;

public class MonthView extends View {
    private DateSelection selection;
    private DateListener listener;
    private final int cellHeight;
    private final int titleHeight;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint notePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        cellHeight = (int) (52 * dp);
        titleHeight = (int) (40 * dp);
        for (Paint p : new Paint[] {titlePaint, dayPaint, notePaint}) {
            p.setTextAlign(Paint.Align.CENTER);
        }
        titlePaint.setTextSize(16 * dp);
        titlePaint.setColor(0xFF333333);
        dayPaint.setTextSize(15 * dp);
        notePaint.setTextSize(10 * dp);
        rangePaint.setColor(0xFF1E88E5);
    }

    public void setOnDayInMonthClickListener(DateListener listener) {
        this.listener = listener;
    }

    public void setValue(DateSelection selection) {
        this.selection = selection;
        requestLayout();
        invalidate();
    }

    private Calendar firstOfMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(selection.getDate());
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private int leadingBlanks(Calendar first) {
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int rows() {
        if (selection == null || selection.getDate() == null) {
            return 0;
        }
        Calendar first = firstOfMonth();
        int cells = leadingBlanks(first) + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (cells + DateSelection.LAST_DAY_INDEX) / DateSelection.DAYS_PER_WEEK;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), titleHeight + rows() * cellHeight);
    }

    private static boolean sameDay(Date a, Calendar b) {
        if (a == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(a);
        return c.get(Calendar.YEAR) == b.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private static long dayStart(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private boolean isValid(Calendar day) {
        DateInterval<Date> valid = selection.getValid();
        if (valid == null) {
            return true;
        }
        long t = day.getTimeInMillis();
        return (valid.getLeft() == null || t >= dayStart(valid.getLeft()))
                && (valid.getRight() == null || t <= dayStart(valid.getRight()));
    }

    private boolean isSelected(Calendar day) {
        DateInterval<Date> select = selection.getSelect();
        if (select == null || select.getLeft() == null) {
            return false;
        }
        long t = day.getTimeInMillis();
        Date right = select.getRight() == null ? select.getLeft() : select.getRight();
        return t >= dayStart(select.getLeft()) && t <= dayStart(right);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selection == null || selection.getDate() == null) {
            return;
        }
        Calendar day = firstOfMonth();
        canvas.drawText(String.format(Locale.getDefault(), "%d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1),
                getWidth() / 2f, titleHeight * 0.7f, titlePaint);
        float cellWidth = getWidth() / (float) DateSelection.DAYS_PER_WEEK;
        int index = leadingBlanks(day);
        int length = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        DateInterval<Date> select = selection.getSelect();
        DateInterval<String> notes = selection.getSelectNote();
        for (int d = 1; d <= length; d++, index++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            float left = (index % DateSelection.DAYS_PER_WEEK) * cellWidth;
            float top = titleHeight + (index / DateSelection.DAYS_PER_WEEK) * cellHeight;
            boolean selected = isSelected(day);
            if (selected) {
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, rangePaint);
            }
            dayPaint.setColor(selected ? 0xFFFFFFFF : isValid(day) ? 0xFF333333 : 0xFFCCCCCC);
            String label = sameDay(today.getTime(), day) ? DateSelection.TODAY_LABEL : String.valueOf(d);
            canvas.drawText(label, left + cellWidth / 2, top + cellHeight * 0.5f, dayPaint);
            if (notes != null && select != null) {
                String note = sameDay(select.getLeft(), day) ? notes.getLeft()
                        : sameDay(select.getRight(), day) ? notes.getRight() : null;
                if (note != null) {
                    notePaint.setColor(selected ? 0xFFFFFFFF : 0xFF1E88E5);
                    canvas.drawText(note, left + cellWidth / 2, top + cellHeight * 0.85f, notePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selection == null || selection.getDate() == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > titleHeight) {
            float cellWidth = getWidth() / (float) DateSelection.DAYS_PER_WEEK;
            int column = Math.min(DateSelection.LAST_DAY_INDEX, (int) (event.getX() / cellWidth));
            int index = (int) ((event.getY() - titleHeight) / cellHeight) * DateSelection.DAYS_PER_WEEK + column;
            Calendar day = firstOfMonth();
            int dayOfMonth = index - leadingBlanks(day) + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isValid(day) && listener != null) {
                    listener.onDateChanged(day.getTime());
                }
            }
        }
        return true;
    }
}
