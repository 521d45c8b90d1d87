/*
 * Draws a grey rounded track and over it a rounded bar in the theme colour whose width is progress
 * percent of the view width. setProgress clamps to 0..100, so 150 becomes 100, then either jumps
 * there or, once startAnim has set a positive duration, animates from the current value.
 */
package com.torrelia.care.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrelia.care.viewer.R;

/**
 * A horizontal progress bar (0 to 100) with rounded ends. After startAnim, each new progress is
 * reached by an animation of the given length; stopAnim ends any running animation.
 */
public class HorizontalProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private long animDuration;
    private ValueAnimator animator;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    public void startAnim(long duration) {
        animDuration = duration;
    }

    public void stopAnim() {
        animDuration = 0;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void setProgress(int target) {
        float to = Math.max(0, Math.min(100, target));
        if (animator != null) {
            // Cancelling leaves progress at its last animated value, which the next animator
            // starts from.
            animator.cancel();
        }
        // A duration of 0 or less, the default or set by stopAnim, makes the change immediate.
        if (animDuration <= 0) {
            progress = to;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, to);
        animator.setDuration(animDuration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius is half the height, so both ends are semicircles; at progress 50 on a 300px wide
        // view the bar ends at 150px.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
