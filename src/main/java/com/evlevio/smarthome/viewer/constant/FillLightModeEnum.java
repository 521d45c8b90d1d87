/*
 * Defines the fill light mode codes and converts a mode code into a zero-based option position,
 * with -1 for codes outside the three known modes.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class FillLightModeEnum {
    public static final int AUTO = 1;
    public static final int CLOSE = 4;
    @NotNull
    public static final FillLightModeEnum INSTANCE = new FillLightModeEnum();
    public static final int OPEN = 2;
    public static final int UNKNOWN = -1;

    private FillLightModeEnum() {
        super();
    }

    // Maps a mode value to its option index (AUTO -> 0, OPEN -> 1, CLOSE -> 2)
    @JvmStatic
    public static final int getOptionType(int type) {
        // The literals 1, 2 and 4 match AUTO, OPEN and CLOSE, so changing those constants means
        // changing these checks too. UNKNOWN (-1) and gaps such as 3 fall through to -1.
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    return -1;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public static abstract @interface OptionType {
    }
}
