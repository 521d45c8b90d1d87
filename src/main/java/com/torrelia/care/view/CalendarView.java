/*
 * Draws a month grid of 42 date cells in six rows of seven, starting on Monday, and turns taps
 * into one selected date or a start–end range. onDraw calls calculateDate to refill the shared
 * date array and the start and end indexes of the current month. It then paints each number grey,
 * normal or highlighted by comparing it with today. onTouch stores the cell pressed on ACTION_DOWN
 * through setSelectedDateByCoor and applies the selection on ACTION_UP. One Calendar instance is
 * reused by every method, so each use first repositions it with setTime. The Surface inner class
 * holds the geometry and Paints, which onLayout builds after onMeasure has stored the size.
 */
package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.torrelia.care.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util3.MediaShareUtils;

public class CalendarView extends View implements View.OnTouchListener {
	private Calendar calendar;
	private Date curDate;// 当前日历显示的月
	private Date today;// 获取今天的日期
	private Date showFirstDate;// 日历中显示的第一个日期
	private Date showLastDate;// 日历中显示的最后一个日期
	private Date selectedStartDate;// 获取选择的日期
	private Date selectedEndDate;// 获取选择的日期
	private Date downDate; // 获取手指按下时选择的日期

	/**
	 * Called on ACTION_UP without a null check, so it must be set before the user can finish a tap
	 * on a date.
	 */
	private OnItemClickListener onItemClickListener;
	private Surface surface;
	/**
	 * Day numbers for the 42 cells, read as row * 7 + column; cells before curStartIndex or from
	 * curEndIndex on hold days of the previous or next month.
	 */
	private int[] date = new int[42];// 日历数字表格
	private int curStartIndex;// 当前月第一天在日历表格中的索引
	private int curEndIndex;// 当前月最后一天在日历表格中的索引
	private int downIndex;// 获取tap手指按下的位置在日历表格中的索引
	/**
	 * In range mode, true means no range is half-built, so the next tap starts a new range rather
	 * than ending one.
	 */
	private boolean completed = true;
	private boolean isSelectMore = false;
	private List<String> specialDate;

	String todayYearAndMonth;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CalendarView(Context context) {
		super(context);
		init();
	}

