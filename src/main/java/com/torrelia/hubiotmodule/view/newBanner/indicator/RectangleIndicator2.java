/*
 * Draws a Banner's page indicator as one rounded bar per item, with the selected bar wider and
 * opaque. onPageChanged stores the count and selected index and asks for both a new measure and a
 * redraw, since the width depends on the count. onMeasure sizes the view to fit the bars exactly,
 * and onDraw lays them out left to right.
 */
package com.torrelia.hubiotmodule.view.newBanner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of short bars under a Banner, one per page, the current page's bar wider and white,
 * the others grey.
 */
public class RectangleIndicator2 extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barWidth;
    private final float selectedWidth;
    private final float barHeight;
    private final float space;
    private int count;
    private int current;

    public RectangleIndicator2(Context context) {
        this(context, null);
    }

    public RectangleIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp, converted to px once with the screen density.
        barWidth = 6 * density;
        selectedWidth = 14 * density;
        barHeight = 3 * density;
        space = 4 * density;
        normalPaint.setColor(Color.parseColor("#88FFFFFF"));
        selectedPaint.setColor(Color.WHITE);
    }

    /** Shows count bars with the one of page current marked. */
    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        // A single item or none hides the indicator and frees its space.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's limits: one wide bar, plus a narrow bar and a gap for each other
        // bar. For example, 3 bars at density 1 give 14 + 2 × 10 = 34 px, and no items give 0.
        int width = count <= 0 ? 0 : (int) (selectedWidth + (count - 1) * (barWidth + space));
        setMeasuredDimension(width, (int) barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 0;
        // Using half the height as the corner radius makes each bar a pill.
        float radius = barHeight / 2;
        for (int i = 0; i < count; i++) {
            float width = i == current ? selectedWidth : barWidth;
            rect.set(left, 0, left + width, barHeight);
            canvas.drawRoundRect(rect, radius, radius, i == current ? selectedPaint : normalPaint);
            left += width + space;
        }
    }
}
