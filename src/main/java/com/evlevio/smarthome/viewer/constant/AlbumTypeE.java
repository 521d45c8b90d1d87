/*
 * Defines integer codes for album categories as a source-retained annotation type, so int values
 * can be marked with it without the annotation reaching the class file. 0 means the category is
 * not known.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import androidx.annotation.NonNull;


@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface AlbumTypeE {
    int KIDS = 3;
    int NORMAL = 1;
    int OLD_MAN = 2;
    int PETS = 4;
    int UN_KNOW = 0;
    @NonNull
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Repeats the same values for Kotlin-style access through COMPANION. They must stay equal to
     * the fields above, and the private constructor keeps $$INSTANCE as the only instance.
     */
    public static final class Companion {
        public static final int KIDS = 3;
        public static final int NORMAL = 1;
        public static final int OLD_MAN = 2;
        public static final int PETS = 4;
        public static final int UN_KNOW = 0;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
