/*
 * Draws from a single float progress that the setters clamp. The int overload and the rounding
 * getter both go through that field, so the label, the arc and the getter agree. onDraw fits the
 * largest circle into the padded content, with the ring underneath, the arc on top and the text
 * centred.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator for a wait that counts down: a grey ring with a blue arc for the
 * progress (0-100) from the top, clockwise, and the percent in the middle.
 */
public class CountDownView extends View {
    private static final int COLOR_RING = 0xFFE0E0E0;
    private static final int COLOR_PROGRESS = 0xFF2F80ED;
    private static final int COLOR_TEXT = 0xFF333333;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Kept as a float so fractional progress moves the arc smoothly, while the label shows only
     * whole percents.
     */
    private float progress;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(COLOR_RING);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        // Round caps extend each end of the arc by half the stroke width beyond its sweep angle.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(COLOR_PROGRESS);
        textPaint.setColor(COLOR_TEXT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /**
     * The progress in percent; values outside 0-100 are held to that range.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public int getProgress() {
        // Rounds half up, so 49.5 reads as 50.
        return Math.round(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(w, h);
        // Skips drawing when the space is no wider than the stroke, which would give a zero or
        // negative radius.
        if (size <= 2 * half) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The radius shrinks by half the stroke so the ring's outer edge touches the content box;
        // for example, 128px with an 8px stroke gives r = 60.
        float r = size / 2f - half;
        rect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(rect, ringPaint);
        // Starting at -90 degrees puts the arc's start at the top; progress 25 sweeps 360 * 25 /
        // 100 = 90 degrees.
        canvas.drawArc(rect, -90f, 360f * progress / 100f, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down and centres the glyphs vertically on cy.
        canvas.drawText(Math.round(progress) + "%", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
