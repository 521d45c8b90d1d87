/*
 * Plain Java emptiness check, used by ARouter to reject null or empty paths before the table
 * lookup.
 */
package com.hm.hrouter.utils;

/**
 * Text helpers of the router.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * True for null and for a sequence of length 0.
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
