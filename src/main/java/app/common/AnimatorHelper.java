/*
 * Both public calls go through one reflective setter of ValueAnimator's static duration scale,
 * which affects every property animator in the process.
 */
package app.common;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

/**
 * Turns the app's property animations off (duration scale 0) when the system has them off or the
 * platform is old, and back to the system's scale. ValueAnimator's scale setter is hidden, so it is
 * reached by reflection; where it cannot be, nothing changes.
 */
public class AnimatorHelper {

    private static void setDurationScale(float scale) {
        try {
            Method m = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
            m.setAccessible(true);
            // The receiver is null because the method is static; any failure, such as a missing
            // method or refused access, leaves the scale unchanged.
            m.invoke(null, scale);
        } catch (Exception e) {
            // left as the system set it
        }
    }

    public static void disableAnimations() {
        setDurationScale(0f);
    }

    /**
     * Sets scale 1, so animations run at their declared durations.
     */
    public static void reset() {
        setDurationScale(1f);
    }
}
