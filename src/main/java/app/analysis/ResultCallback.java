/*
 * Result callback carrying an int code and an optional message, with success (200) and failure
 * (-1) codes exposed both on the interface and on the Defaults singleton.
 */
package app.analysis;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(int resultCode, @Nullable String message);

    @NonNull
    public static final Defaults DEFAULTS = Defaults.INSTANCE;
    public static final int FAILURE_CODE = -1;
    public static final int SUCCESS_CODE = 200;

    /**
     * Holds the same two code values as the interface constants, so a change to one pair has to be
     * mirrored in the other for callers using either to agree.
     */
    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final int SUCCESS_CODE = 200;
        public static final int FAILURE_CODE = -1;
    }
}
