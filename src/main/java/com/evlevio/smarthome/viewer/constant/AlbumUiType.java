package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.Metadata;
import kotlin.annotation.AnnotationRetention;

import androidx.annotation.NonNull;


@Retention(RetentionPolicy.SOURCE)
@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0087\u0002\u0018\0 \u00022\u00020\u0001:\u0001\u0002B\0\u00a8\u0006\u0003", d2 = {"Lcom/evlevio/smarthome/viewer/constant/AlbumUiType;",
        "", "Companion", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface AlbumUiType {
    int NO_MORE = 3;
    int PIC = 2;
    int UN_KNOW = 0;
    int VIDEO = 1;
    @NonNull
    Companion COMPANION = Companion.$$INSTANCE;

    @Metadata(d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002¢\u0006\u0004\b\u0002\u0010\u0003R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0005X\u0086T¢\u0006\u0002\n\u0000¨\u0006\t"}, d2 = {"Lcom/evlevio/smarthome/viewer/constant/AlbumUiType$Companion;", "", "<init>", "()V", "UN_KNOW", "", "VIDEO", "PIC", "NO_MORE", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
