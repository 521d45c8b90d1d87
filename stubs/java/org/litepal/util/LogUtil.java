// Part of the stand-in for LitePal (see org.litepal.LitePal): its debug log, on android.util.Log.
package org.litepal.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tagName, String message) {
        Log.d(tagName, message);
    }
}
