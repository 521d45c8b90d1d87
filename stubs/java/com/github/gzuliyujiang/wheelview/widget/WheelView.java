// Stand-in for the wheel view of AndroidPicker (com.github.gzuliyujiang.wheelview), which Maven Central does
// not serve: a vertical list of items with the selected one in the middle. Dragging moves the selection by
// whole items; the listener hears each new selection.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnSelectedListener {
        void onSelected(WheelView wheelView, int position);
    }

    /**
     * Fixed at five here, whereas AndroidPicker's WheelView lets the visible item count be set.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> items = new ArrayList<>();
    private int selected;
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;
    private int downSelected;
    private OnSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        itemHeight = (int) (36 * sp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * sp);
        textPaint.setColor(0xFF999999);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(17 * sp);
        selectedPaint.setColor(0xFF333333);
        linePaint.setColor(0xFFD1D1D1);
    }

    public void setData(List<?> data, int defaultPosition) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(defaultPosition, items.size() - 1));
        invalidate();
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            invalidate();
        }
    }

    public int getCurrentPosition() {
        return selected;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return items.isEmpty() ? null : (T) items.get(selected);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? itemHeight * 2 : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            Paint p = i == 0 ? selectedPaint : textPaint;
            Paint.FontMetrics fm = p.getFontMetrics();
            float baseline = centerY + i * itemHeight - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(String.valueOf(items.get(index)), cx, baseline, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (items.isEmpty()) {
                    return true;
                }
                // Selection follows the finger in whole items, clamped to the ends, and stops when
                // the finger lifts with no fling, unlike AndroidPicker's WheelView, which scrolls
                // smoothly and flings.
                int moved = Math.round((downY - event.getY()) / itemHeight);
                int position = Math.max(0, Math.min(items.size() - 1, downSelected + moved));
                if (position != selected) {
                    selected = position;
                    invalidate();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onSelected(this, selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
