/*
 * A small container the user drags around by changing its translation, not its layout position,
 * following the finger's raw screen coordinates. onInterceptTouchEvent records the down point on
 * every gesture but takes over from child views only once the finger passes the touch slop, so
 * taps on children still reach them. onTouchEvent then moves the view, and moveTo clamps it inside
 * the parent. begin, movedEnough and moveTo share the down point, the starting translation and the
 * dragging flag, so begin has to run on each ACTION_DOWN before any move. A release that never
 * became a drag counts as a click.
 */
package com.evlevio.smarthome.viewer.ui.cameraview.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A small window (the phone's camera picture during a call) that the user can drag around inside
 * its parent.
 */
public class SubViewMoveLayout extends FrameLayout {
    /**
     * Distance in pixels, scaled for the screen density by the system, that a finger must travel
     * before a touch counts as a drag.
     */
    private final int touchSlop;
    private float downX, downY;
    private float startTranslationX, startTranslationY;
    private boolean dragging;

    public SubViewMoveLayout(Context context) {
        this(context, null);
    }

    public SubViewMoveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubViewMoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            begin(ev);
            return false;
        }
        // True only for a move past the slop; once a parent intercepts, the child gets
        // ACTION_CANCEL and the rest of the gesture comes to onTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && movedEnough(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                begin(ev);
                // Returning true claims the gesture when no child took the down, so the moves that
                // follow arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once dragging has started it keeps following the finger, even if the finger
                // comes back within the slop of the down point.
                if (dragging || movedEnough(ev)) {
                    dragging = true;
                    // Raw coordinates are relative to the screen, so the offset does not change as
                    // the view slides under the finger; e.g. a down at raw x 300 with translation
                    // 0, then a move to 340, gives tx 40.
                    moveTo(startTranslationX + ev.getRawX() - downX, startTranslationY + ev.getRawY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A gesture that never left the slop is treated as a tap.
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void begin(MotionEvent ev) {
        downX = ev.getRawX();
        downY = ev.getRawY();
        startTranslationX = getTranslationX();
        startTranslationY = getTranslationY();
        dragging = false;
    }

    private boolean movedEnough(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
    }

    /**
     * Keeps the whole window inside the parent.
     */
    private void moveTo(float tx, float ty) {
        View parent = (View) getParent();
        if (parent != null) {
            // Translation range that keeps the whole view inside the parent; e.g. left 20, right
            // 220 and parent width 1000 allow tx from -20 to 780.
            float minX = -getLeft();
            float maxX = parent.getWidth() - getRight();
            float minY = -getTop();
            float maxY = parent.getHeight() - getBottom();
            // If the view is wider than its parent, minX is larger than maxX and the clamp always
            // ends at minX.
            tx = Math.max(minX, Math.min(maxX, tx));
            ty = Math.max(minY, Math.min(maxY, ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }
}
