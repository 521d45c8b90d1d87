package app.startup;

import android.util.Log;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A single log wrapper for startup messages. Errors and warnings are always logged,
 * debug messages only when {@link #DEBUG_ENABLED} is set.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class StartupLogger {
    /**
     * All three wrappers log under this single tag, so filtering on it shows every startup
     * message.
     */
    public static final String TAG_NAME = "StartupLogger";
    public static final boolean DEBUG_ENABLED = false;

    /**
     * A single log wrapper that logs errors.
     *
     * @param message The primary message.
     * @param t       Additional information such as a {@link Throwable}
     */
    public static void logError(@NonNull String message, @Nullable Throwable t) {
        Log.e(TAG_NAME, message, t);
    }

    /**
     * A single log wrapper that issues warnings.
     *
     * @param message The message that goes along with the warning.
     */
    public static void logWarning(@NonNull String message) {
        Log.w(TAG_NAME, message);
    }

    /**
     * A single log wrapper that logs on debug builds.
     *
     * @param message The message to log
     */
    public static void logDebug(@NonNull String message) {
        // DEBUG_ENABLED is a constant false, so logDebug writes nothing, while errors and warnings
        // always log.
        if (DEBUG_ENABLED) {
            Log.d(TAG_NAME, message);
        }
    }
}
