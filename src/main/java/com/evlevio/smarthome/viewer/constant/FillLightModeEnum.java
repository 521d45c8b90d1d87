package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\u000bB\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\t\u001a\u00020\u00052\u0006\u0010\n\u001a\u00020\u0005H\u0007R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/evlevio/smarthome/viewer/constant/FillLightModeEnum;",
        "", "<init>", "()V", "UNKNOWN", "", "AUTO", "OPEN", "CLOSE", "getOptionType", "type", "OptionType",
        "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evlevio/smarthome/viewer/constant/FillLightModeEnum$OptionType;",
            "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public static abstract @interface OptionType {
    }
}
