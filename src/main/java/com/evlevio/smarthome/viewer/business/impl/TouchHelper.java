/*
 * Each MotionEvent goes first to a pinch detector and, when no pinch is under way, on to a gesture
 * detector. Drags become rotate calls and pinches become zoom calls on the owning ZJVRLibrary.
 * Confirmed single taps go to an optional listener. The constructor is package-private, and the
 * library builds the helper itself, passing itself in.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns the fisheye view with one finger and zooms it with two; a tap goes to the click listener.
 */
public class TouchHelper {
    /** degrees the view turns per pixel dragged */
    private static final float DEGREES_PER_PIXEL = 0.2f;

    public interface IGestureListener {
        void onClick(MotionEvent e);
    }

    private final ZJVRLibrary library;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Stays null until setClickListener is called; until then taps are consumed without any
     * callback.
     */
    private IGestureListener clickListener;

    TouchHelper(Context context, ZJVRLibrary library) {
        this.library = library;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(e);
                }
                // Returns true even with no listener set, so a tap is always reported as handled.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // onScroll distances are the previous position minus the current one. Dragging 50
                // px to the left gives distanceX 50, and 50 * 0.2 is a 10 degree yaw.
                TouchHelper.this.library.rotate(distanceX * DEGREES_PER_PIXEL, distanceY * DEGREES_PER_PIXEL);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the span ratio since the previous scale event, so zoom is
                // applied in small steps, such as 1.05 per callback, not as a running total.
                TouchHelper.this.library.zoom(detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setClickListener(IGestureListener listener) {
        this.clickListener = listener;
    }

    /**
     * @param index the picture the event is for, when one view shows several
     */
    public boolean handleTouchEvent(MotionEvent event, int index) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // While a pinch is in progress the gesture detector is not fed, so two-finger movement
        // zooms without also rotating the view.
        if (!scaleDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        // ACTION_DOWN is always claimed so that the view keeps receiving the rest of the gesture,
        // even when neither detector handled it.
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
