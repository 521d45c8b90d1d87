/*
 * Gesture listener tied to one WheelView; on each fling it forwards only the vertical velocity.
 */
package ui.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hm.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheel) {
        wheelView = wheel;
    }

    // Hands the vertical fling velocity on to the wheel.
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.fling(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
