/*
 * Process-wide holder whose construction starts the SDK and sets both flags. destroy2 undoes all
 * three steps and clears the instance, so the next getInstance starts the SDK again.
 */
package com.torrelia.care.viewer.main;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.hm.base.BaseApplication;

/**
 * Starts the viewer SDK once per process (after the privacy agreement) and tears it down on exit.
 * Ad analysis events go through the SDK, so they are enabled only while it is started.
 */
public class ViewerSdkHelper {
    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile ViewerSdkHelper instance;

    public static boolean isAdAnalysisEnabled = false;

    private ViewerSdkHelper(Context context) {
        // The application context must be a BaseApplication, or the cast throws.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        application.initSDK();
        CareViewerApplication.hasInitSDK = true;
        isAdAnalysisEnabled = true;
    }

    public static ViewerSdkHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ViewerSdkHelper.class) {
                if (instance == null) {
                    instance = new ViewerSdkHelper(context);
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        // Same as getInstance, for callers that don't need the result.
        getInstance(context);
    }

    /**
     * Destroys the SDK started by this helper; the next getInstance starts it again.
     */
    public void destroy2() {
        // Uses the same lock as getInstance, so a teardown cannot interleave with a start.
        synchronized (ViewerSdkHelper.class) {
            ZJViewerSdk.getInstance().destroy();
            CareViewerApplication.hasInitSDK = false;
            isAdAnalysisEnabled = false;
            instance = null;
        }
    }
}
