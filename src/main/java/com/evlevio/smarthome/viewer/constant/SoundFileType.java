package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.Metadata;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;


@Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\b\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\fB\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\n\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\u0005H\u0007R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/evlevio/smarthome/viewer/constant/SoundFileType;",
        "", "<init>", "()V", "DEVICE_SOUND_FILE", "", "CUSTOM_SOUND_FILE", "LOCAL_SOUND_FILE", "TEXT_TO_SOUND_FILE",
        "DEFAULT_SOUND_FILE", "getSoundFileType", "type", "SOUND_FILE_TYPE", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
public final class SoundFileType {
    public static final int CUSTOM_SOUND_FILE = 1;
    public static final int DEFAULT_SOUND_FILE = 4;
    public static final int DEVICE_SOUND_FILE = 0;
    public static final int LOCAL_SOUND_FILE = 2;
    public static final int TEXT_TO_SOUND_FILE = 3;
    @NonNull
    public static final com.evlevio.smarthome.viewer.constant.SoundFileType INSTANCE = new SoundFileType();
    
    private SoundFileType() {
        super();
    }
    
    // Known sound file types map to themselves; anything else gives -1
    @JvmStatic
    public static final int getSoundFileType(int type) {
        if (type != 0) {
            int result = 1;
            if (type != 1) {
                result = 2;
                if (type != 2) {
                    result = 3;
                    if (type != 3) {
                        result = 4;
                        if (type != 4) {
                            return -1;
                        }
                    }
                }
            }
            return result;
        }
        return 0;
    }
    
    @Retention(RetentionPolicy.SOURCE)
    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evlevio/smarthome/viewer/constant/SoundFileType$SOUND_FILE_TYPE;",
            "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface SOUND_FILE_TYPE {
    }
}
