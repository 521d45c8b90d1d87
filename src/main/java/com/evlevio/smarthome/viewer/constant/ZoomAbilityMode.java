package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.Metadata;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;


@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\u000bB\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\t\u001a\u00020\u00052\u0006\u0010\n\u001a\u00020\u0005H\u0007R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/evlevio/smarthome/viewer/constant/ZoomAbilityMode;",
        "", "<init>", "()V", "ALL_WAY_UP", "", "SPECIFIED_MULTIPLE", "ALL_SUPPORT", "APP_ELECTRONIC_ZOOM",
        "getZoomAbilityMode", "type", "ZoomAbilityMode", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
public final class ZoomAbilityMode {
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
    
    @Retention(RetentionPolicy.SOURCE)
    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evlevio/smarthome/viewer/constant/ZoomAbilityMode$ZoomAbilityMode;",
            "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ZoomAbilityModeValue {
    }
}
