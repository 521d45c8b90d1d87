package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;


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
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface SOUND_FILE_TYPE {
    }
}
