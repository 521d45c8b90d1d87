package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.Metadata;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;


@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\nB\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\b\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\u0005H\u0007R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/evlevio/smarthome/viewer/constant/ThreeDGestureType;",
        "", "<init>", "()V", "NONSUPPORT", "", "THREE_D_CENTER", "THREE_D_POSITION", "getThreeDType", "type",
        "ThreeDType", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
public final class ThreeDGestureType {
    public static final int NONSUPPORT = 0;
    public static final int THREE_D_CENTER = 1;
    public static final int THREE_D_POSITION = 2;
    @NonNull
    public static final com.evlevio.smarthome.viewer.constant.ThreeDGestureType INSTANCE = new ThreeDGestureType();
    
    private ThreeDGestureType() {
        super();
    }
    
    // Input 1 maps to 2 and input 2 maps to 1; 0 stays 0, anything else gives -1
    @JvmStatic
    public static final int getThreeDType(int type) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return -1;
                }
                return 1;
            }
            return 2;
        }
        return 0;
    }
    
    @Retention(RetentionPolicy.SOURCE)
    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evlevio/smarthome/viewer/constant/ThreeDGestureType$ThreeDType;",
            "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ThreeDType {
    }
}