	private void init() {
		today = new Date();
		selectedStartDate = today;
		selectedEndDate = today;
		curDate = today;
		calendar = Calendar.getInstance();
		calendar.setTime(curDate);
		surface = new Surface();
		surface.density = getResources().getDisplayMetrics().density;
		setBackgroundColor(surface.bgColor);
		setOnTouchListener(this);
		// Today as yyyyMMdd digits, with month and day zero-padded: month 3, day 5 gives the year
		// followed by 0305. setSelectedDateByCoor compares it as an integer to reject future
		// dates.
		todayYearAndMonth = calendar.get(Calendar.YEAR) + ""
				+ ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1))
				+ ""
				+ (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH));
	}

	private void calculateDate() {// 计算日历中要显示数字
		calendar.setTime(curDate);
		calendar.set(Calendar.DATE, 1);
		// DAY_OF_WEEK counts Sunday as 1, so Sunday becomes 8, and subtracting 2 maps Monday to
		// column 0 and Sunday to column 6.
		int index = calendar.get(Calendar.DAY_OF_WEEK);
		// 因为默认一周开始是星期天，计算时要自减一天
		if (index == 1) {
			index = 8;
		}
		// 得到当前月第一天在表格中的索引
		index -= 2;
		curStartIndex = index;
		date[index] = 1;
		if (index > 0) {
			// Day 0 rolls the calendar back to the last day of the previous month, and the loop
			// fills leftover cells backwards from it. Example: a month starting on Wednesday has
			// index 2, so cells 1 and 0 get the last two days of the previous month.
			calendar.set(Calendar.DATE, 0);
			int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
			index--;
			while (index >= 0) {
				date[index] = lastDay;
				--lastDay;
				index--;
			}
			// Moves to the earliest previous-month day shown; when the month starts on Monday the
			// calendar stays on day 1 of this month.
			calendar.set(Calendar.DATE, date[0]);
		}
		showFirstDate = calendar.getTime();
		calendar.setTime(curDate);
		// Next month with day 0 gives the last day of this month, so DAY_OF_MONTH is the month
		// length.
		calendar.add(Calendar.MONTH, 1);
		calendar.set(Calendar.DATE, 0);
		// 得到当前月一共有多少天
		index = calendar.get(Calendar.DAY_OF_MONTH);
		for (int i = 1; i < index; i++) {
			date[curStartIndex + i] = i + 1;
		}
		// 得到当前月最后一天在表格中的索引
		curEndIndex = curStartIndex + index;
		for (int i = curEndIndex; i < 42; i++) {
			date[i] = i - curEndIndex + 1;
		}
		if (curEndIndex < 42) {
			// 移到下个月第一天
			calendar.add(Calendar.DATE, 1);
		}
		// date[41] is always a next-month day here, so showLastDate is the last date in the grid.
		calendar.set(Calendar.DATE, date[41]);
		showLastDate = calendar.getTime();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		// The spec passed on is the width minus twice the left padding and the height plus the
		// bottom padding, but Surface keeps the raw sizes for its geometry.
		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width - getPaddingLeft() * 2, View.MeasureSpec.EXACTLY);
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height + getPaddingBottom(), View.MeasureSpec.EXACTLY);
		surface.width = width;
		surface.height = height;
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (changed) {
			// Surface geometry depends on the width and height stored in onMeasure, so it is
			// rebuilt only after a layout change.
			surface.init();
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawPath(surface.boxPath, surface.borderPaint);

		float weekY = surface.monthHeight + surface.weekHeight * 3 / 4;
		for (int i = 0; i < surface.weekText.length; i++) {
			float weekX = surface.cellWidth * i + (surface.cellWidth - surface.weekPaint.measureText(surface.weekText[i])) / 2;
			canvas.drawText(surface.weekText[i], weekX, weekY, surface.weekPaint);
		}
		calculateDate();
		calendar.setTime(curDate);
		// Year * 100 + month gives a sortable number, so the shown month can be compared to
		// today's month with plain integers.
		String shownMonth = String.valueOf(calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1);
		calendar.setTime(today);
		String todayMonth = String.valueOf(calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1);
		// -1 means the shown month is before today's month, so nothing is greyed as future and no
		// cell is highlighted. -2 means a later month, so every cell is greyed.
		int todayIndex = -1;
		if (shownMonth.equals(todayMonth)) {
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			todayIndex = curStartIndex + day - 1;
		} else if (Integer.parseInt(shownMonth) > Integer.parseInt(todayMonth)) {
			todayIndex = -2;
		}

		// Cells outside the month and dates after today are grey, and today's cell gets
		// todayNumberColor last so it wins over the grey.
		for (int k = 0; k < 42; k++) {
			int color = surface.dateColor;
			if (isLastMonth(k)) {
				color = surface.borderColor;
			} else if (isNextMonth(k)) {
				color = surface.borderColor;
			} else if (isThanToday(k, todayIndex)) {
				color = surface.borderColor;
			}

			if (todayIndex != -1 && todayIndex != -2) {
				if (k == todayIndex) {// 设置当前日期颜色
					color = surface.todayNumberColor;
				}
			}
			drawCellText(canvas, k, date[k] + "", color);
		}

		// The pressed-cell background covers the number already drawn there, so the text is
		// redrawn afterwards in the background colour.
		drawDownOrSelectedBg(canvas);
		drawDownOrSelectedText(canvas);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clickResult = setSelectedDateByCoor(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (downDate != null) {
				// clickResult comes from the last ACTION_DOWN; 0 means the press was on the
				// header, past the grid or on a future date, and the release is ignored.
				if (clickResult == 1) {
					if (isSelectMore) {
						if (!completed) {
							// The second tap of a range finishes it, swapping the two ends if
							// needed so the start is never after the end.
							if (downDate.before(selectedStartDate)) {
								selectedEndDate = selectedStartDate;
								selectedStartDate = downDate;
							} else {
								selectedEndDate = downDate;
							}
							completed = true;
							onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
						} else {
							// First tap of a range: both ends are set to that day, and the
							// listener waits for the second tap.
							selectedStartDate = downDate;
							selectedEndDate = downDate;
							completed = false;
						}
					} else {
						selectedStartDate = downDate;
						selectedEndDate = downDate;
						onItemClickListener.OnItemClick(downDate, downDate, downDate);
					}

					invalidate();
				}
			}
			break;
		}
		return true;
	}
	int clickResult ;
	private int setSelectedDateByCoor(float x, float y) {// 根据触摸坐标设置选中的日期
		if (y < surface.monthHeight) {
			if (x < surface.monthChangeWidth) {
				calendar.setTime(this.curDate);

				calendar.add(Calendar.MONTH, -1);
				curDate = calendar.getTime();

			} else if (x > surface.width - surface.monthChangeWidth) {
				calendar.setTime(this.curDate);
				calendar.add(Calendar.MONTH, 1);
				curDate = calendar.getTime();
			}
		}

		if (y > surface.monthHeight + surface.weekHeight) {
			// Columns and rows are 1-based before being turned into a cell index. Example: x = 2.5
			// cell widths and y in the second row give col 3 and row 2, so the index is 9.
			int col = (int) (Math.floor(x / surface.cellWidth) + 1);
			int row = (int) (Math.floor((y - (surface.monthHeight + surface.weekHeight)) / Float.valueOf(surface.cellHeight)) + 1);
			int index = (row - 1) * 7 + col - 1;
			if (index >= 42) {
				return 0;
			}
			downIndex = index;

			calendar.setTime(curDate);
			// Grey cells from the neighbouring months map to dates in those months, so tapping one
			// picks the real date.
			if (isLastMonth(downIndex)) {
				calendar.add(Calendar.MONTH, -1);
			} else if (isNextMonth(downIndex)) {
				calendar.add(Calendar.MONTH, 1);
			}
			calendar.set(Calendar.DATE, date[downIndex]);
			downDate = calendar.getTime();
			String downDay = calendar.get(Calendar.YEAR) + "" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1))
					+ "" + (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH));
			// Both sides are yyyyMMdd integers, so a later date is a larger number; future dates
			// clear the press and are rejected.
			if (Integer.parseInt(downDay) > Integer.parseInt(todayYearAndMonth)) {

				downDate = null;
				return 0;
			}

			invalidate();
			return 1;
		}
		return 0;
	}

	private boolean isLastMonth(int index) {// 判断是否是上个月
		return index < curStartIndex;
	}

	private boolean isNextMonth(int index) {// 判断是否是下个月
		return index >= curEndIndex;
	}

	private boolean isThanToday(int index, int todayIndex) {// 是否是大于今天的日期
		// A todayIndex of -2 also enters this branch, and every index is above -2, so every cell
		// counts as future.
		if (todayIndex != -1) {
			if (index > todayIndex) {
				return true;
			}
		} else if (todayIndex == -2) {
			return true;

		}
		return false;
	}

	private void drawDownOrSelectedText(Canvas canvas) {
		if (downDate != null) {
			drawCellText(canvas, downIndex, String.valueOf(date[downIndex]), surface.bgColor);
		}
	}

	private void drawDownOrSelectedBg(Canvas canvas) {
		if (downDate != null) {
			drawCellBg(canvas, downIndex, surface.cellDownColor);
		}
	}

	private void drawCellText(Canvas canvas, int index, String text, int color) {
		int x = getXByIndex(index);
		int y = getYByIndex(index);
		// The baseline sits half a cell plus half the text size below the row top, which roughly
		// centres the digits vertically.
		float textY = surface.monthHeight + surface.weekHeight + surface.cellHeight * (y - 1) + surface.cellHeight * 1.0f / 2 + surface.datePaint.getTextSize() / 2;
		float textX = surface.cellWidth * (x - 1) + (surface.cellWidth - surface.datePaint.measureText(text)) / 2;
		surface.datePaint.setColor(color);
		canvas.drawText(text, textX, textY, surface.datePaint);
		// Only days of the shown month get a marker, a radius-5 dot 20 px below the baseline,
		// because the key in isSpecial is built from curDate's month.
		if (!isLastMonth(index) && !isNextMonth(index) && isSpecial(text)) {
			canvas.drawCircle(textX + surface.datePaint.measureText(text) / 2, textY + 20, 5,
					surface.specialDatePaint);
		}

	}

	private void drawCellBg(Canvas canvas, int index, int color) {
		int x = getXByIndex(index);
		int y = getYByIndex(index);
		surface.cellBgPaint.setColor(color);
		float left = surface.cellWidth * (x - 1);
		// Insetting by the border width on the top and left keeps the filled rectangle off the
		// grid lines.
		left += surface.borderWidth;
		float top = surface.monthHeight + surface.weekHeight + surface.cellHeight * (y - 1);
		top += surface.borderWidth;
		float right = left + surface.cellWidth;
		right -= surface.borderWidth;
		float bottom = top + surface.cellHeight;
		bottom -= surface.borderWidth;
		canvas.drawRect(left, top, right, bottom, surface.cellBgPaint);
	}

	private int getXByIndex(int index) {
		return index % 7 + 1;
	}

	private int getYByIndex(int index) {
		return index / 7 + 1;
	}

	public void setCurDate(Date curDate) {
		this.curDate = curDate;
		invalidate();
	}

	/**
	 * Clears the pressed cell without changing the selected start or end dates.
	 */
	public void clickAll() {
		downDate = null;
		invalidate();
	}

	/**
	 * Returns the view's own Calendar, which the next draw or tap repositions, so callers should
	 * read it right away.
	 */
	public Calendar clickLeftMonth() {
		calendar.setTime(this.curDate);

		calendar.add(Calendar.MONTH, -1);
		curDate = calendar.getTime();
		downDate = null;
		invalidate();

		return calendar;
	}

	public Calendar clickRightMonth() {
		calendar.setTime(this.curDate);
		calendar.add(Calendar.MONTH, 1);
		curDate = calendar.getTime();
		downDate = null;
		invalidate();
		return calendar;
	}

	/**
	 * Width and height must be set, and init called, before any draw, because every cell size is
	 * derived from them.
	 */
	public class Surface {// 此类用于绘制日历
		public float density;
		public int width;
		public int height;
		/**
		 * Colour lookups go through the outer view's Context, so a Surface can only exist inside a
		 * constructed CalendarView.
		 */
		public int bgColor = getContext().getResources().getColor(R.color.white);
		private int dateColor = getContext().getResources().getColor(R.color.calendar_date_text_color);
		private int weekColor = getContext().getResources().getColor(R.color.device_list_name_text_color);
		private int btnColor = getContext().getResources().getColor(R.color.device_list_name_text_color);
		private int borderColor = getContext().getResources().getColor(R.color.gray);
		public int todayNumberColor = getContext().getResources().getColor(R.color.theme_color);
		public int cellDownColor = getContext().getResources().getColor(R.color.theme_color);
		public int specialColor = getContext().getResources().getColor(R.color.red);
		public int cellSelectedColor = getContext().getResources().getColor(R.color.theme_color);
		private float cellTextSize = 14f;
		private float weekTextSize = 14f;
		public float borderWidth;
		public float monthHeight;
		public float weekHeight;
		public float monthChangeWidth;
		public float cellWidth;
		public float cellHeight;
		public Paint monthPaint;
		public Paint weekPaint;
		public Paint datePaint;
		public Paint borderPaint;
		public Paint monthChangeBtnPaint;
		public Paint cellBgPaint;
		public Path boxPath;
		public Paint specialDatePaint;
		public String[] weekText = getResources().getStringArray(com.sqcom.shangqing.R.array.week_array);

		private Surface() {
		}

		public void init() {
			float rowCount = 6;
			// The month header has zero height, so the day-name row starts at the top and
			// monthChangeWidth is also zero.
			monthHeight = height * 0;
			monthChangeWidth = monthHeight * 1.5f;
			weekHeight = 84f;

			// The grid gets whatever height is left after the fixed 84 px day-name row, split into
			// six equal rows.
			cellHeight = (height - weekHeight) / rowCount;
			cellWidth = width / 7.0f;
			borderPaint = new Paint();
			borderPaint.setColor(borderColor);
			borderPaint.setStyle(Paint.Style.STROKE);
			// Half a density-independent pixel, raised to at least 1 px so the stroke never
			// disappears on low-density screens.
			borderWidth = (float) (0.5 * density);
			borderWidth = borderWidth < 1 ? 1 : borderWidth;
			borderPaint.setStrokeWidth(borderWidth);
			// With alpha 0 the grid path is drawn fully transparent.
			borderPaint.setAlpha(0);
			monthPaint = new Paint();
			monthPaint.setColor(dateColor);
			monthPaint.setAntiAlias(true);
			monthPaint.setTextSize(cellHeight * 0.4f);
			monthPaint.setTypeface(Typeface.DEFAULT_BOLD);
			weekPaint = new Paint();
			weekPaint.setColor(weekColor);
			weekPaint.setAntiAlias(true);
			weekPaint.setTextSize(MediaShareUtils.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_SP, weekTextSize));
			weekPaint.setTypeface(Typeface.DEFAULT);
			datePaint = new Paint();
			datePaint.setColor(dateColor);
			datePaint.setAntiAlias(true);
			datePaint.setTextSize(MediaShareUtils.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_SP, cellTextSize));
			datePaint.setTypeface(Typeface.DEFAULT);
			specialDatePaint = new Paint();
			specialDatePaint.setColor(specialColor);
			specialDatePaint.setAntiAlias(true);
			specialDatePaint.setTextSize(MediaShareUtils.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_SP, cellTextSize));
			specialDatePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
			boxPath = new Path();
			boxPath.rLineTo(width, 0);
			boxPath.moveTo(0, monthHeight + weekHeight);// 设置起始点位置
			boxPath.rLineTo(width, 0);
			for (int i = 1; i < rowCount + 1; i++) {
				boxPath.moveTo(0, monthHeight + weekHeight + cellHeight * i);
				boxPath.rLineTo(width, 0);
				boxPath.moveTo(cellWidth * i, monthHeight);
				boxPath.rLineTo(0, height - monthHeight);
			}
			monthChangeBtnPaint = new Paint();
			monthChangeBtnPaint.setAntiAlias(true);
			monthChangeBtnPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			monthChangeBtnPaint.setColor(btnColor);

			cellBgPaint = new Paint();
			cellBgPaint.setAntiAlias(true);
			cellBgPaint.setStyle(Paint.Style.FILL);
			cellBgPaint.setColor(cellSelectedColor);
		}

	}

	public Date getSelectedEndDate() {
		return selectedEndDate;
	}

	public Date getSelectedStartDate() {
		return selectedStartDate;
	}

	public Date getYearAndmonth() {
		return curDate;
	}

	public interface OnItemClickListener {
		public abstract void OnItemClick(Date dateStart, Date dateEnd, Date invalidDate);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;

	}

	public void setSelectMore(boolean isSelectMore) {
		this.isSelectMore = isSelectMore;

	}

	public boolean isSelectMore() {
		return isSelectMore;
	}

	public void getCalendatData() {
		calendar.getTime();

	}

	public void setCalendarDate(Date date) {
		calendar.setTime(date);

		invalidate();
	}

	public void setSpecialDate(List<String> specialDate) {
		this.specialDate = specialDate;
	}

	private boolean isSpecial(String day) {
		if (TextUtils.isEmpty(day)) {
			return false;
		}
		if (specialDate == null) {
			return false;
		}
		// Builds a yyyyMMdd key from curDate's year and month plus the zero-padded day text, so
		// special-date entries must use that format.
		String key = new SimpleDateFormat("yyyyMM").format(curDate) + (!TextUtils.isEmpty(day) && day.length() == 1 ? "0" + day : day);
		return specialDate.contains(key);
	}
}
