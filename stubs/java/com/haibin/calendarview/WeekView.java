// Part of the stand-in for CalendarView (see CalendarView in this folder): one row, the week of the selected
// day. A tap on a day selects it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.List;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), delegate == null ? 0 : delegate.cellHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null) {
            return;
        }
        setCellSize(getWidth() / 7, delegate.cellHeight());
        List<Calendar> week = delegate.selectedWeek();
        for (int i = 0; i < week.size(); i++) {
            Calendar day = week.get(i);
            int x = i * mItemWidth;
            boolean scheme = hasScheme(day);
            boolean selected = isSelected(day);
            if (selected && !onDrawSelected(canvas, day, x, scheme)) {
                scheme = false;
            }
            if (scheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme(day), selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (delegate != null && mItemWidth > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            int i = Math.min(6, (int) (event.getX() / mItemWidth));
            delegate.onDayClicked(delegate.selectedWeek().get(i));
        }
        return true;
    }
}
