/*
 * Defines integer codes for album UI item kinds as a source-retained annotation type that marks
 * int values. VIDEO and PIC are content items, and 0 means the kind is not known.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import androidx.annotation.NonNull;


@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface AlbumUiType {
    int NO_MORE = 3;
    int PIC = 2;
    int UN_KNOW = 0;
    int VIDEO = 1;
    @NonNull
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Mirrors the fields above for access through COMPANION and must be kept in step with them.
     * Its single instance is $$INSTANCE.
     */
    public static final class Companion {
        public static final int NO_MORE = 3;
        public static final int PIC = 2;
        public static final int UN_KNOW = 0;
        public static final int VIDEO = 1;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
