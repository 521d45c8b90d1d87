/*
 * Wraps another drawable and erases a circle or rounded rectangle from it, so whatever lies under
 * this drawable shows through the hole. Each of the two shape constructors chains to the
 * single-drawable constructor, which creates the empty path, and then adds its shape to that path.
 * draw() renders the wrapped drawable into an offscreen layer, clears the path area there, and
 * composites the result back. Only the circle variant stores a context, so only it then draws a
 * ring around the hole. Alpha, colour filter and opacity are all passed straight to the wrapped
 * drawable.
 */
package com.torrelia.face_manage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hm.base.R;

public class PathMaskDrawable extends Drawable {

    public Drawable drawable;
    public Path maskPath;
    public Paint clearPaint;

    public Context context;
    public int centerX;
    public int centerY;
    public int radius;

    public int strokeColor;

    /**
     * Takes a colour resource id rather than a colour value and resolves it through the stored
     * context, which only the circle constructor sets. Until this is called the ring colour is 0,
     * which as ARGB is fully transparent.
     */
    public void setStrokeColor(int res) {
        this.strokeColor = ContextCompat.getColor(context, res);
    }

    public final void drawStroke(Canvas canvas) {
        // The rounded-rectangle mask has no context, centre or radius, so it gets no ring.
        if (context == null) {
            return;
        }
        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);

        // The ring sits at the radius less the dp_2_5 offset; because a stroke is centred on its
        // path, half of the dp_5 width falls on each side of that circle.
        canvas.drawCircle(centerX, centerY, radius - context.getResources().getDimensionPixelOffset(R.dimen.dp_2_5), strokePaint);
    }

    public PathMaskDrawable(Context context, @NonNull Drawable drawable, int centerX, int centerY, int radius) {
        this(drawable);
        this.context = context;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        maskPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
    }

    /**
     * Rounded-rectangle hole; context stays null here, so drawStroke() returns early and no ring
     * is drawn.
     */
    public PathMaskDrawable(@NonNull Drawable drawable, int boundsLeft, int boundsTop, int boundsRight, int boundsBottom, int rx, int ry) {
        this(drawable);
        maskPath.addRoundRect(boundsLeft, boundsTop, boundsRight, boundsBottom, rx, ry, Path.Direction.CW);
    }

    public PathMaskDrawable(@NonNull Drawable drawable) {
        this.maskPath = new Path();
        this.drawable = drawable;
        this.clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Opaque white, so when this paint composites the layer in draw() it keeps the layer's
        // pixels at full strength.
        clearPaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Bounds are copied on every draw, so the wrapped drawable always follows this drawable's
        // current bounds.
        drawable.setBounds(getBounds());

        if (maskPath == null || maskPath.isEmpty()) {
            drawable.draw(canvas);
        } else {
            // The offscreen layer makes CLEAR erase only the wrapped drawable's pixels, not
            // content already drawn on the canvas underneath.
            int count = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(),
                    canvas.getHeight(), clearPaint, Canvas.ALL_SAVE_FLAG);
            drawable.draw(canvas);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(maskPath, clearPaint);
            // The transfer mode is reset because the same paint composites the layer on the next
            // draw; a leftover CLEAR there would wipe out the whole layer.
            clearPaint.setXfermode(null);
            canvas.restoreToCount(count);
            // The ring is drawn after the layer is restored, so the clear step cannot erase it.
            drawStroke(canvas);
        }
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }
}
