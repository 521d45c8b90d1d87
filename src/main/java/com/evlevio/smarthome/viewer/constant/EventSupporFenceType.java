/*
 * Holds the two fence event type codes and checks an incoming type against them, returning -1 for
 * anything else.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 支持的事件类型
 */
public final class EventSupporFenceType {
    public static final int HUMANOID_DETECTION = 2;
    @NotNull
    public static final EventSupporFenceType INSTANCE = new EventSupporFenceType();
    public static final int MOTION_DETECTION = 1;

    private EventSupporFenceType() {
        super();
    }

    @JvmStatic
    public static final int getSupporFenceEventType(int type) {
        // Starts from MOTION_DETECTION and switches to HUMANOID_DETECTION only when the input
        // differs, so 1 or 2 comes back unchanged (2 gives 2), while 0, 3 or -1 give -1.
        int fenceType = MOTION_DETECTION;
        if (type != MOTION_DETECTION) {
            fenceType = HUMANOID_DETECTION;
            if (type != HUMANOID_DETECTION) {
                return -1;
            }
        }
        return fenceType;
    }

    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public static abstract @interface SupporFenceType {
    }
}
