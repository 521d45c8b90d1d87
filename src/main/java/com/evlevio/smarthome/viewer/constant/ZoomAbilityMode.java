/*
 * Names the zoom ability modes as the ints 1 to 4 and checks a raw int against them.
 * getZoomAbilityMode passes a known mode through unchanged and returns -1 otherwise, so the -1
 * result marks an unrecognised mode.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;


public final class ZoomAbilityMode {
    /**
     * No mode uses 0, so an input of 0 gives -1.
     */
    public static final int ALL_SUPPORT = 3;
    public static final int ALL_WAY_UP = 1;
    public static final int APP_ELECTRONIC_ZOOM = 4;
    public static final int SPECIFIED_MULTIPLE = 2;
    @NonNull
    public static final com.evlevio.smarthome.viewer.constant.ZoomAbilityMode INSTANCE = new ZoomAbilityMode();
    
    private ZoomAbilityMode() {
        super();
    }
    
    // Known zoom modes map to themselves; anything else gives -1
    @JvmStatic
    public static final int getZoomAbilityMode(int type) {
        // mode starts at 1 and each failed test moves it to the next candidate before comparing
        // again; for example, type 4 leaves mode at 4 and returns it, while type 0 or 9 reaches
        // the innermost test and returns -1.
        int mode = 1;
        if (type != 1) {
            mode = 2;
            if (type != 2) {
                mode = 3;
                if (type != 3) {
                    mode = 4;
                    if (type != 4) {
                        return -1;
                    }
                }
            }
        }
        return mode;
    }
    
    /**
     * Marker kept only in source, for compile-time checking of int zoom modes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ZoomAbilityModeValue {
    }
}
