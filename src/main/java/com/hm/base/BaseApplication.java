/*
 * Application base class that prepares process-wide state before any screen runs.
 * attachBaseContext turns animations off on older systems or when the system has them disabled.
 * onCreate then gives non-main processes their own WebView data directory, applies default
 * resource settings, publishes the static instance and registers the lifecycle singleton. The
 * getResources override pins the font scale at 1.0. A static list of activities, kept in the order
 * they were added, backs the top and second-from-top lookups. initSDK reads app info from assets
 * and starts the viewer SDK, in the test server environment when the dev config asks for it.
 */
package com.hm.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.custommodule.model.Android;
import com.torrelia.custommodule.model.AppInfoModel1;

import app.common.AnimatorHelper;
import app.common.AppInfo;
import app.common.DevConfig;
import app.config2.AssetJsonLoader;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends MultiDexApplication  {
    /**
     * Shared across the process; the last element counts as the top activity, so the order of
     * addActivity calls decides what getTopActivity and getSecActivity return.
     */
    public static List<Activity> activityList = new LinkedList<>();
    protected static String versionName = "";
    /**
     * Defaults to false; initSDK reads it to choose the foreign app id when true and the domestic
     * one when false.
     */
    protected static boolean GooglePlayVersion;
    private static BaseApplication sInstanceApp;
    public static boolean isShowNotice = true;//运营告警跳转通知中心还是跳转首页
    public static boolean isForeground = true;//是否在前台
    public static boolean isAdBuyNoShow = false;
    public static int payResultCode = -10000;
    private static String sessionID;

    /**
     * Generates an id lazily on the first call and returns the same one afterwards; a null or
     * empty value also triggers a new id.
     */
    public static String getSessionID() {
        if(TextUtils.isEmpty(sessionID)){
            sessionID = AdAnalysisManager.INSTANCE.generateUniqueId();
        }

        return sessionID;
    }


    /**
     * From Android P a WebView data directory can't be shared between processes, so any process
     * whose name differs from the package name gets a suffix, e.g. "com.hm.base:push" becomes
     * "com.hm.base:push.webview"; a failure is only logged.
     */
    private void setWebViewDataDirectory() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName + ".webview");
                }
            }
        } catch (Exception e) {
            ZJLog.d("setDataDirectorySuffix", e.toString());
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first in onCreate because the suffix must be set before any WebView is used in this
        // process.
        setWebViewDataDirectory();
        // super.getResources is used so the cached mResource in the override below is not created
        // yet; a default Configuration is applied to the base resources.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        // Until this line runs, getInstance and getContext return null, so code reached from
        // attachBaseContext can't rely on them.
        sInstanceApp = this;
        // The singleton forwards activity create, resume and destroy events to AppManager.
        registerActivityLifecycleCallbacks(CustomLifecycleCallbacks.getInstance());
    }

    /**
     * True only when processName equals the package name; a name like "com.hm.base:remote" gives
     * false.
     */
    public boolean isMainProcess(String processName) {
        String packageName = getApplicationContext().getPackageName();
        return packageName.equals(processName);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Removing an activity that isn't in the list leaves the list unchanged; any exception is
     * printed and ignored.
     */
    public void removeActivity(Activity activity) {
        try {
            activityList.remove(activity);
        }
         catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Calls finish on each non-null entry but leaves the list as it is, so entries go away only
     * through removeActivity.
     */
    public void removeAllActivity() {
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void exit(boolean isKill) {
         System.exit(0);
    }

    public static BaseApplication getInstance() {
        return sInstanceApp;
    }

    public Context getContext() {
        return sInstanceApp;
    }

    public static boolean isGooglePlayVersion() {
        return GooglePlayVersion;
    }


    public static String appVersionName() {
        return versionName;
    }

    /**
     * Returns true only when the current language code equals 15; any exception while reading it
     * yields false.
     */
    public boolean isPersiaDate() {
        try {
            int language= ZJUtil.getCurLanguage();
            if (language==15){
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so animation settings take effect before any activity starts.
        super.attachBaseContext(base);
        try {
            // 低于Android 8.0，或系统已关闭动画时，禁用动画特效
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O)
            {
                AnimatorHelper.disableAnimations();
            }
            else
            {
                // areAnimatorsEnabled exists only from API 26, which is why the version check
                // comes first.
                if (!ValueAnimator.areAnimatorsEnabled())
                {
                    AnimatorHelper.disableAnimations();
                }
            }
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    /**
     * Cache for the getResources override; null until the first call.
     */
    private Resources mResource = null;


    @Override
    public Resources getResources() {
        // On the first call it takes the base resources and, if fontScale is e.g. 1.3, resets it
        // to 1.0 so text ignores the system font-size setting; later calls return the cached
        // object without checking again.
        if (mResource == null) {
            mResource = super.getResources();
            if (mResource != null) {
                Configuration config = mResource.getConfiguration();
                if (config != null  && config.fontScale != 1.0f) {
                    config.fontScale = 1.0f;
                    mResource.updateConfiguration(config, mResource.getDisplayMetrics());
                }
            }
        }
        return mResource;
    }

    public Activity getTopActivity() {
        // With three entries this returns index 2, the most recently added; an empty list gives
        // null.
        if (activityList != null && activityList.size() > 0) {
            return activityList.get(activityList.size() - 1);
        }
        return null;
    }

    public Activity getSecActivity() {
        // Needs at least two entries; with three it returns index 1.
        if (activityList != null && activityList.size() > 1) {
            return activityList.get(activityList.size() - 2);
        }
        return null;
    }


    public void initSDK() {
        AppInfoModel1 appInfoModel = AssetJsonLoader.loadAppInfo(BaseApplication.this);
        // If the asset info or its android block is missing, nothing is initialised and no device
        // list is requested.
        if (appInfoModel != null) {
            boolean iDevConfig = DevConfig.obtain(this).isSdkDevConfig();
            String careID = AppInfo.INSTANCE.getExternalFilesDirPath(this, "Care");
            Android android = appInfoModel.getAndroid();
            if (android != null) {
                String appId = isGooglePlayVersion() ? android.getForeign().getTORRELIA_APPID() : android.getDomestic().getTORRELIA_APPID();
                // The dev-config branch passes the TEST server environment, and the other branch
                // uses the overload without one; both pass the care path and the "Care" external
                // files directory.
                if (iDevConfig) {
                    ZJViewerSdk.getInstance().init(this, AppInfo.INSTANCE.getCarePath(BaseApplication.this), careID, appInfoModel.getTORRELIA_COMPANYID(), appId, ServerEnvEnum.TEST);
                } else {
                    ZJViewerSdk.getInstance().init(BaseApplication.getInstance(), AppInfo.INSTANCE.getCarePath(BaseApplication.this), AppInfo.INSTANCE.getExternalFilesDirPath(BaseApplication.this, "Care"), appInfoModel.getTORRELIA_COMPANYID(), appId);
                }
                // Runs only after init, asking the SDK for the camera device list.
                ZJViewerSdk.getInstance().getGroupManagerInstance().getDeviceListEntity().getCameraDeviceList(this);
            }
        }
    }
}
