/*
 * Declares three message option codes and normalizes an arbitrary code to one of them.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class MessageOptionType {
    public static final int FOR_ALL = 1;
    public static final int FOR_DAY = 2;
    public static final int FOR_EVENT = 0;
    @NotNull
    public static final MessageOptionType INSTANCE = new MessageOptionType();

    private MessageOptionType() {
        super();
    }

    @JvmStatic
    public static final int getOptionType(int type) {
        // 1 and 2 come back as given. Every other value, such as 0, 3 or -1, falls back to
        // FOR_EVENT (0) rather than to an error code, so the result is always one of the three
        // options.
        int optionType = FOR_ALL;
        if (type != FOR_ALL) {
            optionType = FOR_DAY;
            if (type != FOR_DAY) {
                return FOR_EVENT;
            }
        }
        return optionType;
    }

    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public static abstract @interface OptionType {
    }
}
