/*
 * One static helper whose result depends on the screen density of the context's resources.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;

/**
 * dp to px for the screen of the context.
 */
public class ScaleUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // At density 2.75, 10 dp is 27.5; adding 0.5 gives 28.0, which the cast truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
