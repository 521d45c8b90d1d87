/*
 * Adds tick marks to the stock SeekBar drawing by painting them first and then calling super, so
 * the track and thumb draw over them.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar for a level setting (sensitivity, volume) that marks each whole level of its range
 * with a small tick under the track.
 */
public class LevelSeekView extends AppCompatSeekBar {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelSeekView(Context context) {
        this(context, null);
    }

    public LevelSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public LevelSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(0xFF999999);
        tickPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        // Ticks are drawn only when max is between 1 and 20; the guard also keeps a max of 0 out
        // of the divisor below.
        if (max > 0 && max <= 20) {
            float left = getPaddingLeft();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float y = getHeight() / 2f;
            float tick = getResources().getDisplayMetrics().density * 4;
            for (int i = 0; i <= max; i++) {
                // For example, max 4 on a 200px width puts ticks at 0, 50, 100, 150 and 200 past
                // the left padding, one per level including both ends.
                float x = left + width * i / max;
                // Each tick runs from 4dp to 8dp below the view's vertical centre.
                canvas.drawLine(x, y + tick, x, y + 2 * tick, tickPaint);
            }
        }
        super.onDraw(canvas);
    }
}
