/*
 * Draws a horizontal bar for a recording: a grey track, a filled part in proportion to
 * recodingProgress over max, thin marker lines at each stored node, a playback overlay while
 * playing, and a percentage label. Callers set max, push node values with setNodes and update
 * progress with setRecodingProgress; advanceProgress pops the latest node and sets progress to it.
 * Node values are divided by 1000 before use, so they sit in a unit a thousand times finer than
 * recodingProgress and max. onDraw divides by max, so max must be set non-zero before the first
 * draw.
 */
package com.torrelia.calrevel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import app.device3.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * 描述:自定义进度条
 ******************************************************************************/
@SuppressLint("RestrictedApi")
public class MyProgressBar extends View {

    public final int defaultSize = 96;
    /**
     * 画笔
     */
    public Paint paint;
    public float spacing;
    /**
     * 主进度条颜色
     */
    public int progressColor;

    /**
     * 播放进度条颜色
     */
    public int playProgressColor;

    /**
     * 刻度标记
     */
    public List<Long> nodes = new ArrayList<>();
    /**
     * Upper end of the progress scale; it stays 0 until setMax is called.
     */
    public float max;
    /**
     * 进度信息
     */
    public long recodingProgress;
    public boolean recording;
    public boolean playing;
    /**
     * Playback position in the same unit as duration; non-zero also makes the grey track start at
     * 0 instead of at recodingProgress.
     */
    public float pendingOffset;
    public long duration;

    public int nodeWidth;
    public int barHeight;

    public void advanceProgress() {
        if (nodes.size() > 0) {
            Long remove = nodes.remove(nodes.size() - 1);
            // Long division by 1000 truncates, so a node of 12,500 gives progress 12; with no
            // nodes left progress drops to 0.
            this.recodingProgress = remove / 1000;
        } else {
            this.recodingProgress = 0;
        }
        invalidate();
    }

    public MyProgressBar(Context context) {
        super(context);
        initAttributes(null, 0, 0);
    }

    public final void initAttributes(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        // Marker width of 2dp and bar height of 4dp, converted to pixels once per instance.
        nodeWidth = DensityUtils.dpToPx(getContext(),2);
        barHeight = DensityUtils.dpToPx(getContext(),4);


        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.MaterialProgressBar,
                defStyleAttr, defStyleRes);
        // Both colours come from the MaterialProgressBar styleable with fallbacks when the
        // attribute is unset; the grey track colour is fixed and reapplied in onDraw on every
        // pass.
        progressColor = array.getColor(R.styleable.MaterialProgressBar_recodingGressColor, ContextCompat.getColor(context, R.color.color_53B9FF));
        playProgressColor = array.getColor(R.styleable.MaterialProgressBar_recodingPlayGressColor, ContextCompat.getColor(context, R.color.white));
        initPaint();
    }


    public final void initPaint() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_4C4C4C));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_4C4C4C));
        // Starts at 0 while a play offset is set, otherwise at recodingProgress taken as a raw
        // value rather than a scaled pixel x, and runs to getRight().
        canvas.drawRect(pendingOffset != 0 ? 0 : recodingProgress, 0, getRight(), barHeight, paint);
        paint.setColor(progressColor);

        // Filled width in pixels: with width 400, progress 15 and max 60, right is 100.
        float right = (getWidth() * recodingProgress) / max;
        canvas.drawRect(0, 0, right, barHeight, paint);
        for (Long node : nodes) {
            // node / 1000 is long division before the float conversion, so 12,500 becomes 12.0,
            // which with max 60 gives a ratio of 0.2 and a marker at x 80 on a 400-pixel bar.
            float v = node / 1000;
            // position of the node as a fraction of max
            float ratio = v / max;
            if (ratio < max) {
                float i = getWidth() * ratio;
                paint.setColor(playProgressColor);
                // The marker is nodeWidth pixels wide and ends at the node's x.
                canvas.drawRect(i - nodeWidth, 0, i, barHeight, paint);
            }
        }
        if (playing) {
            // The overlay grows from 0 to right as pendingOffset goes from 0 to duration; offset 5
            // of duration 10 with right 100 draws to 50.
            float v = (pendingOffset * right) / duration;
            paint.setColor(playProgressColor);
            canvas.drawRect(0, 0, v, barHeight, paint);
        }
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_BFFFFFFF));
        int text_size = DensityUtils.dpToPx(getContext(),14);
        int padding = DensityUtils.dpToPx(getContext(),10);
        paint.setTextSize(text_size);
        float curProgressWidth = 0;
        // Label x sits at the left edge for a short fill, just behind the fill's end in the
        // middle, and pulled in from the right edge near the end. With text_size 40 and width 400:
        // right 100 gives 60, right 380 gives 400 - 80 = 320, and right 400 gives 400 - 100 - 10 =
        // 290.
        if(right<=text_size){
            curProgressWidth=0;
        }else if(!(right+text_size>=getWidth()) && getWidth()-right!=0){
            curProgressWidth = right - text_size;
        }else if(getWidth()-right==0){
            curProgressWidth = getWidth()-(text_size*2+text_size/2)-10;
        }else {
            curProgressWidth = getWidth() - text_size*2;
        }
        // The percentage is truncated to an int, so 15 of 60 prints 25%.
        canvas.drawText(((int) ((recodingProgress / max) * 100)) + "%", curProgressWidth, text_size + padding, paint);
    }


    public List<Long> getNodes() {
        return nodes;
    }

    public void setMax(float max) {
        this.max = max;
    }

    /**
     * Appends one node per call; getNodes returns this same list, so changes made through it show
     * on the next draw.
     */
    public void setNodes(Long nodes) {
        this.nodes.add(nodes);
    }

    public long getRecodingProgress() {
        return recodingProgress;
    }

    public void setRecodingProgress(long recodingProgress) {
        this.recodingProgress = recodingProgress;
        // A zero progress is stored without a redraw.
        if (recodingProgress != 0) {
            invalidate();
        }
    }

    public boolean getRecordingProgress() {
        // Exact float comparison: true only when progress equals max exactly.
        return recodingProgress == max;
    }


    public MyProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0, 0);
    }

    public MyProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr, 0);
    }

    public MyProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr, defStyleRes);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (!playing) {
            pendingOffset = 0;
        }
        invalidate();
    }

    public void setPlayProgress(float offset, long duration) {
        pendingOffset = offset;
        this.duration = duration;
        invalidate();
    }
}
