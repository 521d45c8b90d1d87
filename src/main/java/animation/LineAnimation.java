/*
 * Draws one line segment whose paint alpha fades between two levels while an Android view
 * animation runs. The endpoints are stored relative to their midpoint, so draw centres the segment
 * on the canvas's current origin. applyTransformation writes each frame's alpha into the shared
 * paint that draw then uses.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {

    public final Paint paint = new Paint();
    public PointF midPoint;
    public PointF startPoint;
    public PointF endPoint;
    public int index;
    public float startAlpha = 1.0F;
    public float endAlpha = 0.4F;
    public float offset;

    public LineAnimation(int index, PointF start, PointF end, int color, int strokeWidth) {
        super();
        this.index = index;
        // Example: start (0,0) and end (10,4) give midPoint (5,2), startPoint (-5,-2) and endPoint
        // (5,2).
        this.midPoint = new PointF((start.x + end.x) / 2.0F, (start.y + end.y) / 2.0F);
        this.startPoint = new PointF(start.x - this.midPoint.x, start.y - this.midPoint.y);
        this.endPoint = new PointF(end.x - this.midPoint.x, end.y - this.midPoint.y);
        this.applyColor(color);
        this.applyStrokeWidth(strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear fade: with the defaults 1.0 and 0.4, an interpolated time of 0.5 gives 0.7.
        float currentAlpha = this.startAlpha + (this.endAlpha - this.startAlpha) * interpolatedTime;
        this.applyAlpha(currentAlpha);
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(this.startPoint.x, this.startPoint.y, this.endPoint.x, this.endPoint.y, this.paint);
    }

    public void randomizeOffset(int amount) {
        Random random = new Random();
        // nextInt returns 0..amount-1, so offset lies in 1..amount; amount must be positive or
        // nextInt throws.
        this.offset = (float) (-random.nextInt(amount) + amount);
    }

    public void applyAlpha(float alpha) {
        // The cast truncates, so 0.7 becomes 178.
        this.paint.setAlpha((int) (alpha * (float) 255));
    }

    public void applyColor(int color) {
        this.paint.setColor(color);
    }

    public void applyStrokeWidth(int width) {
        this.paint.setStrokeWidth((float) width);
    }

    public void startFade(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        // The range is stored before starting so every frame of this run interpolates between the
        // new values.
        super.start();
    }
}
