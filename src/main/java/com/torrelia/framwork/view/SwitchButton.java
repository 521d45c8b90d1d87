/*
 * Draws a two-state switch whose state lives in checked. A click goes through performClick to
 * setChecked, which redraws and tells the single listener. setChecked called from code takes the
 * same path, so the listener gets the same callback for user and programmatic changes. onMeasure
 * asks for 44 by 24 dp unless the parent fixes the size, and onDraw fits the track and thumb
 * inside the padding.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb, blue with the thumb on the right when on,
 * grey with the thumb on the left when off. A click toggles it; every change of state, by click
 * or by setChecked, is reported to the listener.
 */
public class SwitchButton extends View {
    private static final int COLOR_ON = 0xFF2F80ED;
    private static final int COLOR_OFF = 0xFFCCCCCC;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * This is the current state; only setChecked changes it, so every change is both drawn and
     * reported.
     */
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(COLOR_THUMB);
        // The view is made clickable so that a tap reaches performClick, which does the toggling.
        setClickable(true);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the value it already has does nothing: there is no redraw and no callback, so a
        // listener that sets the same value again cannot loop.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    @Override
    public boolean performClick() {
        // The state changes before super runs, so an OnClickListener already sees the new value
        // through isChecked.
        setChecked(!checked);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 44 x 24 dp only where the spec allows it: an exact spec wins outright,
        // and an at-most spec caps the size.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float h = bottom - top;
        // If the padding leaves no room, nothing is drawn.
        if (h <= 0 || right <= left) {
            return;
        }
        trackPaint.setColor(checked ? COLOR_ON : COLOR_OFF);
        rect.set(left, top, right, bottom);
        // A corner radius of half the height turns both ends of the track into semicircles.
        canvas.drawRoundRect(rect, h / 2f, h / 2f, trackPaint);
        // The thumb radius is 0.4 of the height, which leaves a ring of track 0.1 h wide around
        // it; at h = 60 px that is a 24 px thumb with a 6 px margin.
        float radius = h / 2f - h * 0.1f;
        // The thumb's centre sits half a height in from the right end when checked and from the
        // left end when not, so it lines up with the track's rounded end.
        float cx = checked ? right - h / 2f : left + h / 2f;
        canvas.drawCircle(cx, top + h / 2f, radius, thumbPaint);
    }
}
