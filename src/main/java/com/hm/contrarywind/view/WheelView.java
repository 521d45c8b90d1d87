/*
 * Keeps a fractional scroll position in rows and draws every row near it, offset by its distance
 * from the middle. Dragging moves position directly; a fling or the final snap runs an
 * OverScroller in pixels, and computeScroll turns its offset back into rows. The snapping and
 * flinging flags tell computeScroll what to do when an animation ends: a finished fling starts a
 * snap, and a finished snap calls select, which normalises the row, stores currentItem and tells
 * the listener.
 */
package com.hm.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import ui.wheel.adapter.WheelAdapter;
import ui.wheel.gesture.OnWheelItemScrollListener;
import ui.wheel.gesture.WheelFlingListener;
import wheelview.WheelItem;

/**
 * A vertical wheel picker: the adapter's items in rows, the selected one in the middle between two
 * divider lines (optionally on a rounded background). Dragged or flung, it settles on the nearest
 * row and reports it to the item-selected listener.
 */
public class WheelView extends View {

    public enum DividerType {
        /** The divider lines span the whole width. */
        FILL
    }

    private static final int SNAP_DURATION_MS = 200;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bgRect = new RectF();
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;

    private WheelAdapter adapter;
    private OnWheelItemScrollListener onItemSelectedListener;
    /**
     * The last settled index; it changes only in setCurrentItem and select, not while dragging.
     */
    private int currentItem;
    /** The scroll position in rows: 2.5 is half way between row 2 and row 3. */
    private float position;
    /**
     * Set while the snap animation runs; computeScroll calls select when it ends.
     */
    private boolean snapping;
    /**
     * Set by fling(); when that animation ends, computeScroll starts a snap, and ACTION_UP skips
     * its own snap while it is set.
     */
    private boolean flinging;
    /**
     * The y of the previous touch event, so each ACTION_MOVE adds only the change since then.
     */
    private float lastTouchY;

