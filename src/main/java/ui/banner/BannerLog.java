/*
 * Wraps android.util.Log under the "banner_log" tag, with every level gated by DEBUG_ENABLED.
 * While that is false, all five methods print nothing.
 */
package ui.banner;

/**
 * 封装日志的输出, 注意在输出大量log时,请把DEBUG_ENABLED 置为false, 防止拖慢手机运行速度.
 */
public class BannerLog {

    /**
     * A compile-time constant, so the compiler can drop the gated log calls.
     */
    public static final boolean DEBUG_ENABLED = false;
    public static final String TAG = "banner_log";

    public static void logDebug(String message) {
        if (DEBUG_ENABLED)
            android.util.Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        if (DEBUG_ENABLED)
            android.util.Log.i(TAG, message);
    }

    public static void logWarn(String message) {
        if (DEBUG_ENABLED)
            android.util.Log.w(TAG, message);
    }

    public static void logError(String message) {
        if (DEBUG_ENABLED)
            android.util.Log.e(TAG, message);
    }
    public static void logVerbose(String message) {
        if (DEBUG_ENABLED)
            android.util.Log.v(TAG, message);
    }
}
