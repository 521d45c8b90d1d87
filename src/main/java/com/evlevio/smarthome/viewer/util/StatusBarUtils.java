/*
 * A small builder: with stores the activity, and hideNavigationBar records the wanted state.
 * Nothing reaches the window until init, which must run last. init edits the decor view's current
 * flags, so other system UI flags already set are kept.
 */
package com.evlevio.smarthome.viewer.util;

import android.app.Activity;
import android.view.View;

/**
 * Sets the system bars of an Activity: StatusBarUtils.with(activity).hideNavigationBar(true).init().
 */
public class StatusBarUtils {
    private final Activity activity;
    private boolean hideNavigationBar;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils hideNavigationBar(boolean hide) {
        this.hideNavigationBar = hide;
        return this;
    }

    /**
     * The two flags are always set or cleared together. With IMMERSIVE_STICKY, a navigation bar
     * swiped in shows only for a while before hiding again. A null activity or window makes this
     * do nothing.
     */
    public void init() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (hideNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        decorView.setSystemUiVisibility(flags);
    }
}
