/*
 * A touch down starts a drag (onStart for the shake listener). Each move places the stick, clamped
 * inside the area, and maps its offset to a Direction; up or cancel releases it. With
 * CALL_BACK_MODE_STATE_CHANGE the callbacks hear only changes of direction, tracked in
 * lastDirection. Returning to the dead zone calls onReset, and release calls onRelease and
 * onFinish. Both listeners can be set together, and both hear the same directions.
 */
package com.torrelia.hubiotmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torrelia.hubiotmodule.R;

/**
 * Pan/tilt joystick: a round area with a stick the finger drags. The drag angle is cut into sectors
 * by the direction mode and each sector change is reported to the listener.
 */
public class RockerView extends View {

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN, DIRECTION_CENTER
    }

    /** DIRECTION_4_ROTATE_45: four sectors (up, down, left, right) whose borders lie on the diagonals. */
    public enum DirectionMode {
        DIRECTION_4_ROTATE_45
    }

    /** CALL_BACK_MODE_STATE_CHANGE: the listener hears a direction only when it differs from the last one. */
    public enum CallBackMode {
        CALL_BACK_MODE_STATE_CHANGE
    }

    public interface RockerCallback {
        void onDirectionChanged(Direction direction);

        /** The stick came back into the centre while still held. */
        void onReset();

        /** The finger left the stick. */
        void onRelease();
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();
    }

    /** Part of the radius around the centre where no direction is reported. */
    private static final float DEAD_ZONE = 0.2f;

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable areaBackground;
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE;
    private DirectionMode directionMode = DirectionMode.DIRECTION_4_ROTATE_45;
    private RockerCallback rockerCallback;
    private OnShakeListener onShakeListener;
    /**
     * Starts at centre and returns there on release, so the first direction of each drag is always
     * reported.
     */
    private Direction lastDirection = Direction.DIRECTION_CENTER;
    private boolean enable = true;
    private float stickX;
    private float stickY;
    private boolean touching;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        areaPaint.setColor(Color.parseColor("#33000000"));
        stickPaint.setColor(Color.WHITE);
        // The default area picture; with none, onDraw paints a translucent circle instead.
        areaBackground = context.getResources().getDrawable(R.drawable.rocker_area_bg, context.getTheme());
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    /**
     * Each of the two setters also sets directionMode, so the last call wins.
     */
    public void setDirectionMode(DirectionMode mode, RockerCallback callback) {
        directionMode = mode;
        rockerCallback = callback;
    }

    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        directionMode = mode;
        onShakeListener = listener;
    }

    public void setAreaBackground(Drawable drawable) {
        areaBackground = drawable;
        invalidate();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Disabling mid-drag ends the drag, so listeners still get onRelease and onFinish.
        if (!enable && touching) {
            release();
        }
        // Half alpha marks a disabled stick.
        setAlpha(enable ? 1f : 0.5f);
    }

    /**
     * The radius of the largest circle that fits the view; the stick is a third of it.
     */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float stickRadius() {
        return radius() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        if (areaBackground != null) {
            // The background fills the square of side 2r around the centre.
            areaBackground.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
            areaBackground.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, r, areaPaint);
        }
        // A released stick is drawn at the centre, whatever its last position.
        float sx = touching ? stickX : cx;
        float sy = touching ? stickY : cy;
        canvas.drawCircle(sx, sy, stickRadius(), stickPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            // false lets the touch go to the views behind.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onShakeListener != null) {
                    onShakeListener.onStart();
                }
                // A press already reports the direction of the point where it lands.
                move(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                move(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = x - cx;
        float dy = y - cy;
        // The stick's centre stays within this distance of the middle so the stick never leaves
        // the area; in a 200 px view that is 66.7 px.
        float limit = radius() - stickRadius();
        double distance = Math.hypot(dx, dy);
        // distance > 0 keeps the division away from zero when limit is not positive, as in a
        // zero-size view.
        if (distance > limit && distance > 0) {
            // Scaling both parts keeps the angle, so the direction is unchanged.
            dx = (float) (dx * limit / distance);
            dy = (float) (dy * limit / distance);
        }
        stickX = cx + dx;
        stickY = cy + dy;
        invalidate();
        // The dead zone tests the unclamped finger distance.
        Direction direction = distance < radius() * DEAD_ZONE ? Direction.DIRECTION_CENTER : direction(dx, dy);
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == lastDirection) {
            return;
        }
        lastDirection = direction;
        // Entering the centre tells only rockerCallback, through onReset; the shake listener is
        // not told.
        if (direction == Direction.DIRECTION_CENTER) {
            if (rockerCallback != null) {
                rockerCallback.onReset();
            }
            return;
        }
        if (rockerCallback != null) {
            rockerCallback.onDirectionChanged(direction);
        }
        if (onShakeListener != null) {
            onShakeListener.direction(direction);
        }
    }

    /** Screen y grows downwards, so the angle is taken against -dy. */
    private Direction direction(float dx, float dy) {
        // A finger up and to the right, dx 10 and dy -10, gives 45 degrees and UP. Straight down,
        // dy 30, gives -90, which becomes 270 and DOWN.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        // DIRECTION_4_ROTATE_45 is the only mode: sectors of 90 degrees centred on the axes.
        if (angle >= 45 && angle < 135) {
            return Direction.DIRECTION_UP;
        } else if (angle >= 135 && angle < 225) {
            return Direction.DIRECTION_LEFT;
        } else if (angle >= 225 && angle < 315) {
            return Direction.DIRECTION_DOWN;
        }
        // The rest, from 315 up to 360 and from 0 up to 45, is RIGHT.
        return Direction.DIRECTION_RIGHT;
    }

    private void release() {
        touching = false;
        // Reset so the next drag starts from centre.
        lastDirection = Direction.DIRECTION_CENTER;
        invalidate();
        if (rockerCallback != null) {
            rockerCallback.onRelease();
        }
        if (onShakeListener != null) {
            onShakeListener.onFinish();
        }
    }
}
