/*
 * Draws a list of strings as a scrolling column and picks one of them. scrollPosition is the pixel
 * scroll, and item i is centred when it equals i times itemHeight; drawing, taps, flings and
 * smoothScrollTo all convert through that rule. Touch moves scrollPosition directly. On release a
 * target index is chosen and smoothScrollTo animates to it with the OverScroller, whose values
 * computeScroll copies into scrollPosition on each frame. selectedIndex changes when that
 * animation starts, not when it ends.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of text items: offset rows show above and below the selected row, which sits
 * between two lines. Dragging or flinging scrolls the items, and the wheel comes to rest on the
 * nearest item. A change of the selected item by the user is reported to the listener with
 * selectedIndex = index in the list + offset; setSeletion reports nothing.
 */
public class WheelView extends View {

    public abstract static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The scroller drives the settle animation, and on each fling it is also used once just to
     * work out where the fling would stop.
     */
    private final OverScroller scroller;
    /**
     * How far a finger must move before a press counts as a drag; shorter moves end as a tap.
     */
    private final int touchSlop;
    private VelocityTracker velocityTracker;

    private List<String> items = new ArrayList<>();
    /**
     * The number of rows shown on each side of the selected one; it is also added to the index the
     * listener receives.
     */
    private int offset = 1;
    private int displayItemCount = 3;
    private int selectedIndex;
    /**
     * Pixels scrolled: 0 centres item 0, and maxScroll centres the last item.
     */
    private float scrollPosition;
    private float lastY;
    private boolean dragging;
    private int selectColor = 0xFF333333;
    private int nomalColor = 0xFFAAAAAA;
    private int lineColor = 0xFFD1D1D1;
    private int pageType;
    private boolean plusTextUnit = true;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        linePaint.setStrokeWidth(Math.max(1f, density));
        scroller = new OverScroller(context);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> list) {
        // The list is copied, so later changes to the caller's list do not show until setItems is
        // called again.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Keeps the selection inside the new list; an empty list gives min(sel, -1) then max with
        // 0, so 0.
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        // Jumps straight to the kept selection, with no animation, so it is centred.
        scrollPosition = selectedIndex * itemHeight();
        requestLayout();
        invalidate();
    }

    public void clearItems() {
        setItems(null);
    }

    public int getOffset() {
        return offset;
    }

    /**
     * The rows shown above and below the selected one.
     */
    public void setOffset(int offset) {
        // A negative count becomes 0, which leaves only the middle row.
        this.offset = Math.max(0, offset);
        // The count is always odd: offset 2 gives 5 rows.
        this.displayItemCount = this.offset * 2 + 1;
        requestLayout();
    }

    public int getDisplayItemCount() {
        return displayItemCount;
    }

    public void setDisplayItemCount(int displayItemCount) {
        // An even count rounds up to the next odd one: 4 gives offset 2 and so 5 rows.
        setOffset(displayItemCount / 2);
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        invalidate();
    }

    public int getNomalColor() {
        return nomalColor;
    }

    public void setNomalColor(int nomalColor) {
        this.nomalColor = nomalColor;
        invalidate();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    /**
     * The page the wheel sits on (1000 on the time and channel pages); the wheel draws the same on
     * every page.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Whether the items carry a unit in their text; kept for the callers, the items are drawn as
     * given.
     */
    public void setIsPlusTextUnit(boolean plusTextUnit) {
        this.plusTextUnit = plusTextUnit;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    /**
     * Selects the item at this list index without telling the listener; an index outside the list
     * is ignored.
     */
    public void setSeletion(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Stops any running settle so it cannot move the wheel away from the new position.
        scroller.forceFinished(true);
        selectedIndex = position;
        scrollPosition = position * itemHeight();
        invalidate();
    }

    public int getSeletion() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // A row is twice the text's ascent-to-descent height, which leaves half a text height of
        // space above and below; it follows the text size.
        return (fm.descent - fm.ascent) * 2f;
    }

    private float maxScroll() {
        // With 0 or 1 items there is nothing to scroll, so the maximum is 0.
        return Math.max(0, items.size() - 1) * itemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for enough height for displayItemCount rows plus padding; rows can be fractional,
        // so it rounds up.
        int wantedHeight = (int) Math.ceil(itemHeight() * displayItemCount) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = (int) (getResources().getDisplayMetrics().density * 80) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // The middle of the content area; the selected row is centred here.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the glyphs' ascent-to-descent box is centred on y instead of
        // resting on it.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            // Item i's centre is the middle, plus i rows, minus the scroll; with rows of 40 and a
            // scroll of 80, item 2 sits in the middle.
            float y = centerY + i * itemHeight - scrollPosition;
            // Rows more than one row outside the view are skipped; the ones drawn may be cut off
            // at the edges.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only the row within half a row of the middle takes the selected colour, so during a
            // drag the colour moves to whichever row is passing the middle, before selectedIndex
            // changes.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? selectColor : nomalColor);
            canvas.drawText(items.get(i), centerX, y + baselineShift, textPaint);
        }
        linePaint.setColor(lineColor);
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        // The two lines mark the top and bottom of the selected row and run across the whole
        // width, padding included.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to scroll, and the touch gets View's default handling.
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            // One tracker serves each gesture and is released on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which scrolls toward later items.
                float dy = lastY - event.getY();
                // lastY stays at the press point until the slop is crossed, so the first drag step
                // includes the slop distance.
                if (!dragging && Math.abs(dy) < touchSlop) {
                    return true;
                }
                dragging = true;
                lastY = event.getY();
                // Clamped so the wheel cannot scroll past the first or last item.
                scrollPosition = Math.max(0, Math.min(maxScroll(), scrollPosition + dy));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap above or below the middle row moves one step that way.
                    float centerY = getHeight() / 2f;
                    // Rounds the tap's distance from the middle to whole rows. With rows of 40 and
                    // the middle at 60, a tap at 95 gives floor(0.875 + 0.5) = 1, the next item,
                    // and a tap at 70 gives 0, the same item. The middle used here is the view's
                    // own, with padding ignored.
                    int step = (int) Math.floor((event.getY() - centerY) / itemHeight() + 0.5f);
                    smoothScrollTo(selectedIndex + step);
                    performClick();
                } else {
                    // The velocity is in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    // The velocity is negated because a finger moving up (negative velocity) must
                    // raise scrollPosition, and the limits are 0 and maxScroll. The fling only
                    // serves to find where it would stop.
                    scroller.fling(0, Math.round(scrollPosition), 0, Math.round(-velocity), 0, 0, 0, Math.round(maxScroll()));
                    // Snaps the fling's end to the nearest item: an end at 130 with rows of 40
                    // picks item 3.
                    int target = Math.round(scroller.getFinalY() / itemHeight());
                    // The fling itself is stopped, and smoothScrollTo replaces it with a timed
                    // move to the snapped item.
                    scroller.forceFinished(true);
                    smoothScrollTo(target);
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles on the item nearest to where it was.
                smoothScrollTo(Math.round(scrollPosition / itemHeight()));
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void smoothScrollTo(int index) {
        // Clamps the index to the list, so taps and flings past either end settle on the first or
        // last item.
        int target = Math.max(0, Math.min(items.size() - 1, index));
        int from = Math.round(scrollPosition);
        int to = Math.round(target * itemHeight());
        // Moves from the current position to the target over 250 ms, and computeScroll feeds the
        // frames back.
        scroller.startScroll(0, from, 0, to - from, 250);
        // The listener is told at the start of the move, and only when the item differs from the
        // current one.
        if (target != selectedIndex) {
            selectedIndex = target;
            if (onWheelViewListener != null) {
                // The index passed on is the list index plus offset, so index 0 with offset 1 is
                // reported as 1; getSeletedIndex returns the plain list index.
                onWheelViewListener.onSelected(selectedIndex + offset, items.get(selectedIndex));
            }
        }
        // Starts the frame loop that makes the framework call computeScroll.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Copies the animated position on each frame and asks for another frame until the scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollPosition = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }
}
