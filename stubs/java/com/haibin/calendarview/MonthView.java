// Part of the stand-in for CalendarView (see CalendarView in this folder): the grid of one month, a row per
// week. A tap on a day selects it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = delegate == null ? 6 : delegate.monthDays().size() / 7;
        setMeasuredDimension(width, rows * delegate.cellHeight());
    }

    /** The cells take their size once the grid is laid out, so a day can be tapped before it is drawn. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (delegate != null) {
            setCellSize(w / 7, delegate.cellHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null) {
            return;
        }
        setCellSize(getWidth() / 7, delegate.cellHeight());
        List<Calendar> days = delegate.monthDays();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            if (delegate.onlyCurrentMode && !day.isCurrentMonth()) {
                continue;
            }
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean scheme = hasScheme(day);
            boolean selected = isSelected(day);
            if (selected && !onDrawSelected(canvas, day, x, y, scheme)) {
                scheme = false;
            }
            if (scheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme(day), selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delegate == null || mItemWidth == 0 || mItemHeight == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int index = (int) (event.getY() / mItemHeight) * 7 + column;
            List<Calendar> days = delegate.monthDays();
            if (index >= 0 && index < days.size()) {
                Calendar day = days.get(index);
                if (!delegate.onlyCurrentMode || day.isCurrentMonth()) {
                    delegate.onDayClicked(day);
                }
            }
        }
        return true;
    }
}
