/*
 * Names the three 3D gesture modes, 0 to 2, and checks a raw int against them. getThreeDType
 * returns 0, 1 or 2 unchanged and -1 for any other value, so NONSUPPORT (0) is a valid result,
 * distinct from the -1 error.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;


public final class ThreeDGestureType {
    public static final int NONSUPPORT = 0;
    public static final int THREE_D_CENTER = 1;
    public static final int THREE_D_POSITION = 2;
    @NonNull
    public static final com.evlevio.smarthome.viewer.constant.ThreeDGestureType INSTANCE = new ThreeDGestureType();
    
    private ThreeDGestureType() {
        super();
    }
    
    // Inputs 0, 1 and 2 give the same type; anything else gives -1
    @JvmStatic
    public static final int getThreeDType(int type) {
        // Nested inequality tests: 1 fails the first test and matches the second, so it returns 1,
        // while 5 fails all three and returns -1.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return -1;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }
    
    /**
     * SOURCE retention, so this marker is dropped at compile time and cannot be read through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ThreeDType {
    }
}
