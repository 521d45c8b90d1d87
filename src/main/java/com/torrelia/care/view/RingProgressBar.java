/*
 * Draws a grey circle outline and over it an arc in the progress colour, from the top going
 * clockwise, 3.6 degrees per percent. setProgress clamps to 0..100 and redraws.
 */
package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring shown while a recording is downloaded by time: a circle outline, filled clockwise from
 * the top as far as the progress (0 to 100) has come.
 */
public class RingProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6f);
        progressPaint.setColor(Color.parseColor("#FF3978FB"));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side less the 6px stroke width, so the stroke's outer half stays inside
        // the view: on a 100px view r is 44.
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, r, paint);
        // -90 degrees is the top; progress 25 sweeps 90 degrees to the right side.
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90f, progress * 3.6f, false, progressPaint);
    }
}
