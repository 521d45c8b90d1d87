/*
 * Lets the user pick a point on the fixed camera's picture: a released touch sets pointX and
 * pointY, clamped to the view, and onDraw marks them with a red cross. setBitmap puts the same
 * bitmap into this view and the attached magnifying glass. getPointX and getPointY give the chosen
 * point to the caller, -1 until one is chosen.
 */
package com.evlevio.smarthome.viewer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of the fixed (gun) camera, on which the user taps the point the pan/tilt (ball)
 * camera is to be aimed at; pointX and pointY are that point in the view's pixels, marked with a
 * cross.
 */
public class HmOriginImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no point has been chosen yet, and no cross is drawn.
     */
    private int pointX = -1;
    private int pointY = -1;
    private HmMagnifyingGlassView magnifyingGlassView;

    public HmOriginImageView(Context context) {
        this(context, null);
    }

    public HmOriginImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HmOriginImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3f);
    }

    public int getPointX() {
        return pointX;
    }

    public int getPointY() {
        return pointY;
    }

    /** The glass that shows the same picture enlarged. */
    public void addMagnifyingGlassView(HmMagnifyingGlassView view) {
        magnifyingGlassView = view;
    }

    public void setViewWH(int width, int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout params, as before the view is given any, the size is left unchanged.
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
        if (magnifyingGlassView != null) {
            magnifyingGlassView.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Clamped to the view: in a 400-pixel-wide view a release at x = 420 gives 400 and one
            // at -5 gives 0.
            pointX = Math.max(0, Math.min(getWidth(), (int) event.getX()));
            pointY = Math.max(0, Math.min(getHeight(), (int) event.getY()));
            invalidate();
            performClick();
        }
        // Every event is consumed, ACTION_DOWN included, which Android needs before it sends the
        // later ACTION_UP to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pointX >= 0 && pointY >= 0) {
            float r = 20f;
            canvas.drawLine(pointX - r, pointY, pointX + r, pointY, paint);
            canvas.drawLine(pointX, pointY - r, pointX, pointY + r, paint);
        }
    }
}
