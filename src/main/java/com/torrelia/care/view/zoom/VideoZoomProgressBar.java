/*
 * Draws a horizontal ruler with a tick for each 0.1 zoom step and a labelled long tick at each
 * whole value, and lets the user drag it sideways. The view is measured wider than the screen and
 * moved by calling layout with shifted bounds; the tick at the middle of the screen width is the
 * selection. setZoomInfo has to run first, because initData builds the tick array, the width and
 * the drag limits from the zoom range and the screen width. Dragging reports onZoomChanged each
 * time the centred tick changes, and finger lift snaps to that tick and reports onUpZoomChanged.
 * changeZoom moves the ruler from code.
 */
package com.torrelia.care.view.zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util3.MediaShareUtils;
import app.util3.ScreenUtils;

/*视频缩放刻度控制view*/
public class VideoZoomProgressBar extends View {

    private OnVideoZoomProgressListener onVideoZoomProgressListener;
    private Paint mGrayPaint;
    /**
     * Half of this width pads each end of the ruler, so that the first and the last tick can reach
     * the centre.
     */
    private int screenWidth;
    private int rootViewWidth;
    /**
     * Current bounds passed to layout; touchLeft stays between -validXRange and 0.
     */
    private int touchLeft;
    private int touchRight;
    private int drawLineStartX;
    private int drawLineStartY;
    private int lineStep;
    private int validLeftX;
    private int validRightX;
    /**
     * Drag range in pixels, equal to zoomLineCount * lineStep for an even screen width.
     */
    private int validXRange;
    private int minZoom  = 1;
    private int maxZoom  = 3;
    private float downX;
    private float[] linePointArray;
    private List<ZoomTextPointData> drawTextPointList = new ArrayList<>();
    /**
     * Tick under the centre: 0 for minZoom, plus 10 for each whole zoom step.
     */
    private float currSelectedIndex;
    private float currZoomValue;
    private int scrollCenterX;
    /**
     * Locale.US keeps a dot as the decimal separator, so Float.parseFloat can read what changeZoom
     * formats.
     */
    private NumberFormat numberFormat;
    private DecimalFormat decimalFormat;

    public VideoZoomProgressBar(Context context) {
        this(context, null);
    }


    public VideoZoomProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public VideoZoomProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numberFormat = NumberFormat.getInstance(Locale.US);
        double num = 12345.67;

        String formattedNumber = numberFormat.format(num);