    private int itemsVisibleCount = 5;
    private boolean alphaGradient;
    private boolean cyclic = true;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private boolean centerLabel = true;
    private boolean isShowBg;
    private int bgRadius;
    private int selectItemBgColor;
    private String label;
    private int textXOffset;
    private int gravity = Gravity.CENTER;
    private boolean twoDigits;
    /** The glyphs of the digits 0 to 9 that the two-digit modes draw, shared by every wheel. */
    private static String[] timeNum;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 16);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        scroller = new OverScroller(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts at row 0.
        setCurrentItem(0);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        int count = itemCount();
        // Clamps to the adapter range: 12 with 10 items gives 9, and any value gives 0 with no
        // items. The listener is not called.
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        position = this.currentItem;
        // Stops any fling or snap, so computeScroll does not overwrite the new position or call
        // select later.
        scroller.forceFinished(true);
        snapping = false;
        flinging = false;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnWheelItemScrollListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps the selected row in the middle.
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /**
     * The text size in dp.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(getResources().getDisplayMetrics().density * size);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Values below 1 become 1, so rows are never shorter than the text.
        this.lineSpacingMultiplier = Math.max(1f, lineSpacingMultiplier);
        requestLayout();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    /**
     * Whether a label is drawn only beside the selected row; the rows here carry no label.
     */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setCenterLabel(boolean centerLabel) {
        isCenterLabel(centerLabel);
        invalidate();
    }

    public void showCenterLabel(boolean centerLabel) {
        setCenterLabel(centerLabel);
    }

    /**
     * A text such as a unit drawn after the items: after the selected row only while centerLabel
     * is on, else after every row.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Moves the item text sideways by this many pixels.
     */
    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    /**
     * Gravity.LEFT, RIGHT (or START, END) or CENTER for the item text.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void alignToLeft(boolean left) {
        setGravity(left ? Gravity.LEFT : Gravity.CENTER);
    }

    public void alignToRight(boolean right) {
        setGravity(right ? Gravity.RIGHT : Gravity.CENTER);
    }

    /**
     * The hour, minute and second modes show numbers with two digits, as a clock does.
     */
    public static void setTimeNum(String[] digits) {
        // A null array, or one with fewer than 10 entries, makes itemText keep plain digits.
        timeNum = digits;
    }

    public void setHourMode(boolean on) {
        twoDigits = on;
        invalidate();
    }

    public void setMinuteMode(boolean on) {
        // The hour, minute and second modes all set the same flag, so the last call decides.
        setHourMode(on);
    }

    public void setSecondMode(boolean on) {
        setHourMode(on);
    }

    /**
     * Draws the selected row on a rounded background of selectItemBgColor.
     */
    public void setIsShowBg(boolean isShowBg) {
        this.isShowBg = isShowBg;
        invalidate();
    }

    public int getBgRadius() {
        return bgRadius;
    }

    public void setBgRadius(int bgRadius) {
        this.bgRadius = bgRadius;
        invalidate();
    }

    public int getSelectItemBgColor() {
        return selectItemBgColor;
    }

    public void setSelectItemBgColor(int selectItemBgColor) {
        this.selectItemBgColor = selectItemBgColor;
        invalidate();
    }

    /**
     * Flings the wheel with the vertical velocity of a gesture (px per second).
     */
    public void fling(float velocityY) {
        int count = itemCount();
        float itemHeight = itemHeight();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        snapping = false;
        flinging = true;
        // The scroller works in pixels: position 2.5 with 60 px rows starts at 150.
        int start = Math.round(position * itemHeight);
        // Cyclic wheels get a range far wider than any fling; otherwise the fling stops between
        // the first and last row.
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((count - 1) * itemHeight);
        scroller.forceFinished(true);
        // The velocity is negated because moving the finger up (a negative velocity) raises
        // position, as in ACTION_MOVE.
        scroller.fling(0, start, 0, Math.round(-velocityY), 0, 0, min, max);
        postInvalidateOnAnimation();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Row height is the text height times lineSpacingMultiplier; if the font metrics give no
        // height, the text size is used instead.
        return (textHeight > 0 ? textHeight : textPaint.getTextSize()) * lineSpacingMultiplier;
    }

    @SuppressWarnings("unchecked")
    private String itemText(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof WheelItem) {
            return ((WheelItem) item).text();
        }
        if (twoDigits && item instanceof Integer) {
            // Locale.US keeps the digits ASCII, so c - '0' below indexes timeNum from 0 to 9; 7
            // becomes "07".
            String text = String.format(java.util.Locale.US, "%02d", (Integer) item);
            if (timeNum == null || timeNum.length < 10) {
                return text;
            }
            StringBuilder glyphs = new StringBuilder();
            for (char c : text.toCharArray()) {
                // Each digit is swapped for its entry in timeNum; other characters, such as the
                // minus sign of -5, are kept.
                glyphs.append(Character.isDigit(c) ? timeNum[c - '0'] : String.valueOf(c));
            }
            return glyphs.toString();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits itemsVisibleCount rows plus padding, and width is 120 dp plus padding;
        // resolveSize lets the parent's limits win.
        int wantedHeight = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (getResources().getDisplayMetrics().density * 120) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // centerY is the middle of the padded area; top and bottom bound the selected row's band,
        // which the background and both dividers use.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;

        if (isShowBg) {
            bgPaint.setColor(selectItemBgColor);
            bgRect.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
            canvas.drawRoundRect(bgRect, bgRadius, bgRadius, bgPaint);
        }

        int count = itemCount();
        if (count > 0 && itemHeight > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline so the text's ascent-to-descent box is centred on y.
            float baselineShift = -(fm.ascent + fm.descent) / 2f;
            // Alpha falls to 0 one row beyond the last visible row: with 5 rows, halfSpan is 3
            // rows, so a row 1.5 rows from the middle gets alpha 127.
            float halfSpan = itemHeight * (itemsVisibleCount / 2 + 1);
            // One extra row is drawn past each edge, so rows sliding in are visible: position 2.3
            // with 5 rows draws rows -1 to 6.
            int first = (int) Math.floor(position) - itemsVisibleCount / 2 - 1;
            int last = (int) Math.ceil(position) + itemsVisibleCount / 2 + 1;
            for (int i = first; i <= last; i++) {
                int index = i;
                if (cyclic) {
                    // Wraps negative rows too: row -1 with 10 items shows item 9.
                    index = ((i % count) + count) % count;
                } else if (i < 0 || i >= count) {
                    continue;
                }
                float y = centerY + (i - position) * itemHeight;
                float distance = Math.abs(y - centerY);
                // setColor also resets the alpha, so a gradient alpha set for one row does not
                // carry over to the next.
                textPaint.setColor(distance < itemHeight / 2f ? textColorCenter : textColorOut);
                if (alphaGradient) {
                    float fraction = Math.max(0f, 1f - distance / halfSpan);
                    textPaint.setAlpha((int) (255 * fraction));
                }
                String text = itemText(index);
                if (label != null && (!centerLabel || distance < itemHeight / 2f)) {
                    text = text + label;
                }
                // Resolves START and END against the layout direction, so only LEFT, RIGHT or
                // centre remain.
                int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                float x = centerX;
                if (horizontal == Gravity.LEFT) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    x = getPaddingLeft();
                } else if (horizontal == Gravity.RIGHT) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    x = getWidth() - getPaddingRight();
                } else {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                }
                canvas.drawText(text, x + textXOffset, y + baselineShift, textPaint);
            }
        }

        // The dividers are drawn last, over the text and the background.
        linePaint.setColor(dividerColor);
        if (dividerType == DividerType.FILL) {
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemCount();
        float itemHeight = itemHeight();
        if (count == 0 || itemHeight <= 0) {
            // With no items or no row height, the view falls back to the default touch handling
            // and does not scroll.
            return super.onTouchEvent(event);
        }
        // The detector sees each event before the switch, so a fling() started from it on this
        // ACTION_UP has already set flinging, and the snap below is skipped.
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                flinging = false;
                lastTouchY = event.getY();
                // Keeps parent views from taking over the drag while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up 30 px with 60 px rows adds 0.5 to position.
                position += (lastTouchY - event.getY()) / itemHeight;
                lastTouchY = event.getY();
                if (!cyclic) {
                    // Non-cyclic wheels may overshoot by half a row at either end; the snap on
                    // release pulls back to the first or last item.
                    position = Math.max(-0.5f, Math.min(position, count - 0.5f));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flinging) {
                    snapToNearest();
                }
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // Converts the scroller's pixel offset back into rows while an animation runs.
            position = scroller.getCurrY() / itemHeight;
            postInvalidateOnAnimation();
        } else if (snapping) {
            snapping = false;
            select(Math.round(position));
        } else if (flinging) {
            flinging = false;
            snapToNearest();
        }
    }

    private void snapToNearest() {
        float itemHeight = itemHeight();
        // Rounds to the nearest row and animates the pixel difference: position 2.6 with 60 px
        // rows starts at 156 and moves 24 px to 180.
        int target = Math.round(position);
        if (!cyclic) {
            // Non-cyclic targets are clamped to the items, so an overshoot to -0.4 settles on 0.
            target = Math.max(0, Math.min(target, itemCount() - 1));
        }
        int start = Math.round(position * itemHeight);
        int dy = Math.round(target * itemHeight) - start;
        snapping = true;
        scroller.forceFinished(true);
        scroller.startScroll(0, start, 0, dy, SNAP_DURATION_MS);
        postInvalidateOnAnimation();
    }

    private void select(int row) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        // Folds any row into the item range: cyclic row -1 with 10 items is 9, and resetting
        // position to it keeps the cyclic position from growing without end.
        int index = cyclic ? ((row % count) + count) % count : Math.max(0, Math.min(row, count - 1));
        position = index;
        currentItem = index;
        invalidate();
        if (onItemSelectedListener != null) {
            // The listener hears of every settled selection made by dragging or flinging, but not
            // of setCurrentItem.
            onItemSelectedListener.onItemScrolled(index);
        }
    }
}
