/*
 * Immutable holder of one route path; navigation passes it to the ARouter singleton, which looks
 * up, starts or creates the target, so one Postcard can be navigated repeatedly.
 */
package com.hm.hrouter.facade;

import android.app.Activity;
import android.content.Context;

import com.hm.hrouter.launcher.ARouter;

/**
 * A route path on its way to navigation.
 */
public final class Postcard {

    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Starts the Activity of the path (from the application context) and returns null, or returns
     * the provider of the path. Null too when the path's class cannot be loaded.
     */
    public Object navigation() {
        // A null context makes ARouter use the context from ARouter.init, and -1 asks for no
        // result.
        return navigation(null, -1);
    }

    /**
     * As navigation(), with the Activity started from context, for a result when requestCode is 0
     * or more and context is an Activity.
     */
    public Object navigation(Context context, int requestCode) {
        return ARouter.getInstance().navigation(context, this, requestCode);
    }
}
