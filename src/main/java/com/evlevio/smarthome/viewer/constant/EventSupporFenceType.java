package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 支持的事件类型
 */
@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\tB\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\u0007\u001a\u00020\u00052\u0006\u0010\b\u001a\u00020\u0005H\u0007R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/evlevio/smarthome/viewer/constant/EventSupporFenceType;",
        "", "<init>", "()V", "MOTION_DETECTION", "", "HUMANOID_DETECTION", "getSupporFenceEventType", "type",
        "SupporFenceType", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
        int fenceType = 1;
        if (type != 1) {
            fenceType = 2;
            if (type != 2) {
                return -1;
            }
        }
        return fenceType;
    }

    @Retention(RetentionPolicy.SOURCE)
    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evlevio/smarthome/viewer/constant/EventSupporFenceType$SupporFenceType;",
            "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public static abstract @interface SupporFenceType {
    }
}
