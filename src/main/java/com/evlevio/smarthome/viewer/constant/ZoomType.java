/*
 * Names two zoom types, app side (0) and device side (1), and checks a raw int against them.
 * getZoomType returns 0 or 1 unchanged and -1 for anything else.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;


public final class ZoomType {
    /**
     * These two values are the only inputs getZoomType accepts; any other int gives -1.
     */
    public static final int APP_ZOOM = 0;
    public static final int DEVICE_ZOOM = 1;
    @NonNull
    public static final com.evlevio.smarthome.viewer.constant.ZoomType INSTANCE = new ZoomType();
    
    private ZoomType() {
        super();
    }
    
    // Known zoom types map to themselves; anything else gives -1
    @JvmStatic
    public static final int getZoomType(int type) {
        // For example, 1 fails the first test and passes the second, so it returns 1, while 2
        // returns -1.
        if (type != 0) {
            if (type != 1) {
                return -1;
            }
            return 1;
        }
        return 0;
    }
    
    /**
     * SOURCE retention, so this marker exists only at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ZoomTypeValue {
    }
}
