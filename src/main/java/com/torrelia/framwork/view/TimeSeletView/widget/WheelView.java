/*
 * Shows a window of the adapter's item views around currentItem and scrolls them by touch. rebuild
 * is the one place that positions rows: it asks the adapter for each row's view, reusing the views
 * in rowViews, and places each one by translationY from currentItem and the drag offset. Touch
 * moves offset and, through stepTo, changes currentItem each time half a row is passed; on
 * release, snapBack animates offset back to zero. scrolling is set on the first move and cleared
 * only when that animation ends, so each turn gives one start call and one finish call.
 */
package com.torrelia.framwork.view.TimeSeletView.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import listeners.WheelChangeListener;
import wheel.WheelAdapterBase;

/**
 * A vertical wheel of the time picker that shows the adapter's item views, visibleItems rows at a
 * time with the current item in the middle. Dragging turns it one item per row height; each change
 * of the current item is told to the changing listeners, and the start and the end of a turn to
 * the scrolling listeners. A cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends FrameLayout {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    /**
     * The adapter supplies the item count and, through getItem, each item's view; while it is null
     * the wheel counts zero items.
     */
    private WheelAdapterBase viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private boolean cyclic;
    /**
     * Pixel drag of the rows away from their rest positions; positive moves the rows down. The
     * touch handler keeps it within about half a row, except at the end of a non-cyclic wheel.
     */
    private float offset;
    private float lastY;
    private boolean scrolling;
    private ValueAnimator snapAnimator;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<WheelChangeListener> scrollingListeners = new ArrayList<>();
    /**
     * Views already added as children, reused in order by rebuild; the list only grows, and rows
     * that are not needed are hidden.
     */
    private final List<View> rowViews = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    public WheelAdapterBase getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelAdapterBase viewAdapter) {
        this.viewAdapter = viewAdapter;
        // The old rows came from the old adapter, so they are dropped instead of reused.
        removeAllViews();
        rowViews.clear();
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = Math.max(1, visibleItems);
        rebuild();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item at once; the changing listeners hear it when the item changes.
     */
    public void setCurrentItem(int index) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps any int, negatives included, into 0..count-1: with 12 items, -1 gives 11 and
            // 25 gives 1.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            // On a non-cyclic wheel an out-of-range index is ignored, not clamped.
            return;
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // A jump resets the drag offset; stepTo puts it back when this is called during a drag.
        offset = 0;
        rebuild();
        // Iterates over a copy, so a listener may add listeners while it is being called.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelChangeListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A row's height is the content height split evenly over visibleItems, at least 1 px, and
        // it is 1 before layout. For example, 250 px over 5 rows gives 50 px, and 252 px also
        // gives 50 and leaves 2 px over.
        return h > 0 ? Math.max(1, h / visibleItems) : 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // rebuild is posted so it runs after the current layout pass; the row height changes it
        // makes then get their own layout request.
        post(this::rebuild);
    }

    private void rebuild() {
        int count = itemCount();
        // With no items or no size yet, the rows are hidden but kept for later reuse.
        if (count == 0 || getHeight() == 0) {
            for (View row : rowViews) {
                row.setVisibility(GONE);
            }
            return;
        }
        int itemHeight = itemHeight();
        int half = visibleItems / 2;
        int used = 0;
        // One extra row is placed beyond each edge, so a row is already in place when a drag pulls
        // it into view; with visibleItems 5, half is 2 and rows -3..3 use 7 views.
        for (int row = -half - 1; row <= half + 1; row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // Past the end of a non-cyclic wheel the row is skipped without using a view, and
                // the views left over are hidden after the loop.
                continue;
            }
            View cached = used < rowViews.size() ? rowViews.get(used) : null;
            // The view cached at this position is offered to the adapter for reuse; a new child is
            // added only when there was no view to offer.
            View item = viewAdapter.getItem(index, cached, this);
            if (cached == null) {
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
                rowViews.add(item);
            } else if (item.getLayoutParams().height != itemHeight) {
                item.getLayoutParams().height = itemHeight;
                item.requestLayout();
            }
            item.setVisibility(VISIBLE);
            // Positions count from the top: row -half lands at the top padding and row 0 half the
            // rows lower, in the middle. With rows of 50, half 2 and offset 10, row 0 sits at
            // paddingTop + 110.
            item.setTranslationY(getPaddingTop() + (row + half) * itemHeight + offset);
            used++;
        }
        for (int i = used; i < rowViews.size(); i++) {
            rowViews.get(i).setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the children, so the item views never consume a drag.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    // Cancelling an animator also runs its end callback, so a touch during a snap
                    // sets offset to zero and reports the end of the previous turn.
                    snapAnimator.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops parents such as a scroll view from taking over the gesture once it has
                    // started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (WheelChangeListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                // The drag adds the finger's vertical movement, so moving down makes offset
                // positive.
                offset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = itemHeight();
                // Once the drag passes half a row downward, the previous item becomes current and
                // offset drops by one row, so the rows keep their place on screen. With rows of
                // 100, offset 60 becomes -40 and currentItem goes from 5 to 4. The loop handles a
                // jump of several rows in one event. A non-cyclic wheel stops at item 0, and
                // offset then keeps growing.
                while (offset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    offset -= itemHeight;
                    stepTo(currentItem - 1);
                }
                // The same rule for dragging up, toward higher items; it stops at the last item.
                while (offset < -itemHeight / 2f && (cyclic || currentItem < itemCount() - 1)) {
                    offset += itemHeight;
                    stepTo(currentItem + 1);
                }
                rebuild();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both release and cancel ease the offset back, so the current item ends centred.
                snapBack();
                return true;
            default:
                return true;
        }
    }

    private void stepTo(int index) {
        // setCurrentItem sets offset to zero; restoring it keeps the remainder the caller has just
        // computed.
        float keep = offset;
        setCurrentItem(index);
        offset = keep;
    }

    private void snapBack() {
        // Animates from the current offset to 0 over 150 ms and redraws each frame; currentItem
        // does not change during it.
        snapAnimator = ValueAnimator.ofFloat(offset, 0f);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            rebuild();
        });
        snapAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Sets exactly 0 at the end, including after a cancel partway through.
                offset = 0;
                rebuild();
                // Only a turn that actually moved reports its finish, so a plain tap gives neither
                // a start nor a finish call.
                if (scrolling) {
                    scrolling = false;
                    for (WheelChangeListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(WheelView.this);
                    }
                }
            }
        });
        snapAnimator.start();
    }
}
