/*
 * Wraps the two activity transition APIs behind one call that does nothing for a null activity.
 */
package com.hm.hrouter.utils;

import android.app.Activity;
import android.os.Build;

/**
 * Sets the animations of an activity transition in the form the running Android version takes.
 */
public final class OverrideTransition {

    private OverrideTransition() {
    }

    /**
     * isOpen picks the opening transition (startActivity) or the closing one (finish).
     */
    @SuppressWarnings("deprecation")
    public static void overrideActivityTransition(Activity activity, boolean isOpen, int enterAnim, int exitAnim) {
        if (activity == null) {
            return;
        }
        // From API 34 the open or close slot is chosen by isOpen; before that,
        // overridePendingTransition has no such choice, so isOpen is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(isOpen ? Activity.OVERRIDE_TRANSITION_OPEN
                    : Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
        } else {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
