/*
 * Draws a translucent band that marks a download range on a timeline. One edge is fixed at a
 * baseline a set offset below the vertical centre, and the other edge moves by the difference
 * between the start and end positions. A solid line marks the moving edge, and a label built from
 * minutes and seconds sits inside the band or just above it. Callers set the start position and
 * the duration before the end position, because only setDownloadEndPos and clear trigger a redraw.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.R;

public class DownloadView extends View {
    private String TAG = DownloadView.class.getSimpleName();

    private int width;
    private int height;
    private float startPos;
    private float endPos;
    private String time;

    private Paint paint;
    private Paint textPaint;
    private Paint linePaint;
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
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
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
        startPos = 0;
        endPos = 0;
        time = "";
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Baseline of the band: with a height of 400 px and dp_45 resolving to 45 px, this gives
        // 245.
        float currentTime = height / 2f + getResources().getDimensionPixelSize(R.dimen.dp_45);
        // Moving edge: with the 245 baseline, startPos 300 and endPos 200 give 345, so the band
        // runs 100 px below the baseline; an endPos larger than startPos puts the band above it.
        float predict = startPos - endPos + currentTime;
        canvas.drawRect(0, currentTime, width, predict, paint);

        // clear sets time to an empty string, so no label is drawn until setDuration runs again.
        if(!TextUtils.isEmpty(time)) {
            int step = (int)Math.abs(predict - currentTime);
            float y;
            // A band thinner than 20 dp cannot hold the text, so the label goes 5 dp above the
            // band's upper edge. Otherwise it sits 3/5 of the way down from the upper edge, e.g. a
            // step of 100 puts it 60 px below that edge.
            if (step < getResources().getDimensionPixelSize(R.dimen.dp_20)) {
                if (currentTime > predict) {
                    y = predict - getResources().getDimensionPixelSize(R.dimen.dp_5);
                } else {
                    y = currentTime - getResources().getDimensionPixelSize(R.dimen.dp_5);
                }
            } else {
                if (currentTime > predict) {
                    y = predict + step * 3f / 5 ;
                } else {
                    y = currentTime + step * 3f / 5;
                }
            }
            canvas.drawText(time, width * 2f/5, y, textPaint);
        }

        // When the start and end positions match, as after clear, the band has zero height and no
        // edge line is drawn.
        if(currentTime != predict) {
            canvas.drawLine(0, predict, width, predict, linePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw positions everything from these values, so until the first size change both are 0
        // and the band has no width.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Log.e(TAG,"onSizeChanged: width:"+width+",height:"+height);
    }
    
    public void setDownloadEndPos(float endPos) {
        this.endPos = endPos;
        Log.e(TAG, "setDownloadEndPos endPos:"+endPos);
        invalidate();
    }

    /**
     * Does not invalidate; the new start shows on the next redraw, which setDownloadEndPos
     * triggers.
     */
    public void setDownloadStartPos(float startPos) {
        this.startPos = startPos;
        Log.e(TAG, "setDownloadStartPos startPos:"+startPos);
    }

    /**
     * Converts milliseconds to whole seconds, then keeps the seconds within the minute and the
     * minutes within the hour: 125000 ms gives 2 and 5. Does not redraw on its own.
     */
    public void setDuration(long duration) {
        int time = (int) (duration / 1000);
        int sec = time % 60;
        int min = (time / 60) % 60;
        this.time = String.format(getResources().getString(R.string.video_list_video_time_duration_label), min, sec);
    }
}
