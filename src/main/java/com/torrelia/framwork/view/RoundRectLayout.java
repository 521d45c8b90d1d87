/*
 * Clips the layout's whole drawing, background and children alike, to a rounded rectangle with
 * fixed 8 dp corners. onSizeChanged rebuilds the clip path whenever the size changes, and draw
 * applies that path around the framework's own drawing. The path is therefore only correct after a
 * size change has run.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that clips its background and children to a rectangle with rounded corners.
 */
public class RoundRectLayout extends FrameLayout {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The corner radius is in pixels: 8 dp times the display density, for example 24 px at
        // density 3.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // A ViewGroup marked as not drawing can have its draw() skipped, and the overridden draw
        // with its clip would not run; this keeps it in the drawing path.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        bounds.set(0, 0, w, h);
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
