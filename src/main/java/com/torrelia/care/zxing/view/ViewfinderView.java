/*
 * Draws the scanning overlay for a camera view: once laid out, the whole view becomes the scan
 * frame. Each draw either paints a supplied result bitmap at the frame's top-left or four white
 * L-shaped corner marks. The constructor reads display density and colours and posts the frame
 * setup. setResultBitmap and clearResultBitmap switch between the two draw modes and request a
 * redraw, and onDraw draws nothing until the posted frame setup has run.
 */
package com.torrelia.care.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.torrelia.care.R;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

    public static final long ANIMATION_DELAY = 10;

    public static final int POINT_SIZE = 6;

    public static final int CORNER_THICKNESS = 10; // 四个直角线的宽度
    public static final int SCAN_STEP = 5;
    public static final int SCAN_SPEED = 5;
    public static final int SCAN_LINE_PADDING = 16;
    public static final int FRAME_PADDING = 30;
    public static final int MAX_ALPHA = 255;   // 最大透明度
    /**
     * Static, so every instance shares it, and each construction overwrites it with its own
     * context's density.
     */
    public static float density;  //dp -> px

    public Paint paint;
    public Bitmap resultBitmap;
    public final int maskColor;
    public final int resultMaskColor;
    public final int laserColor;

    public int scanLineTop;
    public int scanLineBottom;
    public int cornerLength;
    public boolean scanLineInitialized;
    public Collection<ResultPoint> possibleResultPoints;
    public Collection<ResultPoint> lastResultPoints;
    public Rect frame;


    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = context.getResources().getDisplayMetrics().density;
        // Corner arm length is 20dp in pixels, e.g. density 2.0 gives 40px, while CORNER_THICKNESS
        // stays a raw 10px at every density.
        cornerLength = (int) (20 * density);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.color_60000000);
        resultMaskColor = resources.getColor(R.color.color_b0000000);
        laserColor = resources.getColor(R.color.color_c0ffff00);
        possibleResultPoints = new HashSet<ResultPoint>(5);

        // Deferred with post because during construction the view has no size yet, so getWidth and
        // getHeight would give a zero-area frame.
        post(() -> ViewfinderView.this.updateFrame());
    }

    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    /**
     * The bitmap is drawn unscaled at the frame's top-left corner; invalidate schedules onDraw so
     * the change shows on the next draw.
     */
    public void setResultBitmap(Bitmap barcode) {
        this.resultBitmap = barcode;
        invalidate();
    }

    public void clearResultBitmap() {
        this.resultBitmap = null;
        invalidate();
    }

    public final void updateFrame() {

        // 使用整个视图作为扫描区域
        frame = new Rect(0, 0, this.getWidth(), this.getHeight());
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isInEditMode()) return;
        if (null == frame) return;
        // The scan line bounds come from the first frame seen and are kept afterwards, even if
        // updateFrame later builds a new frame.
        if (!scanLineInitialized) {
            scanLineInitialized = true;
            scanLineTop = frame.top;
            scanLineBottom = frame.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //  绘制遮蔽层
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(MAX_ALPHA);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {

            paint.setColor(Color.WHITE);
            // Each corner is two overlapping bars, one cornerLength wide and CORNER_THICKNESS
            // tall, the other the reverse; with cornerLength 40 and a frame at the origin, the
            // top-left pair covers (0,0)-(40,10) and (0,0)-(10,40).
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + CORNER_THICKNESS, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + CORNER_THICKNESS, frame.top + cornerLength, paint);
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + CORNER_THICKNESS, paint);
            canvas.drawRect(frame.right - CORNER_THICKNESS, frame.top, frame.right, frame.top + cornerLength, paint);


            // Bottom corners mirror the top ones, measured up from frame.bottom so the bars stay
            // inside the frame.
            canvas.drawRect(frame.left, frame.bottom - CORNER_THICKNESS, frame.left + cornerLength, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + CORNER_THICKNESS, frame.bottom, paint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - CORNER_THICKNESS, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - CORNER_THICKNESS, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        }
    }

}
