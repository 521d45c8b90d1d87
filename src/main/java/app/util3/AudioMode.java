/*
 * Source-only annotation grouping the audio mode constants 0, 1 and 2 for both Java and Kotlin;
 * none of it is kept at runtime.
 */
package app.util3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import androidx.annotation.NonNull;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface AudioMode {
    int MODE_NORMAL = 0;
    int MODE_RINGTONE = 1;
    int MODE_IN_CALL = 2;

    @NonNull
    AudioModeValues DEFAULT_VALUES = AudioModeValues.INSTANCE;

    /**
     * Repeats the same three values as class constants, exposed through the DEFAULT_VALUES
     * singleton.
     */
    final class AudioModeValues {
        public static final int VALUE_NORMAL = 0;
        public static final int VALUE_RINGTONE = 1;
        public static final int VALUE_IN_CALL = 2;

        public static final AudioModeValues INSTANCE = new AudioModeValues();
    }
}
