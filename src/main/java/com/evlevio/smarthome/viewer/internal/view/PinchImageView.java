/*
 * Touch events go to a scale detector and a gesture detector. Pinching post-scales mOuterMatrix
 * around the fingers' focus, and dragging post-translates it; every change is clamped before
 * invalidate. onDraw concatenates the matrix onto the canvas before the image view's own drawing,
 * so the zoom sits on top of whatever scale type is set.
 */
package com.evlevio.smarthome.viewer.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that can be pinched to zoom (up to 4x) and dragged while zoomed; a tap still clicks.
 * The zoom and pan are the outer matrix, drawn on top of how the image view fits the picture.
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    /** The user's zoom and pan, applied over the picture as the view fits it */
    public Matrix mOuterMatrix = new Matrix();

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Scratch buffer for Matrix.getValues, reused so each gesture step allocates nothing.
     */
    private final float[] values = new float[9];

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                // Recomputed from the clamped target so the matrix lands exactly on the limit. At
                // scale 3, a factor of 2 targets 6, is held to 4, and is applied as 4/3.
                factor = target / current;
                mOuterMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Scaling around a focus near an edge can pull the picture off the view, so the
                // pan is corrected after every scale.
                clamp();
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 the picture just fills the view, so dragging is ignored; the listener
                // still returns true.
                if (currentScale() > 1f) {
                    // The detector gives the distance from the newer point back to the older one,
                    // so the values are negated to move with the finger.
                    mOuterMatrix.postTranslate(-distanceX, -distanceY);
                    clamp();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }
        });
    }

    private float currentScale() {
        mOuterMatrix.getValues(values);
        // Only uniform scales and translations are ever applied, so the X scale is the whole zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed picture covering the view.
     */
    private void clamp() {
        mOuterMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        // The zoomed picture is width times scale wide, so its left edge may move only between 0
        // and width*(1-scale). With a width of 1000 at scale 2, tx stays within -1000 to 0; at
        // scale 1 both limits are 0.
        float minX = getWidth() * (1 - scale);
        float minY = getHeight() * (1 - scale);
        float tx = Math.max(minX, Math.min(0, values[Matrix.MTRANS_X]));
        float ty = Math.max(minY, Math.min(0, values[Matrix.MTRANS_Y]));
        // Translating by the difference, rather than setting the values, leaves the scale
        // untouched.
        mOuterMatrix.postTranslate(tx - values[Matrix.MTRANS_X], ty - values[Matrix.MTRANS_Y]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the matrix from affecting anything drawn later on this
        // canvas.
        int save = canvas.save();
        canvas.concat(mOuterMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returns true for every event so the view keeps receiving the rest of each gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Back to the whole picture, unzoomed.
     */
    public void reset() {
        mOuterMatrix.reset();
        invalidate();
    }

    /**
     * The screen turned: the zoom no longer fits the new size, so the picture is shown whole.
     */
    public void orientationChanged(int orientation) {
        // The orientation value is not used; any turn drops the zoom.
        reset();
    }
}
