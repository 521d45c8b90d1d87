/*
 * Names the five sound file types as the ints 0 to 4 and turns a raw int into one of them.
 * getSoundFileType returns its input unchanged when it is one of those five values and -1
 * otherwise, so callers can treat -1 as an unrecognised type.
 */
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
        // Each level first sets result to the next candidate, then tests the input against it, so
        // a match falls straight through to return result; for example, type 3 passes the tests at
        // 0, 1 and 2, sets result to 3, matches it, and returns 3, while type 7 or -5 fails every
        // test and returns -1.
        if (type != DEVICE_SOUND_FILE) {
            int result = CUSTOM_SOUND_FILE;
            if (type != CUSTOM_SOUND_FILE) {
                result = LOCAL_SOUND_FILE;
                if (type != LOCAL_SOUND_FILE) {
                    result = TEXT_TO_SOUND_FILE;
                    if (type != TEXT_TO_SOUND_FILE) {
                        result = DEFAULT_SOUND_FILE;
                        if (type != DEFAULT_SOUND_FILE) {
                            return -1;
                        }
                    }
                }
            }
            return result;
        }
        // Reached only when the input equals DEVICE_SOUND_FILE (0).
        return DEVICE_SOUND_FILE;
    }
    
    /**
     * Marker that exists only in source, used for lint-style checking of int sound types.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface SOUND_FILE_TYPE {
    }
}
