/*
 * Draws a translucent band that starts a little below the view's vertical centre, with height
 * startPos minus endPos, plus a line at its far edge and an optional duration label.
 * setDownloadStartPos only stores its value, while setDownloadEndPos also invalidates, so a caller
 * sets the start before the end. clear resets both positions and the label.
 */
package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.torrelia.care.R;

public class DownloadView extends View {

    private String TAG = DownloadView.class.getSimpleName();

    private Paint paint;

    private Paint linePaint;

    private Paint textPaint;

    private String time;


    private int width;

    private int height;

    private float startPos;

    private float endPos;

    public DownloadView(Context context) {
        super(context);
        init();
    }

    public DownloadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view is drawn with a software layer rather than hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        textPaint = new Paint();
        linePaint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_4BF5A623));
        textPaint.setColor(getResources().getColor(R.color.color_F5A623));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
        linePaint.setColor(getResources().getColor(R.color.color_F5A623));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
    }

    public void clear() {
        startPos = 0f;
        endPos = 0f;
        time = "";
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Log.e(TAG, "onSizeChanged: width:" + width + ",height:" + height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = height / 2.0f + getResources().getDimensionPixelSize(R.dimen.dp_5);
        // When startPos is greater than endPos the band grows downward from top; otherwise bottom
        // ends up above top.
        float bottom = top + (startPos - endPos);
        Log.e(TAG, "onDraw: top:" + top + ",bottom:" + bottom);
        canvas.drawRect(0, top, width, bottom, paint);
        if (!TextUtils.isEmpty(time)) {
            int lineHeight = (int) Math.abs(bottom - top);
            float y;
            // A band shorter than dp_20 is too thin to hold the label, so the label sits dp_5
            // above the band's upper edge. A taller band puts it 3/5 of the way down, so with top
            // 100 and bottom 160 it is at y = 136.
            if (lineHeight < getResources().getDimensionPixelSize(R.dimen.dp_20)) {
                if (top > bottom) {
                    y = bottom - getResources().getDimensionPixelSize(R.dimen.dp_5);
                } else {
                    y = top - getResources().getDimensionPixelSize(R.dimen.dp_5);
                }
            } else {
                if (top > bottom) {
                    y = bottom + lineHeight * 3 / 5.0f;
                } else {
                    y = top + lineHeight * 3 / 5.0f;
                }
            }

            canvas.drawText(time, width * 2 / 5.0f, y, textPaint);
        }
        // With equal positions, as after clear, no edge line is drawn.
        if (top != bottom) {
            canvas.drawLine(0, bottom, width, bottom, linePaint);
        }
    }

    public void setDuration(long duration) {
        // Milliseconds become minutes and seconds, with minutes wrapped at 60, so 3,725,000 ms
        // gives 2 minutes 5 seconds. The label shows on the next redraw because this does not
        // invalidate.
        int second = (int) (duration / 1000) % 60;
        int minute = (int) (duration / 1000) / 60 % 60;
        time = String.format(getResources().getString(R.string.video_list_video_time_duration_label), minute, second);
    }

    public void setDownloadStartPos(float startPos) {
        this.startPos = startPos;
        Log.e(TAG, "setDownloadStartPos startPos:" + startPos);
    }

    public void setDownloadEndPos(float endPos) {
        this.endPos = endPos;
        Log.e(TAG, "setDownloadEndPos endPos:" + endPos);
        invalidate();
    }
}
