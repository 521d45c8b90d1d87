/*
 * Draws the icon each frame from two fields, power and charging; the setters clamp the level and
 * invalidate. onDraw derives every shape from the padded content size, so the icon scales to
 * whatever size the parent gives, or 24x12 dp when wrapping. The three shapes share one RectF, and
 * fillPaint is recoloured between the cap and the level fill, so the order of the draw calls
 * matters.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery icon: an outline with a cap on the right, filled from the left by the power level
 * (0-100). The fill is green while charging (with a bolt), red at 20 or below, else dark grey.
 */
public class BatteryView extends View {
    private static final int COLOR_FRAME = 0xFF666666;
    private static final int COLOR_NORMAL = 0xFF4A4A4A;
    private static final int COLOR_LOW = 0xFFE53935;
    private static final int COLOR_CHARGING = 0xFF43A047;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boltPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path bolt = new Path();
    private int power;
    private boolean charging;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        // At least one pixel, so the frame stays visible on low-density screens where 1dp is less
        // than a pixel.
        framePaint.setStrokeWidth(Math.max(1f, density));
        framePaint.setColor(COLOR_FRAME);
        fillPaint.setStyle(Paint.Style.FILL);
        boltPaint.setStyle(Paint.Style.FILL);
        boltPaint.setColor(0xFFFFFFFF);
    }

    /**
     * The power level in percent; values outside 0-100 are held to that range.
     */
    public void setPower(int power) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    public int getPower() {
        return power;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    public boolean isCharging() {
        return charging;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = framePaint.getStrokeWidth();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // The cap is 8% of the width but at least two stroke widths. At 24dp and density 2 (48px
        // wide, 2px stroke), that is max(4, 3.84) = 4px.
        float capWidth = Math.max(stroke * 2, w * 0.08f);
        float bodyRight = left + w - capWidth;
        float corner = h * 0.15f;

        // Inset by half the stroke because a stroke is centred on the rectangle's edge; without
        // the inset, half of the outline would fall outside the content box.
        rect.set(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, top + h - stroke / 2);
        canvas.drawRoundRect(rect, corner, corner, framePaint);

        // The cap reuses fillPaint in the frame colour; the level colour is set only after the cap
        // is drawn.
        fillPaint.setColor(COLOR_FRAME);
        rect.set(bodyRight, top + h * 0.3f, left + w, top + h * 0.7f);
        canvas.drawRect(rect, fillPaint);

        // Moving two strokes in from the outer edge leaves a one-stroke gap between the outline
        // and the fill.
        float inset = stroke * 2;
        float innerLeft = left + inset;
        float innerRight = bodyRight - inset;
        // For example, an inner span of 36px at power 50 gives a fill 18px wide, and power 0 gives
        // a zero-width rectangle.
        float fillRight = innerLeft + (innerRight - innerLeft) * power / 100f;
        // Charging takes precedence over the low colour, so a charging battery at 10 is green.
        fillPaint.setColor(charging ? COLOR_CHARGING : (power <= 20 ? COLOR_LOW : COLOR_NORMAL));
        rect.set(innerLeft, top + inset, fillRight, top + h - inset);
        canvas.drawRect(rect, fillPaint);

        if (charging) {
            // Centred on the body rather than the whole view, so the cap does not shift the bolt.
            // bh is half the bolt's height, 35% of the content height.
            float cx = (left + bodyRight) / 2f;
            float cy = top + h / 2f;
            float bh = h * 0.35f;
            bolt.reset();
            bolt.moveTo(cx + bh * 0.2f, cy - bh);
            bolt.lineTo(cx - bh * 0.5f, cy + bh * 0.1f);
            bolt.lineTo(cx, cy + bh * 0.1f);
            bolt.lineTo(cx - bh * 0.2f, cy + bh);
            bolt.lineTo(cx + bh * 0.5f, cy - bh * 0.1f);
            bolt.lineTo(cx, cy - bh * 0.1f);
            bolt.close();
            canvas.drawPath(bolt, boltPaint);
        }
    }
}