        System.out.println("阿拉伯数字格式化后的结果: " + formattedNumber);
        decimalFormat = new DecimalFormat("#.#");
        mGrayPaint = new Paint();
        mGrayPaint.setColor(Color.parseColor("#999999"));
        mGrayPaint.setStrokeWidth(MediaShareUtils.dpToPx(1));
        mGrayPaint.setTextSize(MediaShareUtils.dpToPx(12));
        setBackgroundColor(Color.parseColor("#f5f5f5"));
    }

    private void initData() {
        //单个字符的估算宽度
        int strWidth = MediaShareUtils.dpToPx(12) / 2;
        //两点间距
        lineStep = MediaShareUtils.dpToPx(8);
        //整数刻度线条长度
        int lineLength = MediaShareUtils.dpToPx(30);
        //小数刻度线条长度
        int smallLineLength = MediaShareUtils.dpToPx(20);
        //文字相对刻度线末端的y偏移
        int startDrawY = MediaShareUtils.dpToPx(27);
        //开始绘制坐标
        int startDrawX;
        //最大倍数减去最小倍数,再乘以10就为刻度间隔数
        int zoomLineCount = (maxZoom - minZoom) * 10;

        //计算点的数量
        int pointCount = zoomLineCount + 1;

        //每条线包含开始绘制坐标和结束绘制坐标,所以*4
        linePointArray = new float[pointCount * 4];
        //计算可以显示的区域
        screenWidth = ScreenUtils.getScreenWidth();
        // Ticks start half a screen in, so at touchLeft 0 the first tick sits at the centre.
        drawLineStartX = screenWidth / 2;
        drawLineStartY = MediaShareUtils.dpToPx(20);
        // Two half-screen pads plus all the intervals: for the range 1 to 3 with 24 px steps on a
        // 1080 px screen, 1080 + 20 * 24 = 1560.
        rootViewWidth = drawLineStartX * 2 + (zoomLineCount * lineStep);
        touchLeft = 0;
        touchRight = rootViewWidth;
        validLeftX = screenWidth / 2;
        validRightX = touchRight - validLeftX;
        // In that example 1560 - 540 - 540 = 480, the offset that centres the last tick.
        validXRange = validRightX - validLeftX;
        startDrawX = drawLineStartX;

        for (int i = 0; i < pointCount; i++) {
            // Four floats per tick, start then end, as Canvas.drawLines reads them; both ends
            // share x, so each tick is vertical.
            linePointArray[i * 4] = startDrawX;
            linePointArray[i * 4 + 1] = drawLineStartY;
            linePointArray[i * 4 + 2] = linePointArray[i * 4];
            // Every tenth tick is a whole zoom value and gets the longer line and a label such as
            // 2x.
            if (i % 10 == 0) {
                linePointArray[i * 4 + 3] = drawLineStartY + lineLength;
                double dzoomValue = (double) minZoom + i / 10.0f;
                String strZoomValue = numberFormat.format(dzoomValue) + "x";
                //居中显示,所以要减去一般的字符串宽度
                int startStrX = startDrawX - strZoomValue.length() * strWidth / 2;
                int strY = (int) (linePointArray[i * 4 + 3] + startDrawY);
                ZoomTextPointData zoomTextPointData = new ZoomTextPointData(strZoomValue, startStrX, strY);
                drawTextPointList.add(zoomTextPointData);
            } else {
                linePointArray[i * 4 + 3] = drawLineStartY + smallLineLength;
            }
            startDrawX += lineStep;
        }
    }

    /**
     * @param left   左边
     * @param top    顶部
     * @param right  右边
     * @param bottom 底部
     */
    @Override
    public void layout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        canvas.drawLines(linePointArray, mGrayPaint);

        for (ZoomTextPointData zoomTextPointData : drawTextPointList) {
            canvas.drawText(zoomTextPointData.text, zoomTextPointData.x, zoomTextPointData.y, mGrayPaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is forced to rootViewWidth so the ruler can extend past its parent; the height
        // keeps what was measured.
        setMeasuredDimension(rootViewWidth, getMeasuredHeight());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action & 0xff) {
            case MotionEvent.ACTION_DOWN:
                // getX is relative to this view, which moves with the finger, so on MOVE the
                // difference is the drag since the last layout.
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                touchLeft = getLeft() + (int) dx;
                touchRight = getRight() + (int) dx;
                // Clamps the drag so that the first tick cannot pass right of centre and the last
                // cannot pass left of it.
                if (touchLeft > 0) {
                    touchLeft = 0;
                    touchRight = rootViewWidth;
                }
                if (touchLeft < -validXRange) {
                    touchLeft = -validXRange;
                    touchRight = touchLeft + rootViewWidth;
                }
                layout(touchLeft, getTop(), touchRight, getBottom());
                calculateCurrentZoomValue(2);
                break;
            case MotionEvent.ACTION_UP:
                // Snaps to the tick chosen during the drag first, so the lift report reads the
                // snapped position.
                autoScrollBySelectedIndex();
                calculateCurrentZoomValue(1);
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture with this view.
        return true;
    }

    /**
     * @param source 1为手指抬起,2为滑动中
     * @return void
     * @description 根据滑动位置重新计算当前的缩放数值
     */
    private void calculateCurrentZoomValue(int source) {
        // Subtracting drawLineStartX leaves half the offset, and dividing by half a step gives
        // offset / lineStep. For example, with touchLeft -240, a 1080 px screen and 24 px steps,
        // (240 + 1080) / 2 = 660 and (660 - 540) / 12 = 10, so the zoom is minZoom + 1.0.
        scrollCenterX = (Math.abs(touchLeft) + screenWidth) / 2;
        float selectedIndex = (scrollCenterX - drawLineStartX) / (lineStep / 2.0f);
        // Reports only when the rounded tick changes, sending 1 if the zoom rose and 2 if it fell.
        if (currSelectedIndex != Math.round(selectedIndex)) {
            currSelectedIndex = Math.round(selectedIndex);
            float oldZoomValue = currZoomValue;
            currZoomValue = minZoom + (currSelectedIndex / 10.0f);
            int isTouch = oldZoomValue < currZoomValue ? 1 : 2;
            if (onVideoZoomProgressListener != null) {
                onVideoZoomProgressListener.onZoomChanged(currZoomValue, isTouch);
            }
        }
        if (onVideoZoomProgressListener != null && source == 1) {
            // On lift the value comes from the same rounded index, even when the tick did not
            // change.
            float upZoomValue = minZoom + (Math.round(selectedIndex) / 10.0f);
            int isTouch = currZoomValue < upZoomValue ? 1 : 2;
            onVideoZoomProgressListener.onUpZoomChanged(upZoomValue, isTouch);
        }
    }

    /**
     * @return void
     * @description 根据选中的刻度移动到相应位置
     */
    private void autoScrollBySelectedIndex() {
        // Shifting left by index * lineStep puts that tick at the centre; index 15 with 24 px
        // steps gives touchLeft -360.
        touchLeft = (int) (-currSelectedIndex * lineStep);
        touchRight = (int) (-currSelectedIndex * lineStep + rootViewWidth);
        layout(touchLeft, getTop(), touchRight, getBottom());
    }

    /**
     * @return void
     * @description 切换到指定缩放并通知回调
     */
    public void changeZoom(double zoom) {
        changeZoom(zoom, true);
    }

    /**
     * @param zoomnum  视频源带动的缩放
     * @param isChange 是否需要更新回调
     * @return void
     * @description 切换到指定缩放,超出范围时忽略
     */
    public void changeZoom(double zoomnum, boolean isChange) {
        // Out-of-range values are dropped without a callback.
        if (zoomnum < minZoom || zoomnum > maxZoom) {
            return;
        }
        double zoomSub = zoomnum - minZoom;
        try {
            // The difference goes through US-formatted text, at most three decimals by
            // NumberFormat's default, before dividing by 0.1; zoom 2.5 with minZoom 1 gives 1.5
            // and an index of about 15.
            currSelectedIndex = Float.parseFloat(numberFormat.format(zoomSub)) / 0.1f;
            autoScrollBySelectedIndex();
            float oldZoomValue = currZoomValue;
            currZoomValue = minZoom + (currSelectedIndex / 10.0f);
            int isTouch = oldZoomValue < currZoomValue ? 1 : 2;
            if (onVideoZoomProgressListener != null && isChange) {
                onVideoZoomProgressListener.onZoomChanged(currZoomValue, isTouch);
            }
        } catch (NumberFormatException e) {
            ZJLog.d("VideoZoomProgresssBar", "fromatException e:" + e.getMessage());
        }
    }

    /**
     * @param minZoom 视频源支持的最小缩放
     * @param maxZoom 视频源支持的最大缩放
     * @return void
     * @description 重新设置缩放参数
     */
    public void setZoomInfo(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        // Rebuilds the ticks, the width and the drag range for the new bounds; invalidate redraws
        // them.
        initData();
        this.invalidate();
    }

    public void setZoom(double zoom) {
        // Out-of-range values are ignored before anything is posted.
        if (zoom < minZoom || zoom > maxZoom) {
            return;
        }
        // Applies the zoom 100 ms later on the view's own (main) thread rather than immediately.
        postDelayed(() -> {
            changeZoom(zoom);
        }, 100);
    }

    public interface OnVideoZoomProgressListener {
        void onUpZoomChanged(double zoom, int source);

        void onZoomChanged(float zoom, int source);
    }

    public void setOnVideoZoomProgressListener(OnVideoZoomProgressListener listener) {
        onVideoZoomProgressListener = listener;
    }

    /**
     * Label text and its drawText position: x is the left edge and y the baseline.
     */
    public static class ZoomTextPointData {
        public String text;
        public int x;
        public int y;

        public ZoomTextPointData(String text, int x, int y) {
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }
}
