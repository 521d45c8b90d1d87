/*
 * Both read framework resources through Resources.getSystem, so they need no context and report
 * the system configuration rather than a window's current state.
 */
package app.util3;

import android.content.res.Resources;

/**
 * Whether the system shows an on-screen navigation bar, and its height in pixels.
 */
public class NavigationBarUtils {

    public static boolean hasNavigationBar() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An id of 0 means no such resource and reads as no bar; the height likewise falls back to
        // 0.
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
