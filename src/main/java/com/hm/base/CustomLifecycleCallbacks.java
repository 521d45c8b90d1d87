/*
 * Activity lifecycle listener, used as one shared instance. It tells AppManager when an activity
 * is created (push), resumed (current) or destroyed (remove). It also counts started minus stopped
 * activities, and isAtFrontDesk reads that count.
 */
package com.hm.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class CustomLifecycleCallbacks implements  Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped, e.g. A starts (1), B starts (2), A stops (1); it is 0 only when no
     * activity is started.
     */
    private int mFinalCount;
    private String TAG = "CareViewerApplication";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mFinalCount++;
        //如果mFinalCount ==1，说明是从后台到前台
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mFinalCount--;
    }

    public boolean isAtFrontDesk() {
        // True while at least one activity is between onStart and onStop.
        return mFinalCount > 0 ? true : false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getInstance().removeActivity(activity);
    }


    /**
     * volatile makes the instance built inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile CustomLifecycleCallbacks customLifecycle;

    private CustomLifecycleCallbacks() {

    }

    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists, and
     * the inner check stops two threads that both saw null from building two instances.
     */
    public static CustomLifecycleCallbacks getInstance() {
        if (customLifecycle == null) {
            synchronized (ActivityManager.class) {
                if (customLifecycle == null) {
                    customLifecycle = new CustomLifecycleCallbacks();
                }
            }
        }
        return customLifecycle;
    }
}
