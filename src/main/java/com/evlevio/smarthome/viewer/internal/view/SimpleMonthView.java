/*
 * Month grid renderer for the haibin calendar view. The selected day gets a filled circle and each
 * day number is drawn with a paint chosen by selection, scheme, today and month. Days with a
 * scheme get a small dot below the number, white when selected and the care_btn_color accent
 * otherwise. Dot radius and offsets are converted from dp to pixels.
 */
package com.evlevio.smarthome.viewer.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evlevio.smarthome.viewer.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 简单的月视图
 */
public class SimpleMonthView extends MonthView {


    private int mRadius;
    private float mPointRadius;
    private float mCircleRadius;
    private int mPadding;
    /**
     * Fill paint for the scheme dot; its color is reset on every onDrawScheme call.
     */
    private Paint mPointPaint = new Paint();
    private Context mContext;

    public SimpleMonthView(Context context) {
        super(context);
        mContext = context;
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(mContext.getResources().getColor(R.color.care_btn_color));

        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 3);
    }

    /**
     * dp 转换成 px
     *
     * @param dpValue dp 大小
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 7 dp at density 2.75 gives 19.25 + 0.5
        // = 19.75, which becomes 19 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 开始绘制前的回调，这里不做处理
     *
     * @param x      日历卡x起点坐标
     * @param y      日历卡y起点坐标
     */
    @Override
    public void onLoopStart(int x, int y) {

    }

    /**
     * 绘制标记的事件日期：在日期下方画一个圆点
     * @param canvas
     * @param calendar 日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标

     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // White on a selected day, where the dot lies over the selected circle; otherwise the
        // accent color.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(mContext.getResources().getColor(R.color.care_btn_color));
        }
        // Centers the dot horizontally, 6 dp above the cell bottom. For example, a 120 x 150 cell
        // at x 0, y 0 and density 2 puts it at (60, 138).
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dipToPx(getContext(), 6),
                mPointRadius, mPointPaint);
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @return false
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme) {
        // The radius is a fixed 50 px, not scaled by density or cell size.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2,50, mSelectedPaint);
        return false;
    }

    /**
     * 绘制日期文字
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is relative to the cell, so y is added to place the text in this row.
        final float textY = mTextBaseLine + y;
        final int cx = x + mItemWidth / 2;
        // Paint priority is selected, then scheme, then plain. In the last two, today wins over
        // the current month, and days of other months use mOtherMonthTextPaint.
        if(isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    textY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    textY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // Days outside the allowed range are drawn again at the same spot, over the text above,
        // with the other-month paint, or today's paint when the day is today.
        if (!isInRange(calendar)) {
            //禁用日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * 初始化半径和标记画笔样式
     */
    @Override
    public void onPreviewHook() {
        // Integer math: a 100 x 140 cell gives 100 / 5 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Sets the scheme paint to outline; scheme days in this view get the dot drawn with
        // mPointPaint.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }
}
