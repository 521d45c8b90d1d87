package compat;

import android.content.Context;

/**
 * Stand-in for a workaround that the app applies only on some Huawei models (model names ending
 * AL00, CL00, AL30). The vendor system behaviour it works around is not present here, so init
 * keeps the application context and changes nothing.
 */
public final class HuaweiCompat {
    private static Context appContext;

    private HuaweiCompat() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
